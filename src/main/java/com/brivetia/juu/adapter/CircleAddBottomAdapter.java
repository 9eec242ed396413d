/*
 * Binds each circle feed entry into a row and picks one of two layouts by the entry's type. "NOTE"
 * entries show a post with comment and like counters and a one-, two- or three-plus image grid.
 * Any other type shows a question with an answer preview, a stack of answerer avatars and a
 * rounded image strip. BaseQuickAdapter calls convert once per bound row, and convert turns on the
 * views its branch needs and hides the other branch's views, because a recycled row may last have
 * held the other type. The helper setMargin sizes and offsets the avatar views that convert
 * creates.
 */
package com.brivetia.juu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 朋友圈底部数据adapter
 */
public class CircleAddBottomAdapter extends BaseQuickAdapter<CircleAddBottomModle, BaseViewHolder> {
    /**
     * Runs of spaces put in front of the post title (tieMargin) and the question title
     * (wenMargin), so the text starts indented inside its view.
     */
    String tieMargin = "         ";
    String wenMargin = "   ";
    String daMargin = "   ";
    /**
     * Pixel sizes that convert computes from dp on every bind. leftMargin (21 dp) is both the
     * avatar's side length and, when halved, the step between stacked avatars.
     */
    int leftMargin;
    int margin12;
    int margin19;
    int padding2;

