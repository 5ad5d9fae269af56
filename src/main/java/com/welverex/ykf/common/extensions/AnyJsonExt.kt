/*
 * Turns JSON strings and arbitrary objects into typed lists with Gson. Objects are serialized to
 * JSON and parsed back, with the element class wrapped in ParameterizedTypeImpl. The three
 * bean-specific helpers share one pattern that returns an empty list rather than failing.
 */
package com.welverex.ykf.common.extensions

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welverex.ykf.base.bean.NetAttachmentBean
import com.welverex.ykf.workOrder.bean.MultiLevelBean

/**
 * Parses with the caller's Gson, so its registered adapters apply. The element class comes from
 * the reified T.
 */
inline fun <reified T> String.jsonToList(gson: Gson): List<T> =
    gson.fromJson(this, ParameterizedTypeImpl(T::class.java))

fun Any.toJson(gson: Gson) = gson.toJson(this)

/**
 * Re-types by round trip: a fresh Gson serializes the receiver and parses it as a list of T, so a
 * list of maps becomes a list of T objects.
 */
inline fun <reified T> Any.toList(): List<T> {
    val gson = Gson()
    val json = gson.toJson(this)
    return gson.fromJson(json, ParameterizedTypeImpl(T::class.java))
}

fun Any.toMultiLevelList(): List<MultiLevelBean> {
    return try {
        // A receiver that is not a List, or is an empty one, yields null here and therefore an
        // empty list at the end.
        if (this is List<*> && this.isNotEmpty()) {
            val gson = Gson()
            val json = gson.toJson(this)
            gson.fromJson<List<MultiLevelBean>>(json, ParameterizedTypeImpl(MultiLevelBean::class.java))
        } else {
            null
        }
    } catch (e: JsonParseException) {
        XLog.e("数据解析异常：${e.localizedMessage}")
        null
    } ?: emptyList()
}

fun Any.toNetAttachmentBean(): List<NetAttachmentBean> {
    return try {
        if (this is List<*> && this.isNotEmpty()) {
            val gson = Gson()
            val json = gson.toJson(this)
            gson.fromJson<List<NetAttachmentBean>>(json, ParameterizedTypeImpl(NetAttachmentBean::class.java))
        } else {
            null
        }
    } catch (e: JsonParseException) {
        XLog.e("数据解析异常：${e.localizedMessage}")
        null
    } ?: emptyList()
}

fun Any.toStringList(): List<String> {
    return try {
        if (this is List<*> && this.isNotEmpty()) {
            val gson = Gson()
            val json = gson.toJson(this)
            gson.fromJson<List<String>>(json, ParameterizedTypeImpl(String::class.java))
        } else {
            null
        }
    } catch (e: JsonParseException) {
        XLog.e("数据解析异常：${e.localizedMessage}")
        null
    } ?: emptyList()
}
