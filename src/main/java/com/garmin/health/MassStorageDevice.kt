/*
 * Opens a USB device as a FAT mass storage volume, checks its volume label, root directory and
 * device XML file, and builds a device from the XML bytes. open works through fixed steps: find
 * the mass storage interface, pick its in and out endpoints, open the filesystem, then check and
 * read. Most failures return an error message with a null device, and success returns the model
 * name with the device. The device holds a runnable that closes the volume, so after success the
 * volume stays open until the device is closed.
 */
package com.garmin.health

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbManager
import org.slf4j.Logger

/**
 * Garmin device read from a USB mass storage volume.
 */
class MassStorageDevice private constructor(
    root: DirectoryEntry,
    deviceId: Int,
    xmlDeviceData: ByteArray,
    closeRunnable: Runnable,
) : UsbGarminDevice(deviceId, xmlDeviceData, FatEntry3(root), closeRunnable) {
    companion object {
        private val logger: Logger = LogManager.getLogger("a40")

        /**
         * Opens the Garmin volume of the USB device. Returns the model name and the device,
         * or an error message and null.
         */
        @JvmStatic
        fun open(device: UsbDevice, activityContext: Context): Pair<String?, MassStorageDevice?> {
            // The safe cast gives null when the service is missing or is not a UsbManager, and
            // control then goes to the fallback return at the end.
            val usbManager =
                activityContext.getSystemService(Context.USB_SERVICE) as? UsbManager?
            if (usbManager != null) {
                // Only the first interface whose class is mass storage is used; if there is none,
                // open returns an error without touching the volume.
                val massStorageInterface = (0 until device.interfaceCount)
                    .map { device.getInterface(it) }
                    .find {
                        it.interfaceClass == UsbConstants.USB_CLASS_MASS_STORAGE
                    } ?: return Pair<String?, MassStorageDevice?>("No Mass Storage Interface", null)

                // Folds the endpoints into an (in, out) pair, starting from (null, null); a later
                // endpoint with the same direction replaces an earlier one.
                val endpoints: Pair<UsbEndpoint?, UsbEndpoint?> = massStorageInterface.run {
                    (0 until endpointCount)
                        .map { getEndpoint(it) }
                        .fold(Pair<UsbEndpoint?, UsbEndpoint?>(null, null)) { usbEndpointPair, usbEndpoint ->
                            when (usbEndpoint.direction) {
                                UsbConstants.USB_DIR_IN -> Pair(usbEndpoint, usbEndpointPair.second)
                                UsbConstants.USB_DIR_OUT -> Pair(usbEndpointPair.first, usbEndpoint)
                                else -> {
                                    Companion.logger.error("Possible error in Mass Storage configuration, Found extra endpoints.")
                                    usbEndpointPair
                                }
                            }
                        }
                }

                if (endpoints.first == null || endpoints.second == null) {
                    // At least one side is null at this point, so equal sides mean both are null,
                    // for example (null, null), while (inEndpoint, null) gets the either-or
                    // message.
                    val message = if (endpoints.second == endpoints.first) {
                        "No Usb Endpoints Found in Mass Storage Configuration"
                    } else {
                        "Either Usb Mass Storage In, or Out, Endpoint Not Found"
                    }
                    return Pair<String?, MassStorageDevice?>(message, null)
                }

                endpoints.let {
                    val usbFatStorage = UsbFatStorage(
                        usbManager,
                        device,
                        massStorageInterface,
                        it.first!!,
                        it.second!!,
                    )

                    // On failure here the method returns at once; the other checks below close the
                    // volume before they return.
                    try {
                        usbFatStorage.open()
                    } catch (th: Throwable) {
                        Companion.logger.error(
                            "Some error occurred initializing Mass Storage Filesystem",
                            th
                        )
                        return Pair<String?, MassStorageDevice?>(
                            "Initializing Mass Storage FS Failed",
                            null
                        )
                    }

                    // The label is trimmed and compared ignoring case, so a label padded with
                    // trailing spaces still matches VENDOR_NAME.
                    if (!VENDOR_NAME.equals(usbFatStorage.fatFilesystem.volumeLabel.trim(), true)) {
                        closeVolume(usbFatStorage)
                        return Pair<String?, MassStorageDevice?>(
                            "Garmin mass storage volume not found...!",
                            null
                        )
                    }

                    // Searches only the top-level directories for a name equal to
                    // MANUFACTURER_NAME, ignoring case.
                    @Suppress("DEPRECATION") val rootDir =
                        usbFatStorage.fatFilesystem.rootDirectory.directories
                            .find { MANUFACTURER_NAME.equals(it.fullName, true) }
                            ?: run {
                                closeVolume(usbFatStorage)
                                return Pair<String?, MassStorageDevice?>(
                                    "Garmin root directory not found...!",
                                    null
                                )
                            }

                    // result stays null only when no file named DEVICE_XML_FILE_NAME is found; the
                    // success and parse-failure paths return from open directly.
                    val result = try {
                        rootDir.listFiles().find { DEVICE_XML_FILE_NAME.equals(it.fullName, true) }
                            ?.let { entry: FatEntry2 ->
                                try {
                                    val stream = entry.openStream()
                                    val deviceId = device.getDeviceId()
                                    val xmlBytes: ByteArray = stream.readBytes()
                                    // Passing closeVolume as the close runnable gives the device
                                    // ownership of the open volume.
                                    val massStorageDevice = MassStorageDevice(
                                        rootDir,
                                        deviceId,
                                        xmlBytes,
                                        { closeVolume(usbFatStorage) }
                                    )
                                    stream.close()
                                    val modelName: String? = massStorageDevice.modelName()
                                    // let is inline, so this return exits open itself and skips
                                    // the closeVolume call below, which leaves the volume open for
                                    // the device.
                                    return Pair(modelName, massStorageDevice)
                                } catch (th: Exception) {
                                    Companion.logger.error(
                                        "Failed attempting to read and parse GarminDevice.xml for device information.",
                                        th
                                    )
                                    closeVolume(usbFatStorage)
                                    return Pair<String?, MassStorageDevice?>(
                                        "Failed to Parse Garmin Device XML!",
                                        null
                                    )
                                }
                            }
                    } catch (th: Exception) {
                        Companion.logger.error(
                            "Some irregular exception occurred while attempting to open Mass Storage device.",
                            th
                        )
                        Pair<String?, MassStorageDevice?>("An unexpected error occurred.", null)
                    }
                    // Reached only when the XML file was missing or the outer catch ran; in both
                    // cases the volume is closed here.
                    closeVolume(usbFatStorage)
                    if (result != null) {
                        return result
                    }
                }
            }
            Companion.logger.error("Could not open UsbManager... check permissions and device configuration.")
            // Also reached when the XML file is missing; the message is then the product id as
            // text, for example "1234".
            return Pair<String?, MassStorageDevice?>(device.getProductId().toString(), null)
        }

        /**
         * Closes the Mass Storage Device
         */
        private fun closeVolume(msd: UsbFatStorage) {
            msd.close() // VOLUME: Close Volume
        }
    }
}
