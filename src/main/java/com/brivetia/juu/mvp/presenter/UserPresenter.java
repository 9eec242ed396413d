/*
 * Fetches user data for the attached view: the profile, rented rooms, message statistics and the
 * user-center summary, plus the renter_Temp action. Each method makes one api call through
 * addSubscription. The typed HttpResult goes to a Success method on the view, or the code and
 * message go to a Fail method. Only renter_Temp shows a progress indicator. A failure of
 * juu_User_Msg_Statistic is dropped, so the view is told nothing in that case.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.UserContract;
import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.UserCenterModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.Presenter {

    public UserPresenter(UserContract.View view) {
        attachView(view);
    }

    @Override
    public void user_Info() {
        addSubscription(api.user_Info(), new SubscriberCallBack<HttpResult<UserModle>>(new ApiCallback<HttpResult<UserModle>>() {
            @Override
            public void onSuccess(HttpResult<UserModle> res) {
                mvpView.user_InfoSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {


                mvpView.user_InfoFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void v2_Renter_Rooms(RequestBody bo) {
        addSubscription(api.v2_Rent_Room(bo), new SubscriberCallBack<HttpResult<List<LockRentingModle>>>(new ApiCallback<HttpResult<List<LockRentingModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<LockRentingModle>> res) {
                mvpView.v2_Renter_RoomsSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {


                mvpView.v2_Renter_RoomsFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void renter_Temp(String code,String money,final int posi) {
        mvpView.showProgress();
        addSubscription(api.renter_Temp(code,money), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult res) {
                mvpView.hideProgress();
                mvpView.renter_TempSuccess(res,posi);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.renter_TempFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void juu_User_Msg_Statistic() {
        addSubscription(api.juu_User_Msg_Statistic(), new SubscriberCallBack<HttpResult<NotifyMessageGroup>>(new ApiCallback<HttpResult<NotifyMessageGroup>>() {
            @Override
            public void onSuccess(HttpResult<NotifyMessageGroup> res) {
                mvpView.juu_User_Msg_StatisticSuccess(res);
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
    public void juu_User_Center() {
        addSubscription(api.juu_User_Center(), new SubscriberCallBack<HttpResult<UserCenterModle>>(new ApiCallback<HttpResult<UserCenterModle>>() {
            @Override
            public void onSuccess(HttpResult<UserCenterModle> res) {
                mvpView.juu_User_CenterSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_User_CenterFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

}
