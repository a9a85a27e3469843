/*
 * Binds a BLE GATT connection to a per-address device manager and then runs the GFDI handshake on
 * that connection in the background. matches stores the manager in gfdiDevice and launches
 * setUpDevice. setUpDevice opens streams on the read and write characteristics, turns on
 * notifications with retries, and connects a GFDI session, which is then attached to whatever
 * gfdiDevice holds at that moment. Each outcome is reported through HandshakeBroadcaster. release
 * cancels any setup still running, then disconnects and unregisters the device.
 */
package com.garmin.health

import android.content.Context
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.guava.await
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This class is responsible for establishing connection with the BLE device
 * using GFDI services and characteristics.
 */
open class GfdiSubscriber(
    context: Context,
    private val gatt: GattConnection,
    private val service: UUID,
    private val readChar: UUID,
    private val writeChar: UUID
): BleDriver {

    /**
     * Set by matches and cleared by release; if release runs while a session is connecting, this
     * is null when the connect finishes, so the new session is never attached.
     */
    protected var gfdiDevice: DeviceManager4? = null

    override fun isSupported() = false

    /**
     * Calls forget on the device when the GFDI watchdog asks for a reset.
     */
    private fun onResetNeeded() {
        logger.warn("GfdiWatchdog Reset Attempt on ${gatt.macAddress}")

        // Reached only through the listener that setUpDevice adds when isResetEnabled is true at
        // connect time.
        val pairer = DeviceManager2.requireInstance().deviceManager
        pairer.forget(gatt.macAddress)
    }

    protected val appContext: Context = context.applicationContext
    protected val logger: Logger = LoggerFactory.getLogger(ObjectTags.buildTagWithMac("GDI#", "GfdiSubscriber", this, gatt.macAddress))
    /**
     * Cancelling this scope in release is what stops a setUpDevice that is still awaiting.
     */
    private val scope = CoroutineScope(CoroutineName("GfdiServiceSubscriber"))

    /**
     * Read each time setUpDevice connects, so a change affects only later handshakes, not a
     * session already open.
     */
    var state: GfdiDeviceSession.GuidMismatchPolicy = GfdiDeviceSession.GuidMismatchPolicy.NOTIFY_MISMATCH

    override fun release() {
        // Cancel first so a running setup cannot attach a session after the device below is
        // disconnected.
        scope.cancel("GfdiServiceSubscriber closed")
        // Take the value and clear the field before acting, so a second release finds null and
        // skips disconnect and unregister.
        val device = gfdiDevice
        gfdiDevice = null
        if (device != null) {
            device.disconnect()
            val deviceRegistry = DeviceManager2.getInstance(appContext).deviceRegistry as ConnectedDeviceRegistry
            deviceRegistry.unregister(gatt.macAddress)
        }
    }

    override fun matches(service: UUID, characteristics: Array<UUID>): Boolean {
        // Get or create a DeviceManager
        val macAddress = gatt.macAddress
        // A repeated matches call reuses the manager already held instead of fetching another.
        val device = gfdiDevice ?: DeviceManager4.getOrCreate(appContext, macAddress, 1)

        // Register Device Capabilities
        device.registerCapability(GattConnection::class.java, gatt)
        gfdiDevice = device

        // Setup runs asynchronously, so this returns true for any service and characteristics
        // before the handshake has even started.
        scope.launch { supervisorScope { setUpDevice(macAddress) } }
        return true
    }

    protected open suspend fun setUpDevice(macAddress: String) {

        // If opening either stream throws IOException, a failure is broadcast and setup ends
        // before notifications are touched.
        val (inputStream, outputStream) = try {
            val inputStream = gatt.openInputStream(service, readChar)
            val outputStream = gatt.openOutputStream(service, writeChar)
            inputStream to outputStream
        } catch (e: IOException) {
            logger.error("Failed to open characteristics", e)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, e.message)
            return
        }

        try {
            setNotificationsWithRetry(MAX_RETRIES, enabled = true)
        } catch (e: Exception) {
            // A status of Int.MIN_VALUE means the device disconnected.
            when ((e as? GattException)?.status) {
                // Exceptions that are not GattException have no status and take the same quiet
                // path as a disconnect, with no failure broadcast.
                null,
                Int.MIN_VALUE -> logger.trace("Device disconnected before notifications were enabled.")
                else -> HandshakeBroadcaster.notifyHandshakeFailure(macAddress, e.message)
            }
            return
        }

        // The timer stops once notifications are on, so the failures reported below come after it
        // has stopped.
        HandshakeBroadcaster.stopHandshakeTimer(macAddress)

        val hostConfig = DeviceManager2.getInstance(appContext).hostConfig
        if (hostConfig == null) {
            val errorMessage = "No HostConfiguration has been set"
            logger.error(errorMessage)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, errorMessage)
            return
        }

        try {
            val defaultPolicy = ChannelOptions.defaults()
            // A Completable connection that is already complete gets ChannelOptions.zero(); every
            // other connection gets the defaults.
            val policy = when (gatt) {
                is Completable -> if (gatt.isComplete) ChannelOptions.zero() else defaultPolicy
                else -> defaultPolicy
            }
            val device = GfdiDeviceSession.GfdiSessionFactory.connect(inputStream, outputStream, macAddress, hostConfig, state, policy)

             // isResetEnabled lives in the companion, so one setting applies to every subscriber.
             if (isResetEnabled) {
                 device.addResetListener(::onResetNeeded)
             }

            gfdiDevice?.let {
                it.attachDevice(device)

                val profile = it.profile
                // With no profile yet, the session stays attached but no completion is broadcast.
                if (profile != null) {
                    HandshakeBroadcaster.notifyHandshakeCompleted(profile)
                }
            }
        } catch (e: AuthNotAllowedException) {
            logger.warn("Device started Garmin Auth while bonded. Attempting to reset connection")
            // disableNotifications calls setUpDevice again once notifications are off, so each
            // AuthNotAllowedException starts another full handshake.
            disableNotifications(macAddress)
        } catch (e: CancellationException) {
            // release() cancelled the setup (the device disconnected): the disconnection is the
            // failure already reported, as before notifications were on.
            throw e
        } catch (e: Throwable) {
            logger.error("Failed to create GfdiDevice", e)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, "Failed to create GfdiDevice")
        }
    }

    protected suspend fun disableNotifications(macAddress: String) {
        try {
            setNotificationsWithRetry(MAX_RETRIES, enabled = false)
        } catch (e: Exception) {
            val errorMessage = "Failed to disable notifications on retry"
            logger.error(errorMessage, e)
            HandshakeBroadcaster.notifyHandshakeFailure(macAddress, errorMessage)
            return
        }
        setUpDevice(macAddress)
    }

    /**
     * With times = 3, attempts run with remaining at 2, 1 and 0, and the failure at 0 is rethrown.
     * A status of Int.MIN_VALUE is rethrown at once. Non-Gatt exceptions from await propagate
     * without a retry, and times <= 0 returns without trying.
     */
    protected suspend fun setNotificationsWithRetry(
        times: Int,
        enabled: Boolean
    ) {
        val enabledString = if (enabled) "enabled" else "disabled"
        val currentState = if (enabled) "on" else "off"
        var remaining = times
        while (remaining-- > 0) {
            logger.trace("Turning $currentState notifications. Remaining retries: $remaining")
            val future = gatt.enableNotifications(service, readChar, enabled)
            try {
                future.await()
                logger.debug("Notification successfully $enabledString")
                return
            } catch (e: GattException) {
                logger.trace("Caught exception turning $currentState notifications", e)
                if (remaining == 0 || e.status == Int.MIN_VALUE) throw e
            }
        }
    }
    
    companion object {
        /**
         * Counts total attempts rather than extra retries, since the first attempt uses one of the
         * three.
         */
        private const val MAX_RETRIES = 3

        var isResetEnabled: Boolean = true
    }

    /** Create a new GfdiSubscriber for the specified [gatt]. */
    class GfdiSubscriberFactory(
        private val service: UUID,
        private val readChar: UUID,
        private val writeChar: UUID
    ) :
        BleDriver.Factory {
        /**
         * configuration is not used; each subscriber gets the factory's service and characteristic
         * UUIDs.
         */
        override fun create(
            context: Context,
            configuration: ClientConfiguration,
            gatt: GattConnection
        ): BleDriver = GfdiSubscriber(
            context = context,
            gatt = gatt,
            service = service,
            readChar = readChar,
            writeChar = writeChar
        )
    }
}
