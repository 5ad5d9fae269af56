/*
 * Presenter base that BaseListFragment2 requires as its presenter type, offering the same paged
 * list request as BaseListPresenter.requestListData without the pass-through variant.
 */
package com.talrator.kotlin.base

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import com.talrator.kotlin.presenter.BasePresenter
import com.talrator.kotlin.sam.onErrorStub
import io.reactivex.Observable

abstract class BaseListPresenter2<B, T : BaseListMvpView<B>> : BasePresenter<T>() {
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
        // On error the caller's handler runs before view.getListFailure; on success onSuccess runs
        // before the view receives page info, so whatever it does with the list happens first.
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
                    view.getPageInfo(
                        PageInfo(
                            data.total,
                            data.pages,
                            data.size,
                            data.current
                        )
                    )
                } else {
                    // With hasPage false the view always gets one page: total 10, pages 1, size
                    // 10, current 1, in the constructor order used above.
                    view.getPageInfo(PageInfo(10, 1, 10, 1))
                }
            }
        )
    }
}
