package com.welverex.ykf.common.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import cn.talrator.utils.app.ToastUtils
import cn.talrator.utils.permission.provider.FileProvider7
import java.io.File

/**
 * 用手机上的其他应用打开附件：下载好的本地文件，或刚选择的文件Uri
 */
class OpenFileUtils private constructor() {

    companion object {
        private val openFileUtils = OpenFileUtils()

        fun getInstance(): OpenFileUtils = openFileUtils
    }

    /**
     * Opens a file by path; its type comes from the file extension.
     */
    fun openFile(context: Context, path: String) {
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.makeTextShort("文件不存在")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        FileProvider7.setIntentDataAndType(context, intent, getMimeType(file.name), file, false)
        start(context, intent)
    }

    /**
     * Opens a content or file Uri, such as one picked with ACTION_GET_CONTENT.
     */
    fun openUri(context: Context, mimeType: String?, uri: Uri?) {
        if (uri == null) {
            ToastUtils.makeTextShort("文件不存在")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, if (mimeType.isNullOrEmpty()) "*/*" else mimeType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, intent)
    }

    private fun getMimeType(fileName: String): String {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.makeTextShort("没有可以打开此文件的应用")
        }
    }
}
