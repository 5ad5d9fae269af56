/*
 * Extension functions on LoginPreferences store and read the logged-in user's session under fixed
 * string keys. loginSuccess is the main write: it saves the token, the whole UserInfoResBean and
 * selected profile fields, and copies calling settings into the global Config so later code reads
 * them without the preferences. The other functions each read or write one or a few keys, so key
 * strings must match between writers and readers. The password is stored through AESUtils7.encrypt
 * and read back through AESUtils7.decrypt.
 */
package com.welverex.ykf.common.extensions

import cn.talrator.merchant.library.LoginPreferences
import com.elvishew.xlog.XLog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.AESUtils7
import com.welverex.ykf.login.bean.UserInfoResBean

fun LoginPreferences.loginSuccess(resBean: UserInfoResBean) {
    this.setAccessToken(resBean.token)
    this.putValue("userInfo", resBean)
    // These four use safe calls without a fallback, so a missing profile stores null for them,
    // while the keys below fall back to empty strings.
    this.putValue("agent_num", resBean.profile?.agent_num)
    this.putValue("agent_name", resBean.profile?.agent_name)
    this.putValue("tenant_id", resBean.profile?.tenant_id)
    this.putValue("agent_id", resBean.profile?.id)
    this.putValue("mobile", resBean.profile?.mobile ?: "")
    this.putValue("userSipNumber", resBean.profile?.sip_number ?: "")
    this.putValue("userSipPassword", resBean.profile?.sip_password ?: "")
    // Uses the same pwd key that saveAccount writes, so a login replaces any earlier saved
    // password with the profile's.
    this.putValue("pwd", AESUtils7.encrypt(resBean.profile?.password))
    this.putValue("hasLogin", true)
    Config.serviceNumber = resBean.profile?.service_number ?: ""
    // A missing profile leaves explicitNumberType at 1 and the number pool fields empty.
    Config.explicitNumberType = resBean.profile?.explicit_number_type ?: 1
    Config.numberPoolId = resBean.profile?.number_pool_id ?: ""
    Config.numberPoolName = resBean.profile?.number_pool_name ?: ""

    // Only the first server node is used; an empty or missing list leaves the SIP domain empty,
    // the port 0 and the CTI settings empty.
    val firstBean = resBean.server_node_info?.firstOrNull()
    Config.sipDomain = firstBean?.domainname ?: ""
    Config.sipPort = firstBean?.sipport ?: 0
    Config.sipNumber = resBean.profile?.web_number ?: ""
    Config.sipPassword = resBean.profile?.web_password ?: ""
    val ctiDomain = firstBean?.atinterfaceport ?: ""
    // 取第一个 ':' 到最后一个 ':' 之间的部分
    val ctiStart = ctiDomain.indexOf(':')
    Config.ctiDomain = if (ctiStart >= 0) ctiDomain.substring(ctiStart, ctiDomain.lastIndexOf(':')) else ""
    Config.ctiUrl = "https${Config.ctiDomain}"
    XLog.d("登录成功后的sip账号注册信息》》sipDomain>>${Config.sipDomain}>>sipPort>>${Config.sipPort}>>sipNumber>>${Config.sipNumber}>>sipPassword>>***")
}

fun LoginPreferences.isAdminUer():Boolean {
    // Reads back the whole stored userInfo object; only an is_admin_role of true counts, so null
    // and false both give false.
    return getObject("userInfo", UserInfoResBean::class.java).is_admin_role==true
}

fun LoginPreferences.getUserSipNumber(): String? {
    return this.getString("userSipNumber")
}

fun LoginPreferences.getUserSipPassword(): String? {
    return this.getString("userSipPassword")
}

fun LoginPreferences.saveUserInfo(resBean: UserInfoResBean) {
    this.putValue("userInfo", resBean)
}

fun LoginPreferences.saveTenantDomain(domain: String) {
    this.putValue("tenantDomain", domain)
    XLog.d("tenantDomain>>>>>>>>>>>>>>>>>>>>${this.getString("tenantDomain")}")
}

fun LoginPreferences.saveAccount(account: String, pwd: String) {
    this.putValue("loginAccount", account)
    this.putValue("pwd", AESUtils7.encrypt(pwd))
    // Account login and tel login set isAccountLogin opposite ways, and isAccountLogin() returns
    // true when neither has run.
    this.putValue("isAccountLogin", true)
}

fun LoginPreferences.saveTelAccount(tel: String) {
    this.putValue("loginTel", tel)
    this.putValue("isAccountLogin", false)
}

fun LoginPreferences.saveTel(tel: String) {
    // Writes both mobile and loginTel, so the profile mobile and the phone login number stay
    // equal.
    this.putValue("mobile", tel)
    this.putValue("loginTel", tel)
}

fun LoginPreferences.getTenantDomain(): String {
    return this.getString("tenantDomain")
}

fun LoginPreferences.getLoginAccount(): String {
    return this.getString("loginAccount")
}

fun LoginPreferences.getLoginTel(): String {
    return this.getString("loginTel")
}

fun LoginPreferences.getPwd(): String {
    return AESUtils7.decrypt(this.getString("pwd"))
}

fun LoginPreferences.isAccountLogin(): Boolean {
    return this.getValue("isAccountLogin", true) as Boolean
}

fun LoginPreferences.hasLogin(): Boolean {
    return this.getValue("hasLogin", false) as Boolean
}

fun LoginPreferences.setLoginStatus(status: Boolean) {
    this.putValue("hasLogin", status)
}

fun LoginPreferences.isRememberPwd(): Boolean {
    // Defaults to false until saveIsRememberPwd has stored a value.
    return this.getValue("isRememberPwd", false) as Boolean
}

fun LoginPreferences.saveIsRememberPwd(status: Boolean) {
    this.putValue("isRememberPwd", status)
}

fun LoginPreferences.clearLogin() {
    // Only the hasLogin flag is reset; the token, user info, account and password stay stored.
    this.putValue("hasLogin", false)
}

fun LoginPreferences.getTenantId(): String {
    return this.getString("tenant_id")
}

fun LoginPreferences.getAgentId(): String {
    return this.getString("agent_id")
}

fun LoginPreferences.getAgentNum(): String {
    return this.getString("agent_num")
}

fun LoginPreferences.getAgentName(): String {
    return this.getString("agent_name")
}

fun LoginPreferences.getMobile(): String {
    return this.getString("mobile")
}

fun LoginPreferences.saveMobile(tel: String) {
    this.putValue("mobile", tel)
}
