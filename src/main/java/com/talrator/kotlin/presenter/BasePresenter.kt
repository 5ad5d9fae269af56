/*
 * Runs RxJava network calls for MVP presenters, with shared threading, retry, progress-dialog,
 * auth and cleanup handling. Each request method builds the same chain: it works on an IO
 * scheduler, shows progress and registers the upstream Disposable on subscribe, delivers results
 * on the main thread, retries through RetryWithDelay and closes progress when the stream ends. The
 * resulting subscription is stored either in this presenter's CompositeDisposable or, when a tag
 * is given, in the shared HttpRequestPool under the presenter's toString() plus the tag.
 * detachView closes progress, detaches the view and then disposes both kinds of stored
 * subscriptions. An unauthorized HTTP or server code calls login(false) instead of showing the
 * error toast.
 */
package com.talrator.kotlin.presenter

import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.mvp.presenter.BaseMVPPresenter
import cn.talrator.merchant.library.mvp.view.MvpView
import cn.talrator.merchant.library.network.HttpRequestPool
import cn.talrator.merchant.library.network.RepositoryManager
import cn.talrator.merchant.library.network.rxjava.ExceptionHandle
import cn.talrator.merchant.library.network.rxjava.Schedulers
import cn.talrator.merchant.library.network.timeout.RetryWithDelay
import com.elvishew.xlog.XLog
import com.talrator.kotlin.sam.onErrorStub
import com.talrator.kotlin.sam.onPageInfoStub
import com.talrator.kotlin.sam.onSuccessMsgStub
import com.talrator.kotlin.sam.subscribeWithBy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import retrofit2.HttpException

abstract class BasePresenter<T : MvpView> : BaseMVPPresenter<T>() {

    /**
     * Retry count and delay are passed to RetryWithDelay each time a request is built, so subclass
     * overrides take effect; by default there are 0 retries and 3000 ms of delay.
     */
    open val maxRetry: Int = 0
    open val retryDelayMillis: Long = 3000
    /**
     * Taken from the application singleton once, when the presenter is constructed.
     */
    val mManager: RepositoryManager = MyApplication.getInstance().repositoryManager

    /**
     * Created lazily by addDispose. unSubscribe disposes it but keeps the reference, so under
     * RxJava's CompositeDisposable rules anything added afterwards is disposed at once.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Each tag used with a request is recorded once, so unSubscribe can remove the matching pool
     * entries.
     */
    private val tagList = arrayListOf<String>()//网络请求标记集合
    /**
     * Forwards to the view. The request methods call it with false when a response carries either
     * unauthorized code.
     */
    open val login: (Boolean) -> Unit = {
        mMvpView.login(it)
    }

    /**
     * Expects responses wrapped in BaseEntity. The toast flag, login, onError, onPageInfo,
     * onSuccessMsg and onSuccess are all handed to subscribeWithBy, which dispatches each result.
     */
    fun <B> requestNetwork(o: Observable<BaseEntity<B>>
                           , isShow: Boolean = true
                           , isClose: Boolean = true
                           , isShowToast: Boolean = true
                           , tag: String? = null
                           , onError: (String, Int, Boolean) -> Unit = onErrorStub
                           , onPageInfo: (B, PageInfo?) -> Unit = onPageInfoStub
                           , onSuccessMsg: (B, String?) -> Unit = onSuccessMsgStub
                           , onSuccess: (B) -> Unit = {}) {
        val observable = o
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .doOnSubscribe {
                // A mainThread subscribeOn sits downstream of this hook, so the hook runs on the
                // main thread and showProgress touches the view from the UI thread. The IO
                // subscribeOn above still governs the source.
                addDispose(it)
                if (isShow && isViewAttached())
                    mMvpView.showProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(maxRetry, retryDelayMillis))
            .doFinally {
                // doFinally runs on completion, on error and on disposal, so the dialog closes
                // however the request ends, unless isClose is false.
                if (isClose && isViewAttached())
                    mMvpView.closeProgress()
            }
        val disposable = observable.subscribeWithBy(onError, isShowToast, login, onPageInfo, onSuccessMsg, onSuccess)
        // With a tag, the disposable lives in the shared pool under toString() plus the tag: a
        // toString() of "P@1f" and a tag of "page" give the key "P@1fpage". Without a tag it goes
        // to this presenter's composite.
        if (tag != null) {
            if (!tagList.contains(tag))
                tagList.add(tag)
            HttpRequestPool.get().add(this.toString() + tag, disposable)
        } else {
            addDispose(disposable)
        }
    }

