/*
 * Binds each circle's logo, name and brief into the right-hand life-circle list. Every row except
 * the first also shows head_view.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;

import java.util.List;

/**
 * 生活圈右侧图片
 */
public class CircleLifeRightAdapter extends BaseQuickAdapter<CircleAddTopModle, BaseViewHolder> {

    public CircleLifeRightAdapter(List<CircleAddTopModle> data) {
        super(R.layout.fragment_circle_life_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleAddTopModle item) {
        // Position 0 hides head_view and all later rows show it, so the first entry starts without
        // it.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.head_view, false);
        } else {
            helper.setGone(R.id.head_view, true);
        }
        ImageView item_view = (ImageView) helper.getView(R.id.item_view);
        Glide.with(mContext).load(item.getLogo())
                .into(item_view);
        helper.setText(R.id.item_name, item.getCname());
        helper.setText(R.id.item_bref, item.getBrief());
    }
}
