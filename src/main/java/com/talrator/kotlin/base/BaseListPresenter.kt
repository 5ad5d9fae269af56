/*
 * Base presenter that runs list requests through requestNetwork and reports each outcome to a
 * BaseListMvpView. Both methods call the caller's callback first and then the view: failures go to
 * getListFailure, successes to getPageInfo. They differ in where the page info comes from.
 */
package com.talrator.kotlin.base

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.talrator.kotlin.presenter.BasePresenter
import com.talrator.kotlin.sam.onErrorStub
import io.reactivex.Observable

abstract class BaseListPresenter<B, T : BaseListMvpView<B>> : BasePresenter<T>() {
    /**
     * Builds page info from the list entity's own total, pages, size and current fields and
     * ignores the page info that requestNetwork supplies.
     */
    fun <E> requestListData(
        o: Observable<BaseEntity<BaseListEntity<E>>>,
        isShow: Boolean = false,
        isClose: Boolean = false,
        isShowToast: Boolean = true,
        hasPage: Boolean = true,
        tag: String? = null,
        onError: (message: String, code: Int, isNetError: Boolean) -> Unit = onErrorStub,
        onSuccess: (data: BaseListEntity<E>) -> Unit = {}
    ) {
        requestNetwork<BaseListEntity<E>>(
            o,
            isShow = isShow,
            isClose = isClose,
            isShowToast = isShowToast,
            tag = tag,
            onError = { message, code, isNetError ->
                onError.invoke(message, code, isNetError)
                view.getListFailure(message, isNetError, code)
            },
            onPageInfo = { data, _ ->
                onSuccess.invoke(data)
                if (hasPage) {
                    view.getPageInfo(PageInfo(data.total, data.pages, data.size, data.current))
                } else {
                    // Without paging, a fixed PageInfo is sent in the same argument order as
                    // above: total 10, pages 1, size 10, current 1, so the view sees a single
                    // page.
                    view.getPageInfo(PageInfo(10, 1, 10, 1))
                }
            }
        )
    }

    /**
     * 列表数据会在[onSuccess]函数体内做处理，分页信息原样交给view
     * @param o 接口
     * @param isShow 是否显示等待框
     * @param isClose 是否关闭等待框
     * @param isShowToast 是否显示Toast
     * @param tag Progress的tag
     * @param onError 失败回调
     * @param onSuccess 成功回调
     */
    fun <E> requestListData2(
        o: Observable<BaseEntity<E>>,
        isShow: Boolean = false,
        isClose: Boolean = false,
        isShowToast: Boolean = true,
        tag: String? = null,
        onError: (message: String, code: Int, isNetError: Boolean) -> Unit = onErrorStub,
        onSuccess: (data: E) -> Unit = {}
    ) {
        // Unlike requestListData, the page info that requestNetwork passes is forwarded unchanged,
        // and onSuccess receives the whole body of type E.
        requestNetwork(o, isShow, isClose, isShowToast, tag, { message, code, isNetError ->
            onError(message, code, isNetError)
            view.getListFailure(message, isNetError, code)
        }, onPageInfo = { data, info ->
            onSuccess(data)
            view.getPageInfo(info)
        })
    }
}
