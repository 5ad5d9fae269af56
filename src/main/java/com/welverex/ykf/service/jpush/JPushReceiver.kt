/*
 * Receives JPush callbacks and routes them: custom messages go onto the EventBus, notification
 * arrivals and dismissals are only logged, and an opened notification's extras JSON is parsed into
 * a PushReceiveBean and delivered to the current top activity or, when the app is not in the
 * foreground, to a newly started MainActivity. Registration IDs are rebroadcast, tag, alias and
 * mobile-number results go to TagAliasOperatorHelper, and the other callbacks only log.
 */
package com.welverex.ykf.service.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.helper.Logger
import cn.jpush.android.service.JPushMessageReceiver
import cn.talrator.merchant.library.app.AppManager

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talrator.kotlin.utils.logD
import com.talrator.kotlin.utils.logE
import com.welverex.ykf.base.bean.PushReceiveBean
import com.welverex.ykf.home.activity.MainActivity

import org.json.JSONException
import org.json.JSONObject
import org.simple.eventbus.EventBus

/**
 * 接收 jpush 通知的 接收器
 * */
class JPushReceiver : JPushMessageReceiver() {
    override fun onMessage(ctx: Context?, customMessage: CustomMessage?) {
        logD("onMessage:${customMessage?.toString()}", TAG)
        // Only the message text is posted, under the tag jPushCustomMessage, so only subscribers
        // registered for that tag receive it; a null message posts nothing.
        customMessage?.message?.let {
            EventBus.getDefault().post(it,"jPushCustomMessage")
        }
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        logE("onNotifyMessageArrived:${message?.toString()}", TAG)
        logNotifyMessageInfo("onNotifyMessageArrived",message)
    }

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        logD("onNotifyMessageOpened:${message?.toString()}", TAG)
        logNotifyMessageInfo("onNotifyMessageOpened",message)
        // Without both the context and the message nothing can be parsed or started, so handling
        // ends after the logging.
        if (context == null || message == null) {
            return
        }
        message.notificationExtras?.let {
            processCustomNotify(context, it)
        }
    }

    /**
     *  用户点击了通知栏按钮后触发
     *  处理通知栏自定义按钮
     * */
    override fun onMultiActionClicked(context: Context?, intent: Intent?) {
        logD("[onMultiActionClicked] 用户点击了通知栏按钮", TAG)
        // The action choice comes from this extra; when it is missing, or is neither answer nor
        // hangout, nothing happens, and the two known values are only logged.
        val nActionExtra = intent?.extras?.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")


        //根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            return
        }
        when (nActionExtra) {
            "answer" -> {
                logD("接听",TAG)
            }
            "hangout" -> {
                logD("挂断",TAG)
            }
        }

    }



    /**
     * 通知被移除时回调
     * */
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        logE("[onNotifyMessageDismiss] $message", TAG)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        logE("[onRegister] $registrationId", TAG)
        // The registration ID, which may be null, is rebroadcast under the rid key; a null context
        // sends nothing.
        val intent = Intent("com.jiguang.demo.message")
        intent.putExtra("rid", registrationId)
        context?.sendBroadcast(intent)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        logE("[onConnected] $isConnected", TAG)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        logE("[onCommandResult] $cmdMessage", TAG)
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // The helper sees the result before the superclass handler runs; the same order holds for
        // the check, alias and mobile-number callbacks below.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        logE("[onNotificationSettingsCheck] isOn:$isOn,source:$source", TAG)
    }

    /**
     * 通知信息打印
     * */
    private fun logNotifyMessageInfo(logTag:String,message: NotificationMessage?){
        // A null message logs nothing; ChannelId, Style and Priority are joined with >> rather
        // than newlines, so they share one line of output.
        message?.let {
            logD(logTag +">>\n" +
                "Title:${it.notificationTitle}\n" +
                "Content:${it.notificationContent}\n" +
                "BigText:${it.notificationBigText}\n" +
                "ChannelId:${it.notificationChannelId} >>" +
                "Style:${it.notificationStyle} >>" +
                "Priority:${it.notificationPriority}\n" +
                "Extras:${it.notificationExtras}",
                TAG)
        }
    }

    /**
     * 处理用户点击打开的逻辑
     */
    private fun processCustomNotify(context: Context, jsonStr: String?) {
        logD("处理数据",TAG)
        // Null or empty extras stop here; a JSON null literal also yields a null bean and is
        // dropped below.
        if (jsonStr.isNullOrEmpty()) {
            return
        }
        // Only JsonParseException is caught, so malformed extras are logged and otherwise ignored.
        try {
            val gson = Gson()
            val b = gson.fromJson(jsonStr, PushReceiveBean::class.java)
            logD("b:$b",TAG)
            if (b == null)
                return
            processExtraData(context, b)
        } catch (e: JsonParseException) {
            XLog.e("json解析异常：$e")
        }

    }


    /**
     * 点击通知打开指定位置
     */
    private fun processExtraData(context: Context, b: PushReceiveBean) {
        //app在前台时
        if (AppManager.getAppManager().isForeground()) {
            // In the foreground the bean goes to whichever activity AppManager reports on top; if
            // none is reported, the tap does nothing.
            logD("打开详情页",TAG)
            logD("topActivity:${AppManager.getAppManager().getTopActivity()}",TAG)
            AppManager.getAppManager().getTopActivity()?.let {
                it.notifyIntent(b)
            }
        } else { //app不在前台
            XLog.e("APP不在前台 : ${b.foreign_key_id}")
            // The receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one, and CLEAR_TOP removes activities above an existing MainActivity, which
            // receives fromNotify = true and the bean under pushBean.
            val mainIntent = Intent(context,
                MainActivity::class.java)
            mainIntent.putExtra("fromNotify",true)
            //当新的Intent 到来时候，使用现有的Activity MainActivity 如果没有创建新的任务。
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            mainIntent.putExtra("pushBean", b)
            context.startActivity(mainIntent)
        }

    }


    companion object {
        private const val TAG = "jpush"

        //log日志的打印
        private fun printBundle(bundle: Bundle): String {

            // Formats every bundle entry as a key-value line, reading the notification ID as an
            // int and the connection flag as a boolean so their typed values print.
            val sb = StringBuilder();
            for (key in bundle.keySet()) {
                when (key) {
                    "cn.jpush.android.NOTIFICATION_ID" -> {
                        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key))
                    }
                    "cn.jpush.android.CONNECTION_CHANGE" -> {
                        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key))
                    }
                    "cn.jpush.android.EXTRA" -> {
                        // A missing or empty extra is logged through JPush's Logger and skipped
                        // with continue, adding no line.
                        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                            Logger.i(TAG, "This message has no Extra data");
                            continue;
                        }

                        try {
                            // Each inner JSON key becomes its own line; an extra of
                            // {"a":"1","b":"2"} adds value: [a - 1] and value: [b - 2] under the
                            // same outer key, while malformed JSON is logged and adds nothing.
                            val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                            val it = json.keys();
                            while (it.hasNext()) {
                                val myKey = it.next();
                                sb.append("\nkey:$key, value: [" +
                                        "$myKey - ${json.optString(myKey)}]");
                            }
                        } catch (e: JSONException) {
                            logD("Get message extra JSON error!",TAG);
                        }

                        }
                    else -> {
                        // Other keys print through the untyped bundle.get, so their values appear
                        // in toString form.
                        sb.append("\nkey:$key, value:${bundle.get(key)}");
                    }
                }
            }
            return sb.toString();
        }
    }
}
