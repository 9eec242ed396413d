/*
 * Stand-in for the JPush Android client's JPushInterface (not served; the real client needs its
 * native code and the Jiguang push service). There is no push service here: whatever plays it
 * (a test, or adb) sends the broadcasts named below to the app's JPushMessageReceiver, which turns
 * them into its callbacks. The registration ID is the one the last ACTION_REGISTRATION_ID broadcast
 * carried, kept in the app's SharedPreferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    /** The push service's registration answer; extra EXTRA_REGISTRATION_ID (String). */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** A custom (in-app) message; extras EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** A notification arrived; extras EXTRA_MSG_ID, EXTRA_NOTIFICATION_ID, EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT, EXTRA_EXTRA. */
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** The user opened a notification; same extras as ACTION_NOTIFICATION_RECEIVED. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    /** int */
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    /** The notification's text. */
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** The message's extras, a JSON object as a string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** Where JPushMessageReceiver keeps the registration ID it was given. */
    public static final String PREFS_NAME = "jpush_stand_in";
    public static final String PREF_REGISTRATION_ID = "registration_id";

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Nothing to connect to: the registration ID and the messages come as broadcasts to the app's
     * JPushMessageReceiver.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName() + ": no push service here, waiting for "
                    + ACTION_REGISTRATION_ID);
        }
    }

    /** The registration ID the push service gave, or "" before it gave one. */
    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PREF_REGISTRATION_ID, "");
    }
}
