/*
 * Shows the paged door-opening history of one house, with pull-to-refresh and load-more. The
 * houseId comes from the starting intent and is stored once in an OpendoorReq, which is then
 * reused for every request. getNewData resets that request to page 1, while getMoreData advances
 * it. The success handler replaces the list on page 1 and appends to it on later pages. It also
 * enables load-more only while the reported page is below the page count. The fail handler rolls a
 * load-more page back so it can be retried.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.OpendoorAdapter;
import com.brivetia.juu.mvp.contract.LockRentingContract;
import com.brivetia.juu.mvp.modle.OpendoorModle;
import com.brivetia.juu.mvp.presenter.LockRentingPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.StringUtil;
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
 * 开门记录 of one house, opened from the renter management screen with the "houseId" extra.
 * Paged with pull-to-refresh and load-more.
 */
public class LockOpendoorActivity extends MvpActivity<LockRentingPresenter> implements LockRentingContract.View {

    TextView page_title;
    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;

    OpendoorAdapter adapter;
    /**
     * The adapter renders this same instance, so the handlers refill it in place and then notify
     * the adapter.
     */
    List<OpendoorModle> list;
    /**
     * Created once in initViews. It holds the fixed houseId and size and the page number that
     * changes.
     */
    OpendoorReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_lock_opendoor;
    }

    @Override
    protected LockRentingPresenter createPresenter() {
        return new LockRentingPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        recyclerview = findViewById(R.id.recyclerview);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        page_title.setText("开门记录");

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new OpendoorAdapter(list);
        recyclerview.setAdapter(adapter);
        // Inflated without being attached to the parent. The adapter shows it only when the list
        // has no rows.
        View notDataView = getLayoutInflater().inflate(R.layout.fragment_circle_add_empty, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.empty_tv);
        textView.setText("暂无开门记录");
        adapter.setEmptyView(notDataView);

        req = new OpendoorReq();
        // This stays null if the starter passed no "houseId". Whatever value is read is sent on
        // every page request.
        req.setHouseId(getIntent().getStringExtra("houseId"));
        req.setSize(ConfigInfo.requestSize);
        // Loads page 1 as soon as the request object is filled in.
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
                // The refresh header closes right away; the new data replaces the list when the
                // response arrives.
                refreshlayout.finishRefresh();
                getNewData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The footer closes at once, and the page increment in getMoreData marks which
                // page is pending.
                refreshlayout.finishLoadMore();
                getMoreData();
            }
        });
        findViewById(R.id.page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Page 1 makes the success handler replace the list instead of appending to it.
     */
    public void getNewData() {
        req.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.renter_Opendoor_List(body);
    }

    public void getMoreData() {
        // The page is bumped before the call, so a response or a failure always refers to the page
        // that was requested.
        req.setPage(req.getPage() + 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.renter_Opendoor_List(body);
    }

    @Override
    public void renter_Opendoor_ListSuccess(HttpResult<List<OpendoorModle>> result) {
        // Only a page-1 response clears the list; later pages append their rows to it.
        if (req.getPage() == 1) {
            list.clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            list.addAll(result.getBody());
        }
        // For example, page 1 of 1 leaves load-more off, and page 1 of 4 turns it on.
        adapter.notifyDataSetChanged();
        // The last page is reached when page >= pages.
        smartrefreshlayout.setEnableLoadMore(result.getPage() < result.getPages());
    }

    @Override
    public void renter_Opendoor_ListFail(int code, String msg) {
        // For example, a failed request for page 2 resets req to 1, so the next pull-up asks for
        // page 2 again.
        toastShow(msg);
        // A failed load-more asks for the same page again next time.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
    }

    /**
     * Part of LockRentingContract.View; this screen asks for no temporary password.
     */
    @Override
    public void renter_TempSuccess(HttpResult httpResult, int openTye) {
    }

    @Override
    public void renter_TempFail(int code, String msg) {
        // This only shows the message, since the screen never starts that request.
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

    /**
     * Body of the open-door list, written to JSON by GsonUtil.setBeanToJson.
     */
    public class OpendoorReq {
        private String houseId;
        /**
         * Starts at 1. getNewData sets it explicitly anyway, so the first request does not rely on
         * this default.
         */
        private int page = 1;
        /**
         * Stays 0 until initViews copies ConfigInfo.requestSize into it.
         */
        private int size;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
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
    }
}
