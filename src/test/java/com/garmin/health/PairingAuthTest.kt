package com.garmin.health

import android.os.Binder
import android.os.Parcel
import com.google.common.util.concurrent.SettableFuture
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class PairingAuthTest {
    private val mac = "AA:BB:CC:DD:EE:FF"

    @After
    fun tearDown() = AuthRegistry.getInstance().clear()

    /** The device asks for a visible passkey; the user's passkey reaches the authentication as its 16-byte key. */
    @Test
    fun enteredPasskeyReachesWaitingAuthentication() {
        val prompts = mutableListOf<Pair<String, Int>>()
        val callback = object : AuthRegistry.AuthCallback {
            override fun onPasskeyRequired2(macAddress: String, timeout: Int) {
                prompts.add(macAddress to timeout)
            }

            override fun onDeviceAuthenticated(macAddress: String, ediv: ByteArray, rand: ByteArray, ltk: ByteArray) {}
        }
        val provider = DevicePairingKeyProvider()
        provider.register(callback)
        var key: ByteArray? = null
        try {
            val delegate = AuthDelegateImpl(RuntimeEnvironment.getApplication(), mac)
            delegate.put(mac, 30, object : KeySetter {
                override fun setKey(key0: ByteArray) {
                    key = key0
                }
            })
            assertEquals(listOf(mac to 30), prompts)

            provider.put(mac, "123456")
        } finally {
            provider.unregister(callback)
        }
        val expected = ByteArray(16)
        expected[0] = 0x40; expected[1] = 0xE2.toByte(); expected[2] = 0x01
        assertArrayEquals(expected, key)
    }

    /** Keys the authentication stores are read back for the next session; a device without all three gives none. */
    @Test
    fun storedBondKeysAreServedBack() {
        val delegate = AuthDelegateImpl(RuntimeEnvironment.getApplication(), mac)
        val provider = DevicePairingKeyProvider()
        assertNull(provider.getDevice(mac))

        delegate.putTriple(mac, ByteArray(16) { 1 }, byteArrayOf(2, 2), ByteArray(8) { 3 })

        assertArrayEquals(ByteArray(16) { 1 }, delegate.getSecret(mac))
        assertArrayEquals(byteArrayOf(2, 2), delegate.getBytes(mac))
        assertArrayEquals(ByteArray(8) { 3 }, provider.getDevice(mac)!!.rand)
    }

    /** A device without an authentication delegate is refused, even when its request comes in as the stub registers. */
    @Test
    fun authRequestArrivingAsTheStubRegistersIsRefused() {
        val channel = object : MessageChannel {
            override val status = 0
            override suspend fun exchange(code: Int, payload: ByteArray) = ByteArray(0)
            override fun setHandler(code: Int, handlerContract: ByteChunkCallback) =
                handlerContract.onChunk(0, ByteArray(0), object : ByteSink2 {
                    override suspend fun write(response: MessageType2, data: ByteArray) = Unit
                })
        }
        val result = StubAuthHandler(channel).startAsync()
        assertTrue(runCatching { runBlocking { result.await() } }.exceptionOrNull() is AuthNotAllowedException)
    }

    /** Session data survives encryption and decryption with and without padding. */
    @Test
    fun cipherRoundTrips() {
        val key = ByteArray(16) { it.toByte() }
        val odd = "hello gfdi".toByteArray()
        val sealed = CipherUtils.encrypt(odd, key, true)
        assertFalse(sealed.contentEquals(odd.copyOf(sealed.size)))
        assertArrayEquals(odd, CipherUtils.decrypt(sealed, key, true))

        val block = ByteArray(24) { (it * 7).toByte() }
        val framed = byteArrayOf(9, 9) + CipherUtils.encrypt(block, key, false)
        assertArrayEquals(block, CipherUtils.decrypt(framed, 2, 24, key, false))
    }

    /**
     * The pairing's passkey completion read from a parcel in another process, where its binder
     * arrives as a proxy that only passes transactions on: the passkey entered there reaches the
     * waiting pairing.
     */
    @Test
    fun passkeyEnteredInAnotherProcessReachesThePairing() {
        val passkey = SettableFuture.create<String>()
        val sent = Parcel.obtain()
        AuthCompletionImpl(passkey, null, null).writeToParcel(sent, 0)
        sent.setDataPosition(0)
        val stub = sent.readStrongBinder()
        val proxy = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int) = stub.transact(code, data, reply, flags)
        }
        val received = Parcel.obtain()
        received.writeStrongBinder(proxy)
        received.setDataPosition(0)

        AuthCompletionImpl.CREATOR.createFromParcel(received).setPasskey(123456)

        assertEquals("123456", passkey.get())
    }

    /**
     * The device asks for an out-of-band passkey and then sends it (message 5112) while the
     * authentication still holds that message: the passkey is acknowledged and the authentication
     * goes on with it to the STK confirm.
     */
    @Test
    fun outOfBandPasskeySentDuringAuthenticationStartsKeyGeneration() {
        val handlers = mutableMapOf<Int, ByteChunkCallback>()
        val requested = mutableListOf<Int>()
        val channel = object : MessageChannel {
            override val status = 0
            override suspend fun exchange(code: Int, payload: ByteArray): ByteArray {
                requested.add(code)
                return ByteArray(0)
            }
            override fun setHandler(code: Int, handlerContract: ByteChunkCallback) {
                handlers[code] = handlerContract
            }
        }
        val responses = mutableListOf<Pair<MessageType2, List<Byte>>>()
        val responder = object : ByteSink2 {
            override suspend fun write(response: MessageType2, data: ByteArray) {
                responses.add(response to data.toList())
            }
        }
        AuthManager(mac, channel, AuthDelegateImpl(RuntimeEnvironment.getApplication(), mac), CoroutineScope(Dispatchers.Unconfined))

        handlers.getValue(5103).onChunk(5103, byteArrayOf(0, 0, 0, 0, 0, 2), responder)
        handlers.getValue(5112).onChunk(5112, ByteArray(16) { 7 }, responder)

        assertEquals(MessageType2.ACK to listOf<Byte>(0), responses.last())
        assertEquals(listOf(5104), requested)
    }
}
