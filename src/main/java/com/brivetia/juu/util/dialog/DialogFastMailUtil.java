/*
 * Shows a modal consent dialog. Tapping the image toggles consent, which is kept in the image's
 * tag as "true" or "false". The link opens JumpUtil.jupmTemporary. The positive button dismisses
 * and calls reshActivity. The negative button dismisses and calls dissActivity only once consent
 * is on. Outside touches do not close the dialog, and the callback may be null.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ToastUtil;

public class DialogFastMailUtil {
    public static void alertDialog(final Context context, ReshActivity reshActivity, String msg) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.alert_fastmail, null);
        final Dialog dialog = new Dialog(context,
                R.style.alert_dialog);
        dialog.setContentView(view);
        final ImageView agree_img = (ImageView) view.findViewById(R.id.agree_img);
        // When msg is empty, the message view keeps the text from the layout.
        if (!StringUtil.isEmpty(msg)) {
            TextView message = (TextView) view.findViewById(R.id.message);
            message.setText(msg);
        }
        agree_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image must carry a non-null tag before the first tap. An empty tag or
                // "false" counts as not agreed, so the first tap sets "true" and the agreed image,
                // and the next tap reverts.
                String tag = agree_img.getTag().toString();
                if (StringUtil.isEmpty(tag) || tag.equals("false")) {
                    agree_img.setTag("true");
                    agree_img.setBackgroundResource(R.mipmap.login_agree);
                } else {
                    agree_img.setTag("false");
                    agree_img.setBackgroundResource(R.mipmap.login_noagree);
                }
            }
        });
        TextView to_xieyi = (TextView) view.findViewById(R.id.to_xieyi);
        to_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jupmTemporary(context);
            }
        });
        Button positiveButton = (Button) view
                .findViewById(R.id.positiveButton);
        Button negativeButton = (Button) view
                .findViewById(R.id.negativeButton);
        // This button closes the dialog without checking consent.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (reshActivity != null) {
                    reshActivity.reshActivity();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The consent check guards this button: without consent a toast is shown and the
                // dialog stays open.
                String tag = agree_img.getTag().toString();
                if (StringUtil.isEmpty(tag) || tag.equals("false")) {
                    ToastUtil.showToast(context, "请同意临时密码授权协议");
                    return;
                }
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
     * reshActivity is called from the positive button; dissActivity is called from the negative
     * button after consent.
     */
    public interface ReshActivity {
        void reshActivity();

        void dissActivity();
    }
}
