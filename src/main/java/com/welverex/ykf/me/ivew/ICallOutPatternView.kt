/*
 * View callback with no data, signalled when setting the agent type succeeds.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * @action :设置外呼模式
 */
interface ICallOutPatternView : MvpView {

    fun setAgentTypeSuccess()
}
