/*
 * Shows one of four paged lists of notes tied to the current user, chosen by an int argument (0
 * published, 1 commented, 2 replies to me, 3 collected), and handles taps on child views of each
 * row. initView builds the adapter, empty view and a shared RequestReq for that list, and it has
 * to run before any load because req and the adapter are created there. loadData, refreshData and
 * loadmoreData turn req into JSON and send it through the presenter. The presenter's success and
 * fail callbacks then move the page counter, fill the adapter and tell the parent MyPostFragment
 * whether load-more stays on. Delete, uncollect and like actions also go through the presenter,
 * and delete or uncollect success reloads from page 1.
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
import com.brivetia.juu.adapter.CircleMyAdapter00;
import com.brivetia.juu.adapter.CircleMyAdapter01;
import com.brivetia.juu.adapter.CircleMyAdapter03;
import com.brivetia.juu.mvp.contract.PostItemContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleGreatModle;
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

public class PostitemFragment extends MvpFragment<PostItemPresenter> implements PostItemContract.View {
    /*
     * 帖子Item 0 我发布的 1我评论的 2回复我的 3我收藏的
     * */
    private int mParam1;
    /**
     * One request object reused by every load; its page field is the paging cursor that the
     * success callback compares against and the fail callback steps back.
     */
    RequestReq req;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    /**
     * Created in initView for the list kind and set on recyclerview, so it is the same object that
     * recyclerview.getAdapter() returns elsewhere.
     */
    BaseQuickAdapter baseQuickAdapter;

    /**
     * The type goes into the arguments Bundle rather than a field so it survives fragment
     * recreation and is read back in onCreate.
     */
    public static PostitemFragment newInstance(int type) {
        PostitemFragment fragment = new PostitemFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_PARAM1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 keeps its default 0, the published list.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt("ARG_PARAM1");

        }
    }

    /**
     * Load-more is turned back on first because an earlier last-page response may have turned it
     * off; the parent must be a MyPostFragment for this cast. Page 1 makes the success callback
     * clear the old rows.
     */
    public void refreshData() {
        ((MyPostFragment) getParentFragment()).setEnableLoadMore(mParam1, true);
        req.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(body);
    }

    /**
     * The page is advanced before sending; if the request fails, juu_Group_Related_MyFail steps it
     * back so the next load-more asks for the same page again, e.g. page 2 goes to 3, a failure
     * returns it to 2.
     */
    public void loadmoreData() {
        int page = req.getPage();
        req.setPage(page + 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the collected list (3) reacts, and only to event code 1, by reloading from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleMyEvent event) {
        if (event.getCode() == 1 && mParam1 == 3) {
            refreshData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // Divider height is 7dp converted to pixels for this device; setmShowLastLine also draws
        // it after the last row.
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, -657931, ViewUtil.dpToPx(mActivity, 7));
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration);

        // Starting request state is type NOTE, page 1 and size from ConfigInfo; related is filled
        // in below per list kind.
        req = new RequestReq();
        req.setType("NOTE");
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);
       /* 帖子Item 0 我发布的 1我评论的 2
         * 回复我的 3我收藏的
         * */
        if (mParam1 == 0) {
            baseQuickAdapter = new CircleMyAdapter00();
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("myPublish");
        } else if (mParam1 == 1) {
            // Lists 1 and 2 share CircleMyAdapter01, and the constructor argument tells it which
            // list it is drawing.
            baseQuickAdapter = new CircleMyAdapter01(1);
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("myComment");
        } else if (mParam1 == 2) {
            baseQuickAdapter = new CircleMyAdapter01(2);
            recyclerview.setAdapter(baseQuickAdapter);
            req.setRelated("replyMy");
        } else if (mParam1 == 3) {
            req.setRelated("myCollect");
            baseQuickAdapter = new CircleMyAdapter03();
            recyclerview.setAdapter(baseQuickAdapter);
        }

        baseQuickAdapter.setEmptyView(R.layout.emptyview_circle_my, recyclerview);

        if (mParam1 == 0) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有我发布的帖子");
        } else if (mParam1 == 1) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有我评论的帖子");
        } else if (mParam1 == 2) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有回复我的帖子");
        } else if (mParam1 == 3) {
            ((TextView) baseQuickAdapter.getEmptyView().findViewById(R.id.item_name)).setText("暂时没有我收藏的帖子");
        }
        // The empty view stays hidden until a successful load finds no rows, so it does not show
        // before the first response arrives.
        baseQuickAdapter.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // One listener handles child clicks for all four adapters; which of these ids can arrive
        // depends on the row layout each adapter uses.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Intent intent;
                // Read once and final so the dialog callbacks below can use this row after the
                // click handler returns.
                final CircleMyModle modle = (CircleMyModle) adapter.getData().get(position);
                switch (view.getId()) {
                    // Top button opens PostNoteActivity to edit this note with type 3 and from 1;
                    // middle button deletes it, and juu_Group_NoteSuccess then reloads the list.
                    case R.id.ll_writ:
                        DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                            @Override
                            public void onclicktop() {
                                //修改帖子
                                Intent intent = new Intent(mActivity, PostNoteActivity.class);
                                intent.putExtra("type", 3);
                                intent.putExtra("from", 1);
                                intent.putExtra("data", modle);
                                startActivity(intent);
                            }

                            @Override
                            public void onclickmiddle() {
                                //删除帖子
                                mvpPresenter.juu_Group_Note(modle.getNoteId(), 0, 0);
                            }
                        }, "编辑帖子", "删除帖子", "取消");
                        break;
                    // Copies the fields the detail screen needs from the row into a
                    // CircleAddBottomModle and opens TieZiDetailActivity with frome 5.
                    case R.id.item_group:
                        //跳转详情
                        CircleAddBottomModle modle1 = new CircleAddBottomModle();
                        modle1.setType("NOTE");
                        modle1.setLongAgo(((CircleMyModle) adapter.getData().get(position)).getLongAgo());
                        modle1.setTitle(((CircleMyModle) adapter.getData().get(position)).getTitle());
                        modle1.setIsGreat(((CircleMyModle) adapter.getData().get(position)).getIsGreat());
                        modle1.setNoteId(((CircleMyModle) adapter.getData().get(position)).getNoteId());
                        modle1.setGroupId(((CircleMyModle) adapter.getData().get(position)).getGroupId());
                        intent = new Intent(mActivity, TieZiDetailActivity.class);
                        intent.putExtra("frome", 5);
                        intent.putExtra("modle", modle1);
                        startActivity(intent);
                        break;
                    case R.id.item_dianzan:
                        CircleGreatModle modle2 = new CircleGreatModle();
                        modle2.setId((((CircleMyModle) adapter.getData().get(position)).getNoteId()));
                        modle2.setType("note");
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(modle2));
                        // The row position is passed through so juu_GreatSuccess can update that
                        // row without reloading the list.
                        mvpPresenter.juu_Great(body, position);
                        break;
                    // The top label is empty and its action does nothing, so only the middle
                    // button acts, removing the note from collections; success reloads only in
                    // list 3.
                    case R.id.item_edit:
                        DialogSwitchPhoteo.ShowDialog(mActivity, new DialogSwitchPhoteo.OnDialogClick() {
                            @Override
                            public void onclicktop() {

                            }

                            @Override
                            public void onclickmiddle() {
                                //取消收藏
                                mvpPresenter.juu_Group_Note_Collect(modle.getNoteId());
                            }
                        }, "", "取消收藏帖子", "取消");

                        break;
                    // Wraps the row's group id in a CircleAddTopModle and opens
                    // CircleHomepageActivity with frome 6.
                    case R.id.toactivity_detail:
                        //转到其他圈子首页
                        CircleAddTopModle modle3 = new CircleAddTopModle();
                        modle3.setId((((CircleMyModle) adapter.getData().get(position)).getGroupId()));
                        intent = new Intent(mActivity, CircleHomepageActivity.class);
                        intent.putExtra("frome", 6);
                        intent.putExtra("bean", modle3);
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    /**
     * Request body for the related-notes call, serialized by GsonUtil to JSON; page and size page
     * the results, related selects the list and type is set to NOTE.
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

    @Override
    public void juu_Group_Related_MyFail(int code, String msg) {
        // Steps back only above page 1, so a failed refresh or first load leaves page at 1, while
        // a failed load of page 3 returns the cursor to 2.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
    }

    @Override
    public void juu_Group_Related_MySuccess(HttpResult<List<CircleMyModle>> result) {
        // On page 1 old rows are dropped first, so a refresh or first load replaces the list while
        // later pages append. A response for a page other than the one last requested is stale.
        if (result.getPage() != req.getPage()) {
            return;
        }
        if (req.getPage() == 1) {
            ((BaseQuickAdapter) (recyclerview.getAdapter())).getData().clear();
        }

        // An empty body adds nothing, but notifyDataSetChanged still runs so a cleared page 1
        // redraws as empty.
        if (!StringUtil.isEmpty(result.getBody())) {
            if (mParam1 == 0) {
                ((CircleMyAdapter00) recyclerview.getAdapter()).getData().addAll(result.getBody());
            } else if (mParam1 == 1) {
                ((CircleMyAdapter01) recyclerview.getAdapter()).getData().addAll(result.getBody());
            } else if (mParam1 == 2) {
                ((CircleMyAdapter01) recyclerview.getAdapter()).getData().addAll(result.getBody());
            } else if (mParam1 == 3) {
                ((CircleMyAdapter03) recyclerview.getAdapter()).getData().addAll(result.getBody());
            }
        }
        recyclerview.getAdapter().notifyDataSetChanged();
        // Once the reported page reaches the reported page count, load-more is turned off in the
        // parent; a response of page 1 with 0 pages also turns it off.
        if (result.getPage() >= result.getPages()) {
            ((MyPostFragment) getParentFragment()).setEnableLoadMore(mParam1, false);
        }
        // This method only ever makes the empty view visible; it is shown after a load leaves the
        // adapter with no rows.
        if (StringUtil.isEmpty(baseQuickAdapter.getData())) {
            if (baseQuickAdapter.getEmptyView().getVisibility() != View.VISIBLE) {
                baseQuickAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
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

    @Override
    public void juu_Group_Note_CollectFail(int code, String msg) {

    }

    @Override
    public void juu_Group_Note_CollectSuccess(HttpResult<TieZiDetailBean> result) {
        if (mParam1 == 3) {
            refreshData();
        }
    }

    @Override
    public void juu_GreatSuccess(HttpResult result, int position) {
        // Only lists 0 and 3 change the like state locally; any other list returns without
        // redrawing. The row's isGreat flips, and greats goes up by one or down by one, never
        // below 0.
        if (mParam1 == 0) {
            CircleMyModle myModle = ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position);
            int good = myModle.getGreats();
            if (myModle.getIsGreat() == 0) {
                ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position).setIsGreat(1);
                ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position).setGreats(good + 1);
            } else {
                ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position).setIsGreat(0);
                // Floors the count at 0: greats 5 with isGreat 1 becomes 4, while greats 0 or 1
                // becomes 0.
                if (good <= 1) {
                    ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position).setGreats(0);
                } else {
                    ((CircleMyAdapter00) recyclerview.getAdapter()).getData().get(position).setGreats(good - 1);
                }
            }
        } else if (mParam1 == 3) {
            CircleMyModle myModle = ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position);
            int good = myModle.getGreats();
            if (myModle.getIsGreat() == 0) {
                ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position).setIsGreat(1);
                ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position).setGreats(good + 1);
            } else {
                ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position).setIsGreat(0);
                if (good <= 1) {
                    ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position).setGreats(0);
                } else {
                    ((CircleMyAdapter03) recyclerview.getAdapter()).getData().get(position).setGreats(good - 1);
                }
            }
        } else {
            return;
        }
        // Redraws just the changed row instead of the whole list.
        recyclerview.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void juu_GreatFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_postitem;
    }

    /**
     * Sends req as it currently stands, page 1 after initView, using the same call as refreshData
     * but without resetting load-more.
     */
    @Override
    protected void loadData() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_Related_My(body);
    }

    @Override
    public void juu_Group_NoteSuccess(HttpResult result, int code, int position) {
        refreshData();
    }

    @Override
    public void juu_Group_NoteFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    protected PostItemPresenter createPresenter() {
        return new PostItemPresenter(this);
    }
}
