/*
 * Pairs a Presenter that saves a collection, loads comments and loads house detail with a View
 * that receives those results plus house lists, collection deletion and a comment score. Each
 * success has its own failure callback taking a code and message.
 */
package com.brivetia.juu.mvp.contract;

import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.rxjava.HttpResult;

import java.util.List;

import okhttp3.RequestBody;

public class LookHouseDetailContract {
    //view层的接口定义
    public interface View {
        void showProgress();

        void hideProgress();

        void house_Res_ListSuccess(HttpResult<List<LookHouseModle>> httpResult);

        void house_Res_ListFail(int code, String message);

        /**
         * The save result is an HttpResult typed to String rather than to a model.
         */
        void house_Res_Collect_SaveSuccess(HttpResult<String> httpResult);

        void house_Res_Collect_SaveFail(int code, String message);

        void house_Res_Collect_DeleteSuccess(HttpResult httpResult);

        void house_Res_Collect_DeleteFail(int code, String message);

        void house_Res_Comment_ListSuccess(HttpResult<List<EvaluateModle>> httpResult);

        void house_Res_Comment_ListFail(int code, String message);

        void house_Res_DetailSuccess(HttpResult<LookHouseDetailModel> httpResult);

        void house_Res_DetailFail(int code, String message);

        /**
         * The comment score arrives as a Double inside the HttpResult.
         */
        void house_Res_Comment_ScoreSuccess(HttpResult<Double> httpResult);

        void house_Res_Comment_ScoreFail(int code, String message);

    }

    //持有一个view ，connect对象
    public interface Presenter {

        /**
         * Identified by an agrCompanyNo string rather than by a RequestBody.
         */
        void house_Res_Collect_Save(String agrCompanyNo);

        /**
         * Only the comment list query is sent as a prebuilt RequestBody.
         */
        void house_Res_Comment_List(RequestBody requestBody);

        void house_Res_Detail(String agrCompanyNo);

    }
}
