/*
 * Holds the kind values passed when opening a web page.
 */
package com.welverex.ykf.common.config

object WebViewPageType {

    /**
     * 打开网页时使用的kind值。
     */
    const val SERVICE_TYPE = 0//承载协议
    const val SECRET_TYPE = 1//承载密钥
}
