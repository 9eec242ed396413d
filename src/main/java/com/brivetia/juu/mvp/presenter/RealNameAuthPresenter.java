/*
 * Carries out real-name verification: an image upload, an ID-card check, the CheckLive request and
 * the final auth submission. Each method registers one api call with addSubscription and hands the
 * outcome to the matching Success or Fail method on mvpView. Only the ID-card check shows and
 * hides the progress indicator; the other three requests leave it alone. The CheckLive request and
 * the final submission both return a RealVeriResult payload.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.RealNameAuthContract;
import com.brivetia.juu.mvp.modle.RealVeriResult;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class RealNameAuthPresenter extends BasePresenter<RealNameAuthContract.View> implements RealNameAuthContract.Presenter{

    public RealNameAuthPresenter(RealNameAuthContract.View mView){
        attachView(mView);
    }


    @Override
    public void systemupload(RequestBody body) {  //上传图片
        // Upload results reach the view without any id or type, unlike the systemupload methods in
        // the other presenters, so only one upload at a time can be matched to its response.
        addSubscription(api.Ssystem_Upload(body), new SubscriberCallBack<HttpResult<UploadImgModle>>(
                new ApiCallback<HttpResult<UploadImgModle>>() {
                    @Override
                    public void onSuccess(HttpResult<UploadImgModle> result) {
                        mvpView.systemuploadSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.systemuploadFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void lock_User_V2_Auth_Check_Idcard(RequestBody body) {  //检测实名名 身份证
         // The indicator is shown here and hidden in both callbacks before the view is told, so
         // each outcome closes it.
         mvpView.showProgress();
        addSubscription(api.lock_User_V2_Auth_Check_Idcard(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.lock_User_V2_Auth_Check_IdcardSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.lock_User_V2_Auth_Check_IdcardFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void lock_User_CheckLive(RequestBody body) {  //验证人脸验证信息
        // No progress call is made here, and the RealVeriResult response goes to the view as
        // received.
        addSubscription(api.lock_User_CheckLive(body), new SubscriberCallBack<HttpResult<RealVeriResult>>(
                new ApiCallback<HttpResult<RealVeriResult>>() {
                    @Override
                    public void onSuccess(HttpResult<RealVeriResult> result) {
                        mvpView.lock_User_CheckLiveSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.lock_User_CheckLiveFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void lock_User_V2_Auth(RequestBody body) {//实名认证
        // This shares the RealVeriResult payload type with lock_User_CheckLive but reports to its
        // own pair of view methods, so the view tells the two apart by which method is called.
        addSubscription(api.lock_User_V2_Auth(body), new SubscriberCallBack<HttpResult<RealVeriResult>>(
                new ApiCallback<HttpResult<RealVeriResult>>() {
                    @Override
                    public void onSuccess(HttpResult<RealVeriResult> result) {
                        mvpView.lock_User_V2_AuthSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.lock_User_V2_AuthFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }


}
