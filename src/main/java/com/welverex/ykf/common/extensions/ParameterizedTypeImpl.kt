/*
 * Describes List<clz> at runtime as a reflective Type, with List as raw type, clz as its only
 * argument and no owner type.
 */
package com.welverex.ykf.common.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 表示 List<clz> 的参数化类型
 */
class ParameterizedTypeImpl constructor(val clz: Class<*>) : ParameterizedType {

    override fun getOwnerType(): Type? {
        return null
    }

    override fun getRawType(): Type {
        return List::class.java
    }

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(clz)
    }
}
