/*
 * Shows one column of location filter options, and the field type decides which name each
 * DictAddress shows. Type 0 shows the town name, type 1 the subway name and any other value a
 * distance in km. The row whose adapter position equals selectPostion is drawn blue.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.DictAddress;

import java.util.ArrayList;

/**
 * 项目名称:JuU
 * 类描述:租房
 */

public class LookPositionAdapter1 extends BaseQuickAdapter<DictAddress, BaseViewHolder> {

    /**
     * Starts at -1, which falls through to the distance branch until setType is called.
     */
    private int type = -1;
    /**
     * -1 matches no position, so no row is highlighted. Changing it only shows after rows are
     * rebound.
     */
    private int selectPostion = -1;

    public LookPositionAdapter1() {
        super(R.layout.item_look_textview, new ArrayList<DictAddress>());
    }


    public int getSelectPostion() {
        return selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }


    @Override
    protected void convert( BaseViewHolder helper,  DictAddress item) {

        // Both colors are set so a reused row loses an old highlight.
        if (helper.getAdapterPosition() == selectPostion){
            helper.setTextColor(R.id.item_tv,0xFF0EA4FF);
        }else{
            helper.setTextColor(R.id.item_tv,0xFF666666);
        }

        if (type == 0){
            helper.setText(R.id.item_tv,item.getTownName());
        }else if (type == 1){
            helper.setText(R.id.item_tv,item.getSubwayName());
        }else {
            // A num of 3 shows "3km".
            helper.setText(R.id.item_tv,item.getNum()+"km");
        }

    }
}
