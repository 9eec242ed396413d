/*
 * createLoadingDialog shows a spinner dialog and hands it back to the caller, who later passes it
 * to closeDialog, for example from WebUtil's page-finished callback.
 */
package com.brivetia.juu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivetia.juu.R;

/**
 * 加载中弹窗：转圈加提示文字
 */
public class LoadingDialog {

    /**
     * 创建并显示加载框。点外面不关闭，返回键可以关闭。
     */
    public static Dialog createLoadingDialog(Activity context, String msg) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tipTextView = (TextView) contentView.findViewById(R.id.dialog_loading_tv);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.alert_dialog);
        loadingDialog.setContentView(contentView);
        // The back key can close the dialog early; a later closeDialog then sees that it is not
        // showing and does nothing.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * 关闭加载框
     */
    public static void closeDialog(Dialog dialog) {
        // The null check lets callers pass a dialog they never created.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
