/*
 * Presenter for a tenant's lock screen. renter_Temp sends a check id and a lock id, and
 * renter_Opendoor_List fetches OpendoorModle records for a request body. Both show progress first,
 * hide it in onSuccess and onFailure before notifying the view, and leave onCompleted empty.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LockRentingContract;
import com.brivetia.juu.mvp.modle.OpendoorModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LockRentingPresenter extends BasePresenter<LockRentingContract.View> implements LockRentingContract.Presenter{

    public LockRentingPresenter(LockRentingContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void renter_Temp(String check_id,String lock_id,final int position) {
        mvpView.showProgress();
        // The response is typed as a raw HttpResult, so only the envelope reaches the view.
        addSubscription(api.renter_Temp(check_id,lock_id), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.renter_TempSuccess(model,position);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.renter_TempFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void renter_Opendoor_List(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.renter_Opendoor_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<OpendoorModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<OpendoorModle>> model) {
                mvpView.hideProgress();
                mvpView.renter_Opendoor_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.renter_Opendoor_ListFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
