/*
 * Sends the user back to the login screen once a session ends, either at once or after a confirm
 * dialog whose text follows Config.offlineType.
 */
package com.welverex.ykf.common.tools

import android.content.Context
import android.content.Intent

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.app.AppManager

import com.elvishew.xlog.XLog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.dialog.ConfirmDialog
import com.welverex.ykf.common.extensions.clearLogin
import com.welverex.ykf.login.activity.LoginActivity

import org.simple.eventbus.EventBus

object IntentUtils {
    /**
     *
     *@param isReLogin 是否需要重新登录
     * */
    fun toLogin(context: Context, isReLogin:Boolean) {
        Config.mainIsCreate = false
        XLog.d("intent isOfflineShow:"+Config.isOfflineShow)
        XLog.d("$context >>intent toLogin:"+isReLogin)
        // Without reLogin, a logoutApp event with an empty payload is posted first. The jump then
        // waits for the dialog button, which also clears Config.isOfflineShow.
        if (isReLogin){
            toLoginPage(context)
        }else{
            //应用退出
            EventBus.getDefault().post("", "logoutApp")
            val tipsStr = getTipsStr()
            XLog.d("isForeground:"+MyApplication.isForeground)
            val dialog = ConfirmDialog(context, tipsStr, false, "确定")
                .setSureListener {
                    Config.isOfflineShow = false
                    toLoginPage(context)
                }
            dialog.show()
        }

    }

    private fun getTipsStr(): String {
       // offlineType 2, 3 and 4 each get a specific reason, and every other value gets the generic
       // expired-login text.
       return when (Config.offlineType){
            2->"您的账号已在其他地方登录，请确认账号安全"
            3->"座席信息或权限已更改，请重新登录"
            4->"您的账号已执行远程签入，系统已经自动退出，请重新登陆"
            else-> "登录失效，请重新登录"
        }
    }

    fun toLoginPage(context: Context){
        val loginPreferences = LoginPreferences.getPreferences()
        // Stored login is cleared before LoginActivity starts, and killAll is then called with the
        // login class.
        loginPreferences.clearLogin()
        context.startActivity(Intent(context, LoginActivity::class.java))
        AppManager.getAppManager().killAll(LoginActivity::class.java)
    }

}
