/*
 * Sends the sign-up screen's coupon and enrollment requests: fetching a coupon list, a free
 * enrollment call and a coupon computation. Each method passes its RequestBody to the inherited
 * api through addSubscription. The typed HttpResult, or the failure code and message, goes to a
 * matching view method, and then the progress indicator is hidden. The onCompleted callbacks are
 * empty, so nothing further happens once a request finishes.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.SigupActiviContract;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class SigupAcitiPresenter extends BasePresenter<SigupActiviContract.View> implements SigupActiviContract.Presenter {


    /**
     * Attaches the view before any request can run, since every callback below uses mvpView.
     */
    public SigupAcitiPresenter(SigupActiviContract.View view) {
        attachView(view);
    }

    @Override
    public void lock_Coupon_List(RequestBody str, boolean showloading) {
        if(showloading)
            mvpView.showProgress();
        addSubscription(api.lock_Coupon_List(str), new SubscriberCallBack<HttpResult<List<YouHuiQuanModle>>>
                (new ApiCallback<HttpResult<List<YouHuiQuanModle>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<YouHuiQuanModle>> model) {
                        mvpView.lock_Coupon_ListSuccess(model);
                        mvpView.hideProgress();

                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.lock_Coupon_ListFail(code, msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void lock_Actvity_Enroll_Free(RequestBody str) {
        mvpView.showProgress();
        addSubscription(api.lock_Actvity_Enroll_Free(str), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.lock_Actvity_Enroll_FreeSuccess(model);
                mvpView.hideProgress();

            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.lock_Actvity_Enroll_FreeFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
    /**
     * The success payload is a single YouhuiCalcModle inside HttpResult, unlike the list that
     * lock_Coupon_List returns. Progress is shown up front and hidden after either view callback.
     */
    public void juu_Coupon_Compte(RequestBody str) {
        mvpView.showProgress();
        addSubscription(api.juu_Coupon_Compte(str), new SubscriberCallBack<HttpResult<YouhuiCalcModle>>
                (new ApiCallback<HttpResult<YouhuiCalcModle>>() {
                    @Override
                    public void onSuccess(HttpResult<YouhuiCalcModle> model) {
                        mvpView.juu_Coupon_CompteSuccess(model);
                        mvpView.hideProgress();

                    }
                    @Override
                    public void onFailure(int code, String msg) {

                        mvpView.juu_Coupon_CompteFail(code, msg);
                        mvpView.hideProgress();
                    }
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
