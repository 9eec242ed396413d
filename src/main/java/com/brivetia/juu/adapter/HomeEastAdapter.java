/*
 * Lists estates by name from a list that starts empty and is filled later. The location flag
 * decides whether each row's distance is written to east_tv1; changing it through setLocation
 * affects only rows bound afterwards, not rows already on screen.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.EstateBean;

import java.util.ArrayList;

public class HomeEastAdapter extends BaseQuickAdapter<EstateBean, BaseViewHolder> {
    private boolean location;

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public HomeEastAdapter(boolean location){
        super(R.layout.item_home_east,new ArrayList<>());
        this.location = location;
    }

    @Override
    protected void convert(BaseViewHolder helper, EstateBean item) {
        helper.setText(R.id.east_tv0,item.getEstateName());
        if (location)
        helper.setText(R.id.east_tv1,item.getDistance());
    }




}
