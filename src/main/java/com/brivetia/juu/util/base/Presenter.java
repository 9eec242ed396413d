package com.brivetia.juu.util.base;

/*
 *描述：MVP中的Presenter的基接口，
 *给Presenter需要实现的方法起到约定作用
 */
public interface Presenter<V> {
    // 绑定view
    void attachView(V view);
    // 解绑
    void detachView();
}
