/*
 * Writes single values into a named SharedPreferences file. Each public G method delegates to the
 * private putCache overload chosen by the Kotlin type of value. Every write uses apply, so the
 * change is visible in memory at once, the disk write happens in the background, and the caller
 * gets no success or failure result.
 */
package com.welverex.ykf.common.tools

import android.content.Context

class CachePut {

    /**
     * Writing a key under a different type replaces the old value, and the CacheGet reader for the
     * old type would then throw.
     */
    fun putCacheInterG(context: Context, spName: String, key: String, value: Int) =
        putCache(context, spName, key, value)

    fun putCacheStringG(context: Context, spName: String, key: String, value: String) =
        putCache(context, spName, key, value)


    fun putCacheBooleanG(context: Context, spName: String, key: String, value: Boolean) =
        putCache(context, spName, key, value)


    fun putCacheLongG(context: Context, spName: String, key: String, value: Long) {
        putCache(context, spName, key, value)
    }

    private fun putCache(context: Context, cacheName: String, key: String, value: String) {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        pref.edit().putString(key, value).apply()
    }

    private fun putCache(context: Context, cacheName: String, key: String, value: Int) {
        val pref = context.getSharedPreferences(
            cacheName, Context.MODE_PRIVATE
        )
        pref.edit().putInt(key, value).apply()
    }

    private fun putCache(context: Context, spName: String, key: String, value: Boolean) {
        val prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(key, value).apply()
    }

    private fun putCache(context: Context, spName: String, key: String, value: Long) {
        val prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        prefs.edit().putLong(key, value).apply()
    }


}
