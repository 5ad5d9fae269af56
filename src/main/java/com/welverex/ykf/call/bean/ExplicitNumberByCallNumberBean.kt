/*
 * Describes the number displayed for a call together with its alias and type code, with location
 * data held in a nested MobileLocation object.
 */
package com.welverex.ykf.call.bean

data class ExplicitNumberByCallNumberBean(
    val explicit_number: String? = null, //  显示的号码
    val alias: String? = null, //  别名
    val code: String? = null, //  号码类型
    val mobile: MobileLocation? = null // 手机号码归属地
)
