package com.welverex.ykf.base.bean

/**
 * 删除附件的数据模型
 */
data class DeleteFileBean(
    val file_path: String
)
