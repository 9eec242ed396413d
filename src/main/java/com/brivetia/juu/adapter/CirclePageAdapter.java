/*
 * Binds each CircleAddBottomModle to one row of the fragment_circle_add_itembottom layout, drawing
 * it either as a post (type "NOTE") or, for any other type, as a question. convert sets the
 * visibility and text of every view it toggles on each call, because BaseQuickAdapter reuses
 * holders and a row bound earlier as the other kind would otherwise keep those views. In the
 * question branch it builds the answerer avatars in code inside re_imgs, then sizes and offsets
 * them through setMargin. Clicks on the edit, like, group and detail views are registered so the
 * host can handle them through the adapter's child-click listener.
 */
package com.brivetia.juu.adapter;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CirclePageAdapter extends BaseQuickAdapter<CircleAddBottomModle, BaseViewHolder> {

    /**
     * Run of spaces put in front of the post content to indent its first line; wenMargin does the
     * same for the question title.
     */
    String tieMargin = "         ";
    /**
     * Avatar size and step in pixels, recomputed from 21dp on every bind; margin12 and margin19
     * pad the answer text box.
     */
    int leftMargin;
    String wenMargin = "   ";
    String daMargin = "   ";
    int margin12;
    int margin19;

    public CirclePageAdapter(List<CircleAddBottomModle> datas) {
        // Every row uses the same layout, and the list passed in becomes the adapter's data.
        super(R.layout.fragment_circle_add_itembottom, datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleAddBottomModle item) {

        // In this adapter, setGone(id, false) makes a view GONE and setGone(id, true) makes it
        // VISIBLE, so the detail view starts hidden on every bind.
        helper.itemView.setBackgroundColor(Color.WHITE);
        helper.setGone(R.id.toactivity_detail, false);
        // If dpToPx gives 63px for 21dp, leftMargin / 2 is 31 and leftMargin * 3 / 2 is 94, which
        // are the avatar offsets used below.
        leftMargin = ViewUtil.dpToPx(mContext, 21);
        margin12 = ViewUtil.dpToPx(mContext, 12);
        margin19 = ViewUtil.dpToPx(mContext, 19);
        ImageView img = (ImageView) helper.getView(R.id.add_img);
        Glide.with(mContext).load(item.getHeadImgUrl()).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 17)))).into(img);
        helper.setText(R.id.item_name, item.getNickName());

        /** 是否显示编辑 */
        if (MainApplication.getInstance().isLogining()) {
            // Edit is shown only when a user is logged in and that user's id equals the item's
            // userId. Both else branches hide it, so a reused row never keeps the button from a
            // previous item.
            if (MainApplication.getInstance().getUserModle().getUserId().equals(item.getUserId())) {
                helper.setGone(R.id.item_edit, true);
            } else {
                helper.setGone(R.id.item_edit, false);
            }
        } else {
            helper.setGone(R.id.item_edit, false);
        }
        /** 是否是置顶 */

        if (item.getRecommendSort() > 0) {
            // Any positive recommendSort shows item_zhiding; zero or a negative value hides it.
            helper.setGone(R.id.item_zhiding, true);
        } else {
            helper.setGone(R.id.item_zhiding, false);
        }

        /** 帖子 */
        if (!StringUtil.isEmpty(item.getType()) && item.getType().equals("NOTE")) {
            // Post layout: the time label, post text and the comment and like bars are shown,
            // while the question title, answer block and answer avatars (ll_img_group) are hidden.
            helper.setText(R.id.item_time, item.getLongAgo() + "发布");
            helper.setGone(R.id.ll_tie, true);
            helper.setGone(R.id.ll_cal, true);
            helper.setGone(R.id.ll_zan, true);
            helper.setGone(R.id.ll_writ, false);
            helper.setGone(R.id.ll_wen, false);
            helper.setGone(R.id.ll_da, false);
            helper.setGone(R.id.ll_img_group, false);
            helper.setText(R.id.tie_content, tieMargin + item.getContent());
            if (item.getCommentNum() > 0) {
                // Counts above zero are shown as numbers; zero shows a text label instead.
                helper.setText(R.id.ll_cal_tv, item.getCommentNum() + "");
            } else {
                helper.setText(R.id.ll_cal_tv, "评论");
            }
            if (item.getGreats() > 0) {
                helper.setText(R.id.ll_zan_tv, item.getGreats() + "");
            } else {
                helper.setText(R.id.ll_zan_tv, "点赞");
            }

            // Only isGreat == 1 gives the yellow text and yellow icon; any other value restores
            // the grey text and plain icon.
            if (item.getIsGreat() == 1) {
                helper.setTextColor(R.id.ll_zan_tv, 0xffffc929);
                helper.setBackgroundRes(R.id.ll_zan_img, R.mipmap.zan_yellow);
            } else {
                helper.setTextColor(R.id.ll_zan_tv, 0xff999999);
                helper.setBackgroundRes(R.id.ll_zan_img, R.mipmap.circle_support);
            }

            /** 判断是否含有图片 */
            if (!StringUtil.isEmpty(item.getImages())) {
                helper.setGone(R.id.ll_img, true);
                ImageView imageView0 = (ImageView) helper.getView(R.id.img_0);
                ImageView imageView1 = (ImageView) helper.getView(R.id.img_1);
                ImageView imageView2 = (ImageView) helper.getView(R.id.img_2);
                // At most three thumbnails are shown. One image hides img_1 and re_2, two images
                // hide only re_2, and three or more show all three.
                if (item.getImages().size() == 1) {
                    helper.setGone(R.id.img_1, false);
                    helper.setGone(R.id.re_2, false);
                    Glide.with(mContext).load(item.getImages().get(0)).into(imageView0);
                } else if (item.getImages().size() == 2) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, false);
                    Glide.with(mContext).load(item.getImages().get(0)).into(imageView0);
                    Glide.with(mContext).load(item.getImages().get(1)).into(imageView1);
                } else if (item.getImages().size() >= 3) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, true);
                    Glide.with(mContext).load(item.getImages().get(0)).into(imageView0);
                    Glide.with(mContext).load(item.getImages().get(1)).into(imageView1);
                    Glide.with(mContext).load(item.getImages().get(2)).into(imageView2);
                    if (item.getImages().size() > 3) {
                        helper.setGone(R.id.re2_tv, true);
                        // The badge counts the images that are not shown; for example, 5 images
                        // gives "+2".
                        helper.setText(R.id.re2_tv, "+" + (item.getImages().size() - 3));
                    } else {
                        helper.setGone(R.id.re2_tv, false);
                    }
                } else {
                    // Any size not matched above hides the image strip.
                    helper.setGone(R.id.ll_img, false);
                }
            } else {
                helper.setGone(R.id.ll_img, false);
            }

        } else {
            /** 问题 */
            helper.setText(R.id.item_time, item.getLongAgo() + "提问");
            // Question layout is the inverse of the post branch, with the title shown in
            // ll_wen_tv.
            helper.setGone(R.id.ll_tie, false);
            helper.setGone(R.id.ll_cal, false);
            helper.setGone(R.id.ll_zan, false);
            helper.setGone(R.id.ll_writ, true);
            helper.setGone(R.id.ll_wen, true);
            helper.setText(R.id.ll_wen_tv, wenMargin + item.getTitle());
            helper.setGone(R.id.ll_da, true);
            // Hidden first and shown again only when an answer with content exists.
            helper.setGone(R.id.ll_img_group, false);
            TextView textView = (TextView) helper.getView(R.id.ll_da_tv);
            // An answer counts only when both the answer and its content are non-empty. Otherwise
            // the placeholder is shown with no padding and a white background, which undoes the
            // box styling that an earlier bind may have applied.
            if (!StringUtil.isEmpty(item.getAnswer()) && !StringUtil.isEmpty(item.getAnswer().getContent())) {
                textView.setText(item.getAnswer().getContent());
                helper.setGone(R.id.ll_img_group, true);
                helper.setText(R.id.re_number, item.getAnswer().getNickName() + "等" + item.getAnswer().getPersonNum() + "人进行了回答");
                textView.setTextColor(0xff333333);
                textView.setPadding(margin12, margin12, margin19, margin12);
                textView.setBackgroundResource(R.drawable.cirecle_eight);
                RelativeLayout re_img = (RelativeLayout) helper.getView(R.id.re_imgs);
                // The holder may be reused, so avatars added by an earlier bind are removed before
                // new ones are created.
                re_img.removeAllViews();
                ImageView img_dian = new ImageView(mContext);
                img_dian.setBackgroundResource(R.mipmap.circle_yellowdian);
                /** 动态添加头像 */
                RoundedImageView roundedImageView = new RoundedImageView(mContext);
                roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                roundedImageView.setOval(true);
                roundedImageView.setPadding(ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2));
                // The first avatar always uses URL index 0. A second avatar is built only when the
                // list holds more than one URL.
                Glide.with(mContext).load(item.getAnswer().getHeadImgUrls().get(0)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 10)))).into(roundedImageView);
                if (item.getAnswer().getHeadImgUrls().size() == 1) {
                    // Views are added before setMargin is called, because a view gets
                    // MarginLayoutParams only once a parent adds it.
                    re_img.addView(roundedImageView);
                    re_img.addView(img_dian);
                    setMargin(roundedImageView, 0, leftMargin);
                    // With one avatar, the avatar sits at offset 0 and the dot at half a step, so
                    // the two overlap. Each view is leftMargin pixels square.
                    setMargin(img_dian, leftMargin / 2, leftMargin);
                } else {
                    RoundedImageView roundedImageView2 = new RoundedImageView(mContext);
                    roundedImageView2.setOval(true);
                    roundedImageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    roundedImageView2.setPadding(ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2), ViewUtil.dpToPx(mContext, 2));
                    Glide.with(mContext).load(item.getAnswer().getHeadImgUrls().get(1)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 10)))).into(roundedImageView2);
                    re_img.addView(roundedImageView);
                    re_img.addView(roundedImageView2);
                    re_img.addView(img_dian);
                    setMargin(roundedImageView, 0, leftMargin);
                    setMargin(roundedImageView2, leftMargin / 2, leftMargin);
                    // With two avatars, they sit at steps 0 and 1/2 and the dot at 3/2; at a
                    // leftMargin of 63px these offsets are 0, 31 and 94px.
                    setMargin(img_dian, leftMargin * 3 / 2, leftMargin);
                }

            } else {
                textView.setText("暂无回答，让我来回答");
                textView.setTextColor(0xff999999);
                textView.setPadding(0, 0, 0, 0);
                textView.setBackgroundColor(Color.WHITE);
            }
            /** 判断是否含有图片 */
            if (!StringUtil.isEmpty(item.getImages())) {
                helper.setGone(R.id.ll_img, true);
                ImageView imageView0 = (ImageView) helper.getView(R.id.img_0);
                ImageView imageView1 = (ImageView) helper.getView(R.id.img_1);
                ImageView imageView2 = (ImageView) helper.getView(R.id.img_2);
                if (item.getImages().size() == 1) {
                    helper.setGone(R.id.img_1, false);
                    helper.setGone(R.id.re_2, false);
                    // Same thumbnail rules as for posts, except that question images get 5dp
                    // rounded corners.
                    Glide.with(mContext).load(item.getImages().get(0)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView0);

                } else if (item.getImages().size() == 2) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, false);
                    Glide.with(mContext).load(item.getImages().get(0)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView0);
                    Glide.with(mContext).load(item.getImages().get(1)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView1);

                } else if (item.getImages().size() >= 3) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, true);
                    Glide.with(mContext).load(item.getImages().get(0)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView0);
                    Glide.with(mContext).load(item.getImages().get(1)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView1);
                    Glide.with(mContext).load(item.getImages().get(2)).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(imageView2);
                    if (item.getImages().size() > 3) {
                        helper.setGone(R.id.re2_tv, true);
                        helper.setText(R.id.re2_tv, "+" + (item.getImages().size() - 3));
                    } else {
                        helper.setGone(R.id.re2_tv, false);
                    }
                } else {
                    helper.setGone(R.id.ll_img, false);
                }
            } else {
                helper.setGone(R.id.ll_img, false);
            }
        }
        // Registered on every bind; a click reaches the adapter's item-child click listener
        // together with the view id.
        helper.addOnClickListener(R.id.item_edit);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.item_group);
        helper.addOnClickListener(R.id.toactivity_detail);
    }

    /**
     * Sets the left margin in left-to-right layouts, or the right margin otherwise, and makes the
     * view size pixels square. The view must already sit in a parent whose layout params are
     * MarginLayoutParams, or the cast fails.
     */
    public void setMargin(View view, int margin, int size) {
        if (ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_LTR) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = margin;
        } else {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = margin;
        }
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).height = size;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).width = size;
        // forceLayout marks the view dirty and requestLayout asks for a new layout pass, so the
        // new margin and size take effect.
        view.forceLayout();
        view.requestLayout();
    }
}
