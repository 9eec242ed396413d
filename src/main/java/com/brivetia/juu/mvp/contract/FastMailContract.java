/*
 * Declares a parcel-delivery exchange with six presenter requests. Time slots are queried by date
 * and distance, addresses by date and page, and the parcel list both fetched and changed by
 * request body. A detail is fetched by id, and a bulk to-home request is sent by request body.
 * Each request has its own success and failure pair in the view.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.activity.SentDoorActivity;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class FastMailContract {
    public interface View {
        void showProgress();

        void hideProgress();


        /**
         * The slot payload type is nested in SentDoorActivity, which ties this contract to that
         * activity class.
         */
        void v1_Express_InFo_TimeSuccess(HttpResult<List<SentDoorActivity.TimeValue>> event);

        void v1_Express_InFo_TimeFail(int code, String msg);


        /**
         * The address success carries an int and a String alongside the list, while the failure
         * carries only a code and a message.
         */
        void v1_Express_InFo_AddressSuccess(HttpResult<List<FastMailHouseModle>> event, int i, String i1);

        void v1_Express_InFo_AddressFail(int code, String msg);

        void v1_Express_InfoSuccess(HttpResult<List<FastMailModle>> event);

        void v1_Express_InfoFail(int code, String msg);

        /**
         * The change request returns the same list type as the info request, so the view can
         * render both with one adapter shape.
         */
        void v1_Express_InFo_ChangeSuccess(HttpResult<List<FastMailModle>> event);

        void v1_Express_InFo_ChangeFail(int code, String msg);


        void v1_Express_Info_DetailSuccess(HttpResult<FastMailDetail> event);

        void v1_Express_Info_DetailFail(int code, String msg);


        void v1_Express_Tohome_AllSuccess(HttpResult event);

        void v1_Express_Tohome_AllFail(int code, String msg);
    }

    public interface Presenter {
        /**
         * Both arguments are strings, including distance, so any numeric formatting happens before
         * this call.
         */
        void v1_Express_InFo_Time(String date,String distance);

        void v1_Express_InFo_Address(String date,int page);

        void v1_Express_Info(RequestBody body);

        void v1_Express_InFo_Change(RequestBody body);

        void v1_Express_Info_Detail(String detail_id);

        void v1_Express_Tohome_All(RequestBody body);
    }
}
