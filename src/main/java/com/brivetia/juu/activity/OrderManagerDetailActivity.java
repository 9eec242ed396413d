/*
 * Shows one order's detail screen and runs its follow-up actions. initViews takes an
 * OrderManagerModle from the intent and closes the screen if it is empty. When the order group is
 * already known, it paints a first version of the screen from that object; in every case it then
 * requests fresh detail through the presenter. juu_Order_DetailSuccess repaints from the response,
 * choosing widgets by order group and, for "goods", by status code. The buttons copy, call, show a
 * pickup code, reorder, cancel, delete, confirm receipt or pay by WeChat or Alipay. Countdown
 * expiry, cancellation and payment outcomes all return to getNewData, which the isGetNewDataing
 * flag keeps to one request at a time.
 */
package com.brivetia.juu.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.GoodsAdapter;
import com.brivetia.juu.mvp.contract.OrderManagerContract;
import com.brivetia.juu.mvp.modle.GetGoodsQRcodeModle;
import com.brivetia.juu.mvp.modle.GoodsBean;
import com.brivetia.juu.mvp.modle.GoodsOrderReq;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.OrderManagerDetailModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.modle.PayResult;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.SignEvent;
import com.brivetia.juu.mvp.presenter.OrderManagerPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.TimeTools;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogGetGoods;
import com.brivetia.juu.util.dialog.DialogPay;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is both the MVP view (OrderManagerContract.View) and the target of presenter
 * callbacks. Every network result arrives through one of the *Success or *Fail overrides below,
 * which then update widgets or trigger another detail request.
 */
public class OrderManagerDetailActivity extends MvpActivity<OrderManagerPresenter> implements OrderManagerContract.View {

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

//订单编号及下单时间
    @BindView(R.id.orderdetail_orderNo)
    TextView orderdetail_orderNo;
    @BindView(R.id.orderdetail_time)
    TextView orderdetail_time;
    @BindView(R.id.orderdetail_copy)
    TextView orderdetail_copy;
//状态和时间
    @BindView(R.id.indicator_tv)
    TextView indicator_tv;
//-----------拼团状态
    @BindView(R.id.indicator_group)
    LinearLayout indicator_group;
    @BindView(R.id.indicator_type)
    TextView indicator_type;
    @BindView(R.id.indicator_name)
    TextView indicator_name;
//------------拼团状态
    @BindView(R.id.indicator_groupwait)
    LinearLayout indicator_groupwait;
    @BindView(R.id.indicator_groupwait_type)
    TextView indicator_groupwait_type;
    @BindView(R.id.indicator_groupwait_name)
    TextView indicator_groupwait_name;
//收货人及收货地址
    @BindView(R.id.group_receive)
    LinearLayout group_receive;
    @BindView(R.id.receive_nameInd)
    TextView receive_nameInd;
    @BindView(R.id.receive_name)
    TextView receive_name;
    @BindView(R.id.receive_addressInd)
    TextView receive_addressInd;
    @BindView(R.id.receive_address)
    TextView receive_address;
//        ！！！拼团配送人信息
    @BindView(R.id.group_sendmsg)
    LinearLayout group_sendmsg;
    @BindView(R.id.group_send_name)
    TextView group_send_name;
    /**
     * Its tag carries the courier's phone number. Only the status-40 home-delivery branch of
     * juu_Order_DetailSuccess sets the tag, and the click handler reads it back and treats a
     * missing tag as "no number".
     */
    @BindView(R.id.group_send_call)
    TextView group_send_call;
//------------拼团商品名称
    @BindView(R.id.group_goodsname)
    TextView group_goodsname;
//    配送类型
    @BindView(R.id.group_sendtype)
    LinearLayout group_sendtype;
    @BindView(R.id.group_sendtype_tv)
    TextView group_sendtype_tv;
//    总金额
    @BindView(R.id.group_allprice)
    LinearLayout group_allprice;
    @BindView(R.id.group_allprice_tv)
    TextView group_allprice_tv;
//    总优惠
    @BindView(R.id.group_youhui)
    LinearLayout group_youhui;
    @BindView(R.id.group_youhui_tv)
    TextView group_youhui_tv;
//支付方式
    @BindView(R.id.group_pay)
    LinearLayout group_pay;
    @BindView(R.id.group_pay_tv)
    TextView group_pay_tv;
//    支付时间
    @BindView(R.id.group_time)
    LinearLayout group_time;
    @BindView(R.id.group_time_tv)
    TextView group_time_tv;
//    退款时间
    @BindView(R.id.group_retreat)
    LinearLayout group_retreat;
    @BindView(R.id.group_retreat_tv)
    TextView group_retreat_tv;
//    收货时间
    @BindView(R.id.group_sure)
    LinearLayout group_sure;
    @BindView(R.id.group_sure_tv)
    TextView group_sure_tv;
//    确认收货时间
    @BindView(R.id.group_resure)
    LinearLayout group_resure;
    @BindView(R.id.group_resure_tv)
    TextView group_resure_tv;
//    实际支付
    @BindView(R.id.goodedetail_reallypay)
    TextView goodedetail_reallypay;

//    编辑选项
    @BindView(R.id.bottom_xian)
    View bottom_xian;
    /**
     * Parent of the action buttons. Each status branch sets this container and every button inside
     * it, so a repaint never leaves a button from the previous status showing by accident.
     */
    @BindView(R.id.bottom_menu)
    LinearLayout bottom_menu;
    @BindView(R.id.ordermanager_QRcode)
    TextView ordermanager_QRcode;
    @BindView(R.id.ordermanager_buyagain)
    TextView ordermanager_buyagain;
    @BindView(R.id.ordermanager_delete)
    TextView ordermanager_delete;
    @BindView(R.id.ordermanager_sure)
    TextView ordermanager_sure;
    @BindView(R.id.ordermanager_customer)
    TextView ordermanager_customer;
    @BindView(R.id.ordermanager_topay)
    TextView ordermanager_topay;


