/*
 * Reports whether the app may ask the system to install packages, choosing the check by platform
 * version and the app's target SDK. Below API 26 it answers true. From API 26 on, apps targeting
 * below 26 are checked through a reflective AppOps call and the rest through PackageManager. The
 * target SDK and the AppOpsManager are looked up lazily and cached in fields.
 */
package cn.talrator.utils.permission.install;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

public class InstallUtils {
    /**
     * Op code passed to checkOpNoThrow for the install-packages check.
     */
    private static final int OP_REQUEST_INSTALL_PACKAGES = 66;

    private final Context mContext;
    private AppOpsManager mAppOpsManager;
    private int mTargetSdkVersion;

    public InstallUtils(Context context) {
        mContext = context;
    }

    public final boolean canRequestPackageInstalls() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getTargetSdkVersion() < 26) {
                int mode = AppOpsManager.MODE_ALLOWED;
                try {
                    // If lookup or invoke throws, mode keeps MODE_ALLOWED and the method returns
                    // true.
                    Method method = AppOpsManager.class.getDeclaredMethod("checkOpNoThrow",
                            int.class, int.class, String.class);
                    mode = (int) method.invoke(getAppOpsManager(),
                            OP_REQUEST_INSTALL_PACKAGES, Process.myUid(), mContext.getPackageName());
                } catch (Exception e) {
                    // a failed check counts as allowed
                }
                return mode == AppOpsManager.MODE_ALLOWED;
            } else {
                return mContext.getPackageManager().canRequestPackageInstalls();
            }
        } else {
            return true;
        }
    }

    private int getTargetSdkVersion() {
        // A value under 14 triggers a fresh read, so the unset field (0) is filled on first use.
        // An app whose target is below 14 reads it again on every call.
        if (mTargetSdkVersion < 14) {
            mTargetSdkVersion = mContext.getApplicationInfo().targetSdkVersion;
        }
        return mTargetSdkVersion;
    }

    private AppOpsManager getAppOpsManager() {
        // This is called only from the API 26+ branch, where the KITKAT check always passes.
        if (mAppOpsManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAppOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        }
        return mAppOpsManager;
    }
}
