/*
 * Reports whether the app's notifications are turned on, using
 * NotificationManager.areNotificationsEnabled, which exists from API 24 (N); older systems get
 * true.
 */
package com.brivetia.juu.util;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 通知权限检测
 */
public class NotificationsUtils {

    /**
     * 应用的通知是否打开（7.0 以下无法查询，视为打开）
     */
    public static boolean isNotificationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return manager.areNotificationsEnabled();
        }
        return true;
    }
}
