/*
 * Opens a single notice-detail page in a WebView, sending the user's stored access token as a
 * request header. It shares WebViewActivity's layout binding, window setup and WebView settings,
 * and likewise shows an error panel when the client reports a load error. Unlike it, the page is
 * fixed here rather than picked by an intent extra.
 */
package com.welverex.ykf.login.activity

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.databinding.ActivityWebViewBinding

class WebViewActivity1 : BaseActivity<ActivityWebViewBinding>() {
    override fun onCreateBinding(inflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater)
    }

    override fun statusBarColor(): Int {
        return com.welverex.ykf.R.color.white
    }

    override fun init(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        init()
        initWebView()
    }

    private fun init() {
        binding.layoutTop.imageBack.throttleClick {
            finish()
        }

        // The token is read at load time from the same preferences LoginActivity uses.
        val token = LoginPreferences.getPreferences().accessToken
        // Headers passed to loadUrl go only with this first request; links the page follows and
        // resources it loads don't get them.
        val additionalHeaders = HashMap<String, String>()
        additionalHeaders.put("X-UIN-TOKEN", token)

        binding.webView.loadUrl(
            "${Config.NOTICE_DETAIL_URL}?id=45ebc1d951d0af201aa7f6fe9824f78d",
            additionalHeaders
        )
        // No local title exists here, so this reads the activity's own title property.
        binding.layoutTop.tvTitle.text = title
    }

    private fun initWebView() {
        val setting: WebSettings = binding.webView.settings
        setting.javaScriptEnabled = true
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setting.defaultTextEncodingName = "utf-8"
        setting.setAppCacheEnabled(true)
        setting.cacheMode = WebSettings.LOAD_DEFAULT

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                showErrorPage()
            }
        }
    }

    private fun showErrorPage() {
        // The panel stays visible once shown; nothing in this class hides it.
        binding.linError.visibility = View.VISIBLE
    }
}