    /**
     * Dereferenced by nearly every handler without a null check. That works only because initViews
     * finishes the activity before doing anything else when the extra is empty.
     */
    OrderManagerModle modle;
    /**
     * At most one live timer: every place that creates one first cancels and nulls the old one,
     * and getNewData and onDestroy do the same. A timer's onFinish calls getNewData, so a
     * countdown reaching zero reloads the order.
     */
    CountDownTimer countDownTimer;
    /**
     * Full date-time pattern, used for creation, payment, refund and finish times. Both formatters
     * use the device's default time zone and locale.
     */
    SimpleDateFormat sdf;
    /**
     * Date-only pattern. The receive day it produces is glued directly to the fixed window text
     * "10:00-20:00", with no separator between them.
     */
    SimpleDateFormat sdf2;
    /**
     * Replaced on every render rather than reused. Its second constructor argument is 2 for
     * "goods", 0 for "rentHouse" and 1 for "enrollActivity", and the adapter uses that number to
     * pick its item layout.
     */
    GoodsAdapter goodsAdapter;
    /**
     * True while a detail request is outstanding. getNewData sets it, and only
     * juu_Order_DetailSuccess and juu_Order_DetailFail clear it, so timer expiry, delayed handler
     * messages and initViews cannot stack duplicate requests.
     */
    boolean isGetNewDataing = false;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Registered before any early return, so the unregister in onDestroy always has a matching
        // registration. The SignEvent subscriber at the end of the class depends on it.
        EventBus.getDefault().register(this);
        // This object is never reassigned. Every button action uses the order number from the
        // extra; its group, amount and items are refreshed from each detail response.
        modle = (OrderManagerModle) getIntent().getSerializableExtra("modle");
        // StringUtil.isEmpty is applied to the whole object here. When it reports empty, the
        // screen closes before the formatters, list or timer are set up, and nothing after this
        // point runs.
        if (StringUtil.isEmpty(modle)) {
            finish();
            return;
        }
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        page_title.setText("订单详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The layout manager must be set before any adapter is attached in the render branches;
        // otherwise RecyclerView would have nothing to lay the rows out with.
        recyclerview.setLayoutManager(linearLayoutManager);
        // With no order group in the extra there is nothing to branch on, so the screen keeps its
        // layout defaults until juu_Order_DetailSuccess fills it.
        if (StringUtil.isEmpty(modle.getOrderGroup())) {
            getNewData();
        } else {
            // Paints from the intent object so the screen is not blank while the request runs.
            // Every value set here is overwritten when the detail response arrives.
            orderdetail_orderNo.setText("订单号：" + modle.getOrderNo());
            orderdetail_time.setText(sdf.format(modle.getCreateDate()));
            goodedetail_reallypay.setText(PriceUtils.getPrice(modle.getPayment()));
            // The group and status tests are exact string and integer matches. A status code not
            // handled by any branch falls into the final else and is shown as a closed trade.
            if (modle.getOrderGroup().equals("goods")) {
                if (modle.getStatus() == 0) {
                    indicator_tv.setVisibility(View.VISIBLE);
                    indicator_tv.setBackgroundColor(0xFFFFB217);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // Milliseconds left until payment closes. For example, a close time 90,000 ms
                    // ahead makes the timer tick once a second for 90 seconds, then call
                    // getNewData. If the time has already passed, CountDownTimer.start calls
                    // onFinish at once, which sends the request; the getNewData call at the end of
                    // this method then returns early because the flag is set.
                    long time = modle.getPayCloseTime() - System.currentTimeMillis();
                    countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s = "剩余支付时间 " + TimeTools.getDHSTimeByLong(millisUntilFinished);
                            indicator_tv.setText(s);
                        }

                        @Override
                        public void onFinish() {
                            getNewData();
                        }
                    };
                    countDownTimer.start();
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    // A sendType of exactly 0 is store pickup; any other value is treated as home
                    // delivery. The same test picks the receive labels and the action buttons in
                    // the other status branches.
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    // The discount row is hidden only when the amount is exactly 0. Any other
                    // value, negative included, is shown with the ¥ prefix.
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    group_pay.setVisibility(View.GONE);
                    group_time.setVisibility(View.GONE);
                    group_retreat.setVisibility(View.GONE);
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);
                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);

