/*
 * Declares a search request taking a RequestBody and a View that receives a LookSearchModle list
 * or a shared failure callback.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LookSearchModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class LookHouseSearchContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void house_Res_V2_SearchSuccess(HttpResult<List<LookSearchModle>> settingModleHttpResult);

        void Fail(int code, String message);

    }

    //持有一个view ，connect对象
    public interface Presenter {

        void house_Res_V2_Search(RequestBody requestBody);

    }
}
