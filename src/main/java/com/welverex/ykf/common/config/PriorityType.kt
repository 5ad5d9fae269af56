/*
 * Holds integer priority constants; lower numbers mean higher urgency, 0 highest.
 */
package com.welverex.ykf.common.config

/**
 * 紧急程度类型，优先级priority 0:紧急,1:重要,2:一般。
 */
object PriorityType {

    const val emergency=0
    const val importance = 1
    const val general = 2
}
