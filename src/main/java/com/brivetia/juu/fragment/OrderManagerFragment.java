/*
 * Shows one tab of the order list. It builds a paged RequestReq from the tab index, sends it
 * through OrderManagerPresenter and fills OrderManagerAdapter in the success callback, replacing
 * the rows on page 1 and appending them otherwise. Row buttons open other screens, show a QR code
 * dialog, or confirm and then ask the presenter to cancel, delete, confirm delivery or sign a
 * payment. Signed payments go to the WeChat SDK, or to Alipay's PayTask on a worker thread whose
 * result comes back through handler. Each finished action calls refreshTabs, and req stays null
 * until initView runs.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.JuCarefullyDetailActivity;
import com.brivetia.juu.activity.OrderManagerActivity;
import com.brivetia.juu.activity.OrderManagerDetailActivity;
import com.brivetia.juu.adapter.OrderManagerAdapter;
import com.brivetia.juu.mvp.contract.OrderManagerContract;
import com.brivetia.juu.mvp.modle.GetGoodsQRcodeModle;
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
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogGetGoods;
import com.brivetia.juu.util.dialog.DialogPay;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单列表的一页。mParam1 是 OrderManagerActivity 的标签下标：
 * 0 全部，1 待付款（status 0），2 成团中（status 20），3 待收货（status 40），4 已完成（status 60）。
 * The list is paged through juu/order/list. The row buttons act on the order the same way the
 * detail screen does, and a finished action asks OrderManagerActivity to reload the tabs it
 * changes.
 */
public class OrderManagerFragment extends MvpFragment<OrderManagerPresenter> implements OrderManagerContract.View {

    /**
     * Keys under which newInstance stores its two arguments; onCreate reads them back with the
     * same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * 标签下标 0-4
     */
    private int mParam1;
    private String mParam2;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the rows and their countdown timers; the timers are cancelled before page 1 replaces
     * the rows and again in onDestroy.
     */
    OrderManagerAdapter adapter;
    /**
     * Built in initView. Its page is read back in the success callback to choose between replacing
     * and appending.
     */
    RequestReq req;

    /**
     * Set while a WeChat payment started from this page is open, so only this page acts on the
     * SignEvent that WXPayEntryActivity posts.
     */
    boolean waitWechatPay = false;

