package com.welverex.ykf.customer.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * 公海：列表项与数量统计（customer/seas/total/{id}）共用。
 * Parcelable for the "currentSea"/"currentSeaCount" extras, Serializable because the filter beans hold it.
 */
@Parcelize
data class SeaBean(
    val id: String? = null,
    val title: String? = null,
    val is_admin: Boolean? = null,// 是否公海管理员
    val limit_qty: Int? = null,// 每个坐席可捞取上限
    val get_total: Int? = null,// 我已捞取数
    val sea_total: Int? = null,// 公海客户总数
    val unassigned_total: Int? = null// 未分配数
) : Parcelable, Serializable
