/*
 * Binds CircleMyModle posts into item_circle_my00 rows of a BaseQuickAdapter list that starts from
 * an empty ArrayList and is filled through the adapter's data methods. For each row, convert first
 * toggles the top and bottom spacer views by position. It then uses the audit status to choose the
 * title text and whether the reply and like controls appear, lays out the post's pictures, and
 * registers child click ids that the hosting screen handles through the adapter's child-click
 * listener.
 */
package com.brivetia.juu.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;

public class CircleMyAdapter00 extends BaseQuickAdapter<CircleMyModle, BaseViewHolder> {
    public CircleMyAdapter00() {
        super(R.layout.item_circle_my00, new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, CircleMyModle item) {
        // In this library setGone(id, true) shows a view and false hides it, and both branches are
        // set because rows are reused. With 5 items, position 0 shows head_view and position 4
        // shows bottom_view, and a single item shows both.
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
        if (item.getAuditStatus() == 0){ //0-发布中  1-已发布  2-未通过
            // Status 0 hides the state line and writes the content, not the title, after a yellow
            // HTML marker. The reply and like controls stay hidden until the post is published.
            helper.setGone(R.id.item_state, false);
            helper.setText(R.id.item_title, Html.fromHtml("<font color='#ffc929'>[发布中]</font>"+"<font color='#72cB28'>"+item.getContent()+ "</font>"));

            helper.setGone(R.id.item_huifu, false);
            helper.setGone(R.id.item_dianzan, false);
        } else if(item.getAuditStatus() == 1) {
            helper.setGone(R.id.item_state, false);
            helper.setText(R.id.item_title, item.getTitle());

            // Published posts show the reply and like controls, and a count above zero replaces
            // the word label, e.g. 3 comments shows "3" while 0 shows the reply placeholder.
            helper.setGone(R.id.item_huifu, true);
            helper.setGone(R.id.item_dianzan, true);
            //回复
            if (item.getCommentNum() > 0){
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
                // isGreat 0 gives grey text and the plain support icon; any other value gives
                // yellow text and the yellow icon, so a reused row never keeps the previous post's
                // like state.
                helper.setTextColor(R.id.dianzan_tv, 0xff999999);
                helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.circle_support);
            } else {
                helper.setTextColor(R.id.dianzan_tv, 0xffffc928);
                helper.setBackgroundRes(R.id.dianzan_img, R.mipmap.zan_yellow);
            }
        } else if (item.getAuditStatus() == 2){
            // Rejected posts show the state line with the audit remark after a red marker, while
            // the title line keeps the plain title and the reply and like controls are hidden.
            helper.setGone(R.id.item_state, true);
            helper.setText(R.id.item_state, Html.fromHtml("<font color='#f6635c'>[未通过]</font>"+"<font color='#72cB28'>"+item.getAuditRemark()+ "</font>"));
            helper.setText(R.id.item_title, item.getTitle());

            helper.setGone(R.id.item_huifu, false);
            helper.setGone(R.id.item_dianzan, false);
        }

        // The layout depends on the image count. One image fills item_bigimg and hides ll_img. Two
        // fill img_0 and img_1 and hide re_2. Three or more fill all three slots, and re2_tv
        // counts the rest, e.g. 5 images shows "+2" while exactly 3 hides it.
        if (!StringUtil.isEmpty(item.getImages())){
            ImageView item_bigimg = helper.getView(R.id.item_bigimg);
            ImageView img_0 = helper.getView(R.id.img_0);
            ImageView img_1 = helper.getView(R.id.img_1);
            ImageView img_2 = helper.getView(R.id.img_2);
            TextView re2_tv = helper.getView(R.id.re2_tv);
            RelativeLayout re_2 = helper.getView(R.id.re_2);
            if (item.getImages().size() == 1){
                helper.setGone(R.id.item_bigimg, true);
                helper.setGone(R.id.ll_img, false);
                Glide.with(mContext).load(item.getImages().get(0)).into(item_bigimg);
            } else if (item.getImages().size() == 2){
                helper.setGone(R.id.item_bigimg, false);
                helper.setGone(R.id.ll_img, true);
                helper.setGone(R.id.re_2, false);
                Glide.with(mContext).load(item.getImages().get(0)).into(img_0);
                Glide.with(mContext).load(item.getImages().get(1)).into(img_1);

            } else{
                helper.setGone(R.id.item_bigimg, false);
                helper.setGone(R.id.ll_img, true);
                helper.setGone(R.id.re_2, true);
                Glide.with(mContext).load(item.getImages().get(0)).into(img_0);
                Glide.with(mContext).load(item.getImages().get(1)).into(img_1);
                Glide.with(mContext).load(item.getImages().get(2)).into(img_2);
                if (item.getImages().size() > 3){
                    helper.setGone(R.id.re2_tv, true);
                    helper.setText(R.id.re2_tv,"+"+ (item.getImages().size() - 3));
                } else {
                    helper.setGone(R.id.re2_tv, false);
                }
            }
        } else{
            // With no images both picture areas are hidden, so a reused row does not show an
            // earlier post's pictures.
            helper.setGone(R.id.ll_img, false);
            helper.setGone(R.id.item_bigimg, false);
        }
        //发布时间
        helper.setText(R.id.item_time, item.getLongAgo());

        helper.setText(R.id.cr_name, item.getCname());

        // These ids are reported to the adapter's child click listener, where the hosting screen
        // decides what each one does.
        helper.addOnClickListener(R.id.toactivity_detail);
        helper.addOnClickListener(R.id.ll_writ);
        helper.addOnClickListener(R.id.item_dianzan);
        helper.addOnClickListener(R.id.item_group);

    }
}
