/*
 * Handles JPush callbacks. Message arrival, custom messages, registration and notification
 * building all fall through to JPushMessageReceiver's defaults, while opening a notification
 * starts NotifyMessageActivity. A static helper turns a Bundle into newline-separated key/value
 * text and expands the JSON extra field into one line per JSON key.
 */
package com.brivetia.juu.receive;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.service.JPushMessageReceiver;

import com.brivetia.juu.activity.NotifyMessageActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends JPushMessageReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String jpushMsg  = notificationMessage.notificationExtras;
        Intent notifyIntent = new Intent(context, NotifyMessageActivity.class);
        // The receiver's context is not an Activity, and Android requires this flag to start an
        // activity from such a context; without it the launch fails.
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(notifyIntent);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
    }

    /**
     * Adds one line, led by a newline, per bundle entry. The notification id is read with getInt
     * and the connection flag with getBoolean, so they print as a number and as true/false. An
     * empty bundle gives an empty string.
     */
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty extra is logged and skipped, so no line is added for it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For an extra of {"a":"1","b":"2"} this appends two lines,
                    // key:cn.jpush.android.EXTRA, value: [a - 1] and the same form for b.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Only the parse can throw, so malformed JSON adds no lines for the extra
                    // while the loop carries on with the remaining keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
