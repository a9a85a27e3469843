package com.garmin.health

import android.os.Handler
import android.os.Looper
import com.garmin.device.datatypes.DeviceProfile
import com.garmin.health.settings.UserSettings
import com.garmin.health.sync.BiometricsData
import com.garmin.health.sync.BiometricsSyncListener
import com.garmin.health.sync.WeightScaleData
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventSyncOperationTest {

    private val device = DeviceProfile(7L, 1, "watch", 1, "AA:BB:CC:DD:EE:FF", 0, emptySet(), null, false, 0)

    /** The event sync's outcome for the device, as the sync receiver reports the batch. */
    private fun outcome(report: (DeviceSyncReceiver) -> Unit): List<Boolean> = runBlocking {
        val receiver = DeviceSyncReceiver()
        val results = mutableListOf<Boolean>()
        val operation = EventSyncOperation(device.macAddress, { results += it }, receiver, 4)
        val run = async(Dispatchers.IO) { operation.execute {} }
        withTimeout(5_000) {
            while (!operation.isRunning()) delay(5)
            report(receiver)
            run.await()
        }
        results
    }

    private fun batch(event: TransferStatus) =
        BatchTransfer(device, Priority.USER_INITIATED_HIGHEST, event)

    @Test
    fun aSuccessfulSyncCompletesTheSetupAndAFailedOneDoesNot() {
        assertEquals(listOf(true), outcome { it.onStatusChange(batch(TransferStatus.SUCCESS)) })
        assertEquals(listOf(false), outcome { it.onStatusChange(batch(TransferStatus.FAILURE)) })
    }

    /** A scale reading for a listener whose own settings lookup fails reaches it as a failure. */
    @Test
    fun aWellnessListenerWhoseSettingsLookupFailsIsToldOfTheFailure() {
        val broken = IllegalStateException("no stored settings")
        val failures = LinkedBlockingQueue<Throwable>()
        val listener = object : BiometricsSyncListener {
            override fun onBiometricsData(device: Device, biometricsData: BiometricsData) {}
            override fun onBiometricsFailure(device: Device, syncError: Throwable) { failures += syncError }
            override fun getUserSettings(device: Device): UserSettings = throw broken
        }
        val watch = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Device::class.java)) { _, method, _ ->
            when (method.returnType) {
                Long::class.javaPrimitiveType -> device.unitId
                String::class.java -> device.macAddress
                else -> null
            }
        } as Device
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Persistence.UserSettingsApi::class.java)) { _, _, _ -> null }
            as Persistence.UserSettingsApi
        val scale = object : AsyncProcessor<WeightScaleSyncData>() {
            override suspend fun process(address: String, requestId: Long, onAsyncTaskCompleteTrigger: (() -> Unit)?) =
                WeightScaleSyncData(null, listOf(WeightScaleData(1_000L, 70f, 500)))

            override fun validate(bytes: ByteArray) = true
        }
        val operation = WellnessSyncProcessingOperation(
            Handler(Looper.getMainLooper()), watch, scale, { settings }, { setOf(listener) }, 1)

        runBlocking { operation.execute {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(broken, failures.poll(5, TimeUnit.SECONDS))
    }
}
