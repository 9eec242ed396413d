/*
 * Binds one card per rented house, showing the lock's online state and battery bar, the address,
 * the next rent or move-out date, and a state badge. The bottom flag passed at construction fixes
 * the right padding for every row, and the first position gets a different background from the
 * rest. When the device is enabled, the fingerprint, temporary-password and person-manager views
 * are registered for the adapter's child-click callback. A disabled device shows greyed text and
 * hides those actions.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyAdapter2 extends BaseQuickAdapter<LockRentingModle, BaseViewHolder> {
    /**
     * Formats the next-pay timestamp as a day only, and one instance is shared by all rows of this
     * adapter.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    boolean bottom;
    private int witdth;

    public MyAdapter2(List<LockRentingModle> houseLockelecBox, boolean bottom) {
        super(R.layout.item_my_house, houseLockelecBox);
        this.bottom = bottom;
    }

    @Override
    protected void convert(BaseViewHolder helper, LockRentingModle item) {
        if (bottom) {
            //bottom为true时内边距全为0
            helper.itemView.setPadding(0, 0, 0, 0);
        } else {
            //否则右内边距为12dp
            helper.itemView.setPadding(0, 0, ViewUtil.dpToPx(mContext, 12), 0);
        }
        if (helper.getAdapterPosition() == 0) {
            helper.itemView.setBackgroundResource(R.drawable.setting_bg_white);
        } else {
            helper.itemView.setBackgroundResource(R.drawable.setting_bg_whitetran);
        }
        // Full battery-bar width, 15dp converted to pixels, recomputed on each bind from the
        // current context.
        witdth = ViewUtil.dpToPx(mContext, 15);
        if (item.getIsOnline() == 0) {
            helper.setTextColor(R.id.type_tv1, 0xff999999);
            helper.setBackgroundRes(R.id.zhineng_yes_typeimg, R.drawable.one_bg_7);
            helper.setText(R.id.zhineng_yes_typetext, "离线");
            helper.setTextColor(R.id.zhineng_yes_typetext, 0xff999999);
            helper.setGone(R.id.zhineng_yes_electricity, false);
            helper.setGone(R.id.zhineng_yes_electricitytext, false);
        } else {
            helper.setTextColor(R.id.type_tv1, 0xff666666);
            helper.setBackgroundRes(R.id.zhineng_yes_typeimg, R.drawable.one_bg_6);
            helper.setText(R.id.zhineng_yes_typetext, "在线");
            helper.setTextColor(R.id.zhineng_yes_typetext, 0xff666666);
            helper.setGone(R.id.zhineng_yes_electricity, true);
            helper.setGone(R.id.zhineng_yes_electricitytext, true);
            ImageView electricitynumber = helper.getView(R.id.zhineng_yes_electricitynumber);
            // The bar width scales with the charge percentage, so at 100 the bar is the full 15dp
            // and at 50 about half. Readings above 10 use one drawable and 10 or below use
            // another, while the width is set the same way in both branches.
            double d = item.getElectric() * witdth / 100;
            if (item.getElectric() > 10) {
                helper.setBackgroundRes(R.id.zhineng_yes_electricitynumber, R.drawable.one_bg_9);
                ViewUtil.updateLayoutParams(electricitynumber, (int) d, true);
            } else {
                helper.setBackgroundRes(R.id.zhineng_yes_electricitynumber, R.drawable.one_bg_10);
                ViewUtil.updateLayoutParams(electricitynumber, (int) d, true);
            }
            helper.setText(R.id.zhineng_yes_electricitytext, item.getElectric() + "%");
        }
        helper.setText(R.id.zhineng_adress, item.getHouseAddrName());
//        0：租金缴纳，其他：到期退租
        Date date = new Date(item.getNextPayTime());
        if (item.getAlertType() == 0) {
            helper.setText(R.id.item_time, "房租缴纳日：" + format.format(date));
        } else {
            helper.setText(R.id.item_time, "房屋退租日：" + format.format(date));
        }
        // A device flagged 0 is shown as disabled: the icon and text turn grey, the first marker
        // is shown, and the badge and both action views are hidden.
        if (item.getDevEnable() == 0) {
            helper.setBackgroundRes(R.id.zhineng_icon, R.mipmap.my_house_hui);
            helper.setTextColor(R.id.zhineng_adress, 0xff999999);
            helper.setTextColor(R.id.item_time, 0xff999999);
            helper.setGone(R.id.item_icon1, true);
            helper.setGone(R.id.item_icon2, false);
            helper.setGone(R.id.zhineng_kpass, false);
            helper.setGone(R.id.zhineng_input, false);
        } else {
            helper.setBackgroundRes(R.id.zhineng_icon, R.mipmap.my_house_blue);
            helper.setTextColor(R.id.zhineng_adress, 0xff333333);
            helper.setTextColor(R.id.item_time, 0xff666666);
            helper.setGone(R.id.item_icon1, false);
            helper.setGone(R.id.item_icon2, true);
            // State 0 hides the badge that was made visible just above, and states 1–4 each set
            // its text. Any other value leaves it visible with whatever text the view already
            // held.
            if (item.getTimeState() == 0)
            {
                helper.setGone(R.id.item_icon2, false);
            } else if (item.getTimeState() == 1)
            {
                helper.setText(R.id.item_icon2, "即将到期");
            } else if (item.getTimeState() == 2) {
                helper.setText(R.id.item_icon2, "已过期");
            } else if (item.getTimeState() == 3) {
                helper.setText(R.id.item_icon2, "即将交租");
            } else if (item.getTimeState() == 4) {
                helper.setText(R.id.item_icon2, "还未交租");
            }
            if (item.getIsBindFingerprint() == 0) {// 未录入指纹显示
                helper.setGone(R.id.zhineng_input, true);
            } else {
                helper.setGone(R.id.zhineng_input, false);
            }
            helper.setGone(R.id.zhineng_kpass, true);
            // The temporary-password button's background shows whether any temporary
            // authorisations remain, meaning a count above 0.
            if (item.getTempAuthRemain() > 0) {
                helper.setBackgroundRes(R.id.zhineng_kpass, R.drawable.one_bg_8);
            } else {
                helper.setBackgroundRes(R.id.zhineng_kpass, R.drawable.one_bg_15);
            }
            // These ids are registered only on the enabled path, so only enabled rows send taps on
            // them to the adapter's child-click listener.
            helper.addOnClickListener(R.id.zhineng_input);
            helper.addOnClickListener(R.id.zhineng_kpass);
            helper.addOnClickListener(R.id.person_manager);

        }
    }

}
