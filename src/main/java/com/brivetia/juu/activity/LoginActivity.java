/*
 * Runs the login screen. A phone number plus either a password or a 4-character SMS code is
 * checked on the device, turned from a LoginReq into a JSON request body and passed to
 * LoginPresenter, whose results come back through the LoginContract.View callbacks below. WeChat
 * login takes several steps: the click sends an authorization request, a LoginEvent arriving over
 * EventBus stores the returned code in weixincode, and onResume then submits that code. Which
 * credential submit sends depends on which input group is visible, and the two mode buttons switch
 * it. Each successful path stores the token and ends in toMainActivity, which closes this screen.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.LoginContract;
import com.brivetia.juu.mvp.modle.LoginEvent;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.presenter.LoginPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.JumpUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.LoginCountDownTimerUtils;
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

/**
 * Every view field below is injected by ButterKnife from activity_login, and the click handler and
 * text watchers read and toggle their visibility and tags as shared state.
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.page_right)
    TextView page_right;
    @BindView(R.id.service_phone)
    TextView service_phone;
    @BindView(R.id.wechat_login_have)
    ImageView wechat_login_have;
    @BindView(R.id.login_number_input_delete)
    ImageView login_number_input_delete;
    @BindView(R.id.login_number_input)
    EditText login_number_input;
    @BindView(R.id.login_code_input)
    EditText login_code_input;
    @BindView(R.id.login_code_input_delete)
    ImageView login_code_input_delete;
    @BindView(R.id.login_password_input)
    EditText login_password_input;
    @BindView(R.id.login_password_input_delete)
    ImageView login_password_input_delete;
    @BindView(R.id.login_password_input_stype)
    ImageView login_password_input_stype;
    @BindView(R.id.code_group)
    LinearLayout code_group;
    @BindView(R.id.login_code_get)
    TextView login_code_get;
    @BindView(R.id.xieyi_tv)
    TextView xieyi_tv;
    @BindView(R.id.login_xieyi)
    ImageView login_xieyi;
    @BindView(R.id.moblie_group)
    LinearLayout moblie_group;
    @BindView(R.id.password_type)
    TextView password_type;
    @BindView(R.id.password_group)
    LinearLayout password_group;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Taken from the launching intent in initViews. When it is non-empty, toMainActivity only
     * finishes this screen and does not open HomeActivity.
     */
    String from;

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // The exit flag set to true here is set back to false in onDestroy, so it stays true only
        // while this screen exists.
        MainApplication.getInstance().setExit(0, true);

        // Registration lets the LoginEvent subscriber receive the WeChat code. It must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        page_right.setText("注册");

        // The hotline text is set only when the dictionary group and its service-phone list are
        // both non-empty. Only the first entry's value is shown.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()) && !StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getServicePhone())) {
            service_phone.setText("服务热线：" + MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue());
        }

        // A missing extra leaves from null, which StringUtil.isEmpty treats the same as empty in
        // toMainActivity.
        from=getIntent().getStringExtra("from");
    }


    /**
     * A single handler serves every listed view id and dispatches on the clicked id. hideInput
     * runs before any branch.
     */
    @OnClick({R.id.page_right, R.id.login_code_input_delete, R.id.login_number_input_delete, R.id.login_password_input_delete, R.id.login_code_get,
            R.id.login_xieyi, R.id.login_password_input_stype, R.id.miss_pass, R.id.wechat_login, R.id.submit, R.id.password_type, R.id.mobile_login,R.id.page_back})
    public void onclick(View view) {
        hideInput();
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.page_right: {
                // Request code 100 is shared with the other screens started for a result. A
                // RESULT_OK return from any of them goes through onActivityResult to
                // toMainActivity.
                Intent intent = new Intent(mActivity, RegisterActivity.class);
                intent.putExtra("from", "Login");
                startActivityForResult(intent, 100);
            }
            break;
            case R.id.login_number_input_delete:
                login_number_input_delete.setVisibility(View.GONE);
                login_number_input.setText("");
                break;
            case R.id.login_code_get:
                // The number is accepted only when it has exactly 11 characters, starts with "1"
                // and does not start with "10". For example, "12345678901" passes, while
                // "10123456789" and "1234567890" get the wrong-number toast.
                String st_mobile = login_number_input.getText().toString();
                if (StringUtil.isEmpty(st_mobile)) {
                    toastShow("请输入用户名");
                } else if (st_mobile.startsWith("1") && !st_mobile.startsWith("10") && st_mobile.length() == 11) {

                    LoginReq loginReq = new LoginReq();
                    loginReq.setMobile(st_mobile);
                    // The code request always sends type "4" along with the mobile number.
                    loginReq.setType("4");
                    // The request is serialized to JSON and sent as a UTF-8 JSON body. User_Code
                    // receives the result if it succeeds.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(loginReq));

                    LogUtilv.Log(true, "user_Code" + GsonUtil.setBeanToJson(requestBody));
                    mvpPresenter.user_Code(requestBody);
                } else {
                    toastShow("请输入正确的手机号码");
                }
                break;
            case R.id.login_password_input_delete:
                login_password_input_delete.setVisibility(View.GONE);
                this.login_password_input.setText("");

                break;
            case R.id.login_password_input_stype: {
                // The tag holds the visibility state as the string "true" or "false". An empty tag
                // counts as hidden, so the first tap reveals the password.
                Object tag = login_password_input_stype.getTag();
                if (StringUtil.isEmpty(tag.toString()) || "false".equals(tag.toString())) {
                    login_password_input_stype.setTag("true");
                    this.login_password_input.setInputType(144);//明文密码类型
                    // Moves the caret back to the end of the existing text after the input type
                    // changes.
                    this.login_password_input.setSelection(this.login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    login_password_input_stype.setTag("false");
                    // 129 combines the text class with the password variation, so typed characters
                    // are masked again.
                    this.login_password_input.setInputType(129);
                    this.login_password_input.setSelection(this.login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_open);
                }
            }
            break;
            case R.id.login_xieyi: {
                // Works as a checkbox whose state is kept as the tag string. Submit reads the same
                // tag before sending a login.
                Object tag = login_xieyi.getTag();
                if (StringUtil.isEmpty(tag.toString()) || "false".equals(tag.toString())) {
                    login_xieyi.setBackgroundResource(R.mipmap.login_agree);
                    login_xieyi.setTag("true");
                } else {
                    login_xieyi.setBackgroundResource(R.mipmap.login_noagree);
                    login_xieyi.setTag("false");
                }
            }
            break;
            case R.id.miss_pass:
                Intent intent = new Intent(mActivity, LoginMisspasswordActivity.class);
                // Uses the same request code 100, so a successful password reset also ends in
                // toMainActivity.
                startActivityForResult(intent, 100);

                break;
            case R.id.wechat_login:
                IWXAPI iwxapi = MainApplication.getInstance().getWiapi();
                // When WeChat is not installed, only a toast is shown and no request is sent.
                if (iwxapi.isWXAppInstalled()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The scope asks for user info, and the state string comes back with the
                    // authorization response. The resulting code reaches this screen as a
                    // LoginEvent.
                    req.state = "juupeople_wx_login";
                    iwxapi.sendReq(req);
                } else {
                    toastShow("请安装最新版微信客户端！");
                }
                break;
            case R.id.login_code_input_delete:
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");
                break;
            case R.id.submit:
                // Checks run in a fixed order: phone format, then the credential for the visible
                // mode, then agreement. The first check that fails shows a toast and nothing is
                // sent.
                String st_username = login_number_input.getText().toString();
                if (StringUtil.isEmpty(st_username)) {
                    toastShow("请输入用户名");
                } else if (st_username.startsWith("1") && !st_username.startsWith("10") && st_username.length() == 11) {
                    LoginReq loginReq = new LoginReq();
                    loginReq.setMobile(st_username);

                    // The visibility of the password group decides the mode. If it is visible the
                    // password is sent, otherwise the SMS code is sent. The two mode buttons below
                    // keep these groups in step.
                    if (password_group.getVisibility() == View.VISIBLE) {
                        String st_userpassword = this.login_password_input.getText().toString();
                        if (StringUtil.isEmpty(st_userpassword)) {
                            toastShow("请输入密码");
                            return;
                        } else if (st_userpassword.length() < 6) {
                            toastShow("请输入正确的密码");
                            return;
                        } else {
                            loginReq.setPassword(st_userpassword);
                        }
                    } else {
                        String st_my_Code = login_code_input.getText().toString();
                        if (StringUtil.isEmpty(st_my_Code)) {
                            toastShow("请输入验证码");
                            return;
                        } else if (st_my_Code.length() != 4) {
                            toastShow("请输入正确验证码");
                            return;
                        } else {
                            loginReq.setCode(st_my_Code);
                        }
                    }


                    // The agreement is checked only after the credentials pass, so an unchecked
                    // box still shows the credential toasts first.
                    Object tag = login_xieyi.getTag();
                    if (StringUtil.isEmpty(tag.toString()) || "false".equals(tag.toString())) {
                        toastShow("请同意协议");
                    } else {

                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(loginReq));
                        LogUtilv.Log(true, "account login");
                        mvpPresenter.v1_Token(requestBody);
                    }
                } else {
                    toastShow("请输入正确的手机号码");
                }
                break;
            case R.id.mobile_login:
                // Switches to SMS-code mode: the code group is shown, the password group and the
                // mobile-login button are hidden, and the password-mode button is shown.
                password_group.setVisibility(View.GONE);
                code_group.setVisibility(View.VISIBLE);
                moblie_group.setVisibility(View.GONE);
                password_type.setVisibility(View.VISIBLE);
                break;
            case R.id.password_type:
                // Switches back to password mode by reversing each of the four visibility changes
                // above.
                password_group.setVisibility(View.VISIBLE);
                code_group.setVisibility(View.GONE);
                moblie_group.setVisibility(View.VISIBLE);
                password_type.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so it can write weixincode without extra synchronization against
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(LoginEvent loginEvent) {
        // Only event code 1 has an effect, which is storing the WeChat code. Codes 0 and 2 are
        // ignored.
        if (loginEvent.getCode() == 0) {
        } else if (loginEvent.getCode() == 1) {
            weixincode = loginEvent.getWeixincode();
        } else if (loginEvent.getCode() == 2) {
        }
    }

    /**
     * Holds a pending WeChat code. It is cleared after a successful third-party login or after
     * code 3002 in Fail. Any other failure leaves it set, so the next onResume sends it again.
     */
    private String weixincode;

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat app returns to this screen, and that resume is when a code stored by the
        // event handler gets submitted.
        if (!StringUtil.isEmpty(weixincode)) {
            wexin_Login();
        }
    }

    /**
     * Sends the stored code with type "wechat" to the third-party login. Success arrives in
     * v1_Login_ThirdSuccess and failure arrives in Fail.
     */
    public void wexin_Login() {
        LoginReq mReq = new LoginReq();
        mReq.setCode(weixincode);
        mReq.setType("wechat");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(mReq));

        LogUtilv.Log(true, " v1_Login_Third ");
        mvpPresenter.v1_Login_Third(requestBody);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The three watchers follow the same rule: the clear icon is hidden while the field is
        // empty and shown otherwise. The early return skips setting a visibility the icon already
        // has.
        login_number_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String st_name = login_number_input.getText().toString();
                if (StringUtil.isEmpty(st_name)) {
                    login_number_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_number_input_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    login_number_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        login_password_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String st_name = login_password_input.getText().toString();
                if (StringUtil.isEmpty(st_name)) {
                    login_password_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_password_input_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    login_password_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        login_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String st_name = login_code_input.getText().toString();
                if (StringUtil.isEmpty(st_name)) {
                    login_code_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_code_input_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    login_code_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        SpannableStringBuilder spanbuilder = new SpannableStringBuilder(xieyi_tv.getText().toString());
        // The offsets 16–24 and 25–35 are fixed character positions in the layout's agreement
        // text. If that wording changes, these ranges must be moved, or the links will cover the
        // wrong characters or fall outside the text.
        spanbuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                JumpUtil.jupmPrivacy(mActivity);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default underline so the link shows only through its color span.
                ds.setUnderlineText(false);
            }
        }, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // An opaque blue foreground color is applied to the same range as the first clickable
        // span.
        spanbuilder.setSpan(new ForegroundColorSpan(0xFF0EA4FF), 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanbuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // The second link opens the registration agreement through JumpUtil.
                JumpUtil.jupmRegist(mActivity);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanbuilder.setSpan(new ForegroundColorSpan(0xFF0EA4FF), 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for ClickableSpan to receive taps. The transparent
        // highlight removes the colored press background.
        xieyi_tv.setClickable(true);
        xieyi_tv.setText(spanbuilder);
        xieyi_tv.setHighlightColor(Color.TRANSPARENT);
        xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the exit flag and the EventBus registration made in initViews.
        MainApplication.getInstance().setExit(0, false);
        EventBus.getDefault().unregister(this);
        // Cancels any running countdown, so it cannot keep updating the code button after the
        // screen is gone.
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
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
     * Created lazily on the first successful code request and reused afterwards.
     */
    LoginCountDownTimerUtils timerUtils;

    @Override
    public void User_Code(HttpResult httpResult) {
        // Only the first success shows the toast and builds the timer, which is given the code
        // button, a total of 60000 ms and a step of 1000 ms. Later successes only restart the same
        // timer.
        if (timerUtils == null) {
            toastShow("获取短信验证码成功");
            timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 60000L, 1000L, "s", "重新获取");
        }
        timerUtils.start();
    }


    @Override
    public void v1_v1_TokenSuccess(HttpResult<LoginReq> httpResult) {
        // An empty body counts as failure and shows the server message. A non-empty body supplies
        // the token.
        if (!StringUtil.isEmpty(httpResult.getBody())) {
            MainApplication.getInstance().getUserModle().setToken(httpResult.getBody().getToken());
            // Records the login time in milliseconds under "old_time" before leaving the screen.
            SPUtils.put("old_time", System.currentTimeMillis());
            toMainActivity();
        } else {
            toastShow(httpResult.getMsg());
        }
    }

    @Override
    public void v1_RegisterSuccess(HttpResult<LoginReq> httpResult) {
    }


    @Override
    public void v1_Login_ThirdSuccess(HttpResult<LoginReq> httpResult) {
        // Clearing the code stops onResume from submitting the same WeChat code again.
        weixincode = "";
        MainApplication.getInstance().getUserModle().setToken(httpResult.getBody().getToken());
        SPUtils.put("old_time", System.currentTimeMillis());
        toMainActivity();
    }


    @Override
    public void user_password_findSuccess(HttpResult<LoginReq> httpResult) {

    }

    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> httpResult) {

    }

    @Override
    public void Fail(int code, String msg) {
        // For result code 3002, the pending WeChat code is forwarded to AboutPhoneActivity under
        // request code 100 and then cleared. The server message is toasted in every case.
        if (code == 3002) {
            Intent intent = new Intent(mActivity, AboutPhoneActivity.class);
            intent.putExtra("weixincode", weixincode);
            startActivityForResult(intent, 100);
            weixincode = "";
        }
        toastShow(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 covers the register, forgot-password and AboutPhoneActivity launches,
        // so a successful return from any of them finishes the login the same way.
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 success
        if (requestCode == 100 && resultCode == -1) {
            toMainActivity();
        }
    }

    public void toMainActivity() {
        // HomeActivity is opened with check set to false only when no from extra was given.
        // Otherwise the caller is simply returned to.
        if (StringUtil.isEmpty(from)) {
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.putExtra("check",false);
            startActivity(intent);
        }
        // The screen finishes in both cases, which also runs onDestroy's cleanup.
        finish();

    }

}
