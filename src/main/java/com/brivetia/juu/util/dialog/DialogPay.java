/*
 * Shows a centered dialog for choosing how to pay. It displays the amount text, a weixin row, a
 * zhifubao row, a close icon and a confirm button. The chosen row is stored as the confirm
 * button's tag: "true" for weixin and "false" for zhifubao. Tapping a row rewrites that tag and
 * swaps both rows' icons, markers and text colors. Confirm dismisses the dialog and passes the
 * choice to the callback as a boolean.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.util.StringUtil;

/**
 * 支付弹窗
 */
public class DialogPay {

    /**
     * needCost is shown exactly as given; no formatting or number parsing is applied.
     */
    public static void ShowDialog(final Context context,final OnDialogPay onOnDialogPay,String needCost) {
        final Dialog bottomDialog = new Dialog(context,
                R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_pay, null);

        bottomDialog.setContentView(contentView);

        ImageView close =(ImageView)contentView.findViewById(R.id.close);

        TextView tv_need_cost = (TextView) contentView.findViewById(R.id.tv_need_cost);

        LinearLayout weixin_group = (LinearLayout) contentView.findViewById(R.id.weixin_group);
        final ImageView weixin_icon = (ImageView) contentView.findViewById(R.id.weixin_icon);
        final ImageView weixin_select = (ImageView) contentView.findViewById(R.id.weixin_select);
        final TextView weixin_tv = (TextView) contentView.findViewById(R.id.weixin_tv);
        LinearLayout zhifubao_group = (LinearLayout) contentView.findViewById(R.id.zhifubao_group);
        final ImageView zhifubao_icon = (ImageView) contentView.findViewById(R.id.zhifubao_icon);
        final ImageView zhifubao_select = (ImageView) contentView.findViewById(R.id.zhifubao_select);
        final TextView share_dialog_diss = (TextView) contentView.findViewById(R.id.share_dialog_diss);
        final TextView zhifubao_tv = (TextView) contentView.findViewById(R.id.zhifubao_tv);

        // Starts as "true", so confirming without touching either row reports the weixin choice.
        share_dialog_diss.setTag("true");

        // The amount text is filled in once here and does not change while the dialog is open.
        tv_need_cost.setText(needCost);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // Sets the tag to "true" and restyles both rows together: weixin icon, marker and
        // highlight color on, zhifubao ones off. This way only one row looks selected.
        weixin_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog_diss.setTag("true");
                weixin_icon.setBackgroundResource(R.mipmap.pay_weiicon);
                weixin_select.setBackgroundResource(R.mipmap.youhui_selected);
                zhifubao_icon.setBackgroundResource(R.mipmap.pay_zhifubaonos);
                zhifubao_select.setBackgroundResource(R.mipmap.youhui_noselect);
                weixin_tv.setTextColor(context.getResources().getColor(R.color.un_color_havemore));
                zhifubao_tv.setTextColor(context.getResources().getColor(R.color.color999));

            }
        });
        // Mirror of the weixin handler; the tag becomes "false" and the highlight moves to the
        // zhifubao row.
        zhifubao_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_dialog_diss.setTag("false");
                weixin_icon.setBackgroundResource(R.mipmap.pay_weiiconnos);
                weixin_select.setBackgroundResource(R.mipmap.youhui_noselect);
                zhifubao_icon.setBackgroundResource(R.mipmap.pay_zhifubao);
                zhifubao_select.setBackgroundResource(R.mipmap.youhui_selected);
                zhifubao_tv.setTextColor(context.getResources().getColor(R.color.un_color_havemore));
                weixin_tv.setTextColor(context.getResources().getColor(R.color.color999));
            }
        });
        // 确定按钮
        share_dialog_diss.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a null callback the confirm tap does nothing at all, and the dialog
                        // stays open.
                        if (onOnDialogPay != null) {
                            bottomDialog.dismiss();
                            // The tag is only ever set to a String in this method, so the cast
                            // holds. Any value other than "true" is reported as false.
                            String tag = (String) share_dialog_diss.getTag();
                            if (!StringUtil.isEmpty(tag) && ("true").equals(tag)) {
                                onOnDialogPay.onclickWechat(true);
                            }else {
                                onOnDialogPay.onclickWechat(false);
                            }
                        }
                    }
                });

        // Read after setContentView has attached the view; the dialog content is widened to the
        // screen's pixel width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = displayWidth;

        contentView.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // An outside touch or the close icon ends the dialog without any callback.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    public interface OnDialogPay {
        /**
         * weChat is true when the weixin row was the last one chosen, or when neither row was
         * tapped.
         */
        public void onclickWechat(boolean weChat);
    }
}
