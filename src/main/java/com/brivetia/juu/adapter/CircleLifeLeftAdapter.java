/*
 * Binds the category names of the life-circle list. The row at selectEd gets a highlighted
 * background, white text and a width of 77 dp. Every other row is transparent with dark text and a
 * width of 64 dp. Both widths share a height of 29 dp.
 */
package com.brivetia.juu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleLifeLeftModle;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

/**
 * 使用生活圈,类别列表数据
 */
public class CircleLifeLeftAdapter extends BaseQuickAdapter<CircleLifeLeftModle, BaseViewHolder> {
    /**
     * Adapter position of the highlighted category. It defaults to 0, and the setter does not
     * refresh any rows.
     */
    private int selectEd;

    public int getSelectEd() {
        return selectEd;
    }

    public void setSelectEd(int selectEd) {
        this.selectEd = selectEd;
    }

    public CircleLifeLeftAdapter(List<CircleLifeLeftModle> data) {
        super(R.layout.fragment_circle_life_item0, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleLifeLeftModle item) {
        TextView tv = (TextView) helper.getView(R.id.item_tv);
        tv.setText(item.getTypeName());
        // Both branches set the background, text color and size, so a recycled row never keeps the
        // other state.
        if (helper.getAdapterPosition() == selectEd) {
            tv.setBackgroundResource(R.drawable.cirecle_life_item);
            tv.setTextColor(0xFFFFFFFF);
            ViewUtil.updateLayoutParams(tv,ViewUtil.dpToPx(mContext,77),ViewUtil.dpToPx(mContext,29));
        } else {
            tv.setBackgroundColor(0x00FFFFFF);
            ViewUtil.updateLayoutParams(tv,ViewUtil.dpToPx(mContext,64),ViewUtil.dpToPx(mContext,29));
            tv.setTextColor(0xFF333333);
        }
    }
}
