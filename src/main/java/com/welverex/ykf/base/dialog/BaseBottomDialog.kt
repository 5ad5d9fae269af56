/*
 * Gives the dialog a bottom-docked style: full screen width, content height, a configurable
 * background, a bottom-to-top animation and no cancel on outside touch. It replaces the centered
 * sizing of the base class.
 */
package com.welverex.ykf.base.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager

import androidx.viewbinding.ViewBinding

import com.welverex.ykf.R

/**
 * 从底部弹出的dialog
 */

abstract class BaseBottomDialog<B : ViewBinding>(context: Context) : BaseDialog<B>(context) {
	open val backgroundDrawableResource = R.color.white

	override fun initDialogStyle() {
		window?.run {
			setBackgroundDrawableResource(backgroundDrawableResource)
			val lp = attributes
			lp.width = WindowManager.LayoutParams.MATCH_PARENT
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT
			attributes = lp
			setWindowAnimations(R.style.dialog_bottom_to_top_style)
			setGravity(Gravity.BOTTOM)
			setCanceledOnTouchOutside(false)
		}
	}
}
