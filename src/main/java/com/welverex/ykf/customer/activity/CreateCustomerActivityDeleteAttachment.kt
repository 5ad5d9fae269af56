/*
 * Removes the attachment at adapter position pos. A null bean or URL does nothing, local files go
 * to the upload presenter, and server files are queued by URL and dropped from the list at once.
 */
package com.welverex.ykf.customer.activity

import com.welverex.ykf.base.bean.AttachmentBean

class CreateCustomerActivityDeleteAttachment (private val bean: AttachmentBean?,private val activity: CreateCustomerActivity, private val pos:Int): () -> Unit {
    override fun invoke() {
        bean?.url?.let {
            if (bean.isLocal){
                activity.mUploadPresenter.deleteFile(it,bean,pos)
            }else{
                // Builds a comma-joined list of server URLs: the first append gets no comma, so
                // adding "a" then "b" yields "a,b".
                if (activity.delAttachmentSb.isNotEmpty()) {
                    activity.delAttachmentSb.append(",")
                }
                activity.delAttachmentSb.append(it)
                activity.basicAdapter.attachList.removeAt(pos)
                activity.basicAdapter.attachAdapter.notifyDataSetChanged()
            }
        }
    }

}
