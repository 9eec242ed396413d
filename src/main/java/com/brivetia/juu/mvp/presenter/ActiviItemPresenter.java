/*
 * Bridges three server calls about activities to the attached view: an enrollment list fetch, an
 * image upload and a feeling submission. Each method passes the matching api observable to
 * addSubscription with a SubscriberCallBack that wraps an ApiCallback. That callback forwards
 * either the HttpResult or the failure code and message to the view. The view is given to
 * attachView in the constructor, before any of these methods can run.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.ActiviItemContract;
import com.brivetia.juu.mvp.modle.MyActiviModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class ActiviItemPresenter extends BasePresenter<ActiviItemContract.View> implements ActiviItemContract.Presenter {
    public ActiviItemPresenter(ActiviItemContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_Activity_Enroll_List(RequestBody requestBody) {
        // Neither shows nor hides a progress indicator; the view only receives the list or the
        // failure code and message.
        addSubscription(api.juu_Activity_Enroll_List(requestBody), new SubscriberCallBack<HttpResult<List<MyActiviModle>>>(new ApiCallback<HttpResult<List<MyActiviModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<MyActiviModle>> model) {
                mvpView.juu_Activity_Enroll_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_Enroll_ListFail(code, msg);
            }

            // Completion does nothing; every view update happens in onSuccess or onFailure.
            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The callbacks capture postion and hand it back unchanged, so a result for item 2 arrives as
     * systemuploadSuccess(2, model) or systemuploadFail(2, code, msg). The indicator is hidden on
     * both outcomes but is not shown by this method.
     */
    public void systemupload(int postion, RequestBody requestBody) {
        addSubscription(api.Ssystem_Upload(requestBody), new SubscriberCallBack<HttpResult<UploadImgModle>>(new ApiCallback<HttpResult<UploadImgModle>>() {
            @Override
            public void onSuccess(HttpResult<UploadImgModle> model) {
                // The view receives the upload result before hideProgress runs.
                mvpView.systemuploadSuccess(postion, model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.systemuploadFail(postion,code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Like the upload, this hides the indicator on both outcomes without showing it, and the view
     * gets the raw HttpResult, which carries no typed payload.
     */
    public void juu_Activity_Feel(RequestBody requestBody) {
        addSubscription(api.juu_Activity_Feel(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Activity_FeelSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_FeelFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
