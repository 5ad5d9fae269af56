/*
 * Wraps tags as a list of string lists; the property is non-null and has no default, so it must be
 * supplied.
 */
package com.welverex.ykf.call.bean

data class TagIds(
    val tags: List<List<String>>
)
