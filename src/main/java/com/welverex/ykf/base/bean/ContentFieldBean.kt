/*
 * Serializable holder of mutable original text, current content and remark.
 */
package com.welverex.ykf.base.bean

import java.io.Serializable

data class ContentFieldBean(
    var originalContent: String? = null,
    var content: String? = null,
    var remark:String? = null
) : Serializable
