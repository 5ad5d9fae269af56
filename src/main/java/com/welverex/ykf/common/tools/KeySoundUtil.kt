package com.welverex.ykf.common.tools

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * 拨号盘按键音（DTMF）。静音和振动模式下不出声。
 */
object KeySoundUtil {
    private const val TONE_LENGTH_MS = 150
    private const val TONE_RELATIVE_VOLUME = 80

    private val toneGeneratorLock = Any()
    private var toneGenerator: ToneGenerator? = null

    /**
     * Creates the shared tone generator once. If the system refuses one, keys stay silent.
     */
    fun initToneGeneratorLock() {
        synchronized(toneGeneratorLock) {
            if (toneGenerator == null) {
                toneGenerator = try {
                    ToneGenerator(AudioManager.STREAM_DTMF, TONE_RELATIVE_VOLUME)
                } catch (e: RuntimeException) {
                    null
                }
            }
        }
    }

    /**
     * Plays the tone of a key: '0' to '9', '*' or '#'. Other characters play nothing.
     */
    fun playTone(context: Context, key: Char) {
        val tone = when (key) {
            in '0'..'9' -> ToneGenerator.TONE_DTMF_0 + (key - '0')
            '*' -> ToneGenerator.TONE_DTMF_S
            '#' -> ToneGenerator.TONE_DTMF_P
            else -> return
        }
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val ringerMode = audioManager.ringerMode
        if (ringerMode == AudioManager.RINGER_MODE_SILENT || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            return
        }
        synchronized(toneGeneratorLock) {
            toneGenerator?.startTone(tone, TONE_LENGTH_MS)
        }
    }

    /**
     * Same as playTone(Char), for a key given by its character code ('1' is 49).
     */
    fun playTone(context: Context, keyCode: Int) = playTone(context, keyCode.toChar())
}
