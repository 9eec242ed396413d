/*
 * Stand-in for the JPush Android client's CustomMessage (not served): one custom (in-app) message
 * as JPushMessageReceiver reads it from JPushInterface.ACTION_MESSAGE_RECEIVED.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** The message's extras, a JSON object as a string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message
                + ", extra=" + extra + "}";
    }
}