    public CircleAddBottomAdapter(List<CircleAddBottomModle> data) {
        super(R.layout.fragment_circle_add_itembottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleAddBottomModle item) {
        leftMargin = ViewUtil.dpToPx(mContext, 21);
        margin12 = ViewUtil.dpToPx(mContext, 12);
        margin19 = ViewUtil.dpToPx(mContext, 19);
        padding2 = ViewUtil.dpToPx(mContext, 2);
        helper.setText(R.id.cr_name, item.getCname());
        ImageView content = (ImageView) helper.getView(R.id.add_img);
        Glide.with(mContext)
                .load(item.getHeadImgUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 17))))
                .into(content);
        helper.setText(R.id.item_name, item.getNickName());
        // The edit control is shown only when a user is logged in and that user's id equals the
        // entry's user id. The login check runs first, so the id comparison only happens for a
        // logged-in session.
        if (MainApplication.getInstance().isLogining() && MainApplication.getInstance().getUserModle().getUserId().equals(item.getUserId())) {
            helper.setGone(R.id.item_edit, true);
        } else {
            helper.setGone(R.id.item_edit, false);
        }
        // The emptiness guard comes before equals. Any other type, including an empty one, falls
        // through to the question layout.
        if (!StringUtil.isEmpty(item.getType()) && item.getType().equals("NOTE")) {
            // Post layout: shows the post, comment and like views and hides the question text,
            // answer and avatar views.
            helper.setText(R.id.item_time, item.getLongAgo() + "发布");
            helper.setGone(R.id.ll_tie, true);//帖子
            helper.setGone(R.id.ll_cal, true);
            helper.setGone(R.id.ll_zan, true);
            helper.setGone(R.id.ll_writ, false);//文字的控件
            helper.setGone(R.id.ll_wen, false);//文字的控件
            helper.setGone(R.id.ll_da, false);
            helper.setGone(R.id.ll_img_group, false);
            helper.setText(R.id.tie_content, tieMargin + item.getTitle());
            // A zero count shows the label text instead of the number. The like count below
            // follows the same rule.
            if (item.getCommentNum() > 0) {
                helper.setText(R.id.ll_cal_tv, item.getCommentNum() + "");
            } else {
                helper.setText(R.id.ll_cal_tv, "评论");
            }
            if (item.getGreats() > 0) {
                helper.setText(R.id.ll_zan_tv, item.getGreats() + "");
            } else {
                helper.setText(R.id.ll_zan_tv, "点赞");
            }
            // Only an isGreat value of 1 counts as liked and gets yellow text and the yellow icon.
            // Any other value is drawn grey with the plain icon.
            if (item.getIsGreat() == 1) {
                helper.setTextColor(R.id.ll_zan_tv, 0xFFFFC929);
                helper.setBackgroundRes(R.id.ll_zan_img, R.mipmap.zan_yellow);
            } else {
                helper.setTextColor(R.id.ll_zan_tv, 0xFF999999);
                helper.setBackgroundRes(R.id.ll_zan_img, R.mipmap.circle_support);
            }
            // With no images both the grid and the big image are hidden. One image uses the single
            // big view, two use the grid with its third cell re_2 hidden, and three or more fill
            // all three cells.
            if (!StringUtil.isEmpty(item.getImages())) {
                // img_1 is shown again first because the question layout hides it for single-image
                // entries, and a recycled row could still carry that state.
                helper.setGone(R.id.img_1, true);
                if (item.getImages().size() == 1) {
                    helper.setGone(R.id.ll_img, false);
                    helper.setGone(R.id.item_bigimg, true);
                    ImageView img0 = (ImageView) helper.getView(R.id.item_bigimg);
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .into(img0);
                } else if (item.getImages().size() == 2) {
                    helper.setGone(R.id.ll_img, true);
                    helper.setGone(R.id.item_bigimg, false);
                    helper.setGone(R.id.re_2, false);
                    ImageView img0 = (ImageView) helper.getView(R.id.img_0);
                    ImageView img1 = (ImageView) helper.getView(R.id.img_1);
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .into(img0);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .into(img1);
                } else {
                    helper.setGone(R.id.ll_img, true);
                    helper.setGone(R.id.item_bigimg, false);
                    helper.setGone(R.id.re_2, true);
                    ImageView img0 = (ImageView) helper.getView(R.id.img_0);
                    ImageView img1 = (ImageView) helper.getView(R.id.img_1);
                    ImageView img2 = (ImageView) helper.getView(R.id.img_2);
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .into(img0);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .into(img1);
                    Glide.with(mContext)
                            .load(item.getImages().get(2))
                            .into(img2);
                    // Beyond three images an overflow label counts the rest, e.g. five images show
                    // "+2" on the third cell.
                    if (item.getImages().size() == 3) {
                        helper.setGone(R.id.re2_tv, false);
                    } else {
                        helper.setGone(R.id.re2_tv, true);
                        helper.setText(R.id.re2_tv, "+" + (item.getImages().size() - 3));
                    }
                }
            } else {
                helper.setGone(R.id.ll_img, false);
                helper.setGone(R.id.item_bigimg, false);
            }
        } else {
            // Question layout: hides the post views and shows the question title and the answer
            // area.
            helper.setText(R.id.item_time, item.getLongAgo() + "提问");
            helper.setGone(R.id.ll_tie, false);//帖子
            helper.setGone(R.id.ll_cal, false);
            helper.setGone(R.id.ll_zan, false);
            helper.setGone(R.id.ll_writ, true);//文字的控件
            helper.setGone(R.id.ll_wen, true);//文字的控件
            helper.setText(R.id.ll_wen_tv, wenMargin + item.getTitle());
            helper.setGone(R.id.ll_da, true);
            // The avatar group starts hidden and is turned on only when an answer with content
            // exists.
            helper.setGone(R.id.ll_img_group, false);
            TextView ll_da_tv = (TextView) helper.getView(R.id.ll_da_tv);
            // With no answer or empty answer content, a grey prompt is shown with no padding on a
            // white background. Otherwise the answer text gets dark text, a 12/12/19/12 dp padding
            // and the bubble background.
            if (StringUtil.isEmpty(item.getAnswer()) || StringUtil.isEmpty(item.getAnswer().getContent())) {
                ll_da_tv.setText("暂无回答，让我来回答");
                ll_da_tv.setTextColor(0xFF999999);
                ll_da_tv.setPadding(0, 0, 0, 0);
                ll_da_tv.setBackgroundColor(0xFFFFFFFF);
            } else {
                ll_da_tv.setText(item.getAnswer().getContent());
                helper.setGone(R.id.ll_img_group, true);
                helper.setText(R.id.re_number, item.getAnswer().getNickName() + "等" + item.getAnswer().getPersonNum() + "人进行了回答");
                ll_da_tv.setTextColor(0xFF333333);
                ll_da_tv.setPadding(margin12, margin12, margin19, margin12);
                ll_da_tv.setBackgroundResource(R.drawable.cirecle_eight);
                RelativeLayout re_imgs = helper.getView(R.id.re_imgs);
                // Avatars are rebuilt on every bind, so any views left from the row's last use are
                // cleared first. Without this the avatars would pile up.
                re_imgs.removeAllViews();
                // Dot image that is added last, so it sits after the avatars in the stack.
                RoundedImageView re_img = new RoundedImageView(mContext);
                re_img.setBackgroundResource(R.mipmap.circle_yellowdian);

                re_img.setOval(true);
                RoundedImageView img0 = new RoundedImageView(mContext);
                img0.setOval(true);
                img0.setScaleType(ImageView.ScaleType.FIT_XY);
                img0.setPadding(padding2, padding2, padding2, padding2);

                // The answer's head image list must hold at least one URL here, because element 0
                // is read unconditionally.
                Glide.with(mContext)
                        .load(item.getAnswer().getHeadImgUrls().get(0)).into(img0);
                // One URL puts img0 at offset 0 and the dot at leftMargin/2. Otherwise two avatars
                // sit at 0 and leftMargin/2 and the dot sits at 3·leftMargin/2. With leftMargin 42
                // px that gives 0, 21 and 63 px. Only the first two URLs are ever used.
                if (item.getAnswer().getHeadImgUrls().size() == 1) {
                    re_imgs.addView(img0);
                    re_imgs.addView(re_img);
                    // setMargin runs after addView because a view only has layout params once its
                    // parent has given it some. Called earlier, it would find none to cast.
                    setMargin(img0, 0, leftMargin);
                    setMargin(re_img, leftMargin / 2, leftMargin);
                } else {
                    RoundedImageView img1 = new RoundedImageView(mContext);
                    img1.setOval(true);
                    img1.setScaleType(ImageView.ScaleType.FIT_XY);
                    img1.setPadding(padding2, padding2, padding2, padding2);
                    Glide.with(mContext)
                            .load(item.getAnswer().getHeadImgUrls().get(1)).into(img1);
                    re_imgs.addView(img0);
                    re_imgs.addView(img1);
                    re_imgs.addView(re_img);
                    setMargin(img0, 0, leftMargin);
                    setMargin(img1, leftMargin / 2, leftMargin);
                    setMargin(re_img, leftMargin * 3 / 2, leftMargin);
                }
            }
            // Question images use 5 dp rounded corners. One image hides img_1 and re_2, two hide
            // only re_2, and three or more show all three plus the "+N" overflow label.
            if (!StringUtil.isEmpty(item.getImages())) {
                helper.setGone(R.id.ll_img, true);
                ImageView img0 = (ImageView) helper.getView(R.id.img_0);
                ImageView img1 = (ImageView) helper.getView(R.id.img_1);
                ImageView img2 = (ImageView) helper.getView(R.id.img_2);
                if (item.getImages().size() == 1) {
                    helper.setGone(R.id.img_1, false);
                    helper.setGone(R.id.re_2, false);//使用gone,不占据布局空间
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img0);
                } else if (item.getImages().size() == 2) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, false);//使用gone,不占据布局空间
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img0);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img1);
                } else if (item.getImages().size() >= 3) {
                    helper.setGone(R.id.img_1, true);
                    helper.setGone(R.id.re_2, true);//使用gone,不占据布局空间
                    Glide.with(mContext)
                            .load(item.getImages().get(0))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img0);
                    Glide.with(mContext)
                            .load(item.getImages().get(1))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img1);
                    Glide.with(mContext)
                            .load(item.getImages().get(2))
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(img2);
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
        // Child clicks are reported through the adapter's item-child click listener, so the
        // hosting screen tells the edit, like, detail and group taps apart by view id.
        helper.addOnClickListener(R.id.item_edit);
        helper.addOnClickListener(R.id.ll_zan);
        helper.addOnClickListener(R.id.toactivity_detail);
        helper.addOnClickListener(R.id.item_group);

    }

    /**
     * Makes the view a square of widthAndHeight px and offsets it from the start edge. The offset
     * goes to leftMargin in left-to-right direction (value 0) and to rightMargin otherwise. The
     * view's layout params must be MarginLayoutParams, so the view has to be attached to a parent
     * first.
     */
    public void setMargin(View view, int leftMergin, int widthAndHeight) {
        if (ViewCompat.getLayoutDirection(view) == 0)
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = leftMergin;
        else ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = leftMergin;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).height = widthAndHeight;
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).width = widthAndHeight;
        // Marks the view for a new measure and asks for a layout pass, so the changed params take
        // effect.
        view.forceLayout();
        view.requestLayout();
    }
}
