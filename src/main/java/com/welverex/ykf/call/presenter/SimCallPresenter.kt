/*
 * Reads the most recent outgoing entry for a number from the system call log after a short delay
 * and passes it to the view, and can also look for a matching recording file on external storage.
 * startQueryCallLog schedules queryCallLog on the IO scheduler. queryCallLog queries the
 * ContentResolver and maps the first row through getCallLogInfo into a SimCallLogBean.
 * queryCallVoice runs separately and takes such a bean; it only logs the first recording whose
 * file name contains the call's timestamp.
 */
package com.welverex.ykf.call.presenter

import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.CallLog
import cn.talrator.merchant.library.MyApplication
import cn.talrator.utils.app.blankjUtil.FileUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.presenter.BasePresenter
import com.welverex.ykf.call.bean.SimCallLogBean
import com.welverex.ykf.call.ivew.ISimCallView
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @Description: 阅加粉外呼 通话界面
 */
class SimCallPresenter : BasePresenter<ISimCallView>() {

    /**
     * The subscription goes through addDispose, so disposing the presenter before the 200 ms
     * elapse cancels the query.
     */
    fun startQueryCallLog(callNumber: String) {
        // 延迟0.2s 去查询通话记录
        addDispose(Observable.just("1")
                .subscribeOn(Schedulers.io())
                .delay(200, TimeUnit.MILLISECONDS, Schedulers.io())
                .subscribe {
                    queryCallLog(callNumber)
                })
    }

    fun queryCallVoice(callLog: SimCallLogBean) {
        // 根据拨打时间 去查询录音文件
        callLog.originalCallDate?.let {
            // The call time is rendered down to the second, so a recording matches only when its
            // file name contains that exact 14-digit stamp.
            var fileTimeStr: String? = it.formatDateStr("yyyyMMddHHmmss")
            if (fileTimeStr != null) {
                val path = Environment.getExternalStorageDirectory().toString() + "/Sounds/CallRecord"
                XLog.d("path:$path")
                if (FileUtils.isFileExists(path)){
                    File(path).listFiles()?.let {
                        var voiceFileList: List<File>? = it.filter {
                            var fileName = it!!.name
                            fileName.contains(fileTimeStr!!)
                        }

                       if (voiceFileList != null && voiceFileList.isNotEmpty()){
                           val voiceFile = voiceFileList[0]
                           XLog.i("${voiceFile.absolutePath}>>voiceFile>>$voiceFile")
                       }
                    }

                }
            }
        }
    }


    private fun queryCallLog(callNumber: String) {
        /*
	     *  CallLog 用来操作系统中通话记录
	     *  主要成员变量:
	     *          CallLog.Calls.CACHED_NAME
                      通讯录中联系人的名字
	     */

        val uri = CallLog.Calls.CONTENT_URI
        val projection = arrayOf(CallLog.Calls.CACHED_NAME, CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE)
        // 2 代表 call_type 为 已拨打
        val cursor: Cursor? = MyApplication.getInstance().contentResolver.query(uri, projection, CallLog.Calls.NUMBER + "=? and " + CallLog.Calls.TYPE + "=?",
                arrayOf(callNumber, CallLog.Calls.OUTGOING_TYPE.toString()), CallLog.Calls.DEFAULT_SORT_ORDER)
        // DEFAULT_SORT_ORDER lists the newest entries first, so the single row read here is the
        // latest outgoing call to exactly callNumber. When nothing matches, the view is not
        // called.
        if (cursor != null && cursor.moveToNext()) {
            val callLog = getCallLogInfo(cursor)
            view.queryCallLogSuccess(callLog)

            XLog.d("callLog>>${Gson().toJson(callLog)}")
        }
        cursor?.close()
    }

    /**
     * 获取通话记录
     */
    private fun getCallLogInfo(c: Cursor): SimCallLogBean {
        // getColumnIndexOrThrow throws if a column is missing from the cursor; all five columns
        // read here are in queryCallLog's projection.
        val name = c.getString(c.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME))
        val number = c.getString(c.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
        val calldate = c.getLong(c.getColumnIndexOrThrow(CallLog.Calls.DATE))
        val callduration = c.getInt(c.getColumnIndexOrThrow(CallLog.Calls.DURATION))
        val type = c.getInt(c.getColumnIndexOrThrow(CallLog.Calls.TYPE))


        return SimCallLogBean(name, number, calldate, calldate.formatDateStr("yyyy-MM-dd HH:mm:ss"), callduration, type)
    }
}