    /**
     * Runs several BaseEntity requests together. mergeDelayError and the delayError observeOn let
     * every source finish before any error is delivered, and onSuccess is called once per
     * successful response.
     */
    fun <B> requestMergeNetwork(l: List<Observable<out BaseEntity<out B>>>
                                , isShow: Boolean = true
                                , isClose: Boolean = true
                                , isShowToast: Boolean = true
                                , tag: String? = null
                                , onError: (String, Int, Boolean) -> Unit = onErrorStub
                                , onPageInfo: (Any, PageInfo) -> Unit = onPageInfoStub
                                , onSuccessMsg: (Any, String?) -> Unit = onSuccessMsgStub
                                , onComplete: () -> Unit = {}
                                , onSuccess: (B) -> Unit = {}) {
        val disposable = Observable.mergeDelayError(l)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .doOnSubscribe {
                addDispose(it)
                if (isShow && isViewAttached())
                    mMvpView.showProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .retryWhen(RetryWithDelay(maxRetry, retryDelayMillis))
            .doFinally {
                if (isClose && isViewAttached())
                    mMvpView.closeProgress()
            }
            .subscribe({ t ->
                if (t.isSuccess() && t.data != null) {
                    onSuccess(t.data!!)
                } else if (t.code == ExceptionHandle.UNAUTHORIZED || t.code == ExceptionHandle.UNAUTHORIZED1) {
                    XLog.d("token过期")
                    login(false)
                    return@subscribe
                } else {
                    if (isShowToast && !t.isSuccess()) {
                        // Uses message, falls back to apiInfo when message is null or empty and to
                        // an empty string when both are null, then appends the failure suffix.
                        view.showToast(((if (t.message.isNullOrEmpty()) t.apiInfo else t.message) ?: "") + "请求失败")
                    }
                    // Code 0 with false marks a failure reported in the response body, as opposed
                    // to the true flag passed for thrown errors below.
                    onError(t.message, 0, false)
                    return@subscribe
                }
            }, { o ->
                var isVerify = false
                // 当o是由多个异常类构成的CompositeException异常时
                if (o is CompositeException) {
                    o.exceptions?.let { exceptions ->
                        // 找到第一个鉴权失败的HttpException
                        for (it in exceptions) {
                            when (it) {
                                is HttpException -> {
                                    if (it.code() == ExceptionHandle.UNAUTHORIZED || it.code() == ExceptionHandle.UNAUTHORIZED1) {
                                        login(false)
                                        isVerify = true
                                        break
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                // A single error arrives unwrapped, so a direct HttpException is checked as well.
                if (o is HttpException) {
                    if (o.code() == ExceptionHandle.UNAUTHORIZED || o.code() == ExceptionHandle.UNAUTHORIZED1) {
                        login(false)
                        isVerify = true
                    }
                }

                // ExceptionHandle turns the throwable into the message and code given to onError.
                // The toast is skipped when login was triggered, but onError still runs.
                val handleException = ExceptionHandle.handleException(o)
                val msg = handleException.msg
                if (isShowToast && !isVerify) {
                    view.showToast(handleException.msg)
                }
                onError(msg ?: "", handleException.code, true)
            }, {
                onComplete()
            })
        if (tag != null) {
            if (!tagList.contains(tag))
                tagList.add(tag)
            HttpRequestPool.get().add(this.toString() + tag, disposable)
        } else {
            addDispose(disposable)
        }
    }

    /**
     * For responses not wrapped in BaseEntity: every emitted value goes straight to onSuccess with
     * no code check, and only thrown errors are mapped.
     */
    fun <B> requestOriginalNetwork(o: Observable<B>
                                   , isShow: Boolean = true
                                   , isClose: Boolean = true
                                   , isShowToast: Boolean = true
                                   , tag: String? = null
                                   , onError: (String, Int, Boolean) -> Unit = onErrorStub
                                   , onComplete: () -> Unit = {}
                                   , onSuccess: (B) -> Unit = {}) {
        var disposable = o
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .doOnSubscribe {
                addDispose(it)
                if (isShow && isViewAttached())
                    mMvpView.showProgress()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread(), true)
            .retryWhen(RetryWithDelay(maxRetry, retryDelayMillis))
            .doFinally {
                if (isClose && isViewAttached())
                    mMvpView.closeProgress()
            }
            .subscribe({ t ->
                onSuccess(t)
            },{ e ->
                // The thrown error is turned into a message and code for callers. An auth failure
                // sends the user to login instead of showing a toast.
                var isVerify = false
                if (e is HttpException && (e.code() == ExceptionHandle.UNAUTHORIZED || e.code() == ExceptionHandle.UNAUTHORIZED1)) {
                    login(false)
                    isVerify = true
                }
                val handleException = ExceptionHandle.handleException(e)
                if (isShowToast && !isVerify) {
                    view.showToast(handleException.msg)
                }
                onError(handleException.msg ?: "", handleException.code, true)
            },{
                onComplete()
            })
        if (tag != null) {
            if (!tagList.contains(tag))
                tagList.add(tag)
            HttpRequestPool.get().add(this.toString() + tag, disposable)
        } else {
            addDispose(disposable)
        }
    }

    /**
     * Returns true, and logs, once the view is no longer attached, so callers can drop a result
     * that no view can show.
     */
    fun isFinish(): Boolean {
        if (isViewAttached())
            return false
        XLog.e("------- 拦截 -------")
        return true
    }

    /**
     * 将所有的Disposable放入集中处理
     *
     * @param disposable
     */
    fun addDispose(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // A null disposable fails here with a NullPointerException.
        mCompositeDisposable!!.add(disposable!!)
    }

    override fun detachView() {
        // Progress is closed before super.detachView. The null check covers a presenter that never
        // had a view.
        if (mMvpView != null)
            mMvpView.closeProgress()
        super.detachView()
        // Requests are disposed only after the view is detached, and the doFinally hooks check
        // isViewAttached before touching the view.
        unSubscribe()
    }
    /**
     * 解除所有网络请求
     */
    private fun unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
        }
        for (i in tagList) {
            removeHttpRequest(i)
        }
    }
    private fun removeHttpRequest(tagName: String) {
        // The key must be built exactly as in the request methods, or the pooled request is not
        // found.
        HttpRequestPool.get().remove(this.toString() + tagName)
    }
}
