/*
 * Binds search-result rows that show an estate name and a count suffixed with 套, and the
 * adapter-wide type flag picks the row variant. Call setType and then refresh the list, because
 * rows that are already bound keep their old variant.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.LookSearchModle;

import java.util.ArrayList;

public class LookSearchAdapter extends BaseQuickAdapter<LookSearchModle, BaseViewHolder> {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LookSearchAdapter() {
        super(R.layout.item_looksearch, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, LookSearchModle item) {
        // Type 0 shows the image and hides the count; any other value does the reverse.
        if (type == 0) {
            helper.setGone(R.id.item_img, true);
            helper.setGone(R.id.item_num, false);
        } else {
            helper.setGone(R.id.item_img, false);
            helper.setGone(R.id.item_num, true);
        }
        helper.setText(R.id.item_tv, item.getEstateName());
        helper.setText(R.id.item_num, item.getNum() + "套");
    }
}
