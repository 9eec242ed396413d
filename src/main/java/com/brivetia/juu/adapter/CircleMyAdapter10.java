/*
 * Fills one row of the item_circle_my10 layout for each CircleMyModle, and the base adapter calls
 * convert once for every row it shows. Which parts of the row appear depends on the audit status:
 * 0 shows the pending group, 1 shows the question with a preview of its first answer and a comment
 * count, and any other value shows the rejection remark. The head and bottom spacers appear only
 * on the first and last positions. grey returns a desaturated copy of a bitmap and keeps no state.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;

public class CircleMyAdapter10 extends BaseQuickAdapter<CircleMyModle, BaseViewHolder> {

    /**
     * Starts from an empty ArrayList, so getData() in convert always has a list to measure.
     */
    public CircleMyAdapter10() {
        super(R.layout.item_circle_my10, new ArrayList<>());

    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMyModle item) {
        // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE. For
        // example, with 5 items the head spacer shows only at position 0 and the bottom spacer
        // only at position 4.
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

        helper. setText(R.id.item_time,item.getLongAgo());
        helper. setText(R.id.cr_name,item.getCname());
// Every branch sets each toggled view both ways, because a recycled holder keeps whatever the
// previous item left on it.
if(item.getAuditStatus()==0){
    helper. setGone(R.id.fabu_group,true);
    helper. setGone(R.id.fabu_no,false);
    helper. setText(R.id.fabu_group_tv2,"                     "+item.getTitle());
    helper. setGone(R.id.ll_wen,false);
    helper. setGone(R.id.ll_da,false);
    helper. setGone(R.id.ll_da2,false);
    helper. setGone(R.id.ll_da3,false);
    helper. setGone(R.id.ll_xian,false);
    // Clears the count text so a pending row never shows a number left over from an earlier bind.
    helper. setText(R.id.item_huida_count,"");


}else if(item.getAuditStatus()==1){
    helper. setGone(R.id.fabu_group,false);
    helper. setGone(R.id.ll_wen,true);
    helper. setGone(R.id.fabu_no,false);
    helper. setGone(R.id.ll_xian,true);
    helper. setText(R.id.ll_wen_tv,"   "+item.getTitle());
    // If StringUtil reports the answer list as empty, only the ll_da placeholder shows. Otherwise
    // the first answer's text, avatar and nickname fill ll_da2 and ll_da3, so this path needs at
    // least one element.
    if(StringUtil.isEmpty(item.getAnswer())){
        helper. setGone(R.id.ll_da,true);
        helper. setGone(R.id.ll_da2,false);
        helper. setGone(R.id.ll_da3,false);
    }else{
        helper. setGone(R.id.ll_da,false);

        helper. setGone(R.id.ll_da2,true);
        helper. setGone(R.id.ll_da3,true);
        helper. setText(R.id.ll_da_tv2,item.getAnswer().get(0).getContent());
        ImageView img =helper.getView(R.id.huifu_img);
        // Glide loads the avatar asynchronously and ties the request to mContext.
        Glide.with(mContext)
                .load(item.getAnswer().get(0).getHeadImgUrl())
                .into(img);
        helper. setText(R.id.ll_da_tv3,item.getAnswer().get(0).getNickName()+"进行了回答");
    }

    helper. setText(R.id.item_huida_count,""+item.getCommentNum());
}else{
    helper. setGone(R.id.fabu_group,false);
    helper. setGone(R.id.fabu_no,true);
    helper. setGone(R.id.ll_xian,true);
    helper. setText(R.id.fabu_no,"[未通过]"+item.getAuditRemark());
    helper. setGone(R.id.ll_wen,true);
    helper. setText(R.id.ll_wen_tv,"   "+item.getTitle());
    helper. setGone(R.id.ll_da,false);
    helper. setGone(R.id.ll_da2,false);
    helper. setGone(R.id.ll_da3,false);
}
// Registers these child ids on every bind, so taps on them reach the adapter's item-child click
// listener instead of only the row click.
helper.addOnClickListener(R.id.toactivity_detail);
helper.addOnClickListener(R.id.ll_writ);
        helper.addOnClickListener(R.id.item_group);
    }
    /**
     * Draws the source through a zero-saturation color matrix into a new ARGB_8888 bitmap of the
     * same size, which turns every pixel grey and leaves the input unchanged.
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
