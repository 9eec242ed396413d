/*
 * Drives a two-step screen for changing the user's phone number. In step one the user requests an
 * SMS code through user_Code_IdentityValid and submits it to user_IdentityValid; the success
 * callback hides one_group, shows two_group and relabels the submit button. In step two the user
 * enters a new number and requests a code for it with type 2, then sends the code and number to
 * user_Change_Mobile. Its success callback stores a masked copy of the number in the shared user
 * model and finishes with RESULT_OK. The active step is read only from the visibility of one_group
 * and two_group, which onBackPressed also uses to step back.
 */
package com.brivetia.juu.activity;

import android.text.Editable;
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
import com.brivetia.juu.mvp.contract.ModifyMobileContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.presenter.ModifyMobilePresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.LoginCountDownTimerUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** 修改手机号码 */
public class ModifyMobileActivity extends MvpActivity<ModifyMobilePresenter> implements ModifyMobileContract.View {

    @BindView(R.id.page_title)
    TextView page_title ;

    /**
     * Container for step one; its visibility alone decides which branch the submit button takes.
     */
    @BindView(R.id.one_group)
    LinearLayout one_group ;
    @BindView(R.id.login_code_input)
    EditText login_code_input ;
    @BindView(R.id.login_code_input_delete)
    ImageView login_code_input_delete ;
    @BindView(R.id.login_code_get)
    TextView login_code_get ;

    /**
     * Container for step two, shown only after the first code is accepted; onBackPressed checks it
     * to choose between going back a step and closing the screen.
     */
    @BindView(R.id.two_group)
    LinearLayout two_group ;
    @BindView(R.id.login_number_input)
    EditText login_number_input ;
    @BindView(R.id.login_number_input_delete)
    ImageView login_number_input_delete ;
    @BindView(R.id.two_input)
    EditText two_input ;
    @BindView(R.id.two_input_delete)
    ImageView two_input_delete ;
    @BindView(R.id.two_input_get)
    TextView two_input_get ;

    @BindView(R.id.submit)
    TextView submit ;

    /**
     * Shows the number held in the application's user model, set once in initViews.
     */
    @BindView(R.id.now_mobil)
    TextView now_mobil ;

    /**
     * Together with modify_tv, this is the step indicator that is recoloured when the screen moves
     * between steps.
     */
    @BindView(R.id.modify_img)
    ImageView modify_img ;
    @BindView(R.id.modify_tv)
    TextView modify_tv ;

    /** 验证码 */
    LoginCountDownTimerUtils timerUtils ;
    /** 修改手机验证码 */
    LoginCountDownTimerUtils timerR ;


