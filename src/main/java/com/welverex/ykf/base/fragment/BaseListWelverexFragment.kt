/*
 * Base fragment for list screens. init runs the parent's setup, then the subclass's initView and
 * setListener in that order. After the parent's lazy load, initData runs. The loading dialog is a
 * LoadingDialog built from setDialogTipWord, and login requests go to IntentUtils.toLogin.
 */
package com.welverex.ykf.base.fragment

import android.app.Dialog

import androidx.viewbinding.ViewBinding

import com.talrator.kotlin.base.BaseListFragment
import com.talrator.kotlin.base.BaseListMvpView
import com.talrator.kotlin.base.BaseListPresenter
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.common.view.dialog.LoadingDialog

/**
 * 列表 Fragment 基类
 */
abstract class BaseListWelverexFragment<L, B : ViewBinding, V : BaseListMvpView<L>, T : BaseListPresenter<L, V>> : BaseListFragment<L, B, V, T>() {

    /**
     * Starts true and turns false on the first onVisible call; nothing in this class sets it back
     * to true.
     */
    var isFirstShow: Boolean = true

    override fun init() {
        super.init()
        initView()
        setListener()
    }

    open fun initData() {}

    override fun setLazyLoad() {
        super.setLazyLoad()
        initData()
    }

    override fun onVisible() {
        super.onVisible()

        if (isFirstShow) {
            isFirstShow = false
        }
    }

    abstract fun initView()

    abstract fun setListener()

    override fun setDialog(): Dialog {
        return LoadingDialog(act, setDialogTipWord())
    }

    override fun login(isReLogin: Boolean) {
        IntentUtils.toLogin(requireContext(), isReLogin)
    }

}
