/*
 * Loads the user's wallet, the wallet record list and a refund request from the server, and
 * forwards each result or failure to the attached view. Every callback hides the progress
 * indicator before it calls the view, so the indicator is gone when the view handles the outcome.
 * The three methods share only the api and the view, and none of them takes arguments.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.BanlanceContract;
import com.brivetia.juu.mvp.modle.BanlanceDetailModle;
import com.brivetia.juu.mvp.modle.BanlanceEvent;
import com.brivetia.juu.mvp.modle.BanlanceModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

public class BanlancePresenter extends BasePresenter<BanlanceContract.View> implements BanlanceContract.Presenter {
    public BanlancePresenter(BanlanceContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_User_Wallet() {
        // Unlike the other two methods, this one does not call showProgress, yet both callbacks
        // call hideProgress. Any indicator the caller has shown is therefore closed here.
        addSubscription(api.juu_User_Wallet(), new SubscriberCallBack<HttpResult<BanlanceModle>>(new ApiCallback<HttpResult<BanlanceModle>>() {
            @Override
            public void onSuccess(HttpResult<BanlanceModle> model) {
                mvpView.hideProgress();
                mvpView.juu_User_WalletSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_User_WalletFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_User_Wallet_Record() {
        mvpView.showProgress();
        // The record list arrives as a List of BanlanceDetailModle inside HttpResult, and this
        // method passes it on whole.
        addSubscription(api.juu_User_Wallet_Record(), new SubscriberCallBack<HttpResult<List<BanlanceDetailModle>>>(new ApiCallback<HttpResult<List<BanlanceDetailModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<BanlanceDetailModle>> model) {
                mvpView.hideProgress();
                mvpView.juu_User_Wallet_RecordSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_User_Wallet_RecordFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Pay_Refund_Cm() {
        mvpView.showProgress();
        // The refund reply is typed as BanlanceEvent, so the view receives that object inside the
        // HttpResult.
        addSubscription(api.juu_Pay_Refund_Cm(), new SubscriberCallBack<HttpResult<BanlanceEvent>>(new ApiCallback<HttpResult<BanlanceEvent>>() {
            @Override
            public void onSuccess(HttpResult<BanlanceEvent> model) {
                mvpView.hideProgress();
                mvpView.juu_Pay_Refund_CmSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_Pay_Refund_CmFail(code, msg);
            }

            // Completion is ignored; the view is told about the outcome only through the success
            // and failure callbacks.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
