/*
 * Adds an extension that joins the elements of last_status into one string.
 */
package com.welverex.ykf.call.bean

fun CallStatusBean.getCallStatus(): String {
    val builder = StringBuilder()
    // A null last_status gives an empty string, and elements are appended with no separator, so A
    // and B give AB.
    last_status?.forEach {
        builder.append(it)
    }
    return builder.toString()
}
