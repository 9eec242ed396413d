/*
 * Binds one comment row per TieZiCommentModle, covering a circle-cropped avatar, name, text, age,
 * like state and count, plus a preview of up to two replies with an optional see-more link.
 * BaseQuickAdapter calls convert for each bound row. Rows are recycled, so each branch sets both
 * the shown and the hidden state of the views it touches. Taps on reply, like and see-more go to
 * the adapter's child-click listener.
 */
package com.brivetia.juu.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.util.StringUtil;

import java.util.ArrayList;

public class TieZiDetailAdapter extends BaseQuickAdapter<TieZiCommentModle, BaseViewHolder> {
    /**
     * Set once at construction; convert reads it only to pick the label shown when the like count
     * is zero.
     */
    private boolean isTie;

    public TieZiDetailAdapter(boolean isTie) {
        // Starts with an empty list; rows appear once data is set or added through the base
        // adapter.
        super(R.layout.item_tiezi_detail, new ArrayList<TieZiCommentModle>());
        this.isTie = isTie;
    }


    @Override
    protected void convert(BaseViewHolder helper, TieZiCommentModle item) {
        ImageView imageView = helper.getView(R.id.item_img);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(mContext).load(item.getHeadImgUrl()).apply(options).into(imageView);

        helper.setText(R.id.item_name, item.getNickName());
        helper.setText(R.id.item_comment, item.getContent());
        helper.setText(R.id.item_time, item.getLongAgo());
        //点赞是否有
        if (item.getIsGreat()==1){
            helper.setBackgroundRes(R.id.dianzan_img,R.mipmap.zan_yellow);
            helper.setTextColor(R.id.dianzan_tv,0xffffc929);
        }else {
            helper.setBackgroundRes(R.id.dianzan_img,R.mipmap.circle_support);
            helper.setTextColor(R.id.dianzan_tv,0xff999999);

        }

        //点赞数量
        if (item.getGreats()>0){
            helper.setText(R.id.dianzan_tv,""+item.getGreats());
        }else{
            if (isTie){
                helper.setText(R.id.dianzan_tv,"点赞");
            }else{
                helper.setText(R.id.dianzan_tv,"有用");
            }

        }
        //回复
        if (StringUtil.isEmpty(item.getReplyInfo())){
            helper.setGone(R.id.reply_group,false);
        }else{
            helper.setGone(R.id.reply_group,true);
            if (item.getReplyInfo().size()==1){
                helper.setGone(R.id.item_tv1,false);
                helper.setGone(R.id.check_more,false);
                boolean isFirstSelf;
                try {
                    // A null comment nickname makes equals throw, which is caught and treated as
                    // not self, so the line falls back to the "name replies to name" form.
                    isFirstSelf=item.getNickName().equals(item.getReplyInfo().get(0).getNickName());

                }catch(Exception e){
                    isFirstSelf=false;
                }
                if (isFirstSelf){//自己回复自己
                    helper.setText(R.id.item_tv0, Html.fromHtml("<b>"+item.getNickName()+"：</b>" + item.getReplyInfo().get(0).getContent()));
                }else{
                    helper.setText(R.id.item_tv0, Html.fromHtml("<b>"+item.getReplyInfo().get(0).getNickName()+"</b> 回复 <b>"+item.getReplyInfo().get(0).getReplyNickName()+"：</b>" + item.getReplyInfo().get(0).getContent()));

                }
            }else  if (item.getReplyInfo().size()>1){
                helper.setGone(R.id.item_tv1,true);
                boolean isFirstSelf;
                boolean isSecondSelf;
                try {
                    isFirstSelf=item.getNickName().equals(item.getReplyInfo().get(0).getNickName());

                }catch(Exception e){
                    isFirstSelf=false;
                }
                try {
                    isSecondSelf=item.getNickName().equals(item.getReplyInfo().get(1).getNickName());

                }catch(Exception e){
                    isSecondSelf=false;
                }
                if (isFirstSelf){//自己回复自己
                    helper.setText(R.id.item_tv0, Html.fromHtml("<b>"+item.getNickName()+"：</b>" + item.getReplyInfo().get(0).getContent()));
                }else{
                    helper.setText(R.id.item_tv0, Html.fromHtml("<b>"+item.getReplyInfo().get(0).getNickName()+"</b> 回复 <b>"+item.getReplyInfo().get(0).getReplyNickName()+"：</b>" + item.getReplyInfo().get(0).getContent()));

                }
                if (isSecondSelf){//自己回复自己
                    helper.setText(R.id.item_tv1, Html.fromHtml("<b>"+item.getNickName()+"：</b>" + item.getReplyInfo().get(1).getContent()));
                }else{
                    helper.setText(R.id.item_tv1, Html.fromHtml("<b>"+item.getReplyInfo().get(1).getNickName()+"</b> 回复 <b>"+item.getReplyInfo().get(1).getReplyNickName()+"：</b>" + item.getReplyInfo().get(1).getContent()));

                }
                // The see-more count prefers the list size when the list already holds more than
                // two; otherwise getReplyNum decides, e.g. two replies in the list with
                // getReplyNum() of 5 still shows the link with 5.
                if (item.getReplyInfo().size()>2){
                    helper.setGone(R.id.check_more,true);
                    helper.setText(R.id.check_more_tv,"查看"+item.getReplyInfo().size()+"条回复");
                }else{
                    if (item.getReplyNum()>2){
                        helper.setGone(R.id.check_more,true);
                        helper.setText(R.id.check_more_tv,"查看"+item.getReplyNum()+"条回复");
                    }else{
                        helper.setGone(R.id.check_more,false);
                    }

                }
            }
        }


        // Registered on every bind so taps on these children reach the adapter's item-child click
        // listener along with the row position.
        helper.addOnClickListener(R.id.item_huifu);
        helper.addOnClickListener(R.id.item_dianzan);
        helper.addOnClickListener(R.id.check_more);
    }
}
