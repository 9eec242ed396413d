/*
 * Screen for recording a fingerprint on a rented room's lock, either for the signed-in user (type
 * 0) or for a co-tenant picked on a search screen (any other type). initViews reads the "modle"
 * and "type" extras and fills the labels. On submit, onclick builds a SaveReq, wraps it in a
 * GroupReq and turns it into JSON, then asks for confirmation before onBindDoing opens a
 * WebSocket. LockWebSocket sends that JSON once the socket opens and starts a two-minute
 * countdown. A reply with code 200 opens the success screen and closes this one, while any other
 * non-zero code or a connection failure cancels the socket and the countdown. mSocket, timerUtils
 * and the heartbeat runnable on mHandler are shared between the UI thread and the socket
 * callbacks, and onDestroy tears all three down.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.LockAddFContract;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.RentingEvent;
import com.brivetia.juu.mvp.modle.SaveReq;
import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.mvp.presenter.LockAddFPresenter;
import com.brivetia.juu.util.CountDownFingerUtils;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;

/**
 * 录入指纹
 */
public class LockAddfingerActivity extends MvpActivity<LockAddFPresenter> implements LockAddFContract.View {

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.countdown)
    TextView countdown;
    @BindView(R.id.lock_add_type)
    TextView lock_add_type;
    @BindView(R.id.lock_add_address)
    TextView lock_add_address;
    @BindView(R.id.lock_add_room)
    TextView lock_add_room;
    @BindView(R.id.lock_add_manager_title)
    TextView lock_add_manager_title;
    @BindView(R.id.lock_add_search)
    TextView lock_add_search;
    @BindView(R.id.lock_add_del)
    ImageView lock_add_del;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.lock_add_time)
    TextView lock_add_time;
    @BindView(R.id.startinputgroup)
    RelativeLayout startinputgroup;
    @BindView(R.id.lock_add_time_group)
    LinearLayout lock_add_time_group;
    @BindView(R.id.figner_open)
    ImageView figner_open;
    @BindView(R.id.finger_tips_lin)
    LinearLayout finger_tips_lin;
    @BindView(R.id.finger_tips_lin_top)
    View finger_tips_lin_top;

    /**
     * Co-tenant returned by the search screen (request 101); it is null until one is chosen or
     * after the delete icon clears it, and submit refuses to send in co-tenant mode while it is
     * null.
     */
    SearchModle searchModle;
    LockRentingModle modle;
    /**
     * 0 means enrolling for the signed-in user and any other value means co-tenant mode; only type
     * 1 posts a RentingEvent on success.
     */
    int type;
    /**
     * Shared by the date label and the contract dates in the request, so both use the same
     * 24-hour, seconds-included text in the device's default time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Created lazily in onOpen and set back to null whenever it is cancelled, so the next
     * successful open builds a fresh countdown.
     */
    CountDownFingerUtils timerUtils;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_addfinger;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("录入指纹");
        // The caller must put a LockRentingModle under "modle"; it is dereferenced below and in
        // onclick without a null check.
        modle = (LockRentingModle) getIntent().getSerializableExtra("modle");
        type = getIntent().getIntExtra("type", 0);
        // Self mode shows the user's own name and phone, makes the field unclickable and hides the
        // fingerprint tips; co-tenant mode relabels the field, lets it open the search and hides
        // the due-time row.
        if (type == 0) {
            lock_add_search.setText(MainApplication.getInstance().getUserModle().getRealName() + "（" + MainApplication.getInstance().getUserModle().getMobile() + "）");
            lock_add_search.setClickable(false);
            finger_tips_lin.setVisibility(View.GONE);
            finger_tips_lin_top.setVisibility(View.GONE);
        } else {
            lock_add_type.setText("合租人");
            lock_add_search.setClickable(true);
            lock_add_time_group.setVisibility(View.GONE);
        }

        lock_add_address.setText(modle.getHouseAddrName());
        lock_add_room.setText(modle.getRoomName());
        // getNextPayTime is used as epoch milliseconds, and the same value becomes the contract
        // end date on submit.
        Date date = new Date(modle.getNextPayTime());
        lock_add_time.setText(sdf.format(date));

    }

    @OnClick({R.id.page_back, R.id.submit, R.id.lock_add_del, R.id.lock_add_search, R.id.lock_add_room, R.id.figner_open})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.figner_open:
                // The switch state lives in the view's tag as a string: any non-empty value other
                // than "false" counts as on, so a click flips it to "false" and the other branch
                // flips it to "true", with the icon swapped to match.
                String enable = figner_open.getTag().toString();
                if (!StringUtil.isEmpty(enable) && !enable.equals("false")) {
                    figner_open.setTag("false");
                    figner_open.setBackgroundResource(R.mipmap.buttoncloseicon);
                } else {
                    figner_open.setTag("true");
                    figner_open.setBackgroundResource(R.mipmap.buttonopenicon);
                }
                break;
            case R.id.page_back:// 返回
                onBackPressed();
                break;
            // The result comes back through onActivityResult under request code 101.
            case R.id.lock_add_search://查询合租人
                Intent intent = new Intent(mActivity, LockAddSearActivity.class);
                intent.putExtra("houseId", modle.getHouseId());
                intent.putExtra("searchType", 0);
                startActivityForResult(intent, 101);
                break;
            // Restores the grey placeholder and drops the selection, so a following submit in
            // co-tenant mode stops at the empty-selection toast.
            case R.id.lock_add_del:
                lock_add_del.setVisibility(View.GONE);
                lock_add_search.setText("请输入手机号码/证件号码");
                lock_add_search.setTextColor(Color.parseColor("#999999"));
                searchModle = null;
                break;
            case R.id.submit://确认
                SaveReq req = new SaveReq();
                req.setHouseId(modle.getHouseId());//房源ID
                // Self mode sends house user type "1", the user's own id and device enable "1" no
                // matter what the switch shows; co-tenant mode sends "2", the chosen user's id,
                // and "1" or "0" from the switch tag under the same rule as the toggle.
                if (type == 0) {
                    req.setHouseUserType("1");
                    req.setUserId(MainApplication.getInstance().getUserModle().getUserId());
                    req.setDevEnable("1");
                } else {
                    req.setHouseUserType("2");
                    if (StringUtil.isEmpty(searchModle)) {
                        toastShow("请选择要添加的合租人");
                        return;
                    }
                    req.setUserId(searchModle.getUserId());
                    String enable1 = figner_open.getTag().toString();
                    if (!StringUtil.isEmpty(enable1) && !enable1.equals("false")) {
                        req.setDevEnable("1");
                    } else {
                        req.setDevEnable("0");
                    }
                }
                req.setHouseRoomId(modle.getHouseRoomId());//房间ID
                // Start and end dates are epoch milliseconds from the model, formatted with sdf;
                // the end date is the next pay time.
                Date date = new Date(modle.getContractStartDate());
                Date date1 = new Date(modle.getNextPayTime());
                req.setContractStartDate(sdf.format(date));//合同开始时间
                req.setContractEndDate(sdf.format(date1));//合同结束时间
                req.setAlertType(modle.getAlertType());//租金提醒方式
                // The payload is the SaveReq wrapped as the body of an envelope whose type is
                // "sfp".
                GroupReq groupReq = new GroupReq();
                groupReq.setType("sfp");
                groupReq.setBody(req);
                String json = GsonUtil.setBeanToJson(groupReq);
                LogUtilv.LogHttp("json=" + json);

                // The socket is opened only when the user confirms; cancelling does nothing, so no
                // request is sent.
                DialogNewUtil.alertDialog(mActivity, "温馨提示", "操作前请先按门铃", "确定", "取消", false, new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        onBindDoing(json);
                    }

                    @Override
                    public void dissActivity() {

                    }
                });
        }
    }

    /**
     * Only request 101 with RESULT_OK is handled: the chosen SearchModle is stored and shown as
     * name plus mobile in the darker text colour.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            searchModle = (SearchModle) data.getSerializableExtra("SearchModle");
            lock_add_search.setText(searchModle.getRealName() + "（" + searchModle.getMobile() + "）");
            lock_add_search.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Envelope for the socket payload; it has only setters because its fields are read solely
     * through JSON serialization.
     */
    public class GroupReq {
        private String type;
        private SaveReq body;

        public void setType(String type) {
            this.type = type;
        }

        public void setBody(SaveReq body) {
            this.body = body;
        }
    }


    /**
     * Presenter search callbacks are left empty here; co-tenant search runs in
     * LockAddSearActivity.
     */
    @Override
    public void house_SearchSuccess(HttpResult<List<SearchModle>> listHttpResult) {

    }

    @Override
    public void house_SearchFail(int code, String msg) {

    }

    @Override
    protected LockAddFPresenter createPresenter() {
        return new LockAddFPresenter(this);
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
     * Stops the heartbeat loop, the countdown and the socket so none of them keeps running once
     * the screen is gone; 1000 is the WebSocket normal-closure code.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(heartBeatRunnable);
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        if (mSocket != null) {
            mSocket.close(1000, null);
            mSocket = null;
        }
    }


    /**
     * Current connection: set by newWebSocket and again in onOpen, and cleared on a server result,
     * on failure of this socket and in onDestroy; the heartbeat sends only while it is non-null.
     */
    private WebSocket mSocket;

    /**
     * Opens a new socket for one enrollment attempt, cancelling any earlier socket first and
     * restarting the heartbeat so repeated submits never leave two loops running.
     */
    public void onBindDoing(String parm) {
        String authorization = MainApplication.getInstance().getUserModle().getToken();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).connectTimeout(300, TimeUnit.SECONDS).build();
        // The base URL comes from the system property juu.lock.ws, with a built-in default, and
        // the user's token is appended to it directly with no separator added.
        Request request = new Request.Builder().url(System.getProperty("juu.lock.ws", "ws://lock.example/lock/webSocket/") + authorization).build();

        LockWebSocket webSocketListener = new LockWebSocket(parm);
        if (mSocket != null) {
            mSocket.cancel();
        }
        // Removing before posting keeps at most one pending heartbeat on mHandler.
        mHandler.removeCallbacks(heartBeatRunnable);
        // 开启心跳检测
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
        mSocket = okHttpClient.newWebSocket(request, webSocketListener);
        okHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * Time of the last ping in milliseconds; starting at 0 makes the first check pass at once.
     */
    private long sendTime = 0L;
    // 发送心跳包
    private Handler mHandler = new Handler();
    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    /**
     * Runs every 10 s and sends "ping" only if a socket exists and at least HEART_BEAT_RATE has
     * passed since sendTime; for example, with sendTime at 0 the first run sends at once. It
     * always reposts itself, so the loop stops only through removeCallbacks.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (mSocket != null && System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                mSocket.send("ping");
                sendTime = System.currentTimeMillis();
            }
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    /**
     * Listener bound to one JSON payload, which it sends as soon as its socket opens.
     */
    class LockWebSocket extends WebSocketListener {
        String json;

        public LockWebSocket(String json) {
            this.json = json;
        }

        //连接成功执行的方法
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            LogUtilv.LogHttp("连接成功");
            super.onOpen(webSocket, response);
            // Runs on an OkHttp thread, so all view and timer work below is posted to the UI
            // thread.
            mSocket = webSocket;
            LogUtilv.LogHttp("json=" + json);
            webSocket.send(json);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startinputgroup.setVisibility(View.VISIBLE);
                    if (timerUtils == null) {
                        // Counts down 120,000 ms in 1,000 ms ticks shown with an "s" suffix, and
                        // hides the input panel when it runs out; an existing timer is simply
                        // restarted.
                        timerUtils = new CountDownFingerUtils(mActivity, countdown, 1000 * 60 * 2, 1000, "s", new CountDownFingerUtils.ReshActivity() {
                            @Override
                            public void dissActivity() {
                                startinputgroup.setVisibility(View.GONE);
                            }
                        });
                    }
                    timerUtils.start();
                }
            });

        }

        //服务端返回的信息会走这个方法
        @Override
        public void onMessage(final WebSocket webSocket, final String string) {
            super.onMessage(webSocket, string);
            LogUtilv.LogHttp("服务器端发送来的信息 :" + string);
            // Only text starting with "{" is parsed, so empty or non-JSON messages are dropped
            // without touching the UI.
            if (StringUtil.isEmpty(string) || !string.startsWith("{")) {
                return;
            }
            final HttpResult result = GsonUtil.getBeanFromJson(string, HttpResult.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Code 200 means success, code 0 leaves everything waiting, and any other code
                    // is an error that shows the server message and stops the countdown and panel.
                    if (result.getCode() == 200) {
                        mSocket = null;
                        webSocket.cancel();
                        toastShow("录入指纹成功");
                        //跳转页面
                        Intent intent = new Intent(mActivity, LockAddfingerSuccessActivity.class);
                        startActivity(intent);
                        // RESULT_OK is set before finish so the calling screen sees success; only
                        // type 1 also notifies listeners through EventBus.
                        setResult(RESULT_OK);
                        if (type == 1) {
                            EventBus.getDefault().post(new RentingEvent());
                        }
                        finish();
                    } else if (result.getCode() != 0) {
                        mSocket = null;
                        webSocket.cancel();
                        toastShow(result.getMsg());
                        if (timerUtils != null) {
                            timerUtils.cancel();
                            timerUtils = null;
                            startinputgroup.setVisibility(View.GONE);
                        }
                    }
                }
            });

        }

        //服务端返回的信息会走这个方法
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are only logged as hex and do not affect the flow.
            super.onMessage(webSocket, bytes);
            LogUtilv.LogHttp("receive bytes:" + bytes.hex());
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            LogUtilv.LogHttp("close: " + reason);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            LogUtilv.LogHttp("closeing: " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            LogUtilv.LogHttp("onFailure: " + response);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The identity check ignores failures from a socket that a newer onBindDoing
                    // call replaced, or that a server result already cleared.
                    if (webSocket != mSocket) {
                        return;
                    }
                    mSocket = null;
                    mHandler.removeCallbacks(heartBeatRunnable);
                    toastShow("连接失败，请重试");
                    if (timerUtils != null) {
                        timerUtils.cancel();
                        timerUtils = null;
                    }
                    startinputgroup.setVisibility(View.GONE);
                }
            });
        }
    }
}
