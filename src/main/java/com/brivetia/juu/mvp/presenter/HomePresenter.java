/*
 * Loads data and a banner list for one view through two independent api calls. Each forwards
 * success as the full HttpResult and failure as the code and message.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.HomeContract;
import com.brivetia.juu.mvp.modle.HomeBannerModle;
import com.brivetia.juu.mvp.modle.HomeModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    public HomePresenter(HomeContract.View view) {
        attachView(view);
    }

    /**
     * flage is not sent to the server. It only travels back to juu_Index_DataSucceess, so the view
     * receives the same boolean it passed, and the fail path drops it.
     */
    @Override
    public void juu_Index_Data(String type,boolean flage) {
        addSubscription(api.juu_Index_Data(type), new SubscriberCallBack<>(new ApiCallback<HttpResult<HomeModle>>() {
            @Override
            public void onSuccess(HttpResult<HomeModle> model) {
                mvpView.juu_Index_DataSucceess(model, flage);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Index_DataFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_System_Banner() {
        // The banner request always sends the fixed argument "app", so callers cannot choose
        // another value.
        addSubscription(api.juu_System_Banner("app"), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<HomeBannerModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<HomeBannerModle>> model) {
                mvpView.juu_System_BannerSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_System_BannerFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
