/*
 * Binds flash-sale goods rows that each run a live countdown. convert loads the image and name and
 * cancels any timer a recycled holder still carries. It then starts a CountDownTimer toward the
 * sale start if that lies ahead, otherwise toward the sale end, and otherwise leaves the time
 * blank; each started timer is also stored in countDownMap. Prices and group-buy badges are set
 * per row, and taps on the semicircle view go to the child-click listener. cancelAllTimers is the
 * only method here that stops every stored timer, so the screen owning the adapter has to call it
 * when it goes away.
 */
package com.brivetia.juu.adapter;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.TimeTools;

import java.util.ArrayList;

public class HomeLimittimeAdapter extends BaseQuickAdapter<GoodsSimpleModle, HomeLimittimeAdapter.ViewHolder> {

    /**
     * Keyed by the hash code of a row's time TextView, so a recycled row replaces its own entry
     * instead of adding a new one on each bind.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public HomeLimittimeAdapter() {
        super(R.layout.item_home_limittime, new ArrayList<>());
        countDownMap = new SparseArray<>();
    }

    public class ViewHolder extends BaseViewHolder{
        public TextView item_time;
        public CountDownTimer countDownTimer;
        public ViewHolder(View itemView) {
            super(itemView);
            item_time = itemView.findViewById(R.id.item_time);
        }
    }
	
	
    /**
	* 关闭所有的计时器
	*/
    public void cancelAllTimers() {
		if (countDownMap == null) {
			return;
		}
		Log.e("TAG", "size :  " + countDownMap.size());
		// The size is read once before the loop; cancelled timers stay in the map afterwards.
		for (int i = 0,length = countDownMap.size(); i < length; i++) {
			CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
			if (cdt != null) {
				cdt.cancel();
			}
		}
	}
	
	
	
    @Override
    protected void convert(final ViewHolder helper, final GoodsSimpleModle goodsInfoModel) {
        ImageView img = helper.getView(R.id.item_img);
        Glide.with(mContext).load(goodsInfoModel.getGoodImg()).into(img);
        helper.setText(R.id.item_name, goodsInfoModel.getGoodName());

        // 复用的条目先停掉旧的计时器
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // Sale dates are parsed as epoch milliseconds. An empty string leaves 0, which disables
        // that branch, and a non-numeric string throws NumberFormatException.
        long begin_time = 0;
        if(!StringUtil.isEmpty(goodsInfoModel.getSaleDate())){
        begin_time = Long.parseLong(goodsInfoModel.getSaleDate());
        }
        long end_time = 0;
        if(!StringUtil.isEmpty(goodsInfoModel.getSaleEndDate())){
        end_time = Long.parseLong(goodsInfoModel.getSaleEndDate());
        }

        // The start time takes priority: if a product starts in 10 s and ends in an hour, the row
        // counts down 10000 ms in 1000 ms ticks toward the start.
        if(begin_time > 0&&begin_time - System.currentTimeMillis() > 0) {
            long millisInFuture = begin_time - System.currentTimeMillis();
            helper.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String str = "<font color='#999999'>即将开售 </font><font color='#0ea4ff'>" + TimeTools.getChineseCountTimeByLong(millisUntilFinished) + "</font>";
                    helper.item_time.setText(Html.fromHtml(str));
                }

                @Override
                public void onFinish() {
                    // Reaching zero only blanks the text; the end-time countdown begins the next
                    // time this row is bound.
                    helper.item_time.setText("");
                }
            }.start();
            countDownMap.put(helper.item_time.hashCode(), helper.countDownTimer);
        }else if(end_time > 0&&end_time - System.currentTimeMillis() > 0){

            long millisInFuture = end_time - System.currentTimeMillis();
            helper.countDownTimer = new CountDownTimer(millisInFuture, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                  String str = "<font color='#0ea4ff'>" + TimeTools.getChineseCountTimeByLong(millisUntilFinished) + "</font>";
                    helper.item_time.setText(Html.fromHtml(str));
                }

                @Override
                public void onFinish() {
                    helper.item_time.setText("");
                }
            }.start();
            countDownMap.put(helper.item_time.hashCode(), helper.countDownTimer);

        }else{
            helper.item_time.setText("");
        }

          if(goodsInfoModel.getCollageCount()>0){
             helper.setText(R.id.item_tuan, goodsInfoModel.getCollageCount() +"人拼团");
             // The badge container item_tuan_idn is toggled here, and the count text is cleared
             // separately in the else branch.
             helper.setGone(R.id.item_tuan_idn, true);
		} else {
             helper.setText(R.id.item_tuan, "");
            helper.setGone(R.id.item_tuan_idn,false);
        }

        String price_0 = PriceUtils.getPrice(goodsInfoModel.getCollagePrice());
        String price_1 = PriceUtils.getPrice(goodsInfoModel.getCollagePrice());
        if(price_0.contains(".")){
            helper.setText(R.id.item_price0, price_0.substring(0,price_0.indexOf(".")));
            helper.setText(R.id.item_price1, price_1.substring(price_1.indexOf(".")));
		} else {
         helper.setText(R.id.item_price0, price_0);
         helper.setText(R.id.item_price1, "");
        }
        TextView tv = helper.getView(R.id.item_priceold);
        tv.setText(PriceUtils.getPrice(goodsInfoModel.getRetailPrice()));
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Registers the semicircle for the base adapter's child-click callback, so taps on it are
        // reported separately from taps on the whole row.
        helper.addOnClickListener(R.id.home_semicircle);

    }
}
