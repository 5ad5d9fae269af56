package com.welverex.ykf.common.config

// sim卡通讯记录同步状态 2=读取录音文件失败 1=上传录音文件成功 0=上传录音文件失败
object SimVoiceStatus {
    /**
     * Here 0 means the upload failed, so zero is not a neutral default.
     */
    val uploadFail = 0
    val uploadSuccess = 1
    val readVoiceFileFail = 2
}
