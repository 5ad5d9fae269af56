/*
 * Download callbacks: progress as downloaded and total sizes, the saved path, or an error.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * 文件下载 IView
 */
interface IDownloadView : MvpView {

    fun onProgress(fileSizeDownloaded: Long, fileSize: Long)

    fun onSuccess(path: String)

    fun onError()

}
