/*
 * Shows a user's real-name details, passed in by intent, and collects front and back ID photos
 * before submitting the request for manual review. Tapping an empty photo slot records the slot in
 * imgPosition and opens a picker (request 1001). onActivityResult uploads the chosen file through
 * the presenter, and the upload callbacks use imgPosition to fill the matching slot's url and
 * suffix. Submit needs both suffixes, copies them into realNameReq and calls lock_User_V2_Auth.
 * Success sets hasCheck, which changes what the back button does.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.RealNameAuthContract;
import com.brivetia.juu.mvp.modle.RealNameReq;
import com.brivetia.juu.mvp.modle.RealVeriResult;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.RealNameAuthPresenter;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.FileSizeUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.takephoto.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RealNameManualActivity extends MvpActivity<RealNameAuthPresenter> implements RealNameAuthContract.View{


    @BindView(R.id.page_title)
    TextView page_title;

    @BindView(R.id.dialog_group)
    RelativeLayout dialog_group;

    @BindView(R.id.manu_realname)
    TextView manu_realname;
    @BindView(R.id.manu_number)
    TextView manu_number;
    @BindView(R.id.manu_carr)
    TextView manu_carr;
    @BindView(R.id.manu_marr)
    TextView manu_marr;
    @BindView(R.id.manu_edu)
    TextView manu_edu;
    @BindView(R.id.manu_d)
    TextView manu_d;
    @BindView(R.id.manu_faceurl)
    ImageView manu_faceurl;
    @BindView(R.id.manu_left)
    ImageView manu_left;
    @BindView(R.id.manu_right)
    ImageView manu_right;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;

    /**
     * Read from the "modle" extra; initViews uses it without a null check, so the activity must be
     * started with that extra.
     */
    RealNameReq realNameReq;
    // 0 = front side image (manu_left), 1 = back side image (manu_right)
    int imgPosition = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_real_name_manual;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("人工审核信息");
        realNameReq = (RealNameReq) getIntent().getSerializableExtra("modle");
        Glide.with(mActivity).load(realNameReq.getFaceUrl()).into(manu_faceurl);
        manu_realname.setText(realNameReq.getRealName());
        manu_number.setText(realNameReq.getIdCard());
        // A value of 0 shows the first label; any other value shows the second.
        if(realNameReq.getCommunistParty() == 0){
            manu_d.setText("群众");
        }else{
            manu_d.setText("党员");
        }
        manu_edu.setText(realNameReq.getEducation());
        manu_marr.setText(realNameReq.getMarriage());
        manu_carr.setText(realNameReq.getCareer());
    }

    /**
     * Set only in systemuploadSuccess for slot 0. An empty url makes a tap open the picker instead
     * of the preview, the suffix gates submit, and delete resets both to "".
     */
    String leftUrl;
    String leftSuffix;

    String rightUrl;
    String rightSuffix;

    @OnClick({R.id.dialog_dissmiss,R.id.dialog_group,R.id.manu_left,R.id.manu_right,R.id.manu_submit,R.id.page_back,R.id.dialog_show,R.id.iv_delete,R.id.iv_delete2})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.manu_submit:
                // The front slot is checked first, so with both photos missing only the front
                // prompt appears.
                if(StringUtil.isEmpty(leftSuffix)){
                    toastShow("请上传身份证人面像");
                }else{
                    if(StringUtil.isEmpty(rightSuffix)){
                        toastShow("请上传身份证反面照片");
                    }else {
                        // The server suffixes are sent, not the urls. If lock_User_V2_AuthFail
                        // runs, it reverts these three fields.
                        realNameReq.setCertSuffix(leftSuffix);
                        realNameReq.setCertBackSuffix(rightSuffix);
                        realNameReq.setAuthFlag(true);
                        // The whole realNameReq is serialized with Gson and posted as a UTF-8 JSON
                        // body.
                        RequestBody postbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(realNameReq));
                        mvpPresenter.lock_User_V2_Auth(postbody);
                    }
                }
                break;
            case R.id.manu_right:
                // An empty url means no successful upload yet, so the picker opens; otherwise the
                // uploaded image opens in ImageViewActivity.
                if(StringUtil.isEmpty(rightUrl)){
                    // This must be set before the picker opens, because onActivityResult and both
                    // upload callbacks read it to choose the slot.
                    imgPosition = 1;
                    DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                        @Override
                        public void onclicktop() {
                            // Both choices start TakeEmptyActivity with request code 1001: type 0
                            // for the camera, and type 1 with size 1 for the gallery. The result
                            // comes back in onActivityResult.
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",0);
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void onclickmiddle() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("size",1);
                            startActivityForResult(intent,1001);
                        }

                    },"拍照","相册","取消");
                }else{
                    Intent intent = new Intent(mActivity, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",rightUrl);
                    startActivity(intent);
                }
                break;
            case R.id.iv_delete2:
                // Removes the image and restores the placeholder background. Clearing the suffix
                // means submit asks for this side again.
                manu_right.setImageDrawable(null);
                manu_right.setBackgroundResource(R.mipmap.realname_manual_right);
                rightSuffix = "";
                rightUrl = "";
                iv_delete2.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                manu_left.setImageDrawable(null);
                manu_left.setBackgroundResource(R.mipmap.realname_manual_left);
                iv_delete.setVisibility(View.GONE);
                leftSuffix = "";
                leftUrl = "";
                break;
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.manu_left:
                if(StringUtil.isEmpty(leftUrl)){
                    // Slot 0 is the front side, matching leftUrl and leftSuffix.
                    imgPosition = 0;
                    DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                        @Override
                        public void onclicktop() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",0);
                            startActivityForResult(intent, 1001);
                        }

                        @Override
                        public void onclickmiddle() {
                            Intent intent = new Intent(mActivity, TakeEmptyActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("size",1);
                            startActivityForResult(intent,1001);
                        }

                    },"拍照","相册","取消");
                }else{
                    Intent intent = new Intent(mActivity, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",leftUrl);
                    startActivity(intent);
                }
                break;
            case R.id.dialog_show:
                // dialog_group is an overlay; tapping it, dialog_dissmiss or back hides it again.
                dialog_group.setVisibility(View.VISIBLE);
                break;
            case R.id.dialog_group:
                dialog_group.setVisibility(View.GONE);
                break;
            case R.id.dialog_dissmiss:
                dialog_group.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Becomes true only after a successful submit; after that, back goes to SingleShowActivity
     * instead of the previous screen.
     */
    boolean hasCheck ;

    @Override
    public void onBackPressed() {
        // Back closes the overlay first, so leaving takes a second press.
        if(dialog_group.getVisibility() == View.VISIBLE){
            dialog_group.setVisibility(View.GONE);
        }else{
            if(hasCheck){
                Intent intent = new Intent(mActivity, SingleShowActivity.class);
                intent.putExtra("pageType",7);
                startActivity(intent);
                finish();
            }else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardSuccess(HttpResult result) {

    }

    @Override
    public void lock_User_V2_Auth_Check_IdcardFail(int code, String msg) {

    }

    @Override
    public void lock_User_V2_AuthSuccess(HttpResult result) {
        // Set before the dialog, so a back press while the dialog is up already goes to
        // SingleShowActivity with pageType 7.
        hasCheck = true;
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "您提交的实名信息，将会在24小时内完成人工审核，请耐心等待。","确定", "", false, new DialogNewUtil.ReshActivity() {
            @Override
            public void dissActivity() {

            }

            @Override
            public void reshActivity() {
                // Confirming takes the same path as back after submit: open SingleShowActivity
                // with pageType 7 and finish.
                Intent intent = new Intent(mActivity, SingleShowActivity.class);
                intent.putExtra("pageType",7);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void lock_User_V2_AuthFail(int code, String msg) {
        // The request goes back to its pre-submit state. Pressing submit again copies the suffixes
        // in anew from leftSuffix and rightSuffix; msg is not shown.
        realNameReq.setAuthFlag(false);
        realNameReq.setCertSuffix(null);
        realNameReq.setCertBackSuffix(null);

    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001){
            if(resultCode == RESULT_OK){
                // Only the first image of the returned list is used.
                List<TImage> result = (ArrayList<TImage>) data.getSerializableExtra("images");
                File oFile = null;
                try {
                    String compressPath = result.get(0).getCompressPath();
                    String oriPath = result.get(0).getOriginalPath();
                    // Prefers the original file but switches to the compressed one when the
                    // original is over 3 MB. For example, a 4.2 MB original with a compress path
                    // uses the compressed file; a 2 MB original is sent as is. An over-size
                    // original with no compress path is still sent. With no original path, the
                    // compressed path is used.
                    if(!StringUtil.isEmpty(oriPath)){
                        oFile = new File(oriPath);
                        // fall back to the compressed image above 3 MB
                        if(FileSizeUtil.getFileOrFilesSize(oFile, FileSizeUtil.SIZETYPE_MB) > 3) {
                            if(!StringUtil.isEmpty(compressPath)){
                                oFile = new File(compressPath);
                                LogUtilv.Log(false,"选择图片超过3M，使用压缩图片");
                            }
                        }
                    }else{
                        oFile = new File(compressPath);
                    }

                }catch (Exception e){

                }
                // If the path choice threw, for example on an empty list, oFile may stay null and
                // nothing is uploaded.
                if(oFile != null){
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), oFile);
                    showProgress();
                    // Both slots stay unclickable until a callback runs, so imgPosition cannot
                    // change while an upload is in flight.
                    manu_left.setClickable(false);
                    manu_right.setClickable(false);
                    mvpPresenter.systemupload(requestBody);
                }
            }
        }
    }

    @Override
    public void systemuploadSuccess(HttpResult<UploadImgModle> result) {
        // Example: a tap on manu_right set imgPosition to 1, so this url and suffix go to the
        // right slot and iv_delete2 appears.
        manu_left.setClickable(true);
        manu_right.setClickable(true);
        if(imgPosition == 0){
            leftUrl = result.getBody().getUrl();
            leftSuffix = result.getBody().getSuffix();
            Glide.with(mActivity).load(leftUrl).into(manu_left);
            iv_delete.setVisibility(View.VISIBLE);
        }else{
            rightUrl = result.getBody().getUrl();
            rightSuffix = result.getBody().getSuffix();
            Glide.with(mActivity).load(rightUrl).into(manu_right);
            iv_delete2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void systemuploadFail(int code, String msg) {
        manu_left.setClickable(true);
        manu_right.setClickable(true);
        if(imgPosition == 0){
            // On failure, the slot shows the failure image and its delete icon, but url and suffix
            // keep their previous values, so submit stays blocked for a side that was never
            // uploaded.
            Glide.with(mActivity).load(R.mipmap.upload_fail).into(manu_left);
            iv_delete.setVisibility(View.VISIBLE);
        }else{
            Glide.with(mActivity).load(R.mipmap.upload_fail).into(manu_right);
            iv_delete2.setVisibility(View.VISIBLE);
        }
        // Both dialog callbacks are empty, so confirming only closes the alert.
        DialogNewUtil.alertDialog(mActivity, "温馨提示", "图片上传失败","确定", "", false, new DialogNewUtil.ReshActivity() {
            @Override
            public void dissActivity() {

            }

            @Override
            public void reshActivity() {

            }
        });
    }

    @Override
    public void lock_User_CheckLiveSuccess(HttpResult<RealVeriResult> result) {

    }

    @Override
    public void lock_User_CheckLiveFail(int code, String msg) {

    }
}
