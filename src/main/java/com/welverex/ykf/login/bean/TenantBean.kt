/*
 * Tenant and agent identity fields, all nullable, made Parcelable so the object can be put in an
 * Intent or Bundle.
 */
package com.welverex.ykf.login.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TenantBean(
    val agent_id: String? = null,
    val agent_name: String? = null,
    val agent_num: String? = null,
    val tenant_account: String? = null,
    val tenant_id: String? = null,
    val tenant_name: String? = null
) : Parcelable
