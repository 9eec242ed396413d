/*
 * Binds collected house listings with the same title, detail and tag rules as the plain listing
 * adapter. It adds an edit mode that shows a per-item selection icon, and it styles rows by
 * listing state. States 3 and 4 grey the image, the texts and the tags and show a status label.
 * State 1 keeps normal styling with a pending label, and any other state hides the label.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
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

public class LockHouseCollectionAdapter extends BaseQuickAdapter<LookHouseModle, BaseViewHolder> {
    /**
     * Read only inside convert, so after setDeletVisble the caller must rebind rows before the
     * change is visible.
     */
    private boolean deletVisble;
   private int fDp,oDp ;
    public LockHouseCollectionAdapter(int layoutResId, List<LookHouseModle> data,int fDp,int oDp) {
        super(layoutResId, data);
        this.fDp =fDp;
        this.oDp =oDp;
    }

    public boolean isDeletVisble() {
        return deletVisble;
    }

    public void setDeletVisble(boolean deletVisble) {
        this.deletVisble = deletVisble;
    }

    @Override
    protected void convert( BaseViewHolder helper,  LookHouseModle item) {

        // In edit mode the icon's background shows whether this item is marked selected.
        if (deletVisble){
            helper.setGone(R.id.delete_icon, true);
            if (item.isSelectEd()){
                helper.setBackgroundRes(R.id.delete_icon,R.mipmap.youhui_selected);
            }else {
                helper.setBackgroundRes(R.id.delete_icon,R.mipmap.youhui_noselect);
            }

        }else {
            helper.setGone(R.id.delete_icon, false);
        }
        ImageView item_head_view= (ImageView) helper.getView(R.id.item_img);

        List<String> stringList=new ArrayList<>();

        // State 3 and state 4 are the greyed states, labelled 已下架 and 审核未通过 below. The image is
        // decoded as a Bitmap so it can be desaturated before display.
        if (item.getState() == 3 || item.getState() == 4){
            // Loaded as a Bitmap into a view target so grey() can run before the image is set.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getSiteImgUrl())
                    .apply(new RequestOptions().error(R.mipmap.home_no_icon))
                    .into(new BitmapImageViewTarget(item_head_view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null bitmap clears the view rather than calling grey().
                            view.setImageBitmap(resource == null ? null : grey(resource));
                        }
                    });
            helper.setTextColor(R.id.item_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.item_detail, Color.parseColor("#999999"));
            helper.setTextColor(R.id.item_msg, Color.parseColor("#999999"));
            helper.setTextColor(R.id.item_price, Color.parseColor("#999999"));
            helper.setTextColor(R.id.item_price_int, Color.parseColor("#999999"));
            // The status label is shown for both greyed states, and only its text differs.
            helper.setGone(R.id.iv_head, true);
            if (item.getState() == 3){
                helper.setText(R.id.iv_head, "已下架");
            }else {
                helper.setText(R.id.iv_head, "审核未通过");
            }
        }else {
            // Normal rows reset every color set by the grey branch, because reused rows may have
            // been greyed.
            Glide.with(mContext)
                    .load(item.getSiteImgUrl())
                    .apply(new RequestOptions().error(R.mipmap.home_no_icon))
                    .into(item_head_view);
            helper.setTextColor(R.id.item_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.item_detail, Color.parseColor("#666666"));
            helper.setTextColor(R.id.item_msg, Color.parseColor("#666666"));
            helper.setTextColor(R.id.item_price, Color.parseColor("#FFCF28"));
            helper.setTextColor(R.id.item_price_int, Color.parseColor("#FFCF28"));
            // Only state 1 shows a label among the non-greyed states.
            if (item.getState() ==1){
                helper.setText(R.id.iv_head, "待审核");
                helper.setGone(R.id.iv_head, true);
            }else {
                helper.setGone(R.id.iv_head, false);
            }
        }

        StringBuffer name_text=new StringBuffer();
        name_text.append(item.getHouseResAddr());
        // Rent type 4 adds the bedroom suffix (master for roomType 0) and the 合租 tag; any other
        // value gives 整租.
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
        // Split on "-" into rooms, halls and baths. "3-2-1" gives "3室2厅1卫", and any extra pieces
        // are dropped.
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
        helper.setText(R.id.item_detail,
                strinfbuff.append("/" + item.getRoomArea() + "m²")
                .append("/" + item.getFloor() + "层"));
        helper.setText(R.id.item_msg,item.getGeographic());
        helper.setText(R.id.item_price,""+item.getPrice());

        // Adds the name of every pay-type entry whose value equals the item's pay type, once the
        // dictionary is loaded.
        List<DictBean> payTypeList = StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()) ? new ArrayList<DictBean>() : MainApplication.getInstance().getDictGroupModle().getPayType();
        for(DictBean bean:payTypeList){
            if (bean.getValue().equals(item.getPayType())){
                stringList.add(bean.getName());
            }
        }

        // The direction tag is added only when the direction and its name are both present.
        if (!StringUtil.isEmpty(item.getDictDirectionData()) && !StringUtil.isEmpty(item.getDictDirectionData().getName())){
            stringList.add(item.getDictDirectionData().getName());
        }

        final LinearLayout item_lin_group= (LinearLayout) helper.getView(R.id.item_lin_group);
        // Clears tags left by the row's previous item.
        item_lin_group.removeAllViews();
        for (int a=0;a<stringList.size();a++){
            //动态添加TextView
            TextView textView = new TextView(mContext);
            textView.setText(stringList.get(a));
            textView.setTextSize(10);
            textView.setPadding(fDp,oDp,fDp, oDp);
            //设置背景
            if (item.getState() == 3 || item.getState() == 4){
                textView.setTextColor(0xFF999999);
                textView.setBackgroundResource(R.drawable.detail_hui);
            }else {
                textView.setTextColor(0xFF0EA4FF);
                textView.setBackgroundResource(R.drawable.look_item_blue);
            }
            item_lin_group.addView(textView);
            // From the second tag on, a 5dp left margin spaces the tags apart.
            if (a >= 1){
                ViewUtil.setLeftMargin(textView, ViewUtil.dpToPx(mContext , 5));
            }
        }

    }


    //图片转为灰度
    public Bitmap grey(Bitmap bitmap) {
        // Draws the source onto a new same-size ARGB_8888 bitmap with saturation 0 and returns the
        // copy.
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap grayBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(grayBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);

        ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(colorMatrixColorFilter);

        canvas.drawBitmap(bitmap, 0, 0, paint);
        return grayBitmap;
    }
}
