/*
 * Drives the home screen: a banner carousel with a matching indicator row, a headline ticker, a
 * courier badge, a flash-sale list, a daily recommendations row, a community activity card and a
 * list of posts. initView sets up the adapters and layout managers, then asks HomePresenter for
 * banners and for index data keyed by the estate id saved in SPUtils. The presenter answers
 * through the HomeContract.View callbacks juu_System_BannerSuccess and juu_Index_DataSucceess.
 * Their showWindse flag separates a full refresh, which redraws every section, from a light one
 * that reloads only the posts. A CircleEvent on EventBus triggers the light refresh after a 1.5 s
 * delay through the handler.
 */
package com.brivetia.juu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.CircleSelectDetailActivity;
import com.brivetia.juu.activity.FastMailActivity;
import com.brivetia.juu.activity.HomeActivity;
import com.brivetia.juu.activity.JuCarefullyChosenActivity;
import com.brivetia.juu.activity.JuCarefullyDetailActivity;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.activity.LookHouseActivity;
import com.brivetia.juu.activity.RnActivity;
import com.brivetia.juu.activity.TieZiDetailActivity;
import com.brivetia.juu.activity.WebViewActivity;
import com.brivetia.juu.adapter.CircleAddBottomAdapter;
import com.brivetia.juu.adapter.HomeEveryDayAdapter;
import com.brivetia.juu.adapter.HomeIndicatorAdapter;
import com.brivetia.juu.adapter.HomeLimittimeAdapter;
import com.brivetia.juu.mvp.contract.HomeContract;
import com.brivetia.juu.mvp.modle.CircleEvent;
import com.brivetia.juu.mvp.modle.HomeBannerModle;
import com.brivetia.juu.mvp.modle.HomeModle;
import com.brivetia.juu.mvp.presenter.HomePresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.widget.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MvpFragment<HomePresenter> implements HomeContract.View {

    /**
     * Creates a fragment with no arguments set; the estate to show is read from SPUtils when the
     * views are set up.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    HomeIndicatorAdapter indicatorAdapter;
    /**
     * Image URLs of the banners, in the same order as bannerModles. The same list instance is
     * handed to HomeIndicatorAdapter and later refilled in place, never replaced, so one page
     * position indexes both lists.
     */
    List<String> listStr;
    @BindView(R.id.banner_recyclerview)
    RecyclerView banner_recyclerview;
    @BindView(R.id.detail_banner)
    CustomBanner<String> detail_banner;
    @BindView(R.id.everyday_recyclerview)
    RecyclerView everyday_recyclerview;
    @BindView(R.id.limittime_recyclerview)
    RecyclerView limittime_recyclerview;
    @BindView(R.id.home_acitivity_recyclerview)
    RecyclerView home_acitivity_recyclerview;
    HomeLimittimeAdapter limittimeAdapter;
    HomeEveryDayAdapter everyDayAdapter;
    CircleAddBottomAdapter bottomAdapter;
    /**
     * Latest index response, replaced on both full and light refreshes. The click handlers read
     * news links, the seckill-more flag and the activity id from it.
     */
    HomeModle homeModle;
    @BindView(R.id.upview1)
    UPMarqueeView upview1;
    @BindView(R.id.top_news_icon)
    TextView top_news_icon;
    /**
     * Banner records behind the carousel pages; the page click handler looks up each page's target
     * link here by position.
     */
    List<HomeBannerModle> bannerModles;
    @BindView(R.id.home_address)
    TextView home_address;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Estate key sent with every index request. setHome_address and initView load it from SPUtils,
     * and the pull-to-refresh and EventBus refreshes reuse it.
     */
    String estateId;
    @BindView(R.id.home_fast_mail_number)
    TextView home_fast_mail_number;
    @BindView(R.id.limittime)
    LinearLayout limittime;
    @BindView(R.id.everyday_lin)
    LinearLayout everyday_lin;
    @BindView(R.id.home_activity)
    RelativeLayout home_activity;

    @BindView(R.id.home_activity_img)
    ImageView home_activity_img;
    @BindView(R.id.home_activity_name)
    TextView home_activity_name;
    @BindView(R.id.home_activity_time)
    TextView home_activity_time;
    @BindView(R.id.home_activity_type)
    TextView home_activity_type;
    @BindView(R.id.home_activity_jump)
    View home_activity_jump;

    @BindView(R.id.home_activity_price0)
    TextView home_activity_price0;
    @BindView(R.id.home_activity_price1)
    TextView home_activity_price1;
    @BindView(R.id.home_activity_price2)
    TextView home_activity_price2;

    /**
     * Shown only when the response flags more flash-sale items, the same flag onclick checks
     * before opening the full list.
     */
    @BindView(R.id.limittime_group_idor)
    View limittime_group_idor;
    @BindView(R.id.everyday_group_idor)
    View everyday_group_idor;
    @BindView(R.id.banner_group)
    RelativeLayout banner_group;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Puts the saved estate name in the header, loads estateId and asks the presenter for full
        // index data.
        setHome_address();

        // EventBus throws if the same subscriber registers twice, so this call must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        listStr = new ArrayList<>();
        // The indicator adapter gets the same listStr instance that juu_System_BannerSuccess
        // refills, so that method only has to notify it.
        indicatorAdapter = new HomeIndicatorAdapter(listStr, mActivity);
        banner_recyclerview.setAdapter(indicatorAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        banner_recyclerview.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        limittime_recyclerview.setLayoutManager(manager1);
        // Gives 10 dp of spacing between flash-sale rows, with a gap after the last row too. The
        // colour literal has no alpha byte, unlike the 0xFFE6E6E6 used for the post list.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0xFFFFFF, ViewUtil.dpToPx(mActivity, 10));
        decoration.setmShowLastLine(true);
        limittime_recyclerview.addItemDecoration(decoration);
        limittimeAdapter = new HomeLimittimeAdapter();
        limittime_recyclerview.setAdapter(limittimeAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(mActivity);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        everyday_recyclerview.setLayoutManager(manager2);
        // Gives 12 dp gaps between recommendation cards, with no gap after the last one.
        RecycleItemDecoration decoration1 = RecycleItemDecoration.createHorizontal(mActivity, 0xFFFFFF, ViewUtil.dpToPx(mActivity, 12));
        decoration1.setmShowLastLine(false);
        everyday_recyclerview.addItemDecoration(decoration1);
        everyDayAdapter = new HomeEveryDayAdapter();
        everyday_recyclerview.setAdapter(everyDayAdapter);


        LinearLayoutManager manager3 = new LinearLayoutManager(mActivity);
        manager3.setOrientation(RecyclerView.HORIZONTAL);
        home_acitivity_recyclerview.setLayoutManager(manager3);
        // The divider size is a raw 1, not converted from dp like the other sizes. setPadding then
        // insets it by 12 dp on the left and right.
        RecycleItemDecoration decoration2 = RecycleItemDecoration.createHorizontal(mActivity, 0xFFE6E6E6, 1);
        decoration2.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        decoration2.setmShowLastLine(true);
        home_acitivity_recyclerview.addItemDecoration(decoration2);
        // Starts empty; juu_Index_DataSucceess clears and refills this same list on every
        // response.
        bottomAdapter = new CircleAddBottomAdapter(new ArrayList<>());
        home_acitivity_recyclerview.setAdapter(bottomAdapter);
        bannerModles = new ArrayList<>();
        estateId = (String) SPUtils.get("home_estateId", "");
        // Banner and index requests run independently, and each callback touches only its own
        // views and lists, so their replies may arrive in either order.
        mvpPresenter.juu_System_Banner();
        mvpPresenter.juu_Index_Data(estateId, true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-turn restarts only once more than one banner image exists. The 5000 ms per page
        // matches juu_System_BannerSuccess.
        if (!StringUtil.isEmpty(listStr) && listStr.size() > 1) {
            detail_banner.startTurning(5000);
        }

        // Cached count written by the last full index refresh. Example: 150 shows 99+, 7 shows 7,
        // and 0 hides the badge.
        int count = (Integer) SPUtils.get(ConfigInfo.order_FastMain_Count, 0);
        if (count > 99) {
            home_fast_mail_number.setText("99+");
        } else if (count > 0) {
            home_fast_mail_number.setText(count + "");
        } else {
            home_fast_mail_number.setVisibility(View.GONE);
        }
    }

    /**
     * 接收event 的消息
     *
     * @param circleEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleEvent circleEvent) {
        // Each event queues its own delayed message with what 1, so several events in quick
        // succession lead to several light refreshes.
        handler.sendEmptyMessageDelayed(1, 1500);

    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * fragment. Its only message, what 1, reloads the posts for the current estateId without
     * redrawing the other sections.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mvpPresenter.juu_Index_Data(estateId, false);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        // Teardown reverses initView: unregister from EventBus, stop the carousel timer and cancel
        // the flash-sale adapter's timers.
        EventBus.getDefault().unregister(this);
        detail_banner.stopTurning();
        if (limittimeAdapter != null)
            limittimeAdapter.cancelAllTimers();
        // Passing null removes every pending message and callback, including a queued EventBus
        // refresh, so mvpPresenter is not called after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Page positions match indexes in bannerModles because listStr is built from it in the
        // same order. A page whose site link is empty does nothing when tapped.
        detail_banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                if (!StringUtil.isEmpty(bannerModles.get(position).getSite())) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url_h5", bannerModles.get(position).getSite());
                    startActivity(intent);
                }
            }
        });
        detail_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator highlight to the selected page; the full notify redraws
                // every indicator item.
                indicatorAdapter.setPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        upview1.setOnItemClickListener(new UPMarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The ticker views come from the last full refresh, but a light refresh can
                // replace homeModle. The size check keeps the tapped position inside the current
                // topNews list.
                if (!StringUtil.isEmpty(homeModle.getTopNews()) && homeModle.getTopNews().size() > position) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url_h5", homeModle.getTopNews().get(position).getSourceLink());
                    startActivity(intent);
                }
            }
        });

        top_news_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getNowViewId gives the ticker item on screen, so tapping the icon opens that
                // headline. An index below 0 opens nothing.
                int index = upview1.getNowViewId();
                if (index >= 0 && !StringUtil.isEmpty(homeModle.getTopNews()) && homeModle.getTopNews().size() > index) {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url_h5", homeModle.getTopNews().get(index).getSourceLink());
                    startActivity(intent);
                }
            }
        });
        // Only taps on the home_semicircle child open the product detail with its goodsId. Taps on
        // other child views fall through the switch and do nothing.
        limittime_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.home_semicircle:
                        Intent intent = new Intent(mActivity, JuCarefullyDetailActivity.class);
                        intent.putExtra("goodsId", limittimeAdapter.getData().get(position).getGoodsId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // position indexes the adapter's own list, which juu_Index_DataSucceess refills from
        // getRecommend.
        everyDayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity, JuCarefullyDetailActivity.class);
                intent.putExtra("goodsId", everyDayAdapter.getData().get(position).getGoodsId());
                startActivity(intent);
            }
        });

        home_acitivity_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_group:
                        Intent intent = new Intent(mActivity, TieZiDetailActivity.class);
                        // The post goes to TieZiDetailActivity as a Serializable extra. The cast
                        // throws ClassCastException at runtime if the note type does not implement
                        // Serializable.
                        intent.putExtra("modle", (Serializable) bottomAdapter.getData().get(position));
                        intent.putExtra("frome", 0);
                        startActivity(intent);
                        break;
                }
            }
        });

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed at once, before the request is sent. A full refresh then
                // runs with the current estateId.
                refreshLayout.finishRefresh();
                mvpPresenter.juu_Index_Data(estateId, true);
            }
        });
    }

    /**
     * Handles taps for the header and section buttons. The sign-in and courier entries first check
     * login; when logged out they open LoginActivity with from set to HomeFragment and return.
     */
    @OnClick({R.id.home_sign_lin, R.id.home_rentlist, R.id.home_loca_news,
            R.id.limittime_group, R.id.everyday_group, R.id.home_address_group,
            R.id.more_note, R.id.home_activity_jump, R.id.home_fast_mail})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.home_rentlist://租房
                startActivity(new Intent(mActivity, LookHouseActivity.class));
                break;
            case R.id.home_loca_news://通知
                // Opens a fixed H5 page of local notices in the in-app web view.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                intent.putExtra("url_h5", "http://h5.example/" + "#/pages/information/information");
                startActivity(intent);
                break;
            case R.id.home_sign_lin://签到
                if (!MainApplication.getInstance().isLogining()) {
                    Intent intent1 = new Intent(mActivity, LoginActivity.class);
                    intent1.putExtra("from", "HomeFragment");
                    startActivity(intent1);
                    return;
                }
                // Opens the Integral module through RnActivity, passed as the mouleName extra.
                Intent intent4 = new Intent(mActivity, RnActivity.class);
                intent4.putExtra("mouleName", "Integral");
                startActivity(intent4);
                break;

            // Assumes the host is HomeActivity; any other host throws ClassCastException here, and
            // the same holds for the estate switch below.
            case R.id.more_note:
                ((HomeActivity) mActivity).scrollFragment(1);
                break;

            // Hands estate switching to the HomeActivity host.
            case R.id.home_address_group://小区的切换
                ((HomeActivity) mActivity).getLockInitEstate(false);
                break;
            // Opens the full list only when the latest response flags more items, the same flag
            // that shows limittime_group_idor.
            case R.id.limittime_group:
                //更多
                if (!homeModle.isSeckillMore()) {
                    return;
                }
                startActivity(new Intent(mActivity, JuCarefullyChosenActivity.class));
                break;
            case R.id.everyday_group:
                //每日推荐
                startActivity(new Intent(mActivity, JuCarefullyChosenActivity.class));
                break;
            case R.id.home_fast_mail:
                //快递员
                if (!MainApplication.getInstance().isLogining()) {
                    Intent intent5 = new Intent(mActivity, LoginActivity.class);
                    intent5.putExtra("from", "HomeFragment");
                    startActivity(intent5);
                    return;
                }
                startActivity(new Intent(mActivity, FastMailActivity.class));
                break;

            case R.id.home_activity_jump:
                // The id comes from the activity in the last response. This button is hidden for
                // statuses 4, 15 and any unlisted status.
                Intent intent3 = new Intent(mActivity, CircleSelectDetailActivity.class);
                intent3.putExtra("ActivityId", homeModle.getActivity().getActivityId());
                intent3.putExtra("type", 1);
                startActivity(intent3);
                break;
        }
    }

    /**
     * Reloads the estate name and id from SPUtils, shows the name and requests a full refresh with
     * that id. It is public, so code outside the fragment can call it.
     */
    public void setHome_address() {
        String estateName = (String) SPUtils.get("home_estateName", "");
        home_address.setText(estateName);
        estateId = (String) SPUtils.get("home_estateId", "");
        mvpPresenter.juu_Index_Data(estateId, true);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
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
    public void juu_Index_DataSucceess(HttpResult<HomeModle> object, boolean showWindse) {
        // Stored even on a light refresh, so the click handlers always see the newest response.
        homeModle = object.getBody();
        //头条新闻
        if (showWindse) {
            if (!StringUtil.isEmpty(homeModle.getTopNews())) {
                List<View> views = new ArrayList<>();
                for (HomeModle.TopNews bean : homeModle.getTopNews()) {
                    // Inflates one rolling_item per headline in topNews order, so a ticker index
                    // maps straight to a topNews index. When topNews is empty the ticker keeps its
                    // previous views.
                    LinearLayout moreView = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.rolling_item, null);
                    TextView tv1 = moreView.findViewById(R.id.rooling_tv1);
                    tv1.setText(bean.getTitle());
                    views.add(moreView);
                }
                upview1.setViews(views);
            }
            //快递小红点
            if (homeModle.getExpressNum() > 99) {
                home_fast_mail_number.setText("99+");
                home_fast_mail_number.setVisibility(View.VISIBLE);
            } else if (homeModle.getExpressNum() > 0) {
                home_fast_mail_number.setText(homeModle.getExpressNum()+"");
                home_fast_mail_number.setVisibility(View.VISIBLE);
            } else {
                home_fast_mail_number.setVisibility(View.GONE);
            }
            // Cached so onResume can redraw the badge without a new request.
            SPUtils.put(ConfigInfo.order_FastMain_Count, homeModle.getExpressNum());
            ((HomeActivity) mActivity).setMy_express_number();
            //限时抢购
            if (StringUtil.isEmpty(homeModle.getSeckill()))
                limittime.setVisibility(View.GONE);
            else {
                limittime.setVisibility(View.VISIBLE);
                if (homeModle.isSeckillMore())
                    limittime_group_idor.setVisibility(View.VISIBLE);
                else
                    limittime_group_idor.setVisibility(View.GONE);
                // The items are replaced inside the adapter's own list, so position-based clicks
                // index the fresh items.
                limittimeAdapter.getData().clear();
                limittimeAdapter.getData().addAll(homeModle.getSeckill());
                limittimeAdapter.notifyDataSetChanged();
            }
            //每日推荐
            if (StringUtil.isEmpty(homeModle.getRecommend()))
                everyday_lin.setVisibility(View.GONE);
            else {
                everyday_lin.setVisibility(View.VISIBLE);
                everyDayAdapter.getData().clear();
                everyDayAdapter.getData().addAll(homeModle.getRecommend());
                everyDayAdapter.notifyDataSetChanged();
            }
            //社区活动
            if (!StringUtil.isEmpty(homeModle.getActivity())) {
                home_activity.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(homeModle.getActivity().getLogo()).into(home_activity_img);
                home_activity_name.setText(homeModle.getActivity().getCname());
                home_activity_time.setText(homeModle.getActivity().getActivityTime());
                // Example: a positive enrollCost shows price0 and the price formatted by
                // PriceUtils in price1; 0 or less shows only price2.
                if (homeModle.getActivity().getEnrollCost() > 0) {
                    //是要花钱的
                    home_activity_price0.setVisibility(View.VISIBLE);
                    home_activity_price1.setVisibility(View.VISIBLE);
                    home_activity_price1.setText(PriceUtils.getPrice(homeModle.getActivity().getEnrollCost()));
                    home_activity_price2.setVisibility(View.GONE);
                } else {
                    //免费
                    home_activity_price2.setVisibility(View.VISIBLE);
                    home_activity_price0.setVisibility(View.GONE);
                    home_activity_price1.setVisibility(View.GONE);
                }
                //活动状态 0 即将开始，1 报名中，2 报名截止，3 进行中，4 已结束，15 人数已满，其他 已取消
                if (homeModle.getActivity().getActStatus() == 0) {
                    home_activity_type.setText("活动开始时间");
                    home_activity_jump.setVisibility(View.VISIBLE);
                } else if (homeModle.getActivity().getActStatus() == 1) {
                    home_activity_type.setText("报名中");
                    home_activity_jump.setVisibility(View.VISIBLE);
                } else if (homeModle.getActivity().getActStatus() == 2) {
                    // Status 2 changes only the label; home_activity_jump keeps the visibility the
                    // previous response gave it.
                    home_activity_type.setText("已截止报名");
                } else if (homeModle.getActivity().getActStatus() == 3) {
                    home_activity_type.setText("进行中");
                    home_activity_jump.setVisibility(View.VISIBLE);
                } else if (homeModle.getActivity().getActStatus() == 4) {
                    home_activity_type.setText("已结束");
                    home_activity_jump.setVisibility(View.GONE);
                } else if (homeModle.getActivity().getActStatus() == 15) {
                    home_activity_type.setText("活动参加人数已满");
                    home_activity_jump.setVisibility(View.GONE);
                } else {
                    home_activity_type.setText("活动已取消");
                    home_activity_jump.setVisibility(View.GONE);
                }
            } else {
                home_activity.setVisibility(View.GONE);
            }


        }
        // Runs on both kinds of refresh. The posts are always cleared and refilled only when
        // getNotes is non-empty, so an empty response leaves the list empty.
        bottomAdapter.getData().clear();
        if (!StringUtil.isEmpty(homeModle.getNotes()))
            bottomAdapter.getData().addAll(homeModle.getNotes());
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void juu_Index_DataFail(int code, String msg) {
        // On failure the sections keep their previous data and only the message is shown.
        toastShow(msg);
    }

    @Override
    public void juu_System_BannerSuccess(HttpResult<List<HomeBannerModle>> object) {
        // With no banners the whole banner group is hidden and the old lists are left as they
        // were.
        if (StringUtil.isEmpty(object.getBody())) {
            banner_group.setVisibility(View.GONE);
            return;
        }
        banner_group.setVisibility(View.VISIBLE);
        bannerModles.clear();
        listStr.clear();
        bannerModles.addAll(object.getBody());
        // Rebuilds listStr from bannerModles in the same order, so a page position stays equal to
        // its record index.
        for (HomeBannerModle modle : bannerModles) {
            listStr.add(modle.getImg());
        }
        // setPages returns the banner, so startTurning is chained onto it at 5000 ms per page.
        // Each page is a center-cropped ImageView that Glide fills from its URL.
        detail_banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                Glide.with(context).load(data).into((ImageView) view);
            }
        }, listStr).startTurning(5000);
        // A single banner has no other page to turn to, so the timer just started is stopped. Two
        // or more keep turning, matching the check in onResume.
        if (listStr.size() == 1) {
            detail_banner.stopTurning();
        }
        // The indicator shares listStr, so a notify is enough to show one indicator per banner.
        indicatorAdapter.notifyDataSetChanged();
    }

    @Override
    public void juu_System_BannerFail(int code, String msg) {
        // Hides the banner group and shows the error message.
        banner_group.setVisibility(View.GONE);
        toastShow(msg);
    }
}
