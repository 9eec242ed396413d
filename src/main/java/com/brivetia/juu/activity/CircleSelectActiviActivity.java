/*
 * Shows a refreshable, pageable list of activities of type liveGroup and opens a detail screen for
 * the tapped item. initViews builds a single RequestReq that stays on the activity. Refresh,
 * load-more and the filter panel change its page or estate id and resend it as a JSON body through
 * the presenter. Results come back through juu_Activity_ListSuccess, which replaces the list on
 * page 1, appends on later pages, and turns load-more on or off from the reported page count,
 * while juu_Activity_ListFail rolls the page back.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CircleSelectAdapter;
import com.brivetia.juu.mvp.contract.CircleSelectContract;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.mvp.presenter.CircleSelectPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.SPUtils;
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

/**
 * 活动圈子列表
 */
public class CircleSelectActiviActivity extends MvpActivity<CircleSelectPresenter> implements CircleSelectContract.View {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.select_dialog)
    LinearLayout select_dialog;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Intent extra "select", 0 when absent; only at 0 does the first request filter by the stored
     * estate id.
     */
    int select;
    /**
     * Read once from SPUtils key "home_estateId", empty string if unset; the filter panel reuses
     * it later.
     */
    String estateId;
    /**
     * A single request object shared by every call, so the page number and estate filter persist
     * between requests.
     */
    RequestReq req;
    CircleSelectAdapter selectAdapter;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_circle_select_activi;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        select = getIntent().getIntExtra("select",0);
        estateId = (String) SPUtils.get("home_estateId","");
        selectAdapter = new CircleSelectAdapter();
        recyclerview.setAdapter(selectAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Adds a 7dp vertical divider between items in the given color.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity,0xfff5f5f5,
                ViewUtil.dpToPx(mActivity,7));
        recyclerview.addItemDecoration(decoration);

        req =new RequestReq();
        // Pages start at 1; getNewData and juu_Activity_ListSuccess rely on page 1 meaning a fresh
        // list.
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
        // Example: select 0 with a saved estate id sends that id; select 1, or an empty saved id,
        // leaves estateId unset, so the first load is unfiltered.
        if (select==0&&!StringUtil.isEmpty(estateId)){
            req.setEstateId(estateId);
        }
        req.setActType("liveGroup");
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_List(body);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Load-more stays off until a successful response shows that more pages exist.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once, not when the response arrives.
                refreshlayout.finishRefresh();
                getNewData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore();
                getMoreData();
            }
        });
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mActivity,CircleSelectDetailActivity.class);
                // position indexes selectAdapter.getData(), the same list the success callback
                // fills.
                intent.putExtra("ActivityId",selectAdapter.getData().get(position).getActivityId());
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.page_back,R.id.page_right,R.id.select_dialog_tv0,R.id.select_dialog_tv1})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.page_back:
                onBackPressed();
                break;
            case R.id.page_right:
                // page_right only toggles the filter panel; picking either option hides it again.
                if (select_dialog.getVisibility()==View.VISIBLE){
                    select_dialog.setVisibility(View.GONE);
                }else {
                    select_dialog.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.select_dialog_tv0:
                select_dialog.setVisibility(View.GONE);
                // tv0 restores the stored estate filter; when the stored id is empty, the request
                // keeps whatever estateId it already had.
                if (!StringUtil.isEmpty(estateId)){
                    req.setEstateId(estateId);
                }
                getNewData();
                break;
            case R.id.select_dialog_tv1:
                select_dialog.setVisibility(View.GONE);
                // tv1 removes the estate filter, so the next request covers all estates.
                req.setEstateId(null);
                getNewData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers once the screen is being destroyed.
        selectAdapter.cancelAllTimers();
    }

    public void getNewData(){
        // Resetting to page 1 makes the success callback clear the list before adding the new
        // rows.
        req.setPage(1);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_List(body);
    }
    public void getMoreData(){
        // Advances the shared page before sending, so the success callback sees a page above 1 and
        // appends instead of replacing.
        req.setPage(req.getPage()+1);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_List(body);
    }

    @Override
    protected CircleSelectPresenter createPresenter() {
        return new CircleSelectPresenter(this);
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
    public void juu_Activity_ListSuccess(HttpResult<List<CircleSelectModle>> data) {
        // Example: a refresh sends page 1 and replaces the list; a load-more after it sends page 2
        // and adds to what is shown.
        if (req.getPage()==1){
            selectAdapter.getData().clear();
        }
        // A null or empty body adds nothing, but the adapter is still refreshed and load-more is
        // still updated.
        if (!StringUtil.isEmpty( data.getBody())){
            selectAdapter.getData().addAll(data.getBody());
        }
        selectAdapter.notifyDataSetChanged();
        // Example: page 2 of 3 keeps load-more on; page 3 of 3, or a page past the last, turns it
        // off.
        if (data.getPage()>=data.getPages()){
            smartrefreshlayout.setEnableLoadMore(false);
        }else {
            smartrefreshlayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void juu_Activity_ListFail(int statusCode, String resulte) {
        // On failure the list is left as it was, and a later page steps back so it is requested again.
        if (req.getPage()>1){
            req.setPage(req.getPage()-1);
        }
        toastShow(resulte);
    }

    @Override
    public void juu_Activity_InfoSuccess(HttpResult<CircleSelectModle> data) {

    }

    @Override
    public void juu_Activity_InfoFail(int statusCode, String resulte) {

    }

    @Override
    public void juu_GreatSuccess(HttpResult data, int status) {

    }

    @Override
    public void juu_GreatFail(int statusCode, String resulte) {

    }

    @Override
    public void juu_CommentSuccess(HttpResult data, String commentId, int status) {

    }

    @Override
    public void juu_CommentFail(int statusCode, String resulte) {

    }

    @Override
    public void juu_Comment_RootSuccess(HttpResult<List<TieZiCommentModle>> data) {

    }

    @Override
    public void juu_Comment_RootFail(int statusCode, String resulte) {

    }

    /**
     * Bean that GsonUtil serializes into the list request's JSON; its fields become the keys of
     * that body.
     */
    class RequestReq{
        private String actType; //活动type，此处为 liveGroup
        private String liveGroup;
        private String estateId;
        /**
         * Page number starting at 1, changed by getNewData, getMoreData and the failure callback.
         */
        private int page ;

        public String getActType() {
            return actType;
        }

        public void setActType(String actType) {
            this.actType = actType;
        }

        public String getLiveGroup() {
            return liveGroup;
        }

        public void setLiveGroup(String liveGroup) {
            this.liveGroup = liveGroup;
        }

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Page size, set once from ConfigInfo.requestSize in initViews.
         */
        private int size ;
    }
}
