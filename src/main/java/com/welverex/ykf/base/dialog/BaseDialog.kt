/*
 * Base dialog that inflates a view binding, styles its window and runs subclass setup hooks in a
 * fixed order. It also serves as an MvpView, so presenters can show a loading dialog, toasts or a
 * login screen through it. Subclasses supply the binding and the view and listener hooks, and the
 * open width fields set the window size.
 */
package com.welverex.ykf.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.app.QMUIDisplayHelper
import cn.talrator.utils.app.ToastUtils

import com.talrator.kotlin.extensions.dp2px
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.common.view.dialog.LoadingDialog

/**
 * 通用弹窗
 */
abstract class BaseDialog<B : ViewBinding>(context: Context) :
	Dialog(context, R.style.softInputDialog),
	MvpView {
	private lateinit var _binding: B
	open val fixedWidth = false
	open val isWrapContentWidth = false
	open val width = 280
	open val margin = 64

	open val dialogBgResourceId = R.drawable.shape_white_bg_radius_10

	private val loading by lazy { LoadingDialog(context, "正在加载...") }

	abstract fun onCreateBinding(inflater: LayoutInflater): B

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The binding must be assigned before setContentView and the hooks run, because reading
		// binding throws until the lateinit field is set.
		_binding = onCreateBinding(layoutInflater)
		setContentView(binding.root)
		initDialogStyle()
		initView()
		setListener()
		initData()
	}


	open fun initDialogStyle() {
		window?.run {
			val lp = attributes
			// Width picks fixedWidth first (width dp), then wrap content, else screen width minus
			// margin dp; with the defaults that is the screen width less 64dp.
			lp.width =
				if (fixedWidth) context.dp2px(width) else if (isWrapContentWidth) WindowManager.LayoutParams.WRAP_CONTENT else QMUIDisplayHelper.getScreenWidth(
					context
				) - context.dp2px(margin)
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT
			attributes = lp
			setBackgroundDrawableResource(dialogBgResourceId)
			setGravity(Gravity.CENTER)
			setCanceledOnTouchOutside(false)
		}
	}

	abstract fun initView()
	open fun initData() {}

	abstract fun setListener()

	/**
	 * The lazily built loading dialog is shown only if it is not already visible, so repeated
	 * calls do not stack it.
	 */
	override fun showProgress() {
		if (!loading.isShowing) {
			loading.show()
		}
	}

	override fun closeProgress() {
		try {
			loading.dismiss()
		} catch (e: Exception) {
		}
	}

	override fun showToast(text: String?) {
		ToastUtils.makeTextShort(text)
	}

	override fun showToast(text: Int) {
		ToastUtils.makeTextShort(text)
	}

	override fun login(isReLogin: Boolean) {
		IntentUtils.toLogin(context, isReLogin)
	}

	override fun bindLifeCycle(): Lifecycle? {
		return null
	}

	val binding: B
		get() = _binding

	override fun show() {
		try {
			super.show()
		} catch (e: Exception) {
		}
	}

	override fun dismiss() {
		try {
			super.dismiss()
		} catch (e: Exception) {
		}
	}

}
