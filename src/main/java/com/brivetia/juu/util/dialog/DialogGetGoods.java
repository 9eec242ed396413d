/*
 * Shows a centred dialog with a 500 by 500 QR code that CodeCreator encodes from code. If
 * CodeCreator returns null, the image view keeps its layout content. The dialog_dissmiss view and
 * outside touches close the dialog.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jhy.zxing.encode.CodeCreator;
import com.brivetia.juu.R;

public class DialogGetGoods {
    public static void alertDialog(final Context context, String code) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_getgoods, null);
        final Dialog dialog = new Dialog(context,
                R.style.alert_dialog);
        dialog.setContentView(view);
        ImageView qr_img = (ImageView) view.findViewById(R.id.qr_img);
        Bitmap bitmap = CodeCreator.createQRCode(code, 500, 500, null);
        if (bitmap != null) {
            qr_img.setImageBitmap(bitmap);
        }
        view.findViewById(R.id.dialog_dissmiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The width is first set to the screen width in pixels and then overwritten with
        // MATCH_PARENT, so only MATCH_PARENT takes effect. This step relies on setContentView
        // having given the view layout params.
        int ddd = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (ddd) ;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
