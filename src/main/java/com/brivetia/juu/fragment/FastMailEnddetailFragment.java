/*
 * Shows the delivery detail for one express id passed in through the fragment arguments.
 * newInstance stores the id, onCreate reads it into mParam1, and initView asks FastMailPresenter
 * for the detail. The success callback fills the text views and up to three thumbnails and keeps
 * their URLs. The image taps open those URLs in ImageViewActivity, and the copy button puts the id
 * itself on the clipboard. All other contract callbacks in this class are empty.
 */
package com.brivetia.juu.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.ImageViewActivity;
import com.brivetia.juu.activity.SentDoorActivity;
import com.brivetia.juu.mvp.contract.FastMailContract;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.mvp.presenter.FastMailPresenter;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class FastMailEnddetailFragment extends MvpFragment<FastMailPresenter> implements FastMailContract.View{

    private static final String ARG_PARAM1 = "param1";

    /**
     * The express id from the arguments. It is used both as the request key and as the copied
     * text, and it is null when the fragment was built without arguments.
     */
    private String mParam1;


    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.enddetail_number)
    TextView enddetail_number;
    @BindView(R.id.enddetail_name)
    TextView enddetail_name;
    @BindView(R.id.enddetail_time)
    TextView enddetail_time;
    @BindView(R.id.enddetail_address)
    TextView enddetail_address;
    @BindView(R.id.enddetail_img0)
    ImageView enddetail_img0;
    @BindView(R.id.enddetail_img1)
    ImageView enddetail_img1;
    @BindView(R.id.enddetail_img2)
    ImageView enddetail_img2;

    /**
     * Full image URLs, each the host plus one path, set by the detail callback. They stay null for
     * slots that got no picture, so taps on those slots do nothing.
     */
    String imgurl0,imgurl1,imgurl2;

    @Override
    protected void loadData() {

    }

    @Override
    protected FastMailPresenter createPresenter() {
        return new FastMailPresenter(this);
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
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("快递送达详情");

        // Called from initView, so it relies on onCreate having already read mParam1. The answer
        // arrives in v1_Express_Info_DetailSuccess or v1_Express_Info_DetailFail.
        mvpPresenter.v1_Express_Info_Detail(mParam1);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_fast_mail_enddetail;
    }


    @OnClick({R.id.page_back,R.id.enddetail_img0,R.id.enddetail_img1,R.id.enddetail_img2,R.id.enddetail_copy})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.enddetail_img0:
                // Ignored until the detail callback has stored a URL for this slot, including
                // while the request is still pending.
                if(!StringUtil.isEmpty(imgurl0)){
                    Intent intent = new Intent(mActivity, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",imgurl0);
                    startActivity(intent);
                }
                break;
            case R.id.enddetail_img1:
                if(!StringUtil.isEmpty(imgurl1)){
                    Intent intent = new Intent(mActivity, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",imgurl1);
                    startActivity(intent);
                }
                break;
            case R.id.enddetail_img2:
                if(!StringUtil.isEmpty(imgurl2)){
                    Intent intent = new Intent(mActivity, ImageViewActivity.class);
                    intent.putExtra("type",0);
                    intent.putExtra("url",imgurl2);
                    startActivity(intent);
                }
                break;
            case R.id.enddetail_copy:
                // Copies the express id, not the displayed text, so the copy works even before the
                // detail has loaded.
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(mParam1);
                toastShow("复制成功");
                break;
        }
    }


    /**
     * The id goes into the arguments Bundle, which the framework keeps when the fragment is
     * recreated, so onCreate can restore mParam1.
     */
    public static FastMailEnddetailFragment newInstance(String param1) {
        FastMailEnddetailFragment fragment = new FastMailEnddetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }



    @Override
    public void v1_Express_Tohome_AllFail(int code, String errorMsg) {

    }

    @Override
    public void v1_Express_Tohome_AllSuccess(HttpResult result) {

    }

    @Override
    public void v1_Express_InFo_AddressFail(int code, String errorMsg) {

    }

    @Override
    public void v1_Express_InFo_AddressSuccess(HttpResult<List<FastMailHouseModle>> result, int code, String exception_reason) {

    }

    @Override
    public void v1_Express_InFo_TimeFail(int code, String errorMsg) {

    }

    @Override
    public void v1_Express_InFo_TimeSuccess(HttpResult<List<SentDoorActivity.TimeValue>> result) {

    }

    @Override
    public void v1_Express_InfoFail(int code, String errorMsg) {

    }

    @Override
    public void v1_Express_InfoSuccess(HttpResult<List<FastMailModle>> result) {

    }

    @Override
    public void v1_Express_InFo_ChangeFail(int code, String errorMsg) {

    }

    @Override
    public void v1_Express_InFo_ChangeSuccess(HttpResult<List<FastMailModle>> result) {

    }

    /**
     * Only a toast is shown on failure; the text views keep their layout content.
     */
    @Override
    public void v1_Express_Info_DetailFail(int code, String errorMsg) {
        toastShow(errorMsg);
    }

    @Override
    public void v1_Express_Info_DetailSuccess(HttpResult<FastMailDetail> result) {
        // Formats the date only, in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        enddetail_number.setText(result.getBody().getId());
        // The delivery person's name followed by the phone in full-width parentheses.
        enddetail_name.setText(result.getBody().getDeliveryName()+"（"+result.getBody().getDeliveryPhone()+"）");
        // finishTime is parsed as epoch milliseconds, so a non-numeric value throws
        // NumberFormatException here, after the number and name are already set.
        enddetail_time.setText(formatter.format(Long.valueOf(result.getBody().getFinishTime())));
        enddetail_address.setText(result.getBody().getHouseAddrName());

        String pics = result.getBody().getPics();
        String host = result.getBody().getHost();
        if(!StringUtil.isEmpty(pics)){
            // pics is a ';'-separated list of paths. For "a.jpg;b.jpg", imgurl0 becomes
            // host+"a.jpg" and imgurl1 becomes host+"b.jpg", and slot 2 keeps its previous state.
            // Paths after the third are skipped, and split drops trailing empty entries.
            String[] picurl = pics.split(";");
            for(int i=0;i<picurl.length;i++){
             if(i==0){
                 imgurl0 = host+picurl[0];
                 Glide.with(mActivity).load(imgurl0).into(enddetail_img0);
             }else if(i==1){
                 imgurl1 = host+picurl[1];
                 Glide.with(mActivity).load(imgurl1).into(enddetail_img1);
             }else if(i==2){
                 imgurl2 = host+picurl[2];
                 Glide.with(mActivity).load(imgurl2).into(enddetail_img2);
             }
            }
        }
    }
}
