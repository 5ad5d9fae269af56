/*
 * Opens an attachment on click. It does nothing when the URL is null or empty, opens the cached
 * copy if the download presenter already has one, and otherwise starts a download with a loading
 * indicator.
 */
package com.welverex.ykf.customer.activity

import android.net.Uri
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.OpenFileUtils

class CreateCustomerActivityDownloadAttachment(private val activity: CreateCustomerActivity, private val bean: AttachmentBean) : () -> Unit {
    override fun invoke() {
        activity.initCacheFile()//点击下载时初始化文件缓存夹
        if ((bean.url?.length ?: 0) > 0) {
            if (activity.mDownloadPresenter.hasExistFile(bean.url ?: "")) {
                val filePath = activity.mDownloadPresenter.getFilePathByUrl(bean.url ?: "")
                OpenFileUtils.getInstance().openFile(activity, filePath)
            } else {
                // The URL is percent-encoded so it survives as a query parameter, while the saved
                // file name comes from the original, unencoded URL.
                val downloadUrl = "https://app.example/callcenter/download/file?url=" + Uri.encode(bean.url ?: "")
                activity.mDownloadPresenter.download(downloadUrl, fileName = activity.mDownloadPresenter.getFileName(bean.url ?: ""), showLoading = true)
            }
        }
    }
}
