/*
 * Shows one notice in a WebView and marks it read, loading a fixed base URL followed by the "id"
 * extra with the stored access token sent as the X-UIN-TOKEN header. Link taps whose URL has a
 * path are not followed in the page but go to downloadUrl, which asks for storage permissions and
 * then opens an already saved file or downloads it. The download presenter reports back through
 * onSuccess, onProgress and onError, and onSuccess opens the finished file. Both presenters are
 * lateinit fields set only inside createPresenter, so nothing may use them before the base class
 * has called it.
 */
package com.welverex.ykf.me.activity

import android.Manifest
import android.graphics.PixelFormat
import android.net.Uri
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
import cn.talrator.merchant.library.mvp.presenter.PowerPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import com.elvishew.xlog.XLog
import com.talrator.kotlin.presenter.BasePresenter
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.R
import com.welverex.ykf.base.activity.BaseWelverexActivity
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.OpenFileUtils
import com.welverex.ykf.databinding.ActivityWebViewBinding
import com.welverex.ykf.databinding.LayoutTitleCommonBinding
import com.welverex.ykf.me.ivew.INoticeDetailView
import com.welverex.ykf.me.presenter.NoticeDetailPresenter
import java.util.HashMap

/**
 * WebView
 */
class WebNoticeDetailActivity : BaseWelverexActivity<ActivityWebViewBinding, MvpView, PowerPresenter>(),
    INoticeDetailView, IDownloadView {
    private lateinit var mDownloadPresenter: BaseDownloadPresenter
    private lateinit var notifyDetailPresenter: NoticeDetailPresenter
    /**
     * Read once from the launching intent; it is null when the activity was started without an
     * "id" extra.
     */
    val id: String? by lazy{ intent.getStringExtra("id") }


    override fun onCreateBinding(inflater: LayoutInflater): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(inflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
        // Keeps the keyboard hidden on entry and resizes the window when it does appear.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )


        //初始化各项配置
        init()
        initWebView()

    }


    private fun init() {
        val accessToken = LoginPreferences.getPreferences().getAccessToken()
        val hashMap = HashMap<String, String>()
        // The header is passed to this one loadUrl call only.
        hashMap["X-UIN-TOKEN"] = accessToken
        XLog.d("id:" +id)
        // For id "42" the request goes to NOTICE_DETAIL_URL followed by 42.
        binding.webView.loadUrl(Config.NOTICE_DETAIL_URL + id, hashMap)

    }


    override fun onBackPressed() {
        backClick()
    }

    /**
     * Each press steps back one page in the WebView history and finishes the activity only when no
     * history is left.
     */
    override fun backClick() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun initWebView() {
        //启用js
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true//是否使用wide viewport;
        settings.allowFileAccessFromFileURLs = true //允许H5本地访问文件数据
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true//设置可以被显示的屏幕控制
        settings.defaultTextEncodingName = "utf-8"
        settings.setAppCacheEnabled(true)
        // LOAD_DEFAULT lets the WebView use cached pages as their HTTP cache headers allow.
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        //使用WebViewClient确保内容在 WebView 中打开, 而不是第三方浏览器中
        binding.webView.webViewClient = object : WebViewClient() {
            // This overload also fires for subresources, so only a failed main-frame request
            // reveals the error layout.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                XLog.e("showErrorPage>>" + error)
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) showErrorPage()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                XLog.d("url:" + request?.url?.path)
                val url = request?.url?.path
                if (!url.isNullOrEmpty()) {
                    downloadUrl(url)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    private fun showErrorPage() {
        binding.linError.visibility = View.VISIBLE
    }

    override fun getTitleLayout(): LayoutTitleCommonBinding {
        return binding.layoutTop
    }

    override fun getTitleName(): String {
        return "公告详情"
    }

    override fun statusBarColor(): Int {
        return R.color.white
    }

    override fun createPresenter(): PowerPresenter {
        // PowerPresenter groups the notice presenter and the download presenter, and this method
        // is the only place that assigns both lateinit fields.
        val powerPresenter = PowerPresenter(this)
        notifyDetailPresenter = NoticeDetailPresenter()
        mDownloadPresenter = BaseDownloadPresenter()
        val presenters = arrayOf<BasePresenter<*>>(notifyDetailPresenter, mDownloadPresenter)
        powerPresenter.requestPresenter(*presenters)
        return powerPresenter
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun initData() {
        //阅读通知。
        // The notice is marked read only when an id extra was passed.
        id?.let { notifyDetailPresenter.readNotice(it) }
    }

    private fun downloadUrl(url: String) {
        // The permissions and the callback are set on the builder first, and build() is called
        // last.
        val builder = PermissionUtil.with(this)
        builder.setRxPermissions(RxPermissions(this))
        builder.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        builder.callBack {
            //初始化文件夹目录
            initCacheFile()
            if (url.isNotEmpty()) {
                // A file already saved for this path is opened straight away instead of being
                // downloaded again.
                if (mDownloadPresenter.hasExistFile(url)) {
                    val filePathByUrl = mDownloadPresenter.getFilePathByUrl(url)
                    OpenFileUtils.getInstance().openFile(this@WebNoticeDetailActivity, filePathByUrl)
                } else {
                    // The path is URI-encoded into a query parameter, so /a b.pdf is sent as
                    // %2Fa%20b.pdf. The local file name comes from getFileName, and a loading
                    // indicator is requested.
                    mDownloadPresenter.download("https://download.example/callcenter/download/file?url=" + Uri.encode(url),
                        fileName = mDownloadPresenter.getFileName(url), showLoading = true)
                }
            }
        }
        builder.build()
    }


    /**
     * Called with the saved file's path once the download finishes, and opens it just as an
     * existing file is opened.
     */
    override fun onSuccess(path: String) {
        XLog.d("下载成功：" + path)
        OpenFileUtils.getInstance().openFile(this@WebNoticeDetailActivity, path)
    }

    override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
        XLog.d(fileSizeDownloaded.toString() + "onProgress:" + fileSize)
    }

    /**
     * A failed download is only logged, and the user sees no message from this method.
     */
    override fun onError() {
        XLog.e("下载失败")
    }



}
