/*
 * Shows a four-column grid of circles that CircleAddPresenter fetches page by page, and returns
 * the tapped circle to the calling activity. initView builds the shared RequestReq (page 1, the
 * configured size, the type filter) and the list, then sends the first request. setListener
 * attaches the tap and load-more handlers to the adapter created in initView. Each load-more
 * raises req's page before sending. juu_Group_ListSuccess reads that page to choose between
 * replacing and appending, and juu_Group_ListFail steps it back.
 */
package com.brivetia.juu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.CircleAddTopAdapter;
import com.brivetia.juu.mvp.contract.CircleAddContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.presenter.CircleAddPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BaseActivity;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发帖—选择圈子（SingleShowActivity pageType 4，PostNoteActivity 请求码 7）。
 * Lists the circles the user has joined (juu/group/list with typeId "AUTO", as the joined strip
 * of CircleAddFragment asks). Tapping one returns it as the "bean" extra with RESULT_OK.
 */
public class PostSwitchCircleFragment extends MvpFragment<CircleAddPresenter> implements CircleAddContract.View {

    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.switch_empty)
    TextView switch_empty;

    /**
     * Circles loaded so far, in the order they arrived. It is cleared and refilled in place, never
     * replaced, and the item click reads the tapped circle from it by position.
     */
    List<CircleAddTopModle> modles;
    CircleAddTopAdapter adapter;
    /**
     * One request object reused for every page. Its page field is the paging cursor that both
     * result callbacks read back.
     */
    RequestReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_post_switch_circle;
    }

    @Override
    protected void initView() {
        super.initView();
        ((BaseActivity) mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("选择圈子");
        // Only load-more paging is used on this page.
        smartrefreshlayout.setEnableRefresh(false);
        req = new RequestReq();
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
        // 我加入的圈子
        req.setTypeId("AUTO");
        modles = new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 4));
        adapter = new CircleAddTopAdapter(modles);
        recyclerview.setAdapter(adapter);
        // Stays hidden until a response shows that the list is empty.
        switch_empty.setVisibility(View.GONE);
        // The first page is requested as soon as the views are ready, which is why loadData stays
        // empty.
        sendRequest();
    }

    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", modles.get(position));
                mActivity.setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult hands RESULT_OK and the chosen circle to the
                // activity that started this page for a result.
                mActivity.finish();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The load-more spinner stops at once. The new rows appear later, when
                // juu_Group_ListSuccess runs.
                refreshLayout.finishLoadMore();
                // For example, after page 1 the next request asks for page 2, and a failure rolls
                // it back to 1.
                req.setPage(req.getPage() + 1);
                sendRequest();
            }
        });
    }

    private void sendRequest() {
        // req's page, size and typeId are turned into JSON and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_List" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_List(body);
    }

    @OnClick({R.id.page_back})
    public void onclick(View view) {
        // Goes through the activity's own back handling, so no circle is set as a result here.
        mActivity.onBackPressed();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected CircleAddPresenter createPresenter() {
        return new CircleAddPresenter(this);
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
    public void juu_Group_ListSuccess(HttpResult<List<CircleAddTopModle>> result) {
        // Page 1 replaces the list and later pages append to it.
        if (req.getPage() == 1) {
            modles.clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            // The new circles are added only when StringUtil.isEmpty says the body is not empty.
            // An empty later page leaves the list as it was.
            modles.addAll(result.getBody());
        }
        adapter.notifyDataSetChanged();
        // Load-more stays on while the returned page is below the total page count. For example,
        // page 2 of 3 keeps it on and page 3 of 3 turns it off.
        smartrefreshlayout.setEnableLoadMore(result.getPage() < result.getPages());
        // The empty hint shows only when no circle has been loaded at all.
        switch_empty.setVisibility(modles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void juu_Group_ListFail(int code, String msg) {
        // Lowers the page after a failed load-more, so the next scroll asks for the same page
        // again. Page 1 is never lowered to 0.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
        toastShow(msg);
    }

    /**
     * The callbacks below belong to the circle home feed; this page sends none of those requests.
     */
    @Override
    public void juu_GreatSuccess(HttpResult event, int i) {

    }

    @Override
    public void juu_GreatFail(int code, String msg) {

    }

    @Override
    public void juu_Group_Follow_NoteSuccess(HttpResult<List<CircleAddBottomModle>> event) {

    }

    @Override
    public void juu_Group_Follow_NoteFail(int code, String msg) {

    }

    @Override
    public void juu_Group_NoteSuccess(HttpResult event, int fasong) {

    }

    @Override
    public void juu_Group_NoteFail(int code, String msg) {

    }

    @Override
    public void juu_Group_CountSuccess(HttpResult<Integer> event, boolean isActiviChange) {

    }

    @Override
    public void juu_Group_CountFail(int code, String msg) {

    }

    /**
     * Request body of juu/group/list, turned into JSON by GsonUtil.setBeanToJson.
     */
    class RequestReq {
        /**
         * Starts at 1 in initView and is raised by one on each load-more.
         */
        private int page;
        /**
         * Set once from ConfigInfo.requestSize.
         */
        private int size;
        /**
         * This page always sends "AUTO".
         */
        private String typeId;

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

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }
}
