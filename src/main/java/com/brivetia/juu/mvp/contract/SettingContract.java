/*
 * Declares logout, password reset and code reset requests, with View callbacks that also cover
 * binding and unbinding a third-party account.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

/**
 * 设置页面
 */

public class SettingContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void v1_LogoutSuccess(HttpResult httpResult);

        void v1_LogoutFail(int code, String message);

        void user_Password_ResetSuccess(HttpResult httpResult);

        void user_Password_ResetFail(int code, String message);

        void user_Code_ResetSuccess(HttpResult httpResult);

        void user_Code_ResetFail(int code, String message);

        /**
         * Binding returns a LoginReq, while unbinding returns a raw HttpResult.
         */
        void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> httpResult);

        void app_V1_Bind_ThirdFail(int code, String message);

        void app_V1_UntieThirdSuccess(HttpResult httpResult);

        void app_V1_UntieThirdFail(int code, String message);

    }

    //持有一个view ，connect对象
    public interface Presenter {

        void v1_Logout();

        void user_Password_Reset(RequestBody requestBody);

        /**
         * Takes no arguments.
         */
        void user_Code_Reset();

    }
}
