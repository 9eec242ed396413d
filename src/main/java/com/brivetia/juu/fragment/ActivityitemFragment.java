/*
 * Shows the user's activity enrollment list in one of two modes chosen by an int argument. Mode 0
 * fills a RecyclerView through CircleMyAdapter20. Mode 1 hides the list, shows the
 * noteDeleted_group panel and turns off load-more in the parent fragment. Every request goes
 * through ActiviItemPresenter.juu_Activity_Enroll_List, with the shared RequestReq serialized to
 * JSON. refreshData restarts at page 1 and loadmoreData advances the page, while the success and
 * failure callbacks bring the page counter back in line with the result.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.ActiviFellingActivity;
import com.brivetia.juu.activity.CircleSelectDetailActivity;
import com.brivetia.juu.adapter.CircleMyAdapter20;
import com.brivetia.juu.mvp.contract.ActiviItemContract;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.mvp.modle.MyActiviModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.mvp.presenter.ActiviItemPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityitemFragment extends MvpFragment<ActiviItemPresenter> implements ActiviItemContract.View {

    /**
     * Display mode read from the arguments in onCreate: 0 shows the list and 1 shows the deleted
     * placeholder. It stays 0 when no arguments were set, and it is passed as the first argument
     * to the parent's setEnableLoadMore.
     */
    private int mParam1;

    CircleMyAdapter20 circleMyAdapter20;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.noteDeleted_group)
    RelativeLayout noteDeleted_group;

    /**
     * Stores the mode under the same "ARG_PARAM1" key that onCreate reads back, so it lives in the
     * arguments Bundle rather than only in a field.
     */
    public static ActivityitemFragment newInstance(int param1) {
        ActivityitemFragment fragment = new ActivityitemFragment();
        Bundle args = new Bundle();
        args.putInt("ARG_PARAM1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getInt("ARG_PARAM1");
        }
    }


    /**
     * Reloads from the first page. Load-more is re-enabled in the parent because an earlier last
     * page may have switched it off. With page set to 1, the success handler clears the old rows
     * before adding the new ones.
     */
    public void refreshData() {
        if (mParam1 == 1) {//被删除隐藏
            return;
        }
        ((MyActiviFragment) getParentFragment()).setEnableLoadMore(mParam1, true);
        req.setPage(1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_Enroll_List(body);
    }

    public void loadmoreData() {
        if (mParam1 == 1) {//被删除隐藏
            return;
        }
        // The page is advanced before the request is sent, e.g. 2 becomes 3. If the request fails,
        // juu_Activity_Enroll_ListFail steps it back to 2, so the next load-more asks for page 3
        // again.
        int i = req.getPage();
        req.setPage(++i);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_Enroll_List(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so refreshData and the view updates it causes run on the UI
     * thread. Only code 2 triggers a reload; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(CircleMyEvent event) {
        if (event.getCode() == 2) {
            refreshData();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, 0XFFF5F5F5,
                ViewUtil.dpToPx(mActivity, 7));
        decoration.setmShowLastLine(true);
        recyclerview.addItemDecoration(decoration);

        // req is created only here, and loadData, refreshData and loadmoreData all read it, so
        // none of them may run before initView.
        req = new RequestReq();
        req.setPage(1);
        req.setSize(ConfigInfo.requestSize);

        if (mParam1 == 0) {//正常
            circleMyAdapter20 = new CircleMyAdapter20();
            recyclerview.setAdapter(circleMyAdapter20);
            circleMyAdapter20.setEmptyView(R.layout.emptyview_circle_my2, recyclerview);
            // Kept hidden until a successful response leaves the list empty; the success handler
            // then makes it visible.
            circleMyAdapter20.getEmptyView().setVisibility(View.INVISIBLE);
        } else if (mParam1 == 1) {//被删除
            recyclerview.setVisibility(View.GONE);
            noteDeleted_group.setVisibility(View.VISIBLE);
            ((MyActiviFragment) getParentFragment()).setEnableLoadMore(mParam1, false);
        }
    }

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
                MyActiviModle myActiviModle = circleMyAdapter20.getData().get(position);
                // Only two child ids react. activi_ganx opens ActiviFellingActivity with the row's
                // auid, and item_group opens CircleSelectDetailActivity with its ActivityId and
                // type 2; any other id falls through.
                switch (view.getId()) {
                    case R.id.activi_ganx:
                        Intent intent = new Intent(mActivity, ActiviFellingActivity.class);
                        intent.putExtra("auid", myActiviModle.getAuId());
                        startActivity(intent);
                        break;
                    case R.id.item_group:
                        Intent intent1 = new Intent(mActivity, CircleSelectDetailActivity.class);
                        intent1.putExtra("ActivityId", myActiviModle.getActivityId());
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                        break;

                }

            }
        });
    }

    /**
     * Shared paging state for every list request. refreshData, loadmoreData and the failure
     * handler all change its page, and it is serialized whole into each JSON body.
     */
    RequestReq req;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_postitem;
    }

    @Override
    protected void loadData() {
        // Sends req as it stands, which is page 1 right after initView; unlike refreshData, it
        // neither resets the page nor re-enables load-more.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log(true, "juu_Group_Related_My" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Activity_Enroll_List(body);
    }

    @Override
    protected ActiviItemPresenter createPresenter() {
        return new ActiviItemPresenter(this);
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
    public void juu_Activity_Enroll_ListFail(int code, String msg) {
        // Rolls back the page advanced by loadmoreData. Page 1 is left alone because there is no
        // lower page to return to.
        if (req.getPage() > 1) {
            req.setPage(req.getPage() - 1);
        }
        toastShow(msg);
    }

    @Override
    public void juu_Activity_Enroll_ListSuccess(HttpResult<List<MyActiviModle>> info) {
        // Mode 1 has no adapter to fill, so any response is dropped.
        if (mParam1 == 1) {//被删除
            return;
        }
        // On the first page the old rows are cleared, so a refresh replaces the list instead of
        // appending to it.
        if (req.getPage() == 1) {
            ((BaseQuickAdapter) recyclerview.getAdapter()).getData().clear();
        }
        if (!StringUtil.isEmpty(info.getBody()) && mParam1 == 0) {
            circleMyAdapter20.getData().addAll(info.getBody());
        }
        recyclerview.getAdapter().notifyDataSetChanged();
        // When the server reports the last page, e.g. page 3 of 3, load-more is switched off in
        // the parent; refreshData turns it back on.
        if (info.getPage() >= info.getPages()) {
            ((MyActiviFragment) getParentFragment()).setEnableLoadMore(mParam1, false);
        }
        if (StringUtil.isEmpty(circleMyAdapter20.getData()) && (circleMyAdapter20.getEmptyView().getVisibility() != View.VISIBLE)) {
            circleMyAdapter20.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void systemuploadSuccess(int bi, HttpResult<UploadImgModle> info) {

    }

    @Override
    public void systemuploadFail(int code, int bi, String msg) {

    }

    @Override
    public void juu_Activity_FeelSuccess(HttpResult info) {

    }

    @Override
    public void juu_Activity_FeelFail(int code, String msg) {

    }

    /**
     * Bean serialized as the request body. Page and size are set in this fragment, while type and
     * related have accessors but are never set here.
     */
    class RequestReq {

        private String type;
        private String related;
        private int page;
        private int size;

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
