package com.welverex.ykf.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Des: 选项类型
 */
@Parcelize
data class OptionTypeBean(val name: String, val kind: Int? = null) :
    Parcelable
