package cn.talrator.utils.app;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.ColorUtils;

/**
 * Status bar colour and icon tint. Light mode means dark icons (for light bars), dark mode means
 * light icons (for dark bars); icon tint needs API 23, so below that only the colour changes.
 */
public class QMUIStatusBarHelper {

    /**
     * Paints the status bar with color and picks the icon tint that stays readable on it.
     */
    public static void translucentAuto(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (isDark(color)) {
            setStatusBarDarkMode(activity);
        } else {
            setStatusBarLightMode(activity);
        }
    }

    /**
     * A colour counts as dark when its relative luminance is below one half, so white text
     * reads better on it than black.
     */
    public static boolean isDark(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * Returns out plus those of the type flags the window's decor view has set now, so setting
     * out does not clear them.
     */
    public static int retainSystemUiFlag(Window window, int out, int type) {
        return out | (window.getDecorView().getSystemUiVisibility() & type);
    }

    /**
     * Dark icons on the status bar.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Light icons on the status bar.
     */
    public static void setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
