/*
 * Declares a request for a shared renting list, delivered as one PersonRentingManangerModle, plus
 * View callbacks for deleting a renter and enabling fingerprint.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.PersonRentingManangerModle;
import com.brivetia.juu.util.rxjava.HttpResult;

/**
 * 租赁管理
 */

public class PersonRentingManagerContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void v2_Renter_SharedListSuccess(HttpResult<PersonRentingManangerModle> rentingManangerModleHttpResult);

        void v2_Renter_SharedListFail(int code, String message);

        void renter_DeleteSuccess(HttpResult httpResult);

        void renter_DeleteFail(int code, String message);

        /**
         * Fingerprint enable returns a raw HttpResult.
         */
        void fingerprint_EnableSuccess(HttpResult httpResult);

        void fingerprint_EnableFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        /**
         * Takes its argument as a String, not an OkHttp RequestBody.
         */
        void v2_Renter_SharedList(String requestBody);
    }
}
