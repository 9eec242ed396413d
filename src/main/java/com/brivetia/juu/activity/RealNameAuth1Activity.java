/*
 * Collects a user's real-name details (name, ID number, sex, party status, education, marriage,
 * career and an ID photo) into one shared RealNameReq and sends it to the presenter for an ID
 * check. Input from click handlers, text watchers and dictionary pickers is written into
 * realNameReq. setButtonType recomputes whether every required field is filled and colours the
 * submit button to match. The photo runs from a picker activity through onActivityResult to an
 * upload, and the upload callback stores the returned URL and suffix. A passed check hands the
 * request to RealNameVeriActivity, while failure codes 501, 503, 504 and 505 each open a different
 * alert.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.brivetia.juu.util.FileSizeUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.MyScrollView;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to its own scroll view so the title bar can switch colours once the content moves past a
 * 32 dp threshold.
 */
public class RealNameAuth1Activity extends MvpActivity<RealNameAuthPresenter> implements RealNameAuthContract.View, MyScrollView.OnScrollListener{
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.page_back_img)
    ImageView page_back_img;
    @BindView(R.id.my_scrollview)
    MyScrollView my_scrollview;
    @BindView(R.id.tv_na)
    TextView tv_na;//男
    @BindView(R.id.tv_nv)
    TextView tv_nv;//女
    @BindView(R.id.tv_d)
    TextView tv_d;//党员
    @BindView(R.id.tv_q)
    TextView tv_q;//群众
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_number)
    EditText edit_number;
    @BindView(R.id.passport_photo)
    ImageView passport_photo;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.user_career)
    TextView user_career;
    @BindView(R.id.user_marr)
    TextView user_marr;
    @BindView(R.id.user_edu)
    TextView user_edu;
    @BindView(R.id.realname_submit)
    TextView realname_submit;

    /**
     * The 32 dp scroll threshold, converted to pixels once in initViews and compared against
     * scrollY in onScroll.
     */
    int heith32;

    private int certType=1;
    /**
     * Camera and storage permissions; all of them must be granted before the submit button does
     * anything else.
     */
    private String[] permissions={"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Empty or null until an upload succeeds; it decides whether tapping the photo opens the
     * picker or the full-screen viewer.
     */
    String imgUrl;
    /**
     * Set only from a successful upload and cleared by the delete button; submit refuses to
     * continue while it is empty.
     */
    String imgSuffix;
    /**
     * Read from the dictionary group in initViews; it stays null if that lookup throws, and the
     * call dialogs then dial a fixed fallback number.
     */
    String servicePhone;

    /**
     * The single request object shared by every handler and callback; it is created in initViews,
     * so no click or callback may run before that.
     */
    RealNameReq realNameReq;
    @Override
    protected int setLayoutId() {
        // The boolean intent extra selects one of two layouts, and both must contain every view id
        // bound above.
        if(type){
            return R.layout.activity_real_name_auth2;
        }else{
            return R.layout.activity_real_name_auth1;
        }
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    boolean type;//true 时证件类型为3，false 时为2
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so setLayoutId and initViews already see the right value if
        // the base class calls them during its own onCreate.
        type = getIntent().getBooleanExtra("type",false);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        // Paired with the unregister in onDestroy; while registered, the handler below closes this
        // screen on event code 5.
        EventBus.getDefault().register(this);
        realNameReq = new RealNameReq();
        // These defaults are the same values that tapping tv_q and tv_na write, so an untouched
        // form still sends both fields.
        realNameReq.setCommunistParty(0);
        realNameReq.setSex(1);
        page_title.setText("实名认证");
        heith32 = ViewUtil.dpToPx(mActivity,32);
        if(type){
            realNameReq.setCertType(3);
        }else{
            realNameReq.setCertType(2);
        }
        // Any failure along this chain, such as an empty service-phone list, is swallowed and
        // leaves servicePhone null.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEvent myEvent) {
        // Every other event code is ignored.
        if (myEvent.getCode()==5){
            finish();
        }
    }

    //点击按钮方法
    @OnClick({R.id.page_back,R.id.tv_na,R.id.tv_nv,R.id.tv_d,R.id.tv_q,R.id.passport_photo,R.id.iv_delete,R.id.set_marr,R.id.set_edu,R.id.set_career,R.id.realname_submit})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.tv_na://男
                // Each toggle pair styles the tapped view as selected and its partner as
                // unselected, then writes 1 or 0 into the request; these taps do not call
                // setButtonType because sex and party are not among its required fields.
                tv_na.setBackgroundResource(R.drawable.xmllogin_button);
                tv_na.setTextColor(0xFFFFFFFF);
                tv_nv.setBackgroundResource(R.drawable.one_bg_17);
                tv_nv.setTextColor(0xFF666666);
                realNameReq.setSex(1);
                break;
            case R.id.tv_nv://女
                tv_nv.setBackgroundResource(R.drawable.xmllogin_button);
                tv_nv.setTextColor(0xFFFFFFFF);
                tv_na.setBackgroundResource(R.drawable.one_bg_17);
                tv_na.setTextColor(0xFF666666);
                realNameReq.setSex(0);
                break;
            case R.id.tv_d://党员
                tv_d.setBackgroundResource(R.drawable.xmllogin_button);
                tv_d.setTextColor(0xFFFFFFFF);
                tv_q.setBackgroundResource(R.drawable.one_bg_17);
                tv_q.setTextColor(0xFF666666);
                realNameReq.setCommunistParty(1);
                break;
            case R.id.tv_q://群众
                tv_q.setBackgroundResource(R.drawable.xmllogin_button);
                tv_q.setTextColor(0xFFFFFFFF);
                tv_d.setBackgroundResource(R.drawable.one_bg_17);
                tv_d.setTextColor(0xFF666666);
                realNameReq.setCommunistParty(0);
                break;
            case R.id.passport_photo://证件照
                // With no uploaded image, the tap offers camera or album. Both open
                // TakeEmptyActivity with request code 1001, the album choice also passes size 1,
                // and the result returns to onActivityResult.
                if(StringUtil.isEmpty(imgUrl)){
                    DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                        @Override
                        public void onclicktop() {
                            //拍照
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",0);
                            startActivityForResult(intent,1001);
                        }
                        @Override
                        public void onclickmiddle() {
                            //从相册中选择图片
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("size",1);
                            startActivityForResult(intent,1001);
                        }
                    },"拍照","相册","取消");
                }else{
                    // Once an upload has succeeded, the same tap shows the stored URL full screen
                    // instead of offering a new pick.
                    Intent intent = new Intent(mActivity,ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",imgUrl);
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.iv_delete:
                //删除图片
                iv_delete.setVisibility(View.GONE);
                // Clearing both strings sends the next photo tap back to the picker and stops
                // submit at the missing-photo check until a new upload succeeds.
                imgUrl="";
                imgSuffix="";
                realNameReq.setCertSuffix(null);
                passport_photo.setImageDrawable(null);
                passport_photo.setBackgroundResource(R.mipmap.upload_bg);
                break;
            case R.id.set_marr://婚姻状况
                //弹出框
                hideInput();
                // The picker opens only for a non-empty list. A choice writes the value to both
                // the label and the request, then asks setButtonType to recheck, which turns the
                // button on when this was the last missing field.
                if(!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getMarriage()))
                    DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getMarriage(), new DialogChoiceUtil.DictBeanClick() {
                        @Override
                        public void onClick(DictBean bean) {
                            user_marr.setText(bean.getValue());
                            user_marr.setTextColor(0xff333333);
                            realNameReq.setMarriage(bean.getValue());
                            setButtonType(true);
                        }
                    },"选择婚姻状况");
                break;
            case R.id.set_career://从事职业
                //弹出框
                hideInput();
                if(!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getCareer()))
                DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getCareer(), new DialogChoiceUtil.DictBeanClick() {
                    @Override
                    public void onClick(DictBean bean) {
                        user_career.setText(bean.getValue());
                        user_career.setTextColor(0xff333333);
                        realNameReq.setCareer(bean.getValue());
                        setButtonType(true);
                    }
                },"选择职业");
                break;
            case R.id.set_edu://文化程度
                //弹出框
                hideInput();
                if(!StringUtil.isEmpty(MainApplication.getInstance().getDictGroupModle().getEducation()))
                DialogChoiceUtil.DictBeanDialog(mActivity, MainApplication.getInstance().getDictGroupModle().getEducation(), new DialogChoiceUtil.DictBeanClick() {
                    @Override
                    public void onClick(DictBean bean) {
                        user_edu.setText(bean.getValue());
                        user_edu.setTextColor(0xff333333);
                        realNameReq.setEducation(bean.getValue());
                        setButtonType(true);
                    }
                },"文化程度");
                break;
            case R.id.realname_submit://提交按钮
                // Missing permissions end the submit tap every time; on API 23 and above they are
                // requested with code 321, and below that the tap simply returns.
                if(!MainApplication.getInstance().checkSelfPermission(permissions)){
                    //未开启权限
                    if (Build.VERSION.SDK_INT >= 23) {
                        int REQUEST_CODE_CONTACT = 321;
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);
                    }
                    return;
                }
                // Name and ID number are copied from the edit fields only here, so the text
                // watchers need to track nothing but emptiness.
                String name = edit_name.getText().toString();
                realNameReq.setRealName(name);
                String idCard = edit_number.getText().toString();
                // A merge chosen after a 504 holds only for the ID number it was chosen for.
                if (!idCard.equals(realNameReq.getIdCard())) {
                    realNameReq.setMergeFlag(false);
                }
                realNameReq.setIdCard(idCard);
                if(StringUtil.isEmpty(imgSuffix)){
                    toastShow("请上传证件照");
                    return;
                }
                realNameReq.setCertSuffix(imgSuffix);

                // buttonOnclick holds the last setButtonType result. When it is true, authFlag is
                // set and the whole request is posted as JSON to the ID check. Otherwise a toast
                // names the first empty field, checked in the order name, ID number, education,
                // marriage, career.
                if(buttonOnclick){
                    realNameReq.setAuthFlag(true);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(realNameReq));
                    mvpPresenter.lock_User_V2_Auth_Check_Idcard(body);
                }else {
                    if (StringUtil.isEmpty(realNameReq.getRealName())) {
                        toastShow("请输入您的姓名");
                    } else if (StringUtil.isEmpty(realNameReq.getIdCard())) {
                        toastShow("请输入您的身份证号");
                    } else if (StringUtil.isEmpty(realNameReq.getEducation())) {
                        toastShow("请选择文化程度");
                    } else if (StringUtil.isEmpty(realNameReq.getMarriage())) {
                        toastShow("请选择婚姻状况");
                    } else if (StringUtil.isEmpty(realNameReq.getCareer())) {
                        toastShow("请选择从事职业");
                    }
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK is handled; any other result leaves the current photo
        // as it is.
        if(requestCode==1001&& resultCode== RESULT_OK){//拍照返回的数据
            ArrayList<TImage> mList = (ArrayList<TImage>) data.getSerializableExtra("images");
            File file=null;
            try {
                // The original file is preferred and the compressed path is used when the original
                // is empty. An original over 3 MB is swapped for the compressed copy when one
                // exists. For example, a 4.5 MB original with a compressed copy uploads the copy,
                // while a 2 MB original uploads unchanged.
                String comp = mList.get(0).getCompressPath();
                String original = mList.get(0).getOriginalPath();
                if(StringUtil.isEmpty(original)){
                    file = new File(comp);
                }else{
                    file= new File(original);
                    double fileSize = FileSizeUtil.getFileOrFilesSize(file, FileSizeUtil.SIZETYPE_MB);
                    if(fileSize>3){
                        if(!StringUtil.isEmpty(comp)){
                            file = new File(comp);
                            LogUtilv.Log(false,"选择图片超过3M，使用压缩图片");
                        }
                    }
                }
            }catch (Exception e){
            }
            // Exceptions while reading the list or sizing the file are swallowed; the upload
            // starts only if a file had already been assigned by then.
            if(file!=null){
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                showProgress();
                mvpPresenter.systemupload(body);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts RealNameAuthActivity and finishes this screen instead of simply popping the
        // back stack.
        startActivity(new Intent(mActivity,RealNameAuthActivity.class));
        finish();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each watcher passes true when its field has text and false when it is empty;
        // setButtonType then runs the full check over all required values.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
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
        my_scrollview.setOnScrollListener(this);
    }
    boolean buttonOnclick;
    /**
     * If the argument equals the current state, the call returns at once. Otherwise the state is
     * recomputed from all five required values and the argument itself is never stored. For
     * example, with the state false and only the name filled, setButtonType(true) still yields
     * false; when career is the last field picked, it yields true and the button turns dark blue.
     */
    public void setButtonType(boolean button){
        if(button==this.buttonOnclick){
            return;
        }
        if(!StringUtil.isEmpty(edit_name.getText().toString())
                &&!StringUtil.isEmpty(edit_number.getText().toString())
                &&!StringUtil.isEmpty(realNameReq.getEducation())
                &&!StringUtil.isEmpty(realNameReq.getMarriage())
                &&!StringUtil.isEmpty(realNameReq.getCareer())){
            buttonOnclick=true;
        }else {
            buttonOnclick=false;
        }
        // Only the colour changes and the view is never disabled; the click handler reads
        // buttonOnclick to choose between sending and prompting.
        if(buttonOnclick){
            realname_submit.setBackgroundColor(0xff0F8DFF);
        }else {
            realname_submit.setBackgroundColor(0xffCFE9FF);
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

    /**
     * The live-check and V2 auth callbacks are empty; this screen acts only on upload and ID-check
     * results.
     */
    @Override
    public void lock_User_CheckLiveSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_CheckLiveFail(int code, String message) {

    }

    @Override
    public void systemuploadSuccess(HttpResult<UploadImgModle> result) {
        // The suffix is stored both in the request and in imgSuffix, and setting imgUrl switches
        // the photo tap to the viewer.
        hideProgress();
        //保存图片后缀
        realNameReq.setCertSuffix(result.getBody().getSuffix());
        //设置图片
        imgUrl= result.getBody().getUrl();
        imgSuffix = result.getBody().getSuffix();
        Glide.with(mActivity).load(imgUrl).into(passport_photo);
        iv_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void systemuploadFail(int code, String message) {
        // On failure the failure image and the delete button are shown, and imgUrl and imgSuffix
        // keep their previous values.
        hideProgress();
        Glide.with(mActivity).load(R.mipmap.upload_fail).into(passport_photo);
        iv_delete.setVisibility(View.VISIBLE);
    }

    @Override
    public void lock_User_V2_AuthSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_V2_AuthFail(int code, String message) {

    }

    @Override
    public void onScroll(int scrollY) {
        // changEd records which style is applied, so the title and back icon are restyled only
        // when scrollY crosses heith32 in either direction, not on every scroll event.
        if(scrollY>heith32){
            if(changEd){
                //已经修改过，无需继续修改
                return;
            }
            changEd=true;
            page_title.setTextColor(0xFF333333);
            page_back_img.setBackgroundResource(R.mipmap.black_back);
        }else{
            if(!changEd){
                //无需修改
                return;
            }
            changEd=false;
            page_title.setTextColor(0xFFFFFFFF);
            page_back_img.setBackgroundResource(R.mipmap.white_back);
        }
    }
    /**
     * True while the dark title colour and black back icon are applied.
     */
    boolean changEd;


    /**
     * The request that passed the check, with authFlag still set, goes to the verification page
     * under the extra "modle"; this screen is not finished here.
     */
    @Override
    public void lock_User_V2_Auth_Check_IdcardSuccess(HttpResult result) {
        //跳转到核对页面
        Intent intent = new Intent(mActivity,RealNameVeriActivity.class);
        intent.putExtra("modle",realNameReq);
        startActivity(intent);

    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardFail(int code, String message) {
        // authFlag is cleared on every failure, so only a later submit through the click handler
        // sets it again.
        realNameReq.setAuthFlag(false);
        // Codes 501 and 505 show a one-button notice with empty callbacks, 503 offers calling
        // customer service or refilling, and 504 offers calling or merging. Any other code shows
        // nothing and only clears the flag.
        if (code==501){
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "实名信息有误，请检查后重新认证。", "确定", "", false, new DialogNewUtil.ReshActivity() {
                @Override
                public void reshActivity() {

                }

                @Override
                public void dissActivity() {

                }
            });
        }else if (code==503){
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "您的实名信息已被其他用户使用。", "联系客服", "重新填写", true, new DialogNewUtil.ReshActivity() {
                @Override
                public void reshActivity() {
                    // The dictionary phone number is dialled when present, otherwise a fixed
                    // fallback.
                    Uri uri;
                    if(!StringUtil.isEmpty(servicePhone)){
                        uri = Uri.parse("tel:"+servicePhone);
                    }else{
                        uri = Uri.parse("tel:4000000000");
                    }
                    // ACTION_CALL places the call directly; if starting it throws, for example
                    // without call permission, the dialer opens with the number filled in.
                    try {
                        //直接拨打
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    }catch (Exception e){
                        //打开拨号界面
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
        }else if (code==504){
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "您的实名信息已被添加为子账户，确定合并账户信息吗？", "联系客服","确定合并", true, new DialogNewUtil.ReshActivity() {
                @Override
                public void reshActivity() {
                    Uri uri;
                    if(!StringUtil.isEmpty(servicePhone)){
                        uri = Uri.parse("tel:"+servicePhone);
                    }else{
                        uri = Uri.parse("tel:4000000000");
                    }
                    try {
                        //直接拨打
                        Intent intent = new Intent(Intent.ACTION_CALL, uri);
                        startActivity(intent);
                    }catch (Exception e){
                        //打开拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(uri);
                        startActivity(intent);
                    }

                }

                @Override
                public void dissActivity() {
                    // Choosing merge marks the request and goes straight to verification without
                    // running the ID check again.
                    realNameReq.setMergeFlag(true);
                    Intent intent = new Intent(mActivity,RealNameVeriActivity.class);
                    intent.putExtra("modle",realNameReq);
                    startActivity(intent);
                }
            });
        }else if (code==505){
            DialogNewUtil.alertDialog(mActivity, "温馨提示", "身份证号格式不正确", "确定", "", false, new DialogNewUtil.ReshActivity() {
                @Override
                public void reshActivity() {

                }

                @Override
                public void dissActivity() {

                }
            });
        }
    }
}
