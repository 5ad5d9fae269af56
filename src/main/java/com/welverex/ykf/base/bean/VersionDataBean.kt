/*
 * Describes an app release: log, size, appver and version, mandatoryupdate, release time and url,
 * all as nullable strings.
 */
package com.welverex.ykf.base.bean

data class VersionDataBean(
    val appLog: String? = null,
    val appSize: String? = null,
    val appver: String? = null,
    val mandatoryupdate: String? = null,
    val releaseTime: String? = null,
    val url: String? = null,
    val version: String? = null
)
