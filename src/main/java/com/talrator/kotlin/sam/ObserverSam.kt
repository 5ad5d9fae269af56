/*
 * Adapts Kotlin lambdas into RxJava observers for streams of BaseEntity responses, so callers pass
 * only the callbacks they need. subscribeWithBy and subscribeBy build an anonymous observer
 * through getDisposableObserver or getObserver and subscribe it. Each overridden hook then routes
 * one outcome to its lambda: success, success with a message, success with paging info, error or
 * login. Defaults are shared top-level stubs, which the asConsumer helpers detect by reference.
 */
package com.talrator.kotlin.sam

import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.network.rxjava.BaseDefaultObserver
import cn.talrator.merchant.library.network.rxjava.BaseDisposableObserver
import com.elvishew.xlog.XLog
import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

// The default stub maps to RxJava's shared empty consumer.
private fun <T> Function1<T, Unit>.asConsumer(): Consumer<T> =
    if (this === onSuccessStub) Functions.emptyConsumer() else Consumer<T> {
        invoke(
            it
        )
    }

/**
 * The stub branch still builds a wrapper, one that calls onPageInfoStub directly; any other lambda
 * is forwarded through invoke.
 */
private fun <T> Function2<T, PageInfo?, Unit>.asConsumer(): BiConsumer<T, PageInfo?> =
    if (this === onPageInfoStub) BiConsumer<T, PageInfo?> { t, pageInfo ->
        onPageInfoStub(t, pageInfo)
    } else BiConsumer<T, PageInfo?> { t, pageInfo -> invoke(t, pageInfo) }

@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Observable<BaseEntity<T>>.subscribeWithBy(
    onError: (String, Int, Boolean) -> Unit = onErrorStub,
    isShowToast: Boolean = true,
    login: (isReLogin: Boolean) -> Unit = { },
    onPageInfo: (value: T, pageInfo: PageInfo?) -> Unit = onPageInfoStub,
    onSuccessMsg: (value: T, msg: String) -> Unit = onSuccessMsgStub,
    onSuccess: (value: T) -> Unit = onSuccessStub
): BaseDisposableObserver<T> {
    // subscribeWith returns the same observer it was given, so the cast back to
    // BaseDisposableObserver<T> holds and the caller gets that observer back.
    return (subscribeWith(
        getDisposableObserver(
            onError,
            isShowToast,
            login,
            onPageInfo,
            onSuccessMsg,
            onSuccess
        )
    ) as BaseDisposableObserver<T>)
}

@SchedulerSupport(SchedulerSupport.NONE)
fun <T> Observable<BaseEntity<T>>.subscribeBy(
    onError: (String, Int, Boolean) -> Unit = onErrorStub,
    isShowToast: Boolean = true,
    login: (isReLogin: Boolean) -> Unit = { },
    onPageInfo: (value: T, pageInfo: PageInfo?) -> Unit = onPageInfoStub,
    onSuccessMsg: (value: T, msg: String) -> Unit = onSuccessMsgStub,
    onSuccess: (value: T) -> Unit = onSuccessStub
) {
    // Unlike subscribeWithBy, no observer is returned, so the caller keeps no reference to it.
    return subscribe(
        getObserver(
            onError, isShowToast, login, onPageInfo,
            onSuccessMsg, onSuccess
        )
    )
}

fun <T> getDisposableObserver(
    onError: (String, Int, Boolean) -> Unit = onErrorStub,
    isShowToast: Boolean = true,
    login: (isReLogin: Boolean) -> Unit = { },
    onPageInfo: (value: T, pageInfo: PageInfo?) -> Unit = onPageInfoStub,
    onSuccessMsg: (value: T, msg: String) -> Unit = onSuccessMsgStub,
    onSuccess: (value: T) -> Unit = onSuccessStub
) = object : BaseDisposableObserver<T>() {
    override fun onHandleSuccess(t: T?) {
        // A null payload is dropped: no success callback runs and onError is not called either.
        if (t != null) {
            onSuccess.asConsumer().accept(t)
        }

    }

    override fun onHandleSuccess(t: T?, pageInfo: PageInfo?) {
        if (t != null) {
            onPageInfo.asConsumer().accept(t, pageInfo)
        }
    }

    override fun onHandleSuccess(t: T?, msg: String) {
        if (t != null) {
            onSuccessMsg(t, msg)
        }
    }

    override fun onHandleError(msg: String?, isNetError: Boolean, code: Int) {
        XLog.d("$code  $isNetError" + " onHandleError:" + msg)
        // The base handler is skipped when code is 0 even if isShowToast is true; for example,
        // code 0 with isShowToast true only logs and calls onError.
        if (isShowToast && code != 0) {
            super.onHandleError(msg, isNetError, code)
        }
        // The argument order changes here: onError receives (message, code, isNetError), with a
        // null message passed as an empty string, whether or not the base handler ran.
        onError.invoke(msg ?: "", code, isNetError)
    }

    override fun login(isReLogin: Boolean) {
        login.invoke(isReLogin)
    }


}

/**
 * Routes callbacks the same way as getDisposableObserver, but is built on BaseDefaultObserver and
 * has no log line.
 */
fun <T> getObserver(
    onError: (String, Int, Boolean) -> Unit = onErrorStub,
    isShowToast: Boolean = true,
    login: (isReLogin: Boolean) -> Unit = { },
    onPageInfo: (value: T, pageInfo: PageInfo?) -> Unit = onPageInfoStub,
    onSuccessMsg: (value: T, msg: String) -> Unit = onSuccessMsgStub,
    onSuccess: (value: T) -> Unit = onSuccessStub
) = object : BaseDefaultObserver<T>() {
    override fun onHandleSuccess(t: T?) {
        if (t != null) {
            onSuccess.asConsumer().accept(t)
        }
    }

    override fun onHandleSuccess(t: T?, msg: String) {
        if (t != null) {
            onSuccessMsg.invoke(t, msg)
        }
    }

    override fun onHandleSuccess(t: T?, pageInfo: PageInfo?) {
        if (t != null) {
            onPageInfo.asConsumer().accept(t, pageInfo)
        }
    }

    override fun onHandleError(msg: String?, isNetError: Boolean, code: Int) {
        // Only isShowToast decides here, so code 0 still reaches the base handler.
        if (isShowToast) {
            super.onHandleError(msg, isNetError, code)
        }
        onError.invoke(msg ?: "", code, isNetError)
    }

    override fun login(isReLogin: Boolean) {
        login.invoke(isReLogin)
    }

}

/**
 * Stubs are matched by identity, so a caller passing its own empty lambda gets a real wrapper, not
 * the shared empty consumer.
 */
private val onSuccessStub: (Any?) -> Unit = {}
val onErrorStub: (String, Int, Boolean) -> Unit = { _, _, _ -> }
val onPageInfoStub: (Any?, PageInfo?) -> Unit = { _, _ -> }
val onSuccessMsgStub: (Any?, String?) -> Unit = { _, _ -> }
