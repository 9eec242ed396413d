/*
 * Fills one row of item_circle_my11 for each reply record held in a CircleMyModle. The type fixed
 * in the constructor decides the wording: either the user answered someone's question, or someone
 * replied to the user's Q&A. A deleted comment shows a delete marker and has all its text dimmed.
 * Spacer handling and grey match the sibling adapters.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleMyModle;

import java.util.ArrayList;

/**
 * 圈子 回复
 */
public class CircleMyAdapter11 extends BaseQuickAdapter<CircleMyModle, BaseViewHolder> {
/**
 * Set once in the constructor. The value 1 selects the first-person "answered" wording, and any
 * other value selects the "replied to me" wording.
 */
private int type;
    public CircleMyAdapter11(int type) {
        super(R.layout.item_circle_my11, new ArrayList<>());
this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMyModle item) {
        // Shows the head spacer only at position 0 and the bottom spacer only at the last data
        // index; setGone(id, true) means visible.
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
        // The title is split across two views, with the nickname in item_title and the fixed
        // phrase in item_title1.
        if(type==1){
            helper. setText(R.id.item_title,"我 回答了["+item.getNickName());
            helper. setText(R.id.item_title1,"的提问");
        }else{
            helper. setText(R.id.item_title,item.getNickName());
            helper. setText(R.id.item_title1," 回复了我的的问答");
        }

        helper. setText(R.id.item_comment,item.getContent());
        helper. setText(R.id.item_time,item.getLongAgo());
  // A commentDelete of 0 gives the normal darker colors and hides the marker. Any other value
  // shows item_delete and sets all three texts to 0xff999999. Colors are set in both branches
  // because recycled holders would otherwise keep the previous row's colors.
  if(item.getCommentDelete()==0){
      helper. setGone(R.id.item_delete,false);
      helper.setTextColor(R.id.item_title,0xff333333);
      helper.setTextColor(R.id.item_title1,0xff333333);
      helper.setTextColor(R.id.item_comment,0xff666666);
  }else{
      helper. setGone(R.id.item_delete,true);
      helper.setTextColor(R.id.item_title,0xff999999);
      helper.setTextColor(R.id.item_title1,0xff999999);
      helper.setTextColor(R.id.item_comment,0xff999999);

  }

        // Taps on these child views go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.toactivity_detail);
        helper.addOnClickListener(R.id.ll_writ);
        helper.addOnClickListener(R.id.item_group);
    }
    /**
     * Returns a grey copy by drawing the source through a color matrix with saturation 0 into a
     * new ARGB_8888 bitmap; the source is not modified.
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
