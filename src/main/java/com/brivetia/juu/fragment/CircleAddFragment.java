/*
 * Shows two lists from the presenter: a horizontal strip of circles at the top and a vertical feed
 * of followed-circle posts below, each paged through its own AddReq. Loading starts in getNewData,
 * which resets the pages and asks for a count; juu_Group_CountSuccess then fetches the top list
 * when refreshing and, if the count is above zero, the bottom feed, otherwise it shows the empty
 * view. Page numbers are advanced before a request and stepped back in the matching Fail callback,
 * and each Success callback clears its list on page 1 before appending. Row clicks open detail
 * screens, delete a note or toggle a like, and those callbacks edit bottomModles in place.
 * EventBus is registered in initView and unregistered in onDestroy.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.CircleHomepageActivity;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.activity.TieZiDetailActivity;
import com.brivetia.juu.adapter.CircleAddBottomAdapter;
import com.brivetia.juu.adapter.CircleAddTopAdapter;
import com.brivetia.juu.mvp.contract.CircleAddContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleEvent;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
import com.brivetia.juu.mvp.presenter.CircleAddPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleAddFragment extends MvpFragment<CircleAddPresenter> implements CircleAddContract.View {

    /**
     * Calls setHead(2) on the parent fragment; the cast requires this fragment to be hosted inside
     * a LifeFragment, otherwise a ClassCastException is thrown.
     */
    @OnClick({R.id.add_findmore})
    public void onclick(View view) {
        if (view.getId() == R.id.add_findmore) {
            ((LifeFragment) getParentFragment()).setHead(2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus keeps a reference to the
        // destroyed fragment and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it can touch views. Code 5 reloads only the bottom feed from page
     * 1, with no count request. Code 6 reruns the count and feed but keeps the top page. Any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleEvent event) {
        if (event.getCode() == 5) {
            // page and bottomreq's page are reset together because getBottomMoreData increments
            // page and copies it in, and juu_Group_Follow_NoteSuccess clears the list only when
            // bottomreq's page is 1.
            page = 1;
            bottomreq.setPage(page);
            RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    GsonUtil.setBeanToJson(bottomreq));
            mvpPresenter.juu_Group_Follow_Note(requestbody);
        } else if (event.getCode() == 6) {
            getNewData(false);
        }
    }

    //-------------------------Top---------------------------------
    //topadapter
    CircleAddTopAdapter topAdapter;
    //topdata
    List<CircleAddTopModle> topModles;
    //topreq
    AddReq topreq;
    @BindView(R.id.recyclerview_top)
    RecyclerView recyclerview_top;
    //add_tips
    @BindView(R.id.add_tips)
    TextView add_tips;

    //-------------------------bottom---------------------------------
    //botommadapter
    CircleAddBottomAdapter bottomAdapter;
    @BindView(R.id.recyclerview_bottom)
    RecyclerView recyclerview_bottom;
    //bottomdata
    List<CircleAddBottomModle> bottomModles;
    //bottomreq
    int page;
    /**
     * Its page is never incremented directly; every path sets it from the page field so the two
     * stay equal.
     */
    AddReq bottomreq;
    //note id of the pending delete
    String deleteNoteId;

    //-----------------------------request---------------------------
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    //是否有更多内容
    boolean haveMore = true;
    //顶部是否有更多
    boolean tophavemore;
    //顶部是否是请求中
    boolean topRequest;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_circle_add;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registered here and not earlier so that the unregister in onDestroy is paired with it.
        EventBus.getDefault().register(this);
        //top
        topreq = new AddReq();
        topreq.setSize(ConfigInfo.requestSize);
        // Only the top request gets a typeId; bottomreq leaves it null.
        topreq.setTypeId("AUTO");
        topModles = new ArrayList<>();
        LinearLayoutManager topmanager = new LinearLayoutManager(mActivity);
        topmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_top.setLayoutManager(topmanager);
        RecycleItemDecoration toptop =
                RecycleItemDecoration.createHorizontal(mActivity,
                        mActivity.getResources().getColor(R.color.un_color_white),
                        ViewUtil.dpToPx(mActivity, 10));
        toptop.setmShowLastLine(false);
        recyclerview_top.addItemDecoration(toptop);
        // The callbacks below change topModles and then only call notifyDataSetChanged, which
        // relies on the adapter reading from this same list; bottomModles and bottomAdapter work
        // the same way.
        topAdapter = new CircleAddTopAdapter(topModles);
        recyclerview_top.setAdapter(topAdapter);
        //bottom
        bottomreq = new AddReq();
        bottomreq.setSize(ConfigInfo.requestSize);
        bottomModles = new ArrayList<>();
        LinearLayoutManager bottommanager = new LinearLayoutManager(mActivity);
        bottommanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview_bottom.setLayoutManager(bottommanager);
        RecycleItemDecoration bottomstop =
                RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.one_bg),
                        ViewUtil.dpToPx(mActivity, 7));
        bottomstop.setmShowLastLine(true);
        recyclerview_bottom.addItemDecoration(bottomstop);
        bottomAdapter = new CircleAddBottomAdapter(bottomModles);
        recyclerview_bottom.setAdapter(bottomAdapter);
        // This empty view is reused later: the count and feed callbacks switch between its
        // empty_lin0 and empty_lin1 sections.
        bottomAdapter.setEmptyView(R.layout.emptyview_circle_life, recyclerview_bottom);
        bottomAdapter.getEmptyView().findViewById(R.id.empty_tologin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens login only for a logged-out user; when logged in the tap does nothing.
                if (!MainApplication.getInstance().isLogining()) {
                    Intent login = new Intent(mActivity, LoginActivity.class);
                    login.putExtra("from", "circle");
                    startActivity(login);
                }
            }
        });
        // When logged in the empty view starts hidden until the first feed result decides what to
        // show.
        if (MainApplication.getInstance().isLogining()) {
            bottomAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        } else {
            bottomAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    //登录状态改变
    public void loginChanged(boolean isLogin) {
        // Whatever isLogin is, this clears the feed and shows the empty view with empty_lin1
        // visible and empty_lin0 hidden, the same layout the count callback uses for a logged-out
        // user.
        bottomAdapter.getData().clear();
        bottomAdapter.notifyDataSetChanged();
        bottomAdapter.getEmptyView().setVisibility(View.VISIBLE);
        bottomAdapter.getEmptyView().findViewById(R.id.empty_lin0).setVisibility(View.GONE);
        bottomAdapter.getEmptyView().findViewById(R.id.empty_lin1).setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The footer is stopped at once and the request runs on its own; when haveMore is
                // false no request is made.
                refreshLayout.finishLoadMore();
                if (haveMore) {
                    getBottomMoreData();
                }
            }
        });
        //刷新监听
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed immediately, and getNewData(true) then resets both the top
                // and bottom pages.
                refreshLayout.finishRefresh();
                getNewData(true);
            }
        });
        //顶部滑动监听
        recyclerview_top.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollHorizontally(1) is false once the strip is at its right end. This fires
                // on every scroll-state change there, so getTopMore guards against repeats with
                // tophavemore and topRequest.
                if (!recyclerView.canScrollHorizontally(1)) {
                    getTopMore();
                }
            }
        });
        //交互点击
        recyclerview_bottom.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click needs a logged-in user; otherwise login opens and the click is
                // dropped.
                if (!MainApplication.getInstance().isLogining()) {
                    Intent login = new Intent(mActivity, LoginActivity.class);
                    login.putExtra("from", "circle");
                    startActivity(login);
                    return;
                }
                CircleAddBottomModle modle =
                        bottomAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.toactivity_detail:
                        // Builds a top model with only the logo and id so the group can be opened
                        // through the same gotoCircleDetail used by the strip.
                        CircleAddTopModle cmodle = new CircleAddTopModle();
                        cmodle.setLogo(modle.getGroupLogo());
                        cmodle.setId(modle.getGroupId());
                        gotoCircleDetail(cmodle);
                        break;
                    case R.id.item_edit:
                        // An empty type or any type other than "NOTE" gets question wording;
                        // "NOTE" gets post wording. Both delete buttons send the same request, and
                        // both edit buttons only show a toast.
                        if (StringUtil.isEmpty(modle.getType()) || !modle.getType().equals(
                                "NOTE")) {//编辑
                            DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                                @Override
                                public void onclicktop() {
                                    toastShow("编辑提问");
                                }

                                @Override
                                public void onclickmiddle() {
                                    // The note id is kept when the delete is sent, and
                                    // juu_Group_NoteSuccess removes the row with that id.
                                    deleteNoteId = modle.getNoteId();
                                    mvpPresenter.juu_Group_Note(modle.getNoteId(), position);
                                }
                            }, "编辑提问", "删除提问", "");
                        } else {//编辑
                            DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                                @Override
                                public void onclicktop() {
                                    toastShow("编辑帖子");
                                }

                                @Override
                                public void onclickmiddle() {
                                    deleteNoteId = modle.getNoteId();
                                    mvpPresenter.juu_Group_Note(modle.getNoteId(), position);
                                }
                            }, "编辑帖子", "删除帖子", "");
                        }
                        break;
                    case R.id.ll_zan:
                        // The like request carries the note id with type "note", and position is
                        // passed on so juu_GreatSuccess can toggle that row.
                        CircleGreatModle models = new CircleGreatModle();
                        models.setId(modle.getNoteId());
                        models.setType("note");
                        RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                GsonUtil.setBeanToJson(models));
                        mvpPresenter.juu_Great(bodys, position);
                        break;
                    case R.id.item_group:
                        gotoTieZiDetail(modle);
                        break;
                }
            }
        });
        //topclick
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes topModles directly, which is the list the top adapter shows.
                gotoCircleDetail(topModles.get(position));
            }
        });
    }

    //gotoCircleDetail
    public void gotoCircleDetail(CircleAddTopModle modle) {
        // Passes the tapped model under "bean" and 0 under "frome"; CircleHomepageActivity
        // receives both.
        Intent detail = new Intent(mActivity, CircleHomepageActivity.class);
        detail.putExtra("bean",
                modle);
        detail.putExtra("frome", 0);
        startActivity(detail);
    }

    //gotoTieZiDetail
    public void gotoTieZiDetail(CircleAddBottomModle modle) {
        // Sends the whole row model under "modle" with "frome" set to 0.
        Intent intent = new Intent(mActivity, TieZiDetailActivity.class);
        intent.putExtra("modle", modle);
        intent.putExtra("frome", 0);
        startActivity(intent);
    }
    //Presenter************************************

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

    /**
     * 顶部
     */

    @Override
    public void juu_Group_ListFail(int code, String msg) {
        // Clearing topRequest lets getTopMore try again. Only pages above 1 are stepped back,
        // undoing getTopMore's advance: if page 3 fails it returns to 2, so the next scroll asks
        // for 3 again.
        topRequest = false;
        if (topreq.getPage() > 1) {
            topreq.setPage(topreq.getPage() - 1);
        }
        toastShow(msg);

    }

    @Override
    public void juu_Group_ListSuccess(HttpResult<List<CircleAddTopModle>> date) {
        topRequest = false;
        // For example, page 2 of 2 ends top paging and page 1 of 3 allows more.
        if (date.getPage() >= date.getPages()) {//不可以再请求
            tophavemore = false;
        } else {//可以再请求
            tophavemore = true;
        }
        // Page 1 replaces the strip's contents; later pages append to it.
        if (topreq.getPage() == 1) {
            topModles.clear();
        }
        if (!StringUtil.isEmpty(date.getBody())) {
            topModles.addAll(date.getBody());
        }
        topAdapter.notifyDataSetChanged();
    }

    @Override
    public void juu_Group_CountSuccess(HttpResult<Integer> result, boolean refresh) {
        // On a refresh this also starts the top list from topreq's current page, which
        // getNewData(true) has set to 1. When refresh is false the strip is left as it is.
        if (refresh) {//加载顶部数据
            topRequest = true;
            RequestBody requestbody =
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(topreq));
            mvpPresenter.juu_Group_List(requestbody);
        }
        // A count of 3 gives a header ending in "*3" and fetches the feed at bottomreq's page. A
        // count of 0 disables load more, clears the feed and shows the empty view.
        if (result.getBody() > 0) {
            add_tips.setText("我加入的圈子*" + String.valueOf(result.getBody()));
            RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    GsonUtil.setBeanToJson(bottomreq));
            mvpPresenter.juu_Group_Follow_Note(requestbody);
        } else {
            smartrefreshlayout.setEnableLoadMore(false);
            bottomModles.clear();
            bottomAdapter.notifyDataSetChanged();
            add_tips.setText("为你推荐热门生活圈");
            if (bottomAdapter.getEmptyView().getVisibility() != View.VISIBLE) {
                bottomAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
            // Logged-in users see the empty_lin0 section and logged-out users see empty_lin1.
            if (MainApplication.getInstance().isLogining()) {
                bottomAdapter.getEmptyView().findViewById(R.id.empty_lin0).setVisibility(View.VISIBLE);
                bottomAdapter.getEmptyView().findViewById(R.id.empty_lin1).setVisibility(View.GONE);
            } else {
                bottomAdapter.getEmptyView().findViewById(R.id.empty_lin0).setVisibility(View.GONE);
                bottomAdapter.getEmptyView().findViewById(R.id.empty_lin1).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void juu_Group_CountFail(int code, String msg) {
        // No feed request follows a failed count, so the lists keep whatever they showed before.
        toastShow(msg);
    }

    /**
     * 底部
     */
    @Override
    public void juu_Group_Follow_NoteFail(int code, String msg) {
        // This undoes getBottomMoreData's advance: if page 4 fails, page returns to 3 and the next
        // load-more asks for 4 again. Page 1 is never stepped below 1.
        if (page > 1) {
            page--;
            bottomreq.setPage(page);
        }
        toastShow(msg);
    }

    @Override
    public void juu_Group_Follow_NoteSuccess(HttpResult<List<CircleAddBottomModle>> date) {
        // Clearing before the append keeps a reload from duplicating rows.
        if (bottomreq.getPage() == 1) {
            bottomModles.clear();
        }
        // Load-more in the refresh layout is switched off together with haveMore, so the footer
        // cannot be pulled once the last page has arrived.
        if (date.getPage() >= date.getPages()) {//不可以再请求
            haveMore = false;
            smartrefreshlayout.setEnableLoadMore(false);
        } else {//可以再请求
            haveMore = true;
            smartrefreshlayout.setEnableLoadMore(true);
        }
        if (!StringUtil.isEmpty(date.getBody())) {
            bottomModles.addAll(date.getBody());
        }
        bottomAdapter.notifyDataSetChanged();
        // If the list is still empty after appending, the empty view shows the empty_lin0 section.
        if (StringUtil.isEmpty(bottomModles)) {
            if (bottomAdapter.getEmptyView().getVisibility() != View.VISIBLE) {
                bottomAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
            bottomAdapter.getEmptyView().findViewById(R.id.empty_lin0).setVisibility(View.VISIBLE);
            bottomAdapter.getEmptyView().findViewById(R.id.empty_lin1).setVisibility(View.GONE);
        }
    }

    @Override
    public void juu_Group_NoteFail(int code, String msg) {
        // On failure no row is removed and deleteNoteId keeps its value until the next delete
        // overwrites it.
        toastShow(msg);
    }

    @Override
    public void juu_Group_NoteSuccess(HttpResult date, int position) {
        // Removes by the note id kept when the delete was sent, not by index.
        for (int i = 0; i < bottomModles.size(); i++) {
            // Objects.equals also matches two null ids. Only the first match is removed, and
            // position is not used. If the list was reloaded and no row has that id, nothing is
            // removed but the adapter is still notified.
            if (Objects.equals(bottomModles.get(i).getNoteId(), deleteNoteId)) {
                bottomModles.remove(i);
                break;
            }
        }
        bottomAdapter.notifyDataSetChanged();
    }

    @Override
    public void juu_GreatFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void juu_GreatSuccess(HttpResult date, int position) {
        // The count is updated locally rather than read from the response. With greats 5 and
        // isGreat 0 the row becomes 6 and 1; with greats 5 and isGreat 1 it becomes 4 and 0; a
        // count of 0 stays at 0 when unliked.
        if (bottomModles.get(position).getIsGreat() == 0) {//点赞
            int num = bottomModles.get(position).getGreats() + 1;
            bottomModles.get(position).setGreats(num);
            bottomModles.get(position).setIsGreat(1);
        } else {
            int num2 = bottomModles.get(position).getGreats();
            if (num2 > 0) {
                num2 = num2 - 1;
            }
            bottomModles.get(position).setGreats(num2);
            bottomModles.get(position).setIsGreat(0);
        }
        // Only the changed row is rebound, so the rest of the feed keeps its state.
        bottomAdapter.notifyItemChanged(position);    //局部刷新
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData() {
        // Entry point for the first load; it resets both lists to page 1.
        getNewData(true);
    }

    /**
     * 顶部和底部都从第一页开始
     */
    public void getNewData(boolean reset) {
        // With reset false the top page is kept and the count callback does not refetch the strip.
        // Load-more is switched back on here, and the count or feed callback may switch it off
        // again.
        page = 1;
        if (reset) {
            topreq.setPage(1);
        }
        bottomreq.setPage(page);
        mvpPresenter.juu_Group_Count(reset);
        smartrefreshlayout.setEnableLoadMore(true);
    }

    /**
     * 顶部请求更多
     */
    public void getTopMore() {
        //1.判断是否还有更多
        if (!tophavemore) {
            // tophavemore starts false and is set only by juu_Group_ListSuccess, so no extra page
            // is requested before the first top result arrives.
            return;
        }
        //2.判断是否在请求
        if (topRequest) {
            // Stops the repeated end-of-scroll callbacks from sending a second request for the
            // same page.
            return;
        }
        //3.添加页码，并请求
        topRequest = true;
        // The page is advanced before the request and stepped back in juu_Group_ListFail, so a
        // failed page is asked for again.
        topreq.setPage(topreq.getPage() + 1);
        RequestBody requestbody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(topreq));
        mvpPresenter.juu_Group_List(requestbody);
    }

    /**
     * 底部请求更多
     */
    public void getBottomMoreData() {
        // The page is advanced before sending. Going from page 2 to 3, a failure returns it to 2.
        page++;
        bottomreq.setPage(page);
        RequestBody requestbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.setBeanToJson(bottomreq));
        mvpPresenter.juu_Group_Follow_Note(requestbody);
    }

    /**
     * Paging request bean serialized by GsonUtil.setBeanToJson into every list request. This class
     * only sets page, size and typeId; preGroupOpenDate is never set here.
     */
    class AddReq {
        private int page;
        private String preGroupOpenDate;
        private int size;
        private String typeId;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPreGroupOpenDate() {
            return preGroupOpenDate;
        }

        public void setPreGroupOpenDate(String preGroupOpenDate) {
            this.preGroupOpenDate = preGroupOpenDate;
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
