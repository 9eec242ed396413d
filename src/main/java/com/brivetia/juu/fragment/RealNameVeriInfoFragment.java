/*
 * Shows the signed-in user's real-name verification details. initView shows the progress dialog
 * and asks the presenter for user info. user_InfoSuccess saves the returned UserModle into the
 * application and posts a MyEvent. It then fills in the masked name, the ID number, the face photo
 * and either the real_idter view or a verification date. The page back button and the hardware
 * back key both go to PersonInfoActivity and close this screen, and only the user-info callbacks
 * of UserContract.View do anything.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.ImageViewActivity;
import com.brivetia.juu.activity.PersonInfoActivity;
import com.brivetia.juu.mvp.contract.UserContract;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.UserCenterModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.mvp.presenter.UserPresenter;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 已经实名认证用户界面
 */
public class RealNameVeriInfoFragment extends MvpFragment<UserPresenter> implements UserContract.View{


    @BindView(R.id.page_title)
    TextView page_title;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_real_name_veri_info;
    }

    @BindView(R.id.real_name)
    TextView real_name;

    @BindView(R.id.real_number)
    TextView real_number;

    @BindView(R.id.real_head)
    ImageView real_head;

    @BindView(R.id.real_state)
    TextView real_state;
    /**************************************************************************************
     *    界面控制方法
     **************************************************************************************/
    /**
     * 初始化界面控件(绑定监听也可以放这里)
     */
    @Override
    protected void initView() {
        super.initView();
        page_title.setText("实名认证信息");
        ((BaseActivity)mActivity).setAndroidNativeStatusBar(true);
        showProgress();
        mvpPresenter.user_Info();
    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    public void user_InfoSuccess(HttpResult<UserModle> result) {
        hideProgress();
        // The application-wide user model is updated before the event is posted.
        MainApplication.getInstance().getUserModle().setUserModle(result.getBody());
        EventBus.getDefault().post(new MyEvent(5));
        //格式化name
        String str=result.getBody().getRealName();
        // Keeps the first character and replaces every later one with an asterisk, e.g. a
        // four-character name becomes its first character followed by three asterisks. A
        // one-character name is shown unchanged, and an empty name gives empty text.
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            if(i==0){
                sb.append(str.charAt(0));
            }else{
                sb.append("*");
            }
        }
        real_name.setText(sb);
        real_number.setText(result.getBody().getIdCard());
        // Kept for onclick1, which opens the photo only when this is non-empty.
        faceUrl = result.getBody().getFaceUrl();
        Glide.with(mActivity).load(result.getBody().getFaceUrl()).into(real_head);
        // When authd equals 2, real_idter is made visible and no date is written; any other value
        // takes the date branch.
        if(result.getBody().getAuthd()==2){
            real_idter.setVisibility(View.VISIBLE);
        }else{
            // authdDate is read as milliseconds since the epoch. A value that fails to parse
            // leaves 0, and 0 or a negative value writes nothing, so real_state is left unchanged.
            long authdDateInt=0;
            try{
                authdDateInt=Long.parseLong(result.getBody().getAuthdDate());
            }catch (Exception e){
            }
            DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
            if(authdDateInt>0){
                // DateFormat.format takes the long as a Number and treats it as epoch
                // milliseconds, printing year-month-day in the device time zone.
                real_state.setText(dateFormat.format(authdDateInt));
            }
        }
    }

    @Override
    public void user_InfoFail(int code, String msg) {
        // Hides the dialog opened in initView before showing the server message.
        hideProgress();
        toastShow(msg);
    }

    String faceUrl;

    @OnClick({R.id.page_back})
    public void onclick0() {
        // With CLEAR_TOP plus SINGLE_TOP, an existing PersonInfoActivity in the task is reused:
        // the activities above it are finished and it receives this intent instead of a new copy
        // being created. This activity is then finished as well.
        Intent intent = new Intent(mActivity, PersonInfoActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//这里很关键
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//这里很关键
        startActivity(intent);
        mActivity.finish();
    }

    @OnClick({R.id.real_head})
    public void onclick1() {

        // Does nothing until user_InfoSuccess has stored a non-empty face URL.
        if(!StringUtil.isEmpty(faceUrl)){
            Intent intent = new Intent(mActivity, ImageViewActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("url",faceUrl);
            mActivity.startActivity(intent);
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
    public void onResume() {
        super.onResume();
        // 这里需要加上此句话 否则无法获取焦点
        getView().setFocusableInTouchMode(true);
        // 这里需要加上此句话 否则无法获取焦点
        getView().requestFocus();
        // A back-key down event runs the same path as the page back button and returns true, so
        // the system's default back handling is skipped. All other keys pass through.
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // 这里写物理键盘返回按钮的逻辑
                    onclick0();
                    return true;
                }
                return false;
            }
        });
    }

    @BindView(R.id.real_idter)
    LinearLayout real_idter;

    /**************************************************************************************
     *    加载数据方法
     **************************************************************************************/
    @Override
    protected void loadData() {

    }

    /**************************************************************************************
     *    各种回调
     **************************************************************************************/

    @Override
    public void v2_Renter_RoomsSuccess(HttpResult<List<LockRentingModle>> result) {

    }

    @Override
    public void v2_Renter_RoomsFail(int code, String msg) {

    }

    @Override
    public void renter_TempSuccess(HttpResult result, int pisition) {

    }

    @Override
    public void renter_TempFail(int code, String msg) {

    }

    @Override
    public void juu_User_CenterSuccess(HttpResult<UserCenterModle> result) {

    }

    @Override
    public void juu_User_CenterFail(int code, String msg) {

    }

    @Override
    public void juu_User_Msg_StatisticSuccess(HttpResult<NotifyMessageGroup> result) {

    }

    @Override
    public void juu_User_Msg_StatisticFail(int code, String msg) {

    }
}
