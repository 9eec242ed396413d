/*
 * Each ShowDialog call builds a new bottom sheet from dialog_switch_photo, fills the three rows
 * from the top, middle and cancel texts, and wires each row's click. The sheet is stretched to the
 * screen width, pinned to the bottom of the window with its own animation, and closes on an
 * outside tap. The back key also closes it, without any callback.
 */
package com.brivetia.juu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.util.StringUtil;

/**
 * 底部三项选择弹窗（拍照/相册/取消，编辑/删除/取消 等）。
 * 文字为空的一项不显示；上、中两项点击后关闭弹窗并回调，取消只关闭弹窗。
 */
public class DialogSwitchPhoteo {

    public static void ShowDialog(Activity context, final OnDialogClick onDialogClick,
                                  String top, String middle, String cancel) {
        final Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_switch_photo, null);
        bottomDialog.setContentView(contentView);
        TextView topTv = (TextView) contentView.findViewById(R.id.dialog_top);
        TextView middleTv = (TextView) contentView.findViewById(R.id.dialog_middle);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.dialog_cancel);
        setItem(topTv, top);
        setItem(middleTv, middle);
        setItem(cancelTv, cancel);
        topTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so the callback can open
                // another screen or dialog while this one is already closing.
                bottomDialog.dismiss();
                // With a null onDialogClick, every row just closes the sheet.
                if (onDialogClick != null) {
                    onDialogClick.onclicktop();
                }
            }
        });
        middleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (onDialogClick != null) {
                    onDialogClick.onclickmiddle();
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        // 铺满屏幕宽度，从底部弹出
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The view was inflated without a parent and only gets layout params from setContentView,
        // which is why this step runs after it; widthPixels is the full screen width in pixels.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        bottomDialog.show();
    }

    private static void setItem(TextView textView, String text) {
        // Blank text also counts as empty, since isEmpty trims it.
        if (StringUtil.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
    }

    public interface OnDialogClick {
        // 上面一项
        void onclicktop();

        // 中间一项
        void onclickmiddle();
    }
}
