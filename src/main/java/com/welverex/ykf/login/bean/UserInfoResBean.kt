/*
 * Carries one user's login data; every field is nullable and defaults to null, so a partial
 * response still builds.
 */
package com.welverex.ykf.login.bean

import com.welverex.ykf.base.bean.CtiUrlResBean
import java.io.Serializable

data class UserInfoResBean(
    val is_admin_role: Boolean? = null,
    var bind_mobile: Boolean? = null,
    var profile: ProfileBean? = null,
    val tenant: String? = null,
    val token: String? = null,
    val server_node_info: List<CtiUrlResBean>? = null
) : Serializable {
    companion object {
        /**
         * Fixed version id keeps serialized instances readable while fields stay compatible.
         */
        private const val serialVersionUID = 6738535353L
    }
}
