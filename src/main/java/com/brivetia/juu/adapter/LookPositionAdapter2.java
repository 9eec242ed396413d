/*
 * Shows the second-level location options as DictAddress.AreaBean rows. Type 0 shows the estate
 * name, type 1 the station name and any other type a blank text. The row at selectPostion is drawn
 * blue and every other row grey.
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

public class LookPositionAdapter2 extends BaseQuickAdapter<DictAddress.AreaBean, BaseViewHolder> {

    /**
     * Defaults to -1, which shows blank text until setType picks 0 or 1.
     */
    private int type = -1;
    /**
     * -1 highlights nothing. It is compared with each row's adapter position on bind, so rows must
     * be rebound after it changes.
     */
    private int selectPostion = -1;

    public LookPositionAdapter2() {
        super(R.layout.item_look_textview, new ArrayList<DictAddress.AreaBean>());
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
    protected void convert( BaseViewHolder helper,  DictAddress.AreaBean item) {

        if (helper.getAdapterPosition() == selectPostion){
            helper.setTextColor(R.id.item_tv,0xFF0EA4FF);
        }else{
            helper.setTextColor(R.id.item_tv,0xFF666666);
        }

        if (type == 0){
            helper.setText(R.id.item_tv,item.getEstateName());
        }else if (type == 1){
            helper.setText(R.id.item_tv,item.getStationName());
        }else {
            // Empty text still has to be set, so a reused row does not keep an old name.
            helper.setText(R.id.item_tv,"");
        }

    }
}
