/*
 * Binds search results: entries with a real name show an avatar chosen by sex and "name（mobile）",
 * and all others hide the avatar and show the address name.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.util.StringUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchModle, BaseViewHolder> {
    public static String Tag = "SearchAdapter==";

    public SearchAdapter(List<SearchModle> data) {
        super(R.layout.search_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchModle item) {
        if (!StringUtil.isEmpty(item.getRealName())) {
            helper.setGone(R.id.item_img, true);
            // Sex 1 picks the man icon, and any other value the woman icon.
            if (item.getSex() == 1) {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_man);
            } else {
                helper.setBackgroundRes(R.id.item_img, R.mipmap.house_zhineng_woman);
            }
            helper.setText(R.id.item_tv, item.getRealName() + "（" + item.getMobile() + "）");
        } else {
            helper.setGone(R.id.item_img, false);
            helper.setText(R.id.item_tv, item.getStandardAddrName());
        }


    }
}
