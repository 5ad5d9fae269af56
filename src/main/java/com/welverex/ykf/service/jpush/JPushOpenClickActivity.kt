/*
 * Handles a tap on a JPush notification: without a login it sends the user to LoginActivity;
 * otherwise it takes the push payload from the intent's data URI, or failing that from the
 * JMessageExtra extra, parses it with Gson into a JPushBean and passes its n_extras to
 * notifyIntentN. Every path that returns normally ends in finish(), so the activity shows no
 * screen of its own.
 */
package com.welverex.ykf.service.jpush

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.talrator.merchant.library.LoginPreferences

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welverex.ykf.base.bean.JPushBean
import com.welverex.ykf.common.extensions.hasLogin
import com.welverex.ykf.login.activity.LoginActivity

import org.json.JSONException

/**
 * 点击通知后打开的Activity
 * */
class JPushOpenClickActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!LoginPreferences.getPreferences().hasLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        if (intent.data != null || intent.extras != null) {
            var n_content: String? = null
            if (intent?.data != null) {
                n_content = intent?.data.toString()
            }
            // An empty data string also falls back to the extra, so the data URI wins only when it
            // has text.
            if (n_content.isNullOrEmpty()) {
                n_content = intent?.extras?.getString("JMessageExtra")
            }
            val gson = Gson()
            //解析 JPUSH数据
            n_content?.let {
                try {
                    val pushBean = gson.fromJson(it, JPushBean::class.java)
                    XLog.d("pushBean:$pushBean\nn_extras:${pushBean.n_extras}")
                    pushBean?.n_extras?.let {
                        notifyIntentN(it)
                    }
                } catch (e: JsonParseException) {
                } catch (e: JSONException) {
                }
            }
        }
        finish()
    }
}
