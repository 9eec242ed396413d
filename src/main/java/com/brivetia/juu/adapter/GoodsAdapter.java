/*
 * Binds order line items: image, name, a type label, price and quantity. The type passed to the
 * constructor picks the format: for 0 the label comes from the dictRentType entry of goodsExt and
 * the price gets a per-month suffix, while any other type leaves the label blank and shows the
 * plain price together with the ordermanager_price_idt view.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsBean;
import com.brivetia.juu.util.PriceUtils;

import java.util.List;

public class GoodsAdapter  extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    private int type; // 0 是租赁
    private int orderAmount ;
    public GoodsAdapter(List<GoodsBean> data,int type) {
        super(R.layout.item_ordermanager_item, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView img = helper.getView(R.id.ordermanager_img);
        Glide.with(mContext).load(item.getGoodsImage()).into(img);
        helper.setText(R.id.ordermanager_name,item.getGoodsName());
        helper.setGone(R.id.ordermanager_price_idt,false);
        // A zero amount shows the free label for every type; the branches below write a price only
        // when the amount is positive.
        if (item.getOrderAmount() == 0){
            helper.setText(R.id.ordermanager_price,"免费");
        }
        if (type == 0){
            // Only a dictRentType of "3" gets the first label; any other value gets the second,
            // and a missing key leaves the label blank.
            if ( item.getGoodsExt().containsKey("dictRentType"))
            if ("3".equals(item.getGoodsExt().get("dictRentType")))
                helper.setText(R.id.ordermanager_type,"整租");
            else
                helper.setText(R.id.ordermanager_type,"合租");
            else
                helper.setText(R.id.ordermanager_type,"");
            if (item.getOrderAmount()>0)
            helper.setText(R.id.ordermanager_price,PriceUtils.getPrice(item.getOrderAmount())+"元/月");

        }else if (type == 1){
            helper.setText(R.id.ordermanager_type,"");
            // ordermanager_price_idt is hidden at the start of each bind and shown again only
            // alongside a positive price.
            if (item.getOrderAmount()>0) {
                helper.setGone(R.id.ordermanager_price_idt,true);
                helper.setText(R.id.ordermanager_price, PriceUtils.getPrice(item.getOrderAmount()));
            }
        }
        else {
            helper.setText(R.id.ordermanager_type,"");
            if (item.getOrderAmount()>0) {
                helper.setGone(R.id.ordermanager_price_idt,true);
                helper.setText(R.id.ordermanager_price, PriceUtils.getPrice(item.getOrderAmount()));
            }

        }
        // Quantity 2 shows as "x2".
        helper.setText(R.id.ordermanager_number,"x"+item.getGoodsQuantity());

    }
}
