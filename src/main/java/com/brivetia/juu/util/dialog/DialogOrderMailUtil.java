/*
 * Shows a modal agreement dialog with optional message text, a tappable agree image and a link
 * text that opens an agreement screen through JumpUtil. The agreed state lives only in agree_img's
 * tag, as the strings "true" or "false". The positive button closes the dialog and calls
 * reshActivity without looking at that tag. The negative button needs the tag to be "true"; only
 * then does it close and call dissActivity. Touches outside the dialog do not close it, so one of
 * the two buttons must be used.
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

public class DialogOrderMailUtil {

    public static void alertDialog(final Context context, final ReshActivity reshActivity, String alertMore) {
        LayoutInflater inflater =
                LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.alert_fastmail,
                null);

        final Dialog dialog = new Dialog(context,
                R.style.alert_dialog);
        dialog.setContentView(contentView);
        final ImageView agree_img = (ImageView) contentView.findViewById(R.id.agree_img);

        // When alertMore is empty, the message view keeps whatever text the layout gives it.
        if (!StringUtil.isEmpty(alertMore)) {
            TextView message_text = (TextView) contentView.findViewById(R.id.message);
            message_text.setText(alertMore);
        }
        agree_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes agree_img already has a tag from the layout. An empty or "false" tag
                // counts as not agreed, so the first tap turns "false" into "true" and swaps in
                // the agreed image; the next tap turns it back.
                Object tag = agree_img.getTag();
                if (StringUtil.isEmpty(tag.toString()) || tag.toString().equals("false")) {
                    agree_img.setTag("true");
                    agree_img.setBackgroundResource(R.mipmap.login_agree);
                } else {
                    agree_img.setTag("false");
                    agree_img.setBackgroundResource(R.mipmap.login_noagree);
                }
            }
        });
        TextView to_xieyi = (TextView) contentView.findViewById(R.id.to_xieyi);
        to_xieyi.setText("《到店自取服务协议》");
        to_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jupmUserTake(context);
            }
        });

        // Closes and reports reshActivity whether or not the agreement is ticked.
        contentView.findViewById(R.id.positiveButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (reshActivity != null) {
                            reshActivity.reshActivity();
                        }
                    }
                });
        contentView.findViewById(R.id.negativeButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same test as the toggle. With the tag still "false", the toast
                        // is shown and the dialog stays open without calling dissActivity.
                        Object tag = agree_img.getTag();
                        if (StringUtil.isEmpty(tag.toString()) || tag.toString().equals("false")) {
                            ToastUtil.showToast(context, "请同意临时密码授权协议");
                            return;
                        }
                        dialog.dismiss();
                        if (reshActivity != null) {
                            reshActivity.dissActivity();
                        }
                    }
                });

        // Only the two buttons can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * 确定弹窗
     */
    public interface ReshActivity {
        /**
         * Called by the positive button after the dialog has been dismissed.
         */
        public void reshActivity();
        /**
         * Called by the negative button, and only once the agree tag reads "true".
         */
        public void dissActivity();
    }
}
