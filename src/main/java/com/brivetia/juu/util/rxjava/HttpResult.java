/*
 * Holds the common response wrapper that SubscriberCallBack reads: code decides success or
 * failure, msg gives the failure text, and body carries the payload.
 */
package com.brivetia.juu.util.rxjava;

/**
 * 接口返回的统一外层：code、msg、body，分页接口另带 page、pages、total。
 * code 为 SubscriberCallBack.SUCCESS_CODE 时表示成功，其余交给 ApiException 解释。
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T body;
    // 当前页、总页数、总条数（只有分页接口返回）
    private int page;
    /**
     * page, pages and total stay 0 unless the response fills them, since int fields start at 0.
     */
    private int pages;
    private int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getBody() {
        return body;
    }

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public int getTotal() {
        return total;
    }
}
