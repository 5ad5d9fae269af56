// Stand-in for the JPush client SDK's logger (cn.jpush.android.helper.Logger); no registry serves
// the Android SDK. Writes to logcat.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
