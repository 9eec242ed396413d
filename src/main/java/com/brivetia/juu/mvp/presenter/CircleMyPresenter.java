/*
 * Sends one api request through addSubscription and passes the HttpResult<CircleMyEvent> to the
 * attached view. The constructor attaches the view first because the callbacks write to mvpView.
 * Success goes to the view's success method, and failure goes to its fail method with the code and
 * message.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleMyContract;
import com.brivetia.juu.mvp.modle.CircleMyEvent;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

public class CircleMyPresenter extends BasePresenter<CircleMyContract.View> implements CircleMyContract.Presenter {

    public CircleMyPresenter(CircleMyContract.View view){
        attachView(view);
    }

    @Override
    public void juu_Group_Relate_My_Statistic() {
        addSubscription(api.juu_Group_Relate_My_Statistic(), new SubscriberCallBack<>(new ApiCallback<HttpResult<CircleMyEvent>>() {
            @Override
            public void onSuccess(HttpResult<CircleMyEvent> model) {
                mvpView.juu_Group_Relate_My_StatisticSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_Relate_My_StatisticFail(code, msg);
            }

            // Nothing happens on completion, so every view update is made in onSuccess or
            // onFailure.
            @Override
            public void onCompleted() {

            }
        }));
    }
}
