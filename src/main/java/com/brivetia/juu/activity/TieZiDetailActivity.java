/*
 * Shows one circle note, either a post or a question depending on modle.IsTieZi(), with its paged
 * comment list and an expanding input bar for commenting or replying. The CircleAddBottomModle
 * from the intent is drawn at once; initData asks the presenter for the full detail, and
 * juu_Group_Note_InfoSuccess redraws the note and calls getNewData, whose page-1 response and
 * later load-more pages fill detailAdapter. Collect, like and send first pass a login check, then
 * go through the presenter, and their success callbacks flip local state and post EventBus events
 * that this activity also receives. contentPosition ties together a reply tap, the input layout
 * and the send target.
 */
package com.brivetia.juu.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.ImageAdapter;
import com.brivetia.juu.adapter.TieZiDetailAdapter;
import com.brivetia.juu.mvp.contract.TiziContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleEvent;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.ContentBean;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.mvp.modle.TieZiReq;
import com.brivetia.juu.mvp.presenter.TieZiPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.KeyboardUtil;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SpaceItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情
 */
public class TieZiDetailActivity extends MvpActivity<TieZiPresenter> implements TiziContract.View {

    /**
     * 标题
     */
    @BindView(R.id.page_title)
    TextView page_title;
    /**
     * 收藏图标
     */
    @BindView(R.id.page_right_img)
    ImageView page_right_img;
    /**
     * 收藏按钮
     */
    @BindView(R.id.page_right)
    LinearLayout page_right;
    /**
     * Shows the post title; both render paths hide it when the title is empty.
     */
    @BindView(R.id.tiezi_content)
    TextView tiezi_content;
    /**
     * Filled with the note's category name from getCname, first from the intent model and then
     * from the detail response.
     */
    @BindView(R.id.tiezi_type)
    TextView tiezi_type;
    /**
     * 图像
     */
    @BindView(R.id.add_img)
    ImageView add_img;
    /**
     * 名称
     */
    @BindView(R.id.item_name)
    TextView item_name;
    /**
     * 时间
     */
    @BindView(R.id.item_time)
    TextView item_time;
    /**
     * 点赞布局
     */
    @BindView(R.id.zan_group)
    LinearLayout zan_group;
    /**
     * 详情
     */
    @BindView(R.id.item_detail)
    TextView item_detail;
    /**
     * 热度
     */
    @BindView(R.id.item_fire)
    TextView item_fire;
    /**
     * 热度
     */
    @BindView(R.id.item_fire2)
    TextView item_fire2;
    /**
     * 热度布局
     */
    @BindView(R.id.fire_group)
    LinearLayout fire_group;
    /**
     * 问题内容
     */
    @BindView(R.id.ll_wen_tv)
    TextView ll_wen_tv;
    /**
     * 问题布局
     */
    @BindView(R.id.ll_wen)
    RelativeLayout ll_wen;
    /**
     * 点赞
     */
    @BindView(R.id.zan_img)
    ImageView zan_img;
    /**
     * 点赞
     */
    @BindView(R.id.zan_tv)
    TextView zan_tv;
    /**
     * 多图列表
     */
    @BindView(R.id.only_recyclerview)
    RecyclerView only_recyclerview;
    /**
     * 单图
     */
    @BindView(R.id.only_one_img)
    ImageView only_one_img;
    /**
     * 输入框
     */
    @BindView(R.id.edit_input)
    EditText edit_input;

    /**
     * Pull-to-refresh reloads comment page 1 through getNewData; load-more asks for the next page
     * through getMoreData.
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * 评论列表
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the comment rows. Its data list is cleared and refilled by
     * juu_Group_Note_Comment_RootSuccess, and reply, like, send and onActivityResult all index
     * into it by adapter position.
     */
    TieZiDetailAdapter detailAdapter;

    /**
     * Comment or answer header; it is rewritten only when a page-1 response arrives.
     */
    @BindView(R.id.all_number)
    TextView all_number;

