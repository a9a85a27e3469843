package com.garmin.health

import android.content.Context
import com.google.common.util.concurrent.SettableFuture
import java.util.UUID
import java.util.concurrent.ExecutionException

class DeviceDatabaseAdapter(
    private val deviceDatabaseDelegate: DeviceDatabaseDelegate,
    override val context: Context,
    private val isInPairingFlow: (address: String) -> Boolean
) : DeviceRepository, DeviceTransport {
    /**
     * Always the test environment.
     */
    override val store: ServerEnvironment get() = ServerEnvironment.TEST

    /**
     * Both parent interfaces supply defaults, so each conflicting member names the one it uses
     * explicitly.
     */
    override fun isReady(): Boolean = super<DeviceTransport>.isReady()

    override val timeout: Long get() = super<DeviceTransport>.timeout

    /**
     * Asks the device database whether bonding is allowed for a device.
     *
     * @param connectionId The unique identifier of the device.
     *
     * @return True if the application is allowed to bond.
     */
    override suspend fun isBondingAllowed(connectionId: String): Boolean =
        deviceDatabaseDelegate.hasDeviceByAddress(connectionId)

    override suspend fun shouldAppInitiateBond(connectionId: String?): Boolean =
        super<DeviceRepository>.shouldAppInitiateBond(connectionId)

    /**
     * Save the device to the database.
     *
     * @param device The device to save.
     * @param auth The authentication object.
     */
    override suspend fun saveDevice(device: DeviceInfo, auth: GarminAuth?) {
        // The auth object is converted with the device name before saving; a null auth saves the
        // device with null.
        deviceDatabaseDelegate.saveDevice(device, auth?.let { it.create(device.name) })
    }

    /**
     * Blocks until the device database reports completion for the given connection ID.
     *
     * @param connectionId The unique identifier of the device.
     * @param timeout The timeout in milliseconds.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override suspend fun waitForConnection(connectionId: String, timeout: Long?) {
        // Bridges the delegate's callback into a blocking wait inside a suspend function.
        val future = SettableFuture.create<Any?>()

        deviceDatabaseDelegate.deleteDevice(connectionId, timeout) {
            future.set(null)
        }

        // Waits with no bound of its own, so it returns only once the delegate invokes the
        // callback; the timeout is only passed on to the delegate.
        future.get()
    }

    /**
     * Returns true if the device with the given connection ID is in the pairing flow.
     *
     * @param connectionId The unique identifier of the device.
     */
    override fun isBlocked(connectionId: String): Boolean =
        isInPairingFlow(connectionId)

    @Throws(InterruptedException::class)
    override fun read(device: DeviceInfo): Pair<ByteArray?, UUID?> =
        deviceDatabaseDelegate.getDeviceKeys(device.unitId) ?: Pair<ByteArray?, UUID?>(null, null)


    @Throws(InterruptedException::class)
    override fun write(device: DeviceInfo, updatedXml: Pair<ByteArray?, UUID>) {
        deviceDatabaseDelegate.updateDeviceKeys(device.unitId, updatedXml.first, updatedXml.second)
    }

    /**
     * Both send methods are no-ops for this adapter.
     */
    override suspend fun sendBytes(device: DeviceInfo, bs: ByteArray?) {}

    override suspend fun sendRequest(path: String, data: Long?) {}
}
