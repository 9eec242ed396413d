/*
 * Activity base that creates its presenter before BaseActivity.onCreate runs, so initViews,
 * initData and setListener can already use mvpPresenter. After the BaseActivity teardown,
 * onDestroy detaches the presenter from the view.
 */
package com.brivetia.juu.util.base;

import android.os.Bundle;

/**
 * 描述：MVP activity基类。
 */
public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //创建Presenter
        mvpPresenter = createPresenter();

        //创建过后，初始化布局
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            //activity销毁的时候Presenter脱离V的绑定
            mvpPresenter.detachView();
        }
    }

    //创建Presenter
    protected abstract P createPresenter();
}
