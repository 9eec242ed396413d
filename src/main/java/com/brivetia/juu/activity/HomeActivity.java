/*
 * Hosts the app's four-tab main screen and a slide-in panel for choosing a residential estate. On
 * start it asks the presenter for dictionary, address and subway data, an upgrade check and a
 * device location; the presenter's *Success callbacks write the results back into shared
 * preferences, the application object or the screen. The estate panel (switch_east) is filled by
 * paged requests built from the one shared estateBean: getLockInitEstate resets its page to 1, the
 * scroll listener advances it, and lock_App_V1_Init_EstateSucceess reads it to decide between
 * replacing and appending the list. One Handler drives both the delayed automatic opening of the
 * panel and the two-press back-to-exit window, and location fixes stored in the application object
 * are read later by getLockInitEstate.
 */
package com.brivetia.juu.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.adapter.HomeEastAdapter;
import com.brivetia.juu.fragment.HomeFragment;
import com.brivetia.juu.fragment.LifeFragment;
import com.brivetia.juu.fragment.MyFragment;
import com.brivetia.juu.fragment.ServiceFragment;
import com.brivetia.juu.mvp.contract.MainContract;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictGroupModle;
import com.brivetia.juu.mvp.modle.EstateBean;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.modle.UpdateModle;
import com.brivetia.juu.mvp.presenter.MainPresenter;
import com.brivetia.juu.service.DownloadService;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.CustomViewPager;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.BaseFragment;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.dialog.DialogPost;
import com.brivetia.juu.util.dialog.DialogProgressUtil;
import com.brivetia.juu.util.dialog.DialogUpdateUtil;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeActivity extends MvpActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.home_layout)
    LinearLayout home_layout;
    @BindView(R.id.life_Layout)
    LinearLayout life_Layout;
    @BindView(R.id.service_Layout)
    LinearLayout service_Layout;
    @BindView(R.id.my_Layout)
    LinearLayout my_Layout;
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;//ViewPager

    //消息角标
    @BindView(R.id.life_Layout_round)
    ImageView life_Layout_round;

    /**
     * Tab containers in the same order as mFragments, so index i in one array matches index i in
     * the other; setTabStatusColor and the tab click listeners depend on this pairing.
     */
    private LinearLayout[] mTabLayout;
    private List<Fragment> mFragments;

    //dialog
    DialogPost dialogPost;

    // 数据
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.east_tv1)
    TextView east_tv1;
    @BindView(R.id.page_back)
    LinearLayout page_back;
    @BindView(R.id.switch_east)
    LinearLayout switch_east;

    @BindView(R.id.estateName_group)
    LinearLayout estateName_group;
    @BindView(R.id.estateName_tv)
    TextView estateName_tv;

    /**
     * Reused as the JSON body of every estate query; its page field is the paging cursor shared by
     * getLockInitEstate, the load-more scroll listener and the success callback.
     */
    EstateBean estateBean;
    HomeEastAdapter eastAdapter;
    /**
     * Set by the success callback from the response's page and page count; the load-more listener
     * requests another page only while this is true.
     */
    boolean havemoreEast;
    //是否点击返回按钮
    boolean exitboolean;
    /**
     * Message 0 clears the exit flag 2000 ms after a first back press. Message 1 is posted 1500 ms
     * after startup when no estate id is saved, and opens the estate query unless the panel is
     * already visible.
     */
    Handler exithandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    exitboolean = false;
                    break;
                case 1:
                    if (switch_east.getVisibility() != View.VISIBLE)
                        getLockInitEstate(true);
                    break;

            }
        }
    };
    /**
     * Read from the "check" intent extra; when true, the version upgrade request in initViews is
     * skipped.
     */
    boolean checkUpdate;
    boolean checkPer = false;



    @Override
    protected int setLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Dictionary, address and subway lists are requested up front; each matching *Success
        // callback caches a non-empty result in preferences and the application object.
        mvpPresenter.system_Dist();
        mvpPresenter.house_Res_Address();
        mvpPresenter.house_Res_Subway();

        mFragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        LifeFragment lifeFragment = new LifeFragment();
        ServiceFragment serviceFragment = new ServiceFragment();
        MyFragment myFragment = new MyFragment();
        mFragments.add(homeFragment);
        mFragments.add(lifeFragment);
        mFragments.add(serviceFragment);
        mFragments.add(myFragment);

//        设置tab按钮
        mTabLayout = new LinearLayout[4];
        mTabLayout[0] = home_layout;
        mTabLayout[1] = life_Layout;
        mTabLayout[2] = service_Layout;
        mTabLayout[3] = my_Layout;