                    // Status 0 offers only cancel (ordermanager_customer opens the cancel-order
                    // dialog in onclick) and pay. Delete, reorder, pickup code and confirm stay
                    // hidden.
                    ordermanager_delete.setVisibility(View.GONE);
                    ordermanager_customer.setVisibility(View.VISIBLE);
                    ordermanager_buyagain.setVisibility(View.GONE);
                    ordermanager_topay.setVisibility(View.VISIBLE);

                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.GONE);


                } else if (modle.getStatus() == 20) {
                    // Status 20 waits for the group buy to fill. It counts down to
                    // getCollageCloseTime instead of the payment close time, and the timer writes
                    // into indicator_groupwait_type rather than indicator_tv.
                    indicator_tv.setVisibility(View.GONE);
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.VISIBLE);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    long time = modle.getCollageCloseTime() - System.currentTimeMillis();
                    countDownTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String s = "剩余成团时间 " + TimeTools.getDHSTimeByLong(millisUntilFinished);
                            indicator_groupwait_type.setText(s);
                        }

                        @Override
                        public void onFinish() {
                            getNewData();
                        }
                    };
                    countDownTimer.start();
                    // People still needed = persons minus curPersons. For example, persons 5 and
                    // curPersons 3 shows "还差2人成团". Equal counts show 0, and a count above the
                    // target goes negative.
                    indicator_groupwait_name.setText("还差" + (modle.getPersons() - modle.getCurPersons()) + "人成团");
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    // An empty payWay hides the row. The exact string "ALIPAY" shows the Alipay
                    // label, and any other non-empty value shows the WeChat label.
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_retreat.setVisibility(View.GONE);
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);

                    // This status has no actions, so the divider and the whole button bar are
                    // hidden together.
                    bottom_xian.setVisibility(View.GONE);
                    bottom_menu.setVisibility(View.GONE);

                } else if (modle.getStatus() == 40) {
                    // Status 40 waits for pickup or delivery. The banner moves from indicator_tv
                    // to the indicator_group block, whose second line stays empty here until the
                    // response supplies the receive date.
                    indicator_tv.setVisibility(View.GONE);
                    indicator_group.setVisibility(View.VISIBLE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                        indicator_type.setText("等待到店自取");
                        indicator_name.setText("");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                        indicator_type.setText("等待送件到家");
                        indicator_name.setText("");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_retreat.setVisibility(View.GONE);
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);

                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);
                    ordermanager_delete.setVisibility(View.GONE);
                    ordermanager_customer.setVisibility(View.GONE);
                    ordermanager_buyagain.setVisibility(View.GONE);
                    ordermanager_topay.setVisibility(View.GONE);
                    // Store pickup offers the pickup-code button. Home delivery offers confirm
                    // receipt instead, and only one of the two is visible at a time.
                    if (modle.getSendType() == 0) {
                        ordermanager_QRcode.setVisibility(View.VISIBLE);
                        ordermanager_sure.setVisibility(View.GONE);
                    } else {
                        ordermanager_QRcode.setVisibility(View.GONE);
                        ordermanager_sure.setVisibility(View.VISIBLE);
                    }


                } else if (modle.getStatus() == 60) {
                    // Status 60 is completed. The receive and finish rows become visible but stay
                    // blank here; juu_Order_DetailSuccess writes their text.
                    indicator_tv.setVisibility(View.VISIBLE);
                    indicator_tv.setBackgroundColor(0xFFFFB217);
                    indicator_tv.setText("已完成");
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                        indicator_type.setText("等待到店自取");
                        indicator_name.setText("");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                        indicator_type.setText("等待送件到家");
                        indicator_name.setText("");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_sure.setVisibility(View.VISIBLE);
                    group_sure_tv.setText("");
                    group_resure.setVisibility(View.VISIBLE);
                    group_resure_tv.setText("");
                    group_retreat.setVisibility(View.GONE);

                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);
                    ordermanager_delete.setVisibility(View.VISIBLE);
                    ordermanager_customer.setVisibility(View.GONE);
                    ordermanager_buyagain.setVisibility(View.VISIBLE);
                    ordermanager_topay.setVisibility(View.GONE);

                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.GONE);
                } else if (modle.getStatus() == 81) {
                    // Statuses 81, 82 and the fallback else share one layout: red banner, delete
                    // and buy-again buttons. They differ only in the banner text.
                    indicator_tv.setVisibility(View.VISIBLE);
                    indicator_tv.setBackgroundColor(0xFFF54A42);
                    indicator_tv.setText("未支付成功，订单已关闭");
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                        indicator_type.setText("等待到店自取");
                        indicator_name.setText("");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                        indicator_type.setText("等待送件到家");
                        indicator_name.setText("");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);
                    group_retreat.setVisibility(View.GONE);

                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);
                    ordermanager_delete.setVisibility(View.VISIBLE);
                    ordermanager_customer.setVisibility(View.GONE);
                    ordermanager_buyagain.setVisibility(View.VISIBLE);
                    ordermanager_topay.setVisibility(View.GONE);

                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.GONE);
                } else if (modle.getStatus() == 82) {
                    indicator_tv.setVisibility(View.VISIBLE);
                    indicator_tv.setBackgroundColor(0xFFF54A42);
                    indicator_tv.setText("交易取消");
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                        indicator_type.setText("等待到店自取");
                        indicator_name.setText("");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                        indicator_type.setText("等待送件到家");
                        indicator_name.setText("");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);
                    group_retreat.setVisibility(View.GONE);

                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);
                    ordermanager_delete.setVisibility(View.VISIBLE);
                    ordermanager_customer.setVisibility(View.GONE);
                    ordermanager_buyagain.setVisibility(View.VISIBLE);
                    ordermanager_topay.setVisibility(View.GONE);

                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.GONE);
                } else {
                    // Reached for any status not matched above, including codes this screen does
                    // not know. It is drawn the same way as the closed states.
                    indicator_tv.setVisibility(View.VISIBLE);
                    indicator_tv.setBackgroundColor(0xFFF54A42);
                    indicator_tv.setText("交易关闭");
                    indicator_group.setVisibility(View.GONE);
                    indicator_groupwait.setVisibility(View.GONE);
                    group_send_call.setVisibility(View.GONE);
                    group_goodsname.setText("");
                    group_sendtype.setVisibility(View.VISIBLE);
                    if (modle.getSendType() == 0) {
                        group_sendtype_tv.setText("到店自取");
                        indicator_type.setText("等待到店自取");
                        indicator_name.setText("");
                    } else {
                        group_sendtype_tv.setText("送件到家");
                        indicator_type.setText("等待送件到家");
                        indicator_name.setText("");
                    }
                    group_allprice.setVisibility(View.VISIBLE);
                    group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                    if (modle.getDiscountMoney() == 0) {
                        group_youhui.setVisibility(View.GONE);
                    } else {
                        group_youhui.setVisibility(View.VISIBLE);
                        group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                    }
                    if (!StringUtil.isEmpty(modle.getPayWay())) {
                        group_pay.setVisibility(View.VISIBLE);
                        if (modle.getPayWay().equals("ALIPAY")) {
                            group_pay_tv.setText("支付宝");
                        } else {
                            group_pay_tv.setText("微信支付");
                        }
                    } else {
                        group_pay.setVisibility(View.GONE);
                    }
                    group_time.setVisibility(View.VISIBLE);
                    group_time_tv.setText(sdf.format(modle.getPayDate()));
                    group_sure.setVisibility(View.GONE);
                    group_resure.setVisibility(View.GONE);
                    group_retreat.setVisibility(View.GONE);

                    bottom_xian.setVisibility(View.VISIBLE);
                    bottom_menu.setVisibility(View.VISIBLE);
                    ordermanager_delete.setVisibility(View.VISIBLE);
                    ordermanager_customer.setVisibility(View.GONE);
                    ordermanager_buyagain.setVisibility(View.VISIBLE);
                    ordermanager_topay.setVisibility(View.GONE);

                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.GONE);
                }
                // A new adapter with an empty list is attached and then filled from the intent's
                // items. Any rows from a previous adapter are therefore discarded, not merged.
                goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 2);
                recyclerview.setAdapter(goodsAdapter);
                group_goodsname.setVisibility(View.GONE);
                goodsAdapter.getData().clear();
                goodsAdapter.getData().addAll(modle.getItems());
                goodsAdapter.notifyDataSetChanged();

            } else if (modle.getOrderGroup().equals("rentHouse")) {
                //租房
                group_receive.setVisibility(View.GONE);
                // For rentHouse the receiver, delivery, payment method, payment time and refund
                // rows are hidden. Only the totals and a one-line status text remain.
                group_sendtype.setVisibility(View.GONE);
                group_pay.setVisibility(View.GONE);
                group_time.setVisibility(View.GONE);
                group_retreat.setVisibility(View.GONE);

                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                if (modle.getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                }

                // This group gets no action buttons at all, so none of the bottom-menu click cases
                // can be reached from this layout.
                bottom_xian.setVisibility(View.GONE);
                bottom_menu.setVisibility(View.GONE);
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_groupwait.setVisibility(View.GONE);
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);
                // Status-to-text table for non-goods groups, using the same codes as the goods
                // branch. An unknown code falls back to the closed-trade text.
                if (modle.getStatus() == 0) {
                    indicator_tv.setText("等待支付");
                } else if (modle.getStatus() == 20) {
                    indicator_tv.setText("待成团");
                } else if (modle.getStatus() == 40) {
                    indicator_tv.setText("待收货");
                } else if (modle.getStatus() == 60) {
                    indicator_tv.setText("已完成");
                } else if (modle.getStatus() == 81) {
                    indicator_tv.setText("交易关闭，已退款");
                } else if (modle.getStatus() == 82) {
                    indicator_tv.setText("订单已取消");
                } else {
                    indicator_tv.setText("交易关闭");
                }


                goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 0);
                recyclerview.setAdapter(goodsAdapter);
                group_goodsname.setVisibility(View.GONE);
                goodsAdapter.getData().clear();
                goodsAdapter.getData().addAll(modle.getItems());
                goodsAdapter.notifyDataSetChanged();

            } else if (modle.getOrderGroup().equals("enrollActivity")) {
                //活动报名
                group_receive.setVisibility(View.GONE);
                // enrollActivity differs from rentHouse in keeping the payment method and payment
                // time rows. It formats getPayDate even for status 0.
                group_sendtype.setVisibility(View.GONE);
                group_retreat.setVisibility(View.GONE);

                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(modle.getOrderAmount()));
                if (modle.getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(modle.getDiscountMoney()));
                }

                bottom_xian.setVisibility(View.GONE);
                bottom_menu.setVisibility(View.GONE);
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_groupwait.setVisibility(View.GONE);
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);

                if (!StringUtil.isEmpty(modle.getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (modle.getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(modle.getPayDate()));

                if (modle.getStatus() == 0) {
                    indicator_tv.setText("等待支付");
                } else if (modle.getStatus() == 20) {
                    indicator_tv.setText("待成团");
                } else if (modle.getStatus() == 40) {
                    indicator_tv.setText("待收货");
                } else if (modle.getStatus() == 60) {
                    indicator_tv.setText("已完成");
                } else if (modle.getStatus() == 81) {
                    indicator_tv.setText("交易关闭，已退款");
                } else if (modle.getStatus() == 82) {
                    indicator_tv.setText("订单已取消");
                } else {
                    indicator_tv.setText("交易关闭");
                }


                goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 1);
                recyclerview.setAdapter(goodsAdapter);
                group_goodsname.setVisibility(View.GONE);
                goodsAdapter.getData().clear();
                goodsAdapter.getData().addAll(modle.getItems());
                goodsAdapter.notifyDataSetChanged();

            } else {
                // finish only asks the system to close the activity; it does not return from this
                // method. Execution continues to the detail request below.
                finish();
            }
            // Reached after any non-empty order group, so the first paint is always followed by a
            // reload from the server.
            getNewData();

        }
    }

    /**
     * One handler serves every bound button. Each case reads the shared modle, so the order number
     * comes from the intent, while the order group, amount and items come from the latest detail
     * response.
     */
    @OnClick({R.id.page_back, R.id.ordermanager_QRcode, R.id.ordermanager_buyagain
            , R.id.ordermanager_customer, R.id.ordermanager_sure, R.id.ordermanager_delete
            , R.id.ordermanager_topay, R.id.orderdetail_copy, R.id.group_send_call})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.orderdetail_copy:
