/*
 * Opens an attached USB device over MTP, finds its top-level folder named like MANUFACTURER_NAME,
 * reads the device XML file inside it and wraps the result in a UsbGarminDevice. The private
 * constructor leaves the open factory as the only way to build one, and open returns a model name
 * paired with the device, or with null when any step fails. The found root pair goes to MtpUsbFile
 * for file access, and closing the device runs the captured close operation on the shared
 * MtpDevice.
 */
package com.garmin.health

import android.content.Context
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.mtp.MtpDevice
import android.mtp.MtpObjectInfo
import java.io.InputStream
import kotlin.io.readBytes
import org.slf4j.Logger

/** A Garmin device that uses MTP. */
public class GarminMtpDevice private constructor(
    mRootDirectory: Pair<MtpDevice, MtpObjectInfo>,
    unitId: Int,
    deviceXml: ByteArray
) : UsbGarminDevice(
    unitId,
    deviceXml,
    MtpUsbFile(mRootDirectory),
    mCloseOperation = { mRootDirectory.first.close() }
) {

    public companion object {

        private val logger: Logger = LogManager.getLogger("d40")

        /** The parent handle that asks MTP for the objects at a storage's root (0xFFFFFFFF). */
        private const val maxObjectHandles = -1

        /**
         * Every failure still returns a name: the product id as text before device info is read,
         * deviceInfo.model after that, and the parsed modelName only on success. For example, a
         * device with product id 1234 and no UsbManager yields the pair ("1234", null).
         */
        @JvmStatic
        public fun open(device: UsbDevice, activityContext: Context): Pair<String, GarminMtpDevice?> {
            val unitId = device.deviceId
            val productId = device.productId
            val tempModelName = productId.toString()

            val usbManager = activityContext
                .getSystemService(Context.USB_SERVICE) as? UsbManager
            if (usbManager == null) {
                logger.error(
                    "Could not open UsbManager... check permissions and device configuration."
                )
                return Pair(tempModelName, null)
            }

            // openDevice returns null when no connection can be made, and that case returns
            // without a log entry.
            val connection = usbManager.openDevice(device) ?: return Pair(tempModelName, null)
            val mtpDevice = MtpDevice(device)
            val opened = mtpDevice.open(connection)
            if (!opened) {
                logger.error(
                    "Garmin MTP device could not be opened: usbId={}, productNumber={}",
                    unitId,
                    productId
                )
                return Pair(tempModelName, null)
            }
            val deviceInfo = mtpDevice.deviceInfo
            if (deviceInfo == null) {
                logger.error(
                    "Retrieving MTP device info failed: usbId={}, productNumber={}",
                    unitId,
                    productId
                )
                return Pair(tempModelName, null)
            }

            // Any Throwable from the root search or from finding or reading the XML is caught here
            // and becomes a null device named by deviceInfo.model.
            return try {
                val mtpRoot = findRootObject(mtpDevice)
                if (mtpRoot != null) {
                    val deviceXml = openDeviceXml(
                        mtpRoot
                    )
                    if (deviceXml == null) {
                        logger.error(
                            "Garmin Device XML could not be located for usbId={}, productNumber={}",
                            unitId,
                            productId
                        )
                        Pair(deviceInfo.model, null)
                    } else {
                        // The whole XML is read into memory before the device is built, so the
                        // constructor receives bytes, not a stream.
                        val deviceXmlBytes = deviceXml.readBytes()
                        val garminDevice = GarminMtpDevice(
                            mtpRoot,
                            unitId,
                            deviceXmlBytes
                        )
                        Pair(garminDevice.modelName(), garminDevice)
                    }
                } else {
                    mtpDevice.close()
                    logger.error(
                        "Garmin root could not be located for usbId={}, productNumber={}",
                        unitId,
                        productId
                    )
                    Pair(deviceInfo.model, null)
                }
            } catch (e: Throwable) {
                logger.error(
                    "Error occurred initializing Garmin MTP device: usbId=%d, productNumber=%d".format(
                        unitId,
                        productId
                    ),
                    e
                )
                Pair(deviceInfo.model, null)
            }
        }

        /**
         * Scans the top-level objects of every storage (parent handle 0xFFFFFFFF) and returns the first
         * whose name matches the root folder, ignoring case. Returns null when storages are
         * unavailable or no match exists.
         */
        private fun findRootObject(mtpDevice: MtpDevice): Pair<MtpDevice, MtpObjectInfo>? {
            // Handles from every storage are gathered into one list before the name check, so
            // object info is fetched for each top-level object even when an early one matches.
            // Null storage lists, null handle arrays and handles without info are skipped.
            val storageIds = mtpDevice.storageIds
            if (storageIds != null) {
                val fsObjects =
                    storageIds
                        .flatMap { storageId ->
                            mtpDevice.getObjectHandles(
                                storageId,
                                0,
                                maxObjectHandles,
                            )?.toList()?.mapNotNull { handle ->
                                mtpDevice.getObjectInfo(handle)?.let { objectInfo ->
                                    Pair(mtpDevice, objectInfo)
                                }
                            }.orEmpty()
                        }

                // When several folders share the name, storage order and then handle order decide
                // which one is returned.
                fsObjects.forEach { mtpRoot ->
                    if (MANUFACTURER_NAME.equals(other = mtpRoot.second.name, ignoreCase = true)) {
                        return mtpRoot
                    }
                }
            }
            return null
        }

        /**
         * Lists the children of the root folder and opens the one named DEVICE_XML_FILE_NAME,
         * returning null when findByName finds none.
         */
        private fun openDeviceXml(mtpRoot: Pair<MtpDevice, MtpObjectInfo>): InputStream? {
            return mtpRoot.listChildren()
                .findByName(
                    DEVICE_XML_FILE_NAME,
                )?.openInputStream()
        }

    }

}
