/*
 * Declares requests for third-party login, registration, token, verification code and password
 * recovery, each taking a RequestBody. Typed success callbacks deliver a LoginReq.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class LoginContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void v1_Login_ThirdSuccess(HttpResult<LoginReq> rentingManangerModleHttpResult);

        void v1_RegisterSuccess(HttpResult<LoginReq> httpResult);

        void v1_v1_TokenSuccess(HttpResult<LoginReq> httpResult);

        /**
         * Untyped HttpResult: the code request delivers no LoginReq.
         */
        void User_Code(HttpResult httpResult);

        void user_password_findSuccess(HttpResult<LoginReq> httpResult);

        void app_V1_Bind_ThirdSuccess(HttpResult<LoginReq> httpResult);

        /**
         * One failure callback serves every request here, so a failure does not say which request
         * it came from.
         */
        void Fail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void v1_Login_Third(RequestBody requestBody);

        void v1_Register(RequestBody requestBody);

        void v1_Token(RequestBody requestBody);

        void user_Code(RequestBody requestBody);

        void user_password_find(RequestBody requestBody);


    }
}
