/*
 * Shows two ActivityitemFragment pages, types 0 and 1, under two tabs inside a SmartRefreshLayout
 * whose refresh and load-more gestures reach page 0 only. selectEdPostion is the current page and
 * is shared by all of it. Tab taps and swipes go through setTabStatusColor, which restyles the
 * tabs, moves the visibility hints and reapplies that page's stored load-more flag. applyLoadMore
 * leaves the layout alone for any page that isn't current, while extraRefresh and extraLoadMore
 * track what the layout was last told so setSmartEnable can skip repeats.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.util.CustomViewPager;
import com.brivetia.juu.util.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyActiviFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.re_fabu_tv)
    TextView re_fabu_tv;
    @BindView(R.id.re_fabu_vi)
    ImageView re_fabu_vi;
    @BindView(R.id.re_ping_tv)
    TextView re_ping_tv;
    @BindView(R.id.re_ping_ti)
    ImageView re_ping_ti;
    /**
     * Current page index. It starts at 0 to match the first page shown.
     */
    int selectEdPostion;
    List<Fragment> fragments;
    boolean extraRefresh = true;
    boolean extraLoadMore = true;

    /**
     * Skips the call when the state is unchanged. Both flags start true to match the layout's
     * defaults (load-more turns on with its listener), and extraLoadMore follows every load-more
     * change.
     */
    public void setSmartEnable(boolean isRefresh, boolean state) {
        if (isRefresh) {
            if (extraRefresh == state) {
                return;
            }
            extraRefresh = state;
            smartrefreshlayout.setEnableRefresh(state);
        } else {
            if (extraLoadMore == state) {
                return;
            }
            extraLoadMore = state;
            smartrefreshlayout.setEnableLoadMore(state);
        }
    }
/**
 * Stored load-more switch for each page, false until a page sets it through setEnableLoadMore.
 */
boolean loadMore0;
    boolean loadMore1;
    boolean loadMore2;
    boolean loadMore3;
    /**
     * Stores the load-more switch per page and applies it at once only if that page is shown.
     * setTabStatusColor reapplies the stored value on each switch. Positions other than 0 and 1
     * are ignored.
     */
    public void setEnableLoadMore(int position,boolean state){
        if(position==0){
            loadMore0=state;
            applyLoadMore(0, loadMore0);
        }else if(position==1){
            loadMore1=state;
            applyLoadMore(1, loadMore1);
        }
    }

    /**
     * Does nothing unless position is the current page, so with page 1 shown, setEnableLoadMore(0,
     * true) only stores loadMore0 until the user switches to page 0. extraLoadMore is updated too,
     * so setSmartEnable's repeat check matches the layout.
     */
    private void applyLoadMore(int position, boolean state) {
        if (position != selectEdPostion) {
            return;
        }
        extraLoadMore = state;
        smartrefreshlayout.setEnableLoadMore(state);
    }
    @Override
    protected void initView() {
        super.initView();
        fragments = new ArrayList<>();
        // The argument picks each page's type, and the list order makes index 0 the type-0 page.
        ActivityitemFragment activityitemFragment = ActivityitemFragment.newInstance(0);
        ActivityitemFragment activityitemFragment2= ActivityitemFragment.newInstance(1);
        fragments.add(activityitemFragment);
        fragments.add(activityitemFragment2);
        viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // With two pages, a limit of 1 keeps both pages created at all times.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScanScroll(true);

        // selectEdPostion already starts at 0, so this call returns at its equality check.
        setTabStatusColor(0);
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed at once, before the page reloads. A pull while page 1 is
                // current only closes the spinner.
                refreshlayout.finishRefresh();
                if (selectEdPostion == 0) {
                    ((ActivityitemFragment) fragments.get(0)).refreshData();
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more also finishes at once and reaches page 0 only.
                refreshlayout.finishLoadMore();
                if (selectEdPostion == 0) {
                    ((ActivityitemFragment) fragments.get(0)).loadmoreData();
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatusColor(position);
            }
        });
    }

    @OnClick({R.id.re_fabu, R.id.re_ping})
    public void onclick(View view) {
        // Each tab maps straight to its page index, and setTabStatusColor ignores a tap on the tab
        // already shown.
        switch (view.getId()) {
            case R.id.re_fabu:
                setTabStatusColor(0);

                break;
            case R.id.re_ping:
                setTabStatusColor(1);

                break;
        }
    }

    private void setTabStatusColor(int i) {
        // Only 0 and 1 are valid pages. A larger index such as 2 returns before any state changes,
        // and so does the index of the page already shown.
        if(i>1){
            return;
        }
        if(selectEdPostion==i){
            return;
        }
        selectEdPostion=i;
        re_fabu_tv.setTextColor(0xff999999);
        re_ping_tv.setTextColor(0xff999999);
        re_fabu_vi.setVisibility(View.INVISIBLE);
        re_ping_ti.setVisibility(View.INVISIBLE);
        ((BaseFragment) fragments.get(0)).setUserVisibleHint(false);
        ((BaseFragment) fragments.get(1)).setUserVisibleHint(false);
        if(i==0){
            re_fabu_tv.setTextColor(0xff0EA4FF);
            re_fabu_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) fragments.get(0)).setUserVisibleHint(true);
            // Switching pages reapplies that page's stored load-more flag. For example, moving to
            // page 1 with loadMore1 false turns load-more off.
            applyLoadMore(0, loadMore0);
        }else {
            re_ping_tv.setTextColor(0xff0EA4FF);
            re_ping_ti.setVisibility(View.VISIBLE);
            ((BaseFragment) fragments.get(1)).setUserVisibleHint(true);
            applyLoadMore(1, loadMore1);
        }
        // The pager moves last. Its onPageSelected callback calls back here and stops at the
        // equality check, because selectEdPostion is already updated.
        viewPager.setCurrentItem(i);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_activi;
    }
}
