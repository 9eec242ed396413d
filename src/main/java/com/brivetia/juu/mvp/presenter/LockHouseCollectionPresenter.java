/*
 * Presenter for the saved-houses list. It loads the collection as LookHouseModle items and deletes
 * entries given as a String array, forwarding each HttpResult, or the failure code and message, to
 * the view. Only deletion shows and hides progress.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LockHouseCollectionContract;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LockHouseCollectionPresenter extends BasePresenter<LockHouseCollectionContract.View> implements LockHouseCollectionContract.Presenter{

    public LockHouseCollectionPresenter(LockHouseCollectionContract.View mvpView) {
        attachView(mvpView);
    }

    /**
     * The array is passed to the api call as received, and the view gets the HttpResult with its
     * Double payload unchanged. Progress is hidden before either view callback runs.
     */
    public void house_Res_Collect_Delete(String[] body) {
        mvpView.showProgress();
        addSubscription(api.house_Res_Collect_Delete(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<Double>>() {
            @Override
            public void onSuccess(HttpResult<Double> model) {
                mvpView.hideProgress();
                mvpView.house_Res_Collect_DeleteSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.house_Res_Collect_DeleteFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void house_Res_Collect_List(RequestBody body) {
        // The list load makes no progress calls on either outcome.
        addSubscription(api.house_Res_Collect_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<LookHouseModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<LookHouseModle>> model) {
                mvpView.house_Res_Collect_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_Collect_ListFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
