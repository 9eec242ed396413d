/*
 * Binds rows showing overlapping member avatars, how many persons are still missing (persons minus
 * curPersons) and a per-second countdown to the close time. Each ViewHolder keeps its own
 * CountDownTimer so a recycled row can stop the timer of its previous item, while countDownMap
 * keeps the timers so cancelAllTimers can stop them all at once. A timer that runs out clears its
 * text and posts GoodsEvent(0) on the default EventBus. Only the lin_0 section of the shared
 * item_goods_detial layout is shown.
 */
package com.brivetia.juu.adapter;

import android.os.CountDownTimer;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsEvent;
import com.brivetia.juu.util.TimeTools;
import com.brivetia.juu.util.ViewUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodDetailMoreAdapter extends BaseQuickAdapter<GoodsDetailModle.Bean,GoodDetailMoreAdapter.ViewHolder> {

    /**
     * Keyed by the countdown TextView's hashCode, so each holder has at most one entry and a new
     * timer replaces the earlier one for that view.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    public GoodDetailMoreAdapter(List<GoodsDetailModle.Bean> data){
        super(R.layout.item_goods_detial,data);
    }


    /**
     * Cancels every stored timer without removing it from the map; a CountDownTimer keeps ticking
     * until cancelled or finished, even after its row leaves the screen.
     */
    public void cancelAllTimers () {

        if (countDownMap == null) return;

        Log.e("TAG", "size :  " + countDownMap.size());

        final int size = countDownMap.size();
        for ( int i = 0; i < size; i++ ) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));

            if (timer != null)
                timer.cancel();

        }

    }


    /**
     * Holds the row's running timer and the countdown TextView so the timer callbacks can write to
     * it directly.
     */
    public  class ViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;
        public TextView goodmore_group0_tv1;
        public ViewHolder(View view) {
            super(view);
            goodmore_group0_tv1 = (TextView) view.findViewById(R.id.goodmore_group0_tv1);
        }

    }


    int leftMargin;
    @Override
    protected void convert(ViewHolder helper, GoodsDetailModle.Bean item) {
        // goodmore_group0_tv2 is registered as a child click, delivered to the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.goodmore_group0_tv2);
        helper.setGone(R.id.lin_0,true);
        helper.setGone(R.id.tv_group,false);
        helper.setGone(R.id.img_img,false);

        leftMargin =  ViewUtil.dpToPx(mContext,14);
        RelativeLayout rel_head = helper.getView(R.id.goodmore_group0);
        String headImgUrls = item.getHeadImgUrls();
        String[] split = headImgUrls.split(",");
        // Cleared first because a recycled row still holds the avatars of its previous item.
        rel_head.removeAllViews();
        int margin = 0;
        // Each avatar is offset another 14dp, so they overlap: three URLs sit at 0, 14 and 28dp
        // and the closing icon follows at 42dp. An empty headImgUrls still splits into one empty
        // string and yields one avatar.
        for (int i = 0; i < split.length; i++){

            View head = LayoutInflater.from(mContext).inflate(R.layout.item_head_icon,null);
            ImageView img =  (ImageView)head.findViewById(R.id.item_2);
            Glide.with(mContext).load(split[i]).into(img);
            rel_head.addView(head);
            ViewUtil.setLeftMargin(head,margin);
            margin += leftMargin;

        }

        // The closing icon inflates the same layout but shows item_1 and item_3 instead of loading
        // an avatar.
        View headfinish = LayoutInflater.from(mContext).inflate(R.layout.item_head_icon,null);
        ImageView img1 =  (ImageView)headfinish.findViewById(R.id.item_1);
        ImageView img2 =  (ImageView)headfinish.findViewById(R.id.item_3);

         img1.setVisibility(View.VISIBLE);
         img2.setVisibility(View.VISIBLE);

        rel_head.addView(headfinish);
        ViewUtil.setLeftMargin(headfinish,margin);

        // Example: persons 5 and curPersons 3 shows "2".
        helper.setText(R.id.goodmore_group0_tv0,""+(item.getPersons() - item.getCurPersons()));

        // Remaining time in milliseconds, found by subtracting the device clock, so the close time
        // has to be epoch milliseconds.
        long endLeft = item.getCollageCloseTime() - System.currentTimeMillis();

        // a recycled holder may still run the timer of its previous item
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        // A group already past its close time gets an empty countdown and no timer. Otherwise the
        // timer ticks every second with the rest formatted by TimeTools, and on finishing it
        // clears the text and posts GoodsEvent(0).
        if (endLeft > 0) {
            helper.countDownTimer = new CountDownTimer(endLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished){
                    helper.goodmore_group0_tv1.setText(TimeTools.getDHSTimeByLong(millisUntilFinished));
                }
                @Override
                public void onFinish() {
                    helper.goodmore_group0_tv1.setText("");
                    EventBus.getDefault().post(new GoodsEvent(0));
                }
            };
            helper.countDownTimer.start();
            countDownMap.put(helper.goodmore_group0_tv1.hashCode(), helper.countDownTimer);
        }else
            helper.goodmore_group0_tv1.setText("");
    }
}
