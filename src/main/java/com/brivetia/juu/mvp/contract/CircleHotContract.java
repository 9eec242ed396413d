/*
 * Declares a popular-content exchange. The presenter covers likes, a feeling list fetched with a
 * request body, and a banner fetched with no argument. Each request has a typed success and a
 * coded failure callback in the view.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.BannerModle;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class CircleHotContract {
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * position is taken by juu_Great and appears again here, so the view can refresh just the
         * liked entry.
         */
        void juu_GreatSuccess(HttpResult event, int position);

        void juu_GreatFail(int code, String msg);


        void juu_Activity_Feeling_ListSuccess(HttpResult<List<FeelingModle>> event);

        void juu_Activity_Feeling_ListFail(int code, String msg);


        void juu_Activity_BannerSuccess(HttpResult<List<BannerModle>> event);

        void juu_Activity_BannerFail(int code, String msg);
    }

    public interface Presenter {
        void juu_Great(RequestBody body, int position);

        void juu_Activity_Feeling_List(RequestBody body);

        void juu_Activity_Banner();
    }
}
