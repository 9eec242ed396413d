/*
 * Serves the main screen: logout, the system dictionary, the version check, address and subway
 * lookups, token change and the estate list. Each method hands one api call and a
 * SubscriberCallBack-wrapped ApiCallback to addSubscription. Each forwards a typed HttpResult to a
 * view hook of its own. Only v1_Logout shows and hides progress and uses the shared Fail hook, and
 * only version_Upgrade has a failure hook of its own. The dictionary, lookup, token and estate
 * requests reach the view only on success.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.MainContract;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictGroupModle;
import com.brivetia.juu.mvp.modle.EstateBean;
import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.mvp.modle.UpdateModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter{

    public MainPresenter(MainContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void v1_Logout() {
        // Logout is the only request in this presenter that shows progress. It is typed with a raw
        // HttpResult, so no payload type is checked.
        mvpView.showProgress();
        addSubscription(api.V1_Logout(), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.v1_LogoutSuccess(model);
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
    public void system_Dist() {
        // The dictionary arrives as one DictGroupModle, and only the success path reaches the
        // view.
        addSubscription(api.system_Dist(), new SubscriberCallBack<>(new ApiCallback<HttpResult<DictGroupModle>>() {


            @Override
            public void onSuccess(HttpResult<DictGroupModle> model) {
                mvpView.system_DistSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void version_Upgrade(String versionNo, String platform) {
        // version_Upgrade maps to api.system_Update, passing versionNo then platform as given, and
        // the result is typed as UpdateModle.
        addSubscription(api.system_Update(versionNo,platform), new SubscriberCallBack<>(new ApiCallback<HttpResult<UpdateModle>>() {

            @Override
            public void onSuccess(HttpResult<UpdateModle> model) {
                mvpView.version_UpgradeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the other background calls here, a failed version check is reported to
                // the view, through version_UpgradeFail.
                mvpView.version_UpgradeFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void house_Res_Address() {
        // Same address request as LookHousePresenter, delivered to MainContract.View instead.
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
                // The subway hook keeps the house_Res_SubwaySccess spelling the contract declares.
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

    public void v1_Token_Change() {
        // Token change takes no arguments and yields a LoginReq, the payload type LoginPresenter's
        // login calls return.
        addSubscription(api.V1_Token_Change(), new SubscriberCallBack<>(new ApiCallback<HttpResult<LoginReq>>() {
            @Override
            public void onSuccess(HttpResult<LoginReq> model) {
                mvpView.v1_Token_ChangeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * 获取小区列表
     */
    public void lock_App_V1_Init_Estate(RequestBody requestBody) {
        // Sends the caller's RequestBody and delivers the List<EstateBean> through
        // lock_App_V1_Init_EstateSucceess, spelled as the view declares it.
        addSubscription(api.lock_App_V1_Init_Estate(requestBody), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<EstateBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<EstateBean>> model) {
                mvpView.lock_App_V1_Init_EstateSucceess(model);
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
