/*
 * Serializable holder of CTI endpoint settings; every field defaults to null.
 */
package com.welverex.ykf.base.bean

import java.io.Serializable

data class CtiUrlResBean(
        val atinterfaceport: String? = null,
        val domainname: String? = null,
        val ip: String? = null,
        val sipport: Int? = null
) : Serializable {
    companion object {
        /**
         * Pins the version that Java serialization checks when reading saved instances.
         */
        private const val serialVersionUID = -5903845520907360540L
    }
}
