/*
 * Base for full-screen popup windows that also serve as an MvpView, so presenters can report to
 * them. configPopupWindow makes the window fill its parent, take focus, and close on outside
 * touches or any click on its content view. It reads contentView, so it must run after the content
 * view is set. Progress callbacks do nothing, while toasts and login navigation are forwarded
 * using the supplied context.
 */
package com.welverex.ykf.common.view.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.utils.app.RelativePopupWindow1
import cn.talrator.utils.app.ToastUtils
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.R
import com.welverex.ykf.common.tools.IntentUtils

abstract class BasePopupWindow(private val context: Context, rootView: View) :
    RelativePopupWindow1(context, rootView), MvpView {

    fun configPopupWindow() {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT

        this.isFocusable = true
        this.isOutsideTouchable = true
        this.update()
        this.setBackgroundDrawable(ColorDrawable(0))
        this.animationStyle = R.style.pop_animation

        // Clicks on the whole content area are throttled and close the popup.
        this.contentView.throttleClick {
            dismiss()
        }
    }

    override fun bindLifeCycle(): Lifecycle? = null
    override fun getContext(): Context = context

    override fun closeProgress() {
    }

    override fun showProgress() {
    }

    override fun showToast(message: String) {
        ToastUtils.makeTextShort(message)
    }

    override fun showToast(resId: Int) {
        ToastUtils.makeTextShort(resId)
    }

    override fun login(isLogin: Boolean) {
        IntentUtils.toLogin(context, isLogin)
    }
}
