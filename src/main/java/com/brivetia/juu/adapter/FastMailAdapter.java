/*
 * Binds parcel records in two layouts chosen by each item's view type: view type 0 has the pickup
 * and address controls, any other view type uses the second layout with a finish time and an
 * expandable detail area. Both share the header fields and arrival time; then the item's own type
 * (0 or 1) and its open flag decide which sections and labels appear. Buttons are registered as
 * child clicks, so taps reach the OnItemChildClickListener set on the adapter, told apart by view
 * id.
 */
package com.brivetia.juu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class FastMailAdapter extends BaseMultiItemQuickAdapter<FastMailModle, BaseViewHolder> {
    /**
     * Formats createTime as yyyy-MM-dd; created once per adapter and reused by every bind.
     */
    SimpleDateFormat format;
    public static String Tag = "FastMailAdapter==";
    /**
     * Each item reports its view type to BaseMultiItemQuickAdapter; only 0 and 1 have layouts
     * registered here.
     */
    public FastMailAdapter(List<FastMailModle> data) {
        super(data);
        addItemType(0, R.layout.item_fastmail_left);
        addItemType(1, R.layout.item_fastmail_right);
        format = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, final FastMailModle item) {
        helper.setText(R.id.item_ordernumber, "运单号码：" + item.getWaybillNum());
        helper.setText(R.id.item_ordercompany, item.getExpressName());
        helper.setText(R.id.item_ordercode, item.getPickUpCode());
        helper.setText(R.id.item_orderphone, item.getDeliveryPhone());
        // createTime may hold epoch milliseconds or ready-made text: a value that parses to a
        // positive long is formatted as a date, anything else (non-numeric, null, 0 or negative)
        // is shown as given.
        long time = 0;
        try {
            time = Long.parseLong(item.getCreateTime());
        } catch (Exception e) {
        }
        if (time > 0)
            helper.setText(R.id.item_arrivetime, format.format(time));
        else
            helper.setText(R.id.item_arrivetime, item.getCreateTime());
        switch (helper.getItemViewType()) {
            case 0:
                // Type 0 with pickUpState 0: isOpen swaps item_lin0 for item_lin1, item_lin2 is
                // hidden and item_lin0_left stays visible, unlike the next branch.
                if (item.getType() == 0 && item.getPickUpState() == 0) {
                    helper.setText(R.id.item_type, "待取件");
                    helper.setTextColor(R.id.item_type, mContext.getResources().getColor(R.color.red1));
                    helper.setText(R.id.item_arrivetv, "到件时间");
                    if (item.isOpen()) {
                        helper.setGone(R.id.item_lin0, false);
                        helper.setGone(R.id.item_lin1, true);

                    } else {
                        helper.setGone(R.id.item_lin0, true);
                        helper.setGone(R.id.item_lin1, false);
                    }
                    helper.setGone(R.id.item_lin2, false);
                    helper.setGone(R.id.item_lin0_left, true);
                    if (!StringUtil.isEmpty(item.getMailhouseModle()))
                        helper.setText(R.id.lin1_tv_address, item.getMailhouseModle().getHouseAddrName());

                    // With a house model present its address name shows in dark text; without one
                    // a prompt text is shown in lighter grey.
                    if (!StringUtil.isEmpty(item.getMailhouseModle())) {
                        helper.setText(R.id.lin1_tv_address, item.getMailhouseModle().getHouseAddrName());
                        helper.setTextColor(R.id.lin1_tv_address, Color.parseColor("#333333"));

                    } else {
                        helper.setText(R.id.lin1_tv_address, "请选择送件地址");
                        helper.setTextColor(R.id.lin1_tv_address, Color.parseColor("#666666"));
                    }
                } else if (item.getType() == 0) {
                    helper.setText(R.id.item_type, "快递自取");
                    helper.setTextColor(R.id.item_type, mContext.getResources().getColor(R.color.red1));
                    helper.setText(R.id.item_arrivetv, "到件时间");
                    if (item.isOpen()) {
                        helper.setGone(R.id.item_lin0, false);
                        helper.setGone(R.id.item_lin1, true);

                    } else {
                        helper.setGone(R.id.item_lin0, true);
                        helper.setGone(R.id.item_lin1, false);
                    }
                    helper.setGone(R.id.item_lin2, false);
                    helper.setGone(R.id.item_lin0_left, false);
                    if (!StringUtil.isEmpty(item.getMailhouseModle())) {
                        helper.setText(R.id.lin1_tv_address, item.getMailhouseModle().getHouseAddrName());
                        helper.setTextColor(R.id.lin1_tv_address, Color.parseColor("#333333"));
                    } else {
                        helper.setText(R.id.lin1_tv_address, "请选择送件地址");
                        helper.setTextColor(R.id.lin1_tv_address, Color.parseColor("#666666"));
                    }

                } else if (item.getType() == 1) {
                    helper.setText(R.id.item_type, "送件上门");
                    helper.setTextColor(R.id.item_type, mContext.getResources().getColor(R.color.green_house));
                    helper.setText(R.id.item_arrivetv, "送件时间");
                    helper.setGone(R.id.item_lin0, false);
                    helper.setGone(R.id.item_lin1, false);
                    helper.setGone(R.id.item_lin2, true);
                }
                helper.setText(R.id.item_arriveaddress, item.getPickUpAddress());
                break;
            default:
                // For the second layout, type 0 shows the pickup address and any other type shows
                // the house address, each with its own title texts.
                helper.setText(R.id.item_finishtime, item.getFinishTime());
                if (item.getType() == 0) {
                    helper.setText(R.id.item_type, "快递自取");
                    helper.setTextColor(R.id.item_type, mContext.getResources().getColor(R.color.red1));
                    helper.setText(R.id.item_arriveaddress, item.getPickUpAddress());
                    helper.setText(R.id.item_arrivetitle, "取件地址");
                    helper.setText(R.id.item_finishtitle, "签收时间");
                } else {
                    helper.setText(R.id.item_type, "送件上门");
                    helper.setTextColor(R.id.item_type, mContext.getResources().getColor(R.color.green_house));
                    helper.setText(R.id.item_arriveaddress, item.getHouseAddrName());
                    helper.setText(R.id.item_arrivetitle, "送达地址");
                    helper.setText(R.id.item_finishtitle, "送达时间");

                }
                // An open row shows item_top_right and item_detail, swaps the bottom label and
                // arrow image, and shows item_sendmsg only for non-zero types; a closed row hides
                // all of these.
                if (item.isOpen()) {
                    helper.setGone(R.id.item_top_right, true);
                    helper.setText(R.id.bottom_tv, "收起");
                    helper.setBackgroundRes(R.id.bottom_vi, R.mipmap.fastmail_close);
                    helper.setGone(R.id.item_detail, true);
                    if (item.getType() != 0) {
                        helper.setGone(R.id.item_sendmsg, true);
                    } else {
                        helper.setGone(R.id.item_sendmsg, false);
                    }

                } else {
                    helper.setGone(R.id.item_top_right, false);
                    helper.setText(R.id.bottom_tv, "更多");
                    helper.setBackgroundRes(R.id.bottom_vi, R.mipmap.fastmail_open);
                    helper.setGone(R.id.item_detail, false);
                    helper.setGone(R.id.item_sendmsg, false);
                }
                break;
        }
        // Click targets are added on every bind; lin_call is registered for both layouts, the rest
        // only for the layout of their view type, so this switch mirrors the one above.
        helper.addOnClickListener(R.id.lin_call);//拨号
        switch (helper.getItemViewType()) {
            case 0:
                helper.addOnClickListener(R.id.item_lin0_left);
                helper.addOnClickListener(R.id.item_lin0_right);
                helper.addOnClickListener(R.id.item_lin1_diss);
                helper.addOnClickListener(R.id.item_lin1_submit);
                helper.addOnClickListener(R.id.lin1_swith_address);
                break;
            default:
                helper.addOnClickListener(R.id.item_bottom);
                helper.addOnClickListener(R.id.item_sendmsg);
                break;

        }
    }
}
