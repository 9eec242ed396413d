/*
 * Sends four group-post requests: juu_Group_Related_My, juu_Group_Note_Collect, juu_Great and
 * juu_Group_Note. Each method registers one api call with addSubscription and forwards the result
 * to the matching Success or Fail method on mvpView. None of these methods shows or hides the
 * progress indicator. The collect request also sets a static flag in ConfigInfo, which is state
 * shared outside this presenter.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.PostItemContract;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import okhttp3.RequestBody;

public class PostItemPresenter extends BasePresenter<PostItemContract.View> implements PostItemContract.Presenter{

    public PostItemPresenter(PostItemContract.View mView){
        attachView(mView);
    }

    @Override
    public void juu_Group_Related_My(RequestBody body) {
        addSubscription(api.juu_Group_Related_My(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.juu_Group_Related_MySuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.juu_Group_Related_MyFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    public void juu_Group_Note_Collect(String id){
        addSubscription(api.juu_Group_Note_Collect(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        // The flag is set only on success and before the view is told. Nothing in
                        // this file sets it back to false, so it stays true after the first
                        // successful collect.
                        ConfigInfo.circle_My_Collect = true;
                        mvpView.juu_Group_Note_CollectSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.juu_Group_Note_CollectFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }
    /**
     * posi is not sent; it is handed back on success, as juu_GreatSuccess(result, 3) for posi 3,
     * so the view learns which position the result belongs to. Failure gets only the code and
     * message.
     */
    public void juu_Great(RequestBody body,int posi){
        addSubscription(api.juu_Great(body), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.juu_GreatSuccess(result,posi);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.juu_GreatFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    /**
     * posi and type are kept in the callback and returned only on success; the request itself
     * sends only the id.
     */
    public void juu_Group_Note(String id,int posi,int type){
        addSubscription(api.juu_Group_Note(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.juu_Group_NoteSuccess(result, posi,type);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.juu_Group_NoteFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }
}
