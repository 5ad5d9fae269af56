package com.welverex.ykf.common.config

// 通讯记录的同步状态 0.未读取 1.读取通话记录之前上传 2.读取通话记录之后上传 3.读取通话记录成功
object SimCallRecordStatus {
    /**
     * Values 0 to 3 follow the sync steps in order; these are plain vals, not const.
     */
    val notUpload = 0
    val uploadBeforeRecord = 1
    val uploadSuccess = 2
    val readCallRecordSuccess = 3
}
