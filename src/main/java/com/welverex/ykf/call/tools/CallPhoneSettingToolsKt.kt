/*
 * Call-related device helpers: extension functions on Context switch audio routing and voice-call
 * volume, report the network type and vibrate. Brand-keyed functions map Build.BRAND, upper-cased
 * with the default locale, to a built-in call-recording folder, a recording-enabled setting and a
 * settings screen to open. getSystemCallRecordPath is shared by queryAllRecordFile and
 * SimCallLogBean.getVoiceFile, which both append it to the external storage root and walk one
 * directory level. isRecordOpen and startRecordSettingPage dispatch on the same brand string to
 * private readers and launchers, so adding a brand means editing each when block. printSystemInfo
 * dumps the Secure, Global and System settings tables to the log.
 */
package com.welverex.ykf.call.tools

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import cn.talrator.merchant.library.MyApplication
import cn.talrator.utils.app.blankjUtil.FileUtils
import com.elvishew.xlog.XLog
import com.talrator.kotlin.extensions.formatDateStr
import com.talrator.kotlin.extensions.toVoicePhoneStyle
import com.welverex.ykf.call.bean.SimCallLogBean
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.Date
import java.util.Locale

/**
 * 恢复音频模式并关闭扬声器
 */
fun Context.resetAudio() {
    // Mode 0 is MODE_NORMAL. Together with turning the speaker off, this undoes the communication
    // mode and speaker state that setAudioManagerSpeaker sets.
    val mAudioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    mAudioManager.mode = 0
    mAudioManager.isSpeakerphoneOn = false
}

fun Context.setAudioManagerSpeaker(speaker: Boolean) {
    val audioManager = this
        .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Communication mode is set before the speaker is toggled in both branches. resetAudio returns
    // the mode to normal afterwards.
    audioManager.mode = AudioManager.MODE_IN_COMMUNICATION

    if (speaker) {
        XLog.tag("echoAudio").d("===max=>" + audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL))
        audioManager.isSpeakerphoneOn = true
        // Forces the voice-call stream to its maximum level. Flag 0 means no volume UI or sound
        // accompanies the change.
        audioManager.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL, audioManager
                .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
            0
        )
    } else {
        audioManager.isSpeakerphoneOn = false
        // Writes back the current voice-call volume, so turning the speaker off leaves the level
        // where it was.
        audioManager.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL, audioManager
                .getStreamVolume(AudioManager.STREAM_VOICE_CALL),
            0
        )
    }

}

fun Context.isMobileNet(): Boolean {
    // False both on Wi-Fi and when there is no active network, because getConnectedType then gives
    // -1.
    return getConnectedType() == ConnectivityManager.TYPE_MOBILE
}

fun Context.getConnectedType(): Int {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null with no connection, which maps to -1.
    val networkInfo = connectivityManager.activeNetworkInfo
    return networkInfo?.type ?: -1
}

fun Context.startVibrate() {
    val vibrator =
        this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // With repeat index -1 the pattern plays once: it waits 1000 ms, then vibrates 700 ms.
    val pattern = longArrayOf(1000, 700) // OFF/ON/OFF/ON...
    vibrator.vibrate(pattern, -1)
}

/**
 * 获取手机内置录音的目录地址
 * @return
 */
fun getSystemCallRecordPath(): String {
    // Returns a path relative to the external storage root, starting with a slash. Callers
    // concatenate it with Environment.getExternalStorageDirectory().absolutePath.
    when (Build.BRAND.toUpperCase(Locale.getDefault())) {
        "OPPO", "ONEPLUS" -> {
            //oppo
            return "/Music/Recordings/Call Recordings"
        }
        "REDMI", "XIAOMI" -> {
            return "/MIUI/sound_recorder/call_rec"
        }
        "HUAWEI" -> {
        }
        "MEIZU" -> {
            //魅族
            return "/Recorder/call"
        }
        "HONOR" -> {
            // This is an exact string match on the release, so a release string such as "6.0"
            // takes the other return.
            if (TextUtils.equals(Build.VERSION.RELEASE, "6")) {
                return "/record"
            }
            return "/Sounds/CallRecord"
        }
        "SAMSUNG" -> {
            return "/Sounds"
        }
        "VIVO" -> {
            //vivo
            return "/Record/Call"
        }
        else -> {
            // Unlisted brands get an empty suffix, so callers search the external storage root
            // itself.
            return ""
        }
    }

    // Reached only from the one case whose body is empty and has no return of its own.
    return "/Sounds/CallRecord"
}

