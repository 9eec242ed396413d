/*
 * Binds house listing rows: a rounded thumbnail, an address title, a detail line and a row of tag
 * TextViews built at bind time. Tags come, in order, from the rent type, from matching pay-type
 * dictionary entries held by MainApplication, and from the listing's direction. The fDp and oDp
 * values given to the constructor pad every tag.
 */
package com.brivetia.juu.adapter;

import static android.content.ContentValues.TAG;

import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class LockHouseAdapter extends BaseQuickAdapter<LookHouseModle,BaseViewHolder> {
   /**
    * fDp is the horizontal padding and oDp the vertical padding of each tag, passed directly to
    * setPadding as pixels.
    */
   private   int fDp,oDp ;
    public LockHouseAdapter(int layoutResId, List<LookHouseModle> data,int fDp,int oDp) {
        super(layoutResId, data);
        this.fDp =fDp;
        this.oDp =oDp;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LookHouseModle item) {
        ImageView item_head_view= (ImageView) helper.getView(R.id.item_img);
        List<String> stringList=new ArrayList<>();
        // If the Glide call throws at once, the placeholder goes on the background. A failed load
        // instead shows the error drawable through the request options.
        try {
            //圆角
            Glide.with(mContext).load(item.getSiteImgUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(ViewUtil.dpToPx(mContext,5))).error(R.mipmap.home_no_icon))
                    .into(item_head_view);
        }catch (Exception e){
            Log.v(TAG,"图片加载错误");
            item_head_view.setBackgroundResource(R.mipmap.home_no_icon);
        }
        StringBuffer name_text=new StringBuffer();
        name_text.append(item.getHouseResAddr());
        // Rent type 4 adds a bedroom suffix to the title, the master bedroom for roomType 0 and
        // the second bedroom for any other value. It also makes the first tag 合租 instead of 整租, so
        // the rent-type tag always comes first.
        if (item.getDictRentType() == 4){
            if (item.getRoomType() == 0){
                name_text.append("-主卧");
            }else {
                name_text.append("-次卧");
            }
            stringList.add("合租");
        }else {
            stringList.add("整租");
        }
        helper.setText(R.id.item_name,name_text);
        StringBuffer strinfbuff=new StringBuffer();
        // Structure "2-1-1" becomes "2室1厅1卫". Pieces after the third are ignored, and fewer pieces
        // give shorter text.
        String[] strings = item.getHouseStructure().split("-");
        for (int i = 0; i < strings.length; i++) {
            if (i == 0) {
               strinfbuff.append(strings[0]+"室");
            }
            if (i == 1) {
                strinfbuff.append(strings[1]+"厅");
            }
            if (i == 2) {
                strinfbuff.append(strings[2]+"卫");
            }
        }
        // Area and floor follow the structure, for example "2室1厅1卫/45m²/3层".
        helper.setText(R.id.item_detail,
                strinfbuff.append("/" + item.getRoomArea() + "m²")
                        .append("/" + item.getFloor() + "层"));
        helper.setText(R.id.item_msg,item.getGeographic());
        helper.setText(R.id.item_price,""+item.getPrice());
        // Every pay-type dictionary entry whose value equals the item's pay type adds its name as
        // a tag. Duplicate values add duplicate tags. With no dictionary loaded yet, none is added.
        List<DictBean> payTypeList = StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()) ? new ArrayList<DictBean>() : MainApplication.getInstance().getDictGroupModle().getPayType();
        for(DictBean dictBean:payTypeList){
            if (dictBean.getValue().equals(item.getPayType())){
                stringList.add(dictBean.getName());
            }
        }
       // The direction tag is added only when direction data exists and its name is non-empty.
       if (!StringUtil.isEmpty(item.getDictDirectionData()) && !StringUtil.isEmpty(item.getDictDirectionData().getName())){
           stringList.add(item.getDictDirectionData().getName());
       }


        final LinearLayout item_lin_group= (LinearLayout) helper.getView(R.id.item_lin_group);
        // Recycled rows still hold the previous item's tags, so they are removed before the new
        // ones are added.
        item_lin_group.removeAllViews();
        for (int a=0;a<stringList.size();a++){
            //动态添加TextView
            TextView textView = new TextView(mContext);
            textView.setText(stringList.get(a));
            textView.setTextSize(10);
            textView.setTextColor(0xFF0EA4FF);
            textView.setPadding(fDp,oDp,fDp, oDp);
            textView.setBackgroundResource(R.drawable.look_item_blue);
            item_lin_group.addView(textView);
            // Only the second and later tags get a 5dp left margin, so spacing appears between
            // tags and not before the first.
            if (a >= 1){
                ViewUtil.setLeftMargin(textView, ViewUtil.dpToPx(mContext, 5));
            }

        }


    }
}
