/*
 * Sends a signing request through one of two api calls chosen by a flag, and runs a query keyed by
 * three strings, reporting each outcome to the attached view. The flag picks both the api call and
 * the view's success method, while both paths share one fail method. The query forwards its typed
 * result, defined inside GoodsSubmitPayResultFragment, to the view.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.fragment.GoodsSubmitPayResultFragment;
import com.brivetia.juu.mvp.contract.GoodsSubmitPayResultContract;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class GoodsSubmitPayResultPresenter extends BasePresenter<GoodsSubmitPayResultContract.View> implements GoodsSubmitPayResultContract.Presenter {

    public GoodsSubmitPayResultPresenter(GoodsSubmitPayResultContract.View view)
    {
        attachView(view);
    }

    /**
     * When iswechat is true, juu_Pay_SignWechat is called and the result goes to
     * juu_Pay_SignWechatSuccess with a PayWeichatModle payload. When it is false,
     * juu_Pay_SignAlipay is called and juu_Pay_SignAlipaySuccess gets an Object payload. The flag
     * is echoed back on success either way, and failure on either path reaches juu_Pay_SignFail
     * without the flag, so the fail method cannot tell the paths apart.
     */
    public void juu_Pay_Sign(RequestBody body, final boolean iswechat) {
        mvpView.showProgress();
        if(iswechat)
        {
            addSubscription(api.juu_Pay_SignWechat(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<HousePayModle<PayWeichatModle>>>() {
                @Override
                public void onSuccess(HttpResult<HousePayModle<PayWeichatModle>> model) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignWechatSuccess(model,iswechat);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
        else
            addSubscription(api.juu_Pay_SignAlipay(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<HousePayModle<Object>>>() {
                @Override
                public void onSuccess(HttpResult<HousePayModle<Object>> model) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignAlipaySuccess(model,iswechat);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.juu_Pay_SignFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
    }

    /**
     * This method never calls showProgress itself, yet both callbacks call hideProgress, so any
     * indicator already showing is closed when the query ends.
     */
    @Override
    public void juu_Pay_Order_Query(String out_type, String out_id, String sign) {
        addSubscription(api.juu_Pay_Order_Query(out_type, out_id, sign), new SubscriberCallBack<>(new ApiCallback<HttpResult<GoodsSubmitPayResultFragment.PayResultReq>>() {
            @Override
            public void onSuccess(HttpResult<GoodsSubmitPayResultFragment.PayResultReq> model) {
                mvpView.hideProgress();
                mvpView.juu_Pay_Order_QuerySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_Pay_Order_QueryFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
