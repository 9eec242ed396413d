/*
 * Shows the signed-in user's own circle page: a profile header filled from the user model cached
 * in the application, and a three-page ViewPager of posts, questions and activities under a custom
 * tab strip. initView builds the header, the three child fragments and the adapter, registers with
 * EventBus and asks the presenter for per-tab counts, which come back through
 * juu_Group_Relate_My_StatisticSuccess as tab labels. Tab clicks, page swipes and bus events all
 * go through setTabStatusColor, which keeps selectEdPostion, the tab styling, the children's
 * visibility hints and the pager in step. As the AppBarLayout collapses, the offset listener
 * switches the header style and calls setSmartEnable on the selected child only.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.NotifyMessageActivity;
import com.brivetia.juu.activity.PersonInfoActivity;
import com.brivetia.juu.adapter.CommonViewPagerAdapter;
import com.brivetia.juu.mvp.contract.CircleMyContract;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.mvp.presenter.CircleMyPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.CustomViewPager;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.BaseFragment;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogPost;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleMyFragment extends MvpFragment<CircleMyPresenter> implements CircleMyContract.View {
    @BindView(R.id.viewPager)
    CustomViewPager mViewPager;
    /**
     * Index of the highlighted tab, 0 to 2; setTabStatusColor uses it to skip repeat selections,
     * and the offset listener uses it to pick which child gets the setSmartEnable calls.
     */
    int selectEdPostion = 0;
    /**
     * Tab requested through setTabStaus; it is read only once, in initView, so it has to be set
     * before the view is built to have any effect.
     */
    int tabStaus = 0;
    /**
     * Current header style, true for the white collapsed look; it lets setHead_groupGroup skip
     * calls that would not change anything.
     */
    boolean head_back;
    @BindView(R.id.head_view)
    ImageView head_view;
    @BindView(R.id.head_nickname)
    TextView head_nickname;
    @BindView(R.id.head_trust)
    TextView head_trust;
    @BindView(R.id.head_brif)
    TextView head_brif;
    @BindView(R.id.life_ti_tv)
    TextView life_ti_tv;
    @BindView(R.id.life_ti_vi)
    View life_ti_vi;
    @BindView(R.id.life_da_tv)
    TextView life_da_tv;
    @BindView(R.id.life_da_vi)
    View life_da_vi;
    @BindView(R.id.life_acti_tv)
    TextView life_acti_tv;
    @BindView(R.id.life_acti_vi)
    View life_acti_vi;
    @BindView(R.id.toolbar)
    AppBarLayout toolbar;
    @BindView(R.id.head_group)
    LinearLayout head_group;
    @BindView(R.id.head_text)
    TextView head_text;
    @BindView(R.id.page_back_icon)
    ImageView page_back_icon;
    @BindView(R.id.page_message)
    RelativeLayout page_message;
    @BindView(R.id.circle_my_message)
    View circle_my_message;
    @BindView(R.id.home_message_number)
    TextView home_message_number;
    /**
     * Children in a fixed order: 0 MyPostFragment, 1 MyQuestFragment, 2 MyActiviFragment. Every
     * cast by index in this class depends on that order.
     */
    private List<Fragment> mFragments;
    UserModle userModle;
    /**
     * Pixel thresholds for 129 dp and 139 dp, computed in initView, that split the collapse
     * distance into header-style bands.
     */
    int height129, height139;
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_circle_my;
    }

    /**
     * One handler that the generated binding wires to all seven views; tab clicks only change the
     * selection, and setTabStatusColor then moves the pager.
     */
    @OnClick({R.id.page_back, R.id.page_message, R.id.edit_info,
            R.id.life_ti, R.id.life_da, R.id.life_acti, R.id.home_plus})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.page_message:
                startActivity(new Intent(mActivity, NotifyMessageActivity.class));
                break;
            case R.id.edit_info:
                startActivity(new Intent(mActivity, PersonInfoActivity.class));
                break;
            case R.id.life_ti:
                setTabStatusColor(0);
                break;
            case R.id.life_da:
                setTabStatusColor(1);
                break;
            case R.id.life_acti:
                setTabStatusColor(2);
                break;
            case R.id.home_plus:
                // dialogPost is created in initView, so this depends on initView having run first.
                dialogPost.show();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view updates below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleMyEvent EventBusbody) {
        // Code 2 selects the questions tab and has that child reset and refresh, code 3 does the
        // same for the posts tab, and any other code only reloads the per-tab counts.
        if (EventBusbody.getCode() == 2) {
            setTabStatusColor(1);
            ((MyQuestFragment) mFragments.get(1)).showZeroItemAndRefresh();
        } else if (EventBusbody.getCode() == 3) {
            setTabStatusColor(0);
            ((MyPostFragment) mFragments.get(0)).showZeroItemAndRefresh();
        } else {
            mvpPresenter.juu_Group_Relate_My_Statistic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored message count defaults to 0 when absent; the badge shows only when that count
        // is positive and the user is logged in, and it is checked again on every resume.
        if ((int) SPUtils.get(ConfigInfo.order_Message_Count, 0) > 0 && MainApplication.getInstance().isLogining()) {
            home_message_number.setVisibility(View.VISIBLE);
        } else {
            home_message_number.setVisibility(View.GONE);

        }
    }

    DialogPost dialogPost;

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        dialogPost = new DialogPost(mActivity, 0, 1);
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Header fields come from the cached user model; they are set once here and are not
        // refreshed on resume.
        userModle = MainApplication.getInstance().getUserModle();

        Glide.with(mActivity).load(userModle.getHeadImgUrl()).into(head_view);
        head_nickname.setText(userModle.getNickName());
        // Authd 0 shows the verified text, 1 shows the unverified text, and any other value shows
        // the verification-under-review text.
        if (userModle.getAuthd() == 0) {
            head_trust.setText("已实名认证");
        } else if (userModle.getAuthd() == 1) {
            head_trust.setText("未实名认证");
        } else {
            head_trust.setText("认证审核中");
        }
        head_brif.setText(userModle.getBrief());
        // The collapsed-header title keeps its layout default when the nickname is empty.
        if (!StringUtil.isEmpty(userModle.getNickName())) {
            head_text.setText(userModle.getNickName());
        }

        mFragments = new ArrayList<>();
        MyPostFragment myPostFragment = new MyPostFragment();
        mFragments.add(myPostFragment);

        MyQuestFragment myQuestFragment = new MyQuestFragment();
        mFragments.add(myQuestFragment);
        MyActiviFragment myActiviFragment = new MyActiviFragment();
        mFragments.add(myActiviFragment);
        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page attached while any other page is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setScanScroll(true);
        // Because selectEdPostion starts at 0, a tabStaus of 0 returns early in setTabStatusColor
        // and leaves the tab strip as the layout defines it; 1 or 2 restyles the tabs and moves
        // the pager.
        setTabStatusColor(tabStaus);


        // Converted to pixels so they can be compared with the AppBarLayout offset, which is in
        // pixels.
        height129 = ViewUtil.dpToPx(mActivity, 129);
        height139 = ViewUtil.dpToPx(mActivity, 139);

        // The counts come back through juu_Group_Relate_My_StatisticSuccess or
        // juu_Group_Relate_My_StatisticFail.
        mvpPresenter.juu_Group_Relate_My_Statistic();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Swipes also reach setTabStatusColor; when the page change came from setTabStatusColor
        // itself, selectEdPostion already equals position and the call returns at once.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabStatusColor(position);
            }
        });
        toolbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and goes negative as it
                // collapses, so distance is the collapsed height in pixels; for example, an offset
                // of -150 gives 150.
                int distance = 0 - verticalOffset;
                // Each branch makes two setSmartEnable calls on the selected tab only: first with
                // flag true, then with flag false. In the flag-true call, the second argument is
                // true only at distance 0.
                if (distance == 0) {
                    if (selectEdPostion == 0) {
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(true, true);
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 1) {
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(true, true);
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 2) {
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(true, true);
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(false, false);
                    }
                    setHead_groupGroup(false);

                } else if (distance < height129) {
                    if (selectEdPostion == 0) {
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(true, false);
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 1) {
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(true, false);
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 2) {
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(true, false);
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(false, false);
                    }
                    setHead_groupGroup(false);
                } else if (distance > height129 && distance < height139) {
                    if (selectEdPostion == 0) {
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(true, false);
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 1) {
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(true, false);
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(false, false);
                    } else if (selectEdPostion == 2) {
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(true, false);
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(false, false);
                    }
                    setHead_groupGroup(true);
                } else if (distance >= height139) {
                    if (selectEdPostion == 0) {
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(true, false);
                        ((MyPostFragment) mFragments.get(0)).setSmartEnable(false, true);
                    } else if (selectEdPostion == 1) {
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(true, false);
                        ((MyQuestFragment) mFragments.get(1)).setSmartEnable(false, true);
                    } else if (selectEdPostion == 2) {
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(true, false);
                        ((MyActiviFragment) mFragments.get(2)).setSmartEnable(false, true);
                    }
                    setHead_groupGroup(true);

                }

            }
        });
    }

    /**
     * Switches the header between the transparent style with white icons and a hidden title (back
     * false) and the white style with black icons and a visible title (back true).
     */
    public void setHead_groupGroup(boolean back) {
        // head_back starts false, so repeated offset callbacks within one band, including the
        // first false one, return here without touching the views.
        if (head_back == back) {
            return;
        }
        head_back = back;
        if (head_back) {
            head_group.setBackgroundColor(Color.WHITE);
            page_back_icon.setBackgroundResource(R.mipmap.black_back);
            circle_my_message.setBackgroundResource(R.mipmap.setting_message_black);
            head_text.setVisibility(View.VISIBLE);
            page_message.setBackgroundColor(Color.WHITE);
        } else {
            // An alpha of 0x00 makes this fully transparent white.
            head_group.setBackgroundColor(0x00FFFFFF);
            page_back_icon.setBackgroundResource(R.mipmap.white_back);
            circle_my_message.setBackgroundResource(R.mipmap.circle_my_message);
            head_text.setVisibility(View.INVISIBLE);
            page_message.setBackgroundResource(R.drawable.circle_my_messagebg);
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

    /**
     * Each label gets its count appended only when the count is positive; for example, a note
     * count of 5 gives 帖子5, while 0 gives just 帖子.
     */
    @Override
    public void juu_Group_Relate_My_StatisticSuccess(HttpResult<CircleMyEvent> result) {
        if (result.getBody().getNoteNum() > 0) {
            life_ti_tv.setText("帖子" + result.getBody().getNoteNum());
        } else {
            life_ti_tv.setText("帖子");
        }
        if (result.getBody().getQuestionNum() > 0) {
            life_da_tv.setText("问答" + result.getBody().getQuestionNum());
        } else {
            life_da_tv.setText("问答");
        }
        if (result.getBody().getActivityNum() > 0) {
            life_acti_tv.setText("活动" + result.getBody().getActivityNum());
        } else {
            life_acti_tv.setText("活动");

        }
    }

    @Override
    public void juu_Group_Relate_My_StatisticFail(int code, String failString) {
    }

    @Override
    protected CircleMyPresenter createPresenter() {
        return new CircleMyPresenter(this);
    }

    /**
     * Central tab switch. It resets all three tabs to grey, normal weight and hidden underline,
     * and clears every child's visibility hint. It then highlights the chosen tab in bold blue,
     * marks that child visible and moves the pager.
     */
    public void setTabStatusColor(int position) {
        // Positions above 2 are ignored because there are only three tabs.
        if (position > 2) {
            return;
        }
        // Breaks the loop with onPageSelected: setCurrentItem below fires the page listener, which
        // calls back here with the same position and returns at this check.
        if (selectEdPostion == position) {
            return;
        }
        // Set before setCurrentItem so that the re-entrant call from onPageSelected already sees
        // the new value.
        selectEdPostion = position;
        life_ti_tv.setTextColor(0xFF333333);
        life_ti_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        life_ti_vi.setVisibility(View.INVISIBLE);

        life_da_tv.setTextColor(0xFF333333);
        life_da_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        life_da_vi.setVisibility(View.INVISIBLE);

        life_acti_tv.setTextColor(0xFF333333);
        life_acti_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        life_acti_vi.setVisibility(View.INVISIBLE);
        ((BaseFragment) mFragments.get(0)).setUserVisibleHint(false);
        ((BaseFragment) mFragments.get(1)).setUserVisibleHint(false);
        ((BaseFragment) mFragments.get(2)).setUserVisibleHint(false);
        if (position == 0) {
            life_ti_tv.setTextColor(0xFF0EA4FF);
            life_ti_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            life_ti_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) mFragments.get(0)).setUserVisibleHint(true);
        } else if (position == 1) {
            life_da_tv.setTextColor(0xFF0EA4FF);
            life_da_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            life_da_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) mFragments.get(1)).setUserVisibleHint(true);
        } else if (position == 2) {
            life_acti_tv.setTextColor(0xFF0EA4FF);
            life_acti_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            life_acti_vi.setVisibility(View.VISIBLE);
            ((BaseFragment) mFragments.get(2)).setUserVisibleHint(true);
        }
        mViewPager.setCurrentItem(position);
    }

    /**
     * Only changes the initial tab if it is called before initView runs.
     */
    public void setTabStaus(int tabStaus) {
        this.tabStaus = tabStaus;
    }
}
