/*
 * String constant naming the poor-network call quality condition.
 */
package com.welverex.ykf.call.constant

object CallQualityType {
    const val POOR_NETWORK = "poorNetwork"
}
