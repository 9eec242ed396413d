/*
 * Shows a centered dialog where the user types a nickname. A counter under the field follows the
 * text length as the user types. The close icon just dismisses the dialog. The confirm button
 * refuses empty input with a toast; otherwise it hands the text to the callback and dismisses. The
 * whole dialog is built, wired and shown in one static call, and no state outlives it.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ToastUtil;

/**
 * 修改昵称的弹窗
 */
public class DialogNickName {
    /**
     * onDialogOnclick may be null; confirming then still closes the dialog, but the entered text
     * goes nowhere.
     */
    public static void ShowDialog(final Context context, final OnDialogClick onDialogOnclick) {
        final Dialog bottomDialog = new Dialog(context,
                R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_nickname, null);
        bottomDialog.setContentView(contentView);
        ImageView dialog_dissmiss = (ImageView) contentView.findViewById(R.id.dialog_dissmiss);
        final TextView dialog_size = (TextView) contentView.findViewById(R.id.dialog_size);
        final EditText edit_input = (EditText) contentView.findViewById(R.id.edit_input);
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the whole field after every edit, so pasted and deleted text is
                // counted too; typing three characters shows "3/15".
                dialog_size.setText(edit_input.getText().length()+"/15");

            }
        });
        dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.share_dialog_diss).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input is judged by StringUtil.isEmpty; the toast is shown and the
                        // dialog stays open so the user can try again.
                        if (StringUtil.isEmpty(edit_input.getText().toString())){
                            ToastUtil.showToast(context,"请输入您的昵称");
                            return;
                        }
                        // 确定按钮
                        if (onDialogOnclick != null) {
                            onDialogOnclick.onclick(edit_input.getText().toString());
                        }
                        // Dismissed only after the callback has received the text, and only on the
                        // non-empty path.
                        bottomDialog.dismiss();
                    }
                });

        // Read after setContentView, which has attached contentView and so given it layout params;
        // the width is set to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = displayWidth;

        contentView.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // A touch outside the window cancels the dialog without calling the callback.
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    public interface OnDialogClick {
        public void onclick(String nickname);
    }
}
