/*
 * Declares the contract between a user-center presenter and its view. Each of the five Presenter
 * requests has a matching Success and Fail callback on View. The success side receives an
 * HttpResult wrapper, and the fail side receives an int code with a String message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LockRentingModle;
import com.brivetia.juu.mvp.modle.NotifyMessageGroup;
import com.brivetia.juu.mvp.modle.UserCenterModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class UserContract {

    public interface Presenter {
        //        个人中心
        void juu_User_Center();

        //        消息通知中心
        void juu_User_Msg_Statistic();

        //        获取用户信息
        void user_Info();

        //        房间列表
        void v2_Renter_Rooms(RequestBody body);

        /**
         * Of all the requests, only this one takes an int that comes back in a callback,
         * renter_TempSuccess, so an implementation can hand the status back with the result.
         */
        void renter_Temp(String renterId, String id_card, int status);
    }

    public interface View {
        //        消息通知中心
        void juu_User_Msg_StatisticSuccess(HttpResult<NotifyMessageGroup> httpResult);

        void juu_User_Msg_StatisticFail(int code, String result);

        //        获取用户信息
        void user_InfoSuccess(HttpResult<UserModle> httpResult);

        void user_InfoFail(int code, String result);

        //        个人中心
        void juu_User_CenterSuccess(HttpResult<UserCenterModle> result);

        void juu_User_CenterFail(int code, String result);

        //        房间列表
        void v2_Renter_RoomsSuccess(HttpResult<List<LockRentingModle>> result);

        void v2_Renter_RoomsFail(int code, String result);

        //        查询是否出租
        void renter_TempSuccess(HttpResult result, int status);

        /**
         * Carries no status, unlike the success callback.
         */
        void renter_TempFail(int code, String result);

        void showProgress();

        void hideProgress();
    }
}
