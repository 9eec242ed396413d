/*
 * Hosts three feed pages (CircleAddFragment, CircleHotFragment, CircleLifeFragment) in a pager
 * under a tab header, and keeps the header styling, the pager position and the pages' visibility
 * hints in step through setHead. Taps on the first three tabs and finished swipes both end in
 * setHead, whose positionId guard stops the pager's own page callback from applying the change a
 * second time. The fourth tab, the message button and a drag past the last page each open a screen
 * that needs a login, and they go to LoginActivity instead when nobody is logged in. onResume
 * compares the stored token with the current one to decide whether the first page reloads and what
 * login state each page is told, using the page list that initView fills.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.activity.NotifyMessageActivity;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.CustomViewPager;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LifeFragment extends BaseFragment {
    @BindView(R.id.circle_add_tv)
    TextView circle_add_tv;
    @BindView(R.id.circle_add_vi)
    View circle_add_vi;
    @BindView(R.id.circle_hot_tv)
    TextView circle_hot_tv;
    @BindView(R.id.circle_hot_vi)
    View circle_hot_vi;
    @BindView(R.id.circle_life_tv)
    TextView circle_life_tv;
    @BindView(R.id.circle_life_vi)
    View circle_life_vi;
    @BindView(R.id.circle_my_tv)
    TextView circle_my_tv;
    @BindView(R.id.circle_my_vi)
    View circle_my_vi;
    @BindView(R.id.home_message_number)
    TextView home_message_number;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    /**
     * Page order is fixed by initView: index 0 is CircleAddFragment, 1 is CircleHotFragment and 2
     * is CircleLifeFragment, and onResume casts by these indices.
     */
    private List<Fragment> mFragments;
    /**
     * Token seen at the last check. Null or empty means nobody was logged in then, and onResume
     * compares it with the live token to detect a login, a logout or an account change.
     */
    String token;

    /**
     * Both arguments are ignored, and a new fragment is returned with no arguments set.
     */
    public static LifeFragment newInstance(String param1, String param2) {
        LifeFragment fragment = new LifeFragment();
        return fragment;
    }

    @OnClick({R.id.circle_add_ll, R.id.circle_hot_ll, R.id.circle_life_ll, R.id.circle_my_ll,R.id.home_message})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.circle_add_ll://关注
                setHead(0);
                break;
            case R.id.circle_hot_ll://热门
                setHead(1);
                break;
            case R.id.circle_life_ll://生活
                setHead(2);
                break;
            case R.id.circle_my_ll://我的
                if (MainApplication.getInstance().isLogining()) {
                    Intent intent = new Intent(mActivity, SingleShowActivity.class);
                    intent.putExtra("pageType", 3);
                    intent.putExtra("item", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "LifeFragment");
                    startActivity(intent);
                }
                break;
            case R.id.home_message:
                if (MainApplication.getInstance().isLogining()) {
                    startActivity(new Intent(mActivity, NotifyMessageActivity.class));
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "LifeFragment");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The order of these adds fixes the page indices that onResume, setTabStatusColor and
        // setHead rely on.
        mFragments = new ArrayList<>();
        CircleAddFragment circleAddFragment = new CircleAddFragment();
        mFragments.add(circleAddFragment);

        CircleHotFragment circleHotFragment = new CircleHotFragment();
        mFragments.add(circleHotFragment);

        CircleLifeFragment circleLifeFragment = new CircleLifeFragment();
        mFragments.add(circleLifeFragment);

        viewpager.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), mFragments));
        // Three pages with a limit of 2 keep every page within reach of the current one, so the
        // pager keeps all three created.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setScanScroll(true);

        // This marks page 0 directly, because positionId already starts at 0 and setHead(0) would
        // return at once.
        setTabStatusColor(0);

        // Snapshot taken when the view is built, and onResume compares against it.
        token = MainApplication.getInstance().getUserModle().getToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on every resume, so a count stored elsewhere or a logout shows up
        // on return.
        updateRed();
        if (MainApplication.getInstance().isLogining()) {
            String token1 = MainApplication.getInstance().getUserModle().getToken();
            // An empty stored token while someone is now logged in means a login since the last
            // check, and a different token means another account, for example stored "a1" against
            // live "b2". In both cases the token is replaced and page 0 reloads. A matching token
            // triggers no reload.
            if (StringUtil.isEmpty(token)) {
                token = token1;
                ((CircleAddFragment) mFragments.get(0)).getNewData(true);
            } else if (!token.equals(token1)) {
                token = token1;
                ((CircleAddFragment) mFragments.get(0)).getNewData(true);
            }

            ((CircleLifeFragment)mFragments.get(2)).loginChanged(true);
        } else {
            // Logged out but holding a token means a logout since the last check: the token is
            // cleared and page 0 gets loginChanged(true). If it was already logged out, page 0
            // gets false. Page 2 is told true in every branch.
            if (!StringUtil.isEmpty(token)) {
                token=null;
                ((CircleAddFragment) mFragments.get(0)).loginChanged(true);
            } else {
                ((CircleAddFragment) mFragments.get(0)).loginChanged(false);
            }

            ((CircleLifeFragment)mFragments.get(2)).loginChanged(true);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Mirrors finished swipes into setHead. When setHead itself moved the pager, this callback
        // hits the positionId guard and does nothing.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setHead(position);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // state2 records that the pager passed through SETTLING during this gesture, which
                // happens when a fling or drag moves to another page.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    state2 = true;
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // An IDLE that follows no SETTLING means the drag ended without any page
                    // change. Together with no room to scroll right, this means the user pulled
                    // past the last page.
                    if (!viewpager.canScrollHorizontally(1) && !state2) { //在尾页继续拖动且没有自动滚动时，进入我的页面
                        if (MainApplication.getInstance().isLogining()){
                            Intent intent = new Intent(mActivity, SingleShowActivity.class);
                            intent.putExtra("pageType", 3);
                            intent.putExtra("item", 0);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("from", "LifeFragment");
                            startActivity(intent);
                        }
                    }
                    // Cleared on every IDLE so the next gesture starts without a stale settle
                    // flag.
                    state2 = false; //状态复原
                }
            }
        });

    }

    /**
     * True from a SETTLING state until the next IDLE, and read only by the scroll-state listener
     * above.
     */
    boolean state2;

    /**
     * Sets the visibility hint to true on the chosen page only. Any index outside 0 to 2 does
     * nothing.
     */
    private void setTabStatusColor(int i) {
        if (i == 0) {
            ((BaseFragment) mFragments.get(0)).setUserVisibleHint(true);
        } else if (i == 1) {
            ((BaseFragment) mFragments.get(1)).setUserVisibleHint(true);
        } else if (i == 2) {
            ((BaseFragment) mFragments.get(2)).setUserVisibleHint(true);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_life;
    }

    public void updateRed() {
        // Reads the stored message count with a default of 0 and casts it to int. The badge shows
        // only for a positive count while someone is logged in, so 3 unread after a logout stays
        // hidden.
        int message = (int) SPUtils.get(ConfigInfo.order_Message_Count, 0);
        if (message > 0&&MainApplication.getInstance().isLogining()) {
            home_message_number.setVisibility(View.VISIBLE);
        } else {
            home_message_number.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the highlighted tab. It starts at 0, which matches the first page shown.
     */
    int positionId;

    /**
     * Returns early when i is already current. Otherwise it resets all three tabs to 13-size
     * normal grey with hidden indicators, then makes the chosen tab 17-size bold blue with its
     * indicator. An index other than 0 to 2 leaves every tab plain but is still passed to the
     * pager.
     */
    public void setHead(int i) {
        if (i == positionId) {
            return;
        }
        positionId = i;
        circle_add_tv.setTextSize(13);
        circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        circle_add_tv.setTextColor(0xff333333);
        circle_add_vi.setVisibility(View.INVISIBLE);

        circle_hot_tv.setTextSize(13);
        circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        circle_hot_tv.setTextColor(0xff333333);
        circle_hot_vi.setVisibility(View.INVISIBLE);

        circle_life_tv.setTextSize(13);
        circle_life_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        circle_life_tv.setTextColor(0xff333333);
        circle_life_vi.setVisibility(View.INVISIBLE);

        if (positionId == 0) {
            circle_add_tv.setTextSize(17);
            circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            circle_add_tv.setTextColor(0xff0EA4FF);
            circle_add_vi.setVisibility(View.VISIBLE);

            setTabStatusColor(0);
        } else if (positionId == 1) {
            circle_hot_tv.setTextSize(17);
            circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            circle_hot_tv.setTextColor(0xff0EA4FF);
            circle_hot_vi.setVisibility(View.VISIBLE);

            setTabStatusColor(1);
        } else if (positionId == 2) {
            circle_life_tv.setTextSize(17);
            circle_life_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            circle_life_tv.setTextColor(0xff0EA4FF);
            circle_life_vi.setVisibility(View.VISIBLE);

            setTabStatusColor(2);
        }

        // The pager moves last, after positionId is updated, so the onPageSelected callback it
        // fires re-enters setHead and stops at the guard.
        viewpager.setCurrentItem(positionId);
    }
}
