/*
 * Sends receive-address requests and address-list fetches to the server and reports each outcome
 * to the attached view. Every method shows a progress indicator before the request and hides it on
 * either outcome. juu_User_Receive_Address is overloaded for a RequestBody and for a String. Both
 * overloads call the api method of the same name and report to the same success and failure
 * callbacks, so the view cannot tell which overload produced a result.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.AddressOptionContract;
import com.brivetia.juu.mvp.modle.AddressListModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class AddressOptionPresenter extends BasePresenter<AddressOptionContract.View> implements AddressOptionContract.Presenter {
    public AddressOptionPresenter(AddressOptionContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_User_Receive_Address(RequestBody requestBody) {
        mvpView.showProgress();
        // The result type is a raw HttpResult, so no typed payload reaches the view.
        addSubscription(api.juu_User_Receive_Address(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                // hideProgress runs before the view callback, so the indicator is already gone
                // when the view handles the result.
                mvpView.hideProgress();
                mvpView.juu_User_Receive_AddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_User_Receive_AddressFail(code, msg);
            }

            // Completion is ignored; all view updates happen in onSuccess or onFailure.
            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_User_Receive_Address(String jsons) {
        mvpView.showProgress();
        addSubscription(api.juu_User_Receive_Address(jsons), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.juu_User_Receive_AddressSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_User_Receive_AddressFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_User_Receive_Address_List(String jsons) {
        mvpView.showProgress();
        // Of the three requests, only this one carries a typed payload, an AddressListModle,
        // through to the view.
        addSubscription(api.juu_User_Receive_Address_List(jsons), new SubscriberCallBack<HttpResult<AddressListModle>>(new ApiCallback<HttpResult<AddressListModle>>() {
            @Override
            public void onSuccess(HttpResult<AddressListModle> model) {
                mvpView.hideProgress();
                mvpView.juu_User_Receive_Address_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_User_Receive_Address_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
