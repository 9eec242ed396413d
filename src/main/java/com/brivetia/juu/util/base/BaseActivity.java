/*
 * Abstract activity base whose onCreate sets the layout from setLayoutId, binds ButterKnife views,
 * registers with MainApplication and initialises ImmersionBar. It then calls the hooks initViews,
 * initData and setListener in that order. onDestroy undoes this: it closes the tracked loading
 * dialog, unbinds, unregisters and destroys the bar. Helpers for toasts, hiding the keyboard, the
 * network check and one tracked loading dialog share mActivity as their context.
 */
package com.brivetia.juu.util.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.brivetia.juu.MainApplication;
import com.brivetia.juu.util.ToastUtil;
import com.brivetia.juu.util.dialog.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    /**
     * 顶部刘海部分是否为黑色显位置
     */
    protected boolean isnotchscreen;

    public boolean getIsnotchscreen() {
        return isnotchscreen;
    }

    protected abstract int setLayoutId();

    /**
     * 初始化组件
     */
    protected void initViews() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 设置监听器
     */
    protected void setListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must exist before ButterKnife.bind, because binding looks up views in
        // the inflated layout.
        setContentView(setLayoutId());

        unbinder = ButterKnife.bind(this);

        MainApplication.getInstance().addActivity(this);
        // Set before the hooks run, so initViews, initData and the toast and dialog helpers can
        // use it as their context.
        mActivity = this;
        initImmersionBar();

        int currentApiVersion = Build.VERSION.SDK_INT;

        // The hooks run after binding and bar setup, so subclasses can use bound views and
        // override status bar settings.
        initViews();

        initData();

        setListener();
    }

    @Override
    protected void onDestroy() {
        // The dialog was created with this activity as its context, so it is closed before the
        // activity is torn down.
        if (dialog != null) {
            LoadingDialog.closeDialog(dialog);
        }

        super.onDestroy();
        // unbinder is assigned in onCreate, so this teardown expects onCreate to have completed.
        unbinder.unbind();
        MainApplication.getInstance().removeActivity(this);
        // 在BaseActivity里销毁
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public Activity mActivity;

    /*--------沉浸式状态栏代码start--------*/

    // 可以在基类BaseActivity中做如下设置（子类继承BaseActivity后不需要再去实现代码，
    // 如需改变则可重写方法setAndroidNativeStatusBar()进行覆盖改变）：
    protected ImmersionBar mImmersionBar;


    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * 设置Android手机原生状态栏颜色，如果有特殊界面需求重写方法
     *
     * @param colorId    颜色相关的int类型id
     * @param isDarkFont 状态栏字体颜色深浅 true表示是深色字体，false表示是浅色字体。
     */
    public void setAndroidNativeStatusBar(int colorId, boolean isDarkFont) {
        // Font and colour change only where ImmersionBar reports dark-font support; on other
        // devices neither changes. Each call builds a fresh bar with with(this), separate from
        // mImmersionBar.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(isDarkFont).init();
            ImmersionBar.with(this).statusBarColor(colorId).init();
        }
    }

    public void setAndroidNativeStatusBar(boolean isDarkFont) {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar.with(this).statusBarDarkFont(isDarkFont).init();
        }
    }

    /*--------沉浸式状态栏代码end--------*/

    /**
     * 弹出短暂提示
     */
    public void toastShow(String info) {
        ToastUtil.showToast(mActivity, info);
    }

    /**
     * 隐藏键盘
     */
    public void hideInput() {
        // peekDecorView returns null when no decor view has been created yet, and then nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public ImmersionBar getmImmersionBar() {
        return mImmersionBar;
    }

    /**
     * Returns true if the network is available
     */
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns the active network's isAvailable result.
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
     * Holds only the most recent dialog. Calling showdialog twice replaces the reference, so
     * hidedialog and onDestroy close only the newest one.
     */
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
        // The reference is kept after closing, so onDestroy later passes the same dialog to
        // closeDialog again.
        if (dialog != null) {
            LoadingDialog.closeDialog(dialog);
        }
    }
}
