/*
 * Lists the wallet's transaction records in a vertical RecyclerView. initView builds an empty list
 * that the adapter shares by reference, and initData asks the presenter for the records. The
 * record-success callback refills that same list and notifies the adapter. The other
 * BanlanceContract.View callbacks are left empty because this screen only requests records.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.adapter.BalanceDetailAdapter;
import com.brivetia.juu.mvp.contract.BanlanceContract;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.mvp.presenter.BanlancePresenter;
import com.brivetia.juu.util.RecycleItemDecoration;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailFragment extends MvpFragment<BanlancePresenter> implements BanlanceContract.View {
    @BindView(R.id.page_title)
    TextView page_title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    public BalanceDetailFragment() {
    }

    BalanceDetailAdapter adapter;
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned,
     * or notifyDataSetChanged would not show the new rows.
     */
    List<BanlanceDetailModle> list;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_banlance_detail;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        super.initView();
        ((SingleShowActivity)mActivity).setAndroidNativeStatusBar(true);
        page_title.setText("资金明细");
        // Pull-to-refresh is turned off here, even though setListener still attaches a listener
        // that reloads through initData.
        smartrefreshlayout.setEnableRefresh(false);

        list = new ArrayList<>();
        adapter = new BalanceDetailAdapter(list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        RecycleItemDecoration itemDecoration = RecycleItemDecoration.createVertical(mActivity, mActivity.getResources().getColor(R.color.un_color_huixian), 1);
        // Rows are separated by the decoration, with no line drawn after the last row.
        itemDecoration.setmShowLastLine(false);
        recyclerview.addItemDecoration(itemDecoration);
        recyclerview.setAdapter(adapter);
        adapter.setEmptyView(R.layout.emptyview_balance, recyclerview);
        // The empty view starts invisible so it does not show before the first response; the
        // record callback reveals it when no rows came back.
        adapter.getEmptyView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once, and the reload itself runs through
                // initData.
                refreshlayout.finishRefresh();
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mvpPresenter.juu_User_Wallet_Record();
    }

    @OnClick({R.id.page_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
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
    public void juu_User_WalletSuccess(HttpResult<BanlanceModle> result) {

    }

    @Override
    public void juu_User_WalletFail(int code, String message) {

    }



    @Override
    public void juu_User_Wallet_RecordSuccess(HttpResult<List<BanlanceDetailModle>> result) {
        // Clearing first means a repeat load replaces the rows instead of appending to them; an
        // empty body leaves the list empty and brings up the empty view below.
        list.clear();
        if (!StringUtil.isEmpty(result.getBody()))
            list.addAll(result.getBody());
        adapter.notifyDataSetChanged();
        if (StringUtil.isEmpty(list))
            adapter.getEmptyView().setVisibility(View.VISIBLE);

    }

    @Override
    public void juu_User_Wallet_RecordFail(int code, String message) {
        toastShow(message);
    }

    @Override
    protected BanlancePresenter createPresenter() {
        return new BanlancePresenter(this);
    }


    @Override
    public void juu_Pay_Refund_CmSuccess(HttpResult<BanlanceEvent> result) {

    }

    @Override
    public void juu_Pay_Refund_CmFail(int code, String message) {

    }
}
