/*
 * Declares an object that has no members and defines no constants.
 */
package com.welverex.ykf.common.config

object PageResultCode {

}
