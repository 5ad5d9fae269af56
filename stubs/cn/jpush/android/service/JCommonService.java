// Stand-in for the JPush client SDK's JCommonService (no registry serves the Android SDK): the
// service the app subclasses for the push host to bind; the host is not part of this build, so it
// offers no binder.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
