/*
 * Declares image upload and note posting, each taking a RequestBody, with success and failure
 * callbacks.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class PostNoteContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void systemuploadSuccess(int type, HttpResult<UploadImgModle> httpResult);

        /**
         * The int before the code identifies which upload failed; the success side gets it as
         * type.
         */
        void systemuploadFail(int index, int code, String message);

        void juu_Group_NoteSuccess(HttpResult httpResult);

        void juu_Group_NoteFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {
        /**
         * type is echoed to systemuploadSuccess so the View can place each uploaded image.
         */
        void systemupload(int type, RequestBody requestBody);

        void juu_Group_Note(RequestBody requestBody);

    }
}
