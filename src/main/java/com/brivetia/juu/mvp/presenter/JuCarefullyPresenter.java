/*
 * Presenter for the goods listing screen. lock_GoodsTypes fetches categories as
 * JuCarefullyChosenActivity.GoodsTypes items, and lock_Goods_List fetches goods for a request
 * body. Each passes the HttpResult, or the failure code and message, to a matching view method.
 * The two requests are independent, and this class declares no fields beyond what it inherits.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.activity.JuCarefullyChosenActivity;
import com.brivetia.juu.mvp.contract.JuCarefullyContract;
import com.brivetia.juu.mvp.modle.GoodsSimpleModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class JuCarefullyPresenter extends BasePresenter<JuCarefullyContract.View> implements JuCarefullyContract.Presenter {

    public JuCarefullyPresenter(JuCarefullyContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void lock_GoodsTypes() {
        // Category loading never shows or hides progress.
        addSubscription(api.lock_GoodsTypes(), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<JuCarefullyChosenActivity.GoodsTypes>>>() {
            @Override
            public void onSuccess(HttpResult<List<JuCarefullyChosenActivity.GoodsTypes>> model) {
                mvpView.lock_GoodsTypesSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.lock_GoodsTypesFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void lock_Goods_List(RequestBody body,final boolean showProgress) {
        // Progress is shown only when the caller asks for it, but hideProgress runs on both
        // outcomes either way. The view's hideProgress therefore has to tolerate being called when
        // nothing is showing.
        if(showProgress){
            mvpView.showProgress();
        }
        addSubscription(api.lock_Goods_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<GoodsSimpleModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<GoodsSimpleModle>> model) {
                mvpView.hideProgress();
                mvpView.lock_Goods_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.lock_Goods_ListFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
