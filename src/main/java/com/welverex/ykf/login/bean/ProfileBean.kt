/*
 * Holds one agent's profile as plain data: identity, login channels, IM and call limits, tenant
 * and number-pool details. Every property is nullable and defaults to null, so an instance can be
 * built from any subset of fields.
 */
package com.welverex.ykf.login.bean

import java.io.Serializable

/**
 * Equality, hashCode, copy and toString cover every constructor property; only agent_name, mobile,
 * tenant_account, companyname and mail can be reassigned after construction.
 */
data class ProfileBean(
    val id: String? = null,
    var agent_name: String? = null,
    val agent_num: String? = null,
    val auto_ready_interval: Int? = null,
    val call_ignore_im: Boolean? = null,
    val callout_type: Int? = null,
    val dept_id: String? = null,
    val im_auto: Boolean? = null,
    val im_max: Int? = null,
    val im_min: Int? = null,
    val is_auto_ready: Boolean? = null,
    val is_off_desk: Boolean? = null,
    val login_mobile: Boolean? = null,
    val login_sip: Boolean? = null,
    val login_webrtc: Boolean? = null,
    val mail_max: Int? = null,
    var mobile: String? = null,
    val nickname: String? = null,
    val notify_work_sms: Boolean? = null,
    val password: String? = null,
    val ring_timeout: Int? = null,
    val role_id: String? = null,
    val role_names: String? = null,
    val service_number: String? = null,
    val service_number_list: List<String>? = null,
    val sip_number: String? = null,
    val sip_password: String? = null,
    val status: Boolean? = null,
    var tenant_account: String? = null,
    val tenant_id: String? = null,
    val web_number: String? = null,
    val web_password: String? = null,
    var companyname:String? =null,
    var mail:String? =null,
    val im_current_max:Int? = null,
    val is_pop_screen:Boolean? = null,
    val parent_id:String? = null,
    val rec_desc:String? = null,
    val explicit_number_type:Int? = null,
    val number_pool_id:String? = null,
    val number_pool_name:String? = null,

    ) :Serializable{
    companion object{
        /**
         * A fixed serialVersionUID keeps Java serialization compatible across builds; changing it
         * makes earlier serialized instances fail with InvalidClassException.
         */
        private const val serialVersionUID= 4153623625353L
    }
}
