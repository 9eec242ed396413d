/*
 * Binds coupon rows and tracks one selected row. convert fills each row from a YouHuiQuanModle:
 * notice, subtitle badge, title, amounts formatted by changeF2Y, end date through the shared
 * formatter, expiry badge, and a selected or unselected mark. The selection lives only in
 * selectPosition. Setting it redraws nothing, so the caller has to refresh the adapter for the
 * mark to move.
 */
package com.brivetia.juu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class YouhuiqAdapter extends BaseQuickAdapter<YouHuiQuanModle,BaseViewHolder> {
    /**
     * Compared with each row's adapter position in convert; -1 matches no bound row, so no row is
     * selected at first.
     */
    private int selectPosition=-1;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public YouhuiqAdapter(){
        super(R.layout.item_youhuiq,new ArrayList<YouHuiQuanModle>());
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiQuanModle item) {
        //优惠券使用说明
        if (!StringUtil.isEmpty(item.getCouponNotice())){
            helper.setGone(R.id.item_notice_group, true);
            helper.setText(R.id.item_notice,item.getCouponNotice());
            helper.setGone(R.id.item_notice,true);
        }else{
            helper.setGone(R.id.item_notice, false);
            helper.setGone(R.id.item_notice_group, false);
        }
        //副标题
        helper.setText(R.id.quan_tv0,item.getCouponSubTitle());
        if (!StringUtil.isEmpty(item.getCouponSubTitle())&&"租房券".equals(item.getCouponSubTitle())){
            helper.setBackgroundRes(R.id.quan_tv0,R.drawable.setting_blue);
        }else{
            helper.setBackgroundRes(R.id.quan_tv0,R.drawable.setting_red);
        }
        //标题
        helper.setText(R.id.quan_tv1,item.getCouponTitle());
        //底部抵减金额
        helper.setText(R.id.sigup_paricebottom,changeF2Y(item.getDiscount()));
        //是否显示定额，折扣比例
        if (item.getUseRate()==0){
            helper.setGone(R.id.you_price0,true);
            helper.setGone(R.id.you_price1,false);

        }else{
            helper.setGone(R.id.you_price0,false);
            helper.setGone(R.id.you_price1,true);
        }
        //使用条件
        helper.setText(R.id.you_min,"满"+changeF2Y(item.getMinMoney())+"元可用");
        //截止日期
        try {
            // The end date is taken as epoch milliseconds; any exception during conversion blanks
            // the date instead of leaving the previous row's text.
            Long currentTime = new Long(item.getValidEndDate());
            Date date = new Date(currentTime);
            helper.setText(R.id.you_time,format.format(date));

        }catch (Exception e){
            e.printStackTrace();
            helper.setText(R.id.you_time,"");
        }
        //是否即将过期，已经过期
        if(item.getExpire()==0){
            helper.setGone(R.id.end_img,false);
        }else if (item.getExpire()==1){
            helper.setGone(R.id.end_img,true);
            helper.setBackgroundRes(R.id.end_img,R.mipmap.youhui_tom_end);
        }else{
            helper.setGone(R.id.end_img,true);
            helper.setBackgroundRes(R.id.end_img,R.mipmap.youhui_now_end);
        }


        //选中状态
        if (helper.getAdapterPosition()==selectPosition){
            helper.setBackgroundRes(R.id.you_sele,R.mipmap.youhui_selected);
        }else{
            helper.setBackgroundRes(R.id.you_sele,R.mipmap.youhui_noselect);
        }
    }
    /**
     * 将金额格式化为最多两位小数，去掉末尾的零
     *
     * @param price 价格（元）
     * @return 格式化后的价格（元）
     */
    public  String changeF2Y(double price) {
        // Works in whole fen: price times 100, rounded, then split into yuan, jiao and fen digits.
        // For 12.5 this gives 1250, so 12, 5, 0 and the result 12.5. For 3.05 it gives 305, so 3,
        // 0, 5 and 3.05. For 7.0 it gives plain 7 with no decimal point. Rounding first keeps a
        // product such as 3.05 times 100, which lands just below 305, from losing a fen.
        int fen=(int)Math.round(price*100);
        int yuan = 0, jiao = 0, f = 0;
        yuan = fen / 100;
        jiao = (fen % 100) / 10;
        f = (fen % 100) % 10;
        StringBuffer sb = new StringBuffer();
        sb.append(yuan + "");
        if (jiao > 0 || f > 0)
            sb.append(".");
        if (jiao > 0 && f == 0) {
            sb.append(jiao);
        } else if (jiao > 0 && f > 0) {
            sb.append(jiao);
            sb.append(f);
        } else if (jiao == 0 && f > 0) {
            sb.append(0);
            sb.append(f);
        }

        return sb.toString();
    }

}
