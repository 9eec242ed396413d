/*
 * Loads a single post and acts on it: its details, collecting it, the juu_Great call, fetching
 * root and leaf comments, and posting a comment. Each call goes through addSubscription with a
 * SubscriberCallBack, and its ApiCallback forwards the result to a matching view method. Only
 * juu_Group_Note_Info and juu_Comment show and hide the progress indicator; the others update the
 * view without one. A successful collect also sets the static ConfigInfo.circle_My_Collect flag,
 * which is state held outside this presenter.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.TiziContract;
import com.brivetia.juu.mvp.modle.TieZiCommentModle;
import com.brivetia.juu.util.ConfigInfo;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class TieZiPresenter extends BasePresenter<TiziContract.View> implements TiziContract.Presenter {

    public TieZiPresenter(TiziContract.View view) {
        attachView(view);
    }

    @Override
    public void juu_Group_Note_Info(String code) {
        mvpView.showProgress();
        addSubscription(api.juu_Group_Note_Info(code), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideProgress();
                mvpView.juu_Group_Note_InfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.juu_Group_Note_InfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_Note_Collect(String code) {
        addSubscription(api.juu_Group_Note_Collect(code), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                // The flag is set only on success, and before the view callback runs. A failed
                // collect leaves it at whatever value it already had.
                ConfigInfo.circle_My_Collect=true;
                mvpView.juu_Group_Note_CollectSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.juu_Group_Note_CollectFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void juu_Great(RequestBody str,int posi) {
        addSubscription(api.juu_Great(str), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                mvpView.juu_GreatSuccess(res, posi);
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.juu_GreatFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Group_Note_Comment_Root(RequestBody str) {
        addSubscription(api.juu_Group_Note_Comment_Root(str), new SubscriberCallBack<HttpResult<List<TieZiCommentModle>>>(new ApiCallback<HttpResult<List<TieZiCommentModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<TieZiCommentModle>> model) {
                mvpView.juu_Group_Note_Comment_RootSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.juu_Group_Note_Comment_RootFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Comment(RequestBody str, final String msg,int id) {
        mvpView.showProgress();
        addSubscription(api.juu_Comment(str), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                mvpView.hideProgress();
                mvpView.juu_CommentSuccess(res, msg,id);
            }

            // Here msg is the failure message from the callback, and it shadows the msg parameter
            // of juu_Comment. Only onSuccess sees the caller's value.
            @Override
            public void onFailure(int code, String msg) {

                mvpView.hideProgress();
                mvpView.juu_CommentFail(code, msg);
            }
            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void juu_Group_Note_Comment_Leaf(RequestBody str) {
        addSubscription(api.juu_Group_Note_Comment_Leaf(str), new SubscriberCallBack<HttpResult<List<TieZiCommentModle.Bean>>>(new ApiCallback<HttpResult<List<TieZiCommentModle.Bean>>>() {
            @Override
            public void onSuccess(HttpResult<List<TieZiCommentModle.Bean>> model) {
                mvpView.juu_Group_Note_Comment_LeafSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {

                mvpView.juu_Group_Note_Comment_LeafFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
