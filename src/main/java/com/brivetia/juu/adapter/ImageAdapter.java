/*
 * Loads each string, a URL or path Glide accepts, into the row's root view, which must be an
 * ImageView for the cast to succeed. The stored select index is kept for callers and does not
 * affect binding.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int type = 0;

    public int getSelectEd() {
        return type;
    }

    public void setSelectEd(int selectEd) {
        type = selectEd;
    }

    public ImageAdapter(List<String> data) {
        super(R.layout.fragment_circle_life_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = (ImageView) helper.itemView;
			Glide.with(mContext).load(item).into(imageView);
    }
}
