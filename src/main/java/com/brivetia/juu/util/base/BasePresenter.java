/*
 * Call attachView before any request, because api is only created there. Every request passes
 * through addSubscription into one CompositeSubscription, and detachView unsubscribes that whole
 * group.
 */
package com.brivetia.juu.util.base;

import com.brivetia.juu.util.api.Api;
import com.brivetia.juu.util.api.ApiClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/*
 *描述：Presenter 基类，持有 View 和网络接口 api，
 *请求在 io 线程执行、主线程回调，View 解绑时取消所有请求
 */
public class BasePresenter<V> implements Presenter<V> {
    public V mvpView;
    protected Api api;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        // A new Api proxy is created on every attach.
        api = ApiClient.retrofit().create(Api.class);
    }

    @Override
    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    // RxJava 取消注册，以避免内存泄露
    public void onUnsubscribe() {
        // When no subscription was ever added, the composite is left as it is and stays usable.
        if (mCompositeSubscription != null && mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // An unsubscribed CompositeSubscription cancels anything added to it at once, so after
        // detachView a fresh one is made before adding.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
