/*
 * Carries an optional id with a kind string and flag, defaulting to "0" and false.
 */
package com.welverex.ykf.call.bean

data class ReqSessionDetailBean(val id: String?=null,val kind:String="0",val all:Boolean=false)
