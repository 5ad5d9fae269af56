/*
 * Posts a notification that opens a given Intent when tapped, using one fixed channel and group.
 * On API 26 and above each call first registers that group and channel, then builds the
 * notification with the AndroidX builder against the same channel id. A static counter gives each
 * post a new id, so earlier notifications stay instead of being replaced.
 */
package cn.talrator.utils.permission.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

public class NotificationCompat {
    /**
     * Incremented before every post, so the first notification gets id 2, the next 3, and so on
     * for the whole process.
     */
    private static int notifyId = 1;

    public static void sendNormal(Context context, Intent intent, int smallIcon, int largeIcon, String tickerText,
                                  String contentTitle, String contentText, boolean autoCancel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel or group with an existing id does not add a second one, so repeating
        // this on every call keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannelGroup(new NotificationChannelGroup("group_001", "推送"));
            NotificationChannel channel = new NotificationChannel("channel_001", "推送",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setDescription("消息推送");
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setGroup("group_001");
            manager.createNotificationChannel(channel);
        }
        // The id must match the channel registered above; below API 26 the builder ignores it.
        androidx.core.app.NotificationCompat.Builder builder =
                new androidx.core.app.NotificationCompat.Builder(context, "channel_001");
        // For intents that differ only in extras, request code 0 plus FLAG_UPDATE_CURRENT make all
        // calls share one PendingIntent carrying the latest extras, so tapping an older
        // notification opens with them too. FLAG_IMMUTABLE is added from API 23.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));

        // largeIcon is a drawable resource id, decoded to a bitmap on each call.
        builder.setSmallIcon(smallIcon).setContentTitle(contentTitle).setContentText(contentText)
                .setWhen(System.currentTimeMillis()).setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setTicker(tickerText)
                .setAutoCancel(autoCancel)//允许点击后自动取消（即清除掉已点击的消息）
                .setNumber(1);
        Notification notification = builder.build();
        notifyId++;
        manager.notify(notifyId, notification);
    }
}
