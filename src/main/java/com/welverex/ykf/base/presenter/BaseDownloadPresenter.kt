/*
 * Downloads files on the IO scheduler into a local directory and forwards start, progress, error,
 * login and completion events to the view. The default directory comes from PathUtil's file path
 * and is resolved once. hasExistFile and getFilePathByUrl look only in that same directory, so
 * they match downloads that used the default filePath. Each download subscription is registered
 * through addDispose.
 */
package com.welverex.ykf.base.presenter

import cn.talrator.merchant.library.network.CoreApi
import cn.talrator.merchant.library.network.download.CallBack
import cn.talrator.merchant.library.network.download.DownSubscriber
import com.talrator.kotlin.extensions.nullSafe
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.common.tools.PathUtil
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.File

class BaseDownloadPresenter : BasePresenter<IDownloadView>() {
    private val mCoreApi: CoreApi by lazy { mManager.obtainRetrofitService(CoreApi::class.java) }
    private val downLoadFile: String by lazy {
        PathUtil.get().filePath?.absolutePath ?: ""
    }

    fun download(url: String, filePath: String = downLoadFile, fileName: String? = null, showLoading: Boolean = false) {
        // When no fileName is given, the last segment of the URL is used as the saved name.
        mCoreApi.downloadFile(url).subscribeOn(Schedulers.io()).subscribeWith(object : DownSubscriber<ResponseBody>(filePath, fileName
                ?: getFileName(url), object : CallBack() {
            override fun onStart() {
                if (showLoading) mMvpView?.showProgress()
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable?) {
                // A 404 gets its own toast, and any other failure gets the generic retry message;
                // both paths then close progress and call onError on the view.
                if (e is HttpException && e.code() == 404) {
                    mMvpView?.showToast("文件不存在")
                } else {
                    mMvpView?.showToast("文件下载失败，请重试")
                }
                mMvpView?.closeProgress()
                mMvpView?.onError()
            }

            override fun login() {
                mMvpView?.login(false)
                mMvpView?.closeProgress()
            }

            override fun onSuccess(path: String?, name: String?, fileSize: Long) {
                mMvpView?.closeProgress()
                // The reported location is the saved path and name joined with a slash.
                mMvpView?.onSuccess(path.nullSafe + "/" + name.nullSafe)
            }

            override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
                mMvpView?.onProgress(fileSizeDownloaded, fileSize)
            }
        }) {}).apply { addDispose(this) }
    }

    fun getFileName(path: String) = path.substring(path.lastIndexOf("/") + 1)

    fun hasExistFile(url: String): Boolean {
        val fileName: String = getFileName(url)
        // Only the default directory is checked, so a file downloaded to a custom filePath is not
        // found here.
        val destFile = File(downLoadFile + "/" + fileName)
        return destFile.exists()
    }

    fun getFilePathByUrl(url: String) = downLoadFile + "/" + getFileName(url)
}
