/*
 * Binds CircleSelectModle entries to the item_circle_my20 layout, showing name, time, cost and a
 * status line chosen by actStatus. For status 0 with a future enrollStartTime, a CountDownTimer
 * rewrites the status line every second. Each ViewHolder keeps its own timer, which is cancelled
 * when the holder is bound again, and every started timer is also stored in countDownMap so
 * cancelAllTimers can stop them together. Status 20 greys the text and passes the logo through
 * grey.
 */
package com.brivetia.juu.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.util.TimeTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleSelectModle, CircleSelectAdapter.ViewHolder> {

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public CircleSelectAdapter() {
        super(R.layout.item_circle_my20, new ArrayList());
    }

    /**
     * Timers are keyed by the hash code of the status TextView, so a holder that starts a new
     * countdown replaces its earlier entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * Walks the map by index and cancels each timer it finds.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    @Override
    protected void convert(final ViewHolder helper, CircleSelectModle item) {
        // Sections of the shared layout that this adapter does not use are hidden on every bind.
        helper.setGone(R.id.head_view, false);
        helper.setGone(R.id.bottom_view, false);
        helper.setGone(R.id.reason_group, false);
        helper.setGone(R.id.activi_ganx, false);
        final ImageView activi_img = (ImageView) helper.getView(R.id.activi_img);
        helper.setText(R.id.activi_name, item.getCname());
        helper.setText(R.id.activi_time, item.getActivityTime());
        // An enrollCost of 0 shows the free label alone; any other cost shows "¥" followed by
        // changeF2Y of the amount.
        if (item.getEnrollCost() == 0) {
            helper.setText(R.id.activi_cost0, "免费活动");
            helper.setGone(R.id.activi_cost1, false);
        } else {
            helper.setText(R.id.activi_cost0, "¥");
            helper.setText(R.id.activi_cost1, changeF2Y(item.getEnrollCost()));
            helper.setGone(R.id.activi_cost1, true);
        }

        // Colours are reset on every bind because status 20 greys them and the holder may be
        // reused.
        helper.setTextColor(R.id.activi_cost2, 0xff333333);
        helper.setTextColor(R.id.activi_cost0, 0xff999999);
        helper.setTextColor(R.id.activi_cost1, 0xff999999);
        helper.setTextColor(R.id.activi_name, 0xff333333);
        // Stops the countdown left from this holder's previous item, so it cannot overwrite the
        // new status text.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }

        if (item.getActStatus() == 0) {
            try {
                // enrollStartTime is parsed as epoch milliseconds. A non-numeric or null value
                // throws, and the catch then shows the static text.
                long chaLong = Long.parseLong(item.getEnrollStartTime()) - System.currentTimeMillis();
                if (chaLong > 0) {
                    // Ticks every 1000ms until the start time; for example, 90000ms left gives
                    // about 90 ticks, each passing the remaining milliseconds to TimeTools for
                    // display. onFinish then switches to the enrolling text.
                    helper.countDownTimer = new CountDownTimer(chaLong, 1000) {
                        @Override
                        public void onTick(long l) {
                            String text = "<font color='#333333'>即将开始报名</font><font color='#0ea4ff'> " + TimeTools.getDHSTimeByLong(l) + "</font>";
                            helper.activi_cost2.setText(Html.fromHtml(text));
                        }

                        @Override
                        public void onFinish() {
                            helper.activi_cost2.setText("活动报名中");
                            helper.activi_cost2.setTextColor(0xff333333);
                        }
                    }.start();
                    countDownMap.put(helper.activi_cost2.hashCode(), helper.countDownTimer);
                } else {
                    helper.setText(R.id.activi_cost2, "活动报名中");
                    helper.activi_cost2.setTextColor(0xff333333);
                }

            } catch (Exception e) {
                helper.activi_cost2.setText("即将开始报名");
                helper.activi_cost2.setTextColor(0xff333333);
                e.printStackTrace();
                Log.e("CircleSelectAdapter", e.getMessage());
            }
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 报名中 */
        else if (item.getActStatus() == 1) {
            helper.setText(R.id.activi_cost2, "活动报名中");
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 活动报名截止 */
        else if (item.getActStatus() == 2) {
            helper.setText(R.id.activi_cost2, "活动已截止报名");
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 活动进行中 **/
        else if (item.getActStatus() == 3) {
            helper.setText(R.id.activi_cost2, "活动进行中");
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 活动已结束 */
        else if (item.getActStatus() == 4) {
            helper.setText(R.id.activi_cost2, "活动已结束");
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 活动参加人数满了 */
        else if (item.getActStatus() == 15) {
            helper.setText(R.id.activi_cost2, "活动参加人数已满");
            Glide.with(mContext).load(item.getLogo()).into(activi_img);
        }
        /** 活动已取消 */
        else if (item.getActStatus() == 20) {
            helper.setText(R.id.activi_cost2, "活动已取消");
            helper.setTextColor(R.id.activi_cost2, 0xff999999);
            helper.setTextColor(R.id.activi_cost0, 0xff999999);
            helper.setTextColor(R.id.activi_cost1, 0xff999999);
            helper.setTextColor(R.id.activi_name, 0xff999999);
            // The logo is loaded as a Bitmap so that setResource can swap in a desaturated copy
            // before it reaches the ImageView.
            Glide.with(mContext).asBitmap().load(item.getLogo()).into(new BitmapImageViewTarget(activi_img) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource == null ? null : grey(resource));
                }
            });
        }
    }

    /**
     * Divides by 100 and drops trailing zeros. For example, 1250 gives yuan 12, jiao 5 and yf 0,
     * producing "12.5"; 1205 gives "12.05"; and 1200 gives "12".
     */
    public String changeF2Y(int amount) {
        int yuan = amount / 100;
        int fen = amount % 100;
        int jiao = fen / 10;
        int yf = fen % 10;

        StringBuffer amt = new StringBuffer();
        amt.append("" + yuan);

        if (jiao > 0 || yf > 0) {
            amt.append(".");
        }

        if (jiao > 0 && yf == 0) {
            amt.append(jiao);
        } else if (jiao > 0 && yf > 0) {
            amt.append(jiao);
            amt.append(yf);
        } else if (jiao == 0 && yf > 0) {
            amt.append(0);
            amt.append(yf);
        }
        return amt.toString();
    }

    /**
     * Draws the source into a new ARGB_8888 bitmap of the same size through a colour matrix with
     * saturation 0. The result is a greyscale copy, and the source itself is not changed.
     */
    public Bitmap grey(Bitmap bitmap) {
        Bitmap dstBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dstBmp);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return dstBmp;
    }

    /**
     * Caches the status TextView and holds the countdown timer that currently writes to it.
     */
    public class ViewHolder extends BaseViewHolder {
        public TextView activi_cost2;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            activi_cost2 = (TextView) view.findViewById(R.id.activi_cost2);
        }
    }
}
