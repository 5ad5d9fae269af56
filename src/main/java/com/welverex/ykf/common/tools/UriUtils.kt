package com.welverex.ykf.common.tools

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException

object UriUtils {

    /**
     * A path that File can read for a picked Uri. A file Uri gives its own path. A content Uri
     * gives the file behind it when the provider names one that is readable; otherwise its
     * content is copied into the app's cache and that copy's path is returned. Null when the
     * content cannot be read.
     */
    fun getFileAbsolutePath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> getDataColumn(context, uri) ?: copyToCache(context, uri)
            else -> null
        }
    }

    private fun getDataColumn(context: Context, uri: Uri): String? {
        val path = try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: RuntimeException) {//部分文件提供者不支持 _data 列
            null
        }
        return path?.takeIf { File(it).canRead() }
    }

    private fun copyToCache(context: Context, uri: Uri): String? {
        val dir = File(context.cacheDir, "picked")
        if (!dir.exists() && !dir.mkdirs()) return null
        val target = File(dir, getDisplayName(context, uri))
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { inStream -> target.outputStream().use { inStream.copyTo(it) } }
            target.absolutePath
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    private fun getDisplayName(context: Context, uri: Uri): String {
        val name = try {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (index >= 0 && it.moveToFirst()) it.getString(index) else null
            }
        } catch (e: RuntimeException) {
            null
        }
        //去掉路径分隔符，避免写到缓存目录以外
        return name?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: (uri.lastPathSegment?.substringAfterLast('/') ?: "file_${System.currentTimeMillis()}")
    }
}
