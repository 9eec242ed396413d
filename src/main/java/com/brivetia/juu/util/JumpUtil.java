/*
 * Opens each agreement page in WebViewActivity and passes the full page address as an extra. The
 * public methods differ only in the hash route they append to H5_URL.
 */
package com.brivetia.juu.util;

import android.content.Context;
import android.content.Intent;

import com.brivetia.juu.activity.WebViewActivity;

/**
 * 协议页面跳转，都在 WebViewActivity 里打开 H5 页面（extra "url_h5"）
 */
public class JumpUtil {
    // 协议页面所在的 H5 地址
    public static final String H5_URL = "http://juu-h5.example/";
    // 隐私政策
    public static final String PRIVACY = "#/pages/agreement/privacy";
    // 用户注册协议
    public static final String REGIST = "#/pages/agreement/register";
    // 平台看房预约服务协议
    public static final String SERVICE = "#/pages/agreement/service";
    // 临时密码授权协议
    public static final String TEMPORARY = "#/pages/agreement/temporary";
    // 到店自取服务协议
    public static final String USER_TAKE = "#/pages/agreement/userTake";

    private static void jump(Context context, String page) {
        // Callers need an Activity context, because the intent sets no FLAG_ACTIVITY_NEW_TASK,
        // which Android requires when starting an activity from other contexts.
        Intent intent = new Intent(context, WebViewActivity.class);
        // The page constants start with '#', so the result is the base address followed by a
        // client-side route. H5_URL already ends in '/', so none is added here.
        intent.putExtra(ConfigInfo.URL_H5, H5_URL + page);
        context.startActivity(intent);
    }

    /**
     * 隐私政策
     */
    public static void jupmPrivacy(Context context) {
        jump(context, PRIVACY);
    }

    /**
     * 用户注册协议
     */
    public static void jupmRegist(Context context) {
        jump(context, REGIST);
    }

    /**
     * 平台看房预约服务协议
     */
    public static void jupmService(Context context) {
        jump(context, SERVICE);
    }

    /**
     * 临时密码授权协议
     */
    public static void jupmTemporary(Context context) {
        jump(context, TEMPORARY);
    }

    /**
     * 到店自取服务协议
     */
    public static void jupmUserTake(Context context) {
        jump(context, USER_TAKE);
    }
}