/**
 * 手机录音是否已经打开
 */
fun isRecordOpen(): Boolean {
    // Each private reader returns false when its setting key is missing. Brands not listed here
    // return false, even when getSystemCallRecordPath has a folder for them.
    when (Build.BRAND.toUpperCase(Locale.getDefault())) {
        "REDMI", "XIAOMI" -> {
            return checkXiaomiRecord()
        }
        "HUAWEI" -> {
            return checkHuaweiRecord()
        }
        "MEIZU" -> {
            return checkMeizuRecord()
        }
        "HONOR" -> {
            return checkHuaweiRecord()
        }
        "OPPO" -> {
            return checkOppoRecord()
        }
        "VIVO" -> {
            return checkViVoRecord()
        }
    }
    return false
}

/**
 * 华为
 * @return
 */
private fun checkHuaweiRecord(): Boolean {
    XLog.d("checkHuaweiRecord")
    try {
        // Reads the Secure table. Any non-zero value counts as enabled, so a stored 1 or 2 both
        // return true.
        val key = Settings.Secure.getInt(
            MyApplication.getInstance().contentResolver,
            "enable_record_auto_key"
        )
        XLog.d("Huawei key:$key")
        return key != 0
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        //未发现华为录音设置项
        return false//false标识不录音
    }

}

private fun checkXiaomiRecord(): Boolean {
    try {
        // This reader uses the System table, while the other readers use Secure or Global.
        val key = Settings.System.getInt(
            MyApplication.getInstance().contentResolver,
            "button_auto_record_call"
        )
        XLog.d("Xiaomi key:$key")
        return key != 0
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        //未发现小米录音设置项
        return false//false标识不录音
    }

}

private fun checkOppoRecord(): Boolean {
    try {
        // Global table. Non-zero means enabled, and a missing key is caught below as not
        // recording.
        val key = Settings.Global.getInt(
            MyApplication.getInstance().contentResolver,
            "oppo_all_call_audio_record"
        )
        XLog.d("Oppo key:$key")
        return key != 0
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        //未发现Oppo录音设置项
        return false//false标识不录音
    }

}

private fun checkMeizuRecord(): Boolean {
    try {
        val key = Settings.Global.getInt(
            MyApplication.getInstance().contentResolver,
            "auto_record_when_calling"
        )
        XLog.d("Meizu key:$key")
        return key != 0
    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        //未发现魅族录音设置项
        return false//false标识不录音
    }

}

private fun checkViVoRecord(): Boolean {
    try {
        val key = Settings.Global.getInt(
            MyApplication.getInstance().contentResolver,
            "call_record_state_global"
        )
        XLog.d("Vivo key:$key")
        // Unlike the other readers, this one requires exactly 1. A stored 2 returns false here,
        // whereas a non-zero test would return true.
        return key == 1

    } catch (e: Settings.SettingNotFoundException) {
        e.printStackTrace()
        //未发现vivo录音设置项
        return false//false标识不录音
    }

}

/**
 * 跳转到手机系统通话录音功能
 */
fun Activity.startRecordSettingPage() {
    val brand = Build.BRAND.toUpperCase(Locale.getDefault())
    XLog.d("startRecordSettingPage>>$brand")
    // Each launcher starts an explicit component with FLAG_ACTIVITY_NEW_TASK. Exceptions from
    // startActivity, such as ActivityNotFoundException when the component is absent, propagate to
    // the caller of this function.
    when (brand) {
        "REDMI", "XIAOMI" -> {
            startXiaomiRecord(this)
        }
        "HUAWEI" -> {
            startHuaweiRecord(this)
        }
        "MEIZU" -> {
            startMeizuRecord(this)
        }
        "HONOR" -> {
            startHuaweiRecord(this)
        }
        "OPPO" -> {
            startOppoRecord(this)
        }
        "VIVO" -> {
            startViVoRecord(this)
        }
        "SAMSUNG" -> {
            startSamsungRecord(this)
        }
        "ONEPLUS" -> {
            startOnePlusRecord(this)
        }
        else -> {
            // Unknown brands open nothing and give no signal back to the caller.
            return
        }
    }


}

