/*
 * Shows a full-width bottom sheet with three share targets and a cancel entry. Each target
 * dismisses the sheet and then calls its matching OnDialogShare method when a listener was given.
 * Cancel and a tap outside only dismiss, and the sharing itself is left to the listener.
 */
package com.brivetia.juu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.juu.R;

public class DialogShare {


    public static void ShowDialog(Context context, final OnDialogShare onDialogShare) {
        final Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        bottomDialog.setContentView(contentView);
        // The view ids tie each row to a callback: share_dialog_weixin to onclickWechat,
        // share_dialog_friend to onclickpeng and share_dialog_qq to onclickqq.
        LinearLayout wechat = contentView.findViewById(R.id.share_dialog_weixin);
        LinearLayout peng = contentView.findViewById(R.id.share_dialog_friend);
        LinearLayout qq = contentView.findViewById(R.id.share_dialog_qq);
        TextView diss = contentView.findViewById(R.id.share_dialog_diss);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the sheet is already closing when the
                // listener starts its share flow.
                bottomDialog.dismiss();
                if (onDialogShare != null) {
                    onDialogShare.onclickWechat();
                }
            }
        });
        peng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (onDialogShare != null) {
                    onDialogShare.onclickpeng();
                }
            }
        });
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (onDialogShare != null) {
                    onDialogShare.onclickqq();
                }
            }
        });
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet, so no listener method runs.
                bottomDialog.dismiss();

            }
        });
        // Full screen width plus bottom gravity makes the sheet span the bottom edge of the
        // screen.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        bottomDialog.show();
    }

    /**
     * Implemented by callers to run the actual share for each target; no method here fires on
     * cancel or an outside tap.
     */
    public interface OnDialogShare {
        void onclickWechat();

        void onclickpeng();

        void onclickqq();

    }
}
