/*
 * Pairs a Presenter that loads a list of door-opening entries and sends a temporary request for a
 * lock with a View receiving each result. Every failure callback takes a code and message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.OpendoorModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 开锁页面
 */

public class LockRentingContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void renter_Opendoor_ListSuccess(HttpResult<List<OpendoorModle>> openDoorModleHttpResult);

        void renter_Opendoor_ListFail(int code, String message);

        void renter_TempSuccess(HttpResult httpResult, int openTye);

        void renter_TempFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void renter_Opendoor_List(RequestBody requestBody);

        /**
         * openTye comes back as an argument of renter_TempSuccess, letting the View tell which
         * kind of opening the response belongs to.
         */
        void renter_Temp(String agrCompanyNo,String lockCode,int openTye);
    }
}
