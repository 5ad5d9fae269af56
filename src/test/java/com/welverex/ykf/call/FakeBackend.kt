package com.welverex.ykf.call

import android.content.Context
import android.os.Looper
import cn.talrator.merchant.library.MyApplication
import cn.talrator.merchant.library.network.RepositoryManager
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The app's requests as the backend gets them ("METHOD /path body"), each answered with code 200 and
 * the data set for its path in [replies] ({} by default); and views that log the calls they get.
 */
object FakeBackend {
    val sent = arrayListOf<String>()
    val replies = hashMapOf<String, String>()

    class App : MyApplication() {
        override fun isDeBug() = false
        override fun createRepositoryManager() = object : RepositoryManager() {
            override fun getUrl() = "http://localhost/"
            override fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                val body = request.body()?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() }
                sent += "${request.method()} ${request.url().encodedPath()}" + (body?.let { " $it" } ?: "")
                val data = replies[request.url().encodedPath()] ?: "{}"
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), """{"code":200,"msg":"","data":$data}""")).build()
            }.build()
        }
    }

    inline fun <reified V> view(calls: MutableList<String>): V = Proxy.newProxyInstance(V::class.java.classLoader, arrayOf(V::class.java)) { _, m, _ ->
        calls += m.name
        when (m.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            Context::class.java -> RuntimeEnvironment.getApplication()
            else -> null
        }
    } as V

    /** Requests then run at once on the main looper, which [idle] drains. */
    fun start() {
        sent.clear()
        replies.clear()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    fun stop() = RxJavaPlugins.reset()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
