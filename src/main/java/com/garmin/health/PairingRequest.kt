/*
 * Runs one pairing attempt through a PairingConnection built from the scanned device's address and
 * product number, the fetcher from garminAuthCallback and local setup options. execute registers
 * itself as a listener, connects, then closes the DeviceFinder and asks it for the device matching
 * the returned DeviceInfo. A MetadataException3 from either step also closes the finder and is
 * rethrown as PairingFailedException. cancelWork only cancels the connection.
 */
package com.garmin.health

import com.garmin.health.bluetooth.PairingFailedException

/**
 * Represents a Garmin pairing process using [PairingConnection].
 */
internal class PairingRequest internal constructor(
    scannedDevice: ScannedBleDevice,
    val callback: CoroutinePairingCallback,
    garminAuthCallback: () -> StringFetcher,
    private val pairingDeviceDelegate: DeviceFinder
) : SampleListener2, DeviceFuture<Device?> {

    private val connection: BleConnectStrategy
    private val config = SetupOptions(useLocalSettingsFile = true)

    init {

        // garminAuthCallback is invoked once here, at construction, not on each execute.
        connection = PairingConnection(
            scannedDevice.address, scannedDevice.productNumber,
            garminAuthCallback(), config
        )
    }

    override suspend fun execute(): Device? {
        connection.addListener(this)
        val sourceDevice: DeviceInfo?
        try {
            sourceDevice = connection.connect()
        } catch (error: MetadataException3) {
            throwPairingFailed(error)
        }

        try {
            if (sourceDevice != null) {
                LOG.debug("Connection strategy returned a device: \n$sourceDevice")
                pairingDeviceDelegate.close()

                return pairingDeviceDelegate.findDevice(sourceDevice)
            }
        } catch (error: MetadataException3) {
            throwPairingFailed(error)
        }
        // Reached when the connection finishes without a device; the finder is not closed on this
        // path.
        return null
    }

    private fun throwPairingFailed(error: MetadataException3): Nothing {
        LOG.debug("Connection strategy threw an error: $error")
        pairingDeviceDelegate.close()

        throw PairingFailedException.createFromException(error, 1)
    }

    override suspend fun cancelWork() {
        connection.cancel()
    }

    companion object {
        val LOG = GarminLogger.forClass(PairingRequest::class.java)
    }

    /**
     * Samples from the connection are received and ignored.
     */
    override fun onSample(step: String, index: Boolean, ignored: Float) {

    }
}
