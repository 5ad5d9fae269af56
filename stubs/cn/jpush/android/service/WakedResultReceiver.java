// Stand-in for the JPush client SDK's WakedResultReceiver (no registry serves the Android SDK): told
// when another app woke this one. onReceive() passes the int extra cn.jpush.android.WAKED_TYPE
// (0 if absent) to onWake(Context, int), which hands it on to onWake(int).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WakedResultReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onWake(context, intent.getIntExtra("cn.jpush.android.WAKED_TYPE", 0));
    }

    public void onWake(Context context, int code) {
        onWake(code);
    }

    public void onWake(int code) {
    }
}
