/*
 * Binds a single reply row from TieZiCommentModle.Bean with the same avatar, name, text, age and
 * like display as the main comment rows, but with no nested reply preview and no see-more link.
 * Here too, isTie only picks the label shown when the like count is zero.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;

import java.util.ArrayList;

public class TieZiMoreCommentAdapter extends BaseQuickAdapter<TieZiCommentModle.Bean, BaseViewHolder> {
    private boolean isTie;

    public TieZiMoreCommentAdapter(boolean isTie) {
        // Uses its own row layout and starts with an empty list that is filled later through the
        // base adapter.
        super(R.layout.item_tiezi_commentdetail, new ArrayList<TieZiCommentModle.Bean>());
        this.isTie = isTie;
    }


    @Override
    protected void convert(BaseViewHolder helper, TieZiCommentModle.Bean item) {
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
        // Only the reply and like children forward taps to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.item_huifu);
        helper.addOnClickListener(R.id.item_dianzan);
    }
}
