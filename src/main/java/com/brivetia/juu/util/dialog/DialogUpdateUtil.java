/*
 * Each UpdateDialog call inflates a new dialog. updateModle must be non-null, because its content
 * is read at once and its URL is read when the update button is clicked.
 */
package com.brivetia.juu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.UpdateModle;

/**
 * 版本更新弹窗：显示更新内容，"立即更新"把下载地址交给 reshActivity，"以后再说"调用 dissActivity。
 */
public class DialogUpdateUtil {

    public static void UpdateDialog(Activity context, final UpdateModle updateModle, final ReshActivity reshActivity) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(contentView);
        TextView content = (TextView) contentView.findViewById(R.id.dialog_update_content);
        TextView sure = (TextView) contentView.findViewById(R.id.dialog_update_sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.dialog_update_cancel);
        content.setText(updateModle.getContent());
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (reshActivity != null) {
                    // The URL is read at click time, not when the dialog was built.
                    reshActivity.reshActivity(updateModle.getUrl());
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (reshActivity != null) {
                    reshActivity.dissActivity();
                }
            }
        });
        // Layout params exist only after setContentView has added the parentless view, so the
        // width is set at this point, to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        // With both flags off, neither an outside tap nor the back key closes the dialog, so among
        // user actions only the two buttons close it, and with a listener set each close runs one
        // callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface ReshActivity {
        // 立即更新，downurl 为安装包下载地址
        void reshActivity(String downurl);

        // 以后再说
        void dissActivity();
    }
}
