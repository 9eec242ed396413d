/*
 * Binds LookHouseModle entries into a layout chosen by the caller: a rounded image, a name line
 * built from the address (plus the room kind when rent type is 4), and a detail line of rent kind,
 * direction name and area.
 */
package com.brivetia.juu.adapter;

import static android.content.ContentValues.TAG;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

public class DetailLookdapter extends BaseQuickAdapter<LookHouseModle, BaseViewHolder> {

    public DetailLookdapter(int layoutResId, @Nullable List<LookHouseModle> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookHouseModle item) {
        ImageView item_img = (ImageView) helper.getView(R.id.item_img);
        StringBuffer t = new StringBuffer();
        /** 显示图片 */
        try {
            // Exceptions thrown while starting the image load are logged, and the rest of the row
            // is still filled.
            Glide.with(mContext).load(item.getSiteImgUrl()).apply(bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext, 5)))).into(item_img);
        } catch (Exception e) {
            Log.v(TAG, "图片加载错误");
        }

        /** 房屋数据 */
        StringBuffer data1 = new StringBuffer();

        /** 小区名称 */
        if (!StringUtil.isEmpty(item.getHouseResAddr())) {
            // The dash is added only for rent type 4, where a room label follows; for example,
            // address "A" with roomType 0 gives "A-主卧".
            data1.append(item.getHouseResAddr() + (item.getDictRentType() == 4 ? "-" : ""));
        }
        if (item.getDictRentType() == 4) {
            /** 主卧次卧 */
            if (item.getRoomType() == 0) {
                data1.append("主卧");
            } else {
                data1.append("次卧");
            }
            t.append("合租");
        } else {
            t.append("整租");
        }
        /** 获取朝向 */
        t.append("/" + item.getDictDirectionData().getName());
        t.append("/" + item.getRoomArea() + "m²");
        helper.setText(R.id.item_name, data1);
        helper.setText(R.id.item_detail, t);
        helper.setText(R.id.item_price, item.getPrice() + "");
    }
}
