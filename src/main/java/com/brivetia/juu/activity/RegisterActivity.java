/*
 * Registration screen that collects a mobile number, an SMS code and a password, checks them
 * locally, and sends JSON requests through the LoginPresenter built in createPresenter.
 * setListener turns two character ranges of xieyi_tv into blue, non-underlined links, and adds
 * watchers that show each clear button only while its field has text. Every bound click goes
 * through onclick. Some clicks flip state kept as "true"/"false" strings in view tags (password
 * visibility, agreement), and others validate input and call mvpPresenter.user_Code or
 * mvpPresenter.v1_Register. Results come back through the LoginContract.View callbacks: a code
 * success starts the countdown, a registration success stores the token and finishes with
 * RESULT_OK, and Fail shows the message as a toast.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.LoginContract;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {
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

    @BindView(R.id.login_password_input)
    EditText login_password_input;
    @BindView(R.id.login_password_input_delete)
    ImageView login_password_input_delete;
    @BindView(R.id.login_password_input_stype)
    ImageView login_password_input_stype;

    @BindView(R.id.login_xieyi)
    ImageView login_xieyi;

    //倒计时
    LoginCountDownTimerUtils timerUtils;
    @BindView(R.id.xieyi_tv)
    TextView xieyi_tv;
    /**
     * Value of the "from" intent extra, read in initViews; when it is null or empty, backing out
     * of this screen also opens HomeActivity.
     */
    String from;
    @BindView(R.id.service_phone)
    TextView service_phone;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * With no "from" extra, HomeActivity is started with "check" set to false before the normal
     * back handling finishes this activity; with a "from" value, only the normal back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (StringUtil.isEmpty(from)) {
            Intent intent = new Intent(mActivity, HomeActivity.class);
            intent.putExtra("check", false);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // The service line text is set only when both the dictionary model and its service phone
        // list pass StringUtil.isEmpty; it then shows the value of the first entry, and otherwise
        // the layout's own text stays.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()))
            if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getServicePhone()))
                service_phone.setText("服务热线："+MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue());
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The spans are laid over the text already in xieyi_tv, so the offsets below refer to that
        // layout text. It must be at least 35 characters long, or setSpan throws an
        // IndexOutOfBoundsException.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(xieyi_tv.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {


                JumpUtil.jupmPrivacy(mActivity);



            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

            }

        };
        // Characters 16 to 23 (end index 24 is exclusive) open JumpUtil.jupmPrivacy. The click
        // span and the color span use the same range, so the tappable part and the colored part
        // match.
        spannableStringBuilder.setSpan(clickableSpan, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xff0EA4FF);
        spannableStringBuilder.setSpan(foregroundColorSpan, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                JumpUtil.jupmRegist(mActivity);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);

            }

        };
        // Characters 25 to 34 open JumpUtil.jupmRegist. This range starts one character after the
        // first range ends, so the two links never overlap.
        spannableStringBuilder.setSpan(clickableSpan1, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xff0EA4FF);
        spannableStringBuilder.setSpan(foregroundColorSpan1, 25, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        xieyi_tv.setClickable(true);
        xieyi_tv.setText(spannableStringBuilder);
        // A fully transparent highlight keeps the tapped link from flashing a background color.
        xieyi_tv.setHighlightColor(0x00000000);
        // LinkMovementMethod is what sends taps to the ClickableSpan objects; without it the spans
        // are drawn but do nothing.
        xieyi_tv.setMovementMethod(LinkMovementMethod.getInstance());


        login_number_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button follows the field: it is hidden when the text is empty and
                // shown as soon as any text is present. The early return only skips a
                // setVisibility call when the button is already visible.
                if (StringUtil.isEmpty(login_number_input.getText().toString())) {
                    login_number_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_number_input_delete.getVisibility() == View.VISIBLE)
                        return;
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
                if (StringUtil.isEmpty(login_password_input.getText().toString())) {
                    login_password_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_password_input_delete.getVisibility() == View.VISIBLE)
                        return;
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
                if (StringUtil.isEmpty(login_code_input.getText().toString())) {
                    login_code_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_code_input_delete.getVisibility() == View.VISIBLE)
                        return;
                    login_code_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Cancels the countdown and drops the reference, so the timer does not keep running on
     * login_code_get after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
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
    public void v1_Login_ThirdSuccess(HttpResult<LoginReq> httpResult) {

    }

    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> httpResult) {

    }

    /**
     * Stores the returned token on the shared user model and saves the current time under
     * "old_time". setResult(RESULT_OK) must run before finish() so that a caller using
     * startActivityForResult receives it.
     */
    @Override
    public void v1_RegisterSuccess(HttpResult<LoginReq> httpResult) {
        MainApplication.getInstance().getUserModle().setToken(httpResult.getBody().getToken());
        SPUtils.put("old_time", System.currentTimeMillis());//记录登录时间
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void v1_v1_TokenSuccess(HttpResult<LoginReq> httpResult) {

    }

    /**
     * Runs after a successful code request. The first success shows the toast and creates the
     * timer on login_code_get with 60000L and 1000L. Later successes reuse the same timer and only
     * call start again.
     */
    @Override
    public void User_Code(HttpResult httpResult) {
        if (timerUtils == null) {
            toastShow("获取短信验证码成功");
            timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 60000L, 1000L, "s", "重新获取");
        }
        timerUtils.start();
    }

    @Override
    public void user_password_findSuccess(HttpResult<LoginReq> httpResult) {

    }

    /**
     * Shows only the server message; the code argument is ignored.
     */
    @Override
    public void Fail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Shared handler for all eight bound views. Validation failures show a toast and return before
     * any request is built.
     */
    @OnClick({R.id.page_back, R.id.login_code_get, R.id.submit, R.id.login_xieyi, R.id.login_number_input_delete, R.id.login_code_input_delete, R.id.login_password_input_delete, R.id.login_password_input_stype})
    public void onclick(View view) {
        // Hides the soft keyboard before any branch runs, including the toggles and clear buttons.
        hideInput();
        switch (view.getId()) {

            case R.id.page_back:

                onBackPressed();

                break;
            case R.id.login_password_input_stype:

                // A tag of "true" means the password is currently shown in clear text. An empty or
                // "false" tag switches to the visible-password input type and the password_close
                // icon, and any other tag switches back to the masked type and password_open.
                String lp = login_password_input_stype.getTag().toString();

                if (StringUtil.isEmpty(lp) || "false".equals(lp)) {
                    login_password_input_stype.setTag("true");
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type changes.
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    login_password_input_stype.setTag("false");
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_open);
                }
                break;
            case R.id.login_password_input_delete:
                // Setting the text to "" also fires the watcher, which hides the button too; the
                // explicit GONE just takes effect at once.
                login_password_input_delete.setVisibility(View.GONE);
                login_password_input.setText("");
                break;
            case R.id.login_code_input_delete:
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");

                break;
            case R.id.login_number_input_delete:
                login_number_input_delete.setVisibility(View.GONE);
                login_number_input.setText("");
                break;
            case R.id.login_xieyi:
                // Same tag scheme as the password toggle: an empty or "false" tag becomes "true"
                // with the login_agree image, and anything else becomes "false" with
                // login_noagree. The submit branch reads this tag.
                String login_xieyi_tag = login_xieyi.getTag().toString();
                if (StringUtil.isEmpty(login_xieyi_tag) || "false".equals(login_xieyi_tag)) {
                    login_xieyi.setBackgroundResource(R.mipmap.login_agree);
                    login_xieyi.setTag("true");
                } else {
                    login_xieyi.setBackgroundResource(R.mipmap.login_noagree);
                    login_xieyi.setTag("false");
                }
                break;
            case R.id.login_code_get:

                String u_phone = login_number_input.getText().toString();
                if (StringUtil.isEmpty(u_phone)) {
                    toastShow("请输入用户名");
                    return;
                }
                // Accepts a number that starts with 1, not 10, and has exactly 11 characters. For
                // example, "12345678901" passes, while "10123456789" and "1234567" fail.
                if (u_phone.startsWith("1") && !u_phone.startsWith("10") && u_phone.length() == 11) {

                } else {
                    toastShow("请输入正确的手机号码");
                    return;
                }
                LoginReq loginReq = new LoginReq();
                loginReq.setMobile(u_phone);
                // The code request sends only the mobile number and type "0"; no code or password
                // is included.
                loginReq.setType("0");

                // The bean is serialized to JSON by GsonUtil and sent with a UTF-8 JSON media
                // type; the logged string is built from the RequestBody object, not from loginReq.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.setBeanToJson(loginReq));
                LogUtilv.Log(true, "user_Code" + GsonUtil.setBeanToJson(requestBody));
                mvpPresenter.user_Code(requestBody);

                break;
            case R.id.submit:
                String l_phone = login_number_input.getText().toString();
                if (StringUtil.isEmpty(l_phone)) {
                    toastShow("请输入用户名");
                    return;
                }
                // Same phone rule as the code request. After it, the checks run in a fixed order:
                // code, password, then agreement, and only the first failure is reported.
                if (l_phone.startsWith("1") && !l_phone.startsWith("10") && l_phone.length() == 11) {

                } else {
                    toastShow("请输入正确的手机号码");
                    return;
                }
                String code = login_code_input.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    toastShow("请输入验证码");
                    return;
                }
                String pass = login_password_input.getText().toString();
                if (StringUtil.isEmpty(pass)) {
                    toastShow("请输入登录密码");
                    return;
                }
                // An empty or "false" agreement tag blocks registration. Tapping login_xieyi once
                // sets the tag to "true" and lets the request through.
                String login_xieyi_tag_ = login_xieyi.getTag().toString();
                if (StringUtil.isEmpty(login_xieyi_tag_) || "false".equals(login_xieyi_tag_)) {
                    toastShow("请同意注册协议");
                    return;
                }
                // The register request carries mobile, code and password, but no type.
                LoginReq loginReq_ = new LoginReq();
                loginReq_.setMobile(l_phone);
                loginReq_.setCode(code);
                loginReq_.setPassword(pass);

                RequestBody requestBody_ = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.setBeanToJson(loginReq_));
                LogUtilv.Log(true, "v1_Register" + GsonUtil.setBeanToJson(requestBody_));
                mvpPresenter.v1_Register(requestBody_);

                break;
        }
    }


}
