/*
 * Declares only a View for image upload and profile update results.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.rxjava.HttpResult;

public class UploadContract {

    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void systemuploadSuccess(int type, HttpResult<UploadImgModle> httpResult);

        /**
         * The int before the code identifies which upload failed; success gets an int type.
         */
        void systemuploadFail(int index, int code, String message);

        void user_Info_UpdateSuccess(HttpResult httpResult,String info);

        void user_Info_UpdateFail(int code, String message);
    }

}
