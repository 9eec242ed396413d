/*
 * Uploads a file body and updates user info, forwarding each result to the attached view. The
 * upload tags both of its outcomes with the caller's itemId, so the view can tell which item a
 * result belongs to when several uploads are pending.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.UploadContract;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<UploadContract.View> {

    public UploadPresenter(UploadContract.View view) {
        attachView(view);
    }

    /**
     * This method never calls showProgress, though hideProgress runs after either outcome. itemId
     * is final so the anonymous callback can capture it.
     */
    public void systemupload(final int itemId, RequestBody body) {
        addSubscription(api.Ssystem_Upload(body), new SubscriberCallBack<HttpResult<UploadImgModle>>(new ApiCallback<HttpResult<UploadImgModle>>() {
            @Override
            public void onSuccess(HttpResult<UploadImgModle> model) {
                mvpView.systemuploadSuccess(itemId, model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.systemuploadFail(itemId, code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * The String code is returned with a successful result. In onFailure the int parameter code
     * shadows it, so the failure path never sees the caller's value. Progress is shown up front
     * and hidden after each view call.
     */
    public void user_Info_Update(RequestBody body, final String code) {
        mvpView.showProgress();
        addSubscription(api.user_Info_Update(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                mvpView.user_Info_UpdateSuccess(res,code);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.user_Info_UpdateFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
