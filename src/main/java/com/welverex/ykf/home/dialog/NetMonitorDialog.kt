/*
 * Measures latency to Config.sipDomain by running a one-packet shell ping every second on an IO
 * thread. Each result is parsed into an average delay, or -1 on failure, and then handled on the
 * main thread. There, the chart gains a point and min, max, average, sent, received and loss are
 * written into the shared pingList before the adapter redraws. Once ten points are plotted, the
 * next tick stops the stream and enables refresh. Refresh clears the chart and restarts the run,
 * and dismiss disposes the stream.
 */
package com.welverex.ykf.home.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ShellUtils
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.throttleClick
import com.welverex.ykf.base.bean.PingDetailBean
import com.welverex.ykf.base.dialog.BaseDialog
import com.welverex.ykf.common.config.Config
import com.welverex.ykf.databinding.DialogNetMonitorLayoutBinding
import com.welverex.ykf.home.adapter.PingDetailAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NetMonitorDialog(context: Context) :
    BaseDialog<DialogNetMonitorLayoutBinding>(context) {

    /**
     * The adapter holds this same list, and refreshBaseData edits its content fields in place,
     * looking them up by title. The order must keep the headers at positions 0 and 4, and the
     * titles must match the lookups below.
     */
    private val pingList = listOf<PingDetailBean>(
        PingDetailBean("数据包", "0%", "丢包率"),
        PingDetailBean("已发送", "--"),
        PingDetailBean("已接收", "--"),
        PingDetailBean("丢失", "--"),
        PingDetailBean("网络延时", "--", "ms"),
        PingDetailBean("最短", "--"),
        PingDetailBean("最长", "--"),
        PingDetailBean("平均", "--")
    )
    private val adapter: PingDetailAdapter = PingDetailAdapter(pingList)

    override fun initView() {
        // A span of 4 lets each header and its three value cells fill one grid row.
        binding.recyclerPingDetail.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerPingDetail.adapter = adapter
        startPingDetail()
    }

    private var pingDetailDisposable: Disposable? = null

    private var sendNum = 0
    private var receiveNum = 0

    private fun startPingDetail() {
        // Disposes any earlier run first, so two timers never ping at once.
        if (pingDetailDisposable != null && !pingDetailDisposable!!.isDisposed()) {
            pingDetailDisposable!!.dispose()
        }
        sendNum = 0
        receiveNum = 0
        // Arguments are start 0, count Long.MAX_VALUE, initial delay 0 and period 1 s, so the
        // first ping fires at once and the stream only ends by disposal.
        pingDetailDisposable = Observable
            .intervalRange(0, Long.MAX_VALUE, 0, 1, TimeUnit.SECONDS)
            .map { index ->
                XLog.tag("pingEcho").d("发送")
                // -1 marks a failed or unparseable ping; the subscriber tests this value to count
                // receptions.
                var delay = -1.0f
                // -c 1 sends one packet, -w 1 caps the wait at one second, and grep keeps only the
                // rtt summary line.
                val cmd = String.format("ping -c 1 -w 1 %s | grep '^rtt'", Config.sipDomain)
                val result = ShellUtils.execCmd(cmd, false)
                LogUtils.i("pingD" + result.result, result.successMsg, result.errorMsg)

                sendNum++
                if (result.result == 0 && result.successMsg != null) {
                    val l: String = result.successMsg
                    // rtt min/avg/max/mdev = a/b/c/d ms，第 5 段为平均延时
                    val split = l.split("/".toRegex()).toTypedArray()
                    if (split.size == 7)
                        delay = split[4].toFloat()
                }
                delay
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aFloat ->
                var netDelay = aFloat
                if (netDelay != -1.0f) {
                    receiveNum++
                }
                XLog.tag("pingEcho").e("接收>>" + netDelay)

                // In the background, samples are still counted but not plotted, so the chart does
                // not fill and the run keeps going.
                if (!AppUtils.isAppForeground()) return@subscribe
                LogUtils.i("startPingDetail  result:$netDelay")
                if (binding.linChart.data.size < 10) {
                    if (netDelay == -1f) {
                        // A failed ping is plotted as 399 ms; it has already been left out of
                        // receiveNum above.
                        netDelay = 399f
                    }
                    binding.linChart.data.add(netDelay.toInt())
                    binding.linChart.invalidate()
                    refreshBaseData(netDelay)
                } else {
                    // This runs on the tick after the tenth point; it ends the run and lets the
                    // user start another.
                    binding.refreshBtn.isEnabled = true
                    pingDetailDisposable!!.dispose()
                }
            }

    }

    /**
     * These hold whole milliseconds taken from the chart values, and they are reset by the first
     * sample of each run.
     */
    private var maxDelay = 0
    private var minDelay = 0

    /**
     * 清空图表并重新测速
     */
    private fun refreshData() {
        binding.refreshBtn.isEnabled = false
        // An empty list makes the next sample the first one, which resets min and max in
        // refreshBaseData.
        binding.linChart.data = ArrayList()
        startPingDetail()
    }

    private fun refreshBaseData(netDelay: Float) {
        // Example: samples 30, 45 and 20 give min 20, max 45 and average 31.7.
        if (binding.linChart.data.size == 1) {
            maxDelay = binding.linChart.data[0]
            minDelay = maxDelay
        }
        val i = binding.linChart.data[binding.linChart.data.size - 1]
        if (i > maxDelay) {
            maxDelay = i
        }
        if (i < minDelay) {
            minDelay = i
        }
        var sum = 0f
        for (jj in binding.linChart.data) {
            sum += jj
        }
        var avg = 0f
        if (binding.linChart.data.size != 0) {
            avg = sum / binding.linChart.data.size
        }
        pingList.firstOrNull { it.title == "已发送" }?.content = sendNum.toString()
        pingList.firstOrNull { it.title == "已接收" }?.content = receiveNum.toString()
        pingList.firstOrNull { it.title == "丢失" }?.content =
            (sendNum - receiveNum).toString()
        pingList.firstOrNull { it.title == "数据包" }?.content =
            String.format("%.0f%%", ((sendNum - receiveNum) / sendNum.toFloat()) * 100)
        // Shows the latest sample, so a failed ping appears as 399.00.
        pingList.firstOrNull { it.title == "网络延时" }?.content = String.format("%.2f", netDelay)
        pingList.firstOrNull { it.title == "最短" }?.content = minDelay.toString()
        pingList.firstOrNull { it.title == "最长" }?.content = maxDelay.toString()
        pingList.firstOrNull { it.title == "平均" }?.content = String.format("%.1f", avg)
        // A full refresh is used because the list items were changed in place.
        adapter.notifyDataSetChanged()
    }

    override fun setListener() {
        binding.refreshBtn.throttleClick {
            refreshData()
        }
        binding.imageCancel.throttleClick {
            dismiss()
        }
    }

    override fun onCreateBinding(layoutInflater: LayoutInflater): DialogNetMonitorLayoutBinding {
        return DialogNetMonitorLayoutBinding.inflate(layoutInflater)
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the ping timer so shell commands do not keep running after the dialog closes.
        if (pingDetailDisposable != null && !pingDetailDisposable!!.isDisposed()) {
            pingDetailDisposable!!.dispose()
        }
    }
}
