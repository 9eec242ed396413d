/*
 * Feeds a hot-activities screen by fetching a banner list and a feeling list and by sending likes.
 * Every result or failure is forwarded to the attached view. No method shows or hides a progress
 * indicator, so any loading state is left to the view. The three requests are independent and
 * share only the api and the view.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.CircleHotContract;
import com.brivetia.juu.mvp.modle.BannerModle;
import com.brivetia.juu.mvp.modle.FeelingModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class CircleHotPresenter extends BasePresenter<CircleHotContract.View> implements CircleHotContract.Presenter {
    public CircleHotPresenter(CircleHotContract.View mvpView){
        attachView(mvpView);
    }

    @Override
    public void juu_Activity_Banner() {

        // The banner call takes no arguments; the view receives the List of BannerModle inside the
        // HttpResult as returned.
        addSubscription(api.juu_Activity_Banner(), new SubscriberCallBack<HttpResult<List<BannerModle>>>(new ApiCallback<HttpResult<List<BannerModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerModle>> model) {

                mvpView.juu_Activity_BannerSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_BannerFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Activity_Feeling_List(RequestBody requestBody) {
        // Whatever selects the feelings travels inside requestBody; nothing here inspects it.
        addSubscription(api.juu_Activity_Feeling_List(requestBody), new SubscriberCallBack<HttpResult<List<FeelingModle>>>(new ApiCallback<HttpResult<List<FeelingModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<FeelingModle>> model) {
                mvpView.juu_Activity_Feeling_ListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_Activity_Feeling_ListFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void juu_Great(RequestBody requestBody, int postion) {
        // postion is echoed on success so the liked row can be updated, so postion 0 gives
        // juu_GreatSuccess(model, 0); failure carries no position.
        addSubscription(api.juu_Great(requestBody), new SubscriberCallBack<HttpResult>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.juu_GreatSuccess(model,postion);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.juu_GreatFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
