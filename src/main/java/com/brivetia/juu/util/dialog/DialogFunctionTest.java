/*
 * Shows a centred dialog inflated from dialog_function_test. Its only wiring is that the
 * dialog_dissmiss view closes it; an outside touch also closes it. No callback runs on close.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivetia.juu.R;

public class DialogFunctionTest {
    public static void alertDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_function_test, null);
        final Dialog dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(view);

        TextView button_dissmiss = (TextView) view.findViewById(R.id.dialog_dissmiss);

        button_dissmiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
