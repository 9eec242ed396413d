/*
 * Runs the user-center tab: it switches between a logged-out prompt and a logged-in header, shows
 * wallet figures that can be masked, order and message badges, and the user's rented houses with
 * door-lock actions. Data arrives through UserPresenter callbacks. initView or onResume calls
 * user_Info, and user_InfoSuccess then calls both the message-statistic and the user-center
 * requests. loadData fetches the house list, and v2_Renter_RoomsSuccess shows it either as a
 * swipeable card stack with page dots (several houses) or as a plain vertical list (one house).
 * The flags islogining, hasRequestData and fromLoginActivity decide when each fetch is repeated.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.FastMailActivity;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.LockAddfingerActivity;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.activity.NotifyMessageActivity;
import com.brivetia.juu.activity.OrderManagerActivity;
import com.brivetia.juu.activity.PersonInfoActivity;
import com.brivetia.juu.activity.PersonRentingManangerActivity;
import com.brivetia.juu.activity.RealNameAuthActivity;
import com.brivetia.juu.activity.RnActivity;
import com.brivetia.juu.activity.SettingActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.activity.WebViewActivity;
import com.brivetia.juu.adapter.MyAdapter2;
import com.brivetia.juu.mvp.contract.UserContract;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.UserCenterModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.mvp.presenter.UserPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.MyScrollView;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogFunctionTest;
import com.brivetia.juu.util.layoutmanagergroup.slide.ItemTouchHelperCallback;
import com.brivetia.juu.util.layoutmanagergroup.slide.OnSlideListener;
import com.brivetia.juu.util.layoutmanagergroup.slide.SlideLayoutManager;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends MvpFragment<UserPresenter> implements UserContract.View, MyScrollView.OnScrollListener {
    /**
     * Cached user model taken from MainApplication. It is reassigned in onResume, user_InfoSuccess
     * and event code 4, and the event code 5 branch reads it without fetching it again.
     */
    UserModle modle;
    @OnClick({R.id.ll_noligin, R.id.to_setting_group, R.id.to_service})
    public void onNoLoginClick(View view) {
        switch (view.getId()) {
            case R.id.ll_noligin:
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("from", "myfragment");
                fromLoginActivity = true;
                startActivity(intent);
                break;
            case R.id.to_setting_group:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.to_service:
                Intent intent2 = new Intent(mActivity, SingleShowActivity.class);
                intent2.putExtra("pageType", 0);
                startActivity(intent2);
                break;
        }
    }
    @OnClick({R.id.head_view, R.id.head_moblil, R.id.head_title, R.id.to_wall_lin0, R.id.to_wall_lin1, R.id.to_wall_lin2, R.id.to_wall_opem, R.id.to_myorder_tv, R.id.to_myorder_lin0, R.id.to_myorder_lin1, R.id.to_myorder_lin2, R.id.to_myorder_lin3, R.id.to_req_house, R.id.to_signl, R.id.home_message, R.id.to_realname, R.id.to_child,R.id.to_express,R.id.to_myorder_img})
    public void onclick(View view) {
        if (!islogining) {
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("from", "myfragment");
            fromLoginActivity = true;
            startActivity(intent);
            return;
        }
        switch (view.getId()) {
            case R.id.to_express:
                Intent intent10 = new Intent(mActivity, FastMailActivity.class);
                startActivity(intent10);
                break;
            case R.id.to_myorder_img:
                // Each order entry opens OrderManagerActivity. switchPostion picks the starting
                // tab (the image and text open 0, lin0..lin3 open 1..4). WaitPay/WaitReceive are
                // copied from userCenterModle, or passed as 0 while no user-center data has loaded
                // yet.
                Intent intent9 = new Intent(mActivity, OrderManagerActivity.class);
                intent9.putExtra("switchPostion", 0);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent9.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent9.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent9.putExtra("WaitPay", 0);
                    intent9.putExtra("WaitReceive", 0);
                }
                startActivity(intent9);
                break;
            case R.id.head_title:
            case R.id.head_view:
            case R.id.head_moblil:
                startActivity(new Intent(mActivity, PersonInfoActivity.class));
                break;
            case R.id.to_wall_lin0:
                Intent intent2 = new Intent(mActivity, SingleShowActivity.class);
                intent2.putExtra("pageType", 1);
                startActivity(intent2);
                break;
            case R.id.to_wall_lin1:
                // Opens the coupon page in the in-app web view; the path after '#' selects the
                // route inside that page.
                Intent intent3 = new Intent(mActivity, WebViewActivity.class);
                intent3.putExtra("url_h5", "http://juu-h5.example/" + "#/pages/coupon/coupon");
                intent3.putExtra("from", "myfragment");
                startActivity(intent3);
                break;
            case R.id.to_wall_lin2:
                Intent intent4 = new Intent(mActivity, RnActivity.class);
                intent4.putExtra("mouleName", "Integral");
                startActivity(intent4);
                break;
            case R.id.to_wall_opem:
                // The toggle only works after user-center data has arrived, because
                // setWellet(true) reads userCenterModle. The view's tag stores the reveal state as
                // the string "true" or "false"; an empty tag counts as hidden, so the first tap
                // reveals the figures.
                if (StringUtil.isEmpty(userCenterModle)) {
                    return;
                }
                String tag = to_wall_opem.getTag().toString();
                if (StringUtil.isEmpty(tag) || tag.equals("false")) {
                    to_wall_opem.setTag("true");
                    to_wall_opem.setBackgroundResource(R.mipmap.password_open);
                    setWellet(true);
                } else {
                    to_wall_opem.setTag("false");
                    to_wall_opem.setBackgroundResource(R.mipmap.password_close);
                    setWellet(false);
                }
                break;
            case R.id.to_myorder_tv:
                Intent intent5 = new Intent(mActivity, OrderManagerActivity.class);
                intent5.putExtra("switchPostion", 0);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent5.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent5.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent5.putExtra("WaitPay", 0);
                    intent5.putExtra("WaitReceive", 0);
                }
                startActivity(intent5);
                break;
            case R.id.to_myorder_lin0:
                Intent intent6 = new Intent(mActivity, OrderManagerActivity.class);
                intent6.putExtra("switchPostion", 1);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent6.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent6.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent6.putExtra("WaitPay", 0);
                    intent6.putExtra("WaitReceive", 0);
                }
                startActivity(intent6);
                break;
            case R.id.to_myorder_lin1:
                Intent intent7 = new Intent(mActivity, OrderManagerActivity.class);
                intent7.putExtra("switchPostion", 2);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent7.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent7.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent7.putExtra("WaitPay", 0);
                    intent7.putExtra("WaitReceive", 0);
                }
                startActivity(intent7);
                break;
            case R.id.to_myorder_lin2:
                Intent intent8 = new Intent(mActivity, OrderManagerActivity.class);
                intent8.putExtra("switchPostion", 3);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent8.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent8.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent8.putExtra("WaitPay", 0);
                    intent8.putExtra("WaitReceive", 0);
                }
                startActivity(intent8);
                break;
            case R.id.to_myorder_lin3:
                Intent intent11 = new Intent(mActivity, OrderManagerActivity.class);
                intent11.putExtra("switchPostion", 4);
                if (!StringUtil.isEmpty(userCenterModle)) {
                    intent11.putExtra("WaitPay", userCenterModle.getWaitPay());
                    intent11.putExtra("WaitReceive", userCenterModle.getWaitReceive());
                } else {
                    intent11.putExtra("WaitPay", 0);
                    intent11.putExtra("WaitReceive", 0);
                }
                startActivity(intent11);
                break;
            case R.id.to_req_house:
                Intent intent12 = new Intent(mActivity, RnActivity.class);
                intent12.putExtra("mouleName", "applyHouse");
                startActivity(intent12);
                break;
            case R.id.to_signl:
                Intent intent13 = new Intent(mActivity, RnActivity.class);
                intent13.putExtra("mouleName", "Integral");
                startActivity(intent13);
                break;
            case R.id.home_message:
                startActivity(new Intent(mActivity, NotifyMessageActivity.class));
                break;
            case R.id.to_realname:
                startActivity(new Intent(mActivity, RealNameAuthActivity.class));
                break;
            case R.id.to_child:
                // Opens a dialog through DialogFunctionTest; no other state in this fragment
                // changes.
                DialogFunctionTest.alertDialog(mActivity);
                break;
        }
    }

    @BindView(R.id.scrollview)
    MyScrollView scrollview;
    @BindView(R.id.bar_lin)
    LinearLayout bar_lin;
    @BindView(R.id.bar_title)
    TextView bar_title;
    @BindView(R.id.to_setting)
    ImageView to_setting;
    @BindView(R.id.to_realname)
    LinearLayout to_realname;
    @BindView(R.id.home_message_number)
    TextView home_message_number;

    @BindView(R.id.head_view)
    ImageView head_view;
    @BindView(R.id.head_title)
    TextView head_title;
    @BindView(R.id.head_moblil)
    TextView head_moblil;
    /**
     * The tag on this icon is the only record of whether wallet figures are revealed;
     * juu_User_CenterSuccess reads it again after each refresh.
     */
    @BindView(R.id.to_wall_opem)
    ImageView to_wall_opem;

    @BindView(R.id.to_express_number)
    TextView to_express_number;

     @BindView(R.id.to_wall_tv0)
    TextView to_wall_tv0;
    @BindView(R.id.to_wall_tv1)
    TextView to_wall_tv1;
    @BindView(R.id.to_wall_tv2)
    TextView to_wall_tv2;
    @BindView(R.id.to_signl_tv)
    TextView to_signl_tv;
    /**
     * Badge counts for orders awaiting payment (lin0) and awaiting receipt (lin2); they are filled
     * in juu_User_CenterSuccess.
     */
    @BindView(R.id.to_myorder_lin0_number)
    TextView to_myorder_lin0_number;
    @BindView(R.id.to_myorder_lin2_number)
    TextView to_myorder_lin2_number;

    /**
     * Logged-out and logged-in header blocks; each code path that changes one also sets the other
     * to the opposite visibility.
     */
    @BindView(R.id.ll_noligin)
    LinearLayout ll_noligin;
    @BindView(R.id.ll_ligined)
    LinearLayout ll_ligined;
    /**
     * Two house lists share the houseData list: this one holds the swipe card stack for two or
     * more houses, and the copy holds a plain vertical list for exactly one.
     * v2_Renter_RoomsSuccess keeps at most one of them visible.
     */
    @BindView(R.id.setting_recyclerview)
    RecyclerView setting_recyclerview;
    @BindView(R.id.setting_recyclerview_copy)
    RecyclerView setting_recyclerview_copy;
    /**
     * Container of the page-indicator dots under the card stack; setCurrentDot does nothing while
     * it is GONE.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * The swipe helper, its callback and the slide layout manager are created together on the
     * first multi-house result and reused afterwards.
     */
    private ItemTouchHelper mItemTouchHelper;
    private ItemTouchHelperCallback mItemTouchHelperCallback;
    private SlideLayoutManager mSlideLayoutManager;
    /**
     * One ImageView per house, rebuilt on every multi-house result. dotsPosition is the
     * highlighted index; each completed swipe advances it.
     */
    List<ImageView> dots = null;
    int dotsPosition;

    public static MyFragment newInstance(String param1, String param2) {
        // Both parameters are ignored; the fragment has no arguments.
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEvent event) {
        if (event.getCode() == 1) {

        } else if (event.getCode() == 2) {
            //刷新未读消息
           mvpPresenter.user_Info();
        } else if (event.getCode() == 3) {
            head_title.setText(MainApplication.getInstance().getUserModle().getNickName());
        } else if (event.getCode() == 4) {
            modle = MainApplication.getInstance().getUserModle();
            Glide.with(mActivity).load(modle.getHeadImgUrl()).into(head_view);
        } else if (event.getCode() == 5) {
            // Reads the field cached by onResume, user_InfoSuccess or event 4, not a fresh copy
            // from MainApplication.
            if (modle.getAuthd() == 1) {
                //已经认证
                to_realname.setVisibility(View.VISIBLE);
                head_moblil.setVisibility(View.GONE);
            } else {
                to_realname.setVisibility(View.GONE);
                head_moblil.setVisibility(View.VISIBLE);
            }
        } else if (event.getCode() == 104) {
            mvpPresenter.juu_User_Center();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Pixel sizes used later: 15dp for the selected dot's width, 5dp for other dots, and 46dp
        // as the scroll distance at which the title bar turns opaque.
        witdth15 = ViewUtil.dpToPx(mActivity, 15);
        witdth5 = ViewUtil.dpToPx(mActivity, 5);
        height46 = ViewUtil.dpToPx(mActivity, 46);

        houseData = new ArrayList<>();
        dots = new ArrayList<>();

        if (MainApplication.getInstance().isLogining()) {
            mvpPresenter.user_Info();
            hasRequestData = true;
        }
    }

    int witdth15;
    int witdth5;
    int height46;

    @Override
    protected void setListener() {
        super.setListener();
        scrollview.setOnScrollListener(this);
        setting_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                LockRentingModle modle = adapter2.getData().get(position);
                switch (view.getId()) {
                    case R.id.person_manager:
                        Intent intent = new Intent(mActivity, PersonRentingManangerActivity.class);
                        intent.putExtra("modle", modle);
                        startActivity(intent);
                        break;
                    case R.id.zhineng_kpass:
                        // With no temporary-password requests left today, an information dialog is
                        // shown (the false argument) and the request is not sent. Otherwise a
                        // confirmation dialog shows the remaining count, and only confirming it
                        // sends renter_Temp.
                        if (modle.getTempAuthRemain() == 0) {
                            DialogNewUtil.alertDialog(mActivity, "温馨提示", "今日获取密码次数已用完，可联系房东授权获取开门密码", "确定", "", false, new DialogNewUtil.ReshActivity() {
                                @Override
                                public void dissActivity() {
                                }

                                @Override
                                public void reshActivity() {

                                }
                            });
                            return;
                        }
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "今日剩余"+modle.getTempAuthRemain()+"次获取机会，确定要获取开门密码吗？", "确定", "", true, new DialogNewUtil.ReshActivity() {
                            @Override
                            public void dissActivity() {
                            }

                            @Override
                            public void reshActivity() {
                                // The row position travels with the request so renter_TempSuccess
                                // can decrement that row's counter.
                                mvpPresenter.renter_Temp(modle.getHouseId(),MainApplication.getInstance().getUserModle().getUserId(),position);
                            }
                        });
                        break;
                    case R.id.zhineng_input:
                        Intent intent1 = new Intent(mActivity, LockAddfingerActivity.class);
                        intent1.putExtra("modle", modle);
                        intent1.putExtra("type", 0);
                        startActivity(intent1);
                        break;
                }
            }
        });

        setting_recyclerview_copy.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                LockRentingModle modle = adapter2copy.getData().get(position);
                switch (view.getId()) {
                    case R.id.person_manager:
                        Intent intent = new Intent(mActivity, PersonRentingManangerActivity.class);
                        intent.putExtra("modle", modle);
                        startActivity(intent);
                        break;
                    case R.id.zhineng_kpass:
                        if (modle.getTempAuthRemain() == 0) {
                            DialogNewUtil.alertDialog(mActivity, "温馨提示", "今日获取密码次数已用完，可联系房东授权获取开门密码", "确定", "", false, new DialogNewUtil.ReshActivity() {
                                @Override
                                public void dissActivity() {
                                }

                                @Override
                                public void reshActivity() {

                                }
                            });
                            return;
                        }
                        DialogNewUtil.alertDialog(mActivity, "温馨提示", "今日剩余"+modle.getTempAuthRemain()+"次获取机会，确定要获取开门密码吗？", "确定", "", true, new DialogNewUtil.ReshActivity() {
                            @Override
                            public void dissActivity() {
                            }

                            @Override
                            public void reshActivity() {
                                mvpPresenter.renter_Temp(modle.getHouseId(),MainApplication.getInstance().getUserModle().getUserId(),position);
                            }
                        });
                        break;
                    case R.id.zhineng_input:
                        Intent intent1 = new Intent(mActivity, LockAddfingerActivity.class);
                        intent1.putExtra("modle", modle);
                        intent1.putExtra("type", 0);
                        startActivity(intent1);
                        break;
                }
            }
        });
    }
    /**
     * True while the title bar is in its opaque state. onScroll compares against it so resources
     * change only when the 46dp threshold is crossed, not on every scroll event.
     */
    boolean barChange;

    @Override
    public void onResume() {
        super.onResume();
        islogining = MainApplication.getInstance().isLogining();
        if (islogining && !hasRequestData) {
            mvpPresenter.user_Info();
            hasRequestData = true;
        }
        modle = MainApplication.getInstance().getUserModle();
        if (islogining) {
            ll_noligin.setVisibility(View.GONE);
            ll_ligined.setVisibility(View.VISIBLE);
            head_moblil.setText(modle.getMobile());
            // Verified users (getAuthd() == 1) get the verification badge and their mobile number
            // in the title; others see their nickname, or a placeholder when it is empty.
            if (modle.getAuthd() == 1) {
                //已经认证
                to_realname.setVisibility(View.VISIBLE);
                head_moblil.setVisibility(View.GONE);
                head_title.setText("你好，"+modle.getMobile());
            } else {
                head_moblil.setVisibility(View.VISIBLE);
                to_realname.setVisibility(View.GONE);
                if(StringUtil.isEmpty(modle.getNickName())){
                    head_title.setText("未设置昵称");
                }else {
                    head_title.setText("你好，"+modle.getNickName());
                }
            }
            if (!StringUtil.isEmpty(modle.getHeadImgUrl())) {
                Glide.with(mActivity).load(modle.getHeadImgUrl()).into(head_view);
            }
            // Runs only on the first resume after the login screen was opened from this tab;
            // clearing the flag stops the house list from reloading on every resume.
            if(fromLoginActivity){
                this.loadData();
                fromLoginActivity=false;
            }
            // User-center figures are requested on every resume while logged in, so badges and
            // wallet values stay current.
            mvpPresenter.juu_User_Center();
        } else {

            ll_noligin.setVisibility(View.VISIBLE);
            ll_ligined.setVisibility(View.GONE);
            setting_recyclerview.setVisibility(View.GONE);
            setting_recyclerview_copy.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
        // Both badges read counters from SPUtils, so they reflect whatever the last network
        // callback stored.
        updateRed();
        setTo_express_number();

    }

    public void setTo_express_number() {
        // Stored counter of pending express items. Above 99 the badge reads "99+", 1 to 99 shows
        // the number, and 0 or less hides it; e.g. 150 shows "99+", 7 shows "7".
        int integer = (int) SPUtils.get(ConfigInfo.order_FastMain_Count, 0);
        if (integer >99){
            to_express_number.setText("99+");
            to_express_number.setVisibility(View.VISIBLE);
        }else if (integer >0){
            to_express_number.setText(""+integer);
            to_express_number.setVisibility(View.VISIBLE);
        }else {
            to_express_number.setVisibility(View.GONE);
        }
    }


    public void setWellet(boolean flag) {
        // true copies balance (formatted by PriceUtils), coupon count and points from
        // userCenterModle, which must already be set; false masks all three with asterisks.
        if (flag) {
            to_wall_tv0.setText(PriceUtils.getPrice(userCenterModle.getBalance()));
            to_wall_tv1.setText(userCenterModle.getCouponNum() + "");
            to_wall_tv2.setText(userCenterModle.getPoints() + "");
        } else {
            to_wall_tv0.setText("****");
            to_wall_tv1.setText("****");
            to_wall_tv2.setText("****");
        }

    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY < height46 && barChange) {
            barChange = false;
            to_setting.setBackgroundResource(R.mipmap.setting_white);
            bar_title.setVisibility(View.INVISIBLE);
            bar_lin.setBackgroundColor(Color.parseColor("#00ffffff"));
        } else if (scrollY >= height46 && !barChange) {
            barChange = true;
            to_setting.setBackgroundResource(R.mipmap.setting_black);
            bar_title.setVisibility(View.VISIBLE);
            bar_lin.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Null until the first juu_User_CenterSuccess; click handlers check it before reading wallet
     * or order counts.
     */
    UserCenterModle userCenterModle;
    boolean islogining;
    /**
     * Set once user_Info has been requested from initView or onResume; it is not cleared in this
     * fragment.
     */
    boolean hasRequestData;
    boolean fromLoginActivity;



    /*===========================布局管理============================*/
    MyAdapter2 adapter2;
    MyAdapter2 adapter2copy;
    /**
     * Single list instance shared by both adapters. It is cleared and refilled in place on each
     * result so both adapters keep pointing at current data.
     */
    List<LockRentingModle> houseData;


    @Override
    protected void loadData() {
        islogining = MainApplication.getInstance().isLogining();
        if (islogining) {
            mvpPresenter.user_Info();
            MyHouseReq req = new MyHouseReq();
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
            mvpPresenter.v2_Renter_Rooms(body);

        } else {
            ll_noligin.setVisibility(View.VISIBLE);
            ll_ligined.setVisibility(View.GONE);
            setting_recyclerview.setVisibility(View.GONE);
            setting_recyclerview_copy.setVisibility(View.GONE);
        }

    }

    /**
     * Request body for the house list: first page, 30 entries per page.
     */
    class MyHouseReq {
        int page = 1;
        int size = 30;
    }

    /**
     * The message dot needs both a stored unread count above zero and an active login, so it
     * disappears after logout even if the count was never cleared.
     */
    public void updateRed() {
        //更新红点
        int Message_Count = (int) SPUtils.get(ConfigInfo.order_Message_Count, 0);
        if (Message_Count > 0 && MainApplication.getInstance().isLogining() ) {
            home_message_number.setVisibility(View.VISIBLE);
        } else {
            home_message_number.setVisibility(View.GONE);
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
    public void renter_TempSuccess(HttpResult httpResult, int position) {
        hideProgress();
        // a single house is shown in the copy list, backed by adapter2copy
        MyAdapter2 adapter = setting_recyclerview_copy.getVisibility() == View.VISIBLE ? adapter2copy : adapter2;
        int tempAuthRemain = adapter.getData().get(position).getTempAuthRemain();
        adapter.getData().get(position).setTempAuthRemain(tempAuthRemain-1);
        adapter.notifyDataSetChanged();
        toastShow("临时密码授权成功");
    }
    @Override
    public void renter_TempFail(int code, String message) {
        toastShow(message);
    }


    @Override
    public void juu_User_Msg_StatisticSuccess(HttpResult<NotifyMessageGroup> httpResult) {
        SPUtils.put(ConfigInfo.order_Message_Count, httpResult.getBody().getHasMsg());
        ((HomeActivity) mActivity).updateRed();
    }

    @Override
    public void juu_User_Msg_StatisticFail(int code, String message) {

    }

    @Override
    public void juu_User_CenterSuccess(HttpResult<UserCenterModle> httpResult) {
        userCenterModle = httpResult.getBody();
        to_wall_tv0.setText(PriceUtils.getPrice(userCenterModle.getBalance()));
        to_wall_tv1.setText(userCenterModle.getCouponNum() + "");
        to_wall_tv2.setText(userCenterModle.getPoints() + "");
        if (userCenterModle.isTodaySigned()) {
            to_signl_tv.setText("已签到");
        } else {
            to_signl_tv.setText("签到");
        }
        if (userCenterModle.getWaitPay() == 0) {
            to_myorder_lin0_number.setVisibility(View.GONE);
        } else {
            to_myorder_lin0_number.setVisibility(View.VISIBLE);
            if (userCenterModle.getWaitPay() > 99) {
                to_myorder_lin0_number.setText("99+");
            } else {
                to_myorder_lin0_number.setText("" + userCenterModle.getWaitPay());
            }
        }
        if (userCenterModle.getWaitReceive() == 0) {
            to_myorder_lin2_number.setVisibility(View.GONE);
        } else {
            to_myorder_lin2_number.setVisibility(View.VISIBLE);
            if (userCenterModle.getWaitReceive() > 99) {
                to_myorder_lin2_number.setText("99+");
            } else {
                to_myorder_lin2_number.setText("" + userCenterModle.getWaitReceive());
            }
        }
        // This replaces the figures set above. After every user-center refresh the wallet shows
        // "****" unless to_wall_opem is in the revealed state.
        setWellet("true".equals(to_wall_opem.getTag()));
    }

    @Override
    public void juu_User_CenterFail(int code, String message) {

    }

    @Override
    public void v2_Renter_RoomsFail(int code, String message) {
        setting_recyclerview.setVisibility(View.GONE);
        setting_recyclerview_copy.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        LogUtilv.Log(false, "===" + message);
    }
    @Override
    public void v2_Renter_RoomsSuccess(HttpResult<List<LockRentingModle>> httpResult) {
        hideProgress();

        if (httpResult.getBody().size() > 0) {
            houseData.clear();
            houseData.addAll(httpResult.getBody());
            if (httpResult.getBody().size() > 1) {
                // Visibility is swapped only when needed, to switch from the single-house layout.
                if (setting_recyclerview.getVisibility() != View.VISIBLE) {
                    setting_recyclerview.setVisibility(View.VISIBLE);
                    setting_recyclerview_copy.setVisibility(View.GONE);
                }
                ll_bottom.setVisibility(View.VISIBLE);

                //多个设备（显示动画）
                if (adapter2 == null) {

                    adapter2 = new MyAdapter2(houseData,false);
                    setting_recyclerview.setAdapter(adapter2);


                }
                // The card stack gets a taller fixed height, 165dp, when three or more cards are
                // stacked, and 157dp otherwise.
                if(houseData.size()>=3){
                    ViewUtil.updateLayoutParams(setting_recyclerview,ViewUtil.dpToPx(mActivity,165),false);
                }else {
                    ViewUtil.updateLayoutParams(setting_recyclerview,ViewUtil.dpToPx(mActivity,157),false);
                }
                // The swipe machinery is built only once; its callback receives the adapter and
                // its data list. Attaching the helper and creating the layout manager both use
                // setting_recyclerview.
                if (mSlideLayoutManager == null) {
                    mItemTouchHelperCallback = new ItemTouchHelperCallback(setting_recyclerview.getAdapter(), adapter2.getData());
                    mItemTouchHelper = new ItemTouchHelper(mItemTouchHelperCallback);
                    mSlideLayoutManager = new SlideLayoutManager(setting_recyclerview, mItemTouchHelper);
                    mItemTouchHelper.attachToRecyclerView(setting_recyclerview);
                    mItemTouchHelperCallback.setOnSlideListener(new OnSlideListener() {
                        @Override
                        public void onSliding(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                            if (direction == ItemTouchHelper.LEFT) {
                                LogUtilv.Log(false, "左滑");
                            } else if (direction == ItemTouchHelper.RIGHT) {
                                LogUtilv.Log(false, "右滑");
                            }
                        }

                        @Override
                        public void onSlided(RecyclerView.ViewHolder viewHolder, Object o, int direction) {
                            // Each finished swipe moves the highlight to the next dot;
                            // setCurrentDot wraps past the end, so with 3 houses the index goes 0,
                            // 1, 2, then back to 0.
                            dotsPosition = dotsPosition + 1;
                            setCurrentDot(dotsPosition);
                            Log.e("MyFragment", "onSlided--position:" + viewHolder.getAdapterPosition());
                        }

                        @Override
                        public void onClear() {
                        }
                    });
                }
                // Reapplied on every multi-house result, after the manager may have just been
                // created.
                setting_recyclerview.setLayoutManager(mSlideLayoutManager);

                {
                    //添加点

                    ll_bottom.removeAllViews();
                    dots.clear();
                    for (int i=0;i<httpResult.getBody().size();i++) {
                        ImageView imageView = new ImageView(mActivity);
                        if (i == 0) {
                            imageView.setBackgroundResource(R.drawable.setting_blue);
                        } else {
                            imageView.setBackgroundResource(R.drawable.setting_bluetran);
                        }
                        ll_bottom.addView(imageView);
                        dots.add(imageView);
                        // Every dot starts as a 5dp square; setCurrentDot then widens the
                        // highlighted one.
                        ViewUtil.updateMyLayoutParams(imageView,witdth5,witdth5);
                    }
                    // Also resizes the first dot to witdth15. dotsPosition is reset to match.
                    dotsPosition = 0;
                    setCurrentDot(0);
                }
                // Both adapters share houseData, so the unused one is notified too.
                adapter2.notifyDataSetChanged();
                if(adapter2copy!=null){
                    adapter2copy.notifyDataSetChanged();
                }

            } else {
                // One house: the vertical list is shown, and the card stack and dots are hidden.
                setting_recyclerview_copy.setVisibility(View.VISIBLE);
                setting_recyclerview.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                //单个设备
                if (adapter2copy == null) {
                    // The layout manager and adapter for the single list are created together once
                    // and reused on later results.
                    LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    setting_recyclerview_copy.setLayoutManager(manager);
                    adapter2copy = new MyAdapter2(houseData,true);
                    setting_recyclerview_copy.setAdapter(adapter2copy);
                }
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                adapter2copy.notifyDataSetChanged();
            }
        } else {

            // No houses: both lists and the dots are hidden.
            setting_recyclerview.setVisibility(View.GONE);
            setting_recyclerview_copy.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }

    }


    private void setCurrentDot(int i) {
        // While the dots are hidden (single or no house), nothing is resized.
        if(ll_bottom.getVisibility() == View.GONE) {
            return;
        }
        // An index past the last dot wraps to the first, and dotsPosition is reset with it so the
        // next swipe continues from 0.
        if(i >= dots.size()) {
            i = 0;
            dotsPosition = 0;
        }
        // The selected dot gets the filled background and 15dp width; every other dot gets the
        // translucent background and 5dp width.
        for (int j = 0; j < dots.size(); j++) {
            if (j == i) {
                dots.get(j).setBackgroundResource(R.drawable.setting_blue);
                ViewUtil.updateLayoutParams  (dots.get(j), witdth15, true);
            } else {
                dots.get(j).setBackgroundResource(R.drawable.setting_bluetran);
                ViewUtil.updateLayoutParams (dots.get(j), witdth5, true);
            }
        }
    }
    public void startInputFig(LockRentingModle modle,int tag){
        // tag 0 opens the lock screen with type 0, the same as the row's zhineng_input button; any
        // other tag opens the renter-management screen. Both pass the house model as "modle".
        if(tag==0){
            //输入指纹
            Intent intent = new Intent(mActivity, LockAddfingerActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("modle",modle);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mActivity, PersonRentingManangerActivity.class);
            intent.putExtra("modle",modle);
            startActivity(intent);
        }
    }

    @Override
    public void user_InfoSuccess(HttpResult<UserModle> httpResult) {
        hideProgress();
        MainApplication.getInstance().getUserModle().setUserModle(httpResult.getBody());
        islogining = MainApplication.getInstance().isLogining();
        modle = MainApplication.getInstance().getUserModle();
        if (islogining) {
            ll_noligin.setVisibility(View.GONE);
            ll_ligined.setVisibility(View.VISIBLE);
            head_moblil.setText(modle.getMobile());
            if (modle.getAuthd() == 1) {
                //已经认证
                to_realname.setVisibility(View.VISIBLE);
                head_moblil.setVisibility(View.GONE);
                head_title.setText("你好，"+modle.getMobile());
            } else {
                head_moblil.setVisibility(View.VISIBLE);
                to_realname.setVisibility(View.GONE);
                if(StringUtil.isEmpty(modle.getNickName())){
                    head_title.setText("未设置昵称");
                }else {
                    head_title.setText("你好，"+modle.getNickName());
                }
            }
            if (!StringUtil.isEmpty(modle.getHeadImgUrl())) {
                Glide.with(mActivity).load(modle.getHeadImgUrl()).into(head_view);
            }
        } else {
            ll_noligin.setVisibility(View.VISIBLE);
            ll_ligined.setVisibility(View.GONE);
        }
        mvpPresenter.juu_User_Msg_Statistic();
        mvpPresenter.juu_User_Center();
    }

    @Override
    public void user_InfoFail(int code, String message) {

    }

    @Override
    protected UserPresenter createPresenter() {
        return new UserPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }


}
