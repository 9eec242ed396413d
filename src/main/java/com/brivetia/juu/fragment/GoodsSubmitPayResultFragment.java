/*
 * Shows the paid price and the order number, then asks the presenter for the order's payment state
 * and shows paid or failed from that answer. A repay tap opens DialogPay and asks the server to
 * sign a payment for the chosen channel. The signed payment goes to the WeChat SDK, or to Alipay's
 * PayTask on a worker thread. Both SDK outcomes end in queryResult: WeChat through a SignEvent on
 * EventBus, gated by waitWechatPay, and Alipay through a message to handler. The channel field
 * ties each query to the latest payment attempt.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.OrderManagerActivity;
import com.brivetia.juu.mvp.contract.GoodsSubmitPayResultContract;
import com.brivetia.juu.mvp.modle.GoodsOrderReq;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayResult;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.SignEvent;
import com.brivetia.juu.mvp.presenter.GoodsSubmitPayResultPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogPay;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.Serializable;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品订单支付结果界面（SingleShowActivity pageType 12）。
 * The SDK's own answer is only a notice: the result shown here is what the server says for the
 * order (juu/pay/order/query). An unpaid order can be paid again from here with either channel.
 */
public class GoodsSubmitPayResultFragment extends MvpFragment<GoodsSubmitPayResultPresenter> implements GoodsSubmitPayResultContract.View {

