// Stand-in for the JPush client SDK's NotificationMessage (no registry serves the Android SDK): a
// notification as JPushMessageReceiver's notification callbacks receive it. notificationExtras is
// the JSON of the push's extras.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationBigText;
    public String notificationChannelId;
    public String notificationExtras;
    public int notificationStyle;
    public int notificationPriority;

    @Override
    public String toString() {
        return "NotificationMessage{title='" + notificationTitle + "', content='" + notificationContent
                + "', bigText='" + notificationBigText + "', channelId='" + notificationChannelId
                + "', style=" + notificationStyle + ", priority=" + notificationPriority
                + ", extras='" + notificationExtras + "'}";
    }
}
