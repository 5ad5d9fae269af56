/*
 * Context and view helpers for setting up cache directories, removing the push alias and hiding
 * the soft keyboard.
 */
package com.welverex.ykf.common.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import cn.jpush.android.api.JPushInterface
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.PathUtil

fun Context.initCacheFile(){
    // The path must be set before initDirs creates the directories.
    PathUtil.get().initPath("WelverexYKF", "cache")
    PathUtil.get().initDirs()
}

fun Context.deleteAlias(beforeToken: String) {
    // The postfix increment passes the current sequence and then advances it, so each request gets
    // its own number.
    JPushInterface.deleteAlias(this, Config.pushSequence++)
}

/**隐藏键盘**/
fun EditText.hideSoftInput() {
    this.apply {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}
