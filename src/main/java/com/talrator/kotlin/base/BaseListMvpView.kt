package com.talrator.kotlin.base

import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.mvp.view.MvpView

/**
 * 列表页面的View：BaseListPresenter把列表数据、分页信息和失败结果交给它
 */
interface BaseListMvpView<L> : MvpView {
    /**
     * 数据请求成功后，返回集合数据
     */
    fun getListSuccess(list: ArrayList<L>)

    /**
     * 返回分页信息；null表示没有分页信息(如请求失败)
     */
    fun getPageInfo(pageInfo: PageInfo?)

    /**
     * 数据请求失败
     * @param isNetError true for a thrown network error, false for a failure the server answered
     */
    fun getListFailure(str: String, isNetError: Boolean, code: Int)
}
