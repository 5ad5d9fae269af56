package com.welverex.ykf.home;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/** Robolectric has no external storage volume, where Environment.isExternalStorageManager() fails: all-files access granted. */
@Implements(Environment.class)
public class AllFilesGrantedShadow extends ShadowEnvironment {
    @Implementation
    protected static boolean isExternalStorageManager() {
        return true;
    }
}
