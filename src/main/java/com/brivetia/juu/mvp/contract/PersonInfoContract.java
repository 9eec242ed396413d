/*
 * Declares only a View for image upload and profile update results.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.rxjava.HttpResult;

public class PersonInfoContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void systemuploadSuccess(int type, HttpResult<UploadImgModle> httpResult);

        /**
         * The failure callback carries an extra int index before the code and message, and the
         * success callback an int type, so the View can tell uploads apart.
         */
        void systemuploadFail(int index, int code, String message);

        void user_Info_UpdateSuccess(HttpResult httpResult, String info);

        void user_Info_UpdateFail(int code, String message);
    }

}
