/*
 * Presenter for the goods detail screen. It loads goods info, pre-order data, the coupon list and
 * stock, computes a coupon discount and requests a payment signature. Each is one request handed
 * to addSubscription, with a callback that forwards the HttpResult, or the failure code and
 * message, to a paired view method. The goods info, pre-order, coupon list and stock requests
 * never call showProgress themselves, while coupon calculation and payment signing show it before
 * the request and hide it on either outcome. The flags passed in (showProgress, collageId,
 * weichat) are used here at most to pick an endpoint and are echoed back to the view.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.JuCarefullyDetailContract;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.mvp.modle.GoodsOrderpreModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class JuCarefullyDetailPresenter extends BasePresenter<JuCarefullyDetailContract.View> implements JuCarefullyDetailContract.Presenter {

    public JuCarefullyDetailPresenter(JuCarefullyDetailContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void lock_Goods_info(String goodsId,final boolean showProgress,final String collageId) {
        // When StringUtil.isEmpty judges collageId empty, the one-argument lock_Goods_info is
        // called; otherwise the collage id is sent as well. Both branches deliver to the same view
        // methods, so the view tells them apart by the collageId it gets back.
        if(StringUtil.isEmpty(collageId)){
            addSubscription(api.lock_Goods_info(goodsId), new SubscriberCallBack<>(new ApiCallback<HttpResult<GoodsDetailModle>>() {
                @Override
                public void onSuccess(HttpResult<GoodsDetailModle> model) {
                    mvpView.lock_Goods_infoSuccess(model,showProgress,collageId);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.lock_Goods_infoFail(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }else{
            addSubscription(api.lock_Goods_info(goodsId,collageId), new SubscriberCallBack<>(new ApiCallback<HttpResult<GoodsDetailModle>>() {
                @Override
                public void onSuccess(HttpResult<GoodsDetailModle> model) {
                    mvpView.lock_Goods_infoSuccess(model,showProgress,collageId);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.lock_Goods_infoFail(code,msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }

    }

    @Override
    public void juu_Goods_Order_Pre(String goodsid) {
        // Fetches pre-order data for a single goods id, with no progress handling on either
        // outcome.
        addSubscription(api.juu_Goods_Order_Pre(goodsid), new SubscriberCallBack<>(new ApiCallback<HttpResult<GoodsOrderpreModle>>() {
            @Override
            public void onSuccess(HttpResult<GoodsOrderpreModle> model) {
                mvpView.juu_Goods_Order_PreSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Goods_Order_PreFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void lock_Coupon_List(RequestBody body) {
        addSubscription(api.lock_Coupon_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<YouHuiQuanModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<YouHuiQuanModle>> model) {
                mvpView.lock_Coupon_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the failure path calls hideProgress; on success the list goes to the view
                // with progress left as it was.
                mvpView.hideProgress();
                mvpView.lock_Coupon_ListFail(code,msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }


    @Override
    public void juu_Goods_Stock(String res_ids) {
        // res_ids is sent as one string, and the stock result reuses the GoodsDetailModle type
        // that lock_Goods_info also returns.
        addSubscription(api.juu_Goods_Stock(res_ids), new SubscriberCallBack<>(new ApiCallback<HttpResult<GoodsDetailModle>>() {
            @Override
            public void onSuccess(HttpResult<GoodsDetailModle> model) {
                mvpView.juu_Goods_StockSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Goods_StockFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
           }));


    }


    public void juu_Coupon_Compte(RequestBody body) {
        mvpView.showProgress();
        addSubscription(api.juu_Coupon_Compte(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<YouhuiCalcModle>>() {
            @Override
            public void onSuccess(HttpResult<YouhuiCalcModle> model) {
                // Unlike the other methods, the result is delivered before hideProgress runs, so
                // the view's handler executes while progress is still showing.
                mvpView.juu_Coupon_CompteSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Coupon_CompteFail(code,msg);
                mvpView.hideProgress();

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

  /**
   * Same flow as the appointment screen's payment signing. When weichat is true the request goes
   * to the WeChat endpoint with a PayWeichatModle payload; when false it goes to Alipay with an
   * Object payload. Both failures share juu_Pay_SignFail.
   */
  public void juu_Pay_Sign(RequestBody body, final boolean weichat) {
        mvpView.showProgress();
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
}
