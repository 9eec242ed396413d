/*
 * Declares a request for a list of collected houses, returned as a LookHouseModle list, plus View
 * callbacks for deleting a collected entry, each with a failure counterpart taking a code and
 * message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class LockHouseCollectionContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void house_Res_Collect_ListSuccess(HttpResult<List<LookHouseModle>> httpResult);

        void house_Res_Collect_ListFail(int code, String message);

        /**
         * Delete success takes a raw HttpResult with no typed payload.
         */
        void house_Res_Collect_DeleteSuccess(HttpResult httpResult);

        void house_Res_Collect_DeleteFail(int code, String message);
    }

    //持有一个view ，connect对象
    public interface Presenter {

        void house_Res_Collect_List(RequestBody requestBody);

    }
}
