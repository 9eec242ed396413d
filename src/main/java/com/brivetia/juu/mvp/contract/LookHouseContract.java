/*
 * Declares a house list request built from a RequestBody, with View callbacks for the house list
 * and for subway and address lists given as DictAddress items.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class LookHouseContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> settingModleHttpResult);

        /**
         * Shared by all requests in this contract, so the code and message are the only clue to
         * what failed.
         */
        void Fail(int code, String message);

        void house_Res_SubwaySccess(HttpResult<List<DictAddress>> httpResult);

        void house_Res_AddressSuccess(HttpResult<List<DictAddress>> httpResult);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void house_Res_List(RequestBody requestBody);

    }
}
