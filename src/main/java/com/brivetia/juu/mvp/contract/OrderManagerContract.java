/*
 * Pairs a Presenter that lists orders, loads one order, deletes one and confirms delivery with a
 * View that also receives order signing and cancellation results. Each success has a matching
 * failure callback taking a code and message, and results come wrapped in HttpResult.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.HouseAppointModle;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.OrderManagerDetailModle;
import com.brivetia.juu.mvp.modle.OrderManagerModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class OrderManagerContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * The list arrives as OrderManagerModle items, while the detail uses
         * OrderManagerDetailModle.
         */
        void juu_Order_ListSuccess(HttpResult<List<OrderManagerModle>> httpResult);

        void juu_Order_ListFail(int code, String message);

        void juu_Order_DetailSuccess(HttpResult<OrderManagerDetailModle> httpResult);

        void juu_Order_DetailFail(int code, String message);

        /**
         * Delete and delivery confirmation return raw HttpResult with no typed payload.
         */
        void juu_Order_DeleteSuccess(HttpResult httpResult);

        void juu_Order_DeleteFail(int code, String message);

        void juu_Order_Delivery_ConfirmSuccess(HttpResult httpResult);

        void juu_Order_Delivery_ConfirmFail(int code, String message);

        //订单签名接口成功回调
        void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> httpResult, boolean isAlipay);
        /**
         * The wechat and alipay variants differ in HousePayModle's payload type; both carry the
         * isAlipay flag.
         */
        void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> httpResult, boolean isAlipay);
        //订单签名接口失败回调
        void juu_Pay_SignFail(int code, String message);

        /**
         * Cancellation returns a HouseAppointModle.
         */
        void juu_Pay_Order_CanceSuccess(HttpResult<HouseAppointModle> httpResult);
        void juu_Pay_Order_CanceFail(int code, String message);

    }

    //持有一个view ，connect对象
    public interface Presenter {
        void juu_Order_List(RequestBody requestBody);

        /**
         * Single-order requests take the order number as a string, while the list uses a
         * RequestBody.
         */
        void juu_Order_Detail(String orderNo);

        void juu_Order_Delete(String orderNo);

        void juu_Order_Delivery_Confirm(String orderNo);

    }
}
