/*
 * Lets the user set a new login password in one of two modes, picked by the "type" intent extra:
 * type 0 uses an SMS code sent to the account's mobile, any other value uses the old password plus
 * a confirmed new one. Text watchers show each input's clear button only while it has text. Eye
 * icons switch masking on or off and keep their state in the view tag. On submit the fields are
 * checked, copied into a reused ModifyReq, sent as a JSON body to
 * SettingPresenter.user_Password_Reset, and the presenter's callbacks into this view show a toast,
 * start the resend countdown or close the screen.
 */
package com.brivetia.juu.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.SettingContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.presenter.SettingPresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.LoginCountDownTimerUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ModifyPasswordActivity extends MvpActivity<SettingPresenter> implements SettingContract.View {

    /**
     * Panel for the SMS-code mode; initViews makes it visible only when type is 0, and modify_2
     * (the old-password panel) in every other case.
     */
    @BindView(R.id.modify_1)
    LinearLayout modify_1;
    @BindView(R.id.modify_2)
    LinearLayout modify_2;
    /**
     * The code input and the following new-password input are read by submit only in mode 0.
     */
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

    /**
     * The old, new and repeated password inputs are read by submit only when type is not 0.
     */
    @BindView(R.id.pass_old)
    EditText pass_old;
    @BindView(R.id.pass_old_delete)
    ImageView pass_old_delete;
    @BindView(R.id.pass_old_stype)
    ImageView pass_old_stype;

    @BindView(R.id.pass_new)
    EditText pass_new;
    @BindView(R.id.pass_new_delete)
    ImageView pass_new_delete;
    @BindView(R.id.pass_new_stype)
    ImageView pass_new_stype;
    @BindView(R.id.pass_new_return)
    EditText pass_new_return;
    @BindView(R.id.pass_new_return_delete)
    ImageView pass_new_return_delete;
    @BindView(R.id.pass_new_return_stype)
    ImageView pass_new_return_stype;

    @BindView(R.id.login_number_input)
    TextView login_number_input;
    @BindView(R.id.page_title)
    TextView page_title;

    // 0: reset with an SMS code; otherwise change using the old password
    int type;
    /**
     * Created on the first successful code request and reused afterwards; onDestroy cancels it and
     * sets it to null.
     */
    LoginCountDownTimerUtils timerUtils;
    /**
     * Created on the first submit and kept for later ones; every submit in a given mode calls the
     * same setters, so values left from a rejected attempt are overwritten before the next request
     * is built.
     */
    ModifyReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // A missing extra gives 0, so the screen opens in SMS-code mode by default.
        type = getIntent().getIntExtra("type",0);
        if (type == 0) {
            // Shows the logged-in user's mobile number, which tells the user where the code will
            // be sent.
            login_number_input.setText(MainApplication.getInstance().getUserModle().getMobile());
            modify_1.setVisibility(View.VISIBLE);
        } else {
            modify_2.setVisibility(View.VISIBLE);
            // Only the old-password mode changes the title; mode 0 keeps the title from the
            // layout.
            page_title.setText("修改登录密码");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // After each edit the clear icon is hidden when the text is empty and shown otherwise. The
        // early return skips setting a visibility the icon already has. The four watchers below
        // repeat this pattern for their own fields.
        login_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        // Same clear-icon rule for the new password used in mode 0.
        login_password_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        // Same clear-icon rule for the old password.
        pass_old.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(pass_old.getText().toString())) {
                    pass_old_delete.setVisibility(View.GONE);
                } else {
                    if (pass_old_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    pass_old_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same clear-icon rule for the new password used in the old-password mode.
        pass_new.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(pass_new.getText().toString())) {
                    pass_new_delete.setVisibility(View.GONE);
                } else {
                    if (pass_new_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    pass_new_delete.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same clear-icon rule for the repeated new password.
        pass_new_return.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isEmpty(pass_new_return.getText().toString())) {
                    pass_new_return_delete.setVisibility(View.GONE);
                } else {
                    if (pass_new_return_delete.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    pass_new_return_delete.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * ButterKnife routes clicks on every listed id to this single handler, and the switch picks
     * the branch by view id, so a new clickable view needs its id both here and in a case.
     */
    @OnClick({R.id.page_back, R.id.login_code_input_delete, R.id.login_password_input_delete,
            R.id.login_password_input_stype, R.id.pass_old_delete, R.id.pass_old_stype,
            R.id.pass_new_delete, R.id.pass_new_return_delete, R.id.pass_new_stype, R.id.pass_new_return_stype,
            R.id.submit,R.id.login_code_get})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.login_code_input_delete:
                // Hides the icon and then clears the text; the field's watcher would also hide it,
                // because the text becomes empty.
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");
                break;
            case R.id.login_password_input_delete:
                login_password_input_delete.setVisibility(View.GONE);
                login_password_input.setText("");
                break;
            case R.id.login_password_input_stype:
                // The eye icon's tag holds the state, so the icon must carry a tag before the
                // first click. An empty or "false" tag means the text is shown, so the click masks
                // it and stores "true". Example: "false" becomes "true", the text is masked and
                // the closed-eye image is set; the next click gives "false", plain text and the
                // open-eye image.
                String str = login_password_input_stype.getTag().toString();
                if (StringUtil.isEmpty(str) || "false".equals(str)) {
                    login_password_input_stype.setTag("true");
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the current text.
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    login_password_input_stype.setTag("false");
                    login_password_input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    login_password_input.setSelection(login_password_input.getText().toString().length());
                    login_password_input_stype.setBackgroundResource(R.mipmap.password_open);
                }
                break;

            case R.id.pass_old_delete:
                pass_old_delete.setVisibility(View.GONE);
                pass_old.setText("");
                break;
            case R.id.pass_new_delete:
                pass_new_delete.setVisibility(View.GONE);
                pass_new.setText("");
                break;
            case R.id.pass_new_return_delete:
                pass_new_return_delete.setVisibility(View.GONE);
                pass_new_return.setText("");
                break;
            case R.id.pass_old_stype:
                // Same tag-driven masking toggle, applied to the old-password field.
                String pass_old_tag = pass_old_stype.getTag().toString();
                if (StringUtil.isEmpty(pass_old_tag) || "false".equals(pass_old_tag)) {
                    pass_old_stype.setTag("true");
                    pass_old.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pass_old.setSelection(pass_old.getText().toString().length());
                    pass_old_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    pass_old_stype.setTag("false");
                    pass_old.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pass_old.setSelection(pass_old.getText().toString().length());
                    pass_old_stype.setBackgroundResource(R.mipmap.password_open);
                }
                break;
            case R.id.pass_new_stype:
                // Same masking toggle for the new-password field.
                String pass_new_tag = pass_new_stype.getTag().toString();
                if (StringUtil.isEmpty(pass_new_tag) || "false".equals(pass_new_tag)) {
                    pass_new_stype.setTag("true");
                    pass_new.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pass_new.setSelection(pass_new.getText().toString().length());
                    pass_new_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    pass_new_stype.setTag("false");
                    pass_new.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pass_new.setSelection(pass_new.getText().toString().length());
                    pass_new_stype.setBackgroundResource(R.mipmap.password_open);
                }
                break;
            case R.id.pass_new_return_stype:
                // Same masking toggle for the repeated-password field.
                String pass_new_return_tag = pass_new_return_stype.getTag().toString();
                if (StringUtil.isEmpty(pass_new_return_tag) || "false".equals(pass_new_return_tag)) {
                    pass_new_return_stype.setTag("true");
                    pass_new_return.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pass_new_return.setSelection(pass_new_return.getText().toString().length());
                    pass_new_return_stype.setBackgroundResource(R.mipmap.password_close);
                } else {
                    pass_new_return_stype.setTag("false");
                    pass_new_return.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pass_new_return.setSelection(pass_new_return.getText().toString().length());
                    pass_new_return_stype.setBackgroundResource(R.mipmap.password_open);
                }
                break;
            case R.id.submit:
                if (StringUtil.isEmpty(req)) {
                    req = new ModifyReq();
                }
                // Mode 0 checks, in order, that a code was entered, that a new password was
                // entered and that its length is 6 to 20 inclusive. Each failure shows a toast and
                // returns without a request. Example: 5 characters fails, 6 and 20 pass, 21 fails.
                if (type == 0) {
                    String login_code_input_Result = login_code_input.getText().toString();
                    if (StringUtil.isEmpty(login_code_input_Result)) {
                        toastShow("请输入验证码");
                        return;
                    }
                    String pass_new_Result = login_password_input.getText().toString();
                    if (StringUtil.isEmpty(pass_new_Result)) {
                        toastShow("请输入新密码");
                        return;
                    }
                    if (pass_new_Result.length() < 6 || pass_new_Result.length() > 20) {
                        toastShow("新密码长度错误");
                        return;
                    }

                    // Only the code and the new password are set in this mode; the old password
                    // stays unset on the reused request.
                    req.setCode(login_code_input_Result);
                    req.setNewPassword(pass_new_Result);
                    // The request bean is turned into a JSON string by GsonUtil and wrapped as a
                    // UTF-8 JSON OkHttp body.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log(true, "user_Password_Reset");
                    // The result comes back through user_Password_ResetSuccess or
                    // user_Password_ResetFail.
                    mvpPresenter.user_Password_Reset(body);
                } else {
                    // The checks run in order: old password, new password, its length (6 to 20),
                    // the repeated password, then an exact, case-sensitive match between the two
                    // new entries. Example: "abc123" against "ABC123" stops with the mismatch
                    // toast.
                    String pass_old_Result = pass_old.getText().toString();
                    String pass_new_Result = pass_new.getText().toString();
                    String pass_new_return_Result = pass_new_return.getText().toString();
                    if (StringUtil.isEmpty(pass_old_Result)) {
                        toastShow("请输入旧密码");
                        return;
                    }
                    if (StringUtil.isEmpty(pass_new_Result)) {
                        toastShow("请输入新密码");
                        return;
                    }
                    if (pass_new_Result.length() < 6 || pass_new_Result.length() > 20) {
                        toastShow("新密码长度错误");
                        return;
                    }
                    if (StringUtil.isEmpty(pass_new_return_Result)) {
                        toastShow("请再次输入密码");
                        return;
                    }
                    if (!pass_new_return_Result.equals(pass_new_Result)) {
                        toastShow("两次输入不一致");
                        return;
                    }

                    // The new and old passwords are set; the code field is left unset in this
                    // mode.
                    req.setNewPassword(pass_new_Result);
                    req.setPassword(pass_old_Result);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log(true, "user_Password_Reset");
                    mvpPresenter.user_Password_Reset(body);
                }

                break;
            case R.id.login_code_get:
                // No field is read here, because the presenter makes the code request itself.
                // Success starts the countdown in user_Code_ResetSuccess, and failure shows the
                // server message.
                mvpPresenter.user_Code_Reset();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base teardown, then cancels the countdown so it stops
        // updating the resend button after the screen is gone.
        hideInput();
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
    }


    @Override
    protected SettingPresenter createPresenter() {
        // The presenter keeps this activity as its view, and onclick reaches it through
        // mvpPresenter.
        return new SettingPresenter(this);
    }

    @Override
    public void showProgress() {
        // Shows the base class's loading dialog while the presenter is busy; hideProgress removes
        // it.
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    /**
     * The binding, unbinding and logout callbacks of the shared SettingContract.View are left
     * empty, because this screen's handlers call only user_Password_Reset and user_Code_Reset.
     */
    @Override
    public void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> loginReq) {

    }

    @Override
    public void app_V1_Bind_ThirdFail(int msg, String result) {

    }

    @Override
    public void app_V1_UntieThirdSuccess(HttpResult msg) {

    }

    @Override
    public void app_V1_UntieThirdFail(int msg, String result) {

    }

    @Override
    public void v1_LogoutSuccess(HttpResult msg) {

    }

    @Override
    public void v1_LogoutFail(int msg, String result) {

    }

    @Override
    public void user_Code_ResetSuccess(HttpResult loginReq) {
        // On the first success the screen shows a toast and builds a timer for 60000 ms with 1000
        // ms ticks on the resend button, which gives 60 one-second steps with "s" as the unit
        // label and the retry text at the end. Later successes skip the toast and restart the same
        // timer.
        if (timerUtils == null) {
            toastShow("获取短信验证码成功");
            timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 60000, 1000, "s", "重新获取");
        }
        timerUtils.start();
    }

    @Override
    public void user_Code_ResetFail(int msg, String result) {
        // Shows the text supplied with the failure; the code is not used.
        toastShow(result);
    }

    @Override
    public void user_Password_ResetSuccess(HttpResult loginReq) {
        // After a toast confirming the change, finish closes the screen and returns the user to
        // the previous one.
        toastShow("修改成功");
        finish();
    }

    @Override
    public void user_Password_ResetFail(int msg, String result) {
        toastShow(result);
    }



    /**
     * Inner bean that GsonUtil serializes as the request body. Each mode fills a different pair of
     * its fields, and the fields not set stay null.
     */
    class ModifyReq {
        private String newPassword;

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        private String password;

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }


        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

    }

}
