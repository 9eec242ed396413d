/*
 * Renders selectable text chips. A chip uses white text on submit_info0 only when its item is
 * selected and needShow is true, and grey text on submit_info1 otherwise. Setting needShow to
 * false shows every chip unselected without touching the items' own flags, and the adapter must be
 * refreshed for that to appear.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.InfoFav;

import java.util.List;

public class InfoTextAdapter extends BaseQuickAdapter<InfoFav, BaseViewHolder> {
	private boolean needShow = true;

	public boolean isNeedShow() {
		return needShow;
	}

	public void setNeedShow(boolean needShow) {
		this.needShow = needShow;
	}

	public InfoTextAdapter(List<InfoFav> data) {
		super(R.layout.item_submitinfo, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, InfoFav item) {
		helper.setText(R.id.item_tv, item.getName());
		if (item.isSelectEd() && needShow) {
			helper.setTextColor(R.id.item_tv, 0xffffffff);
			helper.setBackgroundRes(R.id.item_tv, R.drawable.submit_info0);
		} else {
			helper.setTextColor(R.id.item_tv, 0xff666666);
			helper.setBackgroundRes(R.id.item_tv, R.drawable.submit_info1);
		}

	}

}
