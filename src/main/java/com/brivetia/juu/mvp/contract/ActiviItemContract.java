/*
 * Declares both sides of one screen's exchange. The presenter exposes a single request, the
 * enrolment list, which takes a prebuilt request body. The view receives progress toggles and
 * success or failure callbacks for the list, an upload and a feel submission.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.MyActiviModle;
import com.brivetia.juu.mvp.modle.UploadImgModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class ActiviItemContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_Activity_Enroll_ListSuccess(HttpResult<List<MyActiviModle>> event);

        void juu_Activity_Enroll_ListFail(int code, String msg);

        /**
         * The same leading int appears on both upload callbacks, so a success and a failure can be
         * matched to the same upload slot.
         */
        void systemuploadSuccess(int i,HttpResult<UploadImgModle> event);

        void systemuploadFail(int i,int code, String msg);


        void juu_Activity_FeelSuccess(HttpResult event);
        void juu_Activity_FeelFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Activity_Enroll_List(RequestBody body);
    }
}
