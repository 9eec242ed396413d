/*
 * Presenter for a house search screen. It sends one search request body to one of two endpoints,
 * chosen by an integer position, then passes the resulting SearchModle list, or the failure code
 * and message, to the view. Progress is shown before either request and hidden in every callback
 * before the view is notified.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LockAddFContract;
import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LockAddFPresenter extends BasePresenter<LockAddFContract.View> implements LockAddFContract.Presenter {

    public LockAddFPresenter(LockAddFContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void house_Search(RequestBody body, int position) {
        mvpView.showProgress();
        // Only position 0 uses house_Search; any other value, such as 1 or -1, uses
        // house_Standard_Search. Both deliver to the same house_SearchSuccess and
        // house_SearchFail, so nothing in the callback tells the view which endpoint answered.
        if (position == 0) {
            addSubscription(api.house_Search(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<SearchModle>>>() {
                @Override
                public void onSuccess(HttpResult<List<SearchModle>> model) {
                    mvpView.hideProgress();
                    mvpView.house_SearchSuccess(model);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.house_SearchFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            addSubscription(api.house_Standard_Search(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<SearchModle>>>() {
                @Override
                public void onSuccess(HttpResult<List<SearchModle>> model) {
                    mvpView.hideProgress();
                    mvpView.house_SearchSuccess(model);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.house_SearchFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }
}
