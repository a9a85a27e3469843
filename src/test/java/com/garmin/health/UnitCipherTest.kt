/*
 * Checks that UnitCipher.decrypt followed by UnitCipher.encrypt with the same unit id gives the
 * original bytes back.
 */
package com.garmin.health

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class UnitCipherTest {
    /** A message sealed for a unit (padded, chained, block-ciphered) reads back unchanged with the same unit id. */
    @Test
    fun sealedMessageReadsBackUnderTheSameUnit() {
        val message = "wifi-network:secret".toByteArray()
        val sealed = UnitCipher.decrypt(3_456_789_012L, message)

        assertArrayEquals(message, UnitCipher.encrypt(3_456_789_012L, sealed))
    }
}
