/*
 * Binds each circle summary into a top-strip row: the logo with 17 dp rounded corners, the circle
 * name, and a "N条更新" badge that is shown only while the new-note count is positive.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

public class CircleAddTopAdapter extends BaseQuickAdapter<CircleAddTopModle, BaseViewHolder> {

    public CircleAddTopAdapter(List<CircleAddTopModle> data) {
        super(R.layout.fragment_circle_add_itemtop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleAddTopModle item) {
        ImageView content = (ImageView) helper.getView(R.id.item_img);
        Glide.with(mContext)
                .load(item.getLogo()).apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 17))))
                .into(content);
        // A count of zero or less hides the badge, so a recycled row never keeps an older count.
        if (item.getNewNoteCount() > 0) {
            helper.setGone(R.id.item_tv,true);
            helper.setText(R.id.item_tv, item.getNewNoteCount() + "条更新");
        } else {
            helper.setGone(R.id.item_tv,false);
        }
        helper.setText(R.id.item_title, item.getCname());
    }
}
