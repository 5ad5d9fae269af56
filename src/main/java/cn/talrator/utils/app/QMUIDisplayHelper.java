package cn.talrator.utils.app;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes and dp/sp/px conversions; conversions round to the nearest pixel.
 */
public class QMUIDisplayHelper {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Usable width in px, without system decorations.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /**
     * Usable height in px, without the navigation bar.
     */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    /**
     * The platform's status_bar_height dimension, or 0 when the system defines none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The part of the real display height that apps cannot use, which is the navigation bar's
     * height; 0 when no navigation bar is shown.
     */
    public static int getNavMenuHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Point realSize = new Point();
        windowManager.getDefaultDisplay().getRealSize(realSize);
        return Math.max(0, realSize.y - getScreenHeight(context));
    }

    public static int dp2px(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int px2sp(Context context, int px) {
        return (int) (px / metrics(context).scaledDensity + 0.5f);
    }
}
