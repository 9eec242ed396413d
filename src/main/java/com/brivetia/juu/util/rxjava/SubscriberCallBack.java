/*
 * Turns each HttpResult from an RxJava stream into calls on one ApiCallback. onNext sends any
 * non-success code into onError, so business errors and transport errors share one failure path
 * that ends in onFailure with a code and a text to show.
 */
package com.brivetia.juu.util.rxjava;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.api.ApiException;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * 把 Observable 的结果转给 ApiCallback：code 为成功码时走 onSuccess，
 * 其余 code 经 ApiException 换成提示文字（它不认识的 code 用服务器的 msg）后走 onFailure；网络错误也走 onFailure。
 * code 4（登录失效）在 onFailure 之后调用 MainApplication.outLineLogin 重新登录。
 */
public class SubscriberCallBack<T extends HttpResult> extends Subscriber<T> {
    // 成功
    public static final int SUCCESS_CODE = 1;
    // 登陆失效需要重登录
    public static final int LOGIN_INVALID_CODE = 4;

    private ApiCallback<T> apiCallback;

    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onNext(T t) {
        // Only code 1 is success; every other value, including 0 and negatives, becomes a failure.
        if (t.getCode() == SUCCESS_CODE) {
            apiCallback.onSuccess(t);
        } else {
            // A null server msg is replaced by an empty string, so the ApiException never gets a
            // null text.
            String msg = t.getMsg() == null ? "" : t.getMsg();
            onError(new ApiException(t.getCode(), msg));
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtilv.Log(true, "SubscriberCallBack onError: " + e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // ApiException 不认识的 code 没有提示文字，这时用服务器的 msg
            String message = apiException.getMessage().isEmpty() ? apiException.getMsg() : apiException.getMessage();
            apiCallback.onFailure(apiException.getCode(), message);
            // The callback gets onFailure first; only after it returns is the global re-login
            // started, with the same message.
            if (apiException.getCode() == LOGIN_INVALID_CODE) {
                MainApplication.getInstance().outLineLogin(message);
            }
        } else if (e instanceof HttpException) {
            // 服务器返回了非 2xx 的状态
            ApiException apiException = new ApiException(-500, "");
            apiCallback.onFailure(apiException.getCode(), apiException.getMessage());
        } else if (e instanceof IOException) {
            // 连不上服务器、超时
            apiCallback.onFailure(-500, "网络连接失败，请检查网络");
        } else {
            // Any other throwable is reported as -1, with the text ApiException gives that code.
            ApiException apiException = new ApiException(-1, "");
            apiCallback.onFailure(apiException.getCode(), apiException.getMessage());
        }
    }

    @Override
    public void onCompleted() {
        // Passed through as is; a failure reaches the callback through onFailure instead.
        apiCallback.onCompleted();
    }
}
