package com.welverex.ykf.common.config

/**
 * Module paths from home/moduleTree (held in Config.authorityList) that switch whole parts of the
 * app on. A part whose path is missing is hidden.
 */
object AuthorityPathConstant {
    private const val VOICE = "/voice"//通话
    private const val CUSTOMER = "/customer"//客户
    private const val WORK = "/work"//工单

    /** 客户模块：首页客户tab、各详情页进入客户详情的入口 */
    fun hasCustomerAuthority(): Boolean = Config.authorityList.contains(CUSTOMER)

    /** 提醒设置只有工单通知，跟随工单模块 */
    fun hasRemindSettingAuthority(): Boolean = Config.authorityList.contains(WORK)

    /** 通话设置跟随通话模块 */
    fun hasCallSettingAuthority(): Boolean = Config.authorityList.contains(VOICE)
}