    /**
     * Names the comment being replied to; setEditTextType shows it only while the bar is expanded
     * with contentPosition of zero or more.
     */
    @BindView(R.id.edit_tips)
    TextView edit_tips;
    /**
     * Shows how many of the 200 allowed characters remain, updated after every edit.
     */
    @BindView(R.id.edit_number)
    TextView edit_number;
    @BindView(R.id.group_view)
    RelativeLayout group_view;
    @BindView(R.id.input_group)
    RelativeLayout input_group;
    /**
     * Visible only while the input bar is expanded, which is how onBackPressed tells whether to
     * collapse the bar or leave the screen.
     */
    @BindView(R.id.input_back)
    View input_back;

    @BindView(R.id.send_group)
    LinearLayout send_group;
    @BindView(R.id.send_msg)
    TextView send_msg;

    /**
     * Paging request, created lazily by getNewData and then reused, so getMoreData and the failure
     * rollback only work after getNewData has run at least once.
     */
    TieZiReq tieZiReq;

    /**
     * Note passed in by the caller under "modle"; every path dereferences it, and
     * juu_Group_Note_InfoSuccess overwrites several of its fields with server values.
     */
    CircleAddBottomModle modle;

    /**
     * Local collect state; juu_Group_Note_CollectSuccess flips it without reading a state from the
     * response.
     */
    boolean havaColoct;
    boolean havaZan;
    /**
     * Like count of the note, kept here so a like or unlike can adjust the label without fetching
     * the detail again.
     */
    int zanCount;
    int from;
    /**
     * -1 means the comment targets the note itself; zero or more is the detailAdapter index of the
     * comment being replied to. Collapsing the bar, hiding the keyboard and sending all reset it
     * to -1.
     */
    private int contentPosition = -1;

    @BindView(R.id.noteDeleted_group)
    RelativeLayout noteDeleted_group;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tie_zi_detail;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set on the first onPause and not cleared anywhere shown; code-6 events trigger a reload only
     * once this is true.
     */
    boolean onpausEd;

    @Override
    protected void onPause() {
        super.onPause();
        onpausEd = true;
    }

