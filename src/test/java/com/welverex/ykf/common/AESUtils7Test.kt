package com.welverex.ykf.common

import com.welverex.ykf.common.tools.AESUtils7
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The password login sends and the preferences keep: encrypted, never the plain text, and the
 * stored form gives the password back (the CTI login reads it from there).
 */
@RunWith(RobolectricTestRunner::class)
class AESUtils7Test {

    @Test
    fun storedPasswordIsEncryptedAndDecryptsBack() {
        for (pwd in listOf("a", "Passw0rd!", "座席密码123", "0123456789abcdef")) {
            val stored = AESUtils7.encrypt(pwd)
            assertNotEquals(pwd, stored)
            assertFalse(stored.contains(pwd))
            assertEquals(pwd, AESUtils7.decrypt(stored))
            // the same password always gives the same text, so it can be compared as sent
            assertEquals(stored, AESUtils7.encrypt(pwd))
        }
        assertNotEquals(AESUtils7.encrypt("abc"), AESUtils7.encrypt("abd"))
    }

    @Test
    fun nothingStoredOrUnreadableGivesEmptyPassword() {
        assertEquals("", AESUtils7.encrypt(null))
        assertEquals("", AESUtils7.decrypt(""))
        assertEquals("", AESUtils7.decrypt("not base64 !!"))
        assertEquals("", AESUtils7.decrypt("AAAAAAAAAAAAAAAAAAAAAA=="))
    }
}
