/*
 * Binds posts into item_circle_my03 rows showing name, time, content, cr_name text, reply and like
 * counters, and up to three thumbnails. When commentDelete is 1, the avatar and every shown
 * thumbnail are loaded as bitmaps and passed through grey() before display. In that case the
 * deleted marker is shown and the reply and like controls are hidden. Otherwise images load in
 * full colour and the controls appear. Each row registers four child click ids for the hosting
 * screen.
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
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;

public class CircleMyAdapter03 extends BaseQuickAdapter<CircleMyModle, BaseViewHolder> {
    public CircleMyAdapter03() {
        super(R.layout.item_circle_my03, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleMyModle item) {

        // setGone(id, true) shows a view. head_view appears only on the first row and bottom_view
        // only on the last, e.g. with 4 items on positions 0 and 3.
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
        // add_img holds the author avatar. It is captured for the grey callback, which greys the
        // bitmap before setting it on the view.
        ImageView add_img = helper.getView(R.id.add_img);

        helper.setText(R.id.item_name, item.getNickName());
        helper.setText(R.id.item_time, item.getLongAgo());

        // Empty content hides item_title entirely rather than leaving a blank line, and a reused
        // row has it shown again when it has text.
        if (StringUtil.isEmpty(item.getContent())){
            helper.setGone(R.id.item_title, false);
        } else {
            helper.setGone(R.id.item_title, true);
            helper.setText(R.id.item_title, item.getContent());
        }
        helper.setText(R.id.cr_name, item.getCname());

        //回复
        if (item.getCommentNum() > 0){
            // A count above zero replaces the word label, e.g. 12 comments shows "12" while none
            // shows the reply placeholder; likes follow the same rule.
            helper.setText(R.id.item_huifu_tv, item.getCommentNum()+"");
        } else {
            helper.setText(R.id.item_huifu_tv, "回复");
        }
        //点赞
        if (item.getGreats() > 0){
            helper.setText(R.id.dianzan_tv, item.getGreats()+"");
        } else {
            helper.setText(R.id.dianzan_tv, "点赞");
        }
        //是否点赞
        if (item.getIsGreat() == 0){
            // isGreat 0 gives grey text with the plain support icon, and any other value gives
            // yellow text with the yellow icon.
            helper.setTextColor(R.id.dianzan_tv, 0xff999999);
            helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.circle_support);
        } else {
            helper.setTextColor(R.id.dianzan_tv, 0xffffc928);
            helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.zan_yellow);
        }

        //帖子 0-未删除 1-删除
        if (item.getCommentDelete() == 1){
            // The deleted post's avatar goes through grey(), so asBitmap is needed to hand the
            // view target a Bitmap rather than a Drawable.
            Glide.with(mContext).asBitmap() //必须
                    .load(item.getHeadImgUrl())
                    .into(new BitmapImageViewTarget(add_img) {
                        // onResourceReady is overridden, so the decoded avatar is greyed and set
                        // straight on the view instead of going through the target's default
                        // handling.
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            Bitmap temp = grey(bitmap);
                            add_img.setImageBitmap(temp);
                        }
                    });
            // A deleted post shows item_delete and hides the reply and like controls.
            helper.setTextColor(R.id.item_name, 0xff333333);
            helper.setTextColor(R.id.item_title, 0xff333333);
            helper.setGone(R.id.item_delete, true);  
            helper.setGone(R.id.item_huifu, false);
            helper.setGone(R.id.item_dianzan, false);
        } else{
            // A live post still loads the avatar as a bitmap, straight into the view with no
            // greying.
            Glide.with(mContext).asBitmap() //必须
                    .load(item.getHeadImgUrl())
                    .into(add_img);
            // Name text is 0xff999999 here and 0xff333333 for deleted posts, while the title is
            // 0xff333333 in both branches.
            helper.setTextColor(R.id.item_name, 0xff999999);
            helper.setTextColor(R.id.item_title, 0xff333333);
            helper.setGone(R.id.item_delete, false);
            helper.setGone(R.id.item_huifu, true);
            helper.setGone(R.id.item_dianzan, true);
        }

        // The layout depends on the image count. One image fills item_bigimg, two fill img_0 and
        // img_1 with re_2 hidden, and three or more fill all three small slots. Each shown image
        // is greyed when commentDelete is 1.
        if (!StringUtil.isEmpty(item.getImages())){
            ImageView item_bigimg = helper.getView(R.id.item_bigimg);
            ImageView img_0 = helper.getView(R.id.img_0);
            ImageView img_1 = helper.getView(R.id.img_1);
            ImageView img_2 = helper.getView(R.id.img_2);
            if (item.getImages().size() == 1){
                // A single image shows only the large view and hides the ll_img row of small
                // images.
                helper.setGone(R.id.item_bigimg, true);
                helper.setGone(R.id.ll_img, false);

                if (item.getCommentDelete() == 1){
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(0))
                            .into(new BitmapImageViewTarget(item_bigimg) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    item_bigimg.setImageBitmap(temp);
                                }
                            });
                } else {
                    Glide.with(mContext).load(item.getImages().get(0)).into(item_bigimg);
                }
            } else if (item.getImages().size() == 2){
                // For two images the large view is hidden and re_2 is hidden, so only img_0 and
                // img_1 are visible.
                helper.setGone(R.id.item_bigimg, false);
                helper.setGone(R.id.ll_img, true);
                helper.setGone(R.id.re_2, false);

                // Each greyed load needs its own target bound to its own view, so every image is
                // requested separately and written to its own ImageView in the callback.
                if (item.getCommentDelete() == 1){
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(0))
                            .into(new BitmapImageViewTarget(img_0) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    img_0.setImageBitmap(temp);
                                }
                            });
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(1))
                            .into(new BitmapImageViewTarget(img_1) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    img_1.setImageBitmap(temp);
                                }
                            });
                } else {
                    Glide.with(mContext).load(item.getImages().get(0)).into(img_0);
                    Glide.with(mContext).load(item.getImages().get(1)).into(img_1);
                }
            } else{
                // Three or more images show ll_img and re_2. Only the first three are loaded, and
                // any further images are counted in re2_tv.
                helper.setGone(R.id.item_bigimg, false);
                helper.setGone(R.id.ll_img, true);
                helper.setGone(R.id.re_2, true);

                if (item.getCommentDelete() == 1){
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(0))
                            .into(new BitmapImageViewTarget(img_0) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    img_0.setImageBitmap(temp);
                                }
                            });
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(1))
                            .into(new BitmapImageViewTarget(img_1) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    img_1.setImageBitmap(temp);
                                }
                            });
                    Glide.with(mContext).asBitmap() //必须
                            .load(item.getImages().get(2))
                            .into(new BitmapImageViewTarget(img_2) {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                    Bitmap temp = grey(bitmap);
                                    img_2.setImageBitmap(temp);
                                }
                            });
                } else {
                    Glide.with(mContext).load(item.getImages().get(0)).into(img_0);
                    Glide.with(mContext).load(item.getImages().get(1)).into(img_1);
                    Glide.with(mContext).load(item.getImages().get(2)).into(img_2);
                }
                // The counter shows how many images are not displayed, e.g. 7 images gives "+4",
                // and exactly 3 hides re2_tv.
                if (item.getImages().size() > 3){
                    helper.setGone(R.id.re2_tv, true);
                    helper.setText(R.id.re2_tv, "+"+(item.getImages().size()-3));
                } else {
                    helper.setGone(R.id.re2_tv, false);
                }
            }
        } else{
            // With no images both picture areas are hidden, so a reused row does not keep another
            // post's pictures.
            helper.setGone(R.id.ll_img, false);
            helper.setGone(R.id.item_bigimg, false);
        }

        // These ids go to the adapter's child click listener, and the hosting screen decides what
        // item_edit, the detail area, the like control and item_group do.
        helper.addOnClickListener(R.id.item_edit);
        helper.addOnClickListener(R.id.toactivity_detail);
        helper.addOnClickListener(R.id.item_dianzan);
        helper.addOnClickListener(R.id.item_group);

    }

    //处理图片
    public  Bitmap grey(Bitmap bitmap) {

        // Creates an empty ARGB_8888 bitmap with the source's size, e.g. 120x120 for a 120x120
        // avatar, to serve as the canvas target.
        Bitmap grey_img = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(grey_img);

        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 maps each pixel's colour to its luminance and leaves the alpha row
        // untouched, so drawing through this filter gives a greyscale image that keeps its
        // transparency.
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorMatrixColorFilter =
                new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);
        c.drawBitmap(bitmap, 0, 0, paint);

        // The source is only read, so the caller gets a separate bitmap and the one Glide handed
        // to the callback stays unchanged.
        return grey_img;
    }
}