    public OrderManagerFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle, not fields, so the framework restores them when it
     * recreates the fragment with the empty constructor.
     */
    public static OrderManagerFragment newInstance(int param1, String param2) {
        OrderManagerFragment fragment = new OrderManagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mParam1 stays 0, which makes this the "all" tab with no status filter.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and unregistered in onDestroy, so the SignEvent subscriber is live from
        // view creation until destruction.
        EventBus.getDefault().register(this);
        req = new RequestReq();
        // For example mParam1 = 3 gives page 1, size ConfigInfo.requestSize and status 40; mParam1
        // = 0, or any value outside 1 to 4, leaves status null.
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
        // 全部订单不带状态
        if (mParam1 == 1) {
            req.setStatus(0);
        } else if (mParam1 == 2) {
            req.setStatus(20);
        } else if (mParam1 == 3) {
            req.setStatus(40);
        } else if (mParam1 == 4) {
            req.setStatus(60);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // ViewUtil.dpToPx turns the 10 dp gap into pixels for the screen's density;
        // setmShowLastLine(true) is set on the same decoration.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xfff5f5f5, ViewUtil.dpToPx(mActivity, 10));
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration);
        adapter = new OrderManagerAdapter(new OrderManagerAdapter.OnManagerClick() {
            @Override
            public void onClickRefresh(int position) {
                // A countdown ran out: the order's state changed on the server.
                getNewData(false);
            }
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, not when the response arrives;
                // getNewData(false) then reloads page 1 without the loading dialog.
                refreshLayout.finishRefresh();
                getNewData(false);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // The page moves forward before the request. If page 2 fails, juu_Order_ListFail
                // sets page back to 1, and the next load-more asks for page 2 again.
                req.setPage(req.getPage() + 1);
                sendRequest();
            }
        });
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                // position indexes adapter.getData(), the list the success callback fills; the
                // model is read here, and the dialog callbacks below act on this captured row even
                // if the list reloads meanwhile.
                final OrderManagerModle modle = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ordermanager_view:
                        //订单详情
                        Intent intent = new Intent(mActivity, OrderManagerDetailActivity.class);
                        intent.putExtra("modle", modle);
                        startActivity(intent);
                        break;
                    case R.id.ordermanager_QRcode:
                        //显示二维码
                        GetGoodsQRcodeModle qRcodeModle = new GetGoodsQRcodeModle();
                        qRcodeModle.setSendType(modle.getSendType());
                        qRcodeModle.setAppointDate(modle.getAppointDate());
                        qRcodeModle.setOrderNo(modle.getOrderNo());
                        DialogGetGoods.alertDialog(mActivity, GsonUtil.setBeanToJson(qRcodeModle));
                        break;
                    case R.id.ordermanager_buyagain:
                        //再次购买
                        if (!StringUtil.isEmpty(modle.getItems())) {
                            Intent intent1 = new Intent(mActivity, JuCarefullyDetailActivity.class);
                            intent1.putExtra("goodsId", modle.getItems().get(0).getGoodsId());
                            startActivity(intent1);
                        }
                        break;
                    case R.id.ordermanager_customer:
                        //取消订单
                        DialogNewUtil.alertDialog(mActivity, "提示", "确定要取消订单吗？", "删除", "取消", true,
                                new DialogNewUtil.ReshActivity() {
                                    @Override
                                    public void reshActivity() {
                                        // Only orders in group "goods" send the cancel request;
                                        // for any other group confirming the dialog does nothing.
                                        if (modle.getOrderGroup().equals("goods")) {
                                            GoodsOrderReq orderReq = new GoodsOrderReq();
                                            orderReq.setOrderNo(modle.getOrderNo());
                                            orderReq.setType("goodsOrder");
                                            // The body is the GoodsOrderReq as JSON, carrying the
                                            // order number and type "goodsOrder".
                                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                                    GsonUtil.setBeanToJson(orderReq));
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
                                        mvpPresenter.juu_Order_Delivery_Confirm(modle.getOrderNo());
                                    }

                                    @Override
                                    public void dissActivity() {

                                    }
                                });
                        break;
                    case R.id.ordermanager_topay:
                        //去支付
                        final GoodsOrderReq payReq = new GoodsOrderReq();
                        payReq.setOrderNo(modle.getOrderNo());
                        // The payment type follows the order group: "goods" gives "goodsOrder" and
                        // "rentHouse" gives "cautionMoney". Any other group returns before the pay
                        // dialog is shown.
                        if (modle.getOrderGroup().equals("goods")) {
                            payReq.setType("goodsOrder");
                        } else if (modle.getOrderGroup().equals("rentHouse")) {
                            payReq.setType("cautionMoney");
                        } else {
                            return;
                        }
                        DialogPay.ShowDialog(mActivity, new DialogPay.OnDialogPay() {
                            @Override
                            public void onclickWechat(boolean b) {
                                // b true picks channel WX_APP and false picks ALIPAY_APP; b is
                                // also passed to juu_Pay_Sign alongside the signed body.
                                if (b) {
                                    payReq.setChannel("WX_APP");
                                } else {
                                    payReq.setChannel("ALIPAY_APP");
                                }
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        GsonUtil.setBeanToJson(payReq));
                                mvpPresenter.juu_Pay_Sign(body, b);
                            }
                        }, "实付金额¥" + PriceUtils.getPrice(modle.getPayment()));
                        break;
                }
            }
        });
    }

    /**
     * Reloads the list from page 1. OrderManagerActivity calls it on the tabs an action elsewhere
     * has changed; isShow puts up the loading dialog while the request runs.
     */
    public void getNewData(boolean isShow) {
        if (req == null) {
            // The view is not built yet; the first visible hint loads it through loadData.
            return;
        }
        if (isShow) {
            showProgress();
        }
        // Load-more may have been switched off when the last page arrived; reloading from page 1
        // turns it back on.
        smartrefreshlayout.setEnableLoadMore(true);
        req.setPage(1);
        sendRequest();
    }

    private void sendRequest() {
        // The whole req is serialized each time, so the page value set just before the call
        // decides which page is asked for.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Order_List" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Order_List(body);
    }

    @Override
    protected void loadData() {
        getNewData(true);
    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register in initView. Removing handler messages drops any
        // Alipay result already queued, so handleMessage does not run for a destroyed page.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 刷新 OrderManagerActivity 中受影响的标签：1 支付，2 删除，3 确认收货，4 取消。
     */
    private void refreshTabs(int type) {
        // When another activity hosts the page, type is ignored and only this page reloads.
        if (mActivity instanceof OrderManagerActivity) {
            ((OrderManagerActivity) mActivity).refreshFragment(type);
        } else {
            getNewData(false);
        }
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
    public void juu_Order_ListSuccess(HttpResult<List<OrderManagerModle>> result) {
        // Page 1 replaces the list and later pages append to it.
        if (req.getPage() == 1) {
            // Timers of the old rows are cancelled before the rows are cleared, so none keeps
            // running for a row that is gone.
            adapter.cancelAllTimers();
            adapter.getData().clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            adapter.getData().addAll(result.getBody());
        }
        adapter.notifyDataSetChanged();
        // For example, with page 3 of 3 load-more is switched off until getNewData turns it on
        // again.
        if (result.getPage() >= result.getPages()) {
            smartrefreshlayout.setEnableLoadMore(false);
        }
        // 待付款、待收货的数量给标签的角标
        if (mActivity instanceof OrderManagerActivity) {
            ((OrderManagerActivity) mActivity).dataSize(mParam1, adapter.getData().size());
        }
    }

    @Override
    public void juu_Order_ListFail(int code, String message) {
        // The page that failed is asked again by the next load-more.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
        toastShow(message);
    }

    @Override
    public void juu_Order_DetailSuccess(HttpResult<OrderManagerDetailModle> httpResult) {

    }

    @Override
    public void juu_Order_DetailFail(int code, String message) {

    }

    @Override
    public void juu_Order_DeleteSuccess(HttpResult httpResult) {
        toastShow("删除成功");
        refreshTabs(2);
    }

    @Override
    public void juu_Order_DeleteFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Order_Delivery_ConfirmSuccess(HttpResult httpResult) {
        toastShow("确认成功");
        refreshTabs(3);
    }

    @Override
    public void juu_Order_Delivery_ConfirmFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> t, boolean isAlipay) {
        //下单成功后微信支付
        PayReq req = new PayReq();
        // Every PayReq field is copied from the sign object in the server's response; the request
        // goes out only if the WeChat app is installed.
        req.appId = t.getBody().getSign().getAppid();
        req.partnerId = t.getBody().getSign().getPartnerid();
        req.prepayId = t.getBody().getSign().getPrepayid();
        req.nonceStr = t.getBody().getSign().getNoncestr();
        req.timeStamp = t.getBody().getSign().getTimestamp();
        req.packageValue = t.getBody().getSign().getPackageValue();
        req.sign = t.getBody().getSign().getSign();
        req.extData = "app data"; // optional
        IWXAPI wiapi = MainApplication.getInstance().getWiapi();
        if (wiapi.isWXAppInstalled()) {
            // Set just before sendReq so that the SignEvent posted when the WeChat flow ends is
            // handled here; when the app is missing the flag stays false.
            waitWechatPay = true;
            wiapi.sendReq(req);
        } else {
            toastShow("请安装最新版微信客户端！");
        }
    }

    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> t, boolean isAlipay) {
        //下单成功后支付宝支付
        aliPayOrderString = t.getBody().getSign().toString();
        // Each payment starts a new thread; the result comes back to the handler's thread as a
        // message.
        new Thread(aliPayRunnable).start();
    }

    @Override
    public void juu_Pay_SignFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> httpResult) {
        // No toast on a successful cancel; the changed tabs reload to show the new state.
        refreshTabs(4);
    }

    @Override
    public void juu_Pay_Order_CanceFail(int code, String message) {
        toastShow(message);
    }

    /**
     * 微信支付结果（WXPayEntryActivity 发出），只处理本页发起的支付。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(SignEvent event) {
        if (!waitWechatPay) {
            return;
        }
        // The flag is cleared before acting, so a second SignEvent for the same payment is
        // ignored.
        waitWechatPay = false;
        // code 0 counts as success and any other code as failure; both cases reload the tabs with
        // type 1.
        if (event.code == 0) {
            toastShow("支付成功");
        } else {
            toastShow("支付失败");
        }
        refreshTabs(1);
    }

    /////支付宝支付
    String aliPayOrderString;
    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands the
     * result to the handler as message 1112.
     */
    private final Runnable aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            // The result map goes into msg.obj as it is; PayResult parses it later on the
            // handler's thread.
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);
            Message msg = new Message();
            msg.what = 1112;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * fragment, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1112, posted by aliPayRunnable, is handled; any other message is
            // ignored.
            if (msg.what == 1112) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toastShow("支付成功");
                } else {
                    toastShow("支付失败" + resultInfo);
                }
                // The tabs reload after success and failure alike.
                refreshTabs(1);
            }
        }
    };

    /**
     * Request body of juu/order/list, turned into JSON by GsonUtil.setBeanToJson. page counts from
     * 1 and size is ConfigInfo.requestSize. status is left out (null) for the "all" tab.
     */
    class RequestReq {
        private int page;
        private int size;
        /**
         * Integer, not int, so the "all" tab can leave status null; an int would default to 0, the
         * status of tab 1 (待付款).
         */
        private Integer status;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
