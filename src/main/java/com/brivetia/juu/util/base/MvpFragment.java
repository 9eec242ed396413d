/*
 * Fragment base that creates its presenter before BaseFragment.onViewCreated, so the init hooks
 * can use it. loadData runs only once both the view has been created and the visible hint is true,
 * whichever of the two arrives second. For example, a hint that arrives before the view is created
 * sets isUIVisible only, and onViewCreated then triggers the load. Both flags are cleared after
 * loading, so loading repeats only after a new view and a new visible hint. The presenter detaches
 * in onDestroyView.
 */
package com.brivetia.juu.util.base;

import android.os.Bundle;
import android.view.View;

/**
 * 描述：MVP fragment的基类。
 */
public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected boolean isUIVisible, isViewCreated;
    protected P mvpPresenter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //创建Presenter
        mvpPresenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);

        //布局创建完成
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (isViewCreated && isUIVisible) {
            /*此处执行懒加载的操作*/
            loadData();
            //数据加载完毕，恢复标记，防止重复加载
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    //创建presenter
    protected abstract P createPresenter();

    //加载数据
    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            isUIVisible = true;
            lazyLoad();
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            //视图销毁的时候Presenter脱离V
            mvpPresenter.detachView();
        }
    }
}
