/*
 * Hosts four PostitemFragment pages, indexed 0 to 3, in a CustomViewPager under a row of four tabs
 * and one SmartRefreshLayout shared by all pages. Tab clicks, page swipes and
 * showZeroItemAndRefresh all go through setTabStatusColor, which records selectEdPostion, restyles
 * the tabs, updates the pages' visible hints, moves the pager and applies the selected page's
 * stored load-more flag. Pull-to-refresh and load-more on the shared layout are routed only to the
 * selected page's refreshData or loadmoreData. Pages report whether more data exists through
 * setEnableLoadMore, which stores one flag per position.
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

public class MyPostFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.re_fabu_tv)
    TextView re_fabu_tv;
    @BindView(R.id.re_ping_tv)
    TextView re_ping_tv;
    @BindView(R.id.re_reply_tv)
    TextView re_reply_tv;
    @BindView(R.id.re_collect_tv)
    TextView re_collect_tv;
    @BindView(R.id.re_fabu_vi)
    ImageView re_fabu_vi;
    @BindView(R.id.re_ping_ti)
    ImageView re_ping_ti;
    @BindView(R.id.re_reply_vi)
    ImageView re_reply_vi;
    @BindView(R.id.re_collect_vi)
    ImageView re_collect_vi;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Filled once in initView with the four pages in position order. The listeners and
     * setTabStatusColor index it from 0 to 3 and cast entries back to PostitemFragment.
     */
    List<Fragment> fragments;

    /**
     * Index of the selected tab and page. It starts at 0 and only setTabStatusColor changes it,
     * while refresh, load-more and applyLoadMore read it.
     */
    int selectEdPostion;


    /**
     * One load-more flag per position. Each stays false until its page calls setEnableLoadMore,
     * and is reapplied to the shared layout whenever its tab becomes selected.
     */
    boolean loadMore0;
    boolean loadMore1;
    boolean loadMore2;
    boolean loadMore3;
    /**
     * Last values applied to the layout, used only to skip repeat calls with the same value.
     * Both start true to match the layout's defaults (load-more turns on with its listener), and
     * extraLoadMore follows every load-more change.
     */
    boolean extraRefresh = true;
    boolean extraLoadMore = true;

    /**
     * refresh chooses the switch: true for pull-to-refresh, false for load-more. For example, with
     * extraLoadMore true, setSmartEnable(false, true) returns at once, while setSmartEnable(false,
     * false) stores false and disables load-more on the layout.
     */
    public void setSmartEnable(boolean refresh, boolean isEenable) {
        if (refresh) {
            if (extraRefresh == isEenable)
                return;
            extraRefresh = isEenable;
            smartrefreshlayout.setEnableRefresh(isEenable);
        } else {
            if (extraLoadMore == isEenable)
                return;
            extraLoadMore = isEenable;
            smartrefreshlayout.setEnableLoadMore(isEenable);
        }
    }


    /**
     * Stores the flag for postion and applies it to the shared layout at once only if
     * postion is the selected tab. Positions outside 0..3 are ignored.
     */
    public void setEnableLoadMore(int postion, boolean isEnable) {
        if (postion == 0) {
            loadMore0 = isEnable;
            applyLoadMore(0, loadMore0);
        } else if (postion == 1) {
            loadMore1 = isEnable;
            applyLoadMore(1, loadMore1);
        } else if (postion == 2) {
            loadMore2 = isEnable;
            applyLoadMore(2, loadMore2);
        } else if (postion == 3) {
            loadMore3 = isEnable;
            applyLoadMore(3, loadMore3);
        }

    }

    /**
     * Does nothing for a page that is not selected, so a background page cannot change the shared
     * layout; its flag waits in loadMoreN until its tab is chosen. Unlike setSmartEnable, it skips
     * the equality check and always calls the layout, keeping extraLoadMore in step.
     */
    private void applyLoadMore(int postion, boolean isEnable) {
        if (postion != selectEdPostion)
            return;
        extraLoadMore = isEnable;
        smartrefreshlayout.setEnableLoadMore(isEnable);
    }

    @Override
    protected void initView() {
        super.initView();
        fragments = new ArrayList<>();
        // The argument given to each page matches that page's index in fragments, which the
        // position-based routing below relies on.
        PostitemFragment fragment0 = PostitemFragment.newInstance(0);
        PostitemFragment fragment1 = PostitemFragment.newInstance(1);
        PostitemFragment fragment2 = PostitemFragment.newInstance(2);
        PostitemFragment fragment3 = PostitemFragment.newInstance(3);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        viewPager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), fragments));
        // With four pages, a limit of 3 keeps every other page alive beside the current one, so no
        // page is destroyed on a tab switch.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScanScroll(true);
        setTabStatusColor(0);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The layout's refresh state is ended immediately, and then only the selected page reloads
        // through refreshData.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
                if (selectEdPostion == 0) {
                    ((PostitemFragment) fragments.get(0)).refreshData();
                } else if (selectEdPostion == 1) {
                    ((PostitemFragment) fragments.get(1)).refreshData();
                } else if (selectEdPostion == 2) {
                    ((PostitemFragment) fragments.get(2)).refreshData();
                } else if (selectEdPostion == 3) {
                    ((PostitemFragment) fragments.get(3)).refreshData();
                }
            }
        });
        // Same routing as refresh: load-more is closed at once and only the selected page's
        // loadmoreData runs.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                if (selectEdPostion == 0) {
                    ((PostitemFragment) fragments.get(0)).loadmoreData();
                } else if (selectEdPostion == 1) {
                    ((PostitemFragment) fragments.get(1)).loadmoreData();
                } else if (selectEdPostion == 2) {
                    ((PostitemFragment) fragments.get(2)).loadmoreData();
                } else if (selectEdPostion == 3) {
                    ((PostitemFragment) fragments.get(3)).loadmoreData();
                }
            }
        });
        // Swipes take the same path as tab clicks, so the tab styling and load-more state follow
        // the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatusColor(position);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my_post;
    }


    /**
     * refreshData runs even when tab 0 was already selected, because setTabStatusColor only
     * returns early and does not stop the reload that follows.
     */
    public void showZeroItemAndRefresh() {
        setTabStatusColor(0);
        ((PostitemFragment) fragments.get(0)).refreshData();
    }

    /**
     * Each tab id maps to the page position in the same order as fragments: re_fabu 0, re_ping 1,
     * re_reply 2, re_collect 3.
     */
    @OnClick({R.id.re_fabu, R.id.re_ping, R.id.re_reply, R.id.re_collect})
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
            case R.id.re_collect:
                setTabStatusColor(3);
                break;
        }
    }


    /**
     * Positions above 3 are rejected, and reselecting the current tab changes nothing. Otherwise
     * every tab is reset to the unselected colour with its indicator hidden and every page's
     * visible hint cleared, and then only the chosen tab and page are set.
     */
    private void setTabStatusColor(int postion) {
        if (postion > 3)
            return;
        if (selectEdPostion == postion)
            return;
        selectEdPostion = postion;
        re_fabu_tv.setTextColor(0xff999999);
        re_ping_tv.setTextColor(0xff999999);
        re_reply_tv.setTextColor(0xff999999);
        re_collect_tv.setTextColor(0xff999999);
        re_fabu_vi.setVisibility(View.INVISIBLE);
        re_ping_ti.setVisibility(View.INVISIBLE);
        re_reply_vi.setVisibility(View.INVISIBLE);
        re_collect_vi.setVisibility(View.INVISIBLE);
        // Clearing all four hints before setting one leaves at most one page marked visible.
        fragments.get(0).setUserVisibleHint(false);
        fragments.get(1).setUserVisibleHint(false);
        fragments.get(2).setUserVisibleHint(false);
        fragments.get(3).setUserVisibleHint(false);
        if (postion == 0) {
            re_fabu_tv.setTextColor(0xff0ea4ff);
            re_fabu_vi.setVisibility(View.VISIBLE);
            fragments.get(0).setUserVisibleHint(true);
            // Restores this page's own load-more setting on the shared layout, which the
            // previously selected page may have left different.
            applyLoadMore(0, loadMore0);
        } else if (postion == 1) {
            re_ping_tv.setTextColor(0xff0ea4ff);
            re_ping_ti.setVisibility(View.VISIBLE);
            fragments.get(1).setUserVisibleHint(true);
            applyLoadMore(1, loadMore1);
        } else if (postion == 2) {
            re_reply_tv.setTextColor(0xff0ea4ff);
            re_reply_vi.setVisibility(View.VISIBLE);
            fragments.get(2).setUserVisibleHint(true);
            applyLoadMore(2, loadMore2);
        } else {
            re_collect_tv.setTextColor(0xff0ea4ff);
            re_collect_vi.setVisibility(View.VISIBLE);
            fragments.get(3).setUserVisibleHint(true);
            applyLoadMore(3, loadMore3);

        }
        // Runs last, after selectEdPostion is updated, so any onPageSelected callback it triggers
        // sees the position already chosen and returns early.
        viewPager.setCurrentItem(postion);
    }
}
