/*
 * Fetches the app's version data through a BaseService that is created on first use, and passes
 * the returned VersionDataBean to the attached view's checkVersionSuccess.
 */
package com.welverex.ykf.me.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.base.BaseService
import com.welverex.ykf.base.bean.VersionDataBean
import com.welverex.ykf.me.ivew.IAboutUsView

class AboutUsPresenter : BasePresenter<IAboutUsView>() {

    private val baseService: BaseService by lazy {
        mManager.obtainRetrofitService<BaseService>(BaseService::class.java)
    }

    /**
     * 检查版本
     */
    fun checkVersion() {
        requestNetwork(baseService.checkVersion(), onSuccess = { bean: VersionDataBean ->
            mMvpView.checkVersionSuccess(bean)
        })
    }

}
