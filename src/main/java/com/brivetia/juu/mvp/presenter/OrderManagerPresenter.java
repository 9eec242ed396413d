/*
 * Drives an order screen: listing orders, loading one order's detail, confirming delivery,
 * deleting, cancelling, and getting a payment signature for one of two payment channels. Every
 * method follows one pattern: an api call is registered with addSubscription along with a
 * SubscriberCallBack that wraps an ApiCallback. That callback hides the progress indicator before
 * it calls the view's Success or Fail method. Every method except the list request shows the
 * indicator first. Results reach the view only through mvpView, and the empty onCompleted hooks
 * add no behaviour.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.OrderManagerContract;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.OrderManagerDetailModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class OrderManagerPresenter extends BasePresenter<OrderManagerContract.View> implements
        OrderManagerContract.Presenter{

    public OrderManagerPresenter(OrderManagerContract.View View){
        attachView(View);
    }


    /**
     * Unlike the other requests here, this one does not call showProgress first, but both outcomes
     * still call hideProgress. The success payload is a List of OrderManagerModle inside
     * HttpResult.
     */
    @Override
    public void juu_Order_List(RequestBody body) {
        addSubscription(api.juu_Order_List(body), new SubscriberCallBack<HttpResult<List<OrderManagerModle>>>(
                new ApiCallback<HttpResult<List<OrderManagerModle>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<OrderManagerModle>> result) {
                        // hideProgress is called before the view callback, here and throughout
                        // this class, so the hide is requested before the view handles the result.
                        mvpView.hideProgress();
                        mvpView.juu_Order_ListSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_ListFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void juu_Order_Detail(String id) {
         mvpView.showProgress();
        // The order is identified only by its id string, and the response carries a single
        // OrderManagerDetailModle.
        addSubscription(api.juu_Order_Detail(id), new SubscriberCallBack<HttpResult<OrderManagerDetailModle>>(
                new ApiCallback<HttpResult<OrderManagerDetailModle>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderManagerDetailModle> result) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_DetailSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_DetailFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void juu_Order_Delivery_Confirm(String id) {
        mvpView.showProgress();
        // Delivery confirmation and deletion below expect no typed payload and use the raw
        // HttpResult.
        addSubscription(api.juu_Order_Delivery_Confirm(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_Delivery_ConfirmSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_Delivery_ConfirmFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));

    }

    @Override
    public void juu_Order_Delete(String id) {
        mvpView.showProgress();
        addSubscription(api.juu_Order_Delete(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_DeleteSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.juu_Order_DeleteFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    /**
     * isweichat picks both the endpoint and the response type. For example, true sends body to
     * juu_Pay_SignWechat and expects HousePayModle<PayWeichatModle>, while false sends it to
     * juu_Pay_SignAlipay and expects HousePayModle<Object>. The flag is also passed back to the
     * success method.
     */
    public void juu_Pay_Sign(RequestBody body,boolean isweichat) {
         mvpView.showProgress();
         // The indicator is shown once before the branch, so one request and one hideProgress per
         // outcome follow whichever channel is chosen.
         if(isweichat){
            addSubscription(api.juu_Pay_SignWechat(body), new SubscriberCallBack<HttpResult<HousePayModle<PayWeichatModle>>>(
                    new ApiCallback<HttpResult<HousePayModle<PayWeichatModle>>>() {
                        @Override
                        public void onSuccess(HttpResult<HousePayModle<PayWeichatModle>> result) {
                            mvpView.hideProgress();
                            mvpView.juu_Pay_SignWechatSuccess(result,isweichat);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.hideProgress();
                            // Both channels report failure through the same juu_Pay_SignFail,
                            // which does not receive isweichat, so this callback does not tell the
                            // view which channel failed.
                            mvpView.juu_Pay_SignFail(code,msg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            ));
        }else{
            // The Alipay payload is typed as Object, so this presenter does not look inside it and
            // hands the result to the view as received.
            addSubscription(api.juu_Pay_SignAlipay(body), new SubscriberCallBack<HttpResult<HousePayModle<Object>>>(
                    new ApiCallback<HttpResult<HousePayModle<Object>>>() {
                        @Override
                        public void onSuccess(HttpResult<HousePayModle<Object>> result) {
                            mvpView.hideProgress();
                            mvpView.juu_Pay_SignAlipaySuccess(result,isweichat);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            mvpView.hideProgress();
                            mvpView.juu_Pay_SignFail(code,msg);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            ));
        }
    }

    /**
     * Cancellation takes a request body rather than an id, unlike detail, confirm and delete, and
     * it expects no typed payload.
     */
    public void juu_Pay_Order_Cance(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.juu_Pay_Order_Cance(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.juu_Pay_Order_CanceSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.juu_Pay_Order_CanceFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }
}
