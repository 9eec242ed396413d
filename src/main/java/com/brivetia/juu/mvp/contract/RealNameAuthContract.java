/*
 * Pairs four RequestBody requests (image upload, identity auth, ID card check, live check) with
 * View success and failure callbacks for each. Failures carry a code and message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.RealVeriResult;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class RealNameAuthContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void systemuploadSuccess(HttpResult<UploadImgModle> stringHttpResult);

        void systemuploadFail(int code, String message);

        void lock_User_V2_AuthSuccess(HttpResult httpResult);

        void lock_User_V2_AuthFail(int code, String message);

        void lock_User_V2_Auth_Check_IdcardSuccess(HttpResult httpResult);

        void lock_User_V2_Auth_Check_IdcardFail(int code, String message);

        /**
         * The live check result arrives as a RealVeriResult.
         */
        void lock_User_CheckLiveSuccess(HttpResult<RealVeriResult> httpResult);

        void lock_User_CheckLiveFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {
        /**
         * This upload takes no type, and its callbacks carry no index.
         */
        void systemupload( RequestBody requestBody);

        void lock_User_V2_Auth(RequestBody requestBody);

        void lock_User_V2_Auth_Check_Idcard(RequestBody requestBody);

        void lock_User_CheckLive(RequestBody requestBody);
    }
}
