/*
 * Sends a person's profile changes: an image upload and a user-info update. Each request is
 * registered with addSubscription, and its ApiCallback reports to mvpView. The class extends
 * BasePresenter but implements no contract interface.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.PersonInfoContract;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class PersonInfoPresenter extends BasePresenter<PersonInfoContract.View> {

    public PersonInfoPresenter(PersonInfoContract.View mView){
        attachView(mView);
    }

    /**
     * id is not sent to the server; it comes back to the view with either outcome, so uploads can
     * be told apart, as in systemuploadSuccess(2, result) for id 2. This method does not show the
     * indicator, but both callbacks hide it.
     */
    public void systemupload(int id, RequestBody body){
        addSubscription(api.Ssystem_Upload(body), new SubscriberCallBack<HttpResult<UploadImgModle>>(
                new ApiCallback<HttpResult<UploadImgModle>>() {
                    @Override
                    public void onSuccess(HttpResult<UploadImgModle> result) {
                        mvpView.hideProgress();
                        mvpView.systemuploadSuccess(id,result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                         mvpView.hideProgress();
                        mvpView.systemuploadFail(id,code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    public void user_Info_Update(RequestBody body,String msg){
         mvpView.showProgress();
        addSubscription(api.user_Info_Update(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.user_Info_UpdateSuccess(result,msg);
                        mvpView.hideProgress();
                    }

                    // The msg parameter of onFailure shadows the method's msg argument, so failure
                    // passes the server's message while success passes the caller's.
                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.user_Info_UpdateFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

}