//                修改剪切板
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the bare order number, not the "订单号：" label shown on screen.
                cmb.setText(modle.getOrderNo());
                toastShow("复制成功");
                break;
            case R.id.group_send_call:
                Object tag = group_send_call.getTag();
                // A missing tag becomes null, and StringUtil.isEmpty then routes it to the "no
                // number" toast.
                String phone = tag == null ? null : tag.toString();
                if (!StringUtil.isEmpty(phone)) {

                    Uri uri = Uri.parse("tel:" + phone);
                    // ACTION_CALL dials directly but needs the CALL_PHONE permission. Without it,
                    // startActivity throws a SecurityException, and the catch falls back to
                    // ACTION_DIAL, which only opens the dialer with the number filled in.
                    try {
                        Intent call_Intent = new Intent(Intent.ACTION_CALL);
                        call_Intent.setData(uri);
                        startActivity(call_Intent);
                    } catch (Exception e) {
                        Intent call_Intent = new Intent(Intent.ACTION_DIAL);
                        call_Intent.setData(uri);
                        startActivity(call_Intent);
                    }
                } else {
                    toastShow("暂无联系号码");
                }
                break;
            case R.id.ordermanager_QRcode:
                //显示二维码
                GetGoodsQRcodeModle modle1 = new GetGoodsQRcodeModle();
                // Serialises send type, appointment date and order number to JSON, and
                // DialogGetGoods receives that string as its content. A change to
                // GetGoodsQRcodeModle's fields therefore changes what the dialog receives.
                modle1.setSendType(modle.getSendType());
                modle1.setAppointDate(modle.getAppointDate());
                modle1.setOrderNo(modle.getOrderNo());
                String s2 = GsonUtil.setBeanToJson(modle1);
                DialogGetGoods.alertDialog(mActivity, s2);
                break;
            case R.id.ordermanager_buyagain:
                //点击直接去查看详情
                if (!StringUtil.isEmpty(modle.getItems())) {
                    Intent intent = new Intent(mActivity, JuCarefullyDetailActivity.class);
                    intent.putExtra("goodsId", modle.getItems().get(0).getGoodsId());
                    startActivity(intent);
                }
                break;
            case R.id.ordermanager_customer:
                //取消订单
                DialogNewUtil.alertDialog(mActivity, "提示", "确定要取消订单吗？", "删除", "取消", true,
                        new DialogNewUtil.ReshActivity() {
                            // Runs from the dialog's callback. Only the goods group sends the
                            // cancel request; for other groups the callback returns without doing
                            // anything.
                            @Override
                            public void reshActivity() {
                                GoodsOrderReq req = new GoodsOrderReq();
                                req.setOrderNo(modle.getOrderNo());
                                if (modle.getOrderGroup().equals("goods")) {
                                    req.setType("goodsOrder");
                                    // The request is sent as a UTF-8 JSON body. On success the
                                    // presenter calls juu_Pay_Order_CanceSuccess, which schedules
                                    // a reload.
                                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                            GsonUtil.setBeanToJson(req));
                                    mvpPresenter.juu_Pay_Order_Cance(body);
                                }
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
                break;
            case R.id.ordermanager_delete:
                //删除订单
                DialogNewUtil.alertDialog(mActivity, "提示", "确定要删除订单吗？", "删除", "取消", true,
                        new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                // On success juu_Order_DeleteSuccess closes this screen rather
                                // than reloading it.
                                mvpPresenter.juu_Order_Delete(modle.getOrderNo());
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
                break;
            case R.id.ordermanager_sure:
                //确认收货
                DialogNewUtil.alertDialog(mActivity, "提示", "要确定收货吗？", "确定", "取消", true,
                        new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                // On success juu_Order_Delivery_ConfirmSuccess records a value in
                                // SPUtils and reloads, so the status-40 buttons are replaced.
                                mvpPresenter.juu_Order_Delivery_Confirm(modle.getOrderNo());
                            }

                            @Override
                            public void dissActivity() {

                            }
                        });
                break;
            case R.id.ordermanager_topay:
                //去支付
                GoodsOrderReq req = new GoodsOrderReq();
                // The request is built once and captured by the dialog callback, which adds the
                // channel after the user's choice. goods maps to "goodsOrder" and rentHouse to
                // "cautionMoney"; any other group returns before the dialog opens.
                req.setOrderNo(modle.getOrderNo());
                if (modle.getOrderGroup().equals("goods")) {
                    req.setType("goodsOrder");
                } else if (modle.getOrderGroup().equals("rentHouse")) {
                    req.setType("cautionMoney");
                } else {
                    return;
                }
                // The callback's flag picks the channel: true sends "WX_APP" and false sends
                // "ALIPAY_APP". The same flag is passed to juu_Pay_Sign next to the JSON body.
                DialogPay.ShowDialog(mActivity, new DialogPay.OnDialogPay() {
                    @Override
                    public void onclickWechat(boolean b) {
                        if (b) {
                            req.setChannel("WX_APP");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    GsonUtil.setBeanToJson(req));
                            mvpPresenter.juu_Pay_Sign(body, true);
                        } else {
                            req.setChannel("ALIPAY_APP");
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    GsonUtil.setBeanToJson(req));
                            mvpPresenter.juu_Pay_Sign(body, false);
                        }
                    }
                }, "实付金额¥" + PriceUtils.getPrice(modle.getOrderAmount()));

                break;
            case R.id.page_back:
                onBackPressed();
                break;
        }

    }

    /**
     * Cancels the timer before requesting, so a running countdown cannot fire onFinish again or
     * keep ticking over the reload. A call made while a request is pending is dropped, not queued.
     */
    public void getNewData() {
        if (isGetNewDataing) {
            return;
        }
        isGetNewDataing = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Uses the order number from the intent object. The response reaches
        // juu_Order_DetailSuccess or juu_Order_DetailFail, and both clear the flag.
        mvpPresenter.juu_Order_Detail(modle.getOrderNo());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a later onFinish from calling the presenter after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);
        // Removes every pending message, including the delayed reload (12) and an Alipay result
        // (1112) that has not yet been handled.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_manager_detail;
    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        // Each activity instance gets its own presenter bound to this view. The MvpActivity base
        // exposes it as mvpPresenter.
        return new OrderManagerPresenter(this);
    }

    @Override
    public void showProgress() {
        // Delegates to the base class's dialog helpers, which the presenter drives around its
        // requests.
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }


    @Override
    public void juu_Order_ListFail(int ErrMsg, String Msg) {

    }

    @Override
    public void juu_Order_ListSuccess(HttpResult<List<OrderManagerModle>> httpResult) {

    }


    /**
     * Redraws the whole screen from the server detail. The flag is cleared first, so a countdown
     * that ends later can request again; a countdown that has already expired is not started.
     */
    @Override
    public void juu_Order_DetailSuccess(HttpResult<OrderManagerDetailModle> t) {
        isGetNewDataing = false;
        // The button actions read the extra, which may lack these, so they are taken from the
        // response.
        modle.setOrderGroup(t.getBody().getOrderGroup());
        modle.setOrderAmount(t.getBody().getOrderAmount());
        modle.setItems(t.getBody().getItems());
        // From here on, every widget is driven by the response body, so values painted earlier
        // from the intent are replaced.
        orderdetail_orderNo.setText("订单号：" + t.getBody().getOrderNo());
        orderdetail_time.setText(sdf.format(t.getBody().getCreateDate()));
        goodedetail_reallypay.setText(PriceUtils.getPrice(t.getBody().getPayment()));

        // A group other than the three handled leaves only the order number, time and payment
        // updated; unlike initViews, this path does not finish the activity.
        if (t.getBody().getOrderGroup().equals("goods")) {
            if (t.getBody().getStatus() == 0) {
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_tv.setBackgroundColor(0xFFFFB217);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                long time = t.getBody().getPayCloseTime() - System.currentTimeMillis();
                // The timer is started only while the close time is still ahead, so a close time
                // that has already passed does not start another request from this render.
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String s = "剩余支付时间 " + TimeTools.getDHSTimeByLong(millisUntilFinished);
                        indicator_tv.setText(s);
                    }

                    @Override
                    public void onFinish() {
                        getNewData();
                    }
                };
                if (time > 0) {
                    countDownTimer.start();
                }
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.GONE);
                // The receiver name and address always come from the pickUp fields. Only their
                // labels change with the send type.
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_send_name.setText(t.getBody().getDeliveryManName());
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                // In status 0 the courier block is hidden whatever the send type, because no
                // courier is assigned before payment.
                group_sendmsg.setVisibility(View.GONE);
                group_sendtype.setVisibility(View.VISIBLE);
                // Only this branch rewrites the receiver labels. The other statuses keep whatever
                // labels the layout or an earlier render left.
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    receive_nameInd.setText("取件人");
                    receive_addressInd.setText("取件地址");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    receive_nameInd.setText("收件人");
                    receive_addressInd.setText("收件人地址");
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                group_pay.setVisibility(View.GONE);
                group_time.setVisibility(View.GONE);
                group_retreat.setVisibility(View.GONE);
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.GONE);
                ordermanager_customer.setVisibility(View.VISIBLE);
                ordermanager_buyagain.setVisibility(View.GONE);
                ordermanager_topay.setVisibility(View.VISIBLE);

                ordermanager_QRcode.setVisibility(View.GONE);
                ordermanager_sure.setVisibility(View.GONE);

            } else if (t.getBody().getStatus() == 20) {
                indicator_tv.setVisibility(View.GONE);
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // Counts down to the group-buy close time. When the time has already passed the
                // timer is built but not started, so no automatic reload follows.
                long time = t.getBody().getCollageCloseTime() - System.currentTimeMillis();
                countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String s = "剩余成团时间 " + TimeTools.getDHSTimeByLong(millisUntilFinished);
                        indicator_groupwait_type.setText(s);
                    }

                    @Override
                    public void onFinish() {
                        getNewData();
                    }
                };
                if (time > 0) {
                    countDownTimer.start();
                }
                // Same arithmetic as the first paint, now from the response. For example, persons
                // 3 and curPersons 1 shows "还差2人成团".
                indicator_groupwait_name.setText("还差" + (t.getBody().getPersons() - t.getBody().getCurPersons()) + "人成团");
                receive_name.setText(t.getBody().getPickUpName());
                group_sendmsg.setVisibility(View.GONE);
                receive_address.setText(t.getBody().getPickUpAddress());
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                } else {
                    group_sendtype_tv.setText("送件到家");
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                group_retreat.setVisibility(View.GONE);
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);

                bottom_xian.setVisibility(View.GONE);
                bottom_menu.setVisibility(View.GONE);

            } else if (t.getBody().getStatus() == 40) {
                indicator_tv.setVisibility(View.GONE);
                indicator_group.setVisibility(View.VISIBLE);
                indicator_groupwait.setVisibility(View.GONE);
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_sendmsg.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    indicator_type.setText("等待到店自取");
                    // The text is the prefix, then the receive day in yyyy-MM-dd form, then
                    // "10:00-20:00". The time window is fixed text, not read from the order.
                    indicator_name.setText("到店自取时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    indicator_type.setText("等待送件到家");
                    indicator_name.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                    group_sendmsg.setVisibility(View.VISIBLE);
                    group_send_name.setText(t.getBody().getDeliveryManName());
                    // The phone is stored as the view's tag for the call handler. A delivery order
                    // without a number leaves a null tag, which the handler turns into a toast.
                    group_send_call.setTag(t.getBody().getDeliveryManPhone());
                    group_send_call.setVisibility(View.VISIBLE);
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                group_retreat.setVisibility(View.GONE);
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.GONE);
                ordermanager_customer.setVisibility(View.GONE);
                ordermanager_buyagain.setVisibility(View.GONE);
                ordermanager_topay.setVisibility(View.GONE);
                // Pickup orders get the pickup-code button and delivery orders get confirm
                // receipt. Delete, cancel, reorder and pay stay hidden while the order is in
                // progress.
                if (t.getBody().getSendType() == 0) {
                    ordermanager_QRcode.setVisibility(View.VISIBLE);
                    ordermanager_sure.setVisibility(View.GONE);
                } else {
                    ordermanager_QRcode.setVisibility(View.GONE);
                    ordermanager_sure.setVisibility(View.VISIBLE);
                }


            } else if (t.getBody().getStatus() == 60) {
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_tv.setBackgroundColor(0xFFFFB217);
                indicator_tv.setText("已完成");
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.GONE);
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_sendmsg.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    indicator_type.setText("等待到店自取");
                    indicator_name.setText("到店自取时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    indicator_type.setText("等待送件到家");
                    indicator_name.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                    // Completed deliveries show the courier's name. The call button's visibility
                    // is not changed in this branch.
                    group_sendmsg.setVisibility(View.VISIBLE);
                    group_send_name.setText(t.getBody().getDeliveryManName());
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                // group_sure_tv gets the receive date with the delivery prefix for both send
                // types. group_resure_tv gets the full finish timestamp.
                group_sure.setVisibility(View.VISIBLE);
                group_sure_tv.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                group_resure.setVisibility(View.VISIBLE);
                group_resure_tv.setText(sdf.format(t.getBody().getOrderFinishTime()));
                group_retreat.setVisibility(View.GONE);

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.VISIBLE);
                ordermanager_customer.setVisibility(View.GONE);
                ordermanager_buyagain.setVisibility(View.VISIBLE);
                ordermanager_topay.setVisibility(View.GONE);

                ordermanager_QRcode.setVisibility(View.GONE);
                ordermanager_sure.setVisibility(View.GONE);
            } else if (t.getBody().getStatus() == 81) {
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_tv.setBackgroundColor(0xFFF54A42);
                indicator_tv.setText("未支付成功，订单已关闭");
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.GONE);
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_sendmsg.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    indicator_type.setText("等待到店自取");
                    indicator_name.setText("到店自取时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    indicator_type.setText("等待送件到家");
                    indicator_name.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);
                // A refund date of 0 or less means no refund, and the row is hidden. Any positive
                // epoch value is formatted with the full pattern.
                if (t.getBody().getRefundDate() > 0) {
                    group_retreat.setVisibility(View.VISIBLE);
                    group_retreat_tv.setText(sdf.format(t.getBody().getRefundDate()));
                } else {
                    group_retreat.setVisibility(View.GONE);
                }

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.VISIBLE);
                ordermanager_customer.setVisibility(View.GONE);
                ordermanager_buyagain.setVisibility(View.VISIBLE);
                ordermanager_topay.setVisibility(View.GONE);

                ordermanager_QRcode.setVisibility(View.GONE);
                ordermanager_sure.setVisibility(View.GONE);
            } else if (t.getBody().getStatus() == 82) {
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_tv.setBackgroundColor(0xFFF54A42);
                indicator_tv.setText("交易取消");
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.GONE);
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_sendmsg.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    indicator_type.setText("等待到店自取");
                    indicator_name.setText("到店自取时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    indicator_type.setText("等待送件到家");
                    indicator_name.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);
                if (t.getBody().getRefundDate() > 0) {
                    group_retreat.setVisibility(View.VISIBLE);
                    group_retreat_tv.setText(sdf.format(t.getBody().getRefundDate()));
                } else {
                    group_retreat.setVisibility(View.GONE);
                }

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.VISIBLE);
                ordermanager_customer.setVisibility(View.GONE);
                ordermanager_buyagain.setVisibility(View.VISIBLE);
                ordermanager_topay.setVisibility(View.GONE);

                ordermanager_QRcode.setVisibility(View.GONE);
                ordermanager_sure.setVisibility(View.GONE);
            } else {
                indicator_tv.setVisibility(View.VISIBLE);
                indicator_tv.setBackgroundColor(0xFFF54A42);
                indicator_tv.setText("交易关闭");
                indicator_group.setVisibility(View.GONE);
                indicator_groupwait.setVisibility(View.GONE);
                receive_name.setText(t.getBody().getPickUpName());
                receive_address.setText(t.getBody().getPickUpAddress());
                group_sendmsg.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(t.getBody().getSellerName())) {
                    group_goodsname.setText(t.getBody().getSellerName());
                }
                group_sendtype.setVisibility(View.VISIBLE);
                if (t.getBody().getSendType() == 0) {
                    group_sendtype_tv.setText("到店自取");
                    indicator_type.setText("等待到店自取");
                    indicator_name.setText("到店自取时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                } else {
                    group_sendtype_tv.setText("送件到家");
                    indicator_type.setText("等待送件到家");
                    indicator_name.setText("送件时间" + sdf2.format(t.getBody().getReceiveTime()) + "10:00-20:00");
                }
                group_allprice.setVisibility(View.VISIBLE);
                group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
                if (t.getBody().getDiscountMoney() == 0) {
                    group_youhui.setVisibility(View.GONE);
                } else {
                    group_youhui.setVisibility(View.VISIBLE);
                    group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
                }
                if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                    group_pay.setVisibility(View.VISIBLE);
                    if (t.getBody().getPayWay().equals("ALIPAY")) {
                        group_pay_tv.setText("支付宝");
                    } else {
                        group_pay_tv.setText("微信支付");
                    }
                } else {
                    group_pay.setVisibility(View.GONE);
                }
                group_time.setVisibility(View.VISIBLE);
                group_time_tv.setText(sdf.format(t.getBody().getPayDate()));
                group_sure.setVisibility(View.GONE);
                group_resure.setVisibility(View.GONE);
                if (t.getBody().getRefundDate() > 0) {
                    group_retreat.setVisibility(View.VISIBLE);
                    group_retreat_tv.setText(sdf.format(t.getBody().getRefundDate()));
                } else {
                    group_retreat.setVisibility(View.GONE);
                }

                bottom_xian.setVisibility(View.VISIBLE);
                bottom_menu.setVisibility(View.VISIBLE);
                ordermanager_delete.setVisibility(View.VISIBLE);
                ordermanager_customer.setVisibility(View.GONE);
                ordermanager_buyagain.setVisibility(View.VISIBLE);
                ordermanager_topay.setVisibility(View.GONE);

                ordermanager_QRcode.setVisibility(View.GONE);
                ordermanager_sure.setVisibility(View.GONE);
            }
            // Goods rows are rebuilt from the response's items in adapter mode 2. group_goodsname
            // is hidden after its text was set.
            goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 2);
            recyclerview.setAdapter(goodsAdapter);
            group_goodsname.setVisibility(View.GONE);
            goodsAdapter.getData().clear();
            goodsAdapter.getData().addAll(t.getBody().getItems());
            goodsAdapter.notifyDataSetChanged();

        } else if (t.getBody().getOrderGroup().equals("rentHouse")) {
            //租房
            group_receive.setVisibility(View.GONE);
            group_sendtype.setVisibility(View.GONE);
            group_pay.setVisibility(View.GONE);
            group_time.setVisibility(View.GONE);
            group_retreat.setVisibility(View.GONE);

            group_allprice.setVisibility(View.VISIBLE);
            group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
            if (t.getBody().getDiscountMoney() == 0) {
                group_youhui.setVisibility(View.GONE);
            } else {
                group_youhui.setVisibility(View.VISIBLE);
                group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
            }

            bottom_xian.setVisibility(View.GONE);
            bottom_menu.setVisibility(View.GONE);
            indicator_tv.setVisibility(View.VISIBLE);
            indicator_groupwait.setVisibility(View.GONE);
            group_sure.setVisibility(View.GONE);
            group_resure.setVisibility(View.GONE);

            if (t.getBody().getStatus() == 0) {
                indicator_tv.setText("等待支付");
            } else if (t.getBody().getStatus() == 20) {
                indicator_tv.setText("待成团");
            } else if (t.getBody().getStatus() == 40) {
                indicator_tv.setText("待收货");
            } else if (t.getBody().getStatus() == 60) {
                indicator_tv.setText("已完成");
            } else if (t.getBody().getStatus() == 81) {
                indicator_tv.setText("交易关闭，已退款");
            } else if (t.getBody().getStatus() == 82) {
                indicator_tv.setText("订单已取消");
            } else {
                indicator_tv.setText("交易关闭");
            }

            // Mode 0 tells GoodsAdapter to render house rows. The previous adapter and its data
            // are dropped.
            goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 0);
            recyclerview.setAdapter(goodsAdapter);
            group_goodsname.setVisibility(View.GONE);
            goodsAdapter.getData().clear();
            // Items for this group are taken from the response.
            goodsAdapter.getData().addAll(t.getBody().getItems());
            goodsAdapter.notifyDataSetChanged();

        } else if (t.getBody().getOrderGroup().equals("enrollActivity")) {
            //活动报名
            group_receive.setVisibility(View.GONE);
            group_sendtype.setVisibility(View.GONE);
            group_retreat.setVisibility(View.GONE);

            group_allprice.setVisibility(View.VISIBLE);
            group_allprice_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getOrderAmount()));
            if (t.getBody().getDiscountMoney() == 0) {
                group_youhui.setVisibility(View.GONE);
            } else {
                group_youhui.setVisibility(View.VISIBLE);
                group_youhui_tv.setText("¥ " + PriceUtils.getPrice(t.getBody().getDiscountMoney()));
            }

            bottom_xian.setVisibility(View.GONE);
            bottom_menu.setVisibility(View.GONE);
            indicator_tv.setVisibility(View.VISIBLE);
            indicator_groupwait.setVisibility(View.GONE);
            group_sure.setVisibility(View.GONE);
            group_resure.setVisibility(View.GONE);

            if (!StringUtil.isEmpty(t.getBody().getPayWay())) {
                group_pay.setVisibility(View.VISIBLE);
                if (t.getBody().getPayWay().equals("ALIPAY")) {
                    group_pay_tv.setText("支付宝");
                } else {
                    group_pay_tv.setText("微信支付");
                }
            } else {
                group_pay.setVisibility(View.GONE);
            }
            group_time.setVisibility(View.VISIBLE);
            group_time_tv.setText(sdf.format(t.getBody().getPayDate()));

            if (t.getBody().getStatus() == 0) {
                indicator_tv.setText("等待支付");
            } else if (t.getBody().getStatus() == 20) {
                indicator_tv.setText("待成团");
            } else if (t.getBody().getStatus() == 40) {
                indicator_tv.setText("待收货");
            } else if (t.getBody().getStatus() == 60) {
                indicator_tv.setText("已完成");
            } else if (t.getBody().getStatus() == 81) {
                indicator_tv.setText("交易关闭，已退款");
            } else if (t.getBody().getStatus() == 82) {
                indicator_tv.setText("订单已取消");
            } else {
                indicator_tv.setText("交易关闭");
            }


            // Mode 1 tells GoodsAdapter to render activity rows, built the same way as the other
            // groups.
            goodsAdapter = new GoodsAdapter(new ArrayList<GoodsBean>(), 1);
            recyclerview.setAdapter(goodsAdapter);
            group_goodsname.setVisibility(View.GONE);
            goodsAdapter.getData().clear();
            goodsAdapter.getData().addAll(t.getBody().getItems());
            goodsAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void juu_Order_DetailFail(int ErrMsg, String Msg) {
        // Only a toast; there is no retry. Clearing the flag lets the next timer expiry, handler
        // message or action start a new request.
        toastShow(Msg);
        isGetNewDataing = false;

    }

    @Override
    public void juu_Order_Delivery_ConfirmSuccess(HttpResult t) {
        toastShow("确认成功");
        // Stores 3 under ConfigInfo.order_Manager_TYPE before reloading, so the stored value is in
        // place before the refreshed screen is painted.
        SPUtils.put(ConfigInfo.order_Manager_TYPE, 3);
        getNewData();
    }

    @Override
    public void juu_Order_Delivery_ConfirmFail(int ErrMsg, String Msg) {
        toastShow(Msg);
    }

    @Override
    public void juu_Order_DeleteSuccess(HttpResult t) {
        toastShow("删除成功");
        // Stores 2 and closes the screen. The deleted order cannot be reloaded, so no detail
        // request is made.
        SPUtils.put(ConfigInfo.order_Manager_TYPE, 2);
        finish();
    }

    @Override
    public void juu_Order_DeleteFail(int ErrMsg, String Msg) {
        toastShow(Msg);
    }


    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> t, boolean isClickWechat) {
        //下单成功后支付宝支付
        aliPayOrderString = t.getBody().getSign().toString();
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The order string is
        // assigned before Thread.start, which guarantees the worker sees it.
        new Thread(aliPayRunnable).start();
    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> t, boolean isClickWechat) {
        //下单成功后微信支付
        PayReq req = new PayReq();
        // Each PayReq field is copied from the server's sign object without checks. sendReq only
        // hands the request to the WeChat app, and this method does not wait for the result.
        req.appId = t.getBody().getSign().getAppid();
        req.partnerId = t.getBody().getSign().getPartnerid();
        req.prepayId = t.getBody().getSign().getPrepayid();
        req.nonceStr = t.getBody().getSign().getNoncestr();
        req.timeStamp = t.getBody().getSign().getTimestamp();
        req.packageValue = t.getBody().getSign().getPackageValue();
        req.sign = t.getBody().getSign().getSign();
        req.extData = "app data"; // optional
        IWXAPI wiapi = MainApplication.getInstance().getWiapi();
        // When WeChat is missing the user sees a toast, and no request or reload follows.
        if (wiapi.isWXAppInstalled()) {
            wiapi.sendReq(req);
        } else {
            toastShow("请安装最新版微信客户端！");
        }
    }

    @Override
    public void juu_Pay_SignFail(int ErrMsg, String message) {
        toastShow(message);
    }


    @Override
    public void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> t) {
        // Reloads after 200 ms through message 12, so the refresh runs on the handler's thread and
        // still passes the flag check in getNewData.
        handler.sendEmptyMessageDelayed(12, 200);
    }

    @Override
    public void juu_Pay_Order_CanceFail(int ErrMsg, String message) {
        toastShow(message);
    }

    /////支付宝支付
    String aliPayOrderString;
    /**
     * Runs on the worker thread started after a successful Alipay sign. It hands the raw result
     * map back to the main thread as message 1112, because widgets may only be touched there.
     */
    private final Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            // The second argument is the SDK's flag for showing its loading UI. The call returns
            // only when the payment flow is over.
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);
            Message msg = new Message();
            msg.what = 1112;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    //    ////////////////////////微信&&支付宝&&Handler
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12:
                    getNewData();
                    break;
                case 1112: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // The status is compared as text with TextUtils.equals, which treats null as
                    // unequal, so a map without a status is reported as a failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        toastShow("支付成功");
                        // Stores 1 under ConfigInfo.order_Manager_TYPE only on success. Failure
                        // leaves the stored value unchanged.
                        SPUtils.put(ConfigInfo.order_Manager_TYPE, 1);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        toastShow("支付失败" + resultInfo);
                    }
                    // The reload is scheduled 500 ms later whatever the outcome, so the screen
                    // reflects the server's view of the payment rather than the SDK's.
                    handler.sendEmptyMessageDelayed(12, 500);

                }
                break;
            }
        }
    };

    /**
     * Called on the main thread for each posted SignEvent. It first reposts an empty GoodsOrderReq
     * to other subscribers, then treats code 0 as success and any other code as failure. Either
     * way it reloads after 500 ms, and only success stores 1 under ConfigInfo.order_Manager_TYPE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(SignEvent event) {
        //处理消息
        EventBus.getDefault().post(new GoodsOrderReq());
        if (event.code == 0) {
            toastShow("支付成功");
            SPUtils.put(ConfigInfo.order_Manager_TYPE, 1);
        } else {
            toastShow("支付失败");
        }
        handler.sendEmptyMessageDelayed(12, 500);
    }

}
