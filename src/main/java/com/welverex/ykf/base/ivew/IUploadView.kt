/*
 * Upload callbacks: the result gives a nullable URL and AttachmentBean, and deletion reports the
 * file path, bean and list position.
 */
package com.welverex.ykf.base.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

import com.welverex.ykf.base.bean.AttachmentBean

interface IUploadView : MvpView {

    fun uploadResult(url: String?, bean: AttachmentBean?)

    /**
     * 删除文件成功
     */
    fun deleteFileSuccess(
        filePath: String,
        bean: AttachmentBean?,
        position: Int
    )

}
