/*
 * Shows msg as a short Toast; call it from the main thread.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短暂提示
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
