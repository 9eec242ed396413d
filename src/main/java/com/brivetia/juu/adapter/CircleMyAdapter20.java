/*
 * Fills one row of item_circle_my20 for each MyActiviModle activity sign-up record. The cost shows
 * as a free label, or as a currency sign followed by the amount that changeF2Y formats from
 * integer cents. Five status values (0, 1, 2, 20, 30) each set the status text, colors, reason row
 * and whether the activi_ganx action appears. Status 20 loads the logo as a bitmap and replaces it
 * with grey's desaturated copy.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.MyActiviModle;

import java.util.ArrayList;

/**
 * 我的活动
 */
public class CircleMyAdapter20 extends BaseQuickAdapter<MyActiviModle, BaseViewHolder> {

    /**
     * Starts from an empty ArrayList that the base adapter fills later.
     */
    public CircleMyAdapter20() {
        super(R.layout.item_circle_my20, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, MyActiviModle item) {
        // setGone(id, true) means visible, so the spacers show only on the first and last
        // positions.
        if (helper.getAdapterPosition() == 0) {
            helper. setGone(R.id.head_view,true);
        } else {
            helper. setGone(R.id.head_view,false);
        }
        if (helper.getAdapterPosition() ==  getData().size()-1) {
            helper. setGone(R.id.bottom_view,true);
        } else {
            helper. setGone(R.id.bottom_view,false);
        }
        // Looked up once because several branches load into it and the status-20 target uses it
        // from its callback.
        ImageView activi_img =helper.getView(R.id.activi_img);
        helper. setText(R.id.activi_name,item.getCname());
        helper. setText(R.id.activi_time,item.getActivityTime());
        // A cost of 0 shows only the free label in activi_cost0. Otherwise activi_cost0 holds the
        // sign and activi_cost1 the amount, so 1250 displays as "12.5".
        if(item.getEnrollCost()==0){
            helper. setText(R.id.activi_cost0,"免费活动");
            helper.setGone(R.id.activi_cost1,false);
        }else{
            helper. setText(R.id.activi_cost0,"¥");
            helper. setText(R.id.activi_cost1,changeF2Y(item.getEnrollCost()));
            helper.setGone(R.id.activi_cost1,true);

        }
        // Hidden by default on every bind, since only statuses 2 and 20 show a reason and recycled
        // rows must not keep one.
        helper.setGone(R.id.reason_group,false);
// Statuses 0 and 1 differ only in the status text: the price is yellow, the name dark, and the
// logo plain. A status outside the five handled values updates only the cost and reason rows.
if(item.getStatus()==0){
    helper. setText(R.id.activi_cost2,"活动报名审核中");
    helper.setGone(R.id.activi_ganx,false);
    helper.setTextColor(R.id.activi_cost2,0xff333333);
    helper.setTextColor(R.id.activi_cost0,0xffffc929);
    helper.setTextColor(R.id.activi_cost1,0xffffc929);
    helper.setTextColor(R.id.activi_name,0xff333333);
    Glide.with(mContext)
            .load(item.getLogo())
            .into(activi_img);
}else if(item.getStatus()==1){
    helper. setText(R.id.activi_cost2,"活动报名成功");
    helper.setGone(R.id.activi_ganx,false);
    helper.setTextColor(R.id.activi_cost2,0xff333333);
    helper.setTextColor(R.id.activi_cost0,0xffffc929);
    helper.setTextColor(R.id.activi_cost1,0xffffc929);
    helper.setTextColor(R.id.activi_name,0xff333333);
    Glide.with(mContext)
            .load(item.getLogo())
            .into(activi_img);
}else if(item.getStatus()==2){
    // The failure status text is red, the price is grey, and the remark appears in the reason row.
    helper. setText(R.id.activi_cost2,"活动报名失败");
    helper.setGone(R.id.activi_ganx,false);
    helper.setTextColor(R.id.activi_cost2,0xfff6635c);
    helper.setTextColor(R.id.activi_cost0,0xff999999);
    helper.setTextColor(R.id.activi_cost1,0xff999999);
    helper.setTextColor(R.id.activi_name,0xff333333);
    Glide.with(mContext)
            .load(item.getLogo())
            .into(activi_img);
    helper.setGone(R.id.reason_group,true);
    helper. setText(R.id.reason_tv,"报名失败原因："+item.getRemark());
}else if(item.getStatus()==20){
    // Cancelled rows are dimmed throughout: every text is grey and the logo is desaturated.
    helper.setGone(R.id.reason_group,true);
    helper. setText(R.id.activi_cost2,"活动已取消");
    helper. setText(R.id.reason_tv,"活动取消原因："+item.getRemark());

    helper.setGone(R.id.activi_ganx,false);
    helper.setTextColor(R.id.activi_cost2,0xff999999);
    helper.setTextColor(R.id.activi_cost0,0xff999999);
    helper.setTextColor(R.id.activi_cost1,0xff999999);
    helper.setTextColor(R.id.activi_name,0xff999999);
    // asBitmap makes onResourceReady receive a Bitmap. The override then sets the greyed copy in
    // place of the loaded image.
    Glide.with(mContext).asBitmap().load(item.getLogo()).into(new BitmapImageViewTarget(activi_img) {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            activi_img.setImageBitmap(grey(resource));
        }
    });

}else if(item.getStatus()==30){
    helper. setText(R.id.activi_cost2,"活动已结束");
    // For an ended activity, activi_ganx shows only when publish is 0.
    if(item.getPublish()==0){
        helper.setGone(R.id.activi_ganx,true);

    }else{
        helper.setGone(R.id.activi_ganx,false);
    }

    helper.setTextColor(R.id.activi_cost2,0xff333333);
    helper.setTextColor(R.id.activi_cost0,0xffffc929);
    helper.setTextColor(R.id.activi_cost1,0xffffc929);
    helper.setTextColor(R.id.activi_name,0xff333333);
    Glide.with(mContext)
            .load(item.getLogo())
            .into(activi_img);
}
        // Taps on the action view and the row body reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.activi_ganx);
        helper.addOnClickListener(R.id.item_group);
    }
    /**
     * Turns integer cents into a yuan string without trailing zeros. For example, 1200 gives "12",
     * 1250 gives "12.5", 1205 gives "12.05" and 1234 gives "12.34".
     */
    public String changeF2Y(int price){
        int i,j,fen;
        i=price/100;
        j=price%100;
       // After this step, fen is the last digit of the remainder and j its tens digit. For
       // example, a remainder of 34 gives j=3 and fen=4.
       fen =j%10;//算出分
        j=j/10;//算出角

        StringBuffer buffer=new StringBuffer().append(i+"");
        // A decimal point is added only when the remainder is nonzero, so whole amounts stay bare.
        if(j>0||fen>0){
            buffer.append(".");
        }
        if(j>0 && fen==0){
            buffer.append(j);
        }else if(j>0 && fen>0){
            buffer.append(j);
            buffer.append(fen);
        }else if(j==0 && fen>0){
            // Keeps the zero tenths digit, so 5 cents becomes "0.05" instead of "0.5".
            buffer.append(0);
            buffer.append(fen);
        }

        return buffer.toString();
    }
    /**
     * Draws the logo through a zero-saturation color matrix into a new same-size ARGB_8888 bitmap
     * and returns that copy.
     */
    public Bitmap grey(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        return result;
    }
}
