/*
 * Base dialog for app upgrades. On request it asks for storage permissions, downloads the APK from
 * the version data's url into the cache directory while writing progress into installTv, then
 * launches the package installer on the saved file. A download presenter lives only between show
 * and dismiss and supplies the file name. Once apkPath is set, later requests skip the download
 * and install directly.
 */
package com.welverex.ykf.base.dialog

import android.Manifest
import android.content.Intent
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import cn.talrator.utils.app.ToastUtils
import cn.talrator.utils.permission.PermissionUtil
import cn.talrator.utils.permission.RxPermissions
import cn.talrator.utils.permission.provider.FileProvider7

import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.nullSafe
import com.talrator.kotlin.sam.callBack
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.base.ivew.IDownloadView
import com.welverex.ykf.base.presenter.BaseDownloadPresenter
import com.welverex.ykf.common.extensions.initCacheFile
import com.welverex.ykf.common.tools.PathUtil
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import kotlin.math.roundToInt

import okhttp3.Call
import okhttp3.Request

/**
 * 升级弹窗基类
 */
abstract class BaseUpgradeAppDialog<B : ViewBinding>(
	private val context1: FragmentActivity,
	val data: VersionDataBean
) : BaseDialog<B>(context1), IDownloadView {
	private var downloadID: Long = -1//下载id
	private var _presenter: BaseDownloadPresenter? = null
	var apkPath: String? = null

	abstract val installTv: TextView
	fun downloadApk(path: String) {
		installTv.isEnabled = false
		// An empty apkPath means no finished download yet; the button is re-enabled only in
		// onSuccess or in the direct-install branch below.
		if (apkPath.isNullOrEmpty()) {
			val builder = PermissionUtil.with(context1)
			builder.setRxPermissions(RxPermissions(context1))
			builder.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE
			)
			builder.callBack {
				context1.initCacheFile()
				val filePath = PathUtil.get().filePath?.absolutePath
				//这里需要手动加上/
				apkPath = PathUtil.get().filePath?.absolutePath + File.separator + (_presenter?.getFileName(data.url.nullSafe) ?: "")
				val url = data.url.nullSafe
				XLog.d("url:${url}")
				OkHttpUtils
					.get()
					.url(url)
					.tag(url)
					.build()
					.execute(object : FileCallBack(filePath, _presenter?.getFileName(url)) {
						override fun inProgress(progress: Float, total: Long, id: Int) {
							// progress is a fraction, so 0.456 shows as 46%.
							installTv.text = "${(progress * 100).roundToInt()}%"
						}

						override fun onError(call: Call, e: Exception, id: Int) {
							XLog.d("onError" + e.localizedMessage)
							// The qualified call reaches the dialog's IDownloadView onError, not
							// this callback's own onError.
							this@BaseUpgradeAppDialog.onError()
						}

						override fun onResponse(response: File, id: Int) {
							XLog.d("onResponse")
							// Passes the path built above rather than the response file.
							onSuccess(apkPath ?: "")
						}

						override fun onBefore(request: Request, id: Int) {
							super.onBefore(request, id)
							XLog.d("onBefore")
							installTv.text = "正在连接资源..."
						}
					})
			}
			builder.build()
		} else {
			installTv.isEnabled = true
			install()
		}

	}

	override fun show() {
		super.show()
		// A fresh presenter is attached on every show and dropped on dismiss.
		_presenter = BaseDownloadPresenter()
		_presenter?.attachView(this)
	}

	override fun dismiss() {
		super.dismiss()
		_presenter?.detachView()
		_presenter = null
	}

	override fun onSuccess(path: String) {
		installTv.isEnabled = true
		installTv.text = "安装"
		apkPath = path
		install()
	}

	override fun onProgress(fileSizeDownloaded: Long, fileSize: Long) {
		// Integer percent: 512 of 2048 bytes gives 25; a fileSize of zero makes the Long division
		// throw ArithmeticException.
		val progress = fileSizeDownloaded * 100 / fileSize
		installTv.text = "${progress.toInt()}%"
	}

	fun install() {
		if (apkPath != null) {
			try {
				// NEW_TASK lets the installer start from this dialog's context; FileProvider7
				// attaches the file with the APK MIME type, and any failure shows an
				// install-failed toast.
				val intent =
					Intent(Intent.ACTION_VIEW).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
				FileProvider7.setIntentDataAndType(
					context,
					intent,
					"application/vnd.android.package-archive",
					File(apkPath.nullSafe),
					false
				)
				context.startActivity(intent)
			} catch (e: Exception) {
				e.printStackTrace()
				ToastUtils.makeTextShort("安装失败")
			}
		} else ToastUtils.makeTextShort("安装包路径为空")

	}

	/**
	 * The MvpView callbacks are emptied here, so presenter requests for progress, toasts or login
	 * have no effect on this dialog.
	 */
	override fun bindLifeCycle(): Lifecycle? {
		return null
	}

	override fun closeProgress() {}

	override fun login(isReLogin: Boolean) {}

	override fun showProgress() {}

	override fun showToast(text: Int) {}

	override fun showToast(text: String?) {}

}