    /**
     * These keys are used by both newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * 订单号
     */
    private String orderNo;
    /**
     * The order request as it was paid; its channel is the one the result is asked for.
     */
    private GoodsOrderReq req;
    /**
     * 实付金额, the text the order screen showed
     */
    private String price;
    /**
     * Channel of the latest payment attempt, "WX_APP" or "ALIPAY_APP".
     */
    private String channel;

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.pay_result_tv)
    TextView pay_result_tv;
    @BindView(R.id.pay_result_price)
    TextView pay_result_price;
    @BindView(R.id.pay_result_orderno)
    TextView pay_result_orderno;
    @BindView(R.id.pay_result_repay)
    TextView pay_result_repay;

    /**
     * Set while a WeChat payment started here is open, so only that SignEvent is acted on.
     */
    boolean waitWechatPay = false;

    public GoodsSubmitPayResultFragment() {
        // Required empty public constructor
    }

    /**
     * orderNo, the original request and the price text travel in the arguments bundle.
     */
    public static GoodsSubmitPayResultFragment newInstance(String orderNo, GoodsOrderReq req, String price) {
        GoodsSubmitPayResultFragment fragment = new GoodsSubmitPayResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, orderNo);
        args.putSerializable(ARG_PARAM2, req);
        args.putString(ARG_PARAM3, price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString(ARG_PARAM1);
            req = (GoodsOrderReq) getArguments().getSerializable(ARG_PARAM2);
            price = getArguments().getString(ARG_PARAM3);
        }
        // channel starts as the channel of the original request; without req it stays null until a
        // repay choice sets it.
        if (req != null) {
            channel = req.getChannel();
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_goods_submit_pay_result;
    }

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        // A SignEvent can reach EventBus(SignEvent) only after this registration; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        page_title.setText("支付结果");
        pay_result_price.setText(StringUtil.isEmpty(price) ? "" : price);
        pay_result_orderno.setText("订单号：" + (StringUtil.isEmpty(orderNo) ? "" : orderNo));
        // Placeholder until the query answers; the repay button stays hidden until a failed
        // result.
        pay_result_tv.setText("支付结果查询中...");
        pay_result_repay.setVisibility(View.GONE);
        queryResult();
    }

    /**
     * Asks the server for the order's payment state. Without an order number there is nothing to
     * ask, and the page shows the payment as failed.
     */
    private void queryResult() {
        // Example: opened with a null orderNo, showPayResult(false) runs at once, and repay stays
        // hidden because it also needs an order number.
        if (StringUtil.isEmpty(orderNo)) {
            showPayResult(false);
            return;
        }
        showProgress();
        // Runs on open and after each SDK result, so one order can be queried several times;
        // "goodsOrder" matches the type set on the repay request.
        mvpPresenter.juu_Pay_Order_Query(orderNo, channel, "goodsOrder");
    }

    /**
     * Every shown outcome passes through here, whether it comes from the server answer, a query
     * failure or a missing order number.
     */
    private void showPayResult(boolean paid) {
        if (paid) {
            pay_result_tv.setText("支付成功");
            pay_result_repay.setVisibility(View.GONE);
        } else {
            pay_result_tv.setText("支付失败");
            // 有订单号才可以重新支付
            pay_result_repay.setVisibility(StringUtil.isEmpty(orderNo) ? View.GONE : View.VISIBLE);
        }
    }

    @OnClick({R.id.page_back, R.id.pay_result_order, R.id.pay_result_repay})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.pay_result_order:
                //我的订单
                Intent intent = new Intent(mActivity, OrderManagerActivity.class);
                // finish after startActivity takes this page out of the back stack, so back from
                // the order list does not return here.
                intent.putExtra("switchPostion", 0);
                startActivity(intent);
                mActivity.finish();
                break;
            case R.id.pay_result_repay:
                //重新支付
                final GoodsOrderReq payReq = new GoodsOrderReq();
                payReq.setOrderNo(orderNo);
                payReq.setType("goodsOrder");
                DialogPay.ShowDialog(mActivity, new DialogPay.OnDialogPay() {
                    @Override
                    public void onclickWechat(boolean b) {
                        // Example: picking WeChat sets channel to "WX_APP" before signing, so the
                        // later queryResult asks about that channel.
                        channel = b ? "WX_APP" : "ALIPAY_APP";
                        payReq.setChannel(channel);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                GsonUtil.setBeanToJson(payReq));
                        mvpPresenter.juu_Pay_Sign(body, b);
                    }
                }, "实付金额" + (StringUtil.isEmpty(price) ? "" : price));
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected GoodsSubmitPayResultPresenter createPresenter() {
        return new GoodsSubmitPayResultPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops SignEvents from reaching a destroyed fragment;
        // removeCallbacksAndMessages drops Alipay results already queued on handler.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    public void juu_Pay_Order_QuerySuccess(HttpResult<PayResultReq> result) {
        // A null body counts as unpaid, so the page shows failure and offers repay.
        showPayResult(result.getBody() != null && result.getBody().isPaid());
    }

    @Override
    public void juu_Pay_Order_QueryFail(int code, String msg) {
        toastShow(msg);
        // A failed query is shown as a failed payment, which also offers repay while an order
        // number exists.
        showPayResult(false);
    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> t, boolean isLoading) {
        //微信支付
        PayReq payReq = new PayReq();
        // Each field of the server's signed answer is copied into the SDK's PayReq; a null body or
        // sign fails here.
        payReq.appId = t.getBody().getSign().getAppid();
        payReq.partnerId = t.getBody().getSign().getPartnerid();
        payReq.prepayId = t.getBody().getSign().getPrepayid();
        payReq.nonceStr = t.getBody().getSign().getNoncestr();
        payReq.timeStamp = t.getBody().getSign().getTimestamp();
        payReq.packageValue = t.getBody().getSign().getPackageValue();
        payReq.sign = t.getBody().getSign().getSign();
        payReq.extData = "app data"; // optional
        IWXAPI wiapi = MainApplication.getInstance().getWiapi();
        if (wiapi.isWXAppInstalled()) {
            // The flag is set only when the request is actually sent, so without WeChat installed
            // later SignEvents are ignored.
            waitWechatPay = true;
            wiapi.sendReq(payReq);
        } else {
            toastShow("请安装最新版微信客户端！");
        }
    }

    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> t, boolean isLoading) {
        //支付宝支付
        aliPayOrderString = t.getBody().getSign().toString();
        new Thread(aliPayRunnable).start();
    }

    @Override
    public void juu_Pay_SignFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * 微信支付结果（WXPayEntryActivity 发出）：结果以服务端为准，重新查询。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(SignEvent event) {
        // A SignEvent posted while no WeChat payment from this page is open is dropped.
        if (!waitWechatPay) {
            return;
        }
        // Cleared first, so a duplicate event for the same payment does not start a second query.
        waitWechatPay = false;
        // Any code other than 0 gets a toast, but the shown result still comes from the query.
        if (event.code != 0) {
            toastShow("支付失败");
        }
        queryResult();
    }

    /////支付宝支付
    String aliPayOrderString;
    /**
     * payV2 blocks until Alipay returns, so it runs on a worker thread and posts its result map to
     * handler instead of touching views.
     */
    private final Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);
            Message msg = new Message();
            // 1112 only tags the message so handleMessage can recognise it.
            msg.what = 1112;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with any other what value are ignored.
            if (msg.what == 1112) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功，结果仍以服务端为准
                if (!TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    toastShow("支付失败" + payResult.getResult());
                }
                queryResult();
            }
        }
    };

    /**
     * Answer of juu/pay/order/query: the order number and whether the server has the payment.
     */
    public static class PayResultReq implements Serializable {
        private String orderNo;
        private boolean paid;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * juu_Pay_Order_QuerySuccess reads only this flag to choose between the paid and failed
         * views.
         */
        public boolean isPaid() {
            return paid;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }
    }
}
