/*
 * Shows screening options whose selected look comes from each DictBean's own isSelected flag.
 * Several options can be highlighted at once, unlike the single-position adapters.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.DictBean;

import java.util.ArrayList;

/**
 * 项目名称:JuU
 * 类描述:租房
 */

public class LookScreenAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {

    public LookScreenAdapter(){
        super(R.layout.item_look_screentv,new ArrayList<DictBean>());

    }


    @Override
    protected void convert( BaseViewHolder helper,  DictBean item) {
        // Selected items get white text on the blue background and others grey text on the grey
        // background. Both are set so reused rows are restyled.
        if (item.isSelected()){
            helper.setTextColor(R.id.item_tv,0xFFFFFFFF);
            helper.setBackgroundRes(R.id.item_tv,R.drawable.look_bg_blue);
        }else {
            helper.setTextColor(R.id.item_tv,0xFF999999);
            helper.setBackgroundRes(R.id.item_tv,R.drawable.one_bg_hui);
        }
        helper.setText(R.id.item_tv,item.getName());

    }
}
