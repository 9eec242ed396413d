/*
 * Runs the settings screen's account actions: logout, a code reset, a password reset, and binding
 * or unbinding a third-party login. Each method gets its request from the inherited api and wraps
 * an ApiCallback in a SubscriberCallBack. It then passes that to addSubscription, and the outcome
 * goes to a matching Success or Fail method on the attached view. Every onCompleted is empty, so
 * all view updates happen in onSuccess or onFailure.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.SettingContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter{

    /**
     * The view must be attached here because every callback below writes to mvpView. The explicit
     * super() runs BasePresenter's constructor before that.
     */
    public SettingPresenter(SettingContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void v1_Logout() {
        addSubscription(api.V1_Logout(), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.v1_LogoutSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.v1_LogoutFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_Code_Reset() {
        mvpView.showProgress();
        addSubscription(api.user_Code_Reset(), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.user_Code_ResetSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.user_Code_ResetFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_Password_Reset(RequestBody str) {
        mvpView.showProgress();
        addSubscription(api.user_Password_Reset(str), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.user_Password_ResetSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.user_Password_ResetFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
    /**
     * Unlike the reset methods, this one notifies the view first and hides progress afterwards.
     * The success payload is typed as HttpResult<LoginReq>, not the raw HttpResult.
     */
    public void app_V1_Bind_Third(RequestBody str) {
        mvpView.showProgress();
        addSubscription(api.app_V1_Bind_Third(str), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.app_V1_Bind_ThirdSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.app_V1_Bind_ThirdFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
    /**
     * Sends no body. It mirrors app_V1_Bind_Third: on both outcomes it notifies the view, then
     * hides progress.
     */
    public void app_V1_UntieThird() {
        mvpView.showProgress();
        addSubscription(api.app_V1_UntieThird(), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                mvpView.app_V1_UntieThirdSuccess(res);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.app_V1_UntieThirdFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
