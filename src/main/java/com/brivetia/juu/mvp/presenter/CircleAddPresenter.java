/*
 * Drives a group screen by fetching a group count, a group list and a followed-note list, and by
 * sending note and like requests. Each result goes to the attached view. None of these methods
 * shows or hides a progress indicator. Values such as isLift and postion, which let the view match
 * a reply to its request, are captured by the callbacks and handed back only on success; failure
 * callbacks receive just the code and message.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleAddContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class CircleAddPresenter extends BasePresenter<CircleAddContract.View> implements CircleAddContract.Presenter {
    public CircleAddPresenter(CircleAddContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_Group_Count(boolean isLift) {
        // isLift is not sent to the server and is only echoed to the success callback, so a call
        // with true yields juu_Group_CountSuccess(model, true).
        addSubscription(api.juu_Group_Count(), new SubscriberCallBack<HttpResult<Integer>>(new ApiCallback<HttpResult<Integer>>() {

            @Override
            public void onSuccess(HttpResult<Integer> model) {
                mvpView.juu_Group_CountSuccess(model, isLift);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure path drops isLift, so the view gets no indication of which call
                // failed.
                mvpView.juu_Group_CountFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_List(RequestBody requestBody) {
        addSubscription(api.juu_Group_List(requestBody), new SubscriberCallBack<HttpResult<List<CircleAddTopModle>>>(new ApiCallback<HttpResult<List<CircleAddTopModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<CircleAddTopModle>> model) {
                mvpView.juu_Group_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_Follow_Note(RequestBody requestBody) {
        // Both list calls hand the server's List straight to the view; nothing here filters or
        // pages it.
        addSubscription(api.juu_Group_Follow_Note(requestBody), new SubscriberCallBack<HttpResult<List<CircleAddBottomModle>>>(new ApiCallback<HttpResult<List<CircleAddBottomModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<CircleAddBottomModle>> model) {
                mvpView.juu_Group_Follow_NoteSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_Follow_NoteFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_Note(String requestBody, int postion) {
        // Takes a String body rather than a RequestBody. postion is echoed only on success, so
        // postion 4 yields juu_Group_NoteSuccess(model, 4).
        addSubscription(api.juu_Group_Note(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Group_NoteSuccess(model, postion);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_NoteFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Great(RequestBody requestBody, int postion) {
        // The like request returns a raw HttpResult. postion tells the view which row to update
        // and is not passed on failure.
        addSubscription(api.juu_Great(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_GreatSuccess(model, postion);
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
}