/**
 * 查询系统录音文件目录下所有文件
 */
@Throws(IOException::class)
fun queryAllRecordFile() {
    // Same base path as getVoiceFile. For unlisted brands this is the storage root itself.
    val file =
        Environment.getExternalStorageDirectory().absolutePath + getSystemCallRecordPath()
    if (FileUtils.isFileExists(file)) {

        val walk = File(file).walk()
        // walk() yields the start directory itself. With depth 1, the list therefore holds the
        // directory plus its direct children, all sorted oldest-modified first.
        walk.maxDepth(1) //进入1层子目录
            .sortedBy {
                it.lastModified()
            }
            .toList()
            .forEach { voicefile ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // readAttributes can throw IOException, which is declared by @Throws and not
                    // caught here. Creation time is logged only from API 26.
                    val attributes =
                        Files.readAttributes(voicefile.toPath(), BasicFileAttributes::class.java)
                    XLog.i("attributes>>${attributes.creationTime()}   lastModifiedTime>>${attributes.lastModifiedTime()}")
                }

                XLog.d("voicefile>>${voicefile}")
            }
    }
}

/**
 * 从本地查询录音文件。
 * 按手机号码和通话日期匹配系统录音目录下的文件，取最后修改的一个
 */
fun SimCallLogBean.getVoiceFile(): File? {
    // A null duration is treated as 0, so a null or non-positive duration returns null before any
    // storage access.
    if ((this.duration ?: 0) <= 0) {
        return null
    }
    val phoneBrand = Build.BRAND.toUpperCase(Locale.getDefault())
    val callPhoneOriginalCallDate = originalCallDate
    // The call date must be present and the formatted result non-null. Either failure gives null
    // without touching storage.
    return if (callPhoneOriginalCallDate != null && callPhoneOriginalCallDate.formatDateStr("yyyyMMddHHmmss") != null) {
        val file =
            Environment.getExternalStorageDirectory().absolutePath + getSystemCallRecordPath()
        // Three date keys serve the different filename styles: MMdd has four digits, yyMMdd six
        // and yyyyMMdd eight. Each branch tests one of them.
        val mmdd = callPhoneOriginalCallDate.formatDateStr("MMdd")
        val yyyymmdd = callPhoneOriginalCallDate.formatDateStr("yyyyMMdd")
        val yymmdd = callPhoneOriginalCallDate.formatDateStr("yyMMdd")
        XLog.d("${FileUtils.isFileExists(file)}>>path:$file")
        if (FileUtils.isFileExists(file)) {

            // Every branch keeps direct children that are files, whose name contains a date key
            // and whose last-modified time is strictly after the call date. Most branches also
            // require the number in the name.
            when (phoneBrand) {
                "REDMI", "XIAOMI" -> {
                    XLog.i("\u67e5\u8be2\u7ea2\u7c73\u624b\u673a\u7684\u5f55\u97f3")
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            // A null number becomes "", and contains("") is always true, so the
                            // number test then passes for every name.
                            it.isFile
                                    && it.name.contains(this.number
                                ?: "")
                                    && it.name.contains(yyyymmdd)
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    // The list is sorted ascending by lastModified, so the loop ends on the newest
                    // match. For example, files modified at 100 and 250 yield the 250 one, and no
                    // match yields null.
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
                "HUAWEI", "HONOR" -> {
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            it.isFile
                                    && it.name.contains(
                                this.number?.toVoicePhoneStyle()
                                    ?: ""
                            )
                                    && it.name.contains(yyyymmdd)
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
                "MEIZU" -> {
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            it.isFile
                                    && it.name.contains(mmdd)
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
                "OPPO" -> {
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            it.isFile
                                    && it.name.contains(
                                this.number
                                    ?: ""
                            )
                                    && it.name.contains(yymmdd)
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
                "ONEPLUS" -> {
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            it.isFile
                                    && it.name.contains(
                                this.number
                                    ?: ""
                            )
                                    && it.name.contains(
                                yymmdd
                            )
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
                else -> {
                    // This default branch also serves brands whose folder is the storage root or
                    // the fallback path.
                    val walk = File(file).walk()
                    val find = walk
                        .maxDepth(1)
                        .filter {
                            it.isFile
                                    && it.name.contains(
                                this.number
                                    ?: ""
                            )
                                    && it.name.contains(yyyymmdd)
                                    && Date(it.lastModified()).after(
                                Date(
                                    callPhoneOriginalCallDate
                                )
                            )
                        }
                        .sortedBy { it.lastModified() }
                    var max: File? = null
                    for (it in find) {
                        max = it
                    }
                    return max
                }
            }
        } else {
            // The recording directory does not exist, so there is nothing to match.
            null
        }
    } else {
        null
    }
}

private fun startMeizuRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.meizu.callsetting",
        "com.meizu.callsetting.MzCallFeaturesSetting"
    )
    val intent = Intent()
    intent.component = componentName
    // The settings screen opens in its own task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

private fun startHuaweiRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.phone",
        "com.android.phone.MSimCallFeaturesSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

private fun startViVoRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.incallui",
        "com.android.incallui.record.CallRecordSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

private fun startXiaomiRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.phone",
        "com.android.phone.settings.CallRecordSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

/**
 * This launcher is public, so it can be called without the brand check in startRecordSettingPage.
 * It targets the same component as one of the private launchers.
 */
fun startOnePlusRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.phone",
        "com.android.phone.OplusCallFeaturesSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

fun startSamsungRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.phone",
        "com.android.phone.CallFeaturesSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

private fun startOppoRecord(ac: Activity) {
    val componentName = ComponentName(
        "com.android.phone",
        "com.android.phone.OplusCallFeaturesSetting"
    )
    val intent = Intent()
    intent.component = componentName
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    ac.startActivity(intent)
}

/**
 * 打印手机系统配置信息
 */
fun printSystemInfo() {
    // This line and the three dumps below all log at error level.
    XLog.e("printSystemInfo")
    // The four-argument query overload, which takes a Bundle, exists from API 26, so each table
    // dump is skipped on older devices. A null cursor also skips the dump, and use closes the
    // cursor.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        MyApplication.getInstance().contentResolver
            .query(Settings.Secure.CONTENT_URI, null, null, null)?.use { cursor ->
                val columnNames = cursor.columnNames
                // Column names are logged only for the Secure table.
                columnNames.forEach {
                    XLog.d("columnNames>>$it")
                }
                val sb = StringBuilder()
                // All rows go into one StringBuilder, one name:value line per non-null cell, and
                // are logged as a single entry after the loop.
                while (cursor.moveToNext()) {
                    columnNames.forEach { columnName ->
                        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
                        if (columnIndex > -1) {
                            val string = cursor.getString(columnIndex)
                            string?.let {
                                sb.append(columnName)
                                sb.append(":")
                                sb.append(string)
                                sb.append("\n")
                            }
                        }
                    }
                }
                XLog.e("Secure>>$sb")
            }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        MyApplication.getInstance().contentResolver
            .query(Settings.Global.CONTENT_URI, null, null, null)?.use { cursor ->
                val columnNames = cursor.columnNames
                val sb = StringBuilder()
                // Same row-to-text loop as the Secure dump, without logging the column names
                // first.
                while (cursor.moveToNext()) {
                    columnNames.forEach { columnName ->
                        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
                        if (columnIndex > -1) {
                            val string = cursor.getString(columnIndex)
                            string?.let {
                                sb.append(columnName)
                                sb.append(":")
                                sb.append(string)
                                sb.append("\n")
                            }
                        }
                    }
                }
                XLog.e("Global>>$sb")
            }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        MyApplication.getInstance().contentResolver
            .query(Settings.System.CONTENT_URI, null, null, null)?.use { cursor ->
                val columnNames = cursor.columnNames
                val sb = StringBuilder()
                // Same row-to-text loop as the Secure dump, logged under the system prefix.
                while (cursor.moveToNext()) {
                    columnNames.forEach { columnName ->
                        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
                        if (columnIndex > -1) {
                            val string = cursor.getString(columnIndex)
                            string?.let {
                                sb.append(columnName)
                                sb.append(":")
                                sb.append(string)
                                sb.append("\n")
                            }
                        }
                    }
                }
                XLog.e("system>>$sb")
            }
    }
}
