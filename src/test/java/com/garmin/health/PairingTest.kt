package com.garmin.health

import android.app.AlarmManager
import android.content.Context
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.HostContextImpl
import org.lornevex.tech.sigma_android.Pairing
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.watch.StandInWatch

/**
 * Pairing the stand-in watch (stubs/watch) from the app's pair screen, behind the licence check
 * (src/test's Start and Pairing). Its own JVM (pom.xml): the SDK's singletons last as long as the
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingTest {
    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * Choosing the watch pairs it through the SDK (scan, GATT, GFDI handshake, setup) and the SDK
     * reconnects it; the Sensor row holds what the handshake gave (unit id, name, firmware), its
     * UploadInfo row and the sync and upload alarms are set, and the users screen shows the
     * participant's watch connected; after the app is started again the SDK reconnects to it.
     */
    @Test
    fun theWatchPairsFromThePairScreen() {
        val activity = Pairing.pair(db)
        val watch = Start.watch!!
        assertTrue(Screen.texts(activity).containsAll(listOf("P-001", "fenix 7")))

        assertEquals(ConnectionState.CONNECTED, DeviceManager.getDeviceManager().getDevice(watch.address).connectionState())
        val sensor = db.onIo { sensorDao().getAllSensors() }.single()
        assertEquals(listOf(watch.unitId.toString(), "fenix 7", "1910", watch.address),
            listOf(sensor.sensorId, sensor.model, sensor.firmwareVersion, sensor.deviceId))
        assertEquals("rtiaws", db.onIo { uploadInfoDao().getUploadInfoBySensor(sensor.sensorId) }.single().uploaderName)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)

        // The app started again: the SDK restores the watch (the pairing bonded it) and reconnects.
        Start.launch(behindCheck = true, watch = watch)
        Screen.waitFor("the watch is not connected again", Duration.ofMillis(100)) {
            DeviceManager.getDeviceManager().getDevice(watch.address)?.connectionState() == ConnectionState.CONNECTED
        }
    }
}

/**
 * A pairing that fails. A class of its own: a JVM of its own (pom.xml), as the SDK's singletons and
 * the app's database last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostContextImpl::class])
class PairingFailureTest {
    @get:Rule
    val db = AppDatabaseRule()

    /**
     * The watch goes out of range during the handshake: the SDK retries once, its scan times out,
     * the pairing fails and the screen shows why; once the watch is back the next pairing starts
     * and pairs it.
     */
    @Test
    fun aWatchLostDuringTheHandshakeFailsThePairingAndTheNextPairingWorks() {
        val activity = Pairing.scanOnThePairScreen(db)
        val watch = Start.watch!!
        // It leaves when the phone answers its configuration.
        watch.handle(5050) { watch.goOutOfRange(); null }
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("no failure shown", Duration.ofSeconds(5)) {
            "Pairing failed because: Pairing Failed: Unknown, Check Nested Exception" in Screen.texts(activity)
        }
        assertTrue(db.onIo { sensorDao().getAllSensors() }.isEmpty())

        watch.handle(5050) { StandInWatch.Answer(MessageType2.ACK) }
        watch.comeIntoRange()
        Screen.click(activity, "Begin Scanning")
        Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("the users screen does not show the watch", Duration.ofMillis(100)) { "Status: Connected" in Screen.texts(activity) }
    }

    /** A second caller joins a running setup; a cancel then still stops the step that is running. */
    @Test
    fun aCancelStopsTheSetupASecondCallerJoined() = runBlocking {
        val started = CompletableDeferred<Unit>()
        val stopped = CompletableDeferred<Unit>()
        val strategy = object : BleConnectStrategy("AA:BB:CC:DD:EE:FF") {
            override fun createOperations() = listOf(object : DeviceSessionHandler(connectionId) {
                override val deviceName = "STEP"
                override suspend fun run(connectionState: ConnectionState2, setupManager: DeviceSetupManager, progressCallback: (Long, Long) -> Unit) {
                    started.complete(Unit)
                    try { awaitCancellation() } catch (e: CancellationException) { stopped.complete(Unit); throw e }
                }
            })
        }
        val none = { type: Class<*> -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } }
        val helper = DeviceSetupManager().apply {
            initialize(none(DeviceRepository::class.java) as DeviceRepository, null, none(ConnectionController::class.java) as ConnectionController)
        }
        repeat(2) {
            launch(start = CoroutineStart.UNDISPATCHED) { runCatching { strategy.performConnect(helper) } }
            started.await()
        }
        strategy.cancel()
        withTimeout(5_000) { stopped.await() }
    }
}
