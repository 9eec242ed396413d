/*
 * Serves a group home page: it loads group info and a note list, updates user info, follows the
 * group, and sends like and note requests. Each outcome is reported to the attached view. Progress
 * handling differs by method: juu_Group_Follow always shows the indicator, juu_Group_Note_List
 * shows it only for some type values, and the info, update, like and note calls never touch it.
 * Extra arguments such as type, postion and journal are not sent to the api. They are captured and
 * echoed to the success callback, so the view can tell which request finished.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleHomePageContract;
import com.brivetia.juu.mvp.modle.CircleAddBottomModle;
import com.brivetia.juu.mvp.modle.GroupInfoBean;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class CircleHomepagePresenter extends BasePresenter<CircleHomePageContract.View> implements CircleHomePageContract.Presenter {
    public CircleHomepagePresenter(CircleHomePageContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void juu_Group_Info(String requestBody) {
        addSubscription(api.juu_Group_Info(requestBody), new SubscriberCallBack<HttpResult<GroupInfoBean>>(new ApiCallback<HttpResult<GroupInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<GroupInfoBean> model) {
                mvpView.juu_Group_InfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_InfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * A type of 1 or 2 shows the indicator before the request. Any other value, such as 3, skips
     * showProgress, yet both callbacks still call hideProgress. type is also returned on success,
     * so the view knows which load the list belongs to.
     */
    public void juu_Group_Note_List(RequestBody requestBody, int type) {
        if (type == 1 || type == 2) {
            mvpView.showProgress();
        }
        addSubscription(api.juu_Group_Note_List(requestBody), new SubscriberCallBack<HttpResult<List<CircleAddBottomModle>>>(new ApiCallback<HttpResult<List<CircleAddBottomModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<CircleAddBottomModle>> model) {
                // The view receives the list before hideProgress runs.
                mvpView.juu_Group_Note_ListSuccess(model, type);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                // type is not passed on failure; only code and msg reach the view.
                mvpView.juu_Group_Note_ListFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void user_Info_Update(RequestBody mRequestBody, String journal) {
        // journal is not sent with the update and is echoed only to user_Info_UpdateSuccess; no
        // progress indicator is used.
        addSubscription(api.user_Info_Update(mRequestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.user_Info_UpdateSuccess(model, journal);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.user_Info_UpdateFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void juu_Group_Follow(String requestBody) {
        // The indicator is shown before the follow request and hidden after the view callback on
        // both outcomes.
        mvpView.showProgress();
        addSubscription(api.juu_Group_Follow(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Group_FollowSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_FollowFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void juu_Great(RequestBody requestBody, int postion, int type) {
        // Both postion and type come back on success, so row 2 with type 1 yields
        // juu_GreatSuccess(model, 2, 1). Failure reports only code and msg.
        addSubscription(api.juu_Great(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_GreatSuccess(model, postion, type);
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

    public void juu_Group_Note(String requestBody, int postion, int type) {
        // Mirrors the like call: postion and type are echoed only to juu_Group_NoteSuccess, and
        // the body is a String.
        addSubscription(api.juu_Group_Note(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_Group_NoteSuccess(model, postion, type);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Group_NoteFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
