/*
 * Runs five api requests for one view, each through addSubscription, and reports each outcome to a
 * matching view method. Success hands over the whole HttpResult. Failure hands over only the
 * numeric code and message. The two comment requests show a progress indicator before the call and
 * hide it in both callbacks. The list, info and juu_Great requests never touch the indicator.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleSelectContract;
import com.brivetia.juu.mvp.modle.CircleSelectModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class CircleSelectPresenter extends BasePresenter<CircleSelectContract.View> implements CircleSelectContract.Presenter {

    /**
     * The view must be attached here, before any request method runs, because every callback
     * writes to mvpView.
     */
    public CircleSelectPresenter(CircleSelectContract.View view){
        attachView(view);
    }
    @Override
    public void juu_Activity_List(RequestBody body) {
        addSubscription(api.juu_Activity_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<CircleSelectModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<CircleSelectModle>> model) {
                mvpView.juu_Activity_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Activity_Info(String id) {
        addSubscription(api.juu_Activity_Info(id), new SubscriberCallBack<>(new ApiCallback<HttpResult<CircleSelectModle>>() {
            @Override
            public void onSuccess(HttpResult<CircleSelectModle> model) {
                mvpView.juu_Activity_InfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_InfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The indicator is hidden in both onSuccess and onFailure because onCompleted does nothing. A
     * callback that skipped hideProgress would leave it showing.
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

    /**
     * posiId is never sent to the server. It is only carried back to juu_GreatSuccess, so the view
     * gets the same int it passed in, and the fail path does not receive it.
     */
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

    /**
     * msg and posiId are not part of the request. They are echoed back to the view with the
     * HttpResult on success only.
     */
    public void juu_Comment(RequestBody body, final String msg, final int posiId)
    {
        mvpView.showProgress();
        addSubscription(api.juu_Comment(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.juu_CommentSuccess(model, msg,posiId);
            }

            // This msg parameter shadows the captured msg, so juu_CommentFail receives the message
            // from the callback, not the text passed to juu_Comment.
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
}
