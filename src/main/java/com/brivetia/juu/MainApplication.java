/*
 * Application singleton that, at process start, sets up native library loading, crash reporting,
 * push, the IWXAPI handle and the React Native host, then holds app-wide state that screens read
 * through getInstance(). initView restores the stored DictGroupModle, the two DictAddress lists
 * and the home coordinates from SPUtils, and the location setters write back to the same
 * "home_lat" and "home_lng" keys. Open activities are tracked in mList so they can be finished
 * together. The loginExit and homeExit flags, set through setExit, decide whether a forced logout
 * opens LoginActivity.
 */
package com.brivetia.juu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.soloader.SoLoader;
import com.google.gson.reflect.TypeToken;
import com.brivetia.juu.activity.LoginActivity;
import com.brivetia.juu.mvp.modle.DictAddress;
import com.brivetia.juu.mvp.modle.DictGroupModle;
import com.brivetia.juu.mvp.modle.UserModle;
import com.brivetia.juu.util.GsonUtil;
import com.brivetia.juu.util.SPUtils;
import com.brivetia.juu.util.StringUtil;
import com.brivetia.juu.util.ToastUtil;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /**
     * A zero in either coordinate means no known location; see hasNoLocation.
     */
    public double latitude = 0;
    public double longitude = 0;
    UserModle userModle;
    DictGroupModle dictGroupModle;
    private List<Activity> mList;
    private List<DictAddress> listadd,listsub;
    private IWXAPI msgApi;

    private boolean loginExit;
    private boolean homeExit;

    /**
     * Assigned in onCreate, so getInstance returns null before the Application has been created.
     */
    public static MainApplication instance;


    /**
     * Developer support is turned off, the packages are the autolinked list plus MyReactPackage,
     * and the JavaScript entry module is "index".
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            @SuppressWarnings("UnnecessaryLocalVariable")
            List<ReactPackage> packages = new PackageList(this).getPackages();
            // Packages that cannot be autolinked yet can be added manually here, for example:
            packages.add(new MyReactPackage());

            return packages;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance is set before Bugly.init, which receives it as its context.
        instance = this;
        // SoLoader has to be initialised before React Native loads its native libraries.
        SoLoader.init(this, /* native exopackage */ false);
        Bugly.init(instance, "YOUR_BUGLY_APP_ID", true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        registToWXQQ();
        // mList is created here, so addActivity and the exit helpers must not run before onCreate.
        mList = new LinkedList<Activity>();
        userModle = new UserModle();
        userModle.start();
        initView();
    }

    /**
     * Restores cached state from SPUtils. An empty or missing value leaves the field as it was,
     * which is null for the dictionary and lists on first launch.
     */
    public void initView() {
        {
            String dict_json = (String)SPUtils.get("save_dict","");
            if(!StringUtil.isEmpty(dict_json)){
                dictGroupModle = GsonUtil.getBeanFromJson(dict_json,DictGroupModle.class);
            }
        }
        {
            String dict_json = (String) SPUtils.get("save_address", "");

            if (!StringUtil.isEmpty(dict_json)) {
                listadd = GsonUtil.getListFromJson(dict_json, new TypeToken<List<DictAddress>>() {
                });

            }
        }
        {
            String dict_json = (String) SPUtils.get("save_sub", "");
            if (!StringUtil.isEmpty(dict_json)) {

                listsub = GsonUtil.getListFromJson(dict_json, new TypeToken<List<DictAddress>>() {
                });
            }
        }
        {
            // Both keys default to "0", so with nothing stored the coordinates parse to 0.0 and
            // hasNoLocation reports true. A parse failure stops the later assignment: a valid
            // "home_lat" with an invalid "home_lng" updates latitude while longitude keeps its
            // previous value.
            String home_lat = (String) SPUtils.get("home_lat", "0");
            String home_lng = (String) SPUtils.get("home_lng", "0");
            try {
                latitude = Double.parseDouble(home_lat);
                longitude = Double.parseDouble(home_lng);
            } catch (Exception e) {

            }
        }
    }

    public void setDictGroupModle(DictGroupModle Modle){
        this.dictGroupModle = Modle;
    }

    /**
     * The first call adopts the given list itself. Later calls clear and refill the existing list,
     * so references already handed out by getListAdd see the new contents.
     */
    public void setListadd(List<DictAddress> listadd) {
        if(this.listadd==null) {
            this.listadd = listadd;
        }else {
            this.listadd.clear();
            this.listadd.addAll(listadd);

        }

    }
    public List<DictAddress> getListAdd(){
        return listadd;
    }
    public List<DictAddress> getListSub(){
        return listsub;
    }

    /**
     * Same adopt-then-refill rule as setListadd, applied to listsub.
     */
    public void setListSub(List<DictAddress> listsub) {
        if(this.listsub==null) {
            this.listsub = listsub;
        }else {
            this.listsub.clear();
            this.listsub.addAll(listsub);

        }
    }
    /**
     * Creates the IWXAPI handle and registers the app id with it; getWiapi returns this handle.
     */
    private void registToWXQQ() {
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public IWXAPI getWiapi() {
        return msgApi;

    }

    public static MainApplication getInstance() {
        return instance;
    }

    /*
    判断是否登录
     */
    public boolean isLogining() {
        // Logged in means the UserModle token is non-empty.
        return !StringUtil.isEmpty(getUserModle().getToken());
    }

    /**
     * The user data is cleared on every call. The toast and the LoginActivity launch happen only
     * while neither loginExit nor homeExit is set. FLAG_ACTIVITY_NEW_TASK is required because the
     * activity is started from the Application context rather than from an Activity.
     */
    public void outLineLogin(String msg) {
        getUserModle().clear();
        if (!loginExit && !homeExit) {
            ToastUtil.showToast(MainApplication.getInstance(), msg);
            Intent logint = new Intent(this, LoginActivity.class);
            logint.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(logint);
        }
    }

    /**
     * page 0 sets loginExit and page 1 sets homeExit; any other value is ignored.
     */
    public void setExit(int page, boolean isExit) {
        switch (page) {
            case 0:
                loginExit = isExit;
                break;
            case 1:
                homeExit = isExit;
                break;
        }
    }

    public boolean isHomeExit() {
        return homeExit;
    }

    public UserModle getUserModle() {
        return userModle;
    }

    public DictGroupModle getDictGroupModle(){
        return dictGroupModle;
    }

    /**
     * Returns false at the first permission that is not granted, and true when all are granted or
     * the array is empty. Below API 23 permissions are granted at install time, so it returns true
     * without checking.
     */
    public boolean checkSelfPermission(@NonNull String[] permissions) {
        boolean flag = false;
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return flag;
                }
            }
            flag = true;
        } else {
            flag = true;
        }
        return flag;
    }
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latd) {
        latitude = latd;
        SPUtils.put("home_lat", latd+"");
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longi) {
        longitude = longi;
        SPUtils.put("home_lng", longi+"");
    }

    /**
     * Either coordinate being exactly 0 counts as missing; for example, latitude 31.2 with
     * longitude 0 returns true.
     */
    public boolean hasNoLocation() {
        if (longitude == 0 || latitude == 0) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Adds the activity only if no entry equals it, so repeated calls keep a single entry.
     */
    public void addActivity(Activity activity){
        boolean flag= false;
        for(Activity mActivity :mList ){
            if(mActivity.equals(activity)){
                flag = true;
                break;
            }
        }
        if(!flag){
            mList.add(activity);
        }
    }
    /**
     * Removes the activity only if an equal entry is present.
     */
    public void removeActivity(Activity activity){
        boolean flag= false;
        for(Activity mActivity :mList ){
            if(mActivity.equals(activity)){
                flag = true;
                break;
            }
        }
        if(flag){
            mList.remove(activity);
        }
    }
    /**
     * Finishes every tracked activity except the given one. Any exception thrown while iterating
     * is printed and ends the loop.
     */
    public void removeActivityExcept(Activity activity){
        try {
            for (Activity mActivity : mList) {
                if(mActivity!=null&&!mActivity.equals(activity)){
                    mActivity.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Finishes every tracked non-null activity, with the same exception handling as
     * removeActivityExcept.
     */
    public void exit(){
        try {
            for (Activity mActivity : mList) {
                if(mActivity!=null){
                    mActivity.finish();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
