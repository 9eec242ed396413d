/*
 * Binds each hot-circle post into a row. The row shows the author avatar, name and time, the
 * circle name wrapped as "#name#", the text, an image layout chosen by image count, and the reply
 * and like counters. Only the last row in the data shows the bottom view. Taps on the like area
 * and the group area are passed to the hosting screen through the adapter's child click listener.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.util.StringUtil;

import java.util.List;

public class CircleHotAdapter extends BaseQuickAdapter<FeelingModle, BaseViewHolder> {

    public CircleHotAdapter(List<FeelingModle> data) {
        super(R.layout.item_hot_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeelingModle item) {
        // The bound row's adapter position is compared with the last index of the data list, so
        // the bottom view appears only under the final entry, e.g. on row 9 of 10.
        if (helper.getAdapterPosition() == (getData().size() - 1)) {
            helper.setGone(R.id.bottom_view, true);//是否是最后一条数据，显示分割线
        } else {
            helper.setGone(R.id.bottom_view, false);
        }
        ImageView image = (ImageView) helper.getView(R.id.add_img);
        Glide.with(mContext).load(item.getHeadImgUrl()).into(image);//头像
        helper.setText(R.id.item_name, item.getNickName());
        helper.setText(R.id.item_time, item.getLongAgo());

        // The circle name is wrapped in "#" marks, e.g. "#Travel#".
        helper.setText(R.id.item_title, "#" + item.getCname() + "#");
        helper.setText(R.id.item_comment, item.getContent());

        // A null or empty image list hides both image layouts. One image uses the single big view,
        // two use the grid with re_2 hidden, and three or more fill all three cells.
        if (StringUtil.isEmpty(item.getImages())) {
            helper.setGone(R.id.ll_img, false);
            helper.setGone(R.id.item_bigimg, false);
        } else {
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
                // Exactly three images hide the overflow label. More show the rest as a count,
                // e.g. seven images give "+4".
                if (item.getImages().size() == 3) {
                    helper.setGone(R.id.re2_tv, false);
                } else {
                    helper.setGone(R.id.re2_tv, true);
                    helper.setText(R.id.re2_tv, "+" + (item.getImages().size() - 3));
                }
            }
        }
        // Zero counts show the words "回复" and "点赞" instead of a number.
        if (item.getCommentNum() > 0) {
            helper.setText(R.id.item_huifu_tv, item.getCommentNum() + "");
        } else {
            helper.setText(R.id.item_huifu_tv, "回复");
        }
        if (item.getGreats() > 0) {
            helper.setText(R.id.dianzan_tv, item.getGreats() + "");
        } else {
            helper.setText(R.id.dianzan_tv, "点赞");
        }
        // Only an isGreat value of 0 counts as not liked. Any other value draws the yellow text
        // and icon.
        if (item.getIsGreat() == 0) {
            helper.setTextColor(R.id.dianzan_tv, 0xFF999999);
            helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.circle_support);
        } else {
            helper.setTextColor(R.id.dianzan_tv, 0xFFFFC928);
            helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.zan_yellow);
        }


        helper.addOnClickListener(R.id.item_dianzan);
        helper.addOnClickListener(R.id.item_group);

    }
}
