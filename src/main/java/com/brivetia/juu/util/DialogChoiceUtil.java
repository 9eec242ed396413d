/*
 * Shows wheel pickers in a full-width dialog anchored to the bottom of the screen and reports the
 * confirmed pick through a callback interface. Each of the three methods inflates the same layout
 * and fills a non-cyclic wheel with text labels. It stores the latest scrolled label, model or
 * index in a field. On confirm it dismisses the dialog and hands that pick, or the first entry
 * when nothing was scrolled, to its listener. Cancel or a tap outside dismisses without any
 * callback; the string and index pickers keep their state in static fields shared by every caller
 * and reset when each dialog opens.
 */
package com.brivetia.juu.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;

import java.util.ArrayList;
import java.util.List;

/**
 * The string and dictionary pickers are static, but the mail-address picker needs an instance
 * because its selection lives in an instance field.
 */
public class DialogChoiceUtil {
    /**
     * Last label reported by the wheel in ChoiceDialog; static, so every open string picker shares
     * it, and it is cleared to an empty string each time one opens.
     */
    public static String current_name;

    /**
     * The title view keeps its layout text unless a non-empty title is given, and the callback
     * receives the chosen label itself, not its index.
     */
    public static void ChoiceDialog(Context context, List<String> list, ChoiceClick click, String title) {
        // Cleared so that a pick left over from an earlier dialog is not reported when the user
        // confirms without scrolling.
        current_name = "";
        Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choice_bottom, null);
        bottomDialog.setContentView(contentView);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        if (!StringUtil.isEmpty(title)){
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText(title);
        }
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(list));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {


            @Override
            public void onItemSelected(int index) {
                // The wheel only reports here after a scroll, so an untouched wheel leaves
                // current_name empty until confirm.
                current_name = list.get(index);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // With no scroll recorded, the first entry is reported; for example, with list [A,
                // B, C] and an immediate tap on confirm, the callback gets A.
                if (StringUtil.isEmpty(current_name)){
                    current_name = list.get(0);
                }
                if (click!=null){
                    click.onClick(current_name);
                }
            }
        });
        // Stretches the content to the screen width so the sheet spans edge to edge; the params
        // are read after setContentView has attached the view.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        // Anchors the window to the bottom and applies the slide animation style; a tap outside
        // closes it without calling the listener.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        bottomDialog.show();
    }

    /**
     * Receives the chosen label from ChoiceDialog after the dialog has already been dismissed.
     */
    public interface ChoiceClick{
        void onClick(String type);
    }




    /**
     * This is an instance field and is reset on each call. A second dialog from the same object
     * starts with no pick, so confirming without scrolling uses the first entry.
     */
    FastMailHouseModle switchModle;

     /**
      * Uses the fixed title 送检地址, and the wheel shows each model's address name. The position
      * argument selects nothing; it is only passed back to the listener so the caller can tell
      * which request this was.
      */
     public  void ChoiceMailAddressDialog(Context context, List<FastMailHouseModle> list, ChoiceMailAddressClick click, int position) {
        switchModle = null;

        Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choice_bottom, null);
        bottomDialog.setContentView(contentView);


        // Labels are added in list order, so wheel index i always names list.get(i), which lets
        // the listener map an index straight back to a model.
        List<String> li = new ArrayList<>();

        for (FastMailHouseModle i : list) {
            li.add(i.getHouseAddrName());
        }

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        tv_title.setText("送检地址");
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(li));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {


            @Override
            public void onItemSelected(int index) {
                switchModle = list.get(index);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // With an empty list the dialog just closes and no callback fires.
                if (StringUtil.isEmpty(list)){
                    return;
                }
                // Falls back to the first address when the wheel was never scrolled during this
                // dialog.
                if (StringUtil.isEmpty(switchModle)){
                    switchModle = list.get(0);
                }
                if (click!=null){
                    click.onClick(switchModle, position);
                }
            }
        });
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        bottomDialog.show();
    }

    /**
     * Receives the chosen address model together with the untouched position given to
     * ChoiceMailAddressDialog.
     */
    public interface ChoiceMailAddressClick{
        void onClick(FastMailHouseModle type, int position);
    }



    /**
     * Wheel index for DictBeanDialog; static and shared, and reset to 0 on each open, so
     * confirming without a scroll reports the first bean.
     */
    public static int position;
    public static void DictBeanDialog(Context context, List<DictBean> list, DictBeanClick click, String title) {
        position = 0;
        Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choice_bottom, null);
        bottomDialog.setContentView(contentView);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        if (!StringUtil.isEmpty(title)){
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText(title);
        }

        // The wheel shows each bean's getValue() text, and index i maps back to list.get(i) on
        // confirm.
        List<String> li = new ArrayList<>();
        for (DictBean i : list) {
            li.add(i.getValue());
        }
        WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(li));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {


            @Override
            public void onItemSelected(int i) {
                position = i;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                if (click!=null){
                    // The whole DictBean is returned, looked up by the stored index; for example,
                    // scrolling to the third row sets position to 2 and reports list.get(2).
                    click.onClick(list.get(position));
                }
            }
        });



        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        bottomDialog.show();
    }

    /**
     * Receives the chosen DictBean from DictBeanDialog once the dialog is dismissed.
     */
    public interface DictBeanClick{
        void onClick(DictBean type);
    }


}
