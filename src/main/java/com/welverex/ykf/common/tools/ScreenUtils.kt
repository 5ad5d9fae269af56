/*
 * Resizes layout units so the screen width always spans a fixed number of dp units, 375 in
 * portrait or 667 in landscape, by overwriting the density values in both the application's and
 * the given activity's display metrics. The first call records the system density and scaled
 * density and listens for font-scale changes. Each later call then keeps the user's text-to-layout
 * ratio while applying the new density. Only the public overload is reachable from outside, and it
 * always passes portrait.
 */
package com.welverex.ykf.common.tools

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration

class ScreenUtils {
    companion object {
        const val width = 750f
        const val height = 1334f

        var textDensity = 0F
        var textScaledDensity = 0F

        fun setCustomDensity(activity: Activity) {
            setCustomDensity(activity, false)
        }

        private fun setCustomDensity(activity: Activity, isLandscape: Boolean) {
            val application = activity.application
            val displayMetrics = application.resources.displayMetrics
            // The original density is kept, and the font-scale listener registered, on the first
            // call only; every activity is then adapted
            if (textDensity == 0.0f) {
                textDensity = displayMetrics.density
                textScaledDensity = displayMetrics.scaledDensity
                application.registerComponentCallbacks(object : ComponentCallbacks {
                    override fun onConfigurationChanged(newConfig: Configuration) {
                        // A positive font scale refreshes the stored scaled density, which takes
                        // effect on the next setCustomDensity call, not on screens already
                        // adapted.
                        if (newConfig.fontScale > 0) {
                            textScaledDensity = application.resources.displayMetrics.scaledDensity
                        }
                    }

                    override fun onLowMemory() {}
                })
            }

            // Example: a 1080-pixel-wide portrait screen gives 1080 / 375 = 2.88.
            val targetDensity = if (isLandscape)
                displayMetrics.widthPixels / 667f
            else
                displayMetrics.widthPixels / 375f

            // Keeps the font scale: with system density 3.0 and scaled density 3.3, a target of
            // 2.88 gives 3.3 / 3.0 * 2.88 = 3.168.
            val targetScaledDensity = textScaledDensity / textDensity * targetDensity
            // 160 * 2.88 = 460.8 truncates to 460.
            val targetDensityDpi = (160 * targetDensity).toInt()

            // Both metrics objects are changed so resources read through either the application or
            // the activity give the same sizes.
            displayMetrics.density = targetDensity
            displayMetrics.scaledDensity = targetScaledDensity
            displayMetrics.densityDpi = targetDensityDpi.toInt()

            val activityDisplayMetrics = activity.resources.displayMetrics
            activityDisplayMetrics.density = targetDensity
            activityDisplayMetrics.scaledDensity = targetScaledDensity
            activityDisplayMetrics.densityDpi = targetDensityDpi.toInt()
        }
    }
}
