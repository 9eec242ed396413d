/*
 * Shows one of three paged lists of the user's question posts, chosen by the integer passed to
 * newInstance: 0 lists questions the user asked, 1 questions the user answered, 2 questions with
 * replies to the user. initView builds the shared RequestReq and the matching adapter. loadData,
 * refreshData and loadmoreData turn that request into JSON and hand it to the presenter, and
 * juu_Group_Related_MySuccess merges each returned page into the adapter. The paging cursor is
 * req.page, which the fail callback rolls back, and load-more availability is pushed to the
 * enclosing MyQuestFragment. Row taps open an edit/delete dialog, the post detail screen or the
 * group homepage.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.CircleHomepageActivity;
import com.brivetia.juu.activity.PostNoteActivity;
import com.brivetia.juu.activity.TieZiDetailActivity;
import com.brivetia.juu.adapter.CircleMyAdapter10;
import com.brivetia.juu.adapter.CircleMyAdapter11;
import com.brivetia.juu.mvp.contract.PostItemContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.CircleMyModle;
import com.brivetia.juu.mvp.modle.TieZiDetailBean;
import com.brivetia.juu.mvp.presenter.PostItemPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.dialog.DialogSwitchPhoteo;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题列表
 *
 */
public class QuestitemFragment extends MvpFragment<PostItemPresenter> implements PostItemContract.View {
    /**
     * Holds the same adapter that initView installs on recyclerview; the success callback reaches
     * the data both through this field and through recyclerview.getAdapter().
     */
    BaseQuickAdapter baseQuickAdapter;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "ARG_PARAM1";
    /**
     * Filled in by QuestitemFragment_ViewBinding when the layout's views are bound.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * List selector read from the arguments in onCreate. It picks the adapter, the related filter
     * and the empty-view text, and is passed back to the parent when load-more is toggled. It
     * stays 0 when no arguments were set.
     */
    private int mParam1 ;

