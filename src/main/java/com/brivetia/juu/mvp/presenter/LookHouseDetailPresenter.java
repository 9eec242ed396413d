/*
 * Loads the data for one house listing page: the detail, its comment list and comment score, a
 * house list, and collect save and delete. Each method sends one api request through
 * addSubscription with a SubscriberCallBack-wrapped ApiCallback. Each result goes to its own
 * success or failure hook on LookHouseDetailContract.View, so each part of the page is reported
 * separately. Only house_Res_Detail shows and hides the progress indicator, and it hides it before
 * notifying the view.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.LookHouseDetailContract;
import com.brivetia.juu.mvp.modle.EvaluateModle;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.mvp.modle.LookHouseModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class LookHouseDetailPresenter extends BasePresenter<LookHouseDetailContract.View> implements LookHouseDetailContract.Presenter{
    public LookHouseDetailPresenter(LookHouseDetailContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void house_Res_Detail(String housesId) {
        // Progress is shown only for the detail request. The other five calls leave the indicator
        // alone, so their finishing never hides the one the detail load put up.
        mvpView.showProgress();
        addSubscription(api.house_Res_Detail(housesId), new SubscriberCallBack<>(new ApiCallback<HttpResult<LookHouseDetailModel>>() {
            @Override
            public void onSuccess(HttpResult<LookHouseDetailModel> model) {
                // The indicator is hidden before the view's hook runs, the reverse of the order
                // LoginPresenter uses, so the success handler sees progress already gone.
                mvpView.hideProgress();
                mvpView.house_Res_DetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.house_Res_DetailFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void house_Res_Comment_List(RequestBody body) {
        addSubscription(api.house_Res_Comment_List(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<EvaluateModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<EvaluateModle>> model) {
                mvpView.house_Res_Comment_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_Comment_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void house_Res_Collect_Save(String houseId) {
        // Saving is typed HttpResult<String>, so the view receives the payload as a plain string.
        addSubscription(api.house_Res_Collect_Save(houseId), new SubscriberCallBack<>(new ApiCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(HttpResult<String> model) {
                mvpView.house_Res_Collect_SaveSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_Collect_SaveFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void house_Res_List(RequestBody requestBody) {
        // Same list request as LookHousePresenter, but without progress handling and with its own
        // failure hook rather than Fail.
        addSubscription(api.house_Res_List(requestBody), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<LookHouseModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<LookHouseModle>> model) {
                mvpView.house_Res_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void house_Res_Comment_Score(String housesId) {
        // The score arrives as HttpResult<Double>.
        addSubscription(api.house_Res_Comment_Score(housesId), new SubscriberCallBack<>(new ApiCallback<HttpResult<Double>>() {
            @Override
            public void onSuccess(HttpResult<Double> model) {
                mvpView.house_Res_Comment_ScoreSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_Comment_ScoreFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    public void house_Res_Collect_Delete(String housesId) {
        // Delete is typed HttpResult<Double>, like the score call, while save uses
        // HttpResult<String>. The view's delete hooks must take that type.
        addSubscription(api.house_Res_Collect_Delete(housesId), new SubscriberCallBack<>(new ApiCallback<HttpResult<Double>>() {
            @Override
            public void onSuccess(HttpResult<Double> model) {
                mvpView.house_Res_Collect_DeleteSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.house_Res_Collect_DeleteFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
