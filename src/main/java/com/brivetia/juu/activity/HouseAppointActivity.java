/*
 * Drives a house-viewing appointment screen: it shows the listing passed in the launching intent,
 * asks the presenter for the user's prefilled name, mobile and deposit, then collects a viewer
 * name, a room count, a time slot and agreement to the terms before submitting. When the prepare
 * response reports a deposit above zero, submitting goes through a payment dialog; otherwise it
 * goes through a plain confirm dialog that saves the appointment directly. Alipay runs on a worker
 * thread and reports back through the handler with message code 1112, while WeChat Pay results
 * arrive as a SignEvent on EventBus. Both payment paths share orderNo, so a failed payment can ask
 * the server to cancel that order.
 */
package com.brivetia.juu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.HouseAppointContract;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayResult;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.SignEvent;
import com.brivetia.juu.mvp.presenter.HouseAppointPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogPay;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.timepicker.OnTimeSelectChangeListener;
import com.brivetia.juu.util.timepicker.OnTimeSelectListener;
import com.brivetia.juu.util.timepicker.TimePickerBuilder;
import com.brivetia.juu.util.timepicker.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseAppointActivity extends MvpActivity<HouseAppointPresenter> implements HouseAppointContract.View{
    @BindView(R.id.big_img)
    RoundedImageView big_img;
    @BindView(R.id.appoint_title)
    TextView appoint_title;
    @BindView(R.id.appoint_detail)
    TextView appoint_detail;
    @BindView(R.id.appoint_desc)
    TextView appoint_desc;
    @BindView(R.id.appoint_tags)
    LinearLayout appoint_tags;
    @BindView(R.id.appoint_price)
    TextView appoint_price;
    @BindView(R.id.page_title)
    TextView page_title;

    @BindView(R.id.appoint_name)
    EditText appoint_name;
    @BindView(R.id.appoint_phone)
    TextView appoint_phone;
    @BindView(R.id.appoint_number)
    TextView appoint_number;
    @BindView(R.id.appoint_reduce)
    TextView appoint_reduce;//减
    @BindView(R.id.appoint_select)
    ImageView appoint_select;//同意协议
    @BindView(R.id.appoint_baoz)
    LinearLayout appoint_baoz;//保证金

    @BindView(R.id.appoint_time)
    TextView appoint_time;
    @BindView(R.id.appoint_baoz_tv)
    TextView appoint_baoz_tv;

    /**
     * Set only when the prepare response carries a real name; once set, submit skips the name
     * check and sends no userName at all.
     */
    String appoNameS;
    HouseAppointModle modle;

    @BindView(R.id.appoint_zhu1)
    TextView appoint_zhu1;
    @BindView(R.id.appoint_zhu2)
    LinearLayout appoint_zhu2;
    /**
     * Set to true by lock_Appoint_prepareSuccess when the deposit is above zero; at submit it
     * chooses the payment dialog over the plain confirm dialog.
     */
    boolean neeDcost = false;

    /**
     * Filled by either payment-sign callback and read by both failure paths to cancel the order;
     * it stays null until a sign call succeeds.
     */
    String orderNo;//支付订单号


    @Override
    protected int setLayoutId() {
        return R.layout.activity_house_appoint;
    }

    @Override
    protected HouseAppointPresenter createPresenter() {
        return new HouseAppointPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in initViews before the intent check, so an activity that finishes
        // early is still registered and needs this call too.
        EventBus.getDefault().unregister(this);//反注册
        // Drops a 1112 message the Alipay thread may have posted, so handleMessage never starts
        // activities or sends requests for an activity that is already gone.
        handler.removeCallbacksAndMessages(null);//防止内存泄漏
    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }
    /**
     * Time-slot labels built in initData; the picker's position indexes this list directly.
     */
    List<String> listT;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        EventBus.getDefault().register(this);//注册，需要在activity销毁时反注册
        // If the listing extra is missing, the activity finishes before any view is filled and the
        // prepare request is never sent.
        modle = (HouseAppointModle) getIntent().getSerializableExtra("modle");
        if (StringUtil.isEmpty(modle)) {
            finish();
            return;
        }
        page_title.setText("预约看房");
        Glide.with(mActivity).load(modle.getSiteImgUrl()).into(big_img);
        appoint_title.setText(modle.getAddress());
        appoint_detail.setText(modle.getDetail());
        appoint_desc.setText(modle.getDesc());

        for (int i = 0; i < modle.getTags().size(); i++) {
            TextView  tv = new TextView(mActivity);
            tv.setText(modle.getTags().get(i));
            tv.setTextSize(10);
            tv.setTextColor(0xff0EA4FF);
            tv.setPadding(ViewUtil.dpToPx(mActivity,5),ViewUtil.dpToPx(mActivity,1),ViewUtil.dpToPx(mActivity,5),ViewUtil.dpToPx(mActivity,1));
            tv.setBackgroundResource(R.drawable.look_item_blue);
            appoint_tags.addView(tv);
            // Every tag except the first (i >= 1) gets a 5dp left gap, so the row starts flush
            // with its container.
            if (i - 1 >= 0) {
                ViewUtil.setLeftMargin(tv,ViewUtil.dpToPx(mActivity,5));
            }
        }

        try {
            // The price string is read as yuan and rounded to whole cents, e.g. "12.5" gives 1250.
            // A null or non-numeric price throws and leaves the price text empty.
            appoint_price.setText(PriceUtils.getPrice((int) Math.round(Double.parseDouble(modle.getPrice()) * 100)));
        }catch (Exception e) {
            e.printStackTrace();
            appoint_price.setText("");
        }

        // The answer arrives in lock_Appoint_prepareSuccess or lock_Appoint_prepareFail, which
        // fill the name, the phone and the deposit state.
        mvpPresenter.lock_Appoint_prepare(modle.getHouseResId());//预约初始化接口
    }

    @Override
    protected void initData() {
        super.initData();
        // Twelve one-hour slots from 08:00 to 20:00. Index 0 is the 08:00 slot, which the picker's
        // hour check depends on.
        listT = new ArrayList<>();
        listT.add("08:00-09:00");
        listT.add("09:00-10:00");
        listT.add("10:00-11:00");
        listT.add("11:00-12:00");
        listT.add("12:00-13:00");
        listT.add("13:00-14:00");
        listT.add("14:00-15:00");
        listT.add("15:00-16:00");
        listT.add("16:00-17:00");
        listT.add("17:00-18:00");
        listT.add("18:00-19:00");
        listT.add("19:00-20:00");

    }

    /**
     * number is the room count sent as single and never drops below 1; timeSelect of 0 means no
     * time has been picked yet.
     */
    int number = 1;
    long timeSelect = 0;
    @OnClick({R.id.page_back,R.id.appoint_plus,R.id.appoint_select,R.id.appoint_reduce,R.id.appoint_sub,R.id.appoint_xieyi,R.id.appoint_time})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.appoint_plus:
                // There is no upper bound. The step also restores the dark colour on the minus
                // control after it was greyed at 1.
                number = number+1;
                appoint_number.setText(number+"");
                appoint_reduce.setTextColor(0xff333333);
                break;
            case R.id.appoint_reduce:
                number = number - 1;
                // Going from 1 to 0 is clamped back to 1, and the minus control turns grey to show
                // it is at the floor.
                if (number<=1) {
                    number = 1;
                    appoint_reduce.setTextColor(0xff999999);
                }
                appoint_number.setText(number+"");
                break;
            case R.id.appoint_select:
                // The checkbox state lives in the view's tag as the strings "true"/"false"; the
                // tag must be set before the first tap, since a null tag would throw here.
                if (appoint_select.getTag().toString().equals("false")) {//勾选看房协议
                    appoint_select.setTag("true");
                    appoint_select.setBackgroundResource(R.mipmap.youhui_selected);
                }else {
                    appoint_select.setTag("false");
                    appoint_select.setBackgroundResource(R.mipmap.youhui_noselect);
                }
                break;
            case R.id.appoint_sub:
                // Checks run in order: name (only when none was prefilled), then time, then
                // agreement. The first one that fails shows a toast and stops the submit.
                MsgBody body = new MsgBody();

                if (StringUtil.isEmpty(appoNameS)) {
                    String name = appoint_name.getText().toString();
                    if (StringUtil.isEmpty(name)) {
                        toastShow("请输入看房人姓名");
                        return;
                    }
                    body.setUserName(name);
                }
                body.setSingle(number);
                if (timeSelect == 0) {
                    toastShow("请选择看房时间");
                    return;
                }
                body.setAppointTime(timeSelect);
                body.setHouseResAddr(modle.getHouseResAddr());
                body.setHouseResId(modle.getHouseResId());

                if (appoint_select.getTag().toString().equals("false")) {
                    toastShow("请同意平台看房预约服务协议");
                    return;
                }
                if (neeDcost) {
                    // With a deposit, the same body goes out wrapped in a PayBody. The dialog
                    // caption reuses the yuan text that prepare wrote into appoint_baoz_tv.
                    DialogPay.ShowDialog(mActivity, new DialogPay.OnDialogPay() {
                        @Override
                        public void onclickWechat(boolean isWechat) {
                            PayBody pb = new PayBody();
                            if (isWechat) {
                               pb.setChannel("WX_APP");
                            }else
                                pb.setChannel("ALIPAY_APP");
                            // The appointment details ride along in the payment request as
                            // cautionMoney, so the server gets them together with the channel.
                            pb.setCautionMoney(body);

                            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(pb));
                            // isWechat is passed on so the presenter can answer through either
                            // juu_Pay_SignWechatSuccess or juu_Pay_SignAlipaySuccess.
                            mvpPresenter.juu_Pay_Sign(rb, isWechat);

                        }

                    }, "支付"+appoint_baoz_tv.getText().toString() +"元看房保证金");
                }else {
                    // Without a deposit, the appointment is saved only after the user confirms
                    // with the "预约" button; cancelling does nothing.
                    DialogNewUtil.alertDialog(mActivity,"温馨提示","确定要预约吗？","预约","取消",true,new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {
                            RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(body));
                            mvpPresenter.lock_Appoint_Save(rb);

                        }

                        @Override
                        public void dissActivity() {

                        }
                    });

                }

                break;
            case R.id.appoint_xieyi:
                JumpUtil.jupmService(mActivity);
                break;
            case R.id.appoint_time:
                // The picker is built on first use and reused afterwards, so a slot picked earlier
                // stays selected when the dialog reopens.
                if (StringUtil.isEmpty(pvTime)) {
                    initTimePicker();
                }
                pvTime.show();
                break;
            case R.id.page_back:
                onBackPressed();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//在UI线程进行执行
    public void EventBus(SignEvent signEvent) {
        // Code 0 means the WeChat payment succeeded and leads to the same result page as a free
        // booking. Any other code cancels the order, but only if a sign call has already stored an
        // order number.
        if (signEvent.code == 0) {
           toastShow("支付成功");
           Intent intent = new Intent(mActivity,SingleShowActivity.class);
            intent.putExtra("pageType",5);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else {
            toastShow("支付失败");
            //取消订单
            if (!StringUtil.isEmpty(orderNo)) {
                PayBody pb = new PayBody();
                pb.setOrderNo(orderNo);

                    pb.setChannel("WX_APP");
                RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(pb));
                mvpPresenter.juu_Pay_Order_Cance(rb);

            }

        }
    }


       @Override
    public void lock_Appoint_prepareSuccess(HttpResult<HouseAppointModle> result) {
        // With a prefilled name, the field is made non-focusable so the server name is sent as-is;
        // otherwise only a hint is shown.
        if (!StringUtil.isEmpty(result.getBody().getRealName())) {//如果名字为空，则让用户输入名字
            appoint_name.setText(result.getBody().getRealName());
            appoint_name.setFocusable(false);
            appoNameS = result.getBody().getRealName();
        }else
            appoint_name.setHint("请输入姓名");

        appoint_phone.setText(result.getBody().getMobile());
        //bond
        if (result.getBody().getCautionMoney() > 0) {
            appoint_baoz.setVisibility(View.VISIBLE);
            appoint_baoz_tv.setText(changeF2Y(result.getBody().getCautionMoney()));
            appoint_zhu2.setVisibility(View.VISIBLE);
            neeDcost = true;
        }else {
            appoint_zhu1.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void lock_Appoint_prepareFail(int code, String msg) {
        toastShow(msg);

    }

    @Override
    public void lock_Appoint_SaveSuccess(HttpResult result) {
        // Same exit as a successful payment: open SingleShowActivity with pageType 5, return
        // RESULT_OK, then close.
        toastShow("预约成功");
        Intent intent = new Intent(mActivity,SingleShowActivity.class);
        intent.putExtra("pageType",5);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void lock_Appoint_SaveFail(int code, String msg) {
        toastShow(msg);

    }

    @Override
    public void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> result, boolean isWechat) {
        orderNo = result.getBody().getOrderNo();//保存下订单号
        //开始alipay
        aliPayOrderString = result.getBody().getSign().toString();
        // PayTask.payV2 blocks while the Alipay checkout runs, so it runs off the main thread and
        // its result comes back through the handler.
        Thread alipayThread = new Thread(aliPayRunnable);
        alipayThread.start();

    }

    @Override
    public void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> result, boolean isWechat) {
        orderNo = result.getBody().getOrderNo();//保存下订单号
        //开始wechat
        PayReq req = new PayReq();
        req.appId = result.getBody().getSign().getAppid();
        req.partnerId = result.getBody().getSign().getPartnerid();
        req.prepayId = result.getBody().getSign().getPrepayid();
        req.nonceStr = result.getBody().getSign().getNoncestr();
        req.timeStamp = result.getBody().getSign().getTimestamp();
        req.packageValue = result.getBody().getSign().getPackageValue();
        req.sign = result.getBody().getSign().getSign();
        req.extData = "app data"; // optional
        IWXAPI wxApi = MainApplication.getInstance().getWiapi();
        // Without WeChat installed the request is not sent, so no SignEvent follows and the order
        // number stays stored.
        if (wxApi.isWXAppInstalled()) {
            wxApi.sendReq(req);
        }else {
            toastShow("请安装最新版微信客户端！");
        }
    }

    @Override
    public void juu_Pay_SignFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Converts whole cents to a yuan string without trailing zeros, e.g. 1250 gives "12.5", 1205
     * gives "12.05" and 1200 gives "12". The tenths and hundredths digits are appended one by one,
     * so a zero tenths digit still prints as "0" when hundredths are nonzero.
     */
    public  String changeF2Y(int amount){
        int d = 100;
        int y = amount/d;
        int dy = amount%d;
        int dyh = dy/10;
        int dyl = dy%10;


        StringBuffer buffer = new StringBuffer();
        buffer.append(""+y);
        if (dyh>0||dyl>0) {
            buffer.append(".");
        }
        if (dyh>0&&dyl==0) {
            buffer.append(dyh);
        }else if (dyh>0&&dyl>0){
            buffer.append(dyh);
            buffer.append(dyl);
        }else if (dyh==0&&dyl>0){
            buffer.append(0);
            buffer.append(dyl);
        }
        return buffer.toString();
    }
    private String  aliPayOrderString;
    /**
     * Reads aliPayOrderString when it runs, so juu_Pay_SignAlipaySuccess must assign it before
     * starting the thread, as it does.
     */
    private Runnable  aliPayRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask aliPay = new PayTask(HouseAppointActivity.this);
            Map<String, String> result = aliPay.payV2(aliPayOrderString, true);
            Message msg = new Message();
            msg.what = 1112;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };
    /**
     * Created on the main thread during field initialization, so handleMessage runs on the UI
     * thread and can touch views and start activities.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1112) {

                // msg.obj is the Map returned by payV2, so this unchecked cast matches what
                // aliPayRunnable posts.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    toastShow("支付成功");
                    Intent intent = new Intent(mActivity,SingleShowActivity.class);
                    intent.putExtra("pageType",5);
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    toastShow("支付失败" + resultInfo);
                    //取消订单
                    PayBody pb = new PayBody();
                    pb.setOrderNo(orderNo);

                    pb.setChannel("ALIPAY_APP");
                        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(pb));
                    mvpPresenter.juu_Pay_Order_Cance(rb);

                }
            }
        }
    };


    /**
     * Request body for both payment signing and order cancellation, turned into JSON by
     * GsonUtil.setBeanToJson. Signing fills channel and cautionMoney, while cancelling fills
     * orderNo and channel.
     */
    class PayBody {
        private String orderNo;//订单号
        private String channel;//渠道：WX_APP / ALIPAY_APP
        /**
         * Fixed for every request built by this screen, which only ever pays deposits.
         */
        private String type = "cautionMoney";
        private MsgBody cautionMoney;
        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public MsgBody getCautionMoney() {
            return cautionMoney;
        }

        public void setCautionMoney(MsgBody cautionMoney) {
            this.cautionMoney = cautionMoney;
        }
    }

    /**
     * Appointment payload, sent on its own when saving for free and nested inside PayBody when a
     * deposit is due.
     */
    class MsgBody {
        private String userName;//	预约人姓名
        /**
         * Milliseconds since the epoch, copied from timeSelect.
         */
        private long  appointTime;//预约时间（时间戳）
        private String houseResAddr;//房屋详细地址
        private String houseResId;//房屋资源ID
        /**
         * Comes from the plus/minus counter, so it is always at least 1.
         */
        private int  single;//预约间数

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(long appointTime) {
            this.appointTime = appointTime;
        }

        public String getHouseResAddr() {
            return houseResAddr;
        }

        public void setHouseResAddr(String houseResAddr) {
            this.houseResAddr = houseResAddr;
        }

        public String getHouseResId() {
            return houseResId;
        }

        public void setHouseResId(String houseResId) {
            this.houseResId = houseResId;
        }

        public int getSingle() {
            return single;
        }

        public void setSingle(int single) {
            this.single = single;
        }
    }

    /**
     * Cancellation results are ignored; the user has already seen the failure toast.
     */
    @Override
    public void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> result) {

    }

    @Override
    public void juu_Pay_Order_CanceFail(int code, String msg) {

    }
    private TimePickerView pvTime;

    /**
     * Builds the picker as a bottom-anchored dialog with a slide animation and a light dim. Only a
     * pick that passes the expiry check updates the label and timeSelect.
     */
    private void initTimePicker() {

        //Timepicker
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, int position) {//选中事件回调

                // position indexes listT, so position+8 is the slot's start hour (position 0 ->
                // 08:00). A pick is rejected only when the slot on the picked day has already
                // ended, so the slot in progress can still be chosen.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.set(Calendar.HOUR_OF_DAY, position + 9);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Example: with position 3 (the 11:00-12:00 slot) picked for today and the time
                // now 11:30, the calendar reads 12:00, which is later than now, so the pick is
                // accepted. At exactly 12:00 the <= check rejects it.
                if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
                    toastShow("当前时间已过期");
                }else {
                    appoint_time.setText(getTime(date)+ " "+ listT.get(position));
                    // This stores the picker's own Date, not the slot-adjusted calendar value, so
                    // the hour sent is whatever the picker put in that Date.
                    timeSelect = date.getTime();
                    appoint_time.setTextColor(0xff333333);
                }


            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .isDialog(true)// 是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {//取消按钮监听

                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).build();

        // getDialog is only non-null when the picker was built with isDialog(true), which is the
        // case here.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // The container spans the full width and sits at the bottom with no side margins, so
            // the picker reads as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);//设置半透明度  0为透明
            }
        }


    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Only the date part is formatted; the slot label from listT is appended after it to give
        // text such as "2024-05-01 09:00-10:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
