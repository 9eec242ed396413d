/*
 * Hosts three QuestitemFragment pages, indices 0 to 2, in a view pager under one shared
 * SmartRefreshLayout, with three tab headers above them. Tab taps, swipes and
 * showZeroItemAndRefresh all go through setTabStatusColor, which records the current page in
 * selectEdPostion, restyles the headers, flags only that page as user-visible and applies its
 * stored load-more setting. Pull-to-refresh and load-more close the layout's indicator at once and
 * hand the work to the page at selectEdPostion.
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

public class MyQuestFragment extends BaseFragment {

    /**
     * The *Set flags record whether a value has been applied yet, so the first setSmartEnable call
     * always reaches the layout, even when it asks for false, the field's default.
     */
    boolean extraRefresh;
    boolean extraLoadMore;
    boolean extraRefreshSet;
    boolean extraLoadMoreSet;

    /**
     * Index of the page being shown, 0 to 2; starts at 0, the pager's default page.
     */
    int selectEdPostion;
    /**
     * Per-page load-more switches, indexed like the pages; setTabStatusColor reapplies the one for
     * the page being shown.
     */
    boolean loadMore0;
    boolean loadMore1;
    boolean loadMore2;
    boolean loadMore3;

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
    @BindView(R.id.re_reply_tv)
    TextView re_reply_tv;
    @BindView(R.id.re_reply_vi)
    ImageView re_reply_vi;

    /**
     * Pages in tab order; the refresh, load-more and tab code all use index i for tab i.
     */
    List<Fragment> fragments;


    /**
     * Skips the layout call when the same value was already applied, so setSmartEnable(false,
     * true) twice sets load-more once. It writes the same load-more switch as setEnableLoadMore
     * and setTabStatusColor, so whichever runs last decides.
     */
    public void setSmartEnable(boolean isRefresh, boolean enable) {
        if (isRefresh) {
            if (extraRefreshSet && extraRefresh == enable) {
                return;
            }
            extraRefreshSet = true;
            extraRefresh = enable;
            smartrefreshlayout.setEnableRefresh(extraRefresh);
        } else {
            if (extraLoadMoreSet && extraLoadMore == enable) {
                return;
            }
            extraLoadMoreSet = true;
            extraLoadMore = enable;
            smartrefreshlayout.setEnableLoadMore(extraLoadMore);
        }
    }

    /**
     * Stores the switch for page flag and applies it to the shared layout at once, whichever page
     * is showing; any flag other than 0, 1 or 2 changes nothing.
     */
    public void setEnableLoadMore(int flag, boolean enable) {
        if (flag == 0) {
            loadMore0 = enable;
            smartrefreshlayout.setEnableLoadMore(loadMore0);
        } else if (flag == 1) {
            loadMore1 = enable;
            smartrefreshlayout.setEnableLoadMore(loadMore1);
        } else if (flag == 2) {
            loadMore2 = enable;
            smartrefreshlayout.setEnableLoadMore(loadMore2);
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_quse;
    }

    @Override
    protected void initView() {
        super.initView();
        fragments = new ArrayList<>();
        QuestitemFragment fragment0 = QuestitemFragment.newInstance(0);
        QuestitemFragment fragment1 = QuestitemFragment.newInstance(1);
        QuestitemFragment fragment2 = QuestitemFragment.newInstance(2);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 keeps pages up to two away created, which with three pages covers all of
        // them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScanScroll(true);
        // selectEdPostion is already 0 here, so this call returns at the equality check without
        // restyling the tabs.
        setTabStatusColor(0);
    }


    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator closes before the page reloads, so the gesture does not wait for
                // the page's data.
                refreshLayout.finishRefresh();
                //下拉刷新
                if (selectEdPostion == 0) {
                    ((QuestitemFragment) fragments.get(0)).refreshData();
                } else if (selectEdPostion == 1) {
                    ((QuestitemFragment) fragments.get(1)).refreshData();
                } else if (selectEdPostion == 2) {
                    ((QuestitemFragment) fragments.get(2)).refreshData();
                }
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                //加载更多
                if (selectEdPostion == 0) {
                    ((QuestitemFragment) fragments.get(0)).loadmoreData();
                } else if (selectEdPostion == 1) {
                    ((QuestitemFragment) fragments.get(1)).loadmoreData();
                } else if (selectEdPostion == 2) {
                    ((QuestitemFragment) fragments.get(2)).loadmoreData();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // When the change came from setCurrentItem in setTabStatusColor, selectEdPostion
            // already equals position and this call returns at once.
            public void onPageSelected(int position) {
                setTabStatusColor(position);
            }
        });
    }

    public void showZeroItemAndRefresh() {
        setTabStatusColor(0);
        ((QuestitemFragment) fragments.get(0)).refreshData();
    }


    @OnClick({R.id.re_fabu, R.id.re_ping, R.id.re_reply})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.re_fabu:
                setTabStatusColor(0);
                break;
            case R.id.re_ping:
                setTabStatusColor(1);
                break;
            case R.id.re_reply:
                setTabStatusColor(2);
                break;
            default:
                break;
        }
    }

    private void setTabStatusColor(int postion) {
        // Only positions above 2 are rejected here.
        if (postion > 2) {
            return;
        }
        if (selectEdPostion == postion) {
            return;
        }

        // Recorded before setCurrentItem below so the page-change callback it triggers sees the
        // new index and stops at the equality check instead of restyling again.
        selectEdPostion = postion;
        // Every header is reset to grey with its indicator hidden and every page's visibility hint
        // cleared, so after the branch below exactly one page is flagged visible.
        re_fabu_tv.setTextColor(0xff999999);
        re_ping_tv.setTextColor(0xff999999);
        re_reply_tv.setTextColor(0xff999999);
        re_fabu_vi.setVisibility(View.INVISIBLE);
        re_ping_ti.setVisibility(View.INVISIBLE);
        re_reply_vi.setVisibility(View.INVISIBLE);

        ((BaseFragment) fragments.get(0)).setUserVisibleHint(false);
        ((BaseFragment) fragments.get(1)).setUserVisibleHint(false);
        ((BaseFragment) fragments.get(2)).setUserVisibleHint(false);

        // Example: tapping re_ping while on page 0 turns re_ping_tv blue, shows re_ping_ti, marks
        // page 1 visible, applies loadMore1 and then moves the pager to page 1.
        if (postion == 0) {
            re_fabu_tv.setTextColor(0xff0ea4ff);
            re_fabu_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) fragments.get(0)).setUserVisibleHint(true);
            smartrefreshlayout.setEnableLoadMore(loadMore0);
        } else if (postion == 1) {
            re_ping_tv.setTextColor(0xff0ea4ff);
            re_ping_ti.setVisibility(View.VISIBLE);
            ((BaseFragment) fragments.get(1)).setUserVisibleHint(true);
            smartrefreshlayout.setEnableLoadMore(loadMore1);
        } else {
            re_reply_tv.setTextColor(0xff0ea4ff);
            re_reply_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) fragments.get(2)).setUserVisibleHint(true);
            smartrefreshlayout.setEnableLoadMore(loadMore2);
        }
        viewPager.setCurrentItem(postion);
    }
}
