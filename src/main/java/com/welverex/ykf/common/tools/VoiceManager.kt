/*
 * Plays one audio source at a time through a single reusable MediaPlayer and reports preparation,
 * progress, completion and errors to one VoiceListener. A Timer started at construction ticks
 * every 500 ms and posts a check to the main thread, which reports the position only while playing
 * and not mid-seek. playSound must run first, because prepareSuccess gates playResume. playRelease
 * frees the player but leaves the timer running, while clear stops the timer but keeps the player.
 */
package com.welverex.ykf.common.tools

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build

import cn.talrator.merchant.library.LoginPreferences
import cn.talrator.merchant.library.MyApplication

import com.elvishew.xlog.XLog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Formatter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class VoiceManager {

    private var player: MediaPlayer? = null
    private var isPause = false
    private var isSeek = false
    private var prepareSuccess = false
    /**
     * Scheduled only in init, so once clear cancels it, progress reporting cannot restart on this
     * instance.
     */
    private var mTimer = Timer()
    /**
     * Each tick disposes the previous subscription before creating the next one.
     */
    private var mDispose: Disposable? = null
    private var voiceListener: VoiceListener? = null
    private var playSpeed = 1.0f

    init {
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                mDispose?.dispose()
                mDispose = Observable.just("1")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // Positions are held back while a seek is pending, so the listener does
                        // not receive the pre-seek position.
                        if (player?.isPlaying == true && !isSeek) {
                            voiceListener?.onProgress(player?.currentPosition ?: 0)
                        }
                    })
            }
        }, 0, 500)
    }

    /**
     * With isPlay false, the source is prepared and its duration reported, but playback does not
     * start.
     */
    fun playSound(path: String, isPlay: Boolean = true) {
        prepareSuccess = false
        isSeek = false
        if (player == null) {
            player = MediaPlayer()
        } else {
            player?.reset()
        }
        player?.reset()
        // Returning true marks the error as handled, so MediaPlayer does not also invoke the
        // completion listener.
        player?.setOnErrorListener { mp, error1, error2 ->
            XLog.d("$mp"+"onError-error1-"+error1+"-error2-"+error2)
            player?.reset()
            voiceListener?.onError()
            return@setOnErrorListener true
        }
        if (Build.VERSION.SDK_INT >= 21) {
            val builder = AudioAttributes.Builder()
            builder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            player?.setAudioAttributes(builder.build())
        } else {
            player?.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        player?.setOnCompletionListener {
            player?.pause()
            voiceListener?.onComplete()
        }
        val uri = Uri.parse(path)
        // The stored access token is sent as a request header with the data source.
        val headers = hashMapOf("X-UIN-TOKEN" to LoginPreferences.getPreferences().getAccessToken())
        player?.setDataSource(
            MyApplication.getInstance(),
            uri,
            headers
        )
        player?.prepareAsync()
        // Duration is reported in milliseconds before playback starts.
        player?.setOnPreparedListener { mp ->
            prepareSuccess = true
            val duration = mp.duration
            voiceListener?.onPrepare(duration)
            if (isPlay)
                mp.start()
        }
    }

    /**
     * The speed is always stored, but it is applied now only when the player is playing on API M
     * or later; the return value reports whether it was applied. Otherwise, playResume applies it
     * later.
     */
    fun setPlaySpeed(speed: Float): Boolean {
        var speedSuccess = false
        this.playSpeed = speed
        if (player != null && player?.isPlaying == true) {
            player?.also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val params: PlaybackParams = it.getPlaybackParams()
                    params.setSpeed(speed)
                    it.setPlaybackParams(params!!)
                    speedSuccess = true
                }
            }
        }
        return speedSuccess
    }

    interface VoiceListener {
        fun onPrepare(totalTime: Int)

        fun onProgress(progress: Int)

        fun onComplete()

        fun onError()
    }

    fun seekTo(progress: Int) {
        // Stays true until the seek-complete callback fires; with no player it stays true until
        // the next playSound.
        isSeek = true
        player?.setOnSeekCompleteListener { isSeek = false }
        player?.seekTo(progress)
    }

    fun playPause() {
        // Does nothing unless audio is currently playing.
        if (player != null) {
            if (player?.isPlaying == true) {
                player?.pause()
                isPause = true
            }
        }
    }

    fun playResume() {
        // Re-applies the stored speed before starting, so a speed chosen while paused takes
        // effect.
        if (prepareSuccess) {
            //暂停之前设置播放速度，再继续播放
            if (player != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val params: PlaybackParams = player!!.getPlaybackParams()
                params.setSpeed(playSpeed)
                player!!.setPlaybackParams(params!!)
            }
        }
        if (player != null && prepareSuccess) {
            player?.start()
            isPause = false
        }
    }

    /**
     * The next playSound creates a fresh player; timer ticks meanwhile see no player and report
     * nothing.
     */
    fun playRelease() {
        if (player != null) {
            player?.stop()
            player?.release()
            player = null
        }
    }

    fun setVoiceListener(listener: VoiceListener?) {
        this.voiceListener = listener
    }

    val currentProgressStr: String
        get() = if (player != null) {
            toDurationStr(player!!.getCurrentPosition())
        } else "00:00"

    /**
     * Examples: 0 or 24 hours and above give "00:00", 500 gives "00:01", 75000 gives "01:15", and
     * 3725000 gives 1 h 2 min 5 s, shown as "1:02:05".
     */
    fun toDurationStr(timeMs: Int): String {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00"
        }
        if (timeMs < 1000) {
            return "00:01"
        }
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val stringBuilder = StringBuilder()
        val mFormatter = Formatter(stringBuilder, Locale.getDefault())
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    /**
     * Stops progress reporting only; the player is not released.
     */
    fun clear() {
        mDispose?.dispose()
        mDispose = null
        mTimer.cancel()
    }
}
