/*
 * Shows one of two fixed legal pages in a WebView, picked by an integer page type that callers
 * pass through startWebViewActivity. The lifecycle hook init(savedInstanceState) sets the window
 * format and soft-input mode, then runs the private no-argument init, which wires the back button,
 * maps the type to a URL and title and starts loading. It finishes with initWebView, which sets
 * JavaScript, layout and cache options and installs a client that reveals an error panel.
 */
package com.welverex.ykf.login.activity

import android.app.Activity
import android.content.Intent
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
import cn.talrator.merchant.library.mvp.view.activities.BaseActivity
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.config.WebViewPageType
import com.welverex.ykf.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    override fun onCreateBinding(inflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater)
    }

    override fun statusBarColor(): Int {
        return R.color.white
    }

    override fun init(savedInstanceState: Bundle?) {
        window.setFormat(PixelFormat.TRANSLUCENT);
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        // This calls the private no-argument overload below, not the lifecycle hook itself.
        init()
        initWebView()
    }

    private fun init() {
        binding.layoutTop.imageBack.throttleClick {
            finish()
        }

        // A missing extra defaults to WebViewPageType.SERVICE_TYPE, which is the service agreement.
        val type = intent.getIntExtra("pageType", WebViewPageType.SERVICE_TYPE)
        val url: String
        val title: String

        // Any other type leaves both url and title empty, so the title bar shows nothing.
        when (type) {
            WebViewPageType.SERVICE_TYPE -> {
                url = "https://service.example/cloundagent_use_protocol.html"
                title = "服务协议"
            }

            WebViewPageType.SECRET_TYPE -> {
                url = "https://service.example/cloundagent_privacy_policy.html"
                title = "隐私条款"
            }

            else -> {
                url = ""
                title = ""
            }
        }

        binding.webView.loadUrl(url)
        binding.layoutTop.tvTitle.text = title
    }

    private fun initWebView() {
        val setting: WebSettings = binding.webView.settings
        // JavaScript is on, and single-column layout reflows the page text to the screen width.
        setting.javaScriptEnabled = true
        setting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setting.defaultTextEncodingName = "utf-8"
        setting.setAppCacheEnabled(true)
        // LOAD_DEFAULT uses cached copies while they are valid and goes to the network otherwise.
        setting.cacheMode = WebSettings.LOAD_DEFAULT

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // This overload can report failures of subresources as well as the main document;
                // nothing here hides the panel again, so it stays up once shown.
                showErrorPage()
            }
        }
    }

    private fun showErrorPage() {
        binding.linError.visibility = View.VISIBLE
    }

    companion object {
        /**
         * @param pageType 页面类型，WebViewPageType.SERVICE_TYPE-服务协议，WebViewPageType.SECRET_TYPE-隐私条款
         */
        fun startWebViewActivity(context: Activity, pageType: Int) {
            // The extra key must stay "pageType", the key init reads; starting from the caller
            // Activity means no new-task flag is needed.
            val intent = Intent().apply {
                putExtra("pageType", pageType)
                setClass(context, WebViewActivity::class.java)
            }
            context.startActivity(intent)
        }
    }
}
