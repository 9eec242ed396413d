/*
 * Runs the house search. house_Res_V2_Search shows progress and sends the caller-built RequestBody
 * to the api through addSubscription. It passes the resulting HttpResult list of LookSearchModle
 * to the view's success hook, or code and message to Fail. Progress is hidden after the view hook
 * in both cases.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LookHouseSearchContract;
import com.brivetia.juu.mvp.modle.LookSearchModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LookHouseSearchPresenter extends BasePresenter<LookHouseSearchContract.View> implements LookHouseSearchContract.Presenter{

    public LookHouseSearchPresenter(LookHouseSearchContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void house_Res_V2_Search(RequestBody requestBody) {
        // Each call shows the indicator, and each response hides it. With two searches in flight,
        // the first reply to arrive hides it.
        mvpView.showProgress();
        addSubscription(api.house_Res_V2_Search(requestBody), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<LookSearchModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<LookSearchModle>> model) {
                mvpView.house_Res_V2_SearchSuccess(model);
                mvpView.hideProgress();
            }


            @Override
            public void onFailure(int code, String msg) {
                // A failed search goes to the generic Fail hook, not a search-specific one.
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
