/*
 * Screen that binds a phone number to a third-party login. initViews reads the "weixincode" extra,
 * the code button asks LoginPresenter for an SMS code, and submit sends the phone, the SMS code
 * and weixincode to app_V1_Bind_Third. Results come back through LoginContract.View callbacks;
 * only User_Code, app_V1_Bind_ThirdSuccess, Fail and the progress pair act here. A successful bind
 * stores the token on the shared UserModle, saves "old_time" and finishes the screen with
 * RESULT_OK.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.LoginContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.presenter.LoginPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.LoginCountDownTimerUtils;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 关于手机号码
 */
public class AboutPhoneActivity extends MvpActivity<LoginPresenter> implements LoginContract.View{


    @BindView(R.id.login_number_input)
    EditText login_number_input;
    @BindView(R.id.login_number_input_delete)
    ImageView login_number_input_delete;
    @BindView(R.id.login_code_input)
    EditText login_code_input;
    @BindView(R.id.login_code_input_delete)
    ImageView login_code_input_delete;
    @BindView(R.id.login_code_get)
    TextView login_code_get;

    /**
     * Created on the first successful code request and reused after that.
     */
    LoginCountDownTimerUtils timerUtils;
    /**
     * Set once in initViews and sent unchanged as the bind request's code.
     */
    String weixincode;

    @OnClick({R.id.login_code_get, R.id.login_code_input_delete, R.id.page_back,R.id.login_number_input_delete,R.id.submit})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.page_back :
                onBackPressed();
                break;
            case R.id.login_code_input_delete :
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");
                break;
            case R.id.login_number_input_delete :
                login_number_input_delete.setVisibility(View.GONE);
                login_number_input.setText("");
                break;
            // A number is accepted only if it has 11 characters, starts with "1" and does not
            // start with "10". For example, "13812345678" passes, while "10812345678" and
            // "1381234567" fail. Only an accepted number leads to a type "5" code request posted
            // as JSON.
            case R.id.login_code_get :
                String phone= login_number_input.getText().toString();
                boolean correct =false;
                if(StringUtil.isEmpty(phone)){
                    toastShow("请输入手机号码");
                }else {
                    if(phone.startsWith("1")&&!phone.startsWith("10")&&phone.length()==11){
                        correct = true;
                    }else {
                        toastShow("请输入正确的手机号码");
                    }
                }
                if(correct){
                    LoginReq reqv = new LoginReq();
                    reqv.setMobile(phone);
                    reqv.setType("5");
                    RequestBody requestBodyv = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(reqv));
                    LogUtilv.Log(true, "user_Code" + GsonUtil.setBeanToJson(requestBodyv));
                    mvpPresenter.user_Code(requestBodyv);
                }
                break;
            // Repeats the phone check, then requires a non-empty SMS code. The request sends the
            // mobile, weixincode as code, the entered code as validCod, and type "wechat".
            case R.id.submit :

                String mphone= login_number_input.getText().toString();
                boolean mcorrect =false;
                if(StringUtil.isEmpty(mphone)){
                    toastShow("请输入手机号码");
                }else {
                    if(mphone.startsWith("1")&&!mphone.startsWith("10")&&mphone.length()==11){
                        mcorrect = true;
                    }else {
                        toastShow("请输入正确的手机号码");
                    }
                }
                if(mcorrect){
                    String code = login_code_input.getText().toString();
                    if(StringUtil.isEmpty(code)){
                        toastShow("请输入验证码");
                    }else {
                        LoginReq req = new LoginReq();
                        req.setMobile(mphone);
                        req.setCode(weixincode);
                        req.setValidCod(code);
                        req.setType("wechat");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                        LogUtilv.Log(true, "app_V1_Bind_Third" + GsonUtil.setBeanToJson(requestBody));
                        mvpPresenter.app_V1_Bind_Third(requestBody);
                    }
                }
                break;
        }

    }
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_phone;
    }
    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);

        weixincode = getIntent().getStringExtra("weixincode");
    }
    /**
     * 联网开始
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    /**
     * 联网结束
     */
    @Override
    public void hideProgress() {
        hidedialog();
    }
    /**
     * 获取验证码
     */
    @Override
    public void User_Code(HttpResult userTokenModle) {
        // The success toast and the timer creation happen only on the first success; later
        // successes just restart the existing timer. The timer runs for 60 * 1000 ms in 1000 ms
        // steps, which is 60 ticks, on login_code_get.
        if (timerUtils==null) {
            toastShow("获取短信验证码成功");
            timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 60 * 1000, 1000,
                    "s", "重新获取");
        }
        timerUtils.start();
    }


    /**
     * 绑定
     */
    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> loginReq) {
        // When the body is empty by StringUtil.isEmpty, the server message is shown and the screen
        // stays open.
        if(!StringUtil.isEmpty(loginReq.getBody())){
            toastShow("绑定成功");
            //保存信息，返回登录页面
            MainApplication.getInstance().getUserModle().setToken(loginReq.getBody().getToken());
            // "old_time" stores the current time in milliseconds when the token is saved.
            SPUtils.put("old_time", System.currentTimeMillis());
            // RESULT_OK tells the starting activity that the bind succeeded.
            setResult(RESULT_OK);
            finish();
        }else{
            toastShow(loginReq.getMsg());
        }
    }

    /**
     * The remaining LoginContract.View callbacks are not used by this screen and do nothing.
     */
    @Override
    public void v1_Login_ThirdSuccess(HttpResult<LoginReq> loginReq) {

    }

    @Override
    public void v1_RegisterSuccess(HttpResult<LoginReq> loginReq) {
    }

    @Override
    public void v1_v1_TokenSuccess(HttpResult<LoginReq> loginReq) {
    }

    @Override
    public void user_password_findSuccess(HttpResult<LoginReq> loginReq) {
    }

    /**
     * 失败
     */
    @Override
    public void Fail(int error_code,String msg) {
        toastShow(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and drops the reference, so the timer is not kept past the
        // activity's life.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils=null;
        }
    }
}
