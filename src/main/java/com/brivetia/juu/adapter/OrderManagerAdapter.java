/*
 * Binds order records to list rows, choosing the icon, titles, status text and colour, and which
 * action buttons show, from the order group and its numeric status. Each row hosts a nested
 * vertical RecyclerView filled by a GoodsAdapter, whose second argument is 0, 1 or 2 by group. For
 * unpaid and group-buying shopping orders, a one-second CountDownTimer rewrites the first title
 * with the time left and, when it ends, asks the OnManagerClick callback to refresh that row. Each
 * timer is stored on its view holder, so a reused row can stop it, and in a shared SparseArray, so
 * cancelAllTimers can stop every recorded one.
 */
package com.brivetia.juu.adapter;

import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.TimeTools;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Uses its own ViewHolder type instead of the plain BaseViewHolder so each row can carry its
 * running timer.
 */
public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerModle, OrderManagerAdapter.ViewHolder> {

    /**
     * Host callback, used only from the timers' onFinish to ask for a row to be reloaded; it may
     * be null and is checked before each call.
     */
    private OnManagerClick onManagerClick;
    /**
     * Timers keyed by the hashCode of the row's title view, so rebinding the same row with a new
     * timer replaces the entry stored under that key.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public OrderManagerAdapter(OnManagerClick onManagerClick) {
        // Starts with an empty list; rows appear once data is handed to the base adapter, each
        // inflated from item_ordermanager.
        super(R.layout.item_ordermanager, new ArrayList<OrderManagerModle>());
        this.onManagerClick = onManagerClick;
    }

    /**
     * Cancels every timer recorded in countDownMap and leaves the entries in the map; returns
     * quietly if the map is null.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG", "size :  " + countDownMap.size());
        // The size is read once; the loop does not change the map, so each index stays valid for
        // keyAt.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            int key = countDownMap.keyAt(i);
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Caches the title view because timer callbacks write to it directly. It also holds the row's
     * current timer so that convert can stop it when the holder is reused for another order.
     */
    public class ViewHolder extends BaseViewHolder {
        public TextView ordermanager_title0;
        public CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
            ordermanager_title0 = view.findViewById(R.id.ordermanager_title0);
        }
    }

    /**
     * Shared year-month-day format used for the creation date on every bind.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Holders are recycled, so every bind must reset all state left by the previous order. It
     * stops the old timer, shows the menu and icon by default, and then sets titles, buttons and
     * the goods list per group and status. Totals, discount and click registration follow for
     * every group.
     */
    @Override
    protected void convert(final ViewHolder helper, OrderManagerModle item) {
        //停止复用的item上遗留的倒计时
        if (helper.countDownTimer != null) {
            // Without this, the previous order's timer would keep writing its countdown into this
            // reused title view and could request a refresh for this row when it ends.
            helper.countDownTimer.cancel();
            helper.countDownTimer = null;
        }
        //1,重置item UI
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // A fresh vertical layout manager on each bind, so the nested list never keeps one from an
        // earlier binding.
        LinearLayoutManager linearLayout = new LinearLayoutManager(mContext);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayout);
        // In this helper, setGone(id, true) makes the view visible and false hides it; menu and
        // icon start shown, and only some shopping states hide them.
        helper.setGone(R.id.ordermanager_menu, true);
        helper.setGone(R.id.ordermanager_icon, true);
        //2,显示类型图标和标题
        if (item.getOrderGroup().equals("rentHouse")) {
            //租房
            helper.setBackgroundRes(R.id.ordermanager_icon, R.mipmap.ordermanager_renter);
            // Rent orders show all four buttons in the false state below except delete and
            // customer service, which are shown.
            helper.ordermanager_title0.setText("租房");
            helper.setText(R.id.ordermanager_title1, dateFormat.format(item.getCreateDate()));
            helper.setText(R.id.ordermanager_title2, "");
            helper.setGone(R.id.ordermanager_delete, true);
            helper.setGone(R.id.ordermanager_customer, true);
            helper.setGone(R.id.ordermanager_buyagain, false);
            helper.setGone(R.id.ordermanager_topay, false);
            helper.setGone(R.id.ordermanager_QRcode, false);
            helper.setGone(R.id.ordermanager_sure, false);
            // Mode 0 tells GoodsAdapter these are rent items; the activity group uses 1 and
            // shopping uses 2.
            recyclerview.setAdapter(new GoodsAdapter(item.getItems(), 0));
            // For this group title1 ends up empty, replacing the date written above.
            helper.setText(R.id.ordermanager_title1, "");
            // Status codes: 0 awaits payment and is the only state that shows the pay button; 60
            // is done; 82 is cancelled; 81 is closed and refunded; any other value is shown as
            // closed.
            if (item.getStatus() == 0) {
                //待付款
                helper.setText(R.id.ordermanager_title2, "等待支付");
                // ARGB colours: amber for waiting, blue for done, grey for cancelled or closed
                // states.
                helper.setTextColor(R.id.ordermanager_title2, 0xffffb319);
                helper.setGone(R.id.ordermanager_topay, true);
            } else if (item.getStatus() == 60) {
                //已完成
                helper.setText(R.id.ordermanager_title2, "已完成");
                helper.setTextColor(R.id.ordermanager_title2, 0xff0ea4ff);
            } else if (item.getStatus() == 82) {
                //交易取消
                helper.setText(R.id.ordermanager_title2, "交易取消");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            } else if (item.getStatus() == 81) {
                //交易关闭，已退款
                helper.setText(R.id.ordermanager_title2, "交易关闭，已退款");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            } else {
                //交易关闭
                helper.setText(R.id.ordermanager_title2, "交易关闭");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            }
        } else if (item.getOrderGroup().equals("enrollActivity")) {
            //活动报名
            helper.setBackgroundRes(R.id.ordermanager_icon, R.mipmap.ordermanager_activity);
            // Activity sign-ups follow the same layout and status rules as rent orders, differing
            // only in icon, title and goods mode 1.
            helper.ordermanager_title0.setText("活动");
            helper.setText(R.id.ordermanager_title1, dateFormat.format(item.getCreateDate()));
            helper.setText(R.id.ordermanager_title2, "");
            helper.setGone(R.id.ordermanager_delete, true);
            helper.setGone(R.id.ordermanager_customer, true);
            helper.setGone(R.id.ordermanager_buyagain, false);
            helper.setGone(R.id.ordermanager_topay, false);
            helper.setGone(R.id.ordermanager_QRcode, false);
            helper.setGone(R.id.ordermanager_sure, false);
            recyclerview.setAdapter(new GoodsAdapter(item.getItems(), 1));
            helper.setText(R.id.ordermanager_title1, "");
            if (item.getStatus() == 0) {
                //待付款
                helper.setText(R.id.ordermanager_title2, "等待支付");
                helper.setTextColor(R.id.ordermanager_title2, 0xffffb319);
                helper.setGone(R.id.ordermanager_topay, true);
            } else if (item.getStatus() == 60) {
                //已完成
                helper.setText(R.id.ordermanager_title2, "已完成");
                helper.setTextColor(R.id.ordermanager_title2, 0xff0ea4ff);
            } else if (item.getStatus() == 82) {
                //交易取消
                helper.setText(R.id.ordermanager_title2, "交易取消");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            } else if (item.getStatus() == 81) {
                //交易关闭，已退款
                helper.setText(R.id.ordermanager_title2, "交易关闭，已退款");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            } else {
                //交易关闭
                helper.setText(R.id.ordermanager_title2, "交易关闭");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
            }
        } else if (item.getOrderGroup().equals("goods")) {
            //购物
            helper.setBackgroundRes(R.id.ordermanager_icon, R.mipmap.ordermanager_shopping);
            // Shopping orders vary buttons per status, and two states run countdowns.
            helper.ordermanager_title0.setText("购物");
            helper.setText(R.id.ordermanager_title1, dateFormat.format(item.getCreateDate()));
            if (item.getStatus() == 0) {
                //待付款
                helper.setGone(R.id.ordermanager_icon, false);
                helper.setText(R.id.ordermanager_title2, "等待支付");
                helper.setTextColor(R.id.ordermanager_title2, 0xffffb319);
                helper.setText(R.id.ordermanager_title1, "");
                //获取关闭支付入口的时间
                long payCloseTime = item.getPayCloseTime();
                //时间差
                long payCloseTimeInterval = payCloseTime - System.currentTimeMillis();
                // Example: a close time 90 000 ms ahead starts a 90 000 ms timer ticking each 1000
                // ms, about 90 updates; a zero or negative interval starts no timer and triggers
                // no refresh.
                if (payCloseTimeInterval > 0) {
                    helper.countDownTimer = new CountDownTimer(payCloseTimeInterval, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Builds HTML with a grey label followed by the remaining time in
                            // blue, formatted by TimeTools.getDHSTimeByLong.
                            StringBuilder builder = new StringBuilder();
                            builder.append("<font color='");
                            builder.append("#666666");
                            builder.append("'>");
                            builder.append("剩余支付时间 ");
                            builder.append("</font>");
                            builder.append("<font color='");
                            builder.append("#0ea4ff");
                            builder.append("'>");
                            builder.append(TimeTools.getDHSTimeByLong(millisUntilFinished));
                            builder.append("</font>");
                            String text = builder.toString();
                            // Html.fromHtml turns the font tags into coloured spans on the title.
                            helper.ordermanager_title0.setText(Html.fromHtml(text));
                        }

                        @Override
                        public void onFinish() {
                            helper.ordermanager_title0.setText("剩余支付时间 00:00:00");
                            // Passes the holder's position at finish time; RecyclerView reports
                            // NO_POSITION (-1) if the row is no longer bound.
                            if (onManagerClick != null) {
                                onManagerClick.onClickRefresh(helper.getAdapterPosition());
                            }
                        }
                    }.start();
                    // Recorded so cancelAllTimers can stop it later.
                    countDownMap.put(helper.ordermanager_title0.hashCode(), helper.countDownTimer);
                } else {
                    // The payment window has already closed, so static zero text is shown and no
                    // refresh is requested.
                    String text = "剩余支付时间 00:00:00";
                    helper.ordermanager_title0.setText(text);
                }

                helper.setGone(R.id.ordermanager_delete, false);
                helper.setGone(R.id.ordermanager_customer, false);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, true);
                helper.setGone(R.id.ordermanager_QRcode, false);
                helper.setGone(R.id.ordermanager_sure, false);
            } else if (item.getStatus() == 20) {
                //成团中
                //设置文字
                helper.setText(R.id.ordermanager_title2, "还差" + (item.getPersons() - item.getCurPersons()) + "人成团");
                helper.setTextColor(R.id.ordermanager_title2, 0xffffb319);
                helper.setText(R.id.ordermanager_title1, "");
                // Cleared first; a running timer then overwrites this title on its first tick.
                helper.setText(R.id.ordermanager_title0, "");
                //获取成团剩余时间入口
                long collageCloseTime = item.getCollageCloseTime();
                //时间差
                long collageCloseTimeInterval = collageCloseTime - System.currentTimeMillis();
                if (collageCloseTimeInterval > 0) {
                    helper.countDownTimer = new CountDownTimer(collageCloseTimeInterval, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            StringBuilder builder = new StringBuilder();
                            builder.append("<font color='");
                            builder.append("#666666");
                            builder.append("'>");
                            builder.append("剩余成团时间 ");
                            builder.append("</font>");
                            builder.append("<font color='");
                            builder.append("#0ea4ff");
                            builder.append("'>");
                            builder.append(TimeTools.getDHSTimeByLong(millisUntilFinished));
                            builder.append("</font>");
                            String text = builder.toString();
                            helper.ordermanager_title0.setText(Html.fromHtml(text));
                        }

                        @Override
                        public void onFinish() {
                            // Unlike the payment timer, the group timer ends with bare zeros and
                            // no label.
                            helper.ordermanager_title0.setText("00:00:00");
                            if (onManagerClick != null) {
                                onManagerClick.onClickRefresh(helper.getAdapterPosition());
                            }
                        }
                    }.start();

                    countDownMap.put(helper.ordermanager_title0.hashCode(), helper.countDownTimer);
                } else {
                    String text = "00:00:00";
                    helper.ordermanager_title0.setText(text);
                }

                helper.setGone(R.id.ordermanager_delete, false);
                helper.setGone(R.id.ordermanager_customer, false);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, false);
                helper.setGone(R.id.ordermanager_QRcode, false);
                // The menu is hidden only in the group-buying state.
                helper.setGone(R.id.ordermanager_menu, false);
                helper.setGone(R.id.ordermanager_sure, false);
            } else if (item.getStatus() == 40) {
                //待提货
                if (item.getSendType() == 0) {
                    //到店自取
                    helper.setText(R.id.ordermanager_title2, "到店自取");
                    helper.setTextColor(R.id.ordermanager_title2, 0xff0ea4ff);
                    helper.setGone(R.id.ordermanager_QRcode, true);
                    helper.setGone(R.id.ordermanager_sure, false);
                } else {
                    //配送到家
                    helper.setText(R.id.ordermanager_title2, "等待送件到家");
                    helper.setTextColor(R.id.ordermanager_title2, 0xff0ea4ff);
                    helper.setGone(R.id.ordermanager_QRcode, false);
                    helper.setGone(R.id.ordermanager_sure, true);
                }
                helper.setGone(R.id.ordermanager_delete, false);
                // Customer service stays available while goods await pickup or delivery.
                helper.setGone(R.id.ordermanager_customer, true);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, false);
            } else if (item.getStatus() == 60) {
                //已完成
                helper.setText(R.id.ordermanager_title2, "已完成");
                helper.setTextColor(R.id.ordermanager_title2, 0xff0ea4ff);
                // Completed orders are the only shopping state offering buy-again.
                helper.setGone(R.id.ordermanager_delete, true);
                helper.setGone(R.id.ordermanager_customer, true);
                helper.setGone(R.id.ordermanager_buyagain, true);
                helper.setGone(R.id.ordermanager_topay, false);
                helper.setGone(R.id.ordermanager_QRcode, false);
                helper.setGone(R.id.ordermanager_sure, false);
            } else if (item.getStatus() == 82) {
                //交易取消
                helper.setText(R.id.ordermanager_title2, "交易取消");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
                helper.setGone(R.id.ordermanager_delete, true);
                helper.setGone(R.id.ordermanager_customer, true);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, false);
                helper.setGone(R.id.ordermanager_QRcode, false);
                helper.setGone(R.id.ordermanager_sure, false);
            } else if (item.getStatus() == 81) {
                //交易关闭，已退款
                helper.setText(R.id.ordermanager_title2, "交易关闭，已退款");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
                helper.setGone(R.id.ordermanager_delete, true);
                helper.setGone(R.id.ordermanager_customer, true);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, false);
                helper.setGone(R.id.ordermanager_QRcode, false);
                helper.setGone(R.id.ordermanager_sure, false);
            } else {
                //交易关闭
                helper.setText(R.id.ordermanager_title2, "交易关闭");
                helper.setTextColor(R.id.ordermanager_title2, 0xff666666);
                helper.setGone(R.id.ordermanager_delete, true);
                helper.setGone(R.id.ordermanager_customer, true);
                helper.setGone(R.id.ordermanager_buyagain, false);
                helper.setGone(R.id.ordermanager_topay, false);
                helper.setGone(R.id.ordermanager_QRcode, false);
                helper.setGone(R.id.ordermanager_sure, false);
            }
            // Set after the status switch, so every shopping status gets mode 2.
            recyclerview.setAdapter(new GoodsAdapter(item.getItems(), 2));
        }
        //3,显示商品总数
        helper.setText(R.id.ordermanager_number, "" + item.getTotalQuantity());
        //4,显示总金额
        helper.setText(R.id.ordermanager_allprice, PriceUtils.getPrice(item.getPayment()));
        //5,显示优惠
        if (0 == item.getDiscountMoney()) {
            helper.setGone(R.id.ordermanager_jian, false);
        } else {
            helper.setGone(R.id.ordermanager_jian, true);
            helper.setText(R.id.ordermanager_jian, PriceUtils.getPrice(item.getDiscountMoney()));
        }
        //6,添加点击事件
        helper.addOnClickListener(R.id.ordermanager_delete);
        helper.addOnClickListener(R.id.ordermanager_customer);
        helper.addOnClickListener(R.id.ordermanager_buyagain);
        helper.addOnClickListener(R.id.ordermanager_topay);
        helper.addOnClickListener(R.id.ordermanager_QRcode);
        helper.addOnClickListener(R.id.ordermanager_sure);
        helper.addOnClickListener(R.id.ordermanager_view);
    }

    /**
     * Implemented by the host; called with the row position when a countdown runs out so that
     * order can be reloaded.
     */
    public interface OnManagerClick {
        void onClickRefresh(int position);
    }
}
