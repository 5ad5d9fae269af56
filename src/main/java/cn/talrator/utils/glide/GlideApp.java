package cn.talrator.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry point for Glide requests, written by hand in place of the class Glide's annotation
 * processor generates; the requests are Glide's own.
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * Requests follow the lifecycle of context when it is an Activity, else of the application.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
