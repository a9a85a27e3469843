/*
 * Turns bytes into little-endian words, runs the XXTEA rounds on them in place, and turns them
 * back. encrypt pads before the rounds and decrypt strips the padding after them, so both sides
 * must use the same key and padding flag. Every call copies its input range, so the caller's array
 * is left unchanged. Misaligned or too-short data and keys that are not 16 bytes fail with
 * IllegalArgumentException.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Block cipher used by the GFDI authentication and the encrypted session: XXTEA over
 * little-endian 32-bit words with a 128-bit key, the algorithm [GfdiAuthCrypto] advertises.
 * With padding the data is padded PKCS#7 style to whole words (at least two words); without it
 * the data must already be whole words, at least two.
 */
object CipherUtils {
    /**
     * Added to sum on each encryption round and taken away on each decryption round; Int
     * arithmetic wraps the same way in both.
     */
    private const val DELTA = -0x61c88647
    private const val WORD = 4

    @JvmStatic
    fun encrypt(data: ByteArray, key: ByteArray, usePadding: Boolean): ByteArray =
        encrypt(data, 0, data.size, key, usePadding)

    @JvmStatic
    fun encrypt(data: ByteArray, offset: Int, length: Int, key: ByteArray, usePadding: Boolean): ByteArray {
        var plain = data.copyOfRange(offset, offset + length)
        if (usePadding) {
            // Padding always adds at least one byte: 5 bytes pad to 8 with three 3s, 8 bytes pad
            // to 12 with four 4s, and 0 bytes reach the two-word minimum of 8 with eight 8s.
            var padded = (plain.size / WORD + 1) * WORD
            if (padded < 2 * WORD) {
                padded = 2 * WORD
            }
            val pad = padded - plain.size
            plain = plain.copyOf(padded)
            plain.fill(pad.toByte(), padded - pad, padded)
        }
        val words = toWords(plain)
        encryptWords(words, keyWords(key))
        return toBytes(words)
    }

    @JvmStatic
    fun decrypt(encrypted: ByteArray, key: ByteArray, usePadding: Boolean): ByteArray =
        decrypt(encrypted, 0, encrypted.size, key, usePadding)

    @JvmStatic
    fun decrypt(encrypted: ByteArray, offset: Int, length: Int, key: ByteArray, usePadding: Boolean): ByteArray {
        val words = toWords(encrypted.copyOfRange(offset, offset + length))
        decryptWords(words, keyWords(key))
        val plain = toBytes(words)
        if (!usePadding) {
            return plain
        }
        // The last byte gives the pad length; a value of 0, or one larger than the data, is
        // rejected.
        val pad = plain[plain.size - 1].toInt() and 0xFF
        require(pad in 1..plain.size) { "bad padding" }
        return plain.copyOf(plain.size - pad)
    }

    /**
     * The passkey's number as four little-endian bytes.
     */
    @JvmStatic
    fun intToBytes(value: Int): ByteArray =
        ByteBuffer.allocate(WORD).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()

    private fun keyWords(key: ByteArray): IntArray {
        require(key.size == 4 * WORD) { "key must be 16 bytes, was ${key.size}" }
        return toWords(key)
    }

    private fun toWords(bytes: ByteArray): IntArray {
        require(bytes.size % WORD == 0 && bytes.size >= 2 * WORD) {
            "data must be whole 4-byte words, at least two, was ${bytes.size} bytes"
        }
        val words = IntArray(bytes.size / WORD)
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(words)
        return words
    }

    private fun toBytes(words: IntArray): ByteArray {
        val buffer = ByteBuffer.allocate(words.size * WORD).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asIntBuffer().put(words)
        return buffer.array()
    }

    /**
     * + binds tighter than the infix xor, so the two shift terms are summed and then xored with
     * the sum-and-key term; p and e pick one of the four key words.
     */
    private fun mx(sum: Int, y: Int, z: Int, p: Int, e: Int, k: IntArray): Int =
        ((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4)) xor
            ((sum xor y) + (k[(p and 3) xor e] xor z))

    private fun encryptWords(v: IntArray, k: IntArray) {
        val n = v.size
        // Fewer words get more rounds: 2 words take 32 rounds, and 4 words take 19.
        var rounds = 6 + 52 / n
        var sum = 0
        var z = v[n - 1]
        while (rounds-- > 0) {
            sum += DELTA
            val e = (sum ushr 2) and 3
            // z trails as the word just updated, and for the last word y wraps to v[0], which this
            // round has already changed.
            for (p in 0 until n) {
                val y = v[(p + 1) % n]
                v[p] += mx(sum, y, z, p, e, k)
                z = v[p]
            }
        }
    }

    private fun decryptWords(v: IntArray, k: IntArray) {
        val n = v.size
        var rounds = 6 + 52 / n
        // Starts where encryption's sum ended, wrapping the same way, and steps back down to zero.
        var sum = rounds * DELTA
        var y = v[0]
        while (rounds-- > 0) {
            val e = (sum ushr 2) and 3
            for (p in n - 1 downTo 0) {
                val z = v[(p + n - 1) % n]
                v[p] -= mx(sum, y, z, p, e, k)
                y = v[p]
            }
            sum -= DELTA
        }
    }
}
