/*
 * Stand-in for the JPush Android client's JPushMessageReceiver (not served). The broadcasts a push
 * service delivers (actions and extras in JPushInterface) become the callbacks below:
 *   ACTION_REGISTRATION_ID       -> keeps the ID for JPushInterface.getRegistrationID, onRegister
 *   ACTION_MESSAGE_RECEIVED      -> onMessage(CustomMessage)
 *   ACTION_NOTIFICATION_RECEIVED -> shows getNotification(..) if it is not null, onNotifyMessageArrived
 *   ACTION_NOTIFICATION_OPENED   -> onNotifyMessageOpened (also sent by tapping the shown notification)
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.helper.Logger;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushMessageReceiver";
    private static final String CHANNEL_ID = "jpush_notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            String registrationId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
            context.getSharedPreferences(JPushInterface.PREFS_NAME, Context.MODE_PRIVATE).edit()
                    .putString(JPushInterface.PREF_REGISTRATION_ID, registrationId).apply();
            onRegister(context, registrationId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            NotificationMessage message = readNotification(intent);
            Notification notification = getNotification(context, message);
            if (notification != null) {
                NotificationManager manager =
                        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(message.notificationId, notification);
            }
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, readNotification(intent));
        }
    }

    /**
     * The notification shown for an arrived message: its title and text; tapping it sends
     * ACTION_NOTIFICATION_OPENED with the same message to this receiver.
     */
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        opened.setClass(context, getClass());
        opened.putExtra(JPushInterface.EXTRA_MSG_ID, notificationMessage.msgId);
        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, notificationMessage.notificationId);
        opened.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, notificationMessage.notificationTitle);
        opened.putExtra(JPushInterface.EXTRA_ALERT, notificationMessage.notificationContent);
        opened.putExtra(JPushInterface.EXTRA_EXTRA, notificationMessage.notificationExtras);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent =
                PendingIntent.getBroadcast(context, notificationMessage.notificationId, opened, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送通知",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notificationMessage.notificationTitle)
                .setContentText(notificationMessage.notificationContent)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.i(TAG, "onMessage " + customMessage);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Logger.i(TAG, "onNotifyMessageArrived " + notificationMessage);
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Logger.i(TAG, "onNotifyMessageOpened " + notificationMessage);
    }

    public void onRegister(Context context, String registrationId) {
        Logger.i(TAG, "onRegister " + registrationId);
    }

    private static NotificationMessage readNotification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }
}
