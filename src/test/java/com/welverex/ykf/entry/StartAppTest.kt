package com.welverex.ykf.entry

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Process
import com.welverex.ykf.R
import com.welverex.ykf.StandInApp
import com.welverex.ykf.press
import com.welverex.ykf.home.activity.MainActivity
import com.welverex.ykf.entry.activity.AgreeSecretDialogActivity
import com.welverex.ykf.entry.activity.SplashActivity
import com.welverex.ykf.login.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: runs the app as its host would, from the activity the manifest's
 * launcher intent resolves to, then each activity that one starts, and prints the visible texts of
 * each screen. The user's acts: the tap on "agree" on the agreement screen, then, with the stand-in
 * backend running, a login with a wrong and then the right password, which opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartAppTest {

    @Test
    fun startShowsAgreementThenSplashThenLogin() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val resolved = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        var screen: Activity = show(Intent(launcher).setClassName(app, resolved.name)).get()
        assertEquals(AgreeSecretDialogActivity::class.java, screen.javaClass)
        screen.findViewById<View>(R.id.tv_agree).press()
        val seen = mutableListOf<Class<*>>(screen.javaClass)
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(app).nextStartedActivity ?: break
            screen = show(next).get()
            seen.add(screen.javaClass)
        }
        assertEquals(listOf(AgreeSecretDialogActivity::class.java, SplashActivity::class.java, LoginActivity::class.java), seen)

        StandInApp.start()
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        assertEquals(null, StandInApp.logIn("8001@welco", "wrong-password", login = screen as LoginActivity, millis = 3000))
        println("== toast: ${StandInApp.toast()}")
        val main = StandInApp.logIn("8001@welco", "Passw0rd!", login = screen)!!
        val home = show(main)
        assertEquals(MainActivity::class.java.name, home.get().javaClass.name)

        // a font-size change re-creates the main screen, still laid out for the 375 dp wide design
        val metrics = home.configurationChange(Configuration(app.resources.configuration).apply { fontScale = 1.3f }).get().resources.displayMetrics
        assertEquals(metrics.widthPixels / 375f, metrics.density, 0f)
    }

    private fun show(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${type.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        return controller
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
