// Stand-in for the JPush client SDK's JPushInterface (no registry serves the Android SDK; the push
// service is a host that is not part of this build). It keeps the device's registration id and
// alias in SharedPreferences and reports through the broadcasts JPushMessageReceiver dispatches
// (action cn.jpush.android.intent.RECEIVE_MESSAGE, sent to the app's own package; the scheme is
// described there):
// - init(): a new install gets a random registration id and a "register" event; every init then
//   sends "connected" (true);
// - setAlias()/deleteAlias(): store/clear the alias and send an "alias" event with the sequence and
//   error code 0.
// setDebugMode(true) logs each operation; badge numbers and notification styles belong to the host
// (launcher, notification shade): they are logged and kept only.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.helper.Logger;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static final String PREFS = "cn.jpush.android.stand_in";
    private static final Map<Integer, DefaultPushNotificationBuilder> BUILDERS = new HashMap<>();
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences prefs = prefs(context);
        String rid = prefs.getString("rid", "");
        if (rid.isEmpty()) {
            rid = Long.toHexString(new SecureRandom().nextLong() >>> 1);
            prefs.edit().putString("rid", rid).apply();
            log("registered, id " + rid);
            send(context, event("register").putExtra("cn.jpush.android.REGISTRATION_ID", rid));
        }
        send(context, event("connected").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString("alias", alias).apply();
        log("alias " + alias + " (sequence " + sequence + ")");
        send(context, aliasResult(sequence, alias));
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        log("alias deleted (sequence " + sequence + ")");
        send(context, aliasResult(sequence, null));
    }

    /** The id init() assigned, or "" before the first init. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void setBadgeNumber(Context context, int number) {
        log("badge number " + number);
    }

    public static void setPushNotificationBuilder(Integer id, DefaultPushNotificationBuilder builder) {
        synchronized (BUILDERS) {
            BUILDERS.put(id, builder);
        }
        log("notification builder " + id + ": " + builder.getClass().getSimpleName());
    }

    private static Intent aliasResult(int sequence, String alias) {
        return event("alias").putExtra("cn.jpush.android.SEQUENCE", sequence)
                .putExtra("cn.jpush.android.ERROR_CODE", 0)
                .putExtra("cn.jpush.android.ALIAS", alias);
    }

    private static Intent event(String name) {
        return new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").putExtra("cn.jpush.android.EVENT", name);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String msg) {
        if (debugMode) {
            Logger.i(TAG, msg);
        }
    }
}