    /**
     * 主线程接收到消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleEvent event) {
        // Code 5 is posted by juu_CommentSuccess, and since this activity is registered it
        // receives its own post, so a sent comment reloads the list from page 1.
        if (event.getCode() == 5) {
            getNewData();
        } else if (event.getCode() == 6) {
            // Code 6 is posted by juu_GreatSuccess together with the note id; the list reloads
            // only after this screen has been paused at least once and the id matches this note.
            if (onpausEd) {
                try {
                    // Any exception thrown by the comparison, such as from a null note id, is
                    // swallowed, and the event is then simply ignored.
                    if (modle.getNoteId().equals(event.getId())) {
                        //认为相同
                        getNewData();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        EventBus.getDefault().register(this);
        onpausEd = false;
        from = getIntent().getIntExtra("frome", 0);
        modle = (CircleAddBottomModle) getIntent().getSerializableExtra("modle");
        // Posts show the collect button, a title line and the like group; questions hide the
        // collect button and show the question text with a leading indent.
        if (modle.IsTieZi()) {
            page_title.setText("帖子详情");
            if (modle.getCollect() == 1) {
                page_right_img.setBackgroundResource(R.mipmap.detail_share_red);
                havaColoct = true;
            } else {
                page_right_img.setBackgroundResource(R.mipmap.detail_coll_black);
                havaColoct = false;
            }
            item_time.setText(modle.getLongAgo() + "发布");

            tiezi_content.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(modle.getTitle())) {
                tiezi_content.setText(modle.getTitle());
                tiezi_content.setVisibility(View.VISIBLE);
            } else {
                tiezi_content.setVisibility(View.GONE);
            }


            zan_group.setVisibility(View.VISIBLE);
            if (modle.getIsGreat() == 1) {
                //已经点赞
                zan_img.setBackgroundResource(R.mipmap.zan_yellow);
                zan_tv.setTextColor(0xffffc929);
                havaZan = true;
            } else {
                zan_img.setBackgroundResource(R.mipmap.circle_support);
                zan_tv.setTextColor(0xff999999);
                havaZan = false;
            }

            // A count of 0 shows the word label instead of a number; for example 3 likes shows
            // "3".
            zanCount = modle.getGreats();
            if (modle.getGreats() > 0) {
                zan_tv.setText(modle.getGreats() + "");
            } else {
                zan_tv.setText("点赞");
            }
        } else {
            page_title.setText("问答详情");
            page_right.setVisibility(View.GONE);
            item_time.setText(modle.getLongAgo() + "提问");
            ll_wen.setVisibility(View.VISIBLE);
            ll_wen_tv.setText("   " + modle.getTitle());

        }


        // Avatar is cropped to a circle by Glide.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(modle.getHeadImgUrl())
                .apply(options)
                .into(add_img);

        item_name.setText(modle.getNickName());
        item_detail.setText(modle.getContent());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        only_recyclerview.setLayoutManager(gridLayoutManager);
        only_recyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtil.dpToPx(mActivity, 6)));
        // More than one image fills the 3-column grid, exactly one uses the single image view, and
        // an empty list leaves both as the layout defines them. Tap-to-view listeners are attached
        // only later, in juu_Group_Note_InfoSuccess.
        if (!StringUtil.isEmpty(modle.getImages())) {
            if (modle.getImages().size() > 1) {
                only_recyclerview.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(modle.getImages());
                only_recyclerview.setAdapter(imageAdapter);
            } else {
                only_one_img.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(modle.getImages().get(0)).into(only_one_img);
            }
        }

        tiezi_type.setText(modle.getCname());

        // The adapter is told whether rows belong to a post or to a question.
        detailAdapter = new TieZiDetailAdapter(modle.IsTieZi());
        recyclerview.setAdapter(detailAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // Divider between comment rows, inset 12dp on both sides and also drawn after the last
        // row.
        RecycleItemDecoration recycleItemDecoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        recycleItemDecoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        recycleItemDecoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(recycleItemDecoration);

    }

    @Override
    protected void initData() {
        super.initData();
        // Only the note detail is requested here; the first comment page is requested from the
        // success callback.
        mvpPresenter.juu_Group_Note_Info(modle.getNoteId());
    }

    @Override
    protected void setListener() {
        super.setListener();

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is stopped right away, so it does not wait for the request; results
                // arrive later through the presenter callbacks.
                refreshLayout.finishRefresh();
                getNewData();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                getMoreData();
            }
        });

        // Handles taps on child views inside comment rows: opening more replies, liking a comment
        // and replying to it.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.check_more:
                        // Request code 1 matches onActivityResult, which copies the changed reply
                        // and like state back into this row.
                        Intent intent = new Intent(mActivity, TieziMoreCommentActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("modle", modle);
                        intent.putExtra("bean", (Serializable) detailAdapter.getData().get(position));
                        intent.putExtra("position", position);
                        startActivityForResult(intent, 1);
                        break;
                    case R.id.item_dianzan:
                        CircleGreatModle greatReq = new CircleGreatModle();
                        // The row position is passed along so that juu_GreatSuccess updates that
                        // comment rather than the note, which uses -1.
                        greatReq.setId(detailAdapter.getData().get(position).getCommentId());
                        greatReq.setType("noteComment");
                        RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(greatReq));
                        mvpPresenter.juu_Great(body2, position);
                        break;
                    case R.id.item_huifu:
                        // Set before the keyboard opens so the onKeyboardShow path into
                        // setEditTextType(true) finds the target and shows the taller layout with
                        // the reply tip.
                        contentPosition = position;
                        //弹出输入框
                        edit_input.setFocusable(true);
                        edit_input.setFocusableInTouchMode(true);
                        edit_input.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED); // 弹出
                        break;
                }
            }
        });
        /*=============================布局展开回缩============================================*/
        KeyboardUtil keyboardUtil = new KeyboardUtil(mActivity);
        // Keyboard visibility drives the bar: showing it expands the bar, hiding it collapses the
        // bar and discards both the draft and the reply target.
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                //布局显示
                setEditTextType(true);
            }

            @Override
            public void onKeyboardHide() {
                //布局隐藏
                setEditTextType(false);
                edit_input.setText("");
                contentPosition = -1;
            }
        });

        setEditTextType(false);
        edit_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts against a 200-character budget; for example 15 typed characters shows
                // 185.
                edit_number.setText("还剩" + (200 - edit_input.getText().toString().length()) + "字符");
                // With an empty field the send label uses alpha 0x10, so it is nearly transparent;
                // any text makes it fully opaque.
                if (edit_input.getText().toString().length() == 0) {
                    send_msg.setTextColor(0x100ea4ff);
                } else {
                    send_msg.setTextColor(0xff0ea4ff);
                }
            }
        });

    }


    @Override
    public void onBackPressed() {
        // Back first collapses an open input bar; only a second back with the bar closed leaves
        // the screen.
        if (input_back.getVisibility() == View.VISIBLE) {
            setEditTextType(false);
        } else {
            super.onBackPressed();
        }
    }

    boolean isOpenEd = false;

    /**
     * 设置布局显示
     *
     * @param typeShow
     */
    public void setEditTextType(boolean typeShow) {
        // Repeated calls with the same state return early, so keyboard callbacks and back presses
        // can call this freely.
        if (isOpenEd == typeShow) {
            return;
        }
        isOpenEd = typeShow;
        if (typeShow) {
            input_back.setVisibility(View.VISIBLE);
            fire_group.setVisibility(View.GONE);
            send_group.setVisibility(View.VISIBLE);
            // Replying to a comment makes the bar 131dp with a 34dp top margin, leaving room for
            // edit_tips above the field; a plain comment uses 101dp with a 4dp margin.
            if (contentPosition >= 0) {
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 131);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 34);

                edit_tips.setVisibility(View.VISIBLE);
                if (modle.IsTieZi()) {
                    // The tip text carries the nickname of the target comment row, so
                    // contentPosition must still be a valid index into the adapter data.
                    edit_tips.setText("评论：" + detailAdapter.getData().get(contentPosition).getNickName());
                } else {
                    edit_tips.setText("回复：" + detailAdapter.getData().get(contentPosition).getNickName());
                }

            } else {
                edit_tips.setVisibility(View.GONE);
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 101);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 4);

            }

            /*下边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity, 36);
            /*左边边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).leftMargin = 0;
            /*右边边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).rightMargin = 0;
            /*更新Margin*/
            edit_input.forceLayout();
            edit_input.requestLayout();
            edit_input.setBackgroundColor(0xffffffff);
        } else {
            // Collapsing the bar always drops the reply target, so the next send goes to the note
            // unless a reply is tapped again.
            contentPosition = -1;
            input_back.setVisibility(View.GONE);


            // The collapsed bar is 48dp high and the field returns to its inset,
            // rounded-background form beside fire_group.
            input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 48);
            input_group.requestLayout();
            fire_group.setVisibility(View.VISIBLE);
            send_group.setVisibility(View.GONE);
            edit_tips.setVisibility(View.GONE);

            /*上边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 9);
            /*下边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity, 9);
            /*左边边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).leftMargin = ViewUtil.dpToPx(mActivity, 12);
            /*右边边距*/
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).rightMargin = ViewUtil.dpToPx(mActivity, 14);
            /*更新Margin*/
            edit_input.forceLayout();
            edit_input.requestLayout();


            edit_input.setBackgroundResource(R.drawable.cirecle_nine);
        }
    }

    @OnClick({R.id.page_right, R.id.zan_group, R.id.send_msg})
    public void onLoginclick(View view) {
        // Collect, like and send all require a logged-in user; otherwise LoginActivity opens and
        // nothing is sent.
        if (!MainApplication.getInstance().isLogining()) {
            Intent intent1 = new Intent(mActivity, LoginActivity.class);
            intent1.putExtra("from", "TieZiDetail");
            startActivity(intent1);
            return;
        }
        switch (view.getId()) {
            case R.id.page_right:
                //收藏
                mvpPresenter.juu_Group_Note_Collect(modle.getNoteId());
                break;
            case R.id.zan_group:
                //点赞帖子
                CircleGreatModle greatReq = new CircleGreatModle();
                greatReq.setId(modle.getNoteId());
                greatReq.setType("note");
                RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(greatReq));
                // A position of -1 tells juu_GreatSuccess that the note itself was liked.
                mvpPresenter.juu_Great(body1, -1);
                break;
            case R.id.send_msg:
                /*发送按钮*/
                String content = edit_input.getText().toString();
                // An empty draft sends nothing and leaves the bar as it is.
                if (StringUtil.isEmpty(content)) {
                    return;
                }
                ContentBean contentBean = new ContentBean();
                contentBean.setContent(content);
                // A negative contentPosition posts a comment of type "note" on the note id; zero
                // or more posts a reply of type "noteComment" on that row's comment id.
                if (contentPosition < 0) {
                    contentBean.setId(modle.getNoteId());
                    contentBean.setType("note");
                } else {
                    contentBean.setId(detailAdapter.getData().get(contentPosition).getCommentId());
                    contentBean.setType("noteComment");
                }
                RequestBody body3 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(contentBean));

                // The text and target position travel with the request and come back in
                // juu_CommentSuccess.
                mvpPresenter.juu_Comment(body3, content, contentPosition);
                hideInput();
                edit_input.setText("");
                // Reset after sending so a later send does not reuse this reply target.
                contentPosition = -1;
                break;
        }
    }

    @OnClick({R.id.page_back, R.id.noteDeleted_dissmiss, R.id.toactivity_detail})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                // Goes through onBackPressed, so an open input bar is collapsed rather than the
                // screen closed.
                onBackPressed();
                hideInput();
                break;
            case R.id.noteDeleted_dissmiss:
                onBackPressed();
                hideInput();
                break;
            case R.id.toactivity_detail:
                // groupId is filled from the detail response; while it is empty the tap on the
                // circle link is ignored.
                if (StringUtil.isEmpty(modle.getGroupId())) {
                    return;
                }
                Intent intent1 = new Intent(mActivity, CircleHomepageActivity.class);
                intent1.putExtra("frome", 4);
                CircleAddTopModle circleAddTopModle = new CircleAddTopModle();
                circleAddTopModle.setLogo(modle.getGroupLogo());
                circleAddTopModle.setId(modle.getGroupId());
                intent1.putExtra("bean", circleAddTopModle);
                startActivity(intent1);
                break;
        }
    }

    public void getNewData() {
        // Load-more is re-enabled because the last-page check in
        // juu_Group_Note_Comment_RootSuccess may have turned it off.
        smartrefreshlayout.setEnableLoadMore(true);
        if (tieZiReq == null) {
            tieZiReq = new TieZiReq();
            tieZiReq.setSize(ConfigInfo.requestSize);
            tieZiReq.setNoteId(modle.getNoteId());
        }
        // Page 1 is what tells the success handler to clear the list and rewrite the header.
        tieZiReq.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Group_Note_Comment_Root(body);
    }


    public void getMoreData() {
        // Advances the shared request by one page, for example from 2 to 3, and relies on tieZiReq
        // already existing.
        int more = tieZiReq.getPage();
        more++;
        tieZiReq.setPage(more);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Group_Note_Comment_Root(body);
    }

    /*
     *
     * 根据不同的请求码及从二级页面返回的结果码处理不同的响应
     * */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the more-replies screen (request code 1) that came back OK are
        // applied; a missing or negative position is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            if (position < 0) {
                return;
            }
            TieZiCommentModle modle = (TieZiCommentModle) data.getSerializableExtra("bean");
            // Copies just the reply info and like state back into the row, then redraws that one
            // row.
            detailAdapter.getData().get(position).setReplyInfo(modle.getReplyInfo());
            detailAdapter.getData().get(position).setIsGreat(modle.getIsGreat());
            detailAdapter.getData().get(position).setGreats(modle.getGreats());
            detailAdapter.notifyItemChanged(position);
        }
    }

    /********************
     * 方法
     *************************/
    @Override
    protected TieZiPresenter createPresenter() {
        return new TieZiPresenter(this);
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
    public void juu_Group_Note_InfoFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Group_Note_InfoSuccess(HttpResult<TieZiDetailBean> result) {
        // A deleted note shows the overlay and returns before any comments are requested.
        if (result.getBody().getNoteDeleted() == 1) {
            noteDeleted_group.setVisibility(View.VISIBLE);
            return;
        }
        // The first comment page is requested here, once the note is known to exist.
        getNewData();
        // modle is updated so later actions, such as the circle link and the like state, use the
        // server's values instead of the caller's.
        modle.setLongAgo(result.getBody().getLongAgo());
        modle.setTitle(result.getBody().getTitle());
        modle.setIsGreat(result.getBody().getIsGreat());
        modle.setGroupId(result.getBody().getGroupId());


        if (modle.IsTieZi()) {
            if (result.getBody().getCollect() == 1) {
                page_right_img.setBackgroundResource(R.mipmap.detail_share_red);
                havaColoct = true;
            } else {
                page_right_img.setBackgroundResource(R.mipmap.detail_coll_black);
                havaColoct = false;
            }
            item_time.setText(result.getBody().getLongAgo() + "发布");

            if (!StringUtil.isEmpty(result.getBody().getTitle())) {
                tiezi_content.setText(result.getBody().getTitle());
                tiezi_content.setVisibility(View.VISIBLE);
            } else {
                tiezi_content.setVisibility(View.GONE);
            }


            if (result.getBody().getIsGreat() == 1) {
                //已经点赞
                zan_img.setBackgroundResource(R.mipmap.zan_yellow);
                zan_tv.setTextColor(0xffffc929);
                havaZan = true;
                modle.setIsGreat(1);
            } else {
                zan_img.setBackgroundResource(R.mipmap.circle_support);
                zan_tv.setTextColor(0xff999999);
                havaZan = false;
                modle.setIsGreat(0);
            }

            // The server count replaces the local count, so later like toggles start from it.
            zanCount = result.getBody().getGreats();
            if (result.getBody().getGreats() > 0) {
                zan_tv.setText(result.getBody().getGreats() + "");
            } else {
                zan_tv.setText("点赞");
            }
        } else {
            item_time.setText(result.getBody().getLongAgo() + "提问");
            ll_wen_tv.setText("   " + result.getBody().getTitle());
        }

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(result.getBody().getHeadImgUrl())
                .apply(options)
                .into(add_img);

        item_name.setText(result.getBody().getNickName());
        item_detail.setText(result.getBody().getContent());


        if (!StringUtil.isEmpty(result.getBody().getImages())) {
            // Each grid image opens ImageViewActivity with the URL of the tapped item; a single
            // image does the same with its only URL.
            if (result.getBody().getImages().size() > 1) {
                only_recyclerview.setVisibility(View.VISIBLE);
                ImageAdapter imageAdapter = new ImageAdapter(result.getBody().getImages());
                imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mActivity, ImageViewActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("url", imageAdapter.getData().get(position));
                        startActivity(intent);
                    }
                });
                only_recyclerview.setAdapter(imageAdapter);
            } else {
                only_one_img.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(result.getBody().getImages().get(0)).into(only_one_img);
                only_one_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ImageViewActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("url", result.getBody().getImages().get(0));
                        startActivity(intent);
                    }
                });
            }
        }

        tiezi_type.setText(result.getBody().getCname());
        // The same hot count is written to both item_fire and item_fire2.
        item_fire.setText("热度" + result.getBody().getHots());

        item_fire2.setText("热度" + result.getBody().getHots());
    }

    @Override
    public void juu_Group_Note_CollectFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> result) {
        // The icon and flag flip on each success, and CircleMyEvent(1) is posted after the change.
        if (!havaColoct) {
            page_right_img.setBackgroundResource(R.mipmap.detail_share_red);
            havaColoct = true;
        } else {
            page_right_img.setBackgroundResource(R.mipmap.detail_coll_black);
            havaColoct = false;
        }
        EventBus.getDefault().post(new CircleMyEvent(1));

    }

    @Override
    public void juu_Group_Note_Comment_LeafSuccess(HttpResult<List<TieZiCommentModle.Bean>> result) {
    }

    @Override
    public void juu_Group_Note_Comment_LeafFail(int code, String message) {
    }

    @Override
    public void juu_GreatSuccess(HttpResult result, int position) {
        // A negative position means the note was liked; any other value is a comment row index.
        if (position < 0) {//更新整体下面
            if (havaZan) {
                /*取消点赞*/
                havaZan = false;
                modle.setIsGreat(0);
                zan_img.setBackgroundResource(R.mipmap.circle_support);
                zan_tv.setTextColor(0xff999999);
                /*点赞数量*/
                if (zanCount < 1) {
                    zanCount = 0;
                } else {
                    zanCount--;
                }
            } else {
                /*点赞*/
                havaZan = true;
                modle.setIsGreat(1);
                zan_img.setBackgroundResource(R.mipmap.zan_yellow);
                zan_tv.setTextColor(0xffffc929);
                /*点赞数量*/
                zanCount = zanCount + 1;
            }

            if (zanCount > 0) {
                zan_tv.setText(zanCount + "");
            } else {
                zan_tv.setText("点赞");
            }
        } else {//评论
            // For a comment row, the row's own like flag and count are toggled the same way, then
            // only that row is redrawn.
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
                count = count + 1;
            }

            detailAdapter.getData().get(position).setGreats(count);
            detailAdapter.notifyItemChanged(position);

        }
        /*通知更新*/
        EventBus.getDefault().post(new CircleEvent(6, modle.getNoteId()));
        EventBus.getDefault().post(new CircleMyEvent(1));
    }

    @Override
    public void juu_GreatFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Group_Note_Comment_RootFail(int code, String message) {
        toastShow(message);
        // A failed load-more rolls the page back, so after page 3 fails the request holds 2 and
        // the next load-more asks for 3 again; page 1 is never lowered.
        if (tieZiReq != null && tieZiReq.getPage() > 1) {
            tieZiReq.setPage(tieZiReq.getPage() - 1);
        }
    }

    @Override
    public void juu_CommentSuccess(HttpResult result, String content, int position) {
        toastShow("回复成功");
        /*通知更新*/
        EventBus.getDefault().post(new CircleEvent(5, modle.IsTieZi()));
    }

    @Override
    public void juu_CommentFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Group_Note_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> result) {
        // Page 1 replaces the list and rewrites the header; for example a total of 12 shows the
        // count 12 in parentheses, and a total of 0 shows the label alone.
        if (tieZiReq.getPage() == 1) {
            /*清空列表*/
            detailAdapter.getData().clear();
            if (modle.IsTieZi()) {
                if (result.getTotal() > 0) {
                    all_number.setText("全部评论（" + result.getTotal() + "）");
                } else {
                    all_number.setText("全部评论");
                }
            } else {
                if (result.getTotal() > 0) {
                    all_number.setText("全部回答（" + result.getTotal() + "）");
                } else {
                    all_number.setText("全部回答");
                }
            }
        }
        // An empty body appends nothing, but the list is still redrawn, so a cleared page 1 shows
        // as empty.
        if (!StringUtil.isEmpty(result.getBody()))
            detailAdapter.getData().addAll(result.getBody());
        detailAdapter.notifyDataSetChanged();

        // When the returned page reaches the page count, for example page 3 of 3, load-more is
        // disabled until getNewData turns it back on.
        if (result.getPage() >= result.getPages())
            smartrefreshlayout.setEnableLoadMore(false);
    }


}
