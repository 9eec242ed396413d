/*
 * Shows the wallet's total balance and links to the withdrawal and record screens. initView
 * registers with EventBus and requests the wallet, and the success callback caches the result and
 * renders it. Any BanlanceEvent, such as those BalanceCashFragment posts after a change, starts
 * another wallet request, so the total stays current while the sub-screens are on top. The
 * registration lasts until onDestroy.
 */
package com.brivetia.juu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.activity.SingleShowActivity;
import com.brivetia.juu.mvp.contract.BanlanceContract;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.mvp.modle.MyEvent;
import com.brivetia.juu.mvp.presenter.BanlancePresenter;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceFragment extends MvpFragment<BanlancePresenter> implements BanlanceContract.View {
    @BindView(R.id.banlance_price)
    TextView banlance_price;

    public BalanceFragment() {
    }


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_banlance;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        super.initView();
        ((SingleShowActivity)mActivity).setAndroidNativeStatusBar(true);
        EventBus.getDefault().register(this);
        showProgress();
        mvpPresenter.juu_User_Wallet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(BanlanceEvent event) {
        mvpPresenter.juu_User_Wallet();
        EventBus.getDefault().post(new MyEvent(104));
    }


    @OnClick({R.id.to_cash, R.id.page_back, R.id.to_detail})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.to_cash:
                // The withdrawal screen needs a snapshot, so taps before the first wallet response
                // are ignored.
                if (banlanceModle==null)
                    return;
                // Passes the current snapshot; BalanceCashFragment fetches fresh data itself once
                // shown.
                BalanceCashFragment fragment = BalanceCashFragment.newInstance(banlanceModle);
                ((SingleShowActivity) mActivity).addFragment(fragment, getFragmentManager(), true);
                break;
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.to_detail:
                BalanceDetailFragment fragment2 = new BalanceDetailFragment();
                ((SingleShowActivity) mActivity).addFragment(fragment2, getFragmentManager(), true);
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

    /**
     * Null until the first successful wallet response; the withdrawal tap reads it.
     */
    BanlanceModle banlanceModle;

    @Override
    public void juu_User_WalletSuccess(HttpResult<BanlanceModle> result) {
        banlanceModle=result.getBody();
        // Uses the total balance, not the available amount the withdrawal screen shows; for
        // example, 100050 renders as "1000.50".
        int x = banlanceModle.getBalance() / 100;
        int y = banlanceModle.getBalance() % 100;
        banlance_price.setText(String.format("%d.%02d", x, y));
    }

    @Override
    public void juu_User_WalletFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void juu_User_Wallet_RecordSuccess(HttpResult<List<BanlanceDetailModle>> result) {

    }

    @Override
    public void juu_User_Wallet_RecordFail(int code, String message) {

    }


    @Override
    public void juu_Pay_Refund_CmSuccess(HttpResult<BanlanceEvent> result) {

    }

    @Override
    public void juu_Pay_Refund_CmFail(int code, String message) {

    }

    @Override
    protected BanlancePresenter createPresenter() {
        return new BanlancePresenter(this);
    }



}
