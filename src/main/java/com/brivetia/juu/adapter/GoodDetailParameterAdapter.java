/*
 * Shows product parameters as key/value rows using only the tv_group section of the shared
 * item_goods_detial layout: the key goes in tv_group_tv0 and the value in tv_group_tv1. The list
 * starts empty and is filled later through the adapter's data methods.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;

import java.util.ArrayList;

public class GoodDetailParameterAdapter  extends BaseQuickAdapter<GoodsDetailModle.NormJsonBean, BaseViewHolder> {
    public GoodDetailParameterAdapter(){
        super(R.layout.item_goods_detial,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModle.NormJsonBean item) {
        helper.setGone(R.id.lin_0,false);
        helper.setGone(R.id.tv_group,true);
        helper.setGone(R.id.img_img,false);
        helper.setText(R.id.tv_group_tv0,item.getKey());
        helper.setText(R.id.tv_group_tv1,item.getValue());
    }





}
