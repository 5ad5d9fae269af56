/*
 * Holds shared string key constants; the only one is searchHint.
 */
package com.welverex.ykf.common.config

object IntentKey {
    const val searchHint="searchHint"
}
