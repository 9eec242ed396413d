/*
 * Shows one detail image per row from a URL list that starts empty and is filled later through the
 * adapter's data methods. The row uses the item_goods_detial layout shared with
 * GoodDetailMoreAdapter and GoodDetailParameterAdapter and shows only its img_img section, hiding
 * lin_0 and tv_group.
 */
package com.brivetia.juu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;

import java.util.ArrayList;

public class GoodDetailImgAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
private int recyclerWidth;
    public GoodDetailImgAdapter(int recyclerWidth){

        super(R.layout.item_goods_detial,new ArrayList<>());
        this.recyclerWidth = recyclerWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setGone(R.id.lin_0,false);
        helper.setGone(R.id.tv_group,false);
        helper.setGone(R.id.img_img,true);
        ImageView img = helper.getView(R.id.img_img);
        Glide.with(mContext).load(item).into(img);
    }





}
