/*
 * Binds group-buy goods into rows of item_jucarefully. Each amount arrives as an integer in fen,
 * and convert splits it with getPriceYuan and getPriceFen into a yuan part and a fractional text.
 * Stock of zero or less sends the image through grey() and turns the texts grey. Because rows are
 * reused, every visibility and text color is set in both branches, so nothing from a previous item
 * carries over.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;

import java.util.List;

/**
 * 项目名称:JuU
 * 类描述:聚省心
 */

public class JuCareFullyAdapter extends BaseQuickAdapter<GoodsSimpleModle, BaseViewHolder> {

    public static String Tag = "JuCareFullyAdapter==";
    /**
     * The list becomes the adapter's data, and every row inflates item_jucarefully.
     */
    public JuCareFullyAdapter( List<GoodsSimpleModle> list) {
        super( R.layout.item_jucarefully, list);


    }

    @Override
    protected void convert( BaseViewHolder holder, GoodsSimpleModle model) {

        holder.setText(R.id.name_tv,model.getGoodName());

        // setGone(id, true) makes a view visible and false hides it. A count of 3 shows the
        // group-buy label "3人拼团" together with price_tv0.
        if (model.getCollageCount() > 0){
            holder.setGone(R.id.price_tv0,true);
            holder.setGone(R.id.pin_tv,true);
            holder.setText(R.id.pin_tv,model.getCollageCount()+"人拼团");
        }else {
            holder.setGone(R.id.price_tv0,false);
            holder.setGone(R.id.pin_tv,false);
        }

        // Holds only the yuan part, and price_tv20 holds the fraction. For 1250 this is "12".
        holder.setText(R.id.price_tv2,""+getPriceYuan(model.getCollagePrice()));

        // Trailing zeros are trimmed and single-digit fen are padded. 1250 gives ".5", 1234 gives
        // ".34", 1205 gives ".05" and 1200 gives an empty fraction.
        if (getPriceFen(model.getCollagePrice()) >= 10){
            if (getPriceFen(model.getCollagePrice())%10 == 0){
                holder.setText(R.id.price_tv20,"."+getPriceFen(model.getCollagePrice())/10);
            }else {
                holder.setText(R.id.price_tv20,"."+getPriceFen(model.getCollagePrice()));
            }
        }else if (getPriceFen(model.getCollagePrice()) > 0){
            holder.setText(R.id.price_tv20,".0"+getPriceFen(model.getCollagePrice()));
        }else {
            holder.setText(R.id.price_tv20,"");
        }


       // The retail price follows the same fen rules, with the yuan part included in the same
       // text. A zero-fen amount such as 1200 shows only the yuan part.
       if (getPriceFen(model.getRetailPrice()) >= 10){
           if (getPriceFen(model.getRetailPrice())%10 == 0){
               holder.setText(R.id.price_tv3,getPriceYuan(model.getRetailPrice())+"."+getPriceFen(model.getRetailPrice())/10);
           }else {
               holder.setText(R.id.price_tv3,getPriceYuan(model.getRetailPrice())+"."+getPriceFen(model.getRetailPrice()));
           }
        }else if( getPriceFen(model.getRetailPrice()) > 0){
            holder.setText(R.id.price_tv3,getPriceYuan(model.getRetailPrice())+".0"+getPriceFen(model.getRetailPrice()));
        }else {
            holder.setText(R.id.price_tv3,""+getPriceYuan(model.getRetailPrice()));
        }

        // Paint.setFlags replaces the paint's whole flag set with the strikethrough flag rather
        // than adding it to the flags already set.
        TextView textView = (TextView) holder.getView(R.id.price_tv3);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The background is cleared first so a badge from a recycled row does not stay. Banner id
        // 1 also removes the image drawable.
        ImageView img_icon = (ImageView) holder.getView(R.id.img_icon);
        // Banner id 1 clears the image, and 2 and 3 set a badge background. Any other id shows
        // no badge background.
        img_icon.setBackgroundResource(0);
        if (model.getSaleBannerId() == 1){
            img_icon.setImageDrawable(null);
        }else if (model.getSaleBannerId() == 2){
            img_icon.setBackgroundResource(R.mipmap.carefu_miao);
        }else if (model.getSaleBannerId() == 3){
            img_icon.setBackgroundResource(R.mipmap.carefu_hot);
        }

        final ImageView img_title = (ImageView) holder.getView(R.id.img_title);
        // In stock, the image loads normally, price_tv4 is hidden and the price texts use the
        // highlight color. Otherwise price_tv4 is shown and the image and texts turn grey.
        if (model.getStock()>0){
            holder.setGone(R.id.price_tv4,false);
            Glide.with(mContext).load(model.getGoodImg()).into(img_title);
            holder.setTextColor(R.id.name_tv, Color.parseColor("#333333"));
            holder.setTextColor(R.id.price_tv0, Color.parseColor("#FFB217"));
            holder.setTextColor(R.id.price_tv01, Color.parseColor("#FFB217"));
            holder.setTextColor(R.id.price_tv2, Color.parseColor("#FFB217"));
            holder.setTextColor(R.id.price_tv20, Color.parseColor("#FFB217"));
        }else {
            holder.setGone(R.id.price_tv4,true);
            // Loaded as a Bitmap into a view target so it can be desaturated before it is shown.
            Glide.with(mContext)
                    .asBitmap()
                    .load(model.getGoodImg())
                    .into(new BitmapImageViewTarget(img_title) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Desaturates a copy before display. A null resource clears the view
                            // instead of calling grey().
                            view.setImageBitmap(resource == null ? null : grey(resource));
                        }
                    });

            holder.setTextColor(R.id.name_tv, Color.parseColor("#999999"));
            holder.setTextColor(R.id.price_tv0, Color.parseColor("#999999"));
            holder.setTextColor(R.id.price_tv01, Color.parseColor("#999999"));
            holder.setTextColor(R.id.price_tv2, Color.parseColor("#999999"));
            holder.setTextColor(R.id.price_tv20, Color.parseColor("#999999"));
        }

        // Clicks on item_group reach the adapter's child-click listener rather than the row click
        // listener.
        holder.addOnClickListener(R.id.item_group);
    }

    /**
     * Integer division truncates, so 1299 fen gives 12.
     */
    public int getPriceYuan(int fen){

        return  fen/100;
    }

    /**
     * The remainder is the fen part, so 1299 gives 99. The three formatting branches above rely on
     * this range of 0 to 99 for non-negative amounts.
     */
    public int getPriceFen(int fen){

        return fen%100;
    }

    //图片转为灰度
    public Bitmap grey(Bitmap bitmap) {
        // Draws the source through a zero-saturation color matrix onto a new ARGB_8888 bitmap of
        // the same size. It returns that new bitmap and does not change the source.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap grayBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);

        canvas.drawBitmap(bitmap, 0, 0, paint);
        return grayBitmap;
    }
}
