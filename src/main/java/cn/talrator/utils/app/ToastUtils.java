package cn.talrator.utils.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts shown with the application context, so callers need no Context. One toast at a
 * time: a new one replaces the one still on screen. Calls from other threads are posted to the
 * main thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void makeTextShort(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    makeTextShort(text);
                }
            });
            return;
        }
        cancelToast();
        toast = Toast.makeText(application(), text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void makeTextShort(int resId) {
        makeTextShort(application().getString(resId));
    }

    /**
     * Hides the toast on screen, if any.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * The running Application, read from the process's ActivityThread, since nothing hands this
     * class a Context.
     */
    @SuppressLint("PrivateApi")
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application to show a toast with", e);
        }
    }
}
