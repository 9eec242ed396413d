/*
 * Declares a search request that takes a RequestBody and a search type, with a View that receives
 * a SearchModle list or a code and message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.SearchModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 选择小区房号
 */

public class LockAddFContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void house_SearchSuccess(HttpResult<List<SearchModle>> settingModleHttpResult);

        void house_SearchFail(int code, String message);

    }

    //持有一个view ，connect对象
    public interface Presenter {

        /**
         * house_SearchSuccess does not receive searchType back, so the View must remember which
         * type it asked for.
         */
        void house_Search(RequestBody requestBody, int searchType);
    }
}
