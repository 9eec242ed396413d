/*
 * Declares a booking and payment exchange. The presenter prepares a booking by lock id, saves it,
 * cancels an order and signs a payment. Each request reports back through its own callbacks in the
 * view.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import okhttp3.RequestBody;

public class HouseAppointContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void lock_Appoint_prepareSuccess(HttpResult<HouseAppointModle> event);

        void lock_Appoint_prepareFail(int code, String msg);

        void lock_Appoint_SaveSuccess(HttpResult result);

        void lock_Appoint_SaveFail(int code, String msg);

        /**
         * Cancelling returns the same HouseAppointModle type as prepare, so the view can redraw
         * the booking from either result.
         */
        void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> event);

        void juu_Pay_Order_CanceFail(int code, String msg);

        /**
         * juu_Pay_Sign is a single request, but success is split by payload into WeChat and Alipay
         * callbacks. Both carry the isLoading flag passed in. The single failure callback carries
         * neither the channel nor the flag.
         */
        void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> event, boolean isLoading);


        void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> event, boolean isLoading);


        void juu_Pay_SignFail(int code, String msg);
    }

    public interface Presenter {
        /**
         * lock_id is a String, and the other three requests take request bodies.
         */
        void lock_Appoint_prepare(String lock_id);

        void lock_Appoint_Save(RequestBody body);

        void juu_Pay_Order_Cance(RequestBody body);

        void juu_Pay_Sign(RequestBody body, boolean isLoading);
    }
}
