package com.welverex.ykf.call.tools

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Vibrator
import com.elvishew.xlog.XLog

/**
 * 按手机情景模式提醒：响铃（系统默认铃声）和振动，都一直重复，直到 stopRingsAndVibrator。
 */
object PhoneContextualModelUtils {
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    fun startAlarm(context: Context) {
        if (mediaPlayer != null) return
        val uri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        val player = MediaPlayer()
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            player.setDataSource(context.applicationContext, uri)
            player.isLooping = true
            player.prepare()
            player.start()
            mediaPlayer = player
        } catch (e: Exception) {
            XLog.e("响铃失败：${e.message}")
            player.release()
        }
    }

    fun startVibrate(context: Context) {
        if (vibrator != null) return
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        // Waits 1000 ms, vibrates 1000 ms, and repeats from the start until cancelled.
        v.vibrate(longArrayOf(1000, 1000), 0)
        vibrator = v
    }

    fun stopRingsAndVibrator() {
        mediaPlayer?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
        vibrator?.cancel()
        vibrator = null
    }
}
