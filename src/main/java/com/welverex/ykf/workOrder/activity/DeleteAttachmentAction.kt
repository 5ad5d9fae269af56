/*
 * Deletes the attachment at position pos. Local files are deleted through the upload presenter.
 * Server files have their url added to delAttachmentSb and are taken out of the list at once.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.base.bean.AttachmentBean

/*
删除附件
*/
class DeleteAttachmentAction constructor(
    private val bean: AttachmentBean?,
    private val activity: CreateWorkOrderActivity,
    private val pos: Int
) : (() -> Unit) {

    override fun invoke() {
        bean ?: return
        val path = bean.url ?: return

        if (bean.isLocal) {
            activity.mUploadPresenter.deleteFile(path, bean, pos)
        } else {
            // The comma goes only between entries, so two remote deletes of "a" and "b" give "a,b"
            // with no leading comma.
            if (activity.delAttachmentSb.isNotEmpty()) {
                activity.delAttachmentSb.append(",")
            }
            activity.delAttachmentSb.append(path)

            activity.currentAttachmentAdapter?.data?.removeAt(pos)
            activity.currentAttachmentAdapter?.notifyDataSetChanged()
        }

    }
}
