/*
 * Runs six kinds of api request for one view, each through addSubscription. Each forwards either
 * the full HttpResult or the failure code and message to a matching view method. The list, address
 * and detail requests bracket the call with showProgress and hideProgress. The change, time and
 * v1_Express_Tohome_All requests leave the indicator alone. The address request picks one of two
 * api overloads, depending on whether an entrance value is present.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.activity.SentDoorActivity;
import com.brivetia.juu.mvp.contract.FastMailContract;
import com.brivetia.juu.mvp.modle.FastMailDetail;
import com.brivetia.juu.mvp.modle.FastMailHouseModle;
import com.brivetia.juu.mvp.modle.FastMailModle;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

import java.util.List;

import okhttp3.RequestBody;

public class FastMailPresenter extends BasePresenter<FastMailContract.View> implements FastMailContract.Presenter {

    public FastMailPresenter(FastMailContract.View view){
        attachView(view);
    }

    @Override
    public void v1_Express_Info(RequestBody body) {
        // The indicator is shown before the request and hidden in both callbacks, since
        // onCompleted is empty and would not close it.
        mvpView.showProgress();
        addSubscription(api.v1_Express_Info(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<FastMailModle>>>() {
            @Override
            public void onSuccess(HttpResult<List<FastMailModle>> model) {
                mvpView.hideProgress();
                mvpView.v1_Express_InfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.v1_Express_InfoFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * position is never sent to the api. It and entrance are both handed back unchanged on
     * success, while the fail method gets only the code and message.
     */
    @Override
    public void v1_Express_InFo_Address(String entrance,final int position) {
        mvpView.showProgress();
        // When StringUtil.isEmpty reports entrance as empty, the api overload without arguments is
        // used; otherwise entrance itself is sent.
        if(StringUtil.isEmpty(entrance))
        {
            // The anonymous callbacks capture entrance, so it must stay effectively final;
            // reassigning it anywhere in this method would stop it compiling.
            addSubscription(api.v1_Express_InFo_Address(), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<FastMailHouseModle>>>() {
                @Override
                public void onSuccess(HttpResult<List<FastMailHouseModle>> model) {
                    mvpView.hideProgress();
                    mvpView.v1_Express_InFo_AddressSuccess(model,position, entrance);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.v1_Express_InFo_AddressFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        } else {
            // These callbacks are the same as the ones in the other branch, and only the api call
            // differs, so keep both branches in step when changing either.
            addSubscription(api.v1_Express_InFo_Address(entrance), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<FastMailHouseModle>>>() {
                @Override
                public void onSuccess(HttpResult<List<FastMailHouseModle>> model) {
                    mvpView.hideProgress();
                    mvpView.v1_Express_InFo_AddressSuccess(model,position, entrance);
                }

                @Override
                public void onFailure(int code, String msg) {
                    mvpView.hideProgress();
                    mvpView.v1_Express_InFo_AddressFail(code, msg);
                }

                @Override
                public void onCompleted() {

                }
            }));
        }
    }

    @Override
    public void v1_Express_InFo_Change(RequestBody body) {
        // No progress indicator is used here, so the view shows no busy state while this request
        // is in flight.
        addSubscription(api.v1_Express_InFo_Change(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {

                mvpView.v1_Express_InFo_ChangeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.v1_Express_InFo_ChangeFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void v1_Express_InFo_Time(String time,String entranceId) {
        // time and entranceId are passed straight to the api. The result is a list of
        // SentDoorActivity.TimeValue, a type nested in an activity rather than in the model
        // package.
        addSubscription(api.v1_Express_InFo_Time(time,entranceId), new SubscriberCallBack<>(new ApiCallback<HttpResult<List<SentDoorActivity.TimeValue>>>() {
            @Override
            public void onSuccess(HttpResult<List<SentDoorActivity.TimeValue>> model) {
                mvpView.v1_Express_InFo_TimeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.v1_Express_InFo_TimeFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void v1_Express_Tohome_All(RequestBody body) {
        // Like the change and time requests, this one neither shows nor hides the indicator.
        addSubscription(api.v1_Express_Tohome_All(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.v1_Express_Tohome_AllSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.v1_Express_Tohome_AllFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void v1_Express_Info_Detail(String id) {
        // id goes to the api unchanged. The indicator is hidden in both outcomes before the view
        // is told.
        mvpView.showProgress();
        addSubscription(api.v1_Express_Info_Detail(id), new SubscriberCallBack<>(new ApiCallback<HttpResult<FastMailDetail>>() {
            @Override
            public void onSuccess(HttpResult<FastMailDetail> model) {
                mvpView.hideProgress();
                mvpView.v1_Express_Info_DetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.v1_Express_Info_DetailFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
