/*
 * Shows a two-pane browser: a left list of circle types fetched through the presenter, and a right
 * list of the circles in the selected type, loaded page by page through the load-more footer. Each
 * left item keeps its own request object, page number, cached circle list and needRefresh flag.
 * Switching types therefore either redraws from that cache or sends a first-page request. switchId
 * holds the selected left index and is shared by the click, load-more, login and result handlers.
 * Result callbacks arrive keyed by position, merge the page into that type's cache and copy the
 * cache into the right adapter. When switch_post is set, tapping a circle hands it back to the
 * calling activity instead of opening its homepage.
 */
package com.brivetia.juu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.CircleHomepageActivity;
import com.brivetia.juu.adapter.CircleLifeLeftAdapter;
import com.brivetia.juu.adapter.CircleLifeRightAdapter;
import com.brivetia.juu.mvp.contract.CircleLifeContract;
import com.brivetia.juu.mvp.modle.CircleAddReq;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.mvp.modle.CircleLifeLeftModle;
import com.brivetia.juu.mvp.presenter.CircleLifePresenter;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CircleLifeFragment extends MvpFragment<CircleLifePresenter> implements CircleLifeContract.View {
    @BindView(R.id.left_recycler)
    RecyclerView left_recycler;
    CircleLifeLeftAdapter leftAdapter;
    List<CircleLifeLeftModle> leftModles;

    @BindView(R.id.right_recyclerview) RecyclerView right_recyclerview;
    CircleLifeRightAdapter rightAdapter;
    List<CircleAddTopModle> rightModles;

    /**
     * Index into leftModles of the selected type. It stays -1 until the type list arrives, and
     * load-more does nothing while it is negative.
     */
    int switchId = -1;
    /**
     * Set through setSwitch_post. When true, the fragment acts as a picker: initView requests the
     * types at once, and a tapped circle is returned with setResult.
     */
    boolean switch_post;
    @BindView(R.id.smartrefreshlayout)SmartRefreshLayout smartrefreshlayout;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_circle_life;
    }
    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        left_recycler.setLayoutManager(manager);
        leftModles = new ArrayList<>();
        leftAdapter = new CircleLifeLeftAdapter(leftModles);
        left_recycler.setAdapter(leftAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(mActivity);
        manager1.setOrientation(RecyclerView.VERTICAL);
        right_recyclerview.setLayoutManager(manager1);
        RecycleItemDecoration decoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        decoration.setmShowLastLine(true);
        right_recyclerview.addItemDecoration(decoration);
        rightModles = new ArrayList<>();
        rightAdapter = new CircleLifeRightAdapter(rightModles);
        right_recyclerview.setAdapter(rightAdapter);
        // Only the first section of the empty layout is used. It is pushed 158dp down and starts
        // invisible, and only the first type later makes it visible.
        rightAdapter.setEmptyView(R.layout.emptyview_circle_life, right_recyclerview);
        ViewUtil.setTopMargin(rightAdapter.getEmptyView().findViewById(R.id.empty_lin0_view), ViewUtil.dpToPx(mActivity, 158));
        ((TextView) (rightAdapter.getEmptyView().findViewById(R.id.empty_lin0_tv))).setText("还没有加入生活圈哟~");
        rightAdapter.getEmptyView().findViewById(R.id.empty_lin1).setVisibility(View.GONE);
        rightAdapter.getEmptyView().findViewById(R.id.empty_lin0).setVisibility(View.VISIBLE);
        rightAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        // Pull-down refresh is off, so only the load-more footer drives requests.
        smartrefreshlayout.setEnableRefresh(false);


        // This extra request only happens if setSwitch_post(true) was called before the view was
        // built.
        if (switch_post) {
            mvpPresenter.juu_Group_Type_List();
        }
    }

    //mvp
    @Override
    protected CircleLifePresenter createPresenter() {
        return new CircleLifePresenter(this);
    }
    @Override
    protected void loadData() {
        // On success, juu_Group_Type_ListSuccess appends the types and immediately requests the
        // first type's circles.
        mvpPresenter.juu_Group_Type_List();
    }

    //登录修改
    public void loginChanged(boolean b) {
        // Marks every type as needing a reload and drops its cached circles, then reloads page 1
        // of the selected type. It expects switchId to be a valid index, which holds once the type
        // list has loaded.
        if(StringUtil.isEmpty(leftModles)){
            return;
        }
        for(int i = 0;i<leftModles.size();i++){
            leftModles.get(i).setNeedRefresh(true) ;
            if(!StringUtil.isEmpty(leftModles.get(i).getModleList())){
                leftModles.get(i).getModleList().clear();
            }
        }
        // Only the cached lists are cleared here, so the right adapter redraws with whatever its
        // own list still holds until the reload result arrives.
        rightAdapter.notifyDataSetChanged();

        //加载
        leftModles.get(switchId).getReq().setPage(1);
        CircleAddReq req = leftModles.get(switchId).getReq();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        LogUtilv.Log( false,"====" + GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_List(body,switchId,false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter tracks the highlighted row itself; the full refresh redraws the old
                // and the new selection.
                leftAdapter.setSelectEd(i);
                leftAdapter.notifyDataSetChanged();

                switchId = i;
                // A request is sent only when the type has no cached circles and may still have
                // pages. A type whose last page came back empty has needRefresh false, so it just
                // shows an empty list instead of asking again.
                if(StringUtil.isEmpty(leftModles.get(i).getModleList())&&leftModles.get(i).isNeedRefresh()){
                    // Copies the type id into the request, applies the login-dependent request
                    // type and restarts at page 1.
                    leftModles.get(switchId).getReq().setTypeId( leftModles.get(switchId).getTypeId());
                    leftModles.get(switchId).setRequestType(leftModles.get(switchId).getLoginType());
                    leftModles.get(switchId).getReq().setPage(1);
                    CircleAddReq req = leftModles.get(switchId).getReq();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log( false,"====" + GsonUtil.setBeanToJson(req));
                    mvpPresenter.juu_Group_List(body,switchId,true);
                }else{
                    //刷新右侧
                    if(StringUtil.isEmpty(leftModles.get(i).getModleList())){
                        rightAdapter.getData().clear();
                        rightAdapter.notifyDataSetChanged();
                    }else{
                        rightAdapter.getData().clear();
                        rightAdapter.getData().addAll(leftModles.get(i).getModleList());
                        rightAdapter.notifyDataSetChanged();
                    }
                }

                //开启加载
                if(leftModles.get(i).isNeedRefresh()){
                    smartrefreshlayout.setEnableLoadMore(true);
                }else{
                    smartrefreshlayout.setEnableLoadMore(false);
                }

                //遮罩显示
                if(i==0&&StringUtil.isEmpty(leftModles.get(0).getModleList())){
                    rightAdapter.getEmptyView().setVisibility(View.VISIBLE);
                }else if(rightAdapter.getEmptyView().getVisibility()!=View.INVISIBLE){
                    rightAdapter.getEmptyView().setVisibility(View.INVISIBLE);
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Guards against load-more before any type has been selected or loaded.
                if(switchId<0){
                    return;
                }
                //获取选中
                if(leftModles.get(switchId).isNeedRefresh()){
                    leftModles.get(switchId).getReq().setTypeId(leftModles.get(switchId).getTypeId());
                    leftModles.get(switchId).setRequestType( leftModles.get(switchId).getLoginType());
                    // The page is raised before the request; juu_Group_ListFail lowers it again.
                    // For example, page 2 becomes 3, and if that request fails it returns to 2, so
                    // the next load-more asks for 3 again.
                    leftModles.get(switchId).getReq().setPage(leftModles.get(switchId).getReq().getPage()+1);
                    CircleAddReq req = leftModles.get(switchId).getReq();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
                    LogUtilv.Log( false,"====" + GsonUtil.setBeanToJson(req));
                    mvpPresenter.juu_Group_List(body,switchId,true);
                }
            }
        });

        //子条目点击
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                rightOnclick(i);
            }
        });
    }

    public void rightOnclick(int i){
        // i indexes the adapter's current list, which mirrors the selected type's cache.
        CircleAddTopModle modle = rightAdapter.getData().get(i);
        if (switch_post) {
            Intent intent = new Intent();
            intent.putExtra("bean",modle);
            mActivity.setResult(Activity.RESULT_OK,intent);
            mActivity.finish();
        }else {
            Intent intent = new Intent(mActivity, CircleHomepageActivity.class);
            intent.putExtra("frome",2);
            intent.putExtra("bean",modle);
            startActivity(intent);
        }
    }

    //接口成功
    @Override
    public void juu_Group_FollowSuccess(HttpResult body,int position) {
        // Flips the joined flag of the item at position and redraws only that row. position must
        // still index the current right list.
        if(rightAdapter.getData().get(position).isJoined()){
            rightAdapter.getData().get(position).setJoined(false);
        }else{
            rightAdapter.getData().get(position).setJoined(true);
        }
        rightAdapter.notifyItemChanged(position);
    }
    @Override
    public void juu_Group_Type_ListSuccess(HttpResult<List<CircleLifeLeftModle>> body) {
        // An empty result leaves switchId at -1, so load-more and the first-type request stay
        // inactive.
        if(StringUtil.isEmpty(body.getBody())){
            return;
        }
        // Appends rather than replaces, so each successful call adds its types after any already
        // present.
        leftModles.addAll(body.getBody());
        leftAdapter.notifyDataSetChanged();

        //获取第一个
        leftModles.get(0).getReq().setTypeId(body.getBody().get(0).getTypeId());
        leftModles.get(0).setRequestType(leftModles.get(0).getLoginType());
        CircleAddReq req = leftModles.get(0).getReq();
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.setBeanToJson(req));
        mvpPresenter.juu_Group_List(body1,0,true);
        switchId = 0;
    }
    @Override
    public void juu_Group_ListSuccess(HttpResult<List<CircleAddTopModle>> body, int position) {
        //先清空中间
        if(leftModles.get(position).getReq().getPage()==1){
            if(!StringUtil.isEmpty(leftModles.get(position).getModleList())){
                leftModles.get(position).getModleList().clear();
            }
        }
        // The right adapter is always cleared and refilled from the cache, so it shows the whole
        // cached list for this position, not just the new page.
        rightAdapter.getData().clear();

        //数据处理
        if(!StringUtil.isEmpty(body.getBody())){
            leftModles.get(position).getModleList().addAll(body.getBody());
        }
        if(!StringUtil.isEmpty(leftModles.get(position).getModleList())){
            rightAdapter.getData().addAll(leftModles.get(position).getModleList());
        }

        //加载开关
        smartrefreshlayout.finishLoadMore();
        // Page 3 of 3 ends paging for this type; page 2 of 3 keeps the footer enabled and
        // needRefresh true.
        if(body.getPage()>=body.getPages()){
            leftModles.get(position).setNeedRefresh(false);
            smartrefreshlayout.setEnableLoadMore(false);
        }else{
            leftModles.get(position).setNeedRefresh(true);
            smartrefreshlayout.setEnableLoadMore(true);
        }

        //刷新中间
        rightAdapter.notifyDataSetChanged();

        //刷新遮罩
        if(position==0&&StringUtil.isEmpty(leftModles.get(0).getModleList())){
            rightAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }else if(rightAdapter.getEmptyView().getVisibility()!=View.INVISIBLE){
            rightAdapter.getEmptyView().setVisibility(View.INVISIBLE);
        }
    }

    //更新名字
    @Override
    public void user_Info_UpdateSuccess(HttpResult body, String username) {
        // Keeps the in-memory user model in step with the name the server accepted.
        MainApplication.getInstance().getUserModle().setNickName(username);
    }

    //loading
    @Override
    public void showProgress() {
        showdialog();
    }
    @Override
    public void hideProgress() {
        hidedialog();
    }

    //接口失败
    @Override
    public void juu_Group_FollowFail(int code, String Message) {
        toastShow(Message);
    }
    @Override
    public void juu_Group_Type_ListFail(int code, String Message) {
        toastShow(Message);
    }
    @Override
    public void juu_Group_ListFail(int code, String Message,int position) {
        toastShow(Message);

        smartrefreshlayout.finishLoadMore();
        // Computed before the page is rolled back, so it reflects the page that was requested.
        boolean firstPage = leftModles.get(position).getReq().getPage()<=1;

        //清除
        if(firstPage&&!StringUtil.isEmpty(leftModles.get(position).getModleList())){
            leftModles.get(position).getModleList().clear();
        }

        //加载
        if(leftModles.get(position).getReq().getPage()>1){
            leftModles.get(position).getReq().setPage(leftModles.get(position).getReq().getPage()-1);
        }
        // Set again so that clicking the type or pulling to load more retries the request.
        leftModles.get(position).setNeedRefresh(true);

        //刷新
        if(firstPage){
            rightAdapter.getData().clear();
            rightAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void user_Info_UpdateFail(int code, String Message) {
        toastShow(Message);
    }




    /**
     * Must be called before the view is created for initView's immediate type request to happen.
     */
    public void setSwitch_post(boolean switch_post) {
        this.switch_post = switch_post;
    }
}
