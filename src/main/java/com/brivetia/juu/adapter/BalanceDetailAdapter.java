/*
 * Shows balance history as groups, each with a title and a nested list of its transactions built
 * by the inner ItemAdapter. A group with no records hides its nested list; otherwise the list gets
 * a vertical layout, a one-pixel divider and a fresh adapter on each bind. Each transaction row
 * shows its description, a signed amount in yuan whose icon and color depend on the transaction
 * type, its time, and a payment label by pay type.
 */
package com.brivetia.juu.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BanlanceDetailModle, BaseViewHolder> {

    /**
     * One formatter is shared by every row, which is read by the inner adapter for each
     * transaction time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

    public BalanceDetailAdapter(List<BanlanceDetailModle> data) {
        super(R.layout.item_fragmentdetail_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BanlanceDetailModle item) {
        helper.setText(R.id.item_title, item.getGroupName());

        // With no records the nested list is hidden, so an empty group shows only its title.
        if (StringUtil.isEmpty(item.getRecords())) {
            helper.setGone(R.id.recyclerview, false);
        } else {
            helper.setGone(R.id.recyclerview, true);

            RecyclerView recyclerview = helper.getView(R.id.recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(layoutManager);
            RecycleItemDecoration recycleItemDecoration = RecycleItemDecoration.createVertical(mContext, mContext.getResources().getColor(R.color.un_color_huixian), 1);
            recycleItemDecoration.setmShowLastLine(true);
            // Bound holders are recycled with their nested RecyclerView, so adding the divider on
            // every bind would stack several; it is added only the first time.
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(recycleItemDecoration);
            }
            // A new inner adapter is made on each bind, so a recycled row always shows the current
            // group's records.
            recyclerview.setAdapter(new ItemAdapter(item.getRecords()));
        }
    }

    class ItemAdapter extends BaseQuickAdapter<BanlanceDetailModle.Bean, BaseViewHolder> {
        public ItemAdapter(List<BanlanceDetailModle.Bean> data) {
            super(R.layout.item_fragmentdetail_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BanlanceDetailModle.Bean item) {
            helper.setText(R.id.item_title, item.getTransDesc());
            // Type 2 shows a minus sign in red with one icon, type 1 a plus sign in dark grey with
            // another, and any other type just the amount, with no icon or color set; e.g. type 2
            // shows "-" + the formatted amount + "元".
            if (item.getTransType() == 2) {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.balance_ti);
                helper.setText(R.id.item_price, "-" + PriceUtils.getPrice(item.getTransAmt()) + "元");
                // An ARGB int with full alpha, passed as a color value rather than a resource id.
                helper.setTextColor(R.id.item_price, 0xFFF5645D);

            } else if (item.getTransType() == 1) {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.balance_zhi);
                helper.setText(R.id.item_price, "+" + PriceUtils.getPrice(item.getTransAmt()) + "元");
                helper.setTextColor(R.id.item_price, 0xFF333333);

            } else {
                helper.setText(R.id.item_price, PriceUtils.getPrice(item.getTransAmt()) + "元");
            }
            // SimpleDateFormat.format accepts a Number and reads it as milliseconds since the
            // epoch, so the date is boxed as a Long first.
            helper.setText(R.id.item_time, sdf.format(Long.valueOf(item.getCreateDate())));
            if (item.getPayType() == 2) {
                helper.setText(R.id.item_tobal, "[微信]");
            } else if (item.getPayType() == 1) {
                helper.setText(R.id.item_tobal, "[支付宝]");
            } else {
                // Set to empty for other pay types so a recycled row does not keep the previous
                // row's label.
                helper.setText(R.id.item_tobal, "");
            }
        }
    }
}
