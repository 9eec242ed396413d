/*
 * Shows one comment handed in through the launching intent, with its page-loaded list of replies,
 * and lets the user like or reply to that comment or to any reply. Paging state lives in one
 * reused request object: getNewData builds it and resets it to page 1, and getMoreData advances
 * the page. The success and fail callbacks then replace or append rows and undo a failed page
 * step. contentPosition holds the reply target from the tap until the keyboard closes or the
 * message is sent. The datachange flag, set by like or reply success, makes onBackPressed hand the
 * updated comment back as the activity result.
 */
package com.brivetia.juu.activity;

import android.app.Activity;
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
import com.brivetia.juu.adapter.TieZiMoreCommentAdapter;
import com.brivetia.juu.mvp.contract.TiziContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleEvent;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.ContentBean;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.mvp.modle.TieZiReq;
import com.brivetia.juu.mvp.presenter.TieZiPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.KeyboardUtil;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity acting as the view for TieZiPresenter. Requests go out through mvpPresenter, and
 * results come back through the contract callbacks below.
 */
public class TieziMoreCommentActivity extends MvpActivity<TieZiPresenter> implements TiziContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.dianzan_img)
    ImageView dianzan_img;
    @BindView(R.id.dianzan_tv)
    TextView dianzan_tv;
    @BindView(R.id.tie_img)
    ImageView tie_img;
    @BindView(R.id.tie_title)
    TextView tie_title;
    @BindView(R.id.tie_number)
    TextView tie_number;
    @BindView(R.id.tie_content)
    TextView tie_content;
    @BindView(R.id.item_time)
    TextView item_time;

    @BindView(R.id.group_view)
    RelativeLayout group_view;

    @BindView(R.id.input_group)
    RelativeLayout input_group;
    @BindView(R.id.edit_tips)
    TextView edit_tips;
    @BindView(R.id.input_back)
    View input_back;

    @BindView(R.id.send_group)
    LinearLayout send_group;

    @BindView(R.id.edit_number)
    TextView edit_number;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.send_msg)
    TextView send_msg;

    @BindView(R.id.fire_group)
    TextView fire_group;
    @BindView(R.id.item_dianzan)
    LinearLayout item_dianzan;


    @BindView(R.id.page_title)
    TextView page_title;
    /**
     * Holds the reply rows. Its data list is read by index for likes, reply targets and the input
     * hint, so indexes must match what is displayed.
     */
    TieZiMoreCommentAdapter moreCommentAdapter;
    /**
     * Root comment from the intent extra "bean". Like success mutates it, and onBackPressed
     * returns it with the current reply list attached.
     */
    TieZiCommentModle bean;

    /**
     * Set from bean.getIsGreat() at start and flipped on each successful like of the root comment,
     * so it decides whether the next success counts as a like or an unlike.
     */
    boolean havaZan;//是否点赞

    /**
     * Created lazily by getNewData and reused afterwards, so its page field is the single paging
     * cursor for refresh, load-more and failure rollback.
     */
    TieZiReq tieZiReq;

    //type 0:帖子 1:活动 2:活动感想
    int type;
    /**
     * Its IsTieZi() choice switches labels between the two wordings and is passed to the adapter
     * and the posted CircleEvent.
     */
    CircleAddBottomModle modle;
    /**
     * Echoed back in the result intent; the value -2 stops onBackPressed from posting the
     * CircleEvent.
     */
    int positionId; //列表中位置事件id

    /**
     * -1 means a reply goes to the root comment; a value of 0 or more is an index into the adapter
     * data naming the reply being answered.
     */
    private int contentPosition = -1;//回复帖子的位置；

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tiezi_more_comment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        setEditTextType(false);
        // Missing extras fall back to type 0 and position -1, but "modle" and "bean" are used
        // right away without a null check, so the caller must supply both.
        type = getIntent().getIntExtra("type", 0);
        modle = (CircleAddBottomModle) getIntent().getSerializableExtra("modle");
        bean = (TieZiCommentModle) getIntent().getSerializableExtra("bean");
        positionId = getIntent().getIntExtra("position", -1);
        if (modle.IsTieZi()) {
            page_title.setText("评论回复");
        } else {
            page_title.setText("问答回复");
        }

        //点赞
        if (bean.getGreats() > 0) {
            dianzan_tv.setText("" + bean.getGreats());
        } else {
            if (modle.IsTieZi()) {
                dianzan_tv.setText("点赞");
            } else {
                dianzan_tv.setText("有用");
            }
        }
        // An isGreat value of 1 means the user already liked the root comment, so the liked icon
        // and color are shown and havaZan starts true.
        if (bean.getIsGreat() == 1) {
            //已点赞
            dianzan_tv.setTextColor(0xFFFFC929);
            dianzan_img.setBackgroundResource(R.mipmap.zan_yellow);
            havaZan = true;
        } else {
            dianzan_tv.setTextColor(0xFF999999);
            dianzan_img.setBackgroundResource(R.mipmap.circle_support);
        }
        //头像
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this).load(bean.getHeadImgUrl()).apply(options).into(tie_img);
        //昵称
        tie_title.setText(bean.getNickName());
        //内容
        tie_content.setText(bean.getContent());
        //时间
        item_time.setText(bean.getLongAgo());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        // The divider is inset 12dp on the left and right.
        decoration.setPadding(ViewUtil.dpToPx(mActivity, 12), 0, ViewUtil.dpToPx(mActivity, 12), 0);
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration);

        moreCommentAdapter = new TieZiMoreCommentAdapter(modle.IsTieZi());
        recyclerview.setAdapter(moreCommentAdapter);

        // Starts the first page load; results arrive in juu_Group_Note_Comment_LeafSuccess.
        getNewData();
    }

    /**
     * The request is built only on the first call; later calls resend the same object reset to
     * page 1. Type 0/1/2 maps to note/activity/activityFeeling, and any other type leaves the
     * request type unset.
     */
    public void getNewData() {
        // Type mapping, size and commentId are set only once, because the request is tied to one
        // root comment for the activity's life.
        if (null == tieZiReq) {
            tieZiReq = new TieZiReq();
            if (type == 0) {
                tieZiReq.setType("note");
            } else if (type == 1) {
                tieZiReq.setType("activity");
            } else if (type == 2) {
                tieZiReq.setType("activityFeeling");
            }

            tieZiReq.setPage(1);
            tieZiReq.setSize(ConfigInfo.requestSize);
            tieZiReq.setCommentId(bean.getCommentId());
        }
        // Needed when the object is reused: after loading pages 1 to 3, a refresh must ask for
        // page 1 again rather than page 3.
        tieZiReq.setPage(1);

        // The whole request object is serialized to JSON, so page, size, type and commentId all
        // travel in the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Group_Note_Comment_Leaf(body);
    }

    /**
     * Requires getNewData to have built tieZiReq first. The page is advanced before sending, for
     * example 2 becomes 3, and LeafFail moves it back if that page fails.
     */
    public void getMoreData() {
        int page = tieZiReq.getPage();
        tieZiReq.setPage(++page);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Group_Note_Comment_Leaf(body);
    }

    @Override
    protected void setListener() {
        super.setListener();

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getMoreData();
            }
        });

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // LeafSuccess turns load-more off after the last page, so a pull-to-refresh has to
                // turn it back on before reloading from page 1.
                smartrefreshlayout.setEnableLoadMore(true);
                getNewData();
            }
        });

        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The reply button inside a list row. It stores the row index before focusing
                    // the input, so that when the keyboard opens setEditTextType already sees the
                    // target and shows its nickname.
                    case R.id.item_huifu:
                        //发布跟帖回复
                        contentPosition = position;
                        edit_input.setFocusable(true);
                        edit_input.setFocusableInTouchMode(true);
                        edit_input.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggling shows the keyboard here because the input was just focused; the
                        // keyboard listener below then switches the layout to its open state.
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    // Like button inside a list row. A logged-out user is sent to login with its
                    // own "from" tag, and no request is made.
                    case R.id.item_dianzan:
                        //点赞
                        if (!MainApplication.getInstance().isLogining()) {  //未登录
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("from", "HotFellingDetail");
                            startActivity(intent);
                            return;
                        }

                        CircleGreatModle greatModle = new CircleGreatModle();
                        // Targets the tapped reply's own commentId, and the row position is passed
                        // through so juu_GreatSuccess can update that row.
                        greatModle.setId(moreCommentAdapter.getData().get(position).getCommentId());
                        // Types 0, 1 and 2 map to three comment like types; any other type leaves
                        // the like type unset.
                        if (type == 0) {
                            greatModle.setType("noteComment");
                        } else if (type == 1) {
                            greatModle.setType("activityComment");
                        } else if (type == 2) {
                            greatModle.setType("activityFeelingComment");
                        }

                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(greatModle));
                        mvpPresenter.juu_Great(body, position);
                        break;
                }
            }
        });

        KeyboardUtil keyboardUtil = new KeyboardUtil(mActivity);
        // Keyboard visibility drives the input layout. Hiding the keyboard discards the draft and
        // the reply target, so text is not kept across keyboard closes.
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is 200 minus the current length; for example, 15 typed
                // characters show 185.
                edit_number.setText("还剩" + (200 - edit_input.getText().toString().length()) + "字符");
                // The send button uses one color while the input is empty and another once it has
                // text; send_msg itself also ignores empty content.
                if (edit_input.getText().toString().length() == 0) {
                    send_msg.setTextColor(0x100EA4FF);
                } else {
                    send_msg.setTextColor(0xFF0EA4FF);
                }
            }
        });
    }

    /**
     * These ids are views of the activity layout, so here like and reply act on the root comment.
     * The same ids inside list rows are handled by the item child listener.
     */
    @OnClick({R.id.page_back, R.id.item_dianzan, R.id.item_huifu, R.id.send_msg, R.id.fire_group})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.item_dianzan:
                if (!MainApplication.getInstance().isLogining()) {  //未登录
                    toLogin();
                    return;
                }

                CircleGreatModle greatModle = new CircleGreatModle();
                greatModle.setId(bean.getCommentId());
                if (type == 0) {
                    greatModle.setType("noteComment");
                } else if (type == 1) {
                    greatModle.setType("activityComment");
                } else if (type == 2) {
                    greatModle.setType("activityFeelingComment");
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(greatModle));
                // Position -1 tells juu_GreatSuccess to update the root comment header instead of
                // a list row.
                mvpPresenter.juu_Great(body, -1);
                break;
            case R.id.item_huifu:
                //发布跟帖回复
                if (!MainApplication.getInstance().isLogining()) {
                    toLogin();
                    return;
                }
                // Clears any earlier row target so the reply goes to the root comment.
                contentPosition = -1;
                edit_input.setFocusable(true);
                edit_input.setFocusableInTouchMode(true);
                edit_input.requestFocus();
                InputMethodManager inputManager2 = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.send_msg:
                //发送信息
                if (!MainApplication.getInstance().isLogining()) {
                    toLogin();
                    return;
                }
                String content = edit_input.getText().toString();
                // Empty input sends nothing and leaves the input open.
                if (StringUtil.isEmpty(content)) {
                    return;
                }
                //对回复进行跟评或者跟帖
                ContentBean contentBean = new ContentBean();
                contentBean.setContent(content);
                // Chooses the reply target: with contentPosition -1 the id is the root comment's.
                // After tapping reply on row 3 it is row 3's commentId.
                if (contentPosition < 0) {
                    contentBean.setId(bean.getCommentId());
                } else {
                    contentBean.setId(moreCommentAdapter.getData().get(contentPosition).getCommentId());
                }
                if (type == 0) {
                    contentBean.setType("noteComment");
                } else if (type == 1) {
                    contentBean.setType("activityComment");
                } else if (type == 2) {
                    contentBean.setType("activityFeelingComment");
                }
                RequestBody body2 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(contentBean));
                // The content and target position are passed along and come back through
                // juu_CommentSuccess.
                mvpPresenter.juu_Comment(body2, content, contentPosition);
                hideInput();

                // The draft and target are cleared right after sending, before the result arrives,
                // so a failed send does not restore the text.
                edit_input.setText("");
                contentPosition = -1;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps: first it only closes an open input, then it returns changed
        // data if any, otherwise it finishes normally.
        if (input_back.getVisibility() == View.VISIBLE) {
            //隐藏输入框
            setEditTextType(false);
        } else if (datachange) {
            //刷新数据
            //状态刷新；
            bean.setReplyInfo(moreCommentAdapter.getData());

            Intent data = new Intent();
            data.putExtra("bean", bean);
            data.putExtra("position", positionId);
            // Reset before finishing so the same change is not reported twice.
            datachange = false;
            setResult(Activity.RESULT_OK, data);
            finish();
            if (positionId != -2) {
                EventBus.getDefault().post(new CircleEvent(5, modle.IsTieZi()));
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Current input state; setEditTextType returns early when asked for the state already shown,
     * so repeated keyboard callbacks do not redo the layout.
     */
    boolean isOpenEd;

    /**
     * true opens the input panel: 131dp tall with a hint naming the reply's author when a row is
     * targeted, otherwise 101dp with no hint. false restores the 48dp collapsed bar with its
     * margins and background.
     */
    public void setEditTextType(boolean result) {
        if (isOpenEd == result) {
            return;
        }
        isOpenEd = result;
        if (isOpenEd) {
            input_back.setVisibility(View.VISIBLE);
            fire_group.setVisibility(View.GONE);
            send_group.setVisibility(View.VISIBLE);
            // Reads contentPosition, so a row target must be set before the keyboard opens for the
            // hint to show.
            if (contentPosition >= 0) {
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 131);
                input_group.requestLayout();

                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 34);
                edit_tips.setVisibility(View.VISIBLE);

                if (modle.IsTieZi()) {
                    // The hint prefix depends on IsTieZi() and is followed by the targeted row's
                    // nickname.
                    edit_tips.setText("评论：" + moreCommentAdapter.getData().get(contentPosition).getNickName());
                } else {
                    edit_tips.setText("回复：" + moreCommentAdapter.getData().get(contentPosition).getNickName());
                }

            } else {
                edit_tips.setVisibility(View.GONE);
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity, 101);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity, 4);
            }
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity, 36);
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).leftMargin = 0;
            ((ViewGroup.MarginLayoutParams) edit_input.getLayoutParams()).rightMargin = 0;
            // Changing margins on the existing layout params does not relayout by itself, so the
            // view is marked for layout and a pass is requested.
            edit_input.forceLayout();
            edit_input.requestLayout();

            edit_input.setBackgroundColor(0xFFFFFFFF);
        } else {
            // Closing always drops the reply target, so the next reply goes to the root comment
            // unless a row is tapped again.
            contentPosition = -1;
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

    //跟帖列表；
    @Override
    public void juu_Group_Note_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> result) {

    }

    @Override
    public void juu_Group_Note_Comment_RootFail(int code, String error) {

    }

    @Override
    public void juu_Group_Note_Comment_LeafFail(int code, String error) {
        // Both indicators are stopped, because the failed request may have come from either
        // refresh or load-more.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        // A failed later page steps back, so the next load-more asks for it again.
        if (tieZiReq.getPage() > 1) {
            tieZiReq.setPage(tieZiReq.getPage() - 1);
        }
        toastShow(error);
    }

    @Override
    public void juu_Group_Note_Comment_LeafSuccess(HttpResult<List<TieZiCommentModle.Bean>> result) {
        // Both indicators are stopped, because the response may answer either refresh or
        // load-more.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        // Page 1 replaces the list and later pages append; for example, a refresh after three
        // loaded pages leaves only the first page's rows.
        if (tieZiReq.getPage() == 1) {
            moreCommentAdapter.getData().clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            moreCommentAdapter.getData().addAll(result.getBody());
        }
        moreCommentAdapter.notifyDataSetChanged();
        // Load-more is turned off once the returned page reaches the page count, for example page
        // 3 of 3; the refresh listener turns it back on.
        if (result.getPage() >= result.getPages()) {
            smartrefreshlayout.setEnableLoadMore(false);
        }
    }

    /**
     * Set by a successful comment or like; onBackPressed reads it to decide whether to return a
     * result.
     */
    boolean datachange;

    /**
     * Login redirect used by the header buttons and the send button, tagged "TieziMore".
     */
    public void toLogin() {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        intent.putExtra("from", "TieziMore");
        startActivity(intent);
    }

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
    public void juu_Group_Note_InfoSuccess(HttpResult<TieZiDetailBean> result) {

    }

    @Override
    public void juu_Group_Note_InfoFail(int code, String error) {

    }

    /**
     * Marks the data as changed and reloads from page 1 so the new reply shows in the list.
     */
    @Override
    public void juu_CommentSuccess(HttpResult result, String msg, int position) {
        //帖子回复
        datachange = true;
        toastShow("回复成功");
        getNewData();
    }

    @Override
    public void juu_CommentFail(int code, String error) {
        toastShow(error);
    }

    /**
     * The like state is toggled locally and the response body is not read, so each success flips
     * the current state.
     */
    @Override
    public void juu_GreatSuccess(HttpResult result, int position) {
        //点赞数据
        datachange = true;
        if (position < 0) {
            // Root comment: an unlike lowers the count but not below 0, and a like raises it by
            // one. For example, 1 liked becomes 0 and shows the word label again.
            int num = bean.getGreats();
            if (havaZan) {
                havaZan = false;
                bean.setIsGreat(0);
                dianzan_img.setBackgroundResource(R.mipmap.circle_support);
                dianzan_tv.setTextColor(0xFF999999);
                if (num > 1) {
                    --num;
                } else {
                    num = 0;
                }
            } else {
                havaZan = true;
                bean.setIsGreat(1);
                dianzan_img.setBackgroundResource(R.mipmap.zan_yellow);
                dianzan_tv.setTextColor(0xFFFFC929);
                ++num;
            }
            bean.setGreats(num);
            if (num > 0) {
                dianzan_tv.setText("" + num);
            } else {
                if (modle.IsTieZi()) {
                    dianzan_tv.setText("点赞");
                } else {
                    dianzan_tv.setText("有用");
                }
            }
        } else {
            // List row: the row's own isGreat flag decides the direction, the count never drops
            // below 0, and only that row is redrawn through notifyItemChanged.
            int num = moreCommentAdapter.getData().get(position).getGreats();
            if (moreCommentAdapter.getData().get(position).getIsGreat() == 1) {
                moreCommentAdapter.getData().get(position).setIsGreat(0);

                if (num >= 1) {
                    --num;
                } else {
                    num = 0;
                }
            } else {
                moreCommentAdapter.getData().get(position).setIsGreat(1);
                ++num;
            }
            moreCommentAdapter.getData().get(position).setGreats(num);
            moreCommentAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void juu_GreatFail(int code, String error) {
        toastShow(error);
    }

    @Override
    public void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> result) {

    }

    @Override
    public void juu_Group_Note_CollectFail(int code, String error) {

    }
}
