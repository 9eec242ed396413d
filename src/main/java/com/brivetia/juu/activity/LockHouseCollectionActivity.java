/*
 * Shows the user's favourite houses as a paged list with pull-to-refresh and load-more, and lets
 * the user delete several favourites at once. One PageReq carries the page number through
 * getNewData, getMoreData and the list callbacks: page 1 replaces the list, and a higher page
 * appends to it. Edit mode lives in the adapter's isDeletVisble flag, while the selection lives on
 * each LookHouseModle. setEditMode clears every selection whenever the mode changes, and a
 * successful delete leaves edit mode and reloads from page 1.
 */
package com.brivetia.juu.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.PageReq;
import com.brivetia.juu.adapter.LockHouseCollectionAdapter;
import com.brivetia.juu.mvp.contract.LockHouseCollectionContract;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.mvp.presenter.LockHouseCollectionPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.DialogNewUtil;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpActivity;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * My favourite houses ("房源收藏"), opened from the house list. page_right switches an edit mode
 * in which a row tap selects the row and delete_submit removes the selected favourites; outside
 * edit mode a row tap opens the house detail.
 */
public class LockHouseCollectionActivity extends MvpActivity<LockHouseCollectionPresenter> implements LockHouseCollectionContract.View {

    TextView page_title;
    TextView page_right;
    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Holds delete_submit. It is visible only while edit mode is on.
     */
    View delete_group;

