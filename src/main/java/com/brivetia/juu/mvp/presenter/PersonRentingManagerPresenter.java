/*
 * Handles a person's rentals: deleting a renter, loading the shared list for an id and enabling
 * fingerprint for an id. Each method registers one api call with addSubscription. Its ApiCallback
 * hides the progress indicator and then calls the matching Success or Fail method on mvpView. No
 * method here calls showProgress, yet every callback calls hideProgress.
 */
package com.brivetia.juu.mvp.presenter;

import com.brivetia.juu.mvp.contract.PersonRentingManagerContract;
import com.brivetia.juu.mvp.modle.PersonRentingManangerModle;
import com.brivetia.juu.util.base.BasePresenter;
import com.brivetia.juu.util.rxjava.ApiCallback;
import com.brivetia.juu.util.rxjava.HttpResult;
import com.brivetia.juu.util.rxjava.SubscriberCallBack;

public class PersonRentingManagerPresenter extends BasePresenter<PersonRentingManagerContract.View> implements
        PersonRentingManagerContract.Presenter{

    /**
     * The view is attached here, before any request can run, since all callbacks report through
     * mvpView.
     */
    public PersonRentingManagerPresenter(PersonRentingManagerContract.View mView){
        attachView(mView);
    }

    /**
     * The renter is identified only by id, and the response has no typed payload, so the view gets
     * just the raw HttpResult.
     */
    public void renter_Delete(String id) {
        addSubscription(api.renter_Delete(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.renter_DeleteSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.renter_DeleteFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    @Override
    public void v2_Renter_SharedList(String id) {
        // The success payload is a single PersonRentingManangerModle, not a list, wrapped in
        // HttpResult.
        addSubscription(api.v2_Renter_SharedList(id), new SubscriberCallBack<HttpResult<PersonRentingManangerModle>>(
                new ApiCallback<HttpResult<PersonRentingManangerModle>>() {
                    @Override
                    public void onSuccess(HttpResult<PersonRentingManangerModle> result) {
                        mvpView.hideProgress();
                        mvpView.v2_Renter_SharedListSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.v2_Renter_SharedListFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));
    }

    public void fingerprint_Enable(String id) {
        // Like renter_Delete, only the id goes out and no typed payload comes back; failure gives
        // the view the code and message from ApiCallback.
        addSubscription(api.fingerprint_Enable(id), new SubscriberCallBack<HttpResult>(
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideProgress();
                        mvpView.fingerprint_EnableSuccess(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.fingerprint_EnableFail(code,msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }
        ));

    }
}
