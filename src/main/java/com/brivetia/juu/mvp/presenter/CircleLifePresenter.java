/*
 * Backs a group-category screen: it loads group types and per-position group lists, updates user
 * info and follows a group, passing each result to the attached view. The indicator is shown for
 * the update and follow calls, optionally for the list call, and never for the type list. Each
 * callback that hides the indicator calls the view first and hideProgress second.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleLifeContract;
import com.brivetia.juu.mvp.modle.CircleAddTopModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class CircleLifePresenter extends BasePresenter<CircleLifeContract.View> implements CircleLifeContract.Presenter {
    public CircleLifePresenter(CircleLifeContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_Group_Type_List() {
        // Neither shows nor hides the indicator; the raw HttpResult is passed to the view as is.
        addSubscription(api.juu_Group_Type_List(), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Group_Type_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_Type_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_Info_Update(RequestBody mRequestBody, String journal) {
        mvpView.showProgress();
        // journal is not sent; it is echoed to user_Info_UpdateSuccess so the view knows which
        // update finished.
        addSubscription(api.user_Info_Update(mRequestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.user_Info_UpdateSuccess(model, journal);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.user_Info_UpdateFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * If isShowProgress is false, showProgress is skipped, but both callbacks still call
     * hideProgress. position is the only echoed value in these presenters that also reaches the
     * failure callback, so juu_Group_ListFail(code, msg, 2) tells the view which position's load
     * failed.
     */
    public void juu_Group_List(RequestBody requestBody, int position, boolean isShowProgress) {
        if (isShowProgress) {
            mvpView.showProgress();
        }
        addSubscription(api.juu_Group_List(requestBody), new SubscriberCallBack<HttpResult<List<CircleAddTopModle>>>(new ApiCallback<HttpResult<List<CircleAddTopModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<CircleAddTopModle>> model) {
                mvpView.juu_Group_ListSuccess(model, position);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_ListFail(code, msg, position);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_Follow(String requestBody, int postion) {
        mvpView.showProgress();
        // postion is echoed on success only; the failure call gets just code and msg.
        addSubscription(api.juu_Group_Follow(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Group_FollowSuccess(model, postion);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_FollowFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
