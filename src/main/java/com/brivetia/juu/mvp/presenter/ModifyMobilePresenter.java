/*
 * Runs the steps for changing a bound mobile number: an identity-code check, an identity
 * validation with a request body, a code request and the submission of the new number. Each method
 * shows the progress indicator, then hands an api request and an ApiCallback wrapped in
 * SubscriberCallBack to addSubscription. Each outcome goes to the matching Success or Fail method
 * on mvpView. In every callback the view is told first and the indicator is hidden afterwards, so
 * both outcomes close the indicator the method opened. The onCompleted hooks are empty, so
 * completion alone triggers nothing.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.ModifyMobileContract;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class ModifyMobilePresenter extends BasePresenter<ModifyMobileContract.View> implements ModifyMobileContract.Presenter{

    /**
     * The view is attached at construction, before any request method can run, because every
     * callback below reports through mvpView.
     */
    public ModifyMobilePresenter(ModifyMobileContract.View mView){
        attachView(mView);
    }

    @Override
    public void user_Code_IdentityValid() {
        mvpView.showProgress();
        // No request body is sent here, and the response is read as a raw HttpResult with no typed
        // payload.
        addSubscription(api.user_Code_IdentityValid(), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.user_Code_IdentityValidSuccess(result);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.user_Code_IdentityValidFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void user_IdentityValid(RequestBody body) {
        mvpView.showProgress();
        // Success and failure go to separate view methods; failure carries only the numeric code
        // and message from ApiCallback, not the response body.
        addSubscription(api.user_IdentityValid(body), new SubscriberCallBack<HttpResult<LoginReq>>(
                new ApiCallback<HttpResult<LoginReq>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginReq> result) {
                        mvpView.user_IdentityValidSuccess(result);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.user_IdentityValidFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void user_Code(RequestBody body) {
        mvpView.showProgress();
        // This calls the api method User_Code, spelled with a capital U, unlike the presenter
        // method.
        addSubscription(api.User_Code(body), new SubscriberCallBack<HttpResult<LoginReq>>(
                new ApiCallback<HttpResult<LoginReq>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginReq> result) {
                        mvpView.user_CodeSuccess(result);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.user_CodeFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    /**
     * phone is not sent by this request; the anonymous callback captures it and hands it back with
     * a successful result, as user_Change_MobileSuccess(result, phone). The failure path does not
     * receive it.
     */
    @Override
    public void user_Change_Mobile(RequestBody body,String phone) {
        mvpView.showProgress();
        addSubscription(api.user_Change_Mobile(body), new SubscriberCallBack<HttpResult<LoginReq>>(
                new ApiCallback<HttpResult<LoginReq>>() {
                    @Override
                    public void onSuccess(HttpResult<LoginReq> result) {
                        mvpView.user_Change_MobileSuccess(result,phone);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.user_Change_MobileFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }
}