    /**
     * Puts the selector in the argument Bundle rather than a field, so it survives the system
     * recreating the fragment and is read back in onCreate.
     */
    public static QuestitemFragment newInstance(int param1) {
        QuestitemFragment fragment = new QuestitemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_postitem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected PostItemPresenter createPresenter() {
        return new PostItemPresenter(this);
    }

    /**
     * Single mutable request shared by all three request methods; its page field is the only
     * paging cursor. It is null until initView has run, so every request method depends on
     * initView running first.
     */
    RequestReq req;

    /**
     * Restarts from page 1: it re-enables load-more on the parent for this list, then sends the
     * request. The success callback clears the old rows because the page is 1.
     */
    public void refreshData() {
        ((MyQuestFragment) getParentFragment()).setEnableLoadMore(mParam1, true);
        req.setPage(1);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(requestBody);
    }

    /**
     * Asks for the next page by advancing req.page before sending, e.g. from 2 to 3. If that
     * request fails, juu_Group_Related_MyFail steps it back to 2, so the next call asks for page 3
     * again.
     */
    public void loadmoreData() {
        int page = req.getPage();

        req.setPage(page + 1);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(requestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
    /**
     * 初始化界面控件(绑定监听也可以放这里)
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Draws a 7dp light-grey divider between rows; setmShowLastLine(true) also asks for one
        // after the final row.
        RecycleItemDecoration recycleItemDecoration = RecycleItemDecoration.createVertical(mActivity, 0xfff5f5f5, ViewUtil.dpToPx(mActivity, 7));
        recycleItemDecoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(recycleItemDecoration);
        // Default request: QUESTION posts, first page, page size from ConfigInfo.requestSize. The
        // related filter is filled in below for each list.
        req = new RequestReq();
        req.setType("QUESTION");
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
        // Each selector value pairs an adapter with a related filter. Values 1 and 2 share
        // CircleMyAdapter11 and pass the selector into it.
        if (mParam1 == 0) {
            baseQuickAdapter = new CircleMyAdapter10();
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("myPublish");//myPublish-我发布，myComment-我回复，replyMy-回复我
        } else if (mParam1 == 1) {
            baseQuickAdapter = new CircleMyAdapter11(1);
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("myComment");
        } else if (mParam1 == 2) {
            baseQuickAdapter = new CircleMyAdapter11(2);
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("replyMy");
        }
        // The empty view gets a per-list message but is hidden at the end of this method, so it
        // does not show before the first response. The success callback reveals it when the list
        // comes back empty.
        baseQuickAdapter.setEmptyView(R.layout.emptyview_circle_my1, recyclerview);
        if (mParam1 == 0) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有我提问的问答");
        } else if (mParam1 == 1) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有我回答的问答");
        } else if (mParam1 == 2) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有回复我的问答");
        }

        baseQuickAdapter.getEmptyView().setVisibility(View.INVISIBLE);
    }


    /**
     * 加载网络请求数据
     */
    @Override
    protected void loadData() {
        // The first load sends req as initView left it, i.e. page 1, and does not touch the
        // parent's load-more state.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(requestBody);
    }

    /**
     * 主线程接收EventBus数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleMyEvent event) {

    }
    /**
     * A single touch listener on the RecyclerView handles child-view clicks for every row,
     * branching on the clicked view's id.
     */
    @Override
    protected void setListener() {
        super.setListener();
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The cast relies on the adapter data holding only CircleMyModle items, which
                // holds because only response bodies of that type are added.
                CircleMyModle circleMyModle = (CircleMyModle) adapter.getData().get(position);
                switch (view.getId()) {
                    // Opens a three-button dialog labelled edit question, delete question and
                    // cancel.
                    case R.id.ll_writ:
                        DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {

                            @Override
                            public void onclicktop() {
                                // Edit path: opens PostNoteActivity with the whole row model as
                                // the data extra and the type and from extras set to 1.
                                Intent intent = new Intent(mActivity, PostNoteActivity.class);
                                intent.putExtra("type", 1);
                                intent.putExtra("from", 1);
                                intent.putExtra("data", circleMyModle);

                                startActivity(intent);
                            }

                            @Override
                            public void onclickmiddle() {
                                // Delete path: sends the note id to juu_Group_Note. Its success
                                // callback reloads the list from page 1, so the removed row
                                // disappears.
                                mvpPresenter.juu_Group_Note(circleMyModle.getNoteId(), 0, 0);

                            }
                        }, "编辑问题", "删除问题", "取消");
                        break;
                    case R.id.item_group:
                        // Copies only the fields the detail screen needs from the row into a
                        // CircleAddBottomModle tagged QUESTION, then opens TieZiDetailActivity
                        // with it.
                        CircleAddBottomModle circleAddBottomModle = new CircleAddBottomModle();
                        circleAddBottomModle.setType("QUESTION");
                        circleAddBottomModle.setLongAgo(circleMyModle.getLongAgo());
                        circleAddBottomModle.setTitle(circleMyModle.getTitle());

                        circleAddBottomModle.setIsGreat(circleMyModle.getIsGreat());
                        circleAddBottomModle.setNoteId(circleMyModle.getNoteId());
                        circleAddBottomModle.setGroupId(circleMyModle.getGroupId());

                        Intent intent = new Intent(mActivity, TieZiDetailActivity.class);
                        intent.putExtra("frome", 5);
                        intent.putExtra("modle", circleAddBottomModle);
                        startActivity(intent);
                        break;
                    case R.id.toactivity_detail:
                        // Only the group id is carried over before opening the group homepage.
                        CircleAddTopModle leftBean = new CircleAddTopModle();
                        leftBean.setId(circleMyModle.getGroupId());
                        Intent intent1 = new Intent(mActivity, CircleHomepageActivity.class);
                        intent1.putExtra("frome", 6);
                        intent1.putExtra("bean", leftBean);
                        QuestitemFragment.this.startActivity(intent1);
                        break;
                }
            }
        });
    }

    /**
     * Page 1 responses replace the list and later pages append. For example, after refreshData the
     * old rows are cleared, while a loadmoreData reply for page 3 adds its rows after pages 1 and
     * 2. A body that StringUtil.isEmpty reports as empty adds nothing, but the view is still
     * refreshed.
     */
    @Override
    public void juu_Group_Related_MySuccess(HttpResult<List<CircleMyModle>> result) {
        if(req.getPage() == 1){
            ((BaseQuickAdapter)recyclerview.getAdapter()).getData().clear();
        }
        if (!StringUtil.isEmpty(result.getBody())) {
            // Each branch casts to the adapter type that initView installed for that selector; all
            // of them append to the adapter's own data list.
            if (mParam1 == 0) {
                ((CircleMyAdapter10)recyclerview.getAdapter()).getData().addAll(result.getBody());
            } else if (mParam1 == 1) {
                ((CircleMyAdapter11)recyclerview.getAdapter()).getData().addAll(result.getBody());
            } else if (mParam1 == 2) {
                ((CircleMyAdapter11)recyclerview.getAdapter()).getData().addAll(result.getBody());
            }
        }
        // A full notifyDataSetChanged covers both the clear and the append.
        recyclerview.getAdapter().notifyDataSetChanged();
        // Once the server's current page reaches its page count, e.g. page 4 of 4, the parent is
        // told to stop offering load-more for this list. refreshData turns it back on.
        if (result.getPage() >= result.getPages()) {
            ((MyQuestFragment) getParentFragment()).setEnableLoadMore(mParam1, false);
        }
        // The empty view is revealed only when the list is still empty after merging.
        if(StringUtil.isEmpty(baseQuickAdapter.getData())){
            if (baseQuickAdapter.getEmptyView().getVisibility() != View.VISIBLE) {
                baseQuickAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rolls back the page advanced by loadmoreData. Page 1 is left as it is, so a failed refresh
     * stays on the first page.
     */
    @Override
    public void juu_Group_Related_MyFail(int code, String msg) {
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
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
     * Runs after the delete request succeeds and reloads the list from page 1.
     */
    @Override
    public void juu_Group_NoteSuccess(HttpResult result, int code, int pisition) {
        refreshData();
    }

    /**
     * Shows the server message and leaves the list unchanged.
     */
    @Override
    public void juu_Group_NoteFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * The like and collect callbacks of the shared contract have no effect in this list.
     */
    @Override
    public void juu_GreatFail(int code, String msg) {

    }

    @Override
    public void juu_GreatSuccess(HttpResult result, int pisition) {

    }

    @Override
    public void juu_Group_Note_CollectFail(int code, String msg) {

    }

    @Override
    public void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> result) {

    }

    /**
     * Request bean whose four fields GsonUtil.setBeanToJson turns into the JSON body of every list
     * request.
     */
    class RequestReq {

        private int page;
        private String related;
        private int size;
        private String type;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getRelated() {
            return related;
        }

        public void setRelated(String related) {
            this.related = related;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
