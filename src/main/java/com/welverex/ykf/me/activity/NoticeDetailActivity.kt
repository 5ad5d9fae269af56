/*
 * Shows the raw text of a push notification and logs its parsed form. initView takes the message
 * from the intent's data URI or, when that is null or empty, from the "JMessageExtra" string
 * extra. It puts the raw text on screen first, then tries Gson parsing into JPushBean only for
 * logging. printBundle formats the entries of a Bundle as text lines and gives JPush notification
 * id, connection-change and extra keys their own typed handling.
 */
package com.welverex.ykf.me.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talrator.kotlin.utils.logD
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.bean.JPushBean
import com.welverex.ykf.databinding.ActivityNoticeDetailBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.INoticeDetailView
import com.welverex.ykf.me.presenter.NoticeDetailPresenter

import org.json.JSONException
import org.json.JSONObject

class NoticeDetailActivity :
    BaseWelverexActivity<ActivityNoticeDetailBinding, INoticeDetailView, NoticeDetailPresenter>(),
    INoticeDetailView {

    override fun onCreateBinding(inflater: LayoutInflater): ActivityNoticeDetailBinding {
        return ActivityNoticeDetailBinding.inflate(inflater)
    }

    override fun createPresenter(): NoticeDetailPresenter {
        return NoticeDetailPresenter()
    }

    override fun initView() {

        // Prefer the intent data URI, fall back to the push extra
        val pushMessage = intent?.data?.toString().let {
            if (it.isNullOrEmpty()) {
                intent?.extras?.getString("JMessageExtra")
            } else {
                intent?.data?.toString()
            }
        }


        // Set before parsing, so the screen always shows something; a null message renders as
        // "pushMessage:null".
        binding.tvContent.text = "pushMessage:${pushMessage}"
        if (pushMessage != null) {
            // A JsonParseException, which also covers Gson's syntax errors, is caught and ignored,
            // so bad JSON only skips the log line.
            try {
                val pushBean = Gson().fromJson(pushMessage,JPushBean::class.java)

                XLog.d("pushBean:${pushBean}\n" + "n_extras:${pushBean.n_extras}")

            } catch (ex: JsonParseException) {

            }
        }

    }

    /**
     * Each key adds one line that starts with a newline, so an empty bundle gives "". The
     * notification id is read as an int and connection change as a boolean. Other keys use
     * bundle.get. An extra of {"a":"1","b":"2"} gives two lines, "[a - 1]" and "[b - 2]", each
     * prefixed by the extra key.
     */
    private fun printBundle(bundle: Bundle): String {
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            when (key) {
                "cn.jpush.android.NOTIFICATION_ID" -> {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key))
                }
                "cn.jpush.android.CONNECTION_CHANGE" -> {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key))
                }
                "cn.jpush.android.EXTRA" -> {
                    // An empty or missing extra is logged and skipped through continue, so it adds
                    // no line.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        XLog.i("This message has no Extra data")
                        continue
                    }
                    try {
                        val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        val it = json.keys()
                        while (it.hasNext()) {
                            val myKey = it.next()
                            sb.append(
                                "\nkey:" + key + ", value: [" + myKey + " - " + json.optString(
                                    myKey
                                ) + "]"
                            )
                        }
                    } catch (e: JSONException) {
                        // Malformed extra JSON is only logged; any lines already added for earlier
                        // inner keys are kept.
                        logD("Get message extra JSON error!")
                    }
                }
                else -> {
                    sb.append("\nkey:" + key + ", value:" + bundle.get(key))
                }
            }
        }
        return sb.toString()
    }

    override fun setListener() {

    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String = "公告详情"


}
