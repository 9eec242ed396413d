/*
 * Shows one facility of a housing listing per row: each DictBean's value code selects an icon and
 * a label. The codes "24" through "34" each map to one facility, such as smart lock, air
 * conditioner, wardrobe, washing machine or private bathroom. The icon is applied as the view's
 * background rather than as an image source, so the layout's image view needs no source of its
 * own.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.DictBean;

import java.util.List;

public class HousingAuditDetailAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> {
    public static String Tag = "ChengbaoAdapter==";

    public HousingAuditDetailAdapter(List<DictBean> data) {
        super(R.layout.item_housingaudit_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        // Switching on a String requires getValue to be non-null, because a null throws
        // NullPointerException at the switch. A code outside "24" to "34" sets neither view, so a
        // recycled row keeps whatever icon and label it showed last. Each case sets both the
        // background and the text, which keeps the icon and label of one row in step.
        switch (item.getValue()) {
            case "24":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_zn);
                helper.setText(R.id.item_nameaudo, "智能锁");
                break;
            case "25":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_kt);
                helper.setText(R.id.item_nameaudo, "空调");
                break;

            case "26":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_yg);
                helper.setText(R.id.item_nameaudo, "衣柜");
                break;
            case "27":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_zy);
                helper.setText(R.id.item_nameaudo, "桌椅");
                break;
            case "28":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_xyj);
                helper.setText(R.id.item_nameaudo, "洗衣机");
                break;
            case "29":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_bx);
                helper.setText(R.id.item_nameaudo, "冰箱");
                break;
            case "30":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_rsq);
                helper.setText(R.id.item_nameaudo, "热水器");
                break;
            case "31":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_kd);
                helper.setText(R.id.item_nameaudo, "宽带");
                break;
            case "32":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_trq);
                helper.setText(R.id.item_nameaudo, "天然气");
                break;

            case "33":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_ds);
                helper.setText(R.id.item_nameaudo, "电视机");
                break;
            case "34":
                helper.setBackgroundRes(R.id.item_imgaudo, R.mipmap.housingaudit_dw);
                helper.setText(R.id.item_nameaudo, "独立卫生间");
                break;
        }
    }
}
