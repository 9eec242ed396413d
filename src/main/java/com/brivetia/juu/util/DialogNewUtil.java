/*
 * Shows a centered confirmation dialog with an optional title, custom button texts and an optional
 * second button, and routes each button press to a ReshActivity callback. Either button dismisses
 * the dialog first and then calls the listener, if one was given. Tapping outside does not close
 * it.
 */
package com.brivetia.juu.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivetia.juu.R;

public class DialogNewUtil {

    //自定义弹窗
    public static void alertDialog(Context context, String title,
                                   String message, String positiveButtonText,
                                   String negativeButtonText, boolean boolcancelable,
                                   final ReshActivity reshActivity) {
        View layout = LayoutInflater.from(context).inflate(
                R.layout.alert_dialog, null);

        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(layout);
        TextView messageTv = (TextView) layout.findViewById(R.id.message);
        messageTv.setText(message);
        TextView titleTv = (TextView) layout.findViewById(R.id.title);
        // A null or empty title hides the title view entirely instead of showing a blank line.
        if (title == null || title.equals("")) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        Button positiveButton = (Button) layout
                .findViewById(R.id.positiveButton);
        Button negativeButton = (Button) layout
                .findViewById(R.id.negativeButton);
        // Null or empty button texts leave the text defined in the layout in place.
        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setText(positiveButtonText);
        }
        if (negativeButtonText != null && !negativeButtonText.equals("")) {
            negativeButton.setText(negativeButtonText);
        }
        View view_div = layout.findViewById(R.id.view_div);
        // When boolcancelable is false, the negative button and its divider are hidden, leaving a
        // single positive button. It does not stop the back key from cancelling the dialog, which
        // then calls neither callback.
        if (!boolcancelable) {
            negativeButton.setVisibility(View.GONE);
            view_div.setVisibility(View.GONE);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                if (reshActivity != null) {
                    // The positive press maps to reshActivity() and the negative press to
                    // dissActivity().
                    reshActivity.reshActivity();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                dialog.dismiss();
                if (reshActivity != null) {
                    reshActivity.dissActivity();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 刷新activity
     */
    public interface ReshActivity {
        /**
         * Called after the positive button has closed the dialog.
         */
        public void reshActivity();

        /**
         * Called after the negative button has closed the dialog; it cannot fire when that button
         * is hidden.
         */
        public void dissActivity();
    }
}
