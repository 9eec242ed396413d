/*
 * Binds one row per door-open record: a gender icon, the name, a role label, a partially masked
 * phone number, the unlocking method and the open time.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.OpendoorModle;

import java.util.List;

public class OpendoorAdapter extends BaseQuickAdapter<OpendoorModle, BaseViewHolder> {
    public static String Tag = "OpendoorAdapter==";

    public OpendoorAdapter(List<OpendoorModle> housekeepermodleList) {
        super(R.layout.activity_opendoor_item, housekeepermodleList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpendoorModle item) {
        // Sex 0 picks the female icon, and every other value, not only 1, gets the male one.
        if (item.getSex() == 0) {
            helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_woman);
        } else {
            helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_man);
        }
        helper.setText(R.id.item_name, item.getName());
        // Roles 0–4 each map to a label. Other values set nothing, so the view keeps its previous
        // text.
        if (item.getHouseUserType() == 0) {
            helper.setText(R.id.item_type, "房东");
        } else if (item.getHouseUserType() == 1) {
            helper.setText(R.id.item_type, "签约租客");
        } else if (item.getHouseUserType() == 2) {
            helper.setText(R.id.item_type, "随从");
        } else if (item.getHouseUserType() == 3) {
            helper.setText(R.id.item_type, "访客");
        } else if (item.getHouseUserType() == 4) {
            helper.setText(R.id.item_type, "实际管理人");
        }
        // Masks characters 3–6 of the mobile number. A number shorter than 7 characters is shown
        // as it is. For example, 12345678901 becomes 123****8901.
        String mobile = item.getMobile();
        // A number of exactly 7 characters, such as 1234567, becomes 123**** because the tail
        // substring is empty.
        if (mobile.length() >= 7) {
            helper.setText(R.id.item_phone, mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        } else {
            helper.setText(R.id.item_phone, mobile);
        }
        // Key types 1–3 name a specific method, and 0 or any other value falls back to the key
        // label.
        if (item.getDevKeyType() == 1) {
            helper.setText(R.id.item_password, "指纹开门");
        } else if (item.getDevKeyType() == 2) {
            helper.setText(R.id.item_password, "card开门");
        } else if (item.getDevKeyType() == 3) {
            helper.setText(R.id.item_password, "临时密码开门");
        } else {
            helper.setText(R.id.item_password, "钥匙开门");
        }
        helper.setText(R.id.item_time, "开门时间：" + item.getCreateDate());
    }
}
