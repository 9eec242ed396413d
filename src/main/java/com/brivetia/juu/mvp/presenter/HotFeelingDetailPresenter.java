/*
 * Handles juu_Great, the info request and the two comment requests for one view. Each request is
 * one api call through addSubscription, and its outcome goes to a matching success or fail method
 * on the attached view. The two comment requests show progress before sending and hide it in both
 * callbacks, while juu_Great and the info request leave it untouched. Values such as posiId and
 * msg are echoed back to the view on success only.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.HotFeelingDetailContract;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class HotFeelingDetailPresenter extends BasePresenter<HotFeelingDetailContract.View> implements HotFeelingDetailContract.Presenter {

    public HotFeelingDetailPresenter(HotFeelingDetailContract.View view){
        attachView(view);
    }

    /**
     * posiId is not part of the request. It is returned to juu_GreatSuccess unchanged and is not
     * passed on failure.
     */
    @Override
    public void juu_Great(RequestBody body,final int posiId)
    {
        addSubscription(api.juu_Great(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.juu_GreatSuccess(model,posiId);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_GreatFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Activity_Feeling(String id) {
        // id is passed straight to the api, and the whole HttpResult<FeelingModle> goes to the
        // view on success.
        addSubscription(api.juu_Activity_Feeling(id), new SubscriberCallBack<>(new ApiCallback<HttpResult<FeelingModle>>() {
            @Override
            public void onSuccess(HttpResult<FeelingModle> model) {
                mvpView.juu_Activity_FeelingSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_FeelingFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The msg parameter of onFailure below shadows this one. juu_CommentFail therefore gets the
     * message from the callback, while juu_CommentSuccess gets the caller's msg and posiId.
     */
    public void juu_Comment(RequestBody body, final String msg, final int posiId)
    {
        mvpView.showProgress();
        addSubscription(api.juu_Comment(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.juu_CommentSuccess(model,msg,posiId);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_CommentFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * This has the same shape as juu_Comment but echoes nothing back. hideProgress runs in both
     * callbacks because onCompleted is empty.
     */
    public void juu_Comment_Root(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.juu_Comment_Root(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.juu_Comment_RootSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_Comment_RootFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
