/*
 * Shows the detail page for one activity. It fetches the activity's info and its root-level
 * comments through the presenter, then fills the banner, text fields, price, headcount, HTML body,
 * enrollment button and a paged comment list from the matching callbacks. MyScrollView scroll
 * positions drive a three-tab indicator and a header that switches from transparent to white. One
 * bottom input bar, opened and closed by keyboard events, either posts a comment on the activity
 * or replies to one comment row, depending on contentPosition. tieZiReq holds the paging state
 * shared by the request methods and their callbacks, and tologin triggers a reload of the info
 * after a login round trip.
 */
package com.brivetia.juu.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.TieZiDetailAdapter;
import com.brivetia.juu.mvp.contract.CircleSelectContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.mvp.modle.ContentBean;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiReq;
import com.brivetia.juu.mvp.presenter.CircleSelectPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.KeyboardUtil;
import com.brivetia.juu.util.MyBanner.CustomBanner;
import com.brivetia.juu.util.MyScrollView;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.TimeTools;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 精选详情
 */
public class CircleSelectDetailActivity extends MvpActivity<CircleSelectPresenter> implements CircleSelectContract.View, MyScrollView.OnScrollListener {

    @BindView(R.id.detail_banner)
    CustomBanner<String> detail_banner;
    @BindView(R.id.detail_title)
    TextView detail_title;
    @BindView(R.id.detail_det)
    TextView detail_det;
    @BindView(R.id.activity_time)
    TextView activity_time;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.activity_location)
    TextView activity_location;
    @BindView(R.id.activity_manager)
    TextView activity_manager;
    @BindView(R.id.my_scrollview)
    MyScrollView my_scrollview;
    @BindView(R.id.back_gr)
    RelativeLayout back_gr;
    @BindView(R.id.page_back_img)
    ImageView page_back_img;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the root comments. Row indexes from its data list are passed as positions to juu_Great
     * and kept in contentPosition, so they must stay aligned with getData().
     */
    TieZiDetailAdapter detailAdapter;
    @BindView(R.id.zan_img)
    ImageView zan_img;
    @BindView(R.id.zan_tv)
    TextView zan_tv;
    @BindView(R.id.two_indicotor)
    LinearLayout two_indicotor;
    @BindView(R.id.three_indicotor)
    LinearLayout three_indicotor;

    @BindView(R.id.circle_hot_tv)
    TextView circle_hot_tv;
    @BindView(R.id.circle_hot_vi)
    View circle_hot_vi;
    @BindView(R.id.circle_life_tv)
    TextView circle_life_tv;
    @BindView(R.id.circle_life_vi)
    View circle_life_vi;
    @BindView(R.id.circle_add_tv)
    TextView circle_add_tv;
    @BindView(R.id.circle_add_vi)
    View circle_add_vi;

    @BindView(R.id.circle_add_ll)
    LinearLayout circle_add_ll;
    @BindView(R.id.detail_open)
    LinearLayout detail_open;

    /**
     * Scroll offset in pixels, set in initViews, past which onScroll turns the header white.
     */
    int height19;
    /**
     * Pixel height subtracted from section tops so that a section counts as reached, or is
     * scrolled to, just below the header bar.
     */
    int height61;
    @BindView(R.id.input_group)
    RelativeLayout input_group;
    @BindView(R.id.input_back)
    View input_back;
    @BindView(R.id.dianzan_tv)
    TextView dianzan_tv;
    @BindView(R.id.item_huifu_tv)
    TextView item_huifu_tv;
    @BindView(R.id.all_ca)
    TextView all_ca;
    @BindView(R.id.dianzan_img)
    ImageView dianzan_img;
    @BindView(R.id.send_msg)
    TextView send_msg;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.edit_number)
    TextView edit_number;
    @BindView(R.id.send_group)
    LinearLayout send_group;
    @BindView(R.id.fire_group)
    LinearLayout fire_group;
    @BindView(R.id.edit_tips)
    TextView edit_tips;

    @BindView(R.id.bm_group)
    LinearLayout bm_group;
    @BindView(R.id.submit_b)
    TextView submit_b;
    /**
     * Last activity body from juu_Activity_InfoSuccess. It is null until that callback runs, which
     * is why the sign-up click checks it before use.
     */
    CircleSelectModle intentModle;


    @BindView(R.id.activi_cost0)
    TextView activi_cost0;
    @BindView(R.id.activi_cost1)
    TextView activi_cost1;

    @BindView(R.id.activity_name)
    TextView activity_name;
    @BindView(R.id.icon_group)
    RelativeLayout icon_group;
    @BindView(R.id.activity_count)
    TextView activity_count;
    @BindView(R.id.number_group)
    LinearLayout number_group;

    @BindView(R.id.group_view)
    RelativeLayout group_view;

    @Override
    protected CircleSelectPresenter createPresenter() {
        return new CircleSelectPresenter(this);
    }

    /**
     * Id read from the "ActivityId" extra. It is used for the info request, comment paging, likes
     * and top-level comments.
     */
    String activityId;
    /**
     * Like count for the activity itself. setZanImage renders it, and juu_GreatSuccess adjusts it
     * locally without refetching.
     */
    int zanCount;
    boolean havaZan;
    /**
     * True while the header shows its white style. onScroll uses it to apply each style change
     * only once per threshold crossing.
     */
    boolean whitebg;
    /**
     * Last state applied by setEditTextType, so repeated keyboard show or hide events are ignored.
     */
    boolean isOpenEd;

    int type = 0;  //0.没有操作 1.报名 2.评论

    /**
     * Paging request for root comments, created in initViews. Its page field is the only record of
     * which page was last asked for.
     */
    TieZiReq tieZiReq;
    /**
     * Set by the comment callback from page versus pages. The scroll listener loads the next page
     * only while this is true and isLoadingMore is false.
     */
    boolean hasMoreData;
    boolean isLoadingMore;
    boolean canJoin;
    /**
     * Builds a JSON body from tieZiReq and requests one page of root comments. Passing true resets
     * to page 1, and the success callback then replaces the list. Passing false advances the page,
     * and the success callback appends; juu_Comment_RootFail rolls the page back if that request
     * fails.
     */
    public void getCommentData(boolean refresh) {
        if (refresh) {
            tieZiReq.setPage(1);
        } else {
            tieZiReq.setPage(tieZiReq.getPage() + 1);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Comment_Root(body);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The "type" extra picks the bottom bar: 1 shows the sign-up group, 2 shows the comment
        // input, and 0 shows neither.
        activityId = getIntent().getStringExtra("ActivityId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            bm_group.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            input_group.setVisibility(View.VISIBLE);
        }
        // Converted once here because onScroll runs on every scroll event.
        height19 = ViewUtil.dpToPx(mActivity, 19);
        height61 = ViewUtil.dpToPx(mActivity, 61);
        detailAdapter = new TieZiDetailAdapter(true);
        recyclerview.setAdapter(detailAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Draws a 1px divider in the grey line color under each row, inset 12dp on both sides,
        // including under the last row.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        decoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration);
        // Must exist before the info request is sent, because juu_Activity_InfoSuccess clears and
        // refills this list and onResume and onPause read it.
        images = new ArrayList<>();
        mvpPresenter.juu_Activity_Info(activityId);
        // Sets up comment paging for this activity: page 1, the configured page size, and the type
        // "activity". The request below is the same call getCommentData(true) would make.
        tieZiReq = new TieZiReq();
        tieZiReq.setPage(1);
        tieZiReq.setSize(ConfigInfo.requestSize);
        tieZiReq.setId(activityId);
        tieZiReq.setType("activity");
        tieZiReq.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Comment_Root(body);
    }

    /**
     * Banner image URLs, shared by the banner, its click handler and the onResume/onPause turning
     * logic.
     */
    List<String> images;

    @Override
    protected void setListener() {
        super.setListener();

        my_scrollview.setOnScrollListener(this);
        // Opens the tapped banner page full-screen. The position indexes images, which holds the
        // same list given to setPages.
        detail_banner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object bean) {
                Intent intent = new Intent(mActivity, ImageViewActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("url", images.get(position));
                startActivity(intent);
            }
        });

        // Handles clicks on child views inside comment rows. The index i is the row's position in
        // detailAdapter's data.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.check_more:
                        // Opens the full thread for comment row i, passing the row bean. Request
                        // code 1 makes onActivityResult reload comments from page 1 when that
                        // screen returns RESULT_OK.
                        Intent intent = new Intent(mActivity, TieziMoreCommentActivity.class);
                        CircleAddBottomModle modle = new CircleAddBottomModle();
                        intent.putExtra("modle", modle);
                        modle.setType("NOTE");
                        intent.putExtra("type", 1);
                        intent.putExtra("bean", (Serializable) detailAdapter.getData().get(i));
                        intent.putExtra("position", -2);
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.item_dianzan:
                        // Likes or unlikes a comment rather than the activity. The row index goes
                        // along so juu_GreatSuccess can flip that row's state.
                        CircleGreatModle modle1 = new CircleGreatModle();
                        modle1.setId(detailAdapter.getData().get(i).getCommentId());
                        modle1.setType("activityComment");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle1));
                        mvpPresenter.juu_Great(body, i);
                        break;
                    case R.id.item_huifu:
                        // Marks the reply target before focusing the input. The keyboard-show
                        // callback then reads contentPosition to show the reply header with that
                        // row's nickname.
                        contentPosition = i;
                        edit_input.setFocusable(true);
                        edit_input.setFocusableInTouchMode(true);
                        edit_input.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggling the soft keyboard makes KeyboardUtil report a show event, which
                        // calls setEditTextType(true).
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                }
            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops at the bottom edge. isLoadingMore blocks a second
                // next-page request until the comment callback clears it.
                if (!recyclerView.canScrollVertically(1)) {  //判断是否到底
                    if (hasMoreData && !isLoadingMore) {
                        isLoadingMore = true;
                        getCommentData(false);
                    }
                }
            }
        });
        // Keyboard visibility drives the input bar layout. Hiding the keyboard also clears the
        // draft and resets the target, so an unsent reply does not carry over to the next time the
        // bar opens.
        new KeyboardUtil(mActivity).setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                setEditTextType(true);
            }

            @Override
            public void onKeyboardHide() {
                setEditTextType(false);
                edit_input.setText("");
                contentPosition = -1;
            }
        });
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of 200 characters remain. For example, 15 typed characters show
                // 185. This only updates a label; nothing here stops input past 200.
                edit_number.setText("还剩" + (200 - edit_input.getText().toString().length()) + "字符");
                if (edit_input.getText().toString().length() == 0) {
                    // An empty draft gets the send color at a low alpha so it looks disabled.
                    // send_msg itself returns early on empty content.
                    send_msg.setTextColor(0x100EA4FF);
                } else {
                    send_msg.setTextColor(0xff0ea4ff);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the comment thread screen, so comments are reloaded from page 1. Code
        // 6 comes from the sign-up screen, so the activity info is reloaded to refresh the
        // enrollment button and counts.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getCommentData(true);
        } else if (requestCode == 6 && resultCode == RESULT_OK) {
            mvpPresenter.juu_Activity_Info(activityId);
        }
    }

    /**
     * Index of the comment row being replied to, or -1 for a comment on the activity itself. It is
     * read by setEditTextType and send_msg and reset whenever the bar closes or a message is sent.
     */
    private int contentPosition = -1;

    /**
     * Switches the bottom bar between its collapsed 48dp form and its expanded editing form. It
     * resizes input_group and rewrites edit_input's margins and background. In type 1 it also
     * swaps the sign-up bar for the input bar while editing.
     */
    public void setEditTextType(boolean isOpen) {
        // Keyboard callbacks can repeat, so the layout is changed only when the state actually
        // flips.
        if (isOpenEd == isOpen)
            return;
        isOpenEd = isOpen;
        if (isOpen) {
            if (type == 1) {
                bm_group.setVisibility(View.GONE);
                input_group.setVisibility(View.VISIBLE);
            }
            input_back.setVisibility(View.VISIBLE);
            fire_group.setVisibility(View.GONE);
            send_group.setVisibility(View.VISIBLE);
            // A reply needs the taller 131dp bar with a 34dp top margin to fit the nickname header
            // above the field. A top-level comment uses 101dp and a 4dp margin.
            if (contentPosition >= 0) {
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 131);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 34);
                edit_tips.setVisibility(View.VISIBLE);
                edit_tips.setText("评论：" + detailAdapter.getData().get(contentPosition).getNickName());
            } else {
                edit_tips.setVisibility(View.GONE);
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 101);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 4);
            }
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity, 36);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).leftMargin = 0;
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).rightMargin = 0;
            // The margins are changed in place on the existing LayoutParams, so a layout pass must
            // be requested for them to take effect.
            edit_input.forceLayout();
            edit_input.requestLayout();
            edit_input.setBackgroundColor(0xFFFFFFFF);
        } else {
            // Closing always drops the reply target, so a later opening from the bottom bar
            // defaults to a comment on the activity.
            contentPosition = -1;
            if (type == 1) {
                bm_group.setVisibility(View.VISIBLE);
                input_group.setVisibility(View.GONE);
            }
            input_back.setVisibility(View.GONE);
            input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 48);
            input_group.requestLayout();
            fire_group.setVisibility(View.VISIBLE);
            send_group.setVisibility(View.GONE);
            edit_tips.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 9);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity, 9);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).leftMargin = ViewUtil.dpToPx(mActivity, 12);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).rightMargin = ViewUtil.dpToPx(mActivity, 14);
            edit_input.forceLayout();
            edit_input.requestLayout();
            edit_input.setBackgroundResource(R.drawable.cirecle_nine);
        }
    }

    /**
     * While the editing overlay is shown, back collapses the input bar instead of leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (input_back.getVisibility() == View.VISIBLE) {
            setEditTextType(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set before opening login from the like or sign-up actions. onResume then refetches activity
     * info so the like state and enrollment button reflect the logged-in user, and clears the
     * flag.
     */
    boolean tologin;

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-turning runs only with two or more images. A single image is never cycled, which
        // matches the stopTurning call in juu_Activity_InfoSuccess.
        if (!StringUtil.isEmpty(images) && images.size() > 1)
            detail_banner.startTurning(5000);
        if (tologin) {
            mvpPresenter.juu_Activity_Info(activityId);
            tologin = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!StringUtil.isEmpty(images))
            detail_banner.stopTurning();
    }

    /**
     * One handler for the header, bottom-bar, tab and expand buttons. Like, comment, send and
     * sign-up all send the user to login first when they are not logged in.
     */
    @OnClick({R.id.page_back, R.id.zan_group, R.id.item_dianzan, R.id.item_huifu, R.id.send_msg, R.id.circle_hot_ll, R.id.circle_life_ll, R.id.submit_b, R.id.detail_open, R.id.circle_add})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.zan_group:
            case R.id.item_dianzan:
                // Unlike the comment and send cases, this path sets tologin, so the like state is
                // refetched once the user comes back.
                if (!MainApplication.getInstance().isLogining()) {
                    tologin = true;
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "circleselectdetail");
                    startActivity(intent);
                    return;
                }
                CircleGreatModle modle = new CircleGreatModle();
                modle.setId(activityId);
                modle.setType("activity");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle));
                // Position -1 tells juu_GreatSuccess to update the activity's own like state
                // instead of a comment row.
                mvpPresenter.juu_Great(body, -1);
                break;
            case R.id.item_huifu:
                if (!MainApplication.getInstance().isLogining()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "circleselectdetail");
                    startActivity(intent);
                    return;
                }
                // Tapping the bottom comment field always targets the activity, not a comment row.
                contentPosition = -1;
                edit_input.setFocusable(true);
                edit_input.setFocusableInTouchMode(true);
                edit_input.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.send_msg:
                if (!MainApplication.getInstance().isLogining()) {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "circleselectdetail");
                    startActivity(intent);
                    return;
                }
                // Empty drafts are dropped. A non-empty draft goes to the activity when
                // contentPosition is -1, or to the comment id of that row with the type
                // "activityComment".
                String content = edit_input.getText().toString();
                if (StringUtil.isEmpty(content))
                    return;
                ContentBean contentBean = new ContentBean();
                contentBean.setContent(content);
                if (contentPosition < 0) {
                    contentBean.setId(activityId);
                    contentBean.setType("activity");
                } else {
                    contentBean.setId(detailAdapter.getData().get(contentPosition).getCommentId());
                    contentBean.setType("activityComment");
                }
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(contentBean));
                // The request is sent before the input is cleared. hideInput and setText also
                // trigger the keyboard-hide path, which resets the same state.
                mvpPresenter.juu_Comment(body1, content, contentPosition);
                hideInput();
                edit_input.setText("");
                contentPosition = -1;
                break;
            case R.id.submit_b:
                if (!MainApplication.getInstance().isLogining()) {
                    tologin = true;
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    intent.putExtra("from", "circleselectdetail");
                    startActivity(intent);
                    return;
                }
                // Sign-up needs loaded info and an activity status of 1. Any other status leaves
                // the button inert, although its label still reflects that status.
                if (StringUtil.isEmpty(intentModle))
                    return;
                if (intentModle.getActStatus() != 1)
                    return;
                Intent intent = new Intent(mActivity, SignUpActiviActivity.class);
                intent.putExtra("modle", intentModle);
                startActivityForResult(intent, 6);
                break;
            case R.id.circle_hot_ll:
                // Scrolls so the section's top sits height61 below the top edge. This is the same
                // offset onScroll uses, so the matching tab becomes highlighted.
                my_scrollview.scrollTo(0, two_indicotor.getTop() - height61);
                break;
            case R.id.circle_life_ll:
                my_scrollview.scrollTo(0, three_indicotor.getTop() - height61);
                break;
            case R.id.detail_open:
                // Expands the brief text to up to 300 lines and removes the expand control.
                // Nothing here collapses it again.
                detail_det.setMaxLines(300);
                detail_open.setVisibility(View.GONE);
                break;
            case R.id.circle_add:
                my_scrollview.scrollTo(0, 0);
                break;
        }
    }

    /**
     * Called by MyScrollView with the vertical offset y. It picks the indicator tab and the header
     * style from y.
     */
    @Override
    public void onScroll(int y) {
        int lin1top = two_indicotor.getTop();
        int lin2top = three_indicotor.getTop();
        // Sections are checked from the lowest one upward. For example, with lin2top = 1200px and
        // height61 = 183px, any y above 1017 selects tab 2; otherwise tab 1 is chosen once y
        // passes lin1top - 183.
        if (y - lin2top + height61 > 0) {
            setIndicotor(2);
        } else if (y - lin1top + height61 > 0) {
            setIndicotor(1);
        } else {
            setIndicotor(0);
        }
        // With height19 at 57px (19dp at 3x density), scrolling past 57px turns the header white,
        // shows a dark back icon and reveals the tab row. Scrolling back restores the transparent
        // header.
        if (y > height19) {
            if (whitebg)
                return;
            whitebg = true;
            back_gr.setBackgroundColor(0xffffffff);
            page_back_img.setBackgroundResource(R.mipmap.black_back);
            circle_add_ll.setVisibility(View.VISIBLE);
        } else {
            if (!whitebg)
                return;
            whitebg = false;
            back_gr.setBackgroundColor(0x00FFFFFF);
            page_back_img.setBackgroundResource(R.mipmap.white_back);
            circle_add_ll.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tab currently highlighted: 0 is the top section, 1 is the section at two_indicotor, and 2 is
     * the section at three_indicotor.
     */
    int indicotorId = 0;

    /**
     * Makes one tab bold and blue with its underline visible, and sets the other two to normal
     * grey with hidden underlines. Any id other than 0 or 1 selects the third tab.
     */
    public void setIndicotor(int id) {
        // onScroll calls this on every scroll event, so an unchanged tab is skipped to avoid
        // restyling.
        if (id == indicotorId) {
            return;
        }
        switch (id) {
            case 0:
                circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                circle_add_tv.setTextColor(0xff0ea4ff);
                circle_add_vi.setVisibility(View.VISIBLE);
                circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_hot_tv.setTextColor(0xff333333);
                circle_hot_vi.setVisibility(View.INVISIBLE);
                circle_life_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_life_tv.setTextColor(0xff333333);
                circle_life_vi.setVisibility(View.INVISIBLE);
                break;
            case 1:
                circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_add_tv.setTextColor(0xff333333);
                circle_add_vi.setVisibility(View.INVISIBLE);
                circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                circle_hot_tv.setTextColor(0xff0ea4ff);
                circle_hot_vi.setVisibility(View.VISIBLE);
                circle_life_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_life_tv.setTextColor(0xff333333);
                circle_life_vi.setVisibility(View.INVISIBLE);
                break;
            default:
                circle_add_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_add_tv.setTextColor(0xff333333);
                circle_add_vi.setVisibility(View.INVISIBLE);
                circle_hot_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                circle_hot_tv.setTextColor(0xff333333);
                circle_hot_vi.setVisibility(View.INVISIBLE);
                circle_life_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                circle_life_tv.setTextColor(0xff0ea4ff);
                circle_life_vi.setVisibility(View.VISIBLE);
                break;
        }
        indicotorId = id;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_circle_select_detail;
    }

    /**
     * Enrollment deadline timer. It is replaced on each info load and cancelled in onDestroy so it
     * stops updating submit_b after the screen is gone.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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
     * The list callbacks belong to the shared contract and do nothing on this screen.
     */
    @Override
    public void juu_Activity_ListSuccess(HttpResult<List<CircleSelectModle>> result) {

    }

    @Override
    public void juu_Activity_ListFail(int code, String msg) {

    }

    /**
     * Renders one activity: banner, title, brief, price, headcount, HTML body, place, enrollees,
     * like state and the enrollment button. It runs on first load, after returning from sign-up,
     * and after login.
     */
    @Override
    public void juu_Activity_InfoSuccess(HttpResult<CircleSelectModle> result) {
        intentModle = result.getBody();
        // The image list is refilled in place because the banner click handler and onResume read
        // the same list object.
        if (!StringUtil.isEmpty(result.getBody().getImages())) {
            images.clear();
            images.addAll(result.getBody().getImages());
            detail_banner.setPages(new CustomBanner.ViewCreator<String>() {
                @Override
                public View createView(Context context, int position) {
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    return imageView;
                }

                @Override
                public void updateUI(Context context, View view, int position, String imgUrl) {
                    Glide.with(context).load(imgUrl).into((ImageView) view);
                }
            }, images).startTurning(5000);
            // The banner is built with turning started, then stopped for a single image, so one
            // picture stays still.
            if (images.size() == 1) {
                detail_banner.stopTurning();
            }
        } else {

            detail_banner.setVisibility(View.GONE);
        }
        detail_title.setText(result.getBody().getCname());
        detail_det.setText(result.getBody().getBrief());
        // The enrollment cost is an integer passed to changeF2Y. Zero shows the free label and
        // hides the amount.
        if (result.getBody().getEnrollCost() == 0) {
            activi_cost0.setText("免费活动");
            activi_cost1.setVisibility(View.GONE);
        } else {
            activi_cost0.setText("¥");
            activi_cost1.setText(changeF2Y(result.getBody().getEnrollCost()));
        }
        // A limit of 0 means no cap, and shows the unlimited label instead of an expected
        // headcount.
        if (result.getBody().getLimitNum() == 0) {
            activity_count.setText("人数不限");
        } else {
            activity_count.setText("期望人数：" + result.getBody().getLimitNum());
        }
        // Exceptions while loading the HTML body or configuring the WebView are caught and logged,
        // and the rest of the page is still filled.
        try {
            web_view.loadDataWithBaseURL(null, result.getBody().getLiveGroup().getContent(), "text/html", "utf-8", null);
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportZoom(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity_time.setText(result.getBody().getActivityTime());
        activity_manager.setText(result.getBody().getSponsor());
        activity_location.setText(result.getBody().getLiveGroup().getGatherAddress());

        // Builds the enrollee line as HTML with a grey nickname, a blue count and grey trailing
        // text. The nickname is HTML-escaped so its characters cannot change the markup.
        if (result.getBody().getEnrollNum() > 0) {
            String content = "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(result.getBody().getNickname())) + "</font>"
                    + "<font color='#0ea4ff'>" + result.getBody().getEnrollNum() + "人</font>" + "<font color='#333333'>已报名</font>";
            activity_name.setText(Html.fromHtml(content));
            icon_group.removeAllViews();
            int marginleft = 0;
            // Stacks enrollee avatars, each 13dp further right than the previous one, so they
            // overlap. For example, three avatars sit at 0, 13 and 26dp, and the trailing item at
            // 39dp.
            for (int a = 0; a < result.getBody().getHeadImgUrls().size(); a++) {
                View view = LayoutInflater.from(mActivity).inflate(R.layout.item_head_icon, null);
                ImageView imageView0 = view.findViewById(R.id.item_2);
                Glide.with(mActivity).load(result.getBody().getHeadImgUrls().get(a)).into(imageView0);
                icon_group.addView(view);
                ViewUtil.setLeftMargin(view, marginleft);
                marginleft += ViewUtil.dpToPx(mActivity, 13);
            }
            // One more item is added after the avatars, with its item_1 view made visible instead
            // of loading an image.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_head_icon, null);
            ImageView imageView0 = view.findViewById(R.id.item_1);
            imageView0.setVisibility(View.VISIBLE);
            icon_group.addView(view);
            ViewUtil.setLeftMargin(view, marginleft);
        } else {
            number_group.setVisibility(View.GONE);
        }
        // The server's like count and flag replace the local values, discarding any toggles made
        // earlier.
        zanCount = result.getBody().getGreats();
        havaZan = result.getBody().getIsGreat() == 1 ? true : false;
        setZanImage();

        // Any earlier countdown is cancelled before the button is rebuilt, so two timers never
        // write to submit_b.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Only status 1 styles the button as active. Within status 1, an enroll value of 0 offers
        // sign-up, and any other value shows the enrolled state. Statuses 0, 2, 3, 4, 15 and 20
        // each get their own label, and any other status leaves the button unchanged.
        if (result.getBody().getActStatus() == 0) {
            submit_b.setText("即将开始报名");
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
        } else if (result.getBody().getActStatus() == 1) {
            if (result.getBody().getEnroll() == 0) {
                submit_b.setTextColor(0xffffffff);
                submit_b.setBackgroundColor(0xFF0EA4FF);
                submit_b.setText("立即报名");
                canJoin = true;
                try {
                    // The end time is read as epoch milliseconds. Zero means no deadline and keeps
                    // the plain label; a value that does not parse is caught and also leaves the
                    // plain label.
                    long time = Long.parseLong(result.getBody().getEnrollEndTime());
                    if (time == 0) {
                        submit_b.setText("立即报名");
                    } else {
                        // Counts down the time left until the deadline, relabelling every second
                        // with the remaining time. For example, an end time 90000ms away gives
                        // about 90 ticks before the label switches to the closed text.
                        long time1 = time - System.currentTimeMillis();
                        countDownTimer = new CountDownTimer(time1, 1000) {
                            @Override
                            public void onTick(long l) {
                                submit_b.setText("立即报名" + "(剩余" + TimeTools.getDHSTimeByLong(l) + "截止)");
                            }

                            @Override
                            public void onFinish() {
                                submit_b.setText("活动已截止报名");
                            }
                        };
                        countDownTimer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                submit_b.setText("已报名");
                submit_b.setTextColor(0xff0ea4ff);
                submit_b.setBackgroundColor(0xFFDEEDF6);
            }
        } else if (result.getBody().getActStatus() == 2) {
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
            submit_b.setText("活动已截止报名");
        } else if (result.getBody().getActStatus() == 3) {
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
            submit_b.setText("活动进行中");
        } else if (result.getBody().getActStatus() == 4) {
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
            submit_b.setText("活动已结束");
        } else if (result.getBody().getActStatus() == 15) {
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
            submit_b.setText("活动参加人数已满");
        } else if (result.getBody().getActStatus() == 20) {
            submit_b.setTextColor(0xff0ea4ff);
            submit_b.setBackgroundColor(0xFFCFEDFF);
            submit_b.setText("活动已取消");
        }
    }

    @Override
    public void juu_Activity_InfoFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Clears isLoadingMore first so the scroll listener can request again. The list is replaced
     * when the request was for page 1 and appended to otherwise.
     */
    @Override
    public void juu_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> result) {
        isLoadingMore = false;
        if (tieZiReq.getPage() == 1) {
            detailAdapter.getData().clear();
        }
        if (!StringUtil.isEmpty(result.getBody()))
            detailAdapter.getData().addAll(result.getBody());
        detailAdapter.notifyDataSetChanged();
        // More pages exist only while the returned page is below the total page count. For
        // example, page 2 of 3 leaves hasMoreData true.
        if (result.getPage() >= result.getPages()) {
            hasMoreData = false;
        } else {
            hasMoreData = true;
        }
        // The total count appears in the section heading and in the bottom bar's comment label;
        // with no comments both show plain labels.
        if (result.getTotal() > 0) {
            all_ca.setText("全部评论（" + result.getTotal() + "）");
            item_huifu_tv.setText("" + result.getTotal());
        } else {
            all_ca.setText("全部评论");
            item_huifu_tv.setText("评论");
        }
    }

    /**
     * Undoes the page increment made by getCommentData(false), so the next scroll to the bottom
     * retries the same page. Page 1 is never decremented.
     */
    @Override
    public void juu_Comment_RootFail(int code, String msg) {
        isLoadingMore = false;
        if (tieZiReq.getPage() > 1)
            tieZiReq.setPage(tieZiReq.getPage() - 1);
        toastShow(msg);
    }

    /**
     * The server response is not read. The like is toggled locally on success: position -1 means
     * the activity itself, and any other value is a comment row index.
     */
    @Override
    public void juu_GreatSuccess(HttpResult result, int position) {
        if (position < 0) {
            if (havaZan) {
                havaZan = false;
                // The count is floored at 0 when unliking, so a stale count of 0 cannot go
                // negative.
                if (zanCount < 1) {
                    zanCount = 0;
                } else {
                    zanCount--;
                }
            } else {
                havaZan = true;
                zanCount++;
            }
            setZanImage();
        } else {
            // Flips the row's isGreat flag and adjusts its count the same way as the activity
            // like, then redraws only that row.
            int count = detailAdapter.getData().get(position).getGreats();
            if (detailAdapter.getData().get(position).getIsGreat() == 1) {
                detailAdapter.getData().get(position).setIsGreat(0);
                if (count < 1) {
                    count = 0;
                } else {
                    count--;
                }
            } else {
                detailAdapter.getData().get(position).setIsGreat(1);
                count++;
            }
            detailAdapter.getData().get(position).setGreats(count);
            detailAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Applies the activity's like state to both the top and bottom like controls: yellow when
     * liked, grey otherwise. A count of 0 shows the label text instead of a number.
     */
    public void setZanImage() {
        if (havaZan) {
            dianzan_img.setBackgroundResource(R.mipmap.zan_yellow);
            dianzan_tv.setTextColor(0xffffc929);
            zan_img.setBackgroundResource(R.mipmap.zan_yellow);
            zan_tv.setTextColor(0xffffc929);
        } else {
            zan_img.setBackgroundResource(R.mipmap.circle_support);
            zan_tv.setTextColor(0XFF999999);
            dianzan_img.setBackgroundResource(R.mipmap.circle_support);
            dianzan_tv.setTextColor(0XFF999999);
        }
        if (zanCount > 0) {
            dianzan_tv.setText("" + zanCount);
            zan_tv.setText("" + zanCount);
        } else {
            zan_tv.setText("点赞");
            dianzan_tv.setText("点赞");
        }
    }

    @Override
    public void juu_GreatFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * Any successful comment or reply reloads comments from page 1, so the new entry appears
     * without local insertion.
     */
    @Override
    public void juu_CommentSuccess(HttpResult result, String content, int position) {
        toastShow("回复成功");
        getCommentData(true);
    }

    @Override
    public void juu_CommentFail(int code, String msg) {
        toastShow(msg);
    }


    /**
     * Formats an amount in cents as yuan and drops trailing zero decimals. For example, 1200 gives
     * "12", 1250 gives "12.5", 1205 gives "12.05" and 1234 gives "12.34".
     */
    public String changeF2Y(int amount) {
        int value = amount / 100;
        int temp = amount % 100;
        int value1 = temp / 10;
        int value2 = temp % 10;
        StringBuffer buffer = new StringBuffer();
        buffer.append("" + value);
        // A decimal point is added only when the cents part is non-zero.
        if (value1 > 0 || value2 > 0) {
            buffer.append(".");
        }
        // A zero tenths digit is written out only when a hundredths digit follows it, as in 1205
        // becoming "12.05".
        if (value1 > 0 && value2 == 0) {
            buffer.append(value1);
        } else if (value1 > 0 && value2 > 0) {
            buffer.append(value1);
            buffer.append(value2);
        } else if (value1 == 0 && value2 > 0) {
            buffer.append(0);
            buffer.append(value2);
        }
        return buffer.toString();
    }
}
