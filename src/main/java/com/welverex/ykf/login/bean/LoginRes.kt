/*
 * Derives an account string joining agent number and tenant account with @.
 */
package com.welverex.ykf.login.bean

val UserInfoResBean.userAccount: String
    get() {
        // A missing profile or field prints as null, giving e.g. null@null.
        return "${this.profile?.agent_num}@${this.profile?.tenant_account}"
    }
