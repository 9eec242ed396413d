/*
 * Binds one goods row for a daily list. It loads the product image with Glide and sets the name,
 * shows the group-buy count badge only when that count is positive, and shows the hot badge only
 * when the sale banner id is 3. It then splits the group price across two text views and shows the
 * retail price struck through. The adapter starts with an empty list, so rows appear only after
 * data is handed to the base adapter.
 */
package com.brivetia.juu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.util.PriceUtils;

import java.util.ArrayList;

public class HomeEveryDayAdapter extends BaseQuickAdapter<GoodsSimpleModle, HomeEveryDayAdapter.ViewHolder> {

    public HomeEveryDayAdapter() {
        super(R.layout.item_home_everyday, new ArrayList<>());
    }

    public class ViewHolder extends BaseViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
	
    @Override
    protected void convert(ViewHolder helper, final GoodsSimpleModle goodsInfoModel) {
        ImageView img = helper.getView(R.id.item_img);

			Glide.with(mContext).load(goodsInfoModel.getGoodImg()).into(img);

        helper.setText(R.id.item_name, goodsInfoModel.getGoodName());

        // setGone(id, true) makes the view visible and false removes it from layout; both branches
        // set it so a recycled row never keeps the previous item's badge.
        if(goodsInfoModel.getCollageCount()>0){
            helper.setText(R.id.item_tuan, goodsInfoModel.getCollageCount() +"人拼团");
            helper.setGone(R.id.item_tuan,true);
		} else {
            helper.setGone(R.id.item_tuan,false);
        }
        
        if(goodsInfoModel.getSaleBannerId()==3){
            helper.setGone(R.id.item_hot, true);
         } else {
            helper.setGone(R.id.item_hot,false);
        }

        String price_0 = PriceUtils.getPrice(goodsInfoModel.getCollagePrice());
        String price_1 = PriceUtils.getPrice(goodsInfoModel.getCollagePrice());
        // Splitting at the first dot lets the fraction take its own style: a formatted "12.50"
        // becomes "12" and ".50", while "12" fills only the first view and clears the second.
        if(price_0.contains(".")){
        helper.setText(R.id.item_price0, price_0.substring(0,price_0.indexOf(".")));
         helper.setText(R.id.item_price1, price_1.substring(price_1.indexOf(".")));
		} else {
         helper.setText(R.id.item_price0, price_0);
         helper.setText(R.id.item_price1, "");
        }
        TextView tv = helper.getView(R.id.item_priceold);
                    tv.setText(PriceUtils.getPrice(goodsInfoModel.getRetailPrice()));
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    }
}
