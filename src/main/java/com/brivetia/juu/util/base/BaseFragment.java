/*
 * Abstract fragment base. onCreateView inflates setLayoutId into mRootView. onViewCreated binds
 * ButterKnife, caches the host activity, copies its notch flag, then calls initView, initData and
 * setListener in order. The toast, network and loading-dialog helpers mirror BaseActivity and use
 * mActivity as their context. onDestroy closes the tracked dialog and then unbinds.
 */
package com.brivetia.juu.util.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivetia.juu.util.ToastUtil;
import com.brivetia.juu.util.dialog.LoadingDialog;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    private Unbinder unbinder;

    /**
     * 布局加载
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(setLayoutId(), container, false);
        return mRootView;
    }

    /**
     * 布局控件初始化
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //注解方式
        ButterKnife.bind(this, view);

        // view here is the mRootView returned above, so the same view is bound twice. Only this
        // second Unbinder is kept and released in onDestroy.
        unbinder = ButterKnife.bind(this, mRootView);

        mActivity = getActivity();
        // The host must be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        isnotchscreen = ((BaseActivity) mActivity).getIsnotchscreen();

        //初始化控件
        initView();
        //初始化数据
        initData();
        //设置监听器
        setListener();
    }

    protected abstract int setLayoutId();

    /**
     * 加载控件
     */
    protected void initView() {
    }

    /**
     * 加载数据
     */
    protected void initData() {
    }

    /**
     * 设置监听器
     */
    protected void setListener() {
    }

    public Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on attach so mActivity is usable before the view exists; onViewCreated assigns
        // it again.
        mActivity = getActivity();
    }

    /**
     * Searches the host activity's view hierarchy rather than the fragment's own root, with the
     * return type inferred by the caller.
     */
    protected <T extends View> T findActivityViewById(int id) {
        return mActivity.findViewById(id);
    }

    /**
     * 是否显示
     */
    protected boolean mIsVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read after super stores the hint, so mIsVisible always ends up equal to isVisibleToUser.
        if (this.getUserVisibleHint()) {
            mIsVisible = true;
        } else {
            mIsVisible = false;
        }
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            LoadingDialog.closeDialog(dialog);
        }

        super.onDestroy();
        // unbinder is assigned in onViewCreated, so this expects the view to have been created.
        unbinder.unbind();
    }

    /**
     * 弹出短暂提示
     */
    public void toastShow(String info) {
        ToastUtil.showToast(mActivity, info);
    }

    /**
     * Returns true if the network is available
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * 顶部刘海部分是否为黑色显位置
     */
    protected boolean isnotchscreen;

    public Dialog dialog;

    /**
     * 显示查询数据的进度条
     */
    public void showdialog() {
        dialog = LoadingDialog.createLoadingDialog(mActivity, "加载中...");
    }

    /**
     * 显示查询数据的进度条
     */
    public void showdialog(String msg) {
        dialog = LoadingDialog.createLoadingDialog(mActivity, msg);
    }

    /**
     * 隐藏查询数据的进度条
     */
    public void hidedialog() {
        if (dialog != null) {
            LoadingDialog.closeDialog(dialog);
        }
    }
}
