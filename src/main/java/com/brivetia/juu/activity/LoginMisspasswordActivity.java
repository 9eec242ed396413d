/*
 * Lets a user reset their password with a phone number, an SMS code and a new password. onclick
 * handles every click: it clears fields, toggles whether the password is visible, requests a code,
 * or submits the reset. Before either request it checks the inputs locally and then passes a JSON
 * RequestBody to LoginPresenter. The presenter answers through User_Code,
 * user_password_findSuccess or Fail. A code success starts a 60-second countdown on the get-code
 * button. A reset success stores the returned token, saves the current time under "old_time" and
 * closes with RESULT_OK. Text watchers show each clear icon only while its field has text, and
 * onDestroy cancels the countdown.
 */
package com.brivetia.juu.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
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

public class LoginMisspasswordActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.login_code_get)
    TextView login_code_get;
    @BindView(R.id.service_phone)
    TextView service_phone;
    @BindView(R.id.login_number_input_delete)
    ImageView login_number_input_delete;
    @BindView(R.id.login_number_input)
    EditText login_number_input;
    @BindView(R.id.login_password_input)
    EditText login_password_input;
    @BindView(R.id.login_password_input_delete)
    ImageView login_password_input_delete;
    @BindView(R.id.login_password_input_stype)
    ImageView login_password_input_stype;
    @BindView(R.id.login_code_input_delete)
    ImageView login_code_input_delete;
    @BindView(R.id.login_code_input)
    EditText login_code_input;
    /**
     * Stays null until the first successful code request. It is then reused for later requests and
     * reset to null in onDestroy.
     */
    LoginCountDownTimerUtils timerUtils;
    /**
     * Every id in this list gets a click listener that calls onclick, and each id is handled by
     * one case below.
     */
    @OnClick({R.id.page_back, R.id.login_code_input_delete, R.id.login_code_get, R.id.login_password_input_delete, R.id.login_password_input_stype, R.id.submit,
            R.id.login_number_input_delete})
    public void onclick(View view) {
        // The keyboard is hidden before every action, the back button included.
        hideInput();
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.login_number_input_delete:
                login_number_input_delete.setVisibility(View.GONE);
                login_number_input.setText("");
                break;
            case R.id.login_password_input_delete:
                login_password_input_delete.setVisibility(View.GONE);
                login_password_input.setText("");
                break;
            case R.id.login_password_input_stype:
                // The tag holds "true" while the password is visible. An empty tag or "false"
                // counts as hidden, so the first tap shows the password. The tag must not be null
                // here, because toString is called on it.
                if (StringUtil.isEmpty(login_password_input_stype.getTag().toString()) || "false".equals(login_password_input_stype.getTag().toString())) {
                    login_password_input_stype.setTag("true");
                    //显示密码
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    //将光标移到文字最右边
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_open);
                } else {
                    login_password_input_stype.setTag("false");
                    //隐藏密码
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    //将光标移到文字最右边
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_close);
                }
                break;
            case R.id.login_code_input_delete:
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");
                break;
            case R.id.login_code_get:
                // The number is checked exactly as typed, with no trimming. For example,
                // "13800000000 " with a trailing space is 12 characters long and fails the length
                // check.
                String phone = login_number_input.getText().toString();
                if (StringUtil.isEmpty(phone)) {
                    toastShow("请输入手机号码");
                    return;
                }
                // Number rule: starts with 1, not with 10, and has exactly 11 characters.
                // "13800000000" passes, while "10800000000" and "1380000" are rejected.
                if (!phone.startsWith("1") || phone.startsWith("10") || phone.length() != 11) {
                    toastShow("请输入正确的手机号码");
                    return;
                }
                // Only the mobile and type "1" are sent for a code request; the reset request
                // below sends no type.
                LoginReq loginReq1 = new LoginReq();
                loginReq1.setMobile(phone);
                loginReq1.setType("1");
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(loginReq1));
                LogUtilv.Log(true, "user_Code" + GsonUtil.setBeanToJson(body1));
                // The answer arrives later in User_Code on success or in Fail on error.
                mvpPresenter.user_Code(body1);
                break;
            case R.id.submit:
                String phone1 = login_number_input.getText().toString();
                if (StringUtil.isEmpty(phone1)) {
                    toastShow("请输入手机号码");
                    return;
                }
                // Same phone rule as the code request, checked again because the number may have
                // been edited after the code was sent.
                if (!phone1.startsWith("1") || phone1.startsWith("10")||phone1.length()!=11) {
                    toastShow("请输入正确的手机号码");
                    return;
                }
                String code = login_code_input.getText().toString();
                if (StringUtil.isEmpty(code)) {
                    toastShow("请输入验证码");
                    return;
                }
                // Only the length is checked: "1234" passes, while "123" and "12345" are rejected,
                // and letters are not refused here.
                if (code.length() != 4) {
                    toastShow("请输入正确的验证码");
                    return;
                }
                String password = login_password_input.getText().toString();
                if (StringUtil.isEmpty(password)) {
                    toastShow("请输入密码");
                    return;
                }
                // Both bounds are inclusive, so a 6-character password such as "abc123" passes,
                // while 5 or 21 characters are rejected.
                if (password.length()<6||password.length()>20) {
                    toastShow("请输入6-20位密码");
                    return;
                }
                // The mobile, the code and the new password together make the reset request.
                LoginReq loginReq = new LoginReq();
                loginReq.setMobile(phone1);
                loginReq.setCode(code);
                loginReq.setNewPassword(password);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(loginReq));
                LogUtilv.Log(true, "user_password_find" + GsonUtil.setBeanToJson(body));
                // The answer arrives in user_password_findSuccess on success or in Fail on error.
                mvpPresenter.user_password_find(body);

                break;
        }
    }

    /**
     * Sets up the screen's visible state after the base class has prepared the views.
     */
    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // The hotline line is filled in only when the dictionary model and its service-phone entry
        // are both non-empty. The first entry's value is used, and otherwise the view keeps its
        // layout text.
        if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle()) && !StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getServicePhone())) {
            service_phone.setText("服务热线：" + MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue());
        }
    }

    /**
     * Adds the same watcher pattern to the number, password and code fields, each tied to its own
     * clear icon.
     */
    @Override
    protected void setListener() {
        super.setListener();
        login_number_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the clear icon. Non-empty text shows it, and the early return
                // skips setting it again on each keystroke once it is visible.
                if (StringUtil.isEmpty(login_number_input.getText().toString())) {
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
                // Same rule as the number field, applied to the password field and its clear icon.
                if (StringUtil.isEmpty(login_password_input.getText().toString())) {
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
                // Same rule again for the code field and its clear icon.
                if (StringUtil.isEmpty(login_code_input.getText().toString())) {
                    login_code_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_code_input_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    login_code_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_misspassword;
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
     * The first success shows a toast and creates the countdown on login_code_get. It runs 1000 *
     * 60 = 60000 ms in 1000 ms steps, using "s" and a retry label. Later successes restart the
     * same timer without showing the toast.
     */
    @Override
    public void User_Code(HttpResult result) {
        if (timerUtils == null) {
            toastShow("获取短信验证码成功");
            timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 1000 * 60, 1000, "s", "重新获取");
        }
        timerUtils.start();
    }

    @Override
    public void user_password_findSuccess(HttpResult<LoginReq> result) {
        toastShow("修改成功");
        MainApplication.getInstance().getUserModle().setToken(result.getBody().getToken());
        // Records the current time in milliseconds under "old_time" in shared preferences.
        SPUtils.put("old_time",System.currentTimeMillis());
        // RESULT_OK tells an activity that started this screen for a result that the reset
        // succeeded.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * This screen sends only the code and reset requests, so the register, third-party and token
     * callbacks of the contract do nothing here.
     */
    @Override
    public void v1_RegisterSuccess(HttpResult<LoginReq> result) {

    }

    @Override
    public void v1_Login_ThirdSuccess(HttpResult<LoginReq> result) {

    }

    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> result) {

    }

    @Override
    public void v1_v1_TokenSuccess(HttpResult<LoginReq> result) {

    }

    /**
     * Every failure, whatever its code, only shows the message text in a toast.
     */
    @Override
    public void Fail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Cancelling the timer stops it from ticking on the button after the screen is gone, and
     * nulling it avoids reusing a cancelled timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }
}
