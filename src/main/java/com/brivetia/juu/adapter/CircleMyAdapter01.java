/*
 * Binds comment entries into item_circle_my01 rows in one of two modes fixed by the constructor's
 * type. Type 1 builds a "我 评论了[name]的帖子" title with no avatar, and deleted comments are drawn in
 * grey with a thumbnail greyed by grey(). Any other type shows the commenter's avatar and name
 * with "评论了我的帖子" and a full-colour thumbnail. Both modes share the position-based spacer toggling
 * and the item_group click id.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleMyModle;

import java.util.ArrayList;

public class CircleMyAdapter01 extends BaseQuickAdapter<CircleMyModle, BaseViewHolder> {

    /**
     * Set once in the constructor and read on every bind: 1 selects the own-comment layout, and
     * any other value selects the comments-on-my-posts layout.
     */
    private int type;

    public CircleMyAdapter01(int type) {
        super(R.layout.item_circle_my01, new ArrayList<>());
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleMyModle item) {
        // setGone(id, true) shows the view. Only the first row shows head_view and only the last
        // shows bottom_view; a one-item list shows both.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.head_view, true);
        } else {
            helper.setGone(R.id.head_view, false);
        }
        if (helper.getAdapterPosition() == getData().size()-1){
            helper.setGone(R.id.bottom_view, true);
        } else {
            helper.setGone(R.id.bottom_view, false);
        }
        if (type == 1){  //我的评论
            ImageView item_right_view = helper.getView(R.id.item_right_view);

            helper.setGone(R.id.head_imgs, false);

            helper.setText(R.id.item_title, "我 评论了["+item.getNickName());
            helper.setText(R.id.item_title1, "]的帖子");

            helper.setText(R.id.item_comment, item.getContent());
            if (item.getCommentDelete() == 0){ //评论 0-未删除 1-删除
                // A comment that is not deleted gets dark text and a hidden delete marker. Any
                // commentDelete value other than 0 turns all three texts grey and shows
                // item_delete.
                helper.setTextColor(R.id.item_title, 0xff333333);
                helper.setTextColor(R.id.item_title1, 0xff333333);
                helper.setTextColor(R.id.item_comment, 0xff666666);
                helper.setGone(R.id.item_delete, false);
            } else{
                helper.setTextColor(R.id.item_title, 0xff999999);
                helper.setTextColor(R.id.item_title1, 0xff999999);
                helper.setTextColor(R.id.item_comment, 0xff999999);
                helper.setGone(R.id.item_delete, true);
            }
            // Only the first image is used, as the right-hand thumbnail, and it is greyed for a
            // deleted comment. size() is called directly, so getImages() must not return null
            // here.
            if (item.getImages().size() > 0) {
                helper.setGone(R.id.item_right_view, true);
                if (item.getCommentDelete() == 0){
                    Glide.with(mContext).load(item.getImages().get(0)).into(item_right_view);
                } else {
                    // asBitmap makes Glide decode to a Bitmap, which the bitmap view target
                    // needs so the image can be greyed before it is set.
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(0))
                            .into(new BitmapImageViewTarget(item_right_view) {
                                @Override
                                protected void setResource(Bitmap bitmap) {
                                    // A null bitmap clears the view instead of going to grey(),
                                    // which reads the bitmap's width and height.
                                    Bitmap temp = bitmap == null ? null : grey(bitmap);
                                    view.setImageBitmap(temp);
                                }
                            });
                }

            } else {
                helper.setGone(R.id.item_right_view, false);
            }
        } else {  //评论我的
            // The other mode always shows the commenter's avatar and never shows the deleted
            // marker, whatever commentDelete holds.
            helper.setGone(R.id.head_imgs, true);
            ImageView head_imgs = helper.getView(R.id.head_imgs);
            Glide.with(mContext).load(item.getHeadImgUrl()).into(head_imgs);

            helper.setText(R.id.item_title, item.getNickName());
            helper.setText(R.id.item_title1, " 评论了我的帖子");
            helper.setText(R.id.item_comment, item.getContent());
            helper.setGone(R.id.item_delete, false);
        }
        helper.setText(R.id.item_time, item.getLongAgo());
        // The thumbnail for modes other than 1 is set here, after the time; type 1 already set it
        // above with its greyed variant, so it is skipped.
        if (type != 1) {
            ImageView item_right_view = helper.getView(R.id.item_right_view);
            if (item.getImages().size() > 0) {
                helper.setGone(R.id.item_right_view, true);
                Glide.with(mContext).load(item.getImages().get(0)).into(item_right_view);
            } else {
                helper.setGone(R.id.item_right_view, false);
            }
        }

        helper.addOnClickListener(R.id.item_group);

    }

    //处理图片
    public  Bitmap grey(Bitmap bitmap) {

        //先创建一个跟原来的图片一样大小的空的 bitmap
        Bitmap grey_img = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(grey_img); //创建一个以该空的bitmap为背景的画布

        Paint paint = new Paint(); //创建一个画笔
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0); //设置饱和度为0，颜色饱和度是描述色彩的纯度。由原有色彩因为掺入白色而降低的程度称为该颜色的饱和度。对于同一色调的色，饱和度越深，颜色越艳。

        ColorMatrixColorFilter colorMatrixColorFilter =
                new ColorMatrixColorFilter(colorMatrix); //颜色矩阵颜色滤镜
        paint.setColorFilter(colorMatrixColorFilter); //设置画笔的颜色过滤器
        c.drawBitmap(bitmap, 0, 0, paint);       //在画布上画入一个图片，即灰白后 的。

        // The input is only drawn from, so a 100x80 source gives a separate 100x80 ARGB_8888
        // greyscale bitmap and the original is left unchanged.
        return grey_img;
    }

}
