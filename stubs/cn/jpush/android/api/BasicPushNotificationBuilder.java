// Stand-in for the JPush client SDK's BasicPushNotificationBuilder (no registry serves the Android
// SDK): the small icon and the Notification.DEFAULT_* flags of one notification style. The push
// host, which is not part of this build, is what shows notifications in that style.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder extends DefaultPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
