/*
 * Lists price options by dictionary name. Only the row whose adapter position equals selectPostion
 * is drawn blue.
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

public class LookPriceAdapter2 extends BaseQuickAdapter<DictBean, BaseViewHolder> {
    /**
     * -1 means no price is selected. It takes effect only when rows are bound again.
     */
    private int selectPostion = -1;
    public LookPriceAdapter2() {
        super(R.layout.item_look_pricetv,new ArrayList<DictBean>());

    }


    public int getSelectPostion() {
        return selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    @Override
    protected void convert( BaseViewHolder helper,  DictBean item) {
        // Each branch sets a color, so a reused row never keeps an old highlight.
        if (helper.getAdapterPosition() == selectPostion){
            helper.setTextColor(R.id.item_tv,0xFF0EA4FF);
        }else{
            helper.setTextColor(R.id.item_tv,0xFF666666);
        }
        helper.setText(R.id.item_tv,item.getName());

    }
}
