/*
 * Deletes one attachment from the approval work order screen. A local file is deleted through the
 * activity's upload presenter. A remote file's url is appended to the activity's comma-separated
 * pending-delete list, and the file is removed from the adapter straight away.
 */
package com.welverex.ykf.workOrder.activity

import com.welverex.ykf.base.bean.AttachmentBean

/**
 * 删除附件
 */
internal class DelAttachmentAction(
    private val bean: AttachmentBean?,
    private val activity: ApprovalWorkOrderActivity,
    private val pos: Int
) : () -> Unit {
    override fun invoke() {
        bean?.let {
            val url = it.url
            if (null != url) {
                if (it.isLocal) {
                    // 是本地的直接删除
                    activity.mUploadPresenter.deleteFile(url, it, pos)
                } else {
                    // 不是本地的先记录待删除的地址
                    if (activity.delAttachmentSb.isNotEmpty()) {
                        // A comma goes in only between entries, so two deletions give "a,b" with
                        // no leading comma.
                        activity.delAttachmentSb.append(",")
                    }
                    activity.delAttachmentSb.append(url)

                    // 先本地删除
                    activity.currentAttachmentAdapter?.data?.removeAt(pos)
                    activity.currentAttachmentAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
