/*
 * Each of the four public callbacks hands its message and a fixed action label to one private
 * logger, so they differ only in that label. The single instance is created on first use and
 * reached through getInstance.
 */
package com.welverex.ykf.service.jpush

import android.content.Context
import cn.jpush.android.api.JPushMessage
import com.talrator.kotlin.utils.logD
import com.talrator.kotlin.utils.logE

/**
 * Receives the results of the JPush tag, alias and mobile-number operations (JPushReceiver hands
 * each one over) and logs whether the request with that sequence succeeded; error code 0 is
 * success.
 */
class TagAliasOperatorHelper private constructor() {

    fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        logResult("tag", jPushMessage)
    }

    fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        logResult("check tag", jPushMessage)
    }

    fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        logResult("alias", jPushMessage)
    }

    fun onMobileNumberOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        logResult("mobile number", jPushMessage)
    }

    /**
     * Logs nothing for a null message. A result with error code 0 is logged at debug level with
     * its sequence and alias; any other code, say 6002, is logged as an error with its sequence
     * and that code instead of the alias.
     */
    private fun logResult(action: String, message: JPushMessage?) {
        if (message == null) {
            return
        }
        if (message.errorCode == 0) {
            logD("$action operation succeeded, sequence:${message.sequence}, alias:${message.alias}", TAG)
        } else {
            logE("$action operation failed, sequence:${message.sequence}, errorCode:${message.errorCode}", TAG)
        }
    }

    companion object {
        private const val TAG = "jpush"
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create one helper.
         */
        private val helper by lazy { TagAliasOperatorHelper() }

        @JvmStatic
        fun getInstance(): TagAliasOperatorHelper = helper
    }
}
