/*
 * Drives the login screens. Each method takes a RequestBody the caller has built and shows the
 * view's progress indicator. It then hands the matching api call to addSubscription, inherited
 * from BasePresenter, wrapped as a SubscriberCallBack around an ApiCallback. On success the
 * HttpResult goes to a success hook on LoginContract.View named for that request, and on failure
 * to the shared Fail(code, msg) hook. In all six methods the view is notified before hideProgress
 * runs. The constructor attaches the view, and every callback uses mvpView.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LoginContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{

    /**
     * Attaching here means mvpView is set before any request method can be called, since each one
     * uses it at once to show progress.
     */
    public LoginPresenter(LoginContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void v1_Register(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.V1_Register(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.v1_RegisterSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures from every endpoint in this presenter reach the single Fail hook, so
                // only code and msg tell the view which request failed.
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_Code(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.User_Code(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.User_Code(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void v1_Token(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.V1_Token(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                // The success hook is v1_v1_TokenSuccess, with the doubled prefix the view
                // interface declares.
                mvpView.v1_v1_TokenSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_password_find(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.User_password_find(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.user_password_findSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void v1_Login_Third(RequestBody body) {
        // The third-party login follows the same path as the other methods: show progress,
        // request, notify the view, then hide progress on either outcome.
        mvpView.showProgress();
        addSubscription(api.v1_Login_Third(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.v1_Login_ThirdSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void app_V1_Bind_Third(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.app_V1_Bind_Third(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.app_V1_Bind_ThirdSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.Fail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
