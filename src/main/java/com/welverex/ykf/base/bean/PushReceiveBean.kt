/*
 * Carries a push message's type and foreign key id as a Parcelable value.
 */
package com.welverex.ykf.base.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PushReceiveBean(
    val msg_type: String? = null,
    val foreign_key_id: String? = null
) : Parcelable
