/*
 * Presenter for the house appointment screen. Each method builds a request from the inherited api
 * and hands it to addSubscription, wrapped in a SubscriberCallBack around an ApiCallback, and the
 * outcome goes to a matching success or fail method on the attached view. The constructor attaches
 * the view, so mvpView is set before any request method runs. Every method except order
 * cancellation shows progress first and hides it in both onSuccess and onFailure before notifying
 * the view. onCompleted is left empty, so those two callbacks are the only places the spinner is
 * cleared.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.HouseAppointContract;
import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class HouseAppointPresenter extends BasePresenter<HouseAppointContract.View> implements HouseAppointContract.Presenter {

    public HouseAppointPresenter(HouseAppointContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void lock_Appoint_prepare(String resId) {
        mvpView.showProgress();
        addSubscription(api.lock_Appoint_prepare(), new SubscriberCallBack<>(new ApiCallback<HttpResult<HouseAppointModle>>() {
            @Override
            public void onSuccess(HttpResult<HouseAppointModle> model) {
                mvpView.hideProgress();
                // Progress is hidden before the result is delivered, so anything the view opens
                // from lock_Appoint_prepareSuccess appears without the spinner still showing.
                mvpView.lock_Appoint_prepareSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.lock_Appoint_prepareFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void lock_Appoint_Save(RequestBody body) {
        mvpView.showProgress();
        // The save response is typed as a raw HttpResult, so the view receives only the envelope
        // with no declared payload type.
        addSubscription(api.lock_Appoint_Save(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.lock_Appoint_SaveSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.lock_Appoint_SaveFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Pay_Sign(RequestBody body,final boolean weichat) {
        mvpView.showProgress();
        // true selects the WeChat signing endpoint, whose payload is
        // HousePayModle<PayWeichatModle>. false selects Alipay, with a HousePayModle<Object>
        // payload. Both branches report failure through the same juu_Pay_SignFail, which does not
        // receive the flag.
        if(weichat){
            addSubscription(api.juu_Pay_SignWechat(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<HousePayModle<PayWeichatModle>>>() {
                @Override
                public void onSuccess(HttpResult<HousePayModle<PayWeichatModle>> model) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignWechatSuccess(model,weichat);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignFail(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }else {
            addSubscription(api.juu_Pay_SignAlipay(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<HousePayModle<Object>>>() {
                @Override
                public void onSuccess(HttpResult<HousePayModle<Object>> model) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignAlipaySuccess(model,weichat);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignFail(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    @Override
    public void juu_Pay_Order_Cance(RequestBody body) {
        // There is no showProgress here, and neither callback touches progress, so cancellation
        // runs without a spinner.
        addSubscription(api.juu_Pay_Order_Cance(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Pay_Order_CanceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Pay_Order_CanceFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
