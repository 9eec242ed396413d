/*
 * Declares a home screen exchange. The presenter fetches a banner with no argument and index data
 * for a city. Each request has a success and failure callback.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.HomeBannerModle;
import com.brivetia.juu.mvp.modle.HomeModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

public class HomeContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void juu_System_BannerSuccess(HttpResult<List<HomeBannerModle>> event);

        void juu_System_BannerFail(int code, String msg);

        /**
         * refres is the flag passed to juu_Index_Data, delivered again here so the view can choose
         * between replacing and appending data.
         */
        void juu_Index_DataSucceess(HttpResult<HomeModle> event, boolean refres);

        void juu_Index_DataFail(int code, String msg);
    }

    public interface Presenter {
        void juu_System_Banner();

        void juu_Index_Data(String city, boolean refres);
    }
}
