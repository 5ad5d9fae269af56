/*
 * View callback that receives the VersionDataBean after a version check succeeds.
 */
package com.welverex.ykf.me.ivew

import cn.talrator.merchant.library.mvp.view.MvpView
import com.welverex.ykf.base.bean.VersionDataBean

/**
 * @action : 关于我们
 */
interface IAboutUsView : MvpView {
    fun checkVersionSuccess(resBean: VersionDataBean)
}
