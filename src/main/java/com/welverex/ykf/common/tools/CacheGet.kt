/*
 * Reads single values from a named SharedPreferences file opened in MODE_PRIVATE. Each public G
 * method delegates to a private typed reader that reopens the file on every call. Missing keys
 * yield 0, 0L or an empty string, and booleans fall back to the caller's defaultValue.
 */
package com.welverex.ykf.common.tools

import android.content.Context

class CacheGet {

    fun getCacheIntegerG(context: Context, cacheName: String, key: String) =
        getCacheInteger(context, cacheName, key)


    fun getCacheStringG(context: Context, cacheName: String, key: String) =
        getCacheString(context, cacheName, key)

    fun getCacheLongG(context: Context, cacheName: String, key: String) =
        getCacheLong(context, cacheName, key)


    fun getCacheBooleanG(context: Context, cacheName: String, key: String, defaultValue: Boolean) =
        getCacheBoolean(context, cacheName, key, defaultValue)


    private fun getCacheInteger(context: Context, cacheName: String, key: String): Int {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        // A key stored with another type, such as a String written by CachePut, makes getInt throw
        // ClassCastException.
        return pref.getInt(key, 0)
    }

    private fun getCacheString(context: Context, cacheName: String, key: String): String {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        // The safe call and elvis keep the result non-null even if the stored value is null.
        return pref?.getString(key, "") ?: ""
    }

    private fun getCacheLong(context: Context, cacheName: String, key: String): Long {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        return pref.getLong(key, 0)
    }

    private fun getCacheBoolean(
        context: Context,
        cacheName: String,
        key: String,
        defaultValue: Boolean
    ): Boolean {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        return pref.getBoolean(key, defaultValue)
    }
}
