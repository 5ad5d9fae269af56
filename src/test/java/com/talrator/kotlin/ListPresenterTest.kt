/*
 * App gives MyApplication a RepositoryManager with a localhost URL and a plain OkHttpClient. Each
 * request hands a ready Observable to requestListData, so no request reaches a server. setUp puts
 * the io scheduler on trampoline so the subscription runs on the test thread, and idling the main
 * looper delivers the results to the view. tearDown resets RxJavaPlugins so the trampoline does
 * not carry over to other tests.
 */
package com.talrator.kotlin

import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.mvp.model.bean.BaseEntity
import cn.talrator.merchant.library.mvp.model.bean.BaseListEntity
import cn.talrator.merchant.library.mvp.model.bean.PageInfo
import cn.talrator.merchant.library.network.RepositoryManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talrator.kotlin.base.BaseListMvpView
import com.talrator.kotlin.base.BaseListPresenter
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

/**
 * What BaseListPresenter tells a list view: the rows, then the page info that decides whether load
 * more goes on; or the failure, with the code that picks the state shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ListPresenterTest.App::class)
class ListPresenterTest {
    class App : MyApplication() {
        override fun isDeBug() = false
        override fun createRepositoryManager() = object : RepositoryManager() {
            override fun getUrl() = "http://localhost/"
            override fun getOkHttpClient() = OkHttpClient()
        }
    }

    /**
     * Only the three list callbacks record anything; the progress, toast and login calls are left
     * empty.
     */
    private class ListView : BaseListMvpView<String> {
        val calls = arrayListOf<String>()
        override fun getListSuccess(list: ArrayList<String>) { calls += "rows:$list" }
        /**
         * A null PageInfo is recorded as "null/null".
         */
        override fun getPageInfo(pageInfo: PageInfo?) { calls += "page:${pageInfo?.current}/${pageInfo?.page}" }
        override fun getListFailure(str: String, isNetError: Boolean, code: Int) { calls += "fail:$isNetError:$code" }
        override fun bindLifeCycle(): Lifecycle? = null
        override fun showProgress() {}
        override fun closeProgress() {}
        override fun showToast(msg: String?) {}
        override fun showToast(msg: Int) {}
        override fun login(isToLogin: Boolean) {}
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
    }

    /**
     * The success block forwards the records to the view. The calls show rows before page info
     * because the presenter calls this block first.
     */
    private fun request(o: Observable<BaseEntity<BaseListEntity<String>>>, hasPage: Boolean = true): List<String> {
        val view = ListView()
        val presenter = object : BaseListPresenter<String, ListView>() {}
        presenter.attachView(view)
        presenter.requestListData(o, hasPage = hasPage) { view.getListSuccess(it.records) }
        shadowOf(Looper.getMainLooper()).idle()
        return view.calls
    }

    /**
     * fromCallable parses the JSON again on each subscription. This envelope is page 2 of 3, with
     * 25 records at 10 per page.
     */
    private val page2of3: Observable<BaseEntity<BaseListEntity<String>>> = Observable.fromCallable {
        Gson().fromJson<BaseEntity<BaseListEntity<String>>>(
            """{"code":200,"msg":"","data":{"records":["a","b"],"total":25,"size":10,"current":2,"pages":3}}""",
            object : TypeToken<BaseEntity<BaseListEntity<String>>>() {}.type
        )
    }

    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun pageInfoFollowsRows_orFailureIsReported() {
        assertEquals(listOf("rows:[a, b]", "page:2/3"), request(page2of3))
        // With hasPage false the view gets page 1 of 1 instead of the server's 2 of 3.
        assertEquals(listOf("rows:[a, b]", "page:1/1"), request(page2of3, hasPage = false))
        // A socket timeout gives neither rows nor page info, only a failure with isNetError true
        // and code 1006.
        assertEquals(listOf("fail:true:1006"), request(Observable.error(SocketTimeoutException())))
    }
}
