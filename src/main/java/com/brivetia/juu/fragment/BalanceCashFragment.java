/*
 * Shows the withdrawable amount from a wallet snapshot passed in through the fragment arguments,
 * refreshes it from the server and submits a withdrawal. newInstance stores the snapshot in a
 * Bundle, onCreate reads it back, and initView renders it before asking the presenter for fresh
 * wallet data. The presenter answers through the BanlanceContract.View callbacks. A wallet result
 * replaces the snapshot and posts a BanlanceEvent when the figures moved. A successful withdrawal
 * swaps the form for a result panel and also posts a BanlanceEvent.
 */
package com.brivetia.juu.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.contract.BanlanceContract;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.mvp.presenter.BanlancePresenter;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.base.MvpFragment;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BalanceCashFragment extends MvpFragment<BanlancePresenter> implements BanlanceContract.View {
    @BindView(R.id.cash_view0)
    LinearLayout cash_view0;
    @BindView(R.id.cash_tv)
    TextView cash_tv;
    @BindView(R.id.cash_view1)
    LinearLayout cash_view1;
    @BindView(R.id.cash_tv2)
    TextView cash_tv2;
    @BindView(R.id.cash_tv3)
    TextView cash_tv3;

    /**
     * Wallet snapshot, set from the arguments in onCreate and replaced on each successful wallet
     * refresh; initView and the submit check read it.
     */
    BanlanceModle modle;

    public BalanceCashFragment() {
    }

    /**
     * The snapshot travels as a Serializable under the "modle" key, the same key onCreate reads
     * back.
     */
    public static BalanceCashFragment newInstance(BanlanceModle modle) {
        BalanceCashFragment fragment = new BalanceCashFragment();
        Bundle b = new Bundle();
        b.putSerializable("modle", modle);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            modle = (BanlanceModle) getArguments().getSerializable("modle");
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_banlance_cash;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        super.initView();
        // amounts are in cents
        int x = modle.getAvailable() / 100;
        int y = modle.getAvailable() % 100;
        cash_tv.setText(String.format("%d.%02d", x, y));
        // The passed-in value is rendered first, so the figure is not blank while the fresh wallet
        // request runs.
        mvpPresenter.juu_User_Wallet();
    }

    @OnClick({R.id.cash_back, R.id.cash_submit, R.id.page_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.cash_back:
            case R.id.page_back:
                mActivity.onBackPressed();
                break;
            case R.id.cash_submit:
                // A zero available amount is stopped with a toast before any request is sent.
                if (modle.getAvailable()==0){
                    toastShow("余额不足");
                    return;
                }
                mvpPresenter.juu_Pay_Refund_Cm();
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
        // Compares the old snapshot with the server's before replacing it. A change in either
        // balance or available posts a BanlanceEvent, so subscribers such as BalanceFragment
        // reload.
        if (modle.getBalance()!=result.getBody().getBalance()||modle.getAvailable()!=result.getBody().getAvailable()){
            EventBus.getDefault().post(new BanlanceEvent());
        }
        modle = result.getBody();
        int x = modle.getAvailable() / 100;
        int y = modle.getAvailable() % 100;
        cash_tv.setText(String.format("%d.%02d", x, y));
    }

    @Override
    public void juu_User_WalletFail(int code, String message) {
        toastShow( message);
    }

    @Override
    public void juu_User_Wallet_RecordSuccess(HttpResult<List<BanlanceDetailModle>> result) {
    }

    @Override
    public void juu_User_Wallet_RecordFail(int code, String message) {
    }

    @Override
    public void juu_Pay_Refund_CmSuccess(HttpResult<BanlanceEvent> result) {
        cash_tv2.setText(PriceUtils.getPrice(result.getBody().getMoney()));
        // Only an "ALIPAY" pay way gets the first label; any other value gets the second.
        if ("ALIPAY".equals(result.getBody().getPayWay())){
            cash_tv3.setText("【支付宝】");
        }else {
            cash_tv3.setText("【微信】");
        }
        cash_view0.setVisibility(View.GONE);
        setVisible(cash_view1);
        // Posted after every successful withdrawal so the balance screen fetches its data again.
        EventBus.getDefault().post(new BanlanceEvent());
    }

    public void setVisible(View v) {
        // Slides the view up from one full own height below its final place to zero offset over
        // 200 ms. Visibility is set right after the animation starts, so the view shows during the
        // slide.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        v.startAnimation(animation);
        v.setVisibility(View.VISIBLE);
    }

    @Override
    public void juu_Pay_Refund_CmFail(int code, String message) {
        toastShow( message);
    }

    @Override
    protected BanlancePresenter createPresenter() {
        return new BanlancePresenter( this);
    }
}
