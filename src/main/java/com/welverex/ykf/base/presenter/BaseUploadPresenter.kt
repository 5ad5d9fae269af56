/*
 * Uploads and deletes attachment files through the lazily obtained BaseService and reports each
 * outcome to the view. An upload turns the attachment's path into a multipart part named "file",
 * compressing images first. On success it stores the first returned URL in the bean and then
 * passes both to the view. A delete sends the path wrapped in DeleteFileBean and returns the path,
 * bean and position to the view on success.
 */
package com.welverex.ykf.base.presenter

import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.nullSafe
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.AttachmentBean
import com.welverex.ykf.base.bean.DeleteFileBean
import com.welverex.ykf.base.ivew.IUploadView
import com.welverex.ykf.common.tools.compressImage
import java.io.File
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 通用文件上传、删除的网络请求
 */
class BaseUploadPresenter : BasePresenter<IUploadView>() {

    private val mBaseService by lazy {
        mManager.obtainRetrofitService(BaseService::class.java)
    }

    /**
     * 上传文件
     */
    fun uploadFile(b: AttachmentBean) {

        // A null path returns before showProgress is called, so no progress indicator is left
        // showing.
        if (b.path == null) {
            view.showToast("当前文件不可用")
            return
        }

        mMvpView.showProgress()
        var file = File(b.path)
        XLog.d("path>>$b")
        // Only MIME types starting with "image" are compressed. If compressImage throws
        // FileNotFoundException or RuntimeException, file still points at the original, and that
        // file is uploaded.
        if (b.mimeType?.startsWith("image") == true) {
            try {
                //图片压缩
                file = compressImage(b.path.nullSafe)
            } catch (e: FileNotFoundException) {
            } catch (e: RuntimeException) {
            }
        }
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        requestNetwork(
            mBaseService.uploadFile(body),
            isShow = false,
            onError = { msg, _, _ ->
                if (msg.isEmpty()) {
                    view.showToast("上传附件失败，请稍后再试")
                } else {
                    view.showToast(msg)
                }
            },
            onSuccess = {
                if (it.isNotEmpty()) {
                    b.url = it[0]
                    mMvpView.uploadResult(it[0], b)
                } else {
                    view.showToast("上传附件失败，请稍后再试")
                }
            })
    }

    fun deleteFile(filePath: String, b: AttachmentBean?, position: Int = 0) {
        requestNetwork(
            mBaseService.deleteFile(DeleteFileBean(filePath)),
            onSuccess = {
                mMvpView.deleteFileSuccess(filePath, b, position)
            })
    }
}
