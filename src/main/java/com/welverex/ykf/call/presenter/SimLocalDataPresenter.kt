package com.welverex.ykf.call.presenter

import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.ivew.ISimLocalDataView

/**
 * @Description: 阅加粉外呼 通话 本地数据查询
 */
class SimLocalDataPresenter : BasePresenter<ISimLocalDataView>()