//        viewpager
        CommonViewPagerAdapter pagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(pagerAdapter);

        // With four pages this limit is 3, so no page is torn down while switching tabs and each
        // fragment keeps its state.
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);//缓存其余所有页面
        mViewPager.setScanScroll(false);
        // Highlights the first tab and marks the home fragment visible at startup.
        setTabStatusColor(0);

        //dialog
        dialogPost = new DialogPost(mActivity, 0, 0);

        //附近小区
        estateBean = new EstateBean();
        RecycleItemDecoration itemDecoration = RecycleItemDecoration.createVertical(mActivity, 0xffe6e6e6, 1);
        itemDecoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        recyclerview.addItemDecoration(itemDecoration);

        // Page size for estate queries comes from ConfigInfo.requestSize; only the page number
        // changes later.
        estateBean.setSize(ConfigInfo.requestSize);
        eastAdapter = new HomeEastAdapter(false);
        recyclerview.setAdapter(eastAdapter);

        //判断小区是否被选择
        if (StringUtil.isEmpty((String) SPUtils.get("home_estateId", "")))
            exithandler.sendEmptyMessageDelayed(1, 1500);


        // If the permission is already held, location starts at once. On API 23 and above it is
        // requested with code 321, and onRequestPermissionsResult starts location after the
        // answer. Below API 23 without the permission, location is not started here.
        if (MainApplication.getInstance().checkSelfPermission(permissions))
            startLocation();
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            ActivityCompat.requestPermissions(this, permissions, 321);

        // The upgrade check runs only when the "check" extra is absent or false. packageName is
        // kept for DownloadService; any exception during the package lookup is swallowed, so no
        // check is made in that case.
        checkUpdate = getIntent().getBooleanExtra("check", false);
        if (!checkUpdate) {
            try {
                PackageInfo packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
                String versionName = packageInfo.versionName;
                packageName = packageInfo.packageName;
                mvpPresenter.version_Upgrade(versionName, "android");
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sets the search origin and list label from the application's last fix. If either coordinate
     * is zero, the label reads "all estates" and the bean's lat/lng keep whatever they held
     * before. A query for page 1 is sent when boo is true or the list is empty; otherwise the
     * cached list is just shown again.
     */
    public void getLockInitEstate(boolean boo) {
        if (eastAdapter==null){
            // A latitude or longitude of exactly 0 is taken to mean there is no fix yet.
            if (MainApplication.getInstance().getLatitude() != 0 && MainApplication.getInstance().getLongitude() != 0) {
                estateBean.setLat(MainApplication.getInstance().getLatitude());
                estateBean.setLng(MainApplication.getInstance().getLongitude());
                east_tv1.setText("附近小区");
                eastAdapter.setLocation(true);
            } else {
                east_tv1.setText("全部小区");
                eastAdapter.setLocation(false);
            }
        }else {
            if (MainApplication.getInstance().getLatitude() != 0 && MainApplication.getInstance().getLongitude() != 0) {
                estateBean.setLat(MainApplication.getInstance().getLatitude());
                estateBean.setLng(MainApplication.getInstance().getLongitude());
                east_tv1.setText("附近小区");
                eastAdapter.setLocation(true);
            } else {
                east_tv1.setText("全部小区");
                eastAdapter.setLocation(false);
            }
        }

        // Forcing page 1 lets the success callback clear the old list instead of appending to it.
        if (boo || StringUtil.isEmpty(eastAdapter.getData())) {
            estateBean.setPage(1);
            // The whole bean, including page, size and coordinates, is serialized as the JSON
            // request body.
            RequestBody requestBodyApp = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(estateBean));
            LogUtilv.Log(true, " lock_App_V1_Init_Estate " + GsonUtil.setBeanToJson(estateBean));
            mvpPresenter.lock_App_V1_Init_Estate(requestBodyApp);
        } else {
            // Back is offered only when an estate name is already saved, because onBackPressed
            // hides the panel only while page_back is visible; a user with no estate cannot
            // dismiss it.
            setVisible(switch_east);
            if (!StringUtil.isEmpty((String) SPUtils.get("home_estateName", ""))) {
                page_back.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with setExit(1, false) in onPause, so the flag is true only while this screen is
        // resumed.
        MainApplication.getInstance().setExit(1, true);

        try {
            // Refreshes the token at most once per 24 hours (86,400,000 ms) while logged in.
            // old_time defaults to 0, so the first resume after login always refreshes;
            // v1_Token_ChangeSuccess stores the new time. Any exception while reading or comparing
            // skips the refresh.
            if (System.currentTimeMillis() - (long) SPUtils.get("old_time", 0l) >= (1000 * 60 * 60 * 24) && MainApplication.getInstance().isLogining())
                mvpPresenter.v1_Token_Change();
        } catch (Exception e) {

        }


        // Re-evaluates the life-tab badge each time the screen returns, since the stored message
        // count may have changed elsewhere.
        updateRedSelf();

        if (!jPushBind && MainApplication.getInstance().isLogining()) {
            LogUtilv.Log(true, "pushId====http=========" + JPushInterface.getRegistrationID(this));
        }

    }

    boolean jPushBind = false;

    @Override
    protected void setListener() {
        super.setListener();
        // 设置页面滑动监听，使tab按钮可以随页面改变
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                setTabStatusColor(position);
            }
        });
        // 设置tab的点击监听
        for (int i = 0; i < mTabLayout.length; i++) {
            // Final copy of the loop index for the listener; false switches pages without scroll
            // animation.
            final int tabIndex = i;
            mTabLayout[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // 设置页面切换
                    mViewPager.setCurrentItem(tabIndex, false);
                }
            });
        }


        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Load-more: after any scroll state change, if the list can no longer scroll down and more
        // pages exist, the page is advanced before the request is sent. For example, page 1 of
        // pages 3 sets havemoreEast true, so reaching the bottom requests page 2, which the
        // callback appends because its page is not 1.
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1)) {
                    if (havemoreEast) {
                        int page = estateBean.getPage();

                        estateBean.setPage(page + 1);
                        RequestBody requestBodyApp = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(estateBean));
                        LogUtilv.Log(true, " lock_App_V1_Init_Estate " + GsonUtil.setBeanToJson(estateBean));
                        mvpPresenter.lock_App_V1_Init_Estate(requestBodyApp);
                    }
                }
            }
        });

        // Saves the chosen estate's id and name, hides the panel and asks the home fragment to
        // refresh its address. Exceptions from the cast or that call are swallowed so the
        // selection still counts.
        eastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SPUtils.put("home_estateId", eastAdapter.getData().get(position).getEstateId());
                SPUtils.put("home_estateName", eastAdapter.getData().get(position).getEstateName());
                setGone(switch_east);
                try {
                    ((HomeFragment) mFragments.get(0)).setHome_address();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * home_plus opens the post dialog when logged in, or sends a logged-out user to LoginActivity
     * tagged with the source. A logged-in user with a null dialog gets nothing. page_back goes
     * through onBackPressed, which hides the panel because page_back is visible.
     */
    @OnClick({R.id.home_plus, R.id.page_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.home_plus:
                if (dialogPost != null && MainApplication.getInstance().isLogining()) {
                    dialogPost.show();
                } else if (!MainApplication.getInstance().isLogining()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "homeactivity");
                    startActivity(intent);
                }
                break;
            case R.id.page_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Only fine location is requested; the same array is checked in initViews and startLocation.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * tab图片切换背景颜色，文字颜色
     *
     * @param position
     */
    private void setTabStatusColor(int position) {
        // Positions beyond the last tab (index 3) are ignored.
        if (position > mTabLayout.length - 1)
            return;
        // Tells only the newly selected fragment that it is visible. The other fragments are not
        // reset to invisible here.
        if (position == 0) {
            //首页刷新页面
            ((BaseFragment) mFragments.get(0)).setUserVisibleHint(true);
        } else if (position == 1) {
            ((BaseFragment) mFragments.get(1)).setUserVisibleHint(true);
        } else if (position == 2) {
            ((BaseFragment) mFragments.get(2)).setUserVisibleHint(true);
        } else if (position == 3) {
            ((BaseFragment) mFragments.get(3)).setUserVisibleHint(true);
        }

        // All tabs are cleared first so exactly one ends up selected.
        for (int i = 0; i < mTabLayout.length; i++) {
            mTabLayout[i].setSelected(false);
        }
        mTabLayout[position].setSelected(true);
    }

    /**
     * Used when code outside the pager must switch tabs. The highlight is set directly, and the
     * page listener sets it again if the page actually changes.
     */
    public void scrollFragment(int num) {
        setTabStatusColor(num);
        mViewPager.setCurrentItem(num, false);
    }

    /**
     * Refreshes the badges in the life and my fragments and then this activity's own tab badge.
     */
    public void updateRed() {
        ((LifeFragment) mFragments.get(1)).updateRed();
        ((MyFragment) mFragments.get(3)).updateRed();
        updateRedSelf();

    }

    /**
     * The badge shows only while logged in and when the stored order message count is above 0;
     * otherwise it is hidden.
     */
    public void updateRedSelf() {
        if ((int) SPUtils.get(ConfigInfo.order_Message_Count, 0) > 0 && MainApplication.getInstance().isLogining())
            life_Layout_round.setVisibility(View.VISIBLE);
        else
            life_Layout_round.setVisibility(View.GONE);

    }

    public void setMy_express_number() {
        ((MyFragment) mFragments.get(3)).setTo_express_number();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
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
    protected void onPause() {
        super.onPause();
        MainApplication.getInstance().setExit(1, false);
    }

    /**
     * Only a non-empty body replaces the cached dictionary JSON ("save_dict") and the application
     * copy. An empty body leaves the previous cache in place.
     */
    @Override
    public void system_DistSuccess(HttpResult<DictGroupModle> dictGroupModle) {
        if (!StringUtil.isEmpty(dictGroupModle.getBody())) {
            SPUtils.put("save_dict", GsonUtil.setBeanToJson(dictGroupModle.getBody()));
            MainApplication.getInstance().setDictGroupModle(dictGroupModle.getBody());
        }
    }

    /**
     * Records the refresh time that onResume compares against its 24-hour window.
     */
    @Override
    public void v1_Token_ChangeSuccess(HttpResult<LoginReq> loginReq) {
        SPUtils.put("old_time", System.currentTimeMillis());
        MainApplication.getInstance().getUserModle().setToken(loginReq.getBody().getToken());
    }

    /**
     * As with the dictionary, an empty body keeps the previously cached addresses.
     */
    @Override
    public void house_Res_AddressSuccess(HttpResult<List<DictAddress>> dictAddress) {
        if (!StringUtil.isEmpty(dictAddress.getBody())) {
            SPUtils.put("save_address", GsonUtil.setBeanToJson(dictAddress.getBody()));
            MainApplication.getInstance().setListadd(dictAddress.getBody());
        }
    }

    /**
     * An empty body keeps the previously cached subway list.
     */
    @Override
    public void house_Res_SubwaySccess(HttpResult<List<DictAddress>> listHttpResult) {
        if (!StringUtil.isEmpty(listHttpResult.getBody())) {
            SPUtils.put("save_sub", GsonUtil.setBeanToJson(listHttpResult.getBody()));
            MainApplication.getInstance().setListSub(listHttpResult.getBody());
        }
    }

    @Override
    public void v1_LogoutSuccess(HttpResult<LoginReq> loginReq) {

    }


    @Override
    public void lock_App_V1_Init_EstateSucceess(HttpResult<List<EstateBean>> listHttpResult) {
        // Page 1 replaces the list and later pages append. This is why getLockInitEstate resets
        // the page before a fresh query.
        if (estateBean.getPage() == 1)
            eastAdapter.getData().clear();

        if (!StringUtil.isEmpty(listHttpResult.getBody())) {
            eastAdapter.addData(listHttpResult.getBody());
        }
        eastAdapter.notifyDataSetChanged();

        // For example, page 2 of pages 2 sets havemoreEast to false, and page 1 of pages 3 sets it
        // to true.
        if (listHttpResult.getPage() >= listHttpResult.getPages()) {
            havemoreEast = false;
        } else {
            havemoreEast = true;
        }
        // With nothing to choose, the user sees a toast and the panel is not opened.
        if (StringUtil.isEmpty(eastAdapter.getData())) {
            toastShow("暂无可选择地址");
        } else {
            // The panel is opened only if it is currently gone. The back button and current-estate
            // row appear only when an estate name was saved earlier.
            if (switch_east.getVisibility() == View.GONE) {
                setVisible(switch_east);
                String home_estateName = (String) SPUtils.get("home_estateName", "");
                if (!StringUtil.isEmpty(home_estateName)) {
                    page_back.setVisibility(View.VISIBLE);
                    estateName_group.setVisibility(View.VISIBLE);
                    estateName_tv.setText(home_estateName);
                } else {
                    page_back.setVisibility(View.GONE);
                    estateName_group.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Every presenter failure is shown as a toast of its message, whatever the request.
     */
    @Override
    public void Fail(int which, String error) {
        toastShow(error);
    }


    /**
     * Three cases: an open panel with its back button is hidden; a second press within 2000 ms
     * leaves the app; otherwise the first press arms exitboolean, and handler message 0 disarms it
     * after 2000 ms.
     */
    @Override
    public void onBackPressed() {
        if (switch_east.getVisibility() == View.VISIBLE && page_back.getVisibility() == View.VISIBLE) {
            setGone(switch_east);
        } else if (exitboolean) {
            super.onBackPressed();
            MainApplication.getInstance().exit();
        } else {
            exitboolean = true;
            toastShow("再按一次退出程序");
            exithandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    /**
     * Slides the view up from one of its own heights below (y from 100% to 0) over 300 ms.
     * Visibility is set at once so the animation plays on a shown view.
     */
    public void setVisible(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f);
        // 设置动画持续时长
        animation.setDuration(300);
        //设置启动动画
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);

    }

    /**
     * Slides the view down by its own height over 300 ms and marks it GONE at once. The end
     * listener then sets switch_east GONE whatever view was passed in.
     */
    public void setGone(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        // 设置动画持续时长
        animation.setDuration(300);
        //设置启动动画
        view.startAnimation(animation);
        view.setVisibility(View.GONE);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch_east.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Pending handler messages are dropped so neither the exit reset nor the delayed estate query
     * runs after destroy. The download receiver and location client are also released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exithandler.removeCallbacksAndMessages(null);
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
            receiver = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Set from the package lookup in initViews and passed to DownloadService with the download
     * URL.
     */
    String packageName;

    /**
     * Does nothing unless the server marks an upgrade. When the user accepts, a progress dialog
     * opens and any earlier receiver is unregistered before a new one listens for
     * "com.ljq.activity.CountService". DownloadService then starts with the URL and package name.
     */
    @Override
    public void version_UpgradeSuccess(HttpResult<UpdateModle> httpResult) {
        final UpdateModle updateModle = httpResult.getBody();
        if (!updateModle.isUpgrade())
            return;
        DialogUpdateUtil.UpdateDialog(mActivity, updateModle, new DialogUpdateUtil.ReshActivity() {
            @Override
            public void reshActivity(final String downurl) {
                dialogProgressUtil = new DialogProgressUtil();
                dialogProgressUtil.UpdateDialog(mActivity);
                if (receiver != null)
                    mActivity.unregisterReceiver(receiver);
                receiver = new MyDownReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.ljq.activity.CountService");
                mActivity.registerReceiver(receiver, filter);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mActivity, DownloadService.class);
                        intent.putExtra("url", downurl);
                        intent.putExtra("packageName", packageName);
                        startService(intent);
                    }
                });

            }

            @Override
            public void dissActivity() {

            }
        });
    }

    @Override
    public void version_UpgradeFail(int code, String mes) {

    }

    /**
     * Created when a download starts; MyDownReceiver updates it only once it exists.
     */
    private DialogProgressUtil dialogProgressUtil;
    private MyDownReceiver receiver = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requestedPermissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requestedPermissions, grantResults);
        // Location is started whatever the user answered; startLocation checks the permission
        // again, so a denial leaves it a no-op.
        if (requestCode == 321) {
            startLocation();
        }
    }

    public void startLocation() {
        // This check matters because this method is reached after a permission result even when
        // the permission was denied.
        if (MainApplication.getInstance().checkSelfPermission(permissions)) {
            //初始化client
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置是否只定位一次,默认为false
            mLocationOption.setOnceLocationLatest(true);
            //定位间隔，单位是毫秒
            mLocationOption.setInterval(2 * 60 * 1000);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //是否开启缓存机制
            mLocationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    /**
     * Shared listener instance attached to each new location client.
     */
    public MyLocationListener mLocationListener = new MyLocationListener();

    class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Only successful fixes (error code 0) update the coordinates that getLockInitEstate
            // reads; failures are only logged.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    LogUtilv.Log(false, "===" + amapLocation.getLatitude());
                    LogUtilv.Log(false, "===" + amapLocation.getLongitude());
                    MainApplication.getInstance().setLatitude(amapLocation.getLatitude());
                    MainApplication.getInstance().setLongitude(amapLocation.getLongitude());
                } else {
                    //定位失败
                    LogUtilv.Log(false, "AmapError location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    }

    /**
     * Receives progress broadcasts from the download, reads the int "count" extra and forwards it
     * to the progress dialog when one exists.
     */
    public class MyDownReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getExtras().getInt("count");
            if (!StringUtil.isEmpty(dialogProgressUtil))
                dialogProgressUtil.updateMessage(progress);


        }

    }

}
