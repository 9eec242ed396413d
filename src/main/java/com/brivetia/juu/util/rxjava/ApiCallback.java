package com.brivetia.juu.util.rxjava;

/**
 * 网络请求回调，T 为整个返回体（HttpResult&lt;X&gt;）。
 */
public interface ApiCallback<T> {
    // 请求成功（code 为成功码）
    void onSuccess(T model);

    // 请求失败：业务错误码或网络错误，msg 为要提示给用户的文字
    void onFailure(int code, String msg);

    // 请求结束
    void onCompleted();
}
