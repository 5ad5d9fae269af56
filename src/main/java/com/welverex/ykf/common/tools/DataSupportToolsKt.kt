/*
 * Reads the province.json asset into one string, line by line.
 */
@file:JvmName("DataSupportToolsKt")

package com.welverex.ykf.common.tools

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

fun Context.getProvinceJson() : String{
    val stringBuilder = StringBuilder()
    try {
        val assetManager = assets
        val bf = BufferedReader(
            InputStreamReader(
                assetManager.open("province.json")
            )
        )
        var line: String?
        bf.use { reader ->
            while (reader.readLine().also { line = it } != null) {
                // readLine drops line terminators, so the lines are joined with no separator.
                stringBuilder.append(line)
            }
        }
    } catch (e: IOException) {
        // On IOException the error is printed and whatever was read so far is returned, which is
        // an empty string if the asset could not be opened.
        e.printStackTrace()
    }
    return stringBuilder.toString()
}
