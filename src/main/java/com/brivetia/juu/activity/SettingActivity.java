/*
 * Runs the settings screen: it shows the app version, cache size, the logged-in phone number, the
 * WeChat binding state and whether notifications are allowed, and it offers password change, phone
 * change, WeChat bind or unbind, cache clearing and logout. Login data lives in the shared user
 * model held by MainApplication, and initData redraws the screen from it, so every presenter
 * success callback first updates that model and then calls initData again. A WeChat bind arrives
 * in two steps: a LoginEvent delivers the auth code into weixincode, and the next onResume sends
 * it to the presenter. The EventBus registration made in initViews is removed in onDestroy.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.SettingContract;
import com.brivetia.juu.mvp.modle.LoginEvent;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.presenter.SettingPresenter;
import com.brivetia.juu.util.CleanDataUtils;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends MvpActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.head_view)
    RelativeLayout head_view;

    @BindView(R.id.info_group)
    LinearLayout info_group;
    @BindView(R.id.info_mobil)
    TextView info_mobil;

    @BindView(R.id.notify_notify)
    TextView notify_notify;
    @BindView(R.id.notify_tv)
    TextView notify_tv;

    @BindView(R.id.clear_tv)
    TextView clear_tv;

    @BindView(R.id.about_tv)
    TextView about_tv;

    @BindView(R.id.change_group)
    LinearLayout change_group;
    @BindView(R.id.change_wechage_blue)
    TextView change_wechage_blue;

    @BindView(R.id.open_notify)
    LinearLayout open_notify;
    @BindView(R.id.out_login)
    TextView out_login;

    @BindView(R.id.success_group)
    LinearLayout success_group;
    @BindView(R.id.success_tv)
    TextView success_tv;

    String packageName;
    String versionName;
    String mobile;
    /**
     * Holds 1 when WeChat is bound; any other value counts as unbound. It decides whether tapping
     * change_wechat unbinds or starts a WeChat auth request.
     */
    int bindWX;
    //微信code
    private String weixincode;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Registering here lets the LoginEvent subscriber below receive the WeChat code while this
        // screen is alive. The matching unregister is in onDestroy.
        EventBus.getDefault().register( this );
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        // Called again after logout, unbind and bind, so each pass rereads the cache size, the
        // version and the user model and rewrites the labels.
        super.initData();
        getCacheSize();//获取缓存
        PackageInfo packInfo = null;
        // If the package lookup throws, the exception is swallowed, versionName and packageName
        // stay unset, and the about label keeps its layout text.
        try {
            packInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
            versionName = packInfo.versionName;
            packageName = packInfo.packageName;
            about_tv.setText("版本号："+versionName);

        } catch (Exception e) {

        }

        // The logged-out branch hides the phone row and the logout button. No branch shows them
        // again, so once logout succeeds they stay hidden while this screen is open.
        if (MainApplication.getInstance().isLogining()){
            mobile = MainApplication.getInstance().getUserModle().getMobile();
            info_mobil.setText(mobile);
            bindWX = MainApplication.getInstance().getUserModle().getBindWX();
            // Only the value 1 shows the bound label. Zero, or any other value, shows the unbound
            // one.
            if (bindWX == 1){
                change_wechage_blue.setText("已绑定" );
            }else {
                change_wechage_blue.setText("未绑定" );
            }

        }else {
            info_group.setVisibility(View.GONE);
            out_login.setVisibility(View.GONE);
        }

    }


    /**
     * Runs on the main thread because it writes weixincode, which onResume reads. Only event code
     * 1 is used, and it carries the WeChat auth code. The code is stored here rather than sent,
     * and it is sent on the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(LoginEvent codeEvent) {
        if (codeEvent.getCode() != 0){
            if (codeEvent.getCode() == 1){
                //微信授权返回的code
                weixincode = codeEvent.getWeixincode();
            }else {

            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断通知是否开启
        if (checkNotifySetting()){
            notify_notify.setVisibility(View.GONE);
            notify_tv.setText("已开启");
            notify_tv.setTextColor(0xFF0EA4FF);
            // When notifications are already on, the row stops taking clicks, so the settings page
            // is only reachable while they are off.
            open_notify.setClickable( false);
        }else {
            notify_notify.setVisibility(View.VISIBLE);
            notify_tv.setText("未开启");
            notify_tv.setTextColor(0xFF333333);
            open_notify.setClickable( true);
        }

        // This is where a pending WeChat code is used, normally on returning from the WeChat app
        // after the auth request sent in onclick.
        if (!StringUtil.isEmpty(weixincode))wexin_Login();

    }





    //用微信code发起绑定
    public void wexin_Login(){
        // Builds a JSON body from a LoginReq holding the code and type "wechat", and passes it to
        // the presenter's bind call. The result comes back in app_V1_Bind_ThirdSuccess or
        // app_V1_Bind_ThirdFail.
        LoginReq loginReq = new LoginReq();
        loginReq.setCode(weixincode);
        loginReq.setType("wechat");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(loginReq));
        LogUtilv.Log(true, " app_V1_Bind_Third "+GsonUtil.setBeanToJson(loginReq));
        mvpPresenter.app_V1_Bind_Third(body);
        // Clearing the code makes the StringUtil.isEmpty check in onResume skip, so a later resume
        // does not resend the same code.
        weixincode = "";
    }




    //进行点击事件
    @OnClick({R.id.change_password, R.id.change_wechat, R.id.open_notify, R.id.clear_group, R.id.about_group ,R.id.out_login,R.id.page_back, R.id.change_password_old, R.id.change_password_mobil, R.id.change_password_dissmiss, R.id.change_mobile,})
    public void onclick(View view) {
        // Every id listed in @OnClick reaches this method through the listeners set up in
        // SettingActivity_ViewBinding.
        switch (view.getId() ) {
            case R.id.page_back://返回
                onBackPressed();
                break;

            case R.id.change_password:
                    // change_group is an overlay with two ways to change the password. It closes
                    // on either choice, on cancel, or on back via onBackPressed.
                    change_group.setVisibility(View.VISIBLE);
                break;
            case R.id.change_password_old://通过旧密码修改密码
                startActivity(new Intent(mActivity,  ModifyPasswordActivity.class).putExtra("type",1));
                change_group.setVisibility(View.GONE);
                break;
            case R.id.change_password_mobil://通过手机验证码设置新密码
                startActivity(new Intent(mActivity,  ModifyPasswordActivity.class).putExtra("type",0));
                change_group.setVisibility(View.GONE);
                break;
            case R.id.change_password_dissmiss://取消弹出层
                change_group.setVisibility(View.GONE);
                break;

            case R.id.change_wechat:
                // A bound account first gets a confirmation dialog. Only its confirm button calls
                // the unbind request, whose result arrives in app_V1_UntieThirdSuccess or
                // app_V1_UntieThirdFail.
                if (bindWX == 1){
                    DialogNewUtil.alertDialog(mActivity, "温馨提示", "解绑微信后您将无法使用微信登录，确定要解绑码？","确定","取消",true,new DialogNewUtil.ReshActivity() {
                                @Override
                                public void reshActivity() {
                                    try {
                                        mvpPresenter.app_V1_UntieThird();
                                    } catch ( Exception e ) {}
                                }
                                @Override
                                public void dissActivity() {}
                            });

                }else {
                    //判断设备是否安装了微信
                    IWXAPI api = MainApplication.getInstance().getWiapi();
                    // For an unbound account, a SendAuth request goes to the installed WeChat app.
                    // The code it yields is expected back as a LoginEvent with code 1.
                    if (api.isWXAppInstalled()){
                        // send oauth request
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "juupeople_wx_login";
                        api.sendReq(req);
                    }else {
                        toastShow("请安装最新版微信客户端！");
                    }

                }
                break;
            case R.id.clear_group:
                DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定清除缓存信息吗？","确定","取消",true,new DialogNewUtil.ReshActivity() {
                            @Override
                            public void reshActivity() {
                                try {
                                    // After clearing, showSuccess shows the banner and
                                    // getCacheSize rewrites the size label with the new total.
                                    CleanDataUtils.clearAllCache(mActivity);
                                    showSuccess("缓存清理完成");
                                    getCacheSize();
                                } catch ( Exception e ) {}
                            }
                            @Override
                            public void dissActivity() {}
                        });
                break;
            case R.id.about_group://关于
                Intent intent = new Intent(mActivity , SettingAboutActivity.class );
                intent.putExtra("versionName",versionName);
                startActivity(intent);
                break;

            case R.id.open_notify://去开启推送
                Intent notifyintent = new Intent();
                notifyintent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK);
                // Opens this app's details page in system settings, where notifications can be
                // enabled. onResume reads the state again when the user comes back.
                if (Build.VERSION.SDK_INT >= 9) {
                    notifyintent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    notifyintent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    notifyintent.setAction(Intent.ACTION_VIEW);
                    notifyintent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    notifyintent.putExtra("com.android.settings.ApplicationPkgName", mActivity.getPackageName());
                }
                startActivity(notifyintent);
                break;

            case R.id.change_mobile://修改手机号
                // Request code 106 is the one onActivityResult checks before refreshing the phone
                // label.
                startActivityForResult(new Intent(mActivity, ModifyMobileActivity.class),106);
                break;
            case R.id.out_login://退出登录
                DialogNewUtil.alertDialog(mActivity, "温馨提示", "确定要退出登录吗？","确定","取消",true,new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        try {
                            mvpPresenter.v1_Logout();
                        } catch ( Exception e ) {}
                    }
                    @Override
                    public void dissActivity() {}
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the password overlay if it is open, and only otherwise leaves the
        // screen.
        if (change_group.getVisibility() == View.VISIBLE){
            change_group.setVisibility(View.GONE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_OK the number is read from the shared user model, not from the returned
        // intent.
        if (requestCode == 106 && resultCode == RESULT_OK){
            mobile = MainApplication.getInstance().getUserModle().getMobile();
            info_mobil.setText(mobile);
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
    public void v1_LogoutSuccess(HttpResult result) {
        // The model is cleared before initData, so the redraw shows the logged-out layout.
        // MyEvent(1) is then posted to other subscribers.
        MainApplication.getInstance().getUserModle().clear();
        initData();
        EventBus.getDefault().post(new MyEvent(1));
    }

    @Override
    public void v1_LogoutFail(int statusCode, String toast) {
        toastShow(toast);
    }

    @Override
    public void user_Password_ResetSuccess(HttpResult result) {

    }

    @Override
    public void user_Password_ResetFail(int statusCode, String toast) {

    }

    @Override
    public void user_Code_ResetSuccess(HttpResult result) {

    }

    @Override
    public void user_Code_ResetFail(int statusCode, String toast) {

    }

    @Override
    public void app_V1_UntieThirdSuccess(HttpResult result) {
        showSuccess("解除绑定成功");
        // The shared flag is set to 0 before initData, so the redraw reads it and shows the
        // unbound label.
        MainApplication.getInstance().getUserModle().setBindWX(0);
        initData();
    }

    @Override
    public void app_V1_UntieThirdFail(int statusCode, String toast) {
        toastShow(toast);
    }

    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> result) {
        showSuccess("绑定成功");
        MainApplication.getInstance().getUserModle().setBindWX(1);
        // The stored token is replaced only when the response carries a non-empty one. The current
        // time is then saved under "old_time" in SPUtils.
        if (!StringUtil.isEmpty(result.getBody().getToken())){
            MainApplication.getInstance().getUserModle().setToken(result.getBody().getToken());
            SPUtils.put("old_time" , System.currentTimeMillis());
        }
        initData();
    }

    @Override
    public void app_V1_Bind_ThirdFail(int statusCode, String toast) {
        toastShow(toast);
    }






    /**
     * 判断通知是否打开
     *
     * @return 通知是否已开启
     */
    private boolean checkNotifySetting() {
        // NotificationManagerCompat gives the per-app notification switch through one call on
        // every API level the compat library supports.
        return NotificationManagerCompat.from(mActivity).areNotificationsEnabled();
    }

    public void getCacheSize(){
        String cacheSize= null;
        try {
            // On any exception the label shows a failure text instead of a size, and the stack
            // trace is printed.
            cacheSize = CleanDataUtils.getTotalCacheSize(mActivity);
            clear_tv.setText(cacheSize);
        } catch ( Exception e ) {
            clear_tv.setText("获取缓存失败" );
            e.printStackTrace();
        }
    }

    public void showSuccess( String success_text ) {
        success_group.setVisibility(View.VISIBLE);
        success_tv.setText( success_text );
        // Message 0 hides the banner after 2000 ms. Two calls 1000 ms apart queue two messages, so
        // the first one hides the second banner after only about 1000 ms.
        handler.sendEmptyMessageDelayed(0,2000);
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on that
     * thread's looper and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            if (success_group.getVisibility() == View.VISIBLE) success_group.setVisibility( View.GONE );
        }
    };



    @Override
    protected void onDestroy() {
        // Pending hide messages are removed before teardown so the handler does not reach views
        // after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
