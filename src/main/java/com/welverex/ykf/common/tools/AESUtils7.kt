package com.welverex.ykf.common.tools

import android.util.Base64
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-128/CBC with PKCS7 padding (PKCS5Padding in Java names the same padding for 16-byte
 * blocks), a fixed key and IV, output as Base64 without line breaks. The same password always
 * gives the same text, which is what auth/token receives and what is kept in the preferences.
 */
object AESUtils7 {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private val KEY = SecretKeySpec("WvxYkf#Login2024".toByteArray(Charsets.UTF_8), "AES")
    private val IV = IvParameterSpec("YkfAgentPwdIv#16".toByteArray(Charsets.UTF_8))

    /**
     * A null or empty text gives "".
     */
    fun encrypt(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, KEY, IV)
        val bytes = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Gives "" for a null or empty text, and for one that cannot be decrypted (not Base64, bad
     * padding).
     */
    fun decrypt(content: String?): String {
        if (content.isNullOrEmpty()) return ""
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, KEY, IV)
            String(cipher.doFinal(Base64.decode(content, Base64.NO_WRAP)), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            ""
        } catch (e: IllegalArgumentException) {//不是Base64
            ""
        }
    }
}
