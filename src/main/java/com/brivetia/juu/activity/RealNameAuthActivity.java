/*
 * Real-name identity screen: it collects a name, an ID number, a party choice and three
 * dictionary-backed choices (education, marriage, career) into one RealNameReq. Text watchers and
 * pickers call setButtonType to recompute buttonOnclick. That flag restyles the submit button and
 * decides whether a submit tap sends the request as JSON to the presenter's ID check or only
 * reports the first missing field. Success opens RealNameVeriActivity with the request, and fail
 * codes 501, 503, 504 and 505 show dialogs. An overlay offers other certificates through
 * RealNameAuth1Activity, and an EventBus event with code 5 closes the screen.
 */
package com.brivetia.juu.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.RealNameAuthContract;
import com.brivetia.juu.mvp.modle.DictBean;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.RealNameReq;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.RealNameAuthPresenter;
import com.brivetia.juu.util.DialogChoiceUtil;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RealNameAuthActivity extends MvpActivity<RealNameAuthPresenter>
    implements RealNameAuthContract.View {

    /**
     * Certificate type copied into realNameReq in initViews; nothing shown changes it afterwards.
     */
    private int certType = 1;

    /**
     * 页面标题
     */
    @BindView(R.id.page_title)
    TextView page_title;

    /**
     * 姓名输入框
     */
    @BindView(R.id.edit_name)
    EditText edit_name;

    /**
     * 身份证号输入框
     */
    @BindView(R.id.edit_number)
    EditText edit_number;

    /**
     * 是党员
     */
    @BindView(R.id.tv_d)
    TextView tv_d;

    /**
     * Counterpart of tv_d. Tapping it records the party field as 0 and swaps the two buttons'
     * styles.
     */
    @BindView(R.id.tv_q)
    TextView tv_q;

    /**
     * 教育程度
     */
    @BindView(R.id.user_edu)
    TextView user_edu;

    /**
     * 婚姻状况
     */
    @BindView(R.id.user_marr)
    TextView user_marr;

    /**
     * 从事行业
     */
    @BindView(R.id.user_career)
    TextView user_career;

    /**
     * 弹窗背景
     */
    @BindView(R.id.dialog_dissmiss)
    RelativeLayout dialog_dissmiss;

    /**
     * Read from the application's dictionary data in initViews. It stays null if that lookup
     * fails, and the dial actions then use a fixed fallback number.
     */
    String servicePhone;
    /**
     * 提交按钮
     */
    @BindView(R.id.realname_submit)
    TextView realname_submit;
    /**
     * True only when setButtonType last found the name, ID number, education, marriage and career
     * all filled. It drives the submit button's background and whether a submit tap sends the
     * request.
     */
    boolean buttonOnclick = false;
    /**
     * 实名信息
     */
    RealNameReq realNameReq;
    //需要的权限
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Pairs with unregister in onDestroy; the EventBus method below receives events only while
        // this screen is registered.
        EventBus.getDefault().register(this);
        // The request object is created here, before any click handler or text watcher writes into
        // it.
        realNameReq = new RealNameReq();
        realNameReq.setCertType(certType);
        page_title.setText("实名认证");
        // Any failure while reading the first service phone entry, such as missing dictionary data
        // or an empty list, is swallowed and leaves servicePhone null.
        try {
            servicePhone = MainApplication.getInstance().getDictGroupModle().getServicePhone().get(0).getValue();
        } catch (Exception e) {
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Code 5 closes this screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //UI线程
    public void EventBus(MyEvent event) {
        switch (event.getCode()) {
            case 5:
                finish();
                break;
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.realname_submit, R.id.realname_other, R.id.page_back, R.id.tv_d, R.id.tv_q, R.id.set_edu, R.id.set_marr, R.id.set_career, R.id.dialog_dissmiss, R.id.dialog_dissmiss1, R.id.dialog_left, R.id.dialog_right})
    public void onclick(View v) {
        switch (v.getId()) {
            //实名认证提交
            case R.id.realname_submit:
                // Without the camera and storage permissions, the tap only requests them and
                // returns; runtime requests exist from API 23. The fields are not read in that
                // case, so the user has to tap submit again after granting.
                if (!MainApplication.getInstance().checkSelfPermission(permissions)) {   // 检查权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        ActivityCompat.requestPermissions(this,permissions,321);
                    }
                    return;
                }
                // Name and ID number are copied into the request on every tap that passes the
                // permission check, before the send-or-validate branch.
                String name = edit_name.getText().toString();
                realNameReq.setRealName(name);
                String number = edit_number.getText().toString();
                // A merge chosen after a 504 holds only for the ID number it was chosen for.
                if (!number.equals(realNameReq.getIdCard())) {
                    realNameReq.setMergeFlag(false);
                }
                realNameReq.setIdCard(number);
                // When buttonOnclick is true, the request is serialized with Gson and handed to
                // the presenter. Otherwise the checks below only toast the first empty field, in
                // the order name, ID, education, marriage, career, and nothing is sent.
                if (buttonOnclick) {
                    //转成json提交过去
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(realNameReq));
                    mvpPresenter.lock_User_V2_Auth_Check_Idcard(body);
                } else {
                    if (StringUtil.isEmpty(realNameReq.getRealName())) {
                        toastShow("请输入您的姓名");
                        return;
                    }
                    if (StringUtil.isEmpty(realNameReq.getIdCard())) {
                        toastShow("请输入您的身份证号");
                        return;
                    }
                    if (StringUtil.isEmpty(realNameReq.getEducation())) {
                        toastShow("请选择文化程度");
                        return;
                    }
                    if (StringUtil.isEmpty(realNameReq.getMarriage())) {
                        toastShow("请选择婚姻状况");
                        return;
                    }
                    if (StringUtil.isEmpty(realNameReq.getCareer())) {
                        toastShow("请选择从事职业");
                        return;
                    }
                }
                break;
            //其他证件认证
            case R.id.realname_other:
                // Shows the other-certificate overlay. It is hidden by either background view or
                // by back, and dialog_left and dialog_right replace this screen instead.
                dialog_dissmiss.setVisibility(View.VISIBLE);
                break;
            // 弹窗背景
            case R.id.dialog_dissmiss:
                dialog_dissmiss.setVisibility(View.GONE);
                break;
            // 弹窗背景
            case R.id.dialog_dissmiss1:
                dialog_dissmiss.setVisibility(View.GONE);
                break;
            //返回
            case R.id.page_back:
                this.onBackPressed();
                break;
            // 弹窗左侧按钮
            case R.id.dialog_left:
                // Both overlay buttons open RealNameAuth1Activity and finish this screen. The
                // boolean "type" extra is false here and true for dialog_right.
                Intent left = new Intent(mActivity, RealNameAuth1Activity.class);
                left.putExtra("type", false);
                startActivity(left);
                finish();
                break;
            // 弹窗右侧按钮
            case R.id.dialog_right:
                Intent right = new Intent(mActivity, RealNameAuth1Activity.class);
                right.putExtra("type", true);
                startActivity(right);
                finish();
                break;
            //是否党员
            case R.id.tv_d:
                // The two party buttons act as a pair: the tapped one gets the filled style and
                // white text, and the other gets the plain style. The request's party field
                // becomes 1 here and 0 for tv_q, and setButtonType does not check this choice.
                tv_d.setBackgroundResource(R.drawable.xmllogin_button);
                tv_d.setTextColor(0xffffffff);
                tv_q.setBackgroundResource(R.drawable.one_bg_17);
                tv_q.setTextColor(0xff666666);
                realNameReq.setCommunistParty(1);
                break;
            case R.id.tv_q:
                tv_q.setBackgroundResource(R.drawable.xmllogin_button);
                tv_q.setTextColor(0xffffffff);
                tv_d.setBackgroundResource(R.drawable.one_bg_17);
                tv_d.setTextColor(0xff666666);
                realNameReq.setCommunistParty(0);
                break;
            //文化程度
            case R.id.set_edu:
                // Hides the keyboard before the picker opens, and nothing opens when StringUtil
                // reports the education list empty. A pick shows the value, darkens the label,
                // stores the value in the request and re-evaluates the submit state.
                hideInput();
                if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getEducation()))
                    DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getEducation(), new DialogChoiceUtil.DictBeanClick() {
                        @Override
                        public void onClick(DictBean dictBean) {
                            user_edu.setText(dictBean.getValue());
                            user_edu.setTextColor(0xff333333);
                            realNameReq.setEducation(dictBean.getValue());
                            setButtonType(true);
                        }
                    }, "文化程度");
                break;
            //婚姻状况
            case R.id.set_marr:
                // Same flow as education, using the marriage list and the request's marriage
                // field.
                hideInput();
                if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getMarriage()))
                    DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getMarriage(), new DialogChoiceUtil.DictBeanClick() {
                        @Override
                        public void onClick(DictBean dictBean) {
                            user_marr.setText(dictBean.getValue());
                            user_marr.setTextColor(0xff333333);
                            realNameReq.setMarriage(dictBean.getValue());
                            setButtonType(true);
                        }
                    }, "选择婚姻状况");
                break;
            //从事职业
            case R.id.set_career:
                // Same flow as education, using the career list and the request's career field.
                hideInput();
                if (!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getCareer()))
                    DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getCareer(), new DialogChoiceUtil.DictBeanClick() {
                        @Override
                        public void onClick(DictBean dictBean) {
                            user_career.setText(dictBean.getValue());
                            user_career.setTextColor(0xff333333);
                            realNameReq.setCareer(dictBean.getValue());
                            setButtonType(true);
                        }
                    }, "选择职业");
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes true when the field has text and false when it is empty. For
                // example, clearing the name while the button is active passes false, which
                // differs from buttonOnclick, so the state is recomputed and drops to false.
                if (edit_name.getText().length() > 0) {
                    setButtonType(true);
                } else {
                    setButtonType(false);
                }
            }
        });
        edit_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit_number.getText().length() > 0) {
                    setButtonType(true);
                } else {
                    setButtonType(false);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the overlay if it is showing and leaves the screen only when the
        // overlay is already hidden.
        if (dialog_dissmiss.getVisibility() == View.VISIBLE) {
            dialog_dissmiss.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 设置提交按钮
     */
    public void setButtonType(boolean type) {
        // The argument only decides whether to recompute; if it equals the current state, nothing
        // happens. Example: buttonOnclick is false and a career was just picked, so true differs
        // and all five fields are checked. The flag becomes true only if everything is non-empty;
        // otherwise it stays false and the button keeps the transparent style.
        if (type == buttonOnclick) return;
        if (StringUtil.isEmpty(edit_name.getText().toString()) || StringUtil.isEmpty(edit_number.getText().toString()) ||
                StringUtil.isEmpty(realNameReq.getEducation()) || StringUtil.isEmpty(realNameReq.getMarriage()) ||
                StringUtil.isEmpty(realNameReq.getCareer())) {
            buttonOnclick = false;
        } else {
            buttonOnclick = true;
        }
        if (buttonOnclick) realname_submit.setBackgroundResource(R.drawable.xmllogin_button);
        else realname_submit.setBackgroundResource(R.drawable.xmllogin_buttontran);
    }

    /**
     * 身份证校验成功
     */
    @Override
    public void lock_User_V2_Auth_Check_IdcardSuccess(HttpResult result) {
        // The whole request, merge flag included, travels as an intent extra, so RealNameReq must
        // be Serializable or Parcelable.
        Intent intent = new Intent(mActivity, RealNameVeriActivity.class);
        intent.putExtra("modle", realNameReq);
        startActivity(intent);
    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardFail(int code, String msg) {
        // Only codes 501, 503, 504 and 505 produce a dialog. Any other code, and msg in every
        // case, produce no feedback here.
        if (code == 501) {
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "实名信息有误，请检查后重新认证。", "确定",
                    "", false, new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {

                        }

                        @Override
                        public void dissActivity() {

                        }
                    });
        } else if (code == 503) {
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "您的实名信息已被其他用户使用。", "联系客服",
                    "重新填写", true, new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {
                            // Dials the loaded service phone, or the fixed fallback when none was
                            // loaded. ACTION_CALL places the call directly and needs the call
                            // permission; if starting it throws, ACTION_DIAL opens the dialer with
                            // the same number instead.
                            Uri uri;
                            if (!StringUtil.isEmpty(servicePhone))
                                uri = Uri.parse("tel:" + servicePhone);
                            else
                                uri = Uri.parse("tel:4001112222");
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_DIAL);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void dissActivity() {

                        }
                    });
        } else if (code == 504) {
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "您的实名信息已被添加为子账户，确定合并账户信息吗？", "联系客服",
                    "确定合并", true, new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {
                            // Same dialing fallback as for code 503.
                            Uri uri;
                            if (!StringUtil.isEmpty(servicePhone))
                                uri = Uri.parse("tel:" + servicePhone);
                            else
                                uri = Uri.parse("tel:4001112222");
                            try {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void dissActivity() {
                            // Marks the request for account merging and opens verification with
                            // it.
                            realNameReq.setMergeFlag(true);
                            Intent intent = new Intent(mActivity, RealNameVeriActivity.class);
                            intent.putExtra("modle", realNameReq);
                            startActivity(intent);
                        }
                    });
        } else if (code == 505) {
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "身份证号格式不正确", "确定",
                    "", false, new DialogNewUtil.ReshActivity() {
                        @Override
                        public void reshActivity() {

                        }

                        @Override
                        public void dissActivity() {

                        }
                    });
        }
    }

    /**
     * The remaining contract callbacks have empty bodies on this screen, because the ID check is
     * the only presenter call made here.
     */
    @Override
    public void lock_User_V2_AuthSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_V2_AuthFail(int code, String msg) {

    }

    @Override
    public void lock_User_CheckLiveSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_CheckLiveFail(int code, String msg) {

    }

    /**
     * Presenter progress callbacks map onto the base activity's loading dialog.
     */
    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    @Override
    public void systemuploadSuccess(HttpResult<UploadImgModle> result) {

    }

    @Override
    public void systemuploadFail(int code, String msg) {

    }
}
