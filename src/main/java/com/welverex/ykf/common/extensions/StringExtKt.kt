/*
 * Classifies number strings by fixed prefixes, trims text for wheel display and masks a customer's
 * own numbers in a comma-separated list. The prefix checks nest, so isJxgDoubleCall implies
 * isDoubleCall, and every narrower check implies isDoubleOrPrivateCall.
 */
@file:JvmName("StringExtKt")

package com.welverex.ykf.common.extensions

import com.talrator.kotlin.extensions.getPrivacyPhone
import com.welverex.ykf.customer.bean.CustomerDetailBean

fun String.isDoubleOrPrivateCall(): Boolean {
    return "^60043.*".toRegex().matches(this)
}

fun String.isSimCall(): Boolean {
    return "^600437.*".toRegex().matches(this)
}

fun String.isDoubleCall(): Boolean {
    return "^600439.*".toRegex().matches(this)
}

fun String.isJxgDoubleCall(): Boolean {
    return "^6004399.*".toRegex().matches(this)
}

fun String.isPrivateCall(): Boolean {
    return "^600438.*".toRegex().matches(this)
}

fun String.wheelShowText(): String {
    var showText = this
    // Only strictly longer text is cut: a 45-char string becomes its first 40 chars plus "...", 43
    // in all, while exactly 40 is kept.
    if (this.length > 40) {
        showText = this.substring(0, 40) + "..."
    }
    return showText
}


fun String.toPrivatePhone(b: CustomerDetailBean?): String {
    return if (b?.mobile.isNullOrEmpty()) {
        this
    } else {
        val realMobs = b?.mobile?.split(",")
        val splitStr = this.split(",")
        val sb = StringBuilder()
        var isFirst = true
        splitStr.forEach {
            if (isFirst) {
                isFirst = false
            } else {
                sb.append(",")
            }

            // Matching is exact per item, so "a,b" against mobile "b" keeps "a" and masks only
            // "b"; a null bean or empty mobile returns the input unchanged.
            if (realMobs?.contains(it) == true) {
                sb.append(it.getPrivacyPhone())
            } else {
                sb.append(it)
            }
        }
        sb.toString()
    }
}
