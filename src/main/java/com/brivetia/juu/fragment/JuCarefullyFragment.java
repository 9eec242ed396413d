/*
 * Shows a two-column, paged grid of goods for one estate and goods type, refreshed by pulling down
 * and extended by pulling up. initView builds the adapter over the shared list, and it builds the
 * request from the saved estate id and the type passed to newInstance. loadData and refresh send
 * page 1, and load-more sends the next page. The presenter reports back through
 * lock_Goods_ListSuccess, which replaces or appends items and decides whether more pages exist, or
 * through lock_Goods_ListFail, which rolls the page counter back. req, list, loadedPage and
 * hasMoreData are shared state that these callbacks keep in step.
 */
package com.brivetia.juu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.activity.JuCarefullyChosenActivity;
import com.brivetia.juu.activity.JuCarefullyDetailActivity;
import com.brivetia.juu.adapter.JuCareFullyAdapter;
import com.brivetia.juu.mvp.contract.JuCarefullyContract;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.mvp.presenter.JuCarefullyPresenter;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.SpaceItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ViewUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JuCarefullyFragment extends MvpFragment<JuCarefullyPresenter> implements JuCarefullyContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Bundle key under which newInstance stores the goods type that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Goods type id sent as typeId in each request; stays 0 when the fragment has no arguments.
     */
    private int type;

    JuCareFullyAdapter juCareFullyAdapter;
    List<GoodsSimpleModle> list;

    JuCarefullyReq req;

    private View notDataView;

    /**
     * Set only by a successful response; it guards load-more so no request goes out once the last
     * page is known.
     */
    boolean hasMoreData = false;

    /**
     * Last page whose items are shown in list.
     */
    private int loadedPage = 1;

    /**
     * Passing the type through arguments rather than a constructor lets it survive the fragment
     * being recreated.
     */
    public static JuCarefullyFragment newInstance(int param1) {
        JuCarefullyFragment fragment = new JuCarefullyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed at once, before the request is sent, so it does not wait
                // for the response.
                refreshlayout.finishRefresh();
                getNewData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                // Load-more is enabled only after a response that reports more pages, and this
                // check also skips the request if a later response turned it off.
                if(hasMoreData){
                    getMoreData();
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Stays off until the first successful response shows that more than one page exists.
        smartrefreshlayout.setEnableLoadMore(false);
        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new SpaceItemDecoration(ViewUtil.dpToPx(mActivity,4)));
        list = new ArrayList<>();
        juCareFullyAdapter = new JuCareFullyAdapter(list);
        recyclerview.setAdapter(juCareFullyAdapter);
        // Inflated against the grid's parent without being attached, so the adapter can show it
        // while list is empty.
        notDataView = getLayoutInflater().inflate(R.layout.fragment_circle_add_empty, (ViewGroup) recyclerview.getParent(), false);
        TextView textView = notDataView.findViewById(R.id.empty_tv);
        // Left blank until lock_Goods_ListSuccess reaches the last page and fills in an
        // end-of-data message.
        textView.setText("");
        juCareFullyAdapter.setEmptyView(notDataView);
        // Estate id saved under home_estateId; an empty value finishes the host activity.
        String estateId = (String) SPUtils.get("home_estateId", "");
        if(StringUtil.isEmpty(estateId)){
            mActivity.finish();
        }
        // req is built once here and reused; afterwards only its page changes.
        req = new JuCarefullyReq();
        req.setEstateId(estateId);
        req.setTypeId(type);
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.item_group:
                        Intent intent = new Intent(mActivity,JuCarefullyDetailActivity.class);
                        // position indexes list directly, which works because the adapter was
                        // built over this same list instance.
                        intent.putExtra("goodsId",list.get(position).getGoodsId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends page 1 as JSON; on success the list is cleared before the new items are added.
     */
    public void getNewData(){
        req.setPage(1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),GsonUtil.setBeanToJson(req));
        mvpPresenter.lock_Goods_List(requestBody,true);
    }

    public void getMoreData(){
        // The page is advanced before sending, so req already holds the requested page; for
        // example, with page 2 loaded this asks for 3, and a failure rolls it back to 2.
        req.setPage(req.getPage()+1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),GsonUtil.setBeanToJson(req));
        mvpPresenter.lock_Goods_List(requestBody,false);
    }

    /**
     * The first load goes through the same path as pull-to-refresh.
     */
    @Override
    protected void loadData() {
        getNewData();
    }

    @Override
    protected JuCarefullyPresenter createPresenter() {
        return new JuCarefullyPresenter(this);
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
    public void lock_Goods_ListFail(int code, String msg) {
        toastShow(msg);
        // A failed load-more steps back to the last page, for example from 3 back to 2, so the
        // next pull asks for 3 again.
        if(req.getPage()>1){
            req.setPage(req.getPage()-1);
        }else{
            // A failed refresh leaves page at 1, so it is reset to loadedPage; the shown items
            // stay and load-more continues after them, so with 3 pages shown the next pull asks
            // for 4.
            req.setPage(loadedPage);
        }
    }

    @Override
    public void lock_Goods_ListSuccess(HttpResult<List<GoodsSimpleModle>> result) {
        // Page 1 means a refresh, so the old items are replaced rather than added to.
        if(req.getPage()==1){
            list.clear();
        }
        // Records the page now shown, which the failure path falls back to.
        loadedPage = req.getPage();
        // When the body is empty by StringUtil's test, nothing is added, but the adapter and the
        // paging state are still updated.
        if(!StringUtil.isEmpty(result.getBody())){
            list.addAll(result.getBody());
        }
        juCareFullyAdapter.notifyDataSetChanged();
        // The server's page and page count decide paging: page 3 of 3 turns load-more off, while
        // page 2 of 3 turns it on.
        if(result.getPage()>=result.getPages()){
            hasMoreData = false;
            smartrefreshlayout.setEnableLoadMore(false);
            // The adapter shows the empty view only while list has no items, so this message
            // appears only when the last page arrives and nothing was loaded at all.
            TextView tv = juCareFullyAdapter.getEmptyView().findViewById(R.id.empty_tv);
            tv.setText("暂无更多数据");
        }else{
            hasMoreData = true;
            smartrefreshlayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void lock_GoodsTypesFail(int code, String msg) {

    }

    @Override
    public void lock_GoodsTypesSuccess(HttpResult<List<JuCarefullyChosenActivity.GoodsTypes>> result) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_ju_carefully;
    }

    /**
     * Serialized by GsonUtil.setBeanToJson as the body of each list request.
     */
    public class JuCarefullyReq{
        private String estateId;
        /**
         * Starts at 1; in this file, only getNewData, getMoreData and the failure callback change
         * it.
         */
        private int page = 1;
        private String saleBanners;
        /**
         * Number of items per page, taken from ConfigInfo.requestSize.
         */
        private int size = ConfigInfo.requestSize;
        private int typeId;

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

        public String getSaleBanners() {
            return saleBanners;
        }

        public void setSaleBanners(String saleBanners) {
            this.saleBanners = saleBanners;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
