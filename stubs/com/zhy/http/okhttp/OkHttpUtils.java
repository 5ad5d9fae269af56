// Stand-in for okhttputils (com.zhy:okhttputils, which no registry serves): GET requests built with
// GetBuilder and run on the OkHttpClient given to initClient() (a default client until then), with
// the callbacks delivered on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpClient client;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void initClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** The client requests run on. */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    /** Runs the callback code on the main thread, after what is already queued there. */
    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
