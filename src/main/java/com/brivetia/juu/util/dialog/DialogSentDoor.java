/*
 * Lets the user pick one warehouse from a list. The constructor builds the dialog and fills a
 * Spinner with each model's getHouseAddrName. The current choice is copied into tv_detail and the
 * posi field. showDialog only displays the already-built dialog, so the object is constructed once
 * and then shown. Confirm dismisses and reports posi to the callback; cancel only dismisses.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择自取仓库的弹窗
 */
public class DialogSentDoor {
    /**
     * Assigned later in the constructor; the row click below uses it only after the dialog is
     * shown, by which time it is set.
     */
    Spinner Spinner01;
    OnDialogChoick onOnDialogPay;
    Dialog bottomDialog;
    View contentView;
    TextView tv_detail;
    /**
     * Index into the list given to the constructor, valid because spinnerList keeps that list's
     * order. It stays 0 until the Spinner reports a selection.
     */
    private int posi = 0;
    public DialogSentDoor(final Context context,
                          final List<FastMailHouseModle> fastMailHouseModleList, final OnDialogChoick onOnDialogPay) {

        this.onOnDialogPay = onOnDialogPay;
        bottomDialog = new Dialog(context,
                R.style.transparentFrameWindowStyle);
        contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_sentdoor, null);

        bottomDialog.setContentView(contentView);

        // Tapping anywhere on the row opens the Spinner's dropdown through performClick.
        RelativeLayout select_group = (RelativeLayout) contentView.findViewById(R.id.select_group);
        select_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Spinner01.performClick();
            }
        });
        contentView.findViewById(R.id.share_dialog_diss).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消按钮
                        bottomDialog.dismiss();

                    }
                });
        // Dismisses first, then reports posi; with a null callback, confirm only closes the
        // dialog.
        contentView.findViewById(R.id.share_dialog_sure).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确定按钮
                        bottomDialog.dismiss();
                        if (onOnDialogPay != null){
                            onOnDialogPay.onclick(posi);
                        }
                    }
                });
        tv_detail = (TextView) contentView.findViewById(R.id.tv_detail);
        Spinner01 = (Spinner) contentView.findViewById(R.id.Spinner01);
        // One entry per model in the same order, so a Spinner position maps straight back to an
        // index in fastMailHouseModleList. An empty list gives an empty Spinner, and posi stays 0.
        List<String> spinnerList = new ArrayList<String>();
        for (FastMailHouseModle fastMailHouseModle : fastMailHouseModleList) {
            spinnerList.add(fastMailHouseModle.getHouseAddrName());
        }
        //适配器
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, spinnerList);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //加载适配器
        Spinner01.setAdapter(arr_adapter);

        Spinner01.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Spinner also reports its initial selection, so with a non-empty list
                // tv_detail shows the first name before the user picks anything.
                posi = position;
                tv_detail.setText(spinnerList.get(posi));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Read after setContentView has attached the view; the content is widened to the screen
        // width in pixels.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        layoutParams.width = displayWidth;

        contentView.setLayoutParams(layoutParams);
        Window dialogWindow = bottomDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Only configured here; nothing appears until showDialog is called.
        bottomDialog.setCanceledOnTouchOutside(true);
    }


    public void showDialog() {
        bottomDialog.show();
    }

    public interface OnDialogChoick {
        /**
         * posi is the chosen position in the list passed to the constructor.
         */
        public void onclick(int posi);
    }
}
