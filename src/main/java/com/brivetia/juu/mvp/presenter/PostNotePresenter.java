/*
 * Uploads an image and posts a group note. Both methods register one api call with
 * addSubscription. Each callback first calls the view's Success or Fail method and then hides the
 * progress indicator, while neither method shows it.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.PostNoteContract;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class PostNotePresenter extends BasePresenter<PostNoteContract.View> implements PostNoteContract.Presenter{

    public PostNotePresenter(PostNoteContract.View mView){
        attachView(mView);
    }

    /**
     * type is not sent; it comes back with either outcome, as in systemuploadFail(type, code,
     * msg), so the view knows which upload a response belongs to.
     */
    @Override
    public void systemupload(int type, RequestBody body) {
        addSubscription(api.Ssystem_Upload(body), new SubscriberCallBack<HttpResult<UploadImgModle>>(
                new ApiCallback<HttpResult<UploadImgModle>>() {
                    @Override
                    public void onSuccess(HttpResult<UploadImgModle> result) {
                        mvpView.systemuploadSuccess(type,result);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.systemuploadFail(type,code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    /**
     * This takes a request body, unlike the id-based juu_Group_Note in PostItemPresenter, and it
     * expects no typed payload.
     */
    @Override
    public void juu_Group_Note(RequestBody body) {
        addSubscription(api.juu_Group_Note(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.juu_Group_NoteSuccess(result);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.juu_Group_NoteFail(code,msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }
}
