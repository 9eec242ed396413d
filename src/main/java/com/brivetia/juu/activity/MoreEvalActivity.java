/*
 * Loads a house's viewing reviews page by page and shows them in a list inside a pull-to-refresh
 * and load-more layout. getNewData and getMoreData share one request object and the page field:
 * both write page into it, turn it into JSON and post it through the presenter.
 * house_Res_Comment_ListSuccess replaces the list on page 1 and appends on any other page, puts
 * the total in the title, and turns load-more on only while more pages remain. The failure handler
 * moves page back after a failed load-more.
 */
package com.brivetia.juu.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.juu.R;
import com.brivetia.juu.adapter.EvalAdapter2;
import com.brivetia.juu.mvp.contract.LookHouseDetailContract;
import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.mvp.presenter.LookHouseDetailPresenter;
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
 * All viewing reviews ("看房评价") of one house, paged, opened from the house detail with the
 * "houseResId" extra. Uses the detail page's presenter, of which it calls only
 * house_Res_Comment_List.
 */
public class MoreEvalActivity extends MvpActivity<LookHouseDetailPresenter> implements LookHouseDetailContract.View {

    TextView page_title;
    RecyclerView recyclerview;
    SmartRefreshLayout smartrefreshlayout;

    /**
     * The adapter is built on list, which the success handler changes in place before it calls
     * notifyDataSetChanged.
     */
    EvalAdapter2 adapter;
    List<EvaluateModle> list;
    /**
     * Request body. page mirrors the page last asked for, since the body is only written to.
     */
    EvaluateModle req;
    /**
     * The page last requested, counted from 1; getNewData resets it, getMoreData raises it, and a
     * failed load-more lowers it again.
     */
    int page = 1;
    String houseResId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_eval;
    }

    @Override
    protected LookHouseDetailPresenter createPresenter() {
        return new LookHouseDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setAndroidNativeStatusBar(true);
        page_title = findViewById(R.id.page_title);
        recyclerview = findViewById(R.id.recyclerview);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        page_title.setText("看房评价");

        houseResId = getIntent().getStringExtra("houseResId");

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        list = new ArrayList<>();
        adapter = new EvalAdapter2(list);
        recyclerview.setAdapter(adapter);
        // Inflated with the list's parent only for layout params and not attached (false); the
        // adapter shows it while list is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.fragment_circle_add_empty, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.empty_tv);
        textView.setText("暂无评价");
        adapter.setEmptyView(notDataView);

        req = new EvaluateModle();
        // size is fixed at ConfigInfo.requestSize for every request, so each page number stands
        // for one block of that many reviews.
        req.setSize(ConfigInfo.requestSize);
        // houseResId is read once from the intent and written into req, so every page request is
        // for the same house.
        req.setHouseResId(houseResId);
        // The first page is requested as soon as the views and the request object exist.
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
                // The pull indicator closes at once while the request is still running; the result
                // arrives later through the success or failure handler.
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
        // page goes back to 1 here, for example from 3 after two load-mores, and the next success
        // clears the old rows before it adds the new ones.
        page = 1;
        req.setPage(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.house_Res_Comment_List(body);
    }

    public void getMoreData() {
        // page is raised before the request, for example from 1 to 2; if that request fails,
        // house_Res_Comment_ListFail takes it back.
        page++;
        req.setPage(page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.house_Res_Comment_List(body);
    }

    @Override
    public void house_Res_Comment_ListSuccess(HttpResult<List<EvaluateModle>> result) {
        if (page == 1) {
            list.clear();
        }
        // A body that StringUtil.isEmpty reports as empty adds nothing, so a refresh that returns
        // no rows leaves the list empty and the empty view shows.
        if (!StringUtil.isEmpty(result.getBody())) {
            list.addAll(result.getBody());
        }
        // After the redraw, load-more follows the server's page and pages: page 2 of 3 keeps it
        // on, and page 3 of 3 turns it off.
        adapter.notifyDataSetChanged();
        // getTotal is the count reported by the server, so the title can read 看房评价（12） while only
        // the first page of rows is loaded.
        page_title.setText("看房评价（" + result.getTotal() + "）");
        // The last page is reached when page >= pages.
        smartrefreshlayout.setEnableLoadMore(result.getPage() < result.getPages());
    }

    @Override
    public void house_Res_Comment_ListFail(int code, String msg) {
        // The message is shown for both a refresh and a load-more failure; when a page-1 request
        // fails, the rows already shown stay.
        toastShow(msg);
        // A failed load-more asks for the same page again next time.
        if (page > 1) {
            // For example, a failed request for page 3 sets page back to 2, so req also reads 2
            // until the next getMoreData raises it to 3 again.
            page--;
            req.setPage(page);
        }
    }

    @Override
    public void showProgress() {
        // These are the contract's progress hooks, answered with the base class's loading dialog.
        showdialog();
    }

    @Override
    public void hideProgress() {
        hidedialog();
    }

    /**
     * The remaining detail-page callbacks: this screen makes none of these requests.
     */
    @Override
    public void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> httpResult) {
    }

    @Override
    public void house_Res_ListFail(int code, String message) {
    }

    @Override
    public void house_Res_Collect_SaveSuccess(HttpResult<String> httpResult) {
    }

    @Override
    public void house_Res_Collect_SaveFail(int code, String message) {
    }

    @Override
    public void house_Res_Collect_DeleteSuccess(HttpResult httpResult) {
    }

    @Override
    public void house_Res_Collect_DeleteFail(int code, String message) {
    }

    @Override
    public void house_Res_DetailSuccess(HttpResult<LookHouseDetailModel> httpResult) {
    }

    @Override
    public void house_Res_DetailFail(int code, String message) {
    }

    @Override
    public void house_Res_Comment_ScoreSuccess(HttpResult<Double> httpResult) {
    }

    @Override
    public void house_Res_Comment_ScoreFail(int code, String message) {
    }
}
