/*
 * Declares a payment result exchange. The presenter only queries order status. The view also has
 * sign callbacks for two payment channels.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.fragment.GoodsSubmitPayResultFragment;
import com.brivetia.juu.mvp.modle.HousePayModle;
import com.brivetia.juu.mvp.modle.PayWeichatModle;
import com.brivetia.juu.util.rxjava.HttpResult;

public class GoodsSubmitPayResultContract {
    public interface View {
        void showProgress();

        void hideProgress();

        /**
         * The query result type is nested in GoodsSubmitPayResultFragment, which ties this
         * contract to that fragment.
         */
        void juu_Pay_Order_QuerySuccess(HttpResult<GoodsSubmitPayResultFragment.PayResultReq> event);

        void juu_Pay_Order_QueryFail(int code, String msg);


        /**
         * The WeChat and Alipay successes differ only in payload type and share one failure
         * callback, so a failure does not say which channel failed.
         */
        void juu_Pay_SignWechatSuccess(HttpResult<HousePayModle<PayWeichatModle>> event, boolean isLoading);


        void juu_Pay_SignAlipaySuccess(HttpResult<HousePayModle<Object>> event, boolean isLoading);


        void juu_Pay_SignFail(int code, String msg);
    }

    public interface Presenter {
        /**
         * All three arguments are strings, including order_ids, so several ids would be sent
         * inside a single string.
         */
        void juu_Pay_Order_Query(String order_ids, String orderStatus, String source);

    }
}
