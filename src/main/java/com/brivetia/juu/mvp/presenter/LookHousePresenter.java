/*
 * Backs the house list screen. It fetches a list of LookHouseModle from a caller-built filter
 * body, plus two DictAddress lookup lists, one for addresses and one for subway. The list request
 * shows progress and sends failures to the shared Fail hook, hiding progress after the view hook
 * on either outcome. The address and subway requests do not touch the indicator and report to the
 * view only through their success hooks.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LookHouseContract;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LookHousePresenter extends BasePresenter<LookHouseContract.View> implements LookHouseContract.Presenter {
    public LookHousePresenter(LookHouseContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void house_Res_List(RequestBody requestBody) {
        // The RequestBody is passed to the api unchanged, so all filtering and paging fields must
        // already be in it.
        mvpView.showProgress();
        addSubscription(api.house_Res_List(requestBody), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<LookHouseModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<LookHouseModle>> model) {
                mvpView.house_Res_ListSuccess(model);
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

    public void house_Res_Address() {
        // Both lookup calls return List<DictAddress>, so subway entries use the same model as
        // addresses.
        addSubscription(api.house_Res_Address(), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<DictAddress>>>() {
            @Override
            public void onSuccess(HttpResult<List<DictAddress>> model) {
                mvpView.house_Res_AddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void house_Res_Subway() {
        addSubscription(api.house_Res_Subway(), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<DictAddress>>>() {
            @Override
            public void onSuccess(HttpResult<List<DictAddress>> model) {
                // The view hook is spelled house_Res_SubwaySccess, as the contract declares it.
                mvpView.house_Res_SubwaySccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
