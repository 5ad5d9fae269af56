/*
 * Base fragment for MVP screens: it wires up view setup, lazy data loading, the loading dialog and
 * login navigation for subclasses. init calls initView and then setListener. setLazyLoad runs the
 * parent's lazy load first and then initData. onVisible clears isFirstShow after the parent's
 * handling. Each lifecycle override can log its name before delegating to the parent. That logging
 * is gated by debug, which is a constant false here.
 */
package com.welverex.ykf.base.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.merchant.library.mvp.view.fagments.BaseMVPFragment

import com.elvishew.xlog.XLog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.common.tools.IntentUtils
import com.welverex.ykf.common.view.dialog.LoadingDialog

/**
 * Fragment 基类
 */
abstract class BaseWelverexFragment<B : ViewBinding, V : MvpView, T : BaseMVPPresenter<V>> : BaseMVPFragment<B, V, T>() {

    /** 调试生命周期 */
    val debug = false

    /** 生命周期打印 TAG */
    val fragmentLifeTag = "fragmentLifeTag"

    /** 是否是第一次显示 */
    var isFirstShow: Boolean = true

    /**
     * Runs only initView and then setListener; unlike the list base class, this override does not
     * call the parent's init.
     */
    override fun init() {
        initView()
        setListener()
    }

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Since debug is a constant false, this block and the matching ones in the other callbacks
        // run only if that value is changed. Each one logs before calling super, so the log order
        // follows the order in which the framework calls the callbacks.
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onCreate")
            // Appends a newline, the concrete class name and the callback name to the shared
            // Config.logStr. Every fragment built on this base writes to the same string, so it
            // holds their lifecycle steps interleaved in call order.
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onCreate"
        }

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onCreateView")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onCreateView"
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onViewCreated")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onViewCreated"
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onAttach(context: Context) {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onAttach")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onAttach"
        }

        super.onAttach(context)
    }

    override fun onDetach() {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onDetach")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onDetach"
        }

        super.onDetach()
    }

    override fun onDestroyView() {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onDestroyView")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onDestroyView"
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onDestroy")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onDestroy"
        }

        super.onDestroy()
    }

    abstract fun initView()

    abstract fun setListener()

    override fun setLazyLoad() {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> setLazyLoad")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> setLazyLoad"
        }

        super.setLazyLoad()
        // Called after super.setLazyLoad, so a subclass's initData runs only once the parent's
        // lazy-load handling has finished.
        initData()
    }

    override fun onVisible() {
        if (debug) {
            XLog.tag(fragmentLifeTag).d("${javaClass.simpleName} >> onVisible")
            Config.logStr = "${Config.logStr}\n ${javaClass.simpleName} >> onVisible"
        }

        super.onVisible()

        // Only the first onVisible changes the flag; later calls leave it false, so subclasses can
        // check it to tell the first display from later ones.
        if (isFirstShow) {
            isFirstShow = false
        }
    }

    override fun setDialog(): Dialog {
        // The dialog is built on act with the text from setDialogTipWord, so subclasses change the
        // wording by overriding that method.
        return LoadingDialog(act, setDialogTipWord())
    }

    override fun login(isReLogin: Boolean) {
        // Uses requireContext(), which throws if the fragment is not attached when a login is
        // requested.
        IntentUtils.toLogin(requireContext(), isReLogin)
    }

}