    /**
     * Single click handler for every bound clickable view, dispatched by id. A failed validation
     * shows a toast and returns before any request is built, so nothing reaches the presenter.
     */
    @OnClick({R.id.page_back ,R.id.login_code_input_delete ,R.id.login_code_get ,
            R.id.login_number_input_delete, R.id.two_input_delete, R.id.two_input_get ,R.id.submit})
    public void onclick(View view) {
        switch (view.getId()){
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.login_code_input_delete:
                login_code_input_delete.setVisibility(View.GONE);
                login_code_input.setText("");
                break;
            case R.id.login_code_get:
                // 重新获得验证码
                mvpPresenter.user_Code_IdentityValid();
                break;
            case R.id.login_number_input_delete:
                login_number_input.setText("");
                login_number_input_delete.setVisibility(View.GONE);
                break;
            case R.id.two_input_delete:
                two_input_delete.setVisibility(View.GONE);
                two_input.setText("");
                break;
            case R.id.two_input_get: {
                // 获取验证码
                String number = login_number_input.getText().toString();
                if (StringUtil.isEmpty(number)) {
                    toastShow("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    return;
                } else {
                    // A number is accepted only if it starts with 1 and its second character is
                    // not 0. For example, "13800000000" passes, while "10086" and "23800000000"
                    // are rejected. Length is not checked here.
                    if (number.startsWith("10") || (!number.startsWith("1"))) {
                        toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                        return;
                    }
                }
                // Only this request sets type, to 2; code stays unset.
                SubmitReq codeReq = new SubmitReq() ;
                codeReq.setType(2);
                codeReq.setMobile(number);
                // The bean is serialized to JSON with GsonUtil and sent with a UTF-8 JSON media
                // type; the same pattern is used by both submit branches.
                RequestBody codeReqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(codeReq));
                LogUtilv.Log(true , "user_Code" + GsonUtil.setBeanToJson(codeReqBody));
                mvpPresenter.user_Code(codeReqBody);
                break;
            }
            case R.id.submit:
                // one_group being visible means the screen is still on step one.
                if (one_group.getVisibility() == View.VISIBLE){
                    // 第一个页面 ------------- 提交
                    String input = login_code_input.getText().toString();
                    if (StringUtil.isEmpty(input)) {
                        toastShow("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                        return;
                    }
                    // Only code is set; mobile is left null and type stays 0.
                    SubmitReq req = new SubmitReq() ;
                    req.setCode(input);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log(true , "user_Password_Reset" + GsonUtil.setBeanToJson(body));
                    mvpPresenter.user_IdentityValid(body);
                } else {
                    // 最后一个页面 --------- 提交
                    String number = login_number_input.getText().toString();
                    if (StringUtil.isEmpty(number)) {
                        toastShow("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                        return;
                    } else {
                        // Same prefix rule as the code request, checked again because the number
                        // field can be edited after a code was sent.
                        if (number.startsWith("10") || (!number.startsWith("1"))) {
                            toastShow("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                            return;
                        }
                    }
                    String inputTwo = two_input.getText().toString();
                    if (StringUtil.isEmpty(inputTwo)) {
                        toastShow("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
                        return;
                    }
                    SubmitReq req = new SubmitReq() ;
                    req.setCode(inputTwo);
                    req.setMobile(number);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log(true , "user_Change_Mobile" + GsonUtil.setBeanToJson(body));
                    // The raw number goes along with the body so the success callback can store it
                    // without reading the field again.
                    mvpPresenter.user_Change_Mobile(body ,number);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("\u66f4\u6362\u624b\u673a\u53f7\u7801");
        // Reads the number from the application-wide user model; after an earlier change on this
        // screen it holds the masked form written by user_Change_MobileSuccess.
        now_mobil.setText(MainApplication.getInstance().getUserModle().getMobile());
    }

    @Override
    protected void setListener() {
        super.setListener();
        // 短信验证码
        login_code_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = login_code_input.getText().toString() ;
                if (StringUtil.isEmpty(code)) {
                    login_code_input_delete.setVisibility(View.GONE);
                } else {
                    // The early return skips a redundant visibility change on every keystroke once
                    // the icon is already shown.
                    if (login_code_input_delete.getVisibility() == View.VISIBLE) return;
                    login_code_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // 手机号
        login_number_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = login_number_input.getText().toString() ;
                if (StringUtil.isEmpty(code)) {
                    login_number_input_delete.setVisibility(View.GONE);
                } else {
                    if (login_number_input_delete.getVisibility() == View.VISIBLE) return;
                    login_number_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        // 验证码
        two_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = two_input.getText().toString() ;
                if (StringUtil.isEmpty(code)) {
                    two_input_delete.setVisibility(View.GONE);
                } else {
                    if (two_input_delete.getVisibility() == View.VISIBLE) return;
                    two_input_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected ModifyMobilePresenter createPresenter() {
        // The presenter receives this activity as its view and reports back through the callbacks
        // below.
        return new ModifyMobilePresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_modify_mobile;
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
    public void user_Code_IdentityValidSuccess(HttpResult result) {
        // The timer is created and started only when none exists yet. A later success leaves it
        // untouched and shows no toast.
        if (timerUtils == null){
            if (timerUtils == null) {
                toastShow("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801\u6210\u529f");
                // The timer is bound to login_code_get and the mActivity context, with 60000 and
                // 1000 as its timing arguments.
                timerUtils = new LoginCountDownTimerUtils(mActivity, login_code_get, 60000, 1000 ,"s","\u91cd\u65b0\u83b7\u53d6") ;
            }
            timerUtils.start();
        }
    }

    @Override
    public void user_Code_IdentityValidFail(int code, String errer) {
        toastShow(errer);
    }

    /**
     * Called once the step-one code is accepted; it switches to step two and is undone by
     * onBackPressed.
     */
    @Override
    public void user_IdentityValidSuccess(HttpResult result) {
        one_group.setVisibility(View.GONE);
        two_group.setVisibility(View.VISIBLE);

        modify_img.setBackgroundResource(R.mipmap.mf_twoblue);
        modify_tv.setTextColor(0xFF0EA4FF);

        submit.setText("\u5b8c\u6210");
    }

    @Override
    public void user_IdentityValidFail(int code, String errer) {
        toastShow(errer);
    }

    @Override
    public void user_CodeSuccess(HttpResult<LoginReq> result) {
        // Unlike the step-one timer, timerR is created once and restarted on every success, and
        // the toast appears only on the first one.
        if (timerR == null){
            toastShow("\u83b7\u53d6\u77ed\u4fe1\u9a8c\u8bc1\u7801\u6210\u529f");
            timerR = new LoginCountDownTimerUtils(mActivity, two_input_get, 60000, 1000 ,"s","\u91cd\u65b0\u83b7\u53d6") ;
        }
        timerR.start();
    }

    @Override
    public void user_CodeFail(int code, String errer) {
        toastShow(errer);
    }

    @Override
    public void user_Change_MobileSuccess(HttpResult result, String mobile) {
        toastShow("\u4fee\u6539\u6210\u529f");
        // Masks the middle four digits, so "13812345678" becomes "138****5678". A number shorter
        // than 7 characters is kept as it is. Only the masked form is stored, so later reads
        // of getMobile() get the masked number.
        String newmobile = mobile;
        // Substring from index 7 keeps the tail, so for "13812345678" the result is "138" + "****"
        // + "5678".
        if (mobile.length() >= 7) {
            newmobile = mobile.substring(0, 3) + "****"+ mobile.substring(7, mobile.length());
        }
        MainApplication.getInstance().getUserModle().setMobile(newmobile);
        // RESULT_OK lets the calling screen know the number changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void user_Change_MobileFail(int code, String errer) {
        toastShow(errer);
    }

    @Override
    protected void onDestroy() {
        // Cancels both timers and drops them, so no further ticks reach views of a destroyed
        // activity.
        super.onDestroy();
        if (timerUtils != null) {
            timerUtils.cancel();
            timerUtils = null;
        }
        if (timerR != null) {
            timerR.cancel();
            timerR = null;
        }
    }

    /**
     * Request bean serialized by GsonUtil for all three JSON requests; each caller sets only the
     * fields its endpoint uses.
     */
    class SubmitReq {
        /** 验证码 */
        private String code ;

        private String mobile ;

        /**
         * Written only by the step-two code request, with value 2; the other requests leave it at
         * 0.
         */
        private int type ;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public void onBackPressed() {
        // While step two is showing, back returns to step one and restores the indicator and
        // button label instead of leaving. The page_back button calls this method too, so both
        // behave the same way.
        if (two_group.getVisibility() == View.VISIBLE) {
            two_group.setVisibility(View.GONE);
            one_group.setVisibility(View.VISIBLE);

            modify_img.setBackgroundResource(R.mipmap.mf_two_hui);
            modify_tv.setTextColor(0xFF999999);

            submit.setText("\u4e0b\u4e00\u6b65");
        } else {
            super.onBackPressed();
        }
    }
}
