/*
 * Declares a free enrollment request and a coupon list request, with View callbacks for
 * enrollment, coupon calculation and the coupon list.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.YouHuiQuanModle;
import com.brivetia.juu.mvp.modle.YouhuiCalcModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class SigupActiviContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void lock_Actvity_Enroll_FreeSuccess(HttpResult httpResult);

        void lock_Actvity_Enroll_FreeFail(int code, String message);

        /**
         * The calculation result arrives as a YouhuiCalcModle.
         */
        void juu_Coupon_CompteSuccess(HttpResult<YouhuiCalcModle> httpResult);

        void juu_Coupon_CompteFail(int code, String message);

        void lock_Coupon_ListSuccess(HttpResult<List<YouHuiQuanModle>> listHttpResult);

        void lock_Coupon_ListFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void lock_Actvity_Enroll_Free(RequestBody requestBody);

        /**
         * The boolean b is passed alongside the RequestBody; what it selects is not shown.
         */
        void lock_Coupon_List(RequestBody requestBody, boolean b);
    }
}
