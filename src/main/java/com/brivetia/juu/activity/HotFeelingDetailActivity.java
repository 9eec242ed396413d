/*
 * Shows one activity feeling post (author, text, images and like state) with a paged list of its
 * root comments below it. The post arrives in the launching intent and is drawn at once, then
 * redrawn when the presenter returns a fresh copy. Every comment fetch reuses the shared tieZiReq,
 * whose page field drives refresh, load-more and the reloads after posting. One EditText serves
 * both replies to the post and replies to a comment, chosen by contentPosition, and the keyboard
 * listener switches its layout. Likes and post-level comments set dataHasChange, so leaving hands
 * the updated post back to the caller.
 */
package com.brivetia.juu.activity;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.ImageAdapter;
import com.brivetia.juu.adapter.TieZiDetailAdapter;
import com.brivetia.juu.mvp.contract.HotFeelingDetailContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.modle.ContentBean;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.modle.TieZiReq;
import com.brivetia.juu.mvp.presenter.HotFeelingDetailPresenter;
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

/**
 * Acts as the view side of the contract: requests start from clicks and listeners here, and the
 * presenter answers through the matching Success or Fail method further down.
 */
public class HotFeelingDetailActivity extends MvpActivity<HotFeelingDetailPresenter> implements HotFeelingDetailContract.View{
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.add_img)
    ImageView add_img;
    @BindView(R.id.item_name)
    TextView item_name;
    @BindView(R.id.item_time)
    TextView item_time;
    @BindView(R.id.item_comment)
    TextView item_comment;
    @BindView(R.id.img_recyclerview)
    RecyclerView img_recyclerview;
    @BindView(R.id.big_img)
    ImageView big_img;
    @BindView(R.id.item_title)
    TextView item_title;
    @BindView(R.id.zan_tv)
    TextView zan_tv;
    @BindView(R.id.zan_img)
    ImageView zan_img;
    @BindView(R.id.zan_group)
    LinearLayout zan_group;

    @BindView(R.id.ganxian_recyclerview)
    RecyclerView ganxian_recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.group_view)
    RelativeLayout group_view;

    @BindView(R.id.fire_group)
    LinearLayout fire_group;
    @BindView(R.id.send_msg)
    TextView send_msg;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.input_back)
    View input_back;
    @BindView(R.id.input_group)
    RelativeLayout input_group;
    @BindView(R.id.edit_number)
    TextView edit_number;
    @BindView(R.id.send_group)
    LinearLayout send_group;
    @BindView(R.id.edit_tips)
    TextView edit_tips;
    @BindView(R.id.null_group)
    RelativeLayout null_group;

    /**
     * Holds the root comments; the positions used by reply, like and "more" clicks, and by
     * contentPosition, all index its data list.
     */
    TieZiDetailAdapter detailAdapter;
    /**
     * Starts as the intent extra and is replaced by the server copy in
     * juu_Activity_FeelingSuccess; like toggles edit it in place, and it is what onBackPressed
     * returns.
     */
    FeelingModle modle;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_hot_feeling_detail;
    }

    @Override
    protected HotFeelingDetailPresenter createPresenter() {
        return new HotFeelingDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title.setText("活动感想");
        // The caller must put a FeelingModle under "modle"; without it getSerializableExtra
        // returns null and the getters below throw.
        modle = (FeelingModle) getIntent().getSerializableExtra("modle");
        Glide.with(mActivity).load(modle.getHeadImgUrl()).into(add_img);
        item_name.setText(modle.getNickName());
        item_time.setText(modle.getLongAgo());
        item_title.setText(modle.getCname());
        item_comment.setText(modle.getContent());
        // A zero or negative count shows the text label instead of a number.
        if(modle.getGreats() > 0){
            zan_tv.setText(""+modle.getGreats());
        }else{
            zan_tv.setText("点赞");
        }
        // An isGreat of 0 means the user has not liked the post; any other value shows the
        // highlighted icon and colour.
        if(modle.getIsGreat() == 0){
            zan_tv.setTextColor(0xff999999);
            zan_img.setBackgroundResource(R.mipmap.circle_support);
        }else{
            zan_tv.setTextColor(0xffffc928);
            zan_img.setBackgroundResource(R.mipmap.zan_yellow);
        }

        // The three-column grid is only made visible when the post has two or more images.
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        img_recyclerview.setLayoutManager(manager);
        img_recyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtil.dpToPx(mActivity,6)));
        // One image goes to the large single view; two or more go to the grid, where each tap
        // opens the tapped URL. An empty or missing list shows neither.
        if(!StringUtil.isEmpty(modle.getImages())){
            if(modle.getImages().size() == 1){
                big_img.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(modle.getImages().get(0)).into(big_img);
                big_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(HotFeelingDetailActivity.this.mActivity,ImageViewActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("url",modle.getImages().get(0));
                        startActivity(intent);

                    }
                });
            }else{
                img_recyclerview.setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(modle.getImages());
                img_recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(HotFeelingDetailActivity.this.mActivity,ImageViewActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("url",modle.getImages().get(position));
                        startActivity(intent);

                    }
                });
            }
        }

        // Asks for a fresh copy of the post; the answer overwrites modle in
        // juu_Activity_FeelingSuccess.
        mvpPresenter.juu_Activity_Feeling(modle.getFeelingId());

        detailAdapter = new TieZiDetailAdapter(true);
        ganxian_recyclerview.setAdapter(detailAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        ganxian_recyclerview.setLayoutManager(manager1);

        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        decoration.setPadding(ViewUtil.dpToPx(mActivity,12),0,ViewUtil.dpToPx(mActivity,12),0);
        decoration.setmShowLastLine(true);
        ganxian_recyclerview.addItemDecoration(decoration);
        // This request object is kept and reused for every later comment fetch. Only its page is
        // changed afterwards, so the id and type set here hold for refresh, load-more and reloads.
        tieZiReq = new TieZiReq();
        tieZiReq.setSize(ConfigInfo.requestSize);
        tieZiReq.setPage(1);
        tieZiReq.setId(modle.getFeelingId());
        tieZiReq.setType("activityFeeling");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        // Loads page 1 of the root comments; the answer arrives in juu_Comment_RootSuccess.
        mvpPresenter.juu_Comment_Root(body);

    }

    TieZiReq tieZiReq;

    @OnClick({R.id.page_back,R.id.send_msg,R.id.tv_da,R.id.zan_group})
    public void onclick(View view){

        // Back works without login; the three other buttons all pass the login check below first
        // and otherwise open the login screen and stop.
        if(view.getId() == R.id.page_back){
            onBackPressed();
            return;
        }

        if(!MainApplication.getInstance().isLogining()){
            Intent intent = new Intent(mActivity,LoginActivity.class);
            intent.putExtra("from","hotfelling");
            startActivity(intent);
            return;
        }

        switch (view.getId()){
            case R.id.zan_group:{
                if(!MainApplication.getInstance().isLogining()){
                    Intent intent = new Intent(mActivity,LoginActivity.class);
                    intent.putExtra("from","HotFellingDetail");
                    startActivity(intent);
                    return;
                }
                // The local modle shadows the field, so this.modle supplies the post id. Position
                // -1 tells juu_GreatSuccess to toggle the post header rather than a comment row.
                CircleGreatModle modle = new CircleGreatModle();
                modle.setId(this.modle.getFeelingId());
                modle.setType("activityFeeling");
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle));
                mvpPresenter.juu_Great(body,-1);

                break;
            }
            case R.id.tv_da: {
                // Set before focusing because the keyboard-show callback calls setEditTextType,
                // which reads contentPosition to choose the layout; -1 means a reply to the post
                // itself.
                contentPosition = -1;
                edit_input.setFocusable(true);
                edit_input.setFocusableInTouchMode(true);
                edit_input.requestFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            }
            case R.id.send_msg:{

                if(!MainApplication.getInstance().isLogining()){
                    Intent intent = new Intent(mActivity,LoginActivity.class);
                    intent.putExtra("from","HotFellingDetail");
                    startActivity(intent);
                    return;
                }
                String content = edit_input.getText().toString();
                // Empty input sends nothing and leaves the keyboard open.
                if(StringUtil.isEmpty(content)){
                    return;
                }
                ContentBean bean = new ContentBean();
                bean.setContent(content);
                // A negative contentPosition comments on the post; otherwise the reply targets the
                // commentId of the row at that index.
                if(contentPosition < 0){
                    bean.setId(modle.getFeelingId());
                    bean.setType("activityFeeling");
                }else{
                    bean.setId(detailAdapter.getData().get(contentPosition).getCommentId());
                    bean.setType("activityFeelingComment");
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(bean));
                // Content and position go along so juu_CommentSuccess can tell whether the post's
                // own comment count should grow.
                mvpPresenter.juu_Comment(body,content,contentPosition);

                // The input is cleared and reset to reply-to-post as soon as the request is handed
                // to the presenter, before the server answers.
                hideInput();
                edit_input.setText("");
                contentPosition = -1;
                break;
            }

        }

    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull spinner is closed straight away rather than when the response arrives.
                refreshLayout.finishRefresh();
                tieZiReq.setPage(1);
                RequestBody  body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
                mvpPresenter.juu_Comment_Root(body);

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                refreshLayout.finishLoadMore();

                // The page is advanced before the response; for example page 2 becomes a request
                // for page 3, and juu_Comment_RootFail steps it back to 2 if that fails.
                int page = tieZiReq.getPage();
                tieZiReq.setPage(page + 1);
                RequestBody  body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
                mvpPresenter.juu_Comment_Root(body);


            }
        });

        ganxian_recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    // Opens the full reply list for the tapped comment with request code 1, so
                    // onActivityResult can reload the comments when that screen reports success.
                    case R.id.check_more:{

                        Intent intent = new Intent(mActivity,TieziMoreCommentActivity.class);
                        CircleAddBottomModle modle = new CircleAddBottomModle();
                        modle.setType("NOTE");
                        intent.putExtra("type",2);
                        intent.putExtra("modle",modle);
                        intent.putExtra("bean", (Serializable) detailAdapter.getData().get(position));
                        intent.putExtra("position", -2);
                        startActivityForResult(intent,1);
                        break;
                    }
                    case R.id.item_huifu:{
                        // Remembers which row is being answered; setEditTextType then shows that
                        // comment's nickname in the tip line.
                        contentPosition = position;
                        edit_input.setFocusable(true);
                        edit_input.setFocusableInTouchMode(true);
                        edit_input.requestFocus();
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        break;
                    }
                    case R.id.item_dianzan:{
                        if(!MainApplication.getInstance().isLogining()){
                            Intent intent = new Intent(mActivity,LoginActivity.class);
                            intent.putExtra("from","HotFellingDetail");
                            startActivity(intent);
                            return;
                        }
                        // Likes a comment; passing its position makes juu_GreatSuccess toggle that
                        // row instead of the header.
                        CircleGreatModle modle = new CircleGreatModle();
                        modle.setId(detailAdapter.getData().get(position).getCommentId());
                        modle.setType("activityFeelingComment");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle));
                        mvpPresenter.juu_Great(body,position);
                        break;
                    }

                }
            }
        });

        // The keyboard state drives the input bar layout; hiding it also drops any draft and the
        // reply target.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Remaining count is 200 minus the current length; for example 15 characters show
                // 185.
                edit_number.setText("还剩"+(200 - edit_input.getText().toString().length())+"字符");
                // With empty input the send text gets a 0x10 alpha so it looks disabled; the click
                // is still handled, but send_msg ignores empty content.
                if(edit_input.getText().toString().length() == 0){
                    send_msg.setTextColor(0x100ea4ff);
                }else{
                    send_msg.setTextColor(0xff0ea4ff);
                }

            }
        });



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; the comment list is reloaded from page 1 when the
        // more-comments screen reports success for request 1.
        if(requestCode == 1 && resultCode == -1){
            tieZiReq.setPage(1);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
            mvpPresenter.juu_Comment_Root(body);

        }
    }

    // -1 replies to the feeling itself, otherwise the index of the comment being replied to
    int contentPosition = -1;
    /**
     * Tracks whether the input bar is expanded, so repeated keyboard events with the same state
     * cause no relayout.
     */
    boolean isOpenEd;
    /**
     * Expanded: hides fire_group, shows the send group and grows input_group to 131dp with a tip
     * line or 101dp without. Collapsed: 48dp, the original margins and the rounded background.
     */
    public void setEditTextType(boolean b){

        if(isOpenEd == b){
            return;
        }
        isOpenEd = b;
        if(isOpenEd){
            input_back.setVisibility(View.VISIBLE);
            fire_group.setVisibility(View.GONE);
            send_group.setVisibility(View.VISIBLE);
            // Replying to a comment needs room for the tip line, so the bar is 30dp taller and the
            // 34dp top margin pushes the text below the tip.
            if(contentPosition >= 0){
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity,131);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity,34);
                edit_tips.setVisibility(View.VISIBLE);
                // Reads the target comment's nickname from the adapter data at contentPosition.
                edit_tips.setText("评论："+detailAdapter.getData().get(contentPosition).getNickName());
            }else{
                edit_tips.setVisibility(View.GONE);
                input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity,101);
                input_group.requestLayout();
                ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity,4);
            }

            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity,36);
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).leftMargin = 0;
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).rightMargin = 0;
            // The margins were changed by mutating the existing LayoutParams in place, so a new
            // layout pass is needed for them to take effect.
            edit_input.forceLayout();
            edit_input.requestLayout();
            edit_input.setBackgroundColor(0xffffffff);

        }else{
            // Collapsing always returns the bar to replying to the post.
            contentPosition = -1;
            input_back.setVisibility(View.GONE);
            input_group.getLayoutParams().height = ViewUtil.dpToPx(mActivity,48);
            input_group.requestLayout();
            fire_group.setVisibility(View.VISIBLE);
            send_group.setVisibility(View.GONE);
            edit_tips.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).topMargin = ViewUtil.dpToPx(mActivity,9);
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).bottomMargin = ViewUtil.dpToPx(mActivity,9);
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).leftMargin = ViewUtil.dpToPx(mActivity,12);
            ((ViewGroup.MarginLayoutParams)edit_input.getLayoutParams()).rightMargin = ViewUtil.dpToPx(mActivity,14);
            edit_input.forceLayout();
            edit_input.requestLayout();
            edit_input.setBackgroundResource(R.drawable.cirecle_nine);

        }

    }

    /**
     * Set after any like toggle and after a post-level comment; checked on back.
     */
    boolean dataHasChange;

    @Override
    public void onBackPressed() {
        // With changes pending, the updated modle is returned with RESULT_OK and the activity
        // finishes instead of the normal back handling.
        if(dataHasChange){
            Intent intent = new Intent();
            intent.putExtra("modle",modle);
            setResult(-1,intent);
            dataHasChange = false;
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void juu_Activity_FeelingSuccess(HttpResult<FeelingModle> result) {
        // The server copy replaces the intent copy entirely; the header is redrawn with the same
        // rules as initViews, and later like toggles act on this object.
        modle = result.getBody();
        Glide.with(mActivity).load(modle.getHeadImgUrl()).into(add_img);
        item_name.setText(modle.getNickName());
        item_time.setText(modle.getLongAgo());
        item_title.setText(modle.getCname());
        item_comment.setText(modle.getContent());
        if(modle.getGreats() > 0){
            zan_tv.setText(""+modle.getGreats());
        }else{
            zan_tv.setText("点赞");
        }
        if(modle.getIsGreat() == 0){
            zan_tv.setTextColor(0xff999999);
            zan_img.setBackgroundResource(R.mipmap.circle_support);
        }else{
            zan_tv.setTextColor(0xffffc928);
            zan_img.setBackgroundResource(R.mipmap.zan_yellow);
        }

        if(!StringUtil.isEmpty(modle.getImages())){
            if(modle.getImages().size() == 1){
                big_img.setVisibility(View.VISIBLE);
                Glide.with(mActivity).load(modle.getImages().get(0)).into(big_img);
                big_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(HotFeelingDetailActivity.this.mActivity,ImageViewActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("url",modle.getImages().get(0));
                        startActivity(intent);

                    }
                });
            }else{
                img_recyclerview.setVisibility(View.VISIBLE);
                ImageAdapter adapter = new ImageAdapter(modle.getImages());
                img_recyclerview.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(HotFeelingDetailActivity.this.mActivity,ImageViewActivity.class);
                        intent.putExtra("type",0);
                        intent.putExtra("url",modle.getImages().get(position));
                        startActivity(intent);

                    }
                });
            }
        }

    }

    /**
     * On failure the intent copy simply stays on screen.
     */
    @Override
    public void juu_Activity_FeelingFail(int code, String message) {

    }

    @Override
    public void juu_CommentSuccess(HttpResult result, String content, int position) {
        toastShow("回复成功");

        // Reloads page 1 so the new reply shows in the list, dropping any pages loaded beyond the
        // first.
        tieZiReq.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(tieZiReq));
        mvpPresenter.juu_Comment_Root(body);

        // Only a comment on the post itself raises its comment count; replies to a comment leave
        // it unchanged.
        if(position < 0){
            modle.setCommentNum(modle.getCommentNum() + 1);
            dataHasChange = true;
        }

    }

    @Override
    public void juu_CommentFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_GreatSuccess(HttpResult result, int position) {


        // The toggle is worked out locally from isGreat, not from the response body. The count
        // never drops below zero: a liked post with 0 greats stays at 0 and shows the text label.
        if(position < 0){
            int greats = modle.getGreats();
            if(modle.getIsGreat() == 1){
                modle.setIsGreat(0);
                zan_img.setBackgroundResource(R.mipmap.circle_support);
                zan_tv.setTextColor(0xff999999);

                if(greats >= 1){
                    greats = greats - 1;
                }else{
                    greats = 0;
                }
            }else{
                modle.setIsGreat(1);
                zan_img.setBackgroundResource(R.mipmap.zan_yellow);
                zan_tv.setTextColor(0xffffc929);
                greats = greats + 1;
            }
            if(greats > 0){
                zan_tv.setText(""+greats);
            }else{
                zan_tv.setText("点赞");
            }
            modle.setGreats(greats);

        }else{
            // A comment row toggles the same way, and notifyItemChanged redraws only that row.
            int greats = detailAdapter.getData().get(position).getGreats();
            if(detailAdapter.getData().get(position).getIsGreat() == 1){
                detailAdapter.getData().get(position).setIsGreat(0);
                if(greats >= 1){
                    greats = greats - 1;
                }else{
                    greats = 0;
                }
            }else{
                detailAdapter.getData().get(position).setIsGreat(1);
                greats = greats + 1;
            }
            detailAdapter.getData().get(position).setGreats(greats);
            detailAdapter.notifyItemChanged(position);
        }

        // Any successful toggle, whether on the post or on a comment, marks the data as changed.
        dataHasChange = true;

    }

    @Override
    public void juu_GreatFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> result) {
        // Page 1 replaces the list and later pages are appended, so refresh and reloads never
        // duplicate rows.
        if(tieZiReq.getPage() == 1){
            detailAdapter.getData().clear();
        }
        if(!StringUtil.isEmpty(result.getBody())){
            detailAdapter.getData().addAll(result.getBody());
        }

        // The empty placeholder is shown in place of the list when no comments remain after
        // merging.
        if(!StringUtil.isEmpty(detailAdapter.getData())){
            null_group.setVisibility(View.GONE);
            ganxian_recyclerview.setVisibility(View.VISIBLE);
        }else{
            null_group.setVisibility(View.VISIBLE);
            ganxian_recyclerview.setVisibility(View.GONE);
        }
        detailAdapter.notifyDataSetChanged();
        // Load-more is turned off once the returned page reaches the page total; for example page
        // 3 of 3 disables it, and so does page 1 with 0 pages.
        if(result.getPage() >= result.getPages()){
            smartrefreshlayout.setEnableLoadMore(false);
        }else{
            smartrefreshlayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void juu_Comment_RootFail(int code, String message) {
        // A failed later page is stepped back so the next load-more asks for it again.
        if(tieZiReq.getPage() > 1){
            tieZiReq.setPage(tieZiReq.getPage() - 1);
        }
        toastShow(message);
    }

    @Override
    public void showProgress() {
        // The loading dialog is shown and hidden through the base activity when the presenter asks
        // for it.
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }
}
