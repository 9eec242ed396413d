/*
 * Shows a centred dialog that displays circlName; the dialog_sure view dismisses it. Every close,
 * whether by the button or an outside touch, passes through one OnDismissListener. That listener
 * calls onDissmiss when a callback was given, so the caller is notified once whatever closed the
 * dialog.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetia.juu.R;

public class DialogJoinCircle {
    public static void ShowDialog(final Context context, final OnDialogDissmiss onDialogDissmiss,
                                  String circlName) {
        final Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_join_circle, null);
        bottomDialog.setContentView(contentView);

        TextView dialog_name = contentView.findViewById(R.id.dialog_name);
        dialog_name.setText(circlName);

        TextView dialog_sure = contentView.findViewById(R.id.dialog_sure);
        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDialogDissmiss != null) {
                    onDialogDissmiss.onDissmiss();
                }
            }
        });

        // Sets the content width to the screen width in pixels from the display metrics, for
        // example 1080 on a screen 1080 pixels wide.
        int ddd = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (ddd);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Called from the dismiss listener, that is, after the dialog has closed by any path.
     */
    public interface OnDialogDissmiss {
        void onDissmiss();
    }
}
