package com.talrator.kotlin.utils

import com.elvishew.xlog.XLog

/**
 * Debug log through XLog; without a tag, XLog's configured tag is used.
 */
fun logD(msg: String, tag: String? = null) {
    if (tag == null) XLog.d(msg) else XLog.tag(tag).d(msg)
}

/**
 * Error log through XLog; without a tag, XLog's configured tag is used.
 */
fun logE(msg: String, tag: String? = null) {
    if (tag == null) XLog.e(msg) else XLog.tag(tag).e(msg)
}