    LockHouseCollectionAdapter adapter;
    /**
     * The adapter renders this same instance. The selection flags kept on its items are what
     * deleteSelected reads.
     */
    List<LookHouseModle> list;
    /**
     * Shared request state. getMoreData bumps page before sending, the success handler reads page
     * to choose between replacing and appending, and the fail handler rolls page back.
     */
    PageReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_house_collection;
    }

    @Override
    protected LockHouseCollectionPresenter createPresenter() {
        return new LockHouseCollectionPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        page_right = findViewById(R.id.page_right);
        recyclerview = findViewById(R.id.recyclerview);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        delete_group = findViewById(R.id.delete_group);
        page_title.setText("房源收藏");
        page_right.setText("编辑");
        // Edit mode starts off, matching the adapter's initial state and the "编辑" label.
        delete_group.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        list = new ArrayList<>();
        // Tag padding as in the house list: 5dp sides, 1dp top and bottom.
        adapter = new LockHouseCollectionAdapter(R.layout.item_lookhouse_collection, list,
                ViewUtil.dpToPx(mActivity, 5), ViewUtil.dpToPx(mActivity, 1));
        recyclerview.setAdapter(adapter);
        // The empty view is inflated against the list's parent without being attached, so it gets
        // proper layout params. The adapter shows it only while the list is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.fragment_circle_add_empty, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.empty_tv);
        textView.setText("暂无收藏房源");
        adapter.setEmptyView(notDataView);

        req = new PageReq();
        // The size is fixed for the life of the screen; only the page number changes between
        // requests.
        req.setSize(ConfigInfo.requestSize);
        // The first page is requested as soon as the views and request state exist.
        getNewData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Load-more stays off until a response reports further pages.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes at once instead of waiting for the response.
                refreshlayout.finishRefresh();
                getNewData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer also closes immediately. The page increment inside getMoreData is
                // what tracks the pending request.
                refreshlayout.finishLoadMore();
                getMoreData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The same object the adapter binds, so a flag set here shows up after
                // notifyItemChanged.
                LookHouseModle modle = list.get(position);
                if (adapter.isDeletVisble()) {
                    // In edit mode a tap only flips the row's selection.
                    modle.setSelectEd(!modle.isSelectEd());
                    adapter.notifyItemChanged(position);
                } else {
                    Intent intent = new Intent(mActivity, LookHouseDetailActivity.class);
                    intent.putExtra("houseResId", modle.getHouseResId());
                    startActivity(intent);
                }
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.page_back:
                        onBackPressed();
                        break;
                    case R.id.page_right://编辑/完成
                        // Toggles edit mode. Both directions go through setEditMode, so leaving
                        // edit mode also drops any selection.
                        setEditMode(!adapter.isDeletVisble());
                        break;
                    case R.id.delete_submit://删除所选
                        deleteSelected();
                        break;
                }
            }
        };
        findViewById(R.id.page_back).setOnClickListener(listener);
        page_right.setOnClickListener(listener);
        findViewById(R.id.delete_submit).setOnClickListener(listener);
    }

    /**
     * Entering or leaving edit mode clears every selection.
     */
    private void setEditMode(boolean edit) {
        for (LookHouseModle modle : list) {
            modle.setSelectEd(false);
        }
        // The adapter flag both switches the row layout and makes row taps select instead of
        // navigate.
        adapter.setDeletVisble(edit);
        adapter.notifyDataSetChanged();
        page_right.setText(edit ? "完成" : "编辑");
        delete_group.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the collect ids of the selected rows after a confirmation. Nothing is sent when no row
     * is selected.
     */
    private void deleteSelected() {
        // final so the dialog callback can capture it. It holds the ids as they were when the
        // dialog opened.
        final List<String> ids = new ArrayList<>();
        for (LookHouseModle modle : list) {
            // A selected row without a collectId is skipped. If three rows are selected and one
            // lacks an id, two ids are sent and the dialog says 2.
            if (modle.isSelectEd() && !StringUtil.isEmpty(modle.getCollectId())) {
                ids.add(modle.getCollectId());
            }
        }
        if (ids.isEmpty()) {
            toastShow("请选择要删除的房源");
            return;
        }
        DialogNewUtil.alertDialog(mActivity, "操作提醒", "确定删除选中的" + ids.size() + "个收藏房源吗？", "确定", "取消", true,
                new DialogNewUtil.ReshActivity() {
                    @Override
                    public void reshActivity() {
                        mvpPresenter.house_Res_Collect_Delete(ids.toArray(new String[0]));
                    }

                    @Override
                    public void dissActivity() {

                    }
                });
    }

    /**
     * Page 1 makes the success handler replace the list instead of appending to it.
     */
    public void getNewData() {
        // Resetting to 1 also undoes any earlier load-more, so a refresh always starts from the
        // top.
        req.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.house_Res_Collect_List(body);
    }

    public void getMoreData() {
        // The page is advanced before the response arrives. The fail handler undoes this step if
        // the request fails.
        req.setPage(req.getPage() + 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.house_Res_Collect_List(body);
    }

    @Override
    public void house_Res_Collect_ListSuccess(HttpResult<List<LookHouseModle>> result) {
        if (req.getPage() == 1) {
            list.clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            list.addAll(result.getBody());
        }
        // For example, a response reporting page 2 of 3 keeps load-more on, and page 3 of 3
        // switches it off.
        adapter.notifyDataSetChanged();
        // The last page is reached when page >= pages.
        smartrefreshlayout.setEnableLoadMore(result.getPage() < result.getPages());
    }

    @Override
    public void house_Res_Collect_ListFail(int code, String msg) {
        // For example, if loading page 3 fails, req goes back to 2, so the next load-more requests
        // page 3 again. A failed page 1 leaves the page at 1.
        toastShow(msg);
        // A failed load-more asks for the same page again next time.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
    }

    @Override
    public void house_Res_Collect_DeleteSuccess(HttpResult httpResult) {
        toastShow("已取消收藏");
        // Leaving edit mode before the reload clears selections and hides the delete bar. The
        // reload then starts from page 1, so removed rows disappear even if they were on a later
        // page.
        setEditMode(false);
        getNewData();
    }

    @Override
    public void house_Res_Collect_DeleteFail(int code, String msg) {
        // Edit mode and the selections are kept, so the user can retry the delete without
        // selecting again.
        toastShow(msg);
    }

    @Override
    public void showProgress() {
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }
}
