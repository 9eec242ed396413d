/*
 * Declares requests for changing the mobile number, validating identity and sending verification
 * codes, each with success and failure callbacks taking a code and message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LoginReq;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class ModifyMobileContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * mobile is handed back with the result, matching the mobile passed to user_Change_Mobile.
         */
        void user_Change_MobileSuccess(HttpResult httpResult,String mobile);

        void user_Change_MobileFail(int code, String message);

        void user_IdentityValidSuccess(HttpResult httpResult);

        void user_IdentityValidFail(int code, String message);

        /**
         * The code request's success carries a LoginReq.
         */
        void user_CodeSuccess(HttpResult<LoginReq> httpResult);

        void user_CodeFail(int code, String message);

        void user_Code_IdentityValidSuccess(HttpResult httpResult);

        void user_Code_IdentityValidFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {
        void user_Change_Mobile(RequestBody requestBody,String mobile);

        void user_IdentityValid(RequestBody requestBody);

        void user_Code(RequestBody requestBody);

        /**
         * Takes no arguments, so nothing identifies the request beyond the session it runs in.
         */
        void user_Code_IdentityValid();
    }
}
