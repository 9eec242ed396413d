/*
 * Stand-in for the JPush Android client's NotificationMessage (not served): one notification as
 * JPushMessageReceiver reads it from the push broadcast (see JPushInterface.ACTION_* / EXTRA_*).
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The message's extras, a JSON object as a string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", notificationId=" + notificationId
                + ", notificationTitle=" + notificationTitle + ", notificationContent="
                + notificationContent + ", notificationExtras=" + notificationExtras + "}";
    }
}
