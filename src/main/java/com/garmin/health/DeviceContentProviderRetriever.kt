/*
 * Reads already-paired devices from another app's devices content provider and turns qualifying
 * rows into SharedDeviceInfo objects. getKnownDevices builds the query path, either every device
 * or a product-number list made by joinDeviceTypes, runs the query and hands the cursor to
 * readDevices. readDevices maps fixed column positions onto a builder and drops rows without a MAC
 * address or with an unrequested connection type. Errors during the query are logged and give an
 * empty result, and connection updates are ignored.
 */
package com.garmin.health

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import com.garmin.device.sharing.management.dtos.ConnectionInfoDto
import com.garmin.device.sharing.management.dtos.SharedDeviceInfo
import org.slf4j.LoggerFactory

/**
 * This queries the devices content provider for already-paired devices.
 */
internal class DeviceContentProviderRetriever(private val context: Context) : SharedDeviceService {

    companion object {
        private val CONTENT_URI =
            Uri.parse("content://com.garmin.android.apps.connectmobile.contentprovider.devices")
        private const val PRODUCT_NBRS_PATH = "devices/product_nbrs/"
        private const val DEVICES_PATH = "devices"
    }

    private val logger by lazy { LoggerFactory.getLogger(DeviceManagerPaths.prefixName("ContentProviderRetriever")) }

    override fun getKnownDevices(deviceTypes: Collection<String?>, connectionTypes: Collection<Int>)
        : Collection<SharedDeviceInfo> {
        // With no connection types, readDevices could match no row, so the query is skipped.
        if (connectionTypes.isEmpty()) {
            logger.warn("getKnownDevices called without supplying types")
            return setOf<SharedDeviceInfo>()
        }
        // Make sure the companion app is installed before doing the query
        context.packageManager.getPackageInfo(AppFlavor.GCM.packageName, 0)
        // getPackageInfo above throws NameNotFoundException when the package is absent; since it
        // is outside the try, that exception reaches the caller instead of giving an empty set.
        // The cursor is declared out here so finally can close it.
        var cursor: Cursor? = null
        try {
            // For device types 3 and 5 the path becomes devices/product_nbrs/3,5, and with no
            // types the whole devices path is queried.
            val queryElement =
                if (deviceTypes.isNotEmpty()) PRODUCT_NBRS_PATH + joinDeviceTypes(deviceTypes) else DEVICES_PATH

            cursor = context.contentResolver.query(
                Uri.withAppendedPath(CONTENT_URI, queryElement), null, null, null, null)
            // ContentResolver.query can return null; null and zero rows both give an empty set.
            if (cursor == null || cursor.count == 0) {
                logger.debug("getKnownDevices content provider cursor empty")
                return setOf<SharedDeviceInfo>()
            }
            return readDevices(cursor, connectionTypes)
        } catch (e: Exception) {
            // Any exception from querying or reading rows is logged and falls through to the empty
            // set returned below.
            logger.error("getKnownDevices failed", e)
        } finally {
            cursor?.close()
        }
        return setOf<SharedDeviceInfo>()
    }

    /**
     * Join the elements together, each followed by a comma.
     *
     * @param deviceTypes a list of device types to join
     * @return the concatenated string of deviceTypes
     */
    private fun joinDeviceTypes(deviceTypes: Collection<String?>): String {
        // Every element, the last included, gets a trailing comma, a null element is appended as
        // the text null, and an empty collection gives an empty string.
        val joined = StringBuilder()
        for (type in deviceTypes) {
            joined.append(type).append(",")
        }
        return joined.toString()
    }

    private fun readDevices(cursor: Cursor, connectionTypes: Collection<Int>)
        : Collection<SharedDeviceInfo> {
        val deviceList = ArrayList<SharedDeviceInfo>(
            cursor.count)
        while (cursor.moveToNext()) {
            // Columns are read by position, so the provider's column order must match: 0 unit id,
            // 1 part number, 2 product number, 3 software version, 4 image URL, 5 display name, 6
            // product display name, 7 MAC address, 8 connection kind, 9 to 11 keys, 12
            // capabilities, 13 application key.
            val macAddress = cursor.getString(7)
            val productDisplayName = cursor.getString(6)
            val unitId = cursor.getLong(0)
            // A null or empty MAC address marks the row as unpaired, and it is left out.
            if (TextUtils.isEmpty(macAddress)) {
                logger.warn("loopCursor: skipping unpaired unitID [" +
                    unitId + "], productDisplayName [" + productDisplayName + "]")
                continue
            }
            val sharedDeviceInfoBuilder = SharedDeviceInfo.Builder()
            sharedDeviceInfoBuilder.unitId = unitId
            sharedDeviceInfoBuilder.macAddress = macAddress
            sharedDeviceInfoBuilder.productDisplayName = productDisplayName
            sharedDeviceInfoBuilder.partNumber = cursor.getString(1)
            sharedDeviceInfoBuilder.productNumber = cursor.getString(2)
            sharedDeviceInfoBuilder.softwareVersion = cursor.getString(3)
            sharedDeviceInfoBuilder.imageURL = cursor.getString(4)
            sharedDeviceInfoBuilder.displayName = cursor.getString(5)
            // Connection type 1 for "ble", 2 for anything else
            val connectionType =
                if ("ble" == cursor.getString(8)) 1
                else 2
            // With connectionTypes [1], a row whose column 8 is null or anything but ble maps to 2
            // and is skipped here, after the builder was already partly filled.
            if (!connectionTypes.contains(connectionType)) {
                logger.warn("loopCursor: skipping non-queried connection type [" +
                    connectionType + "], unitID [" + unitId + "], productDisplayName [" +
                    productDisplayName + "]")
                continue
            }
            sharedDeviceInfoBuilder.connectionType = connectionType
            sharedDeviceInfoBuilder
                .setGbleKeysFromBase64(
                    cursor.getString(9),
                    cursor.getString(10),
                    cursor.getString(11))
            sharedDeviceInfoBuilder.setCapabilities(cursor.getString(12))
            sharedDeviceInfoBuilder.applicationKey = cursor.getString(13)
            val result = sharedDeviceInfoBuilder.build()
            deviceList.add(result)
            logger.debug("loopCursor:\n$result")
        }
        return deviceList
    }

    override fun updateConnectionInfo(id: Long, connInfo: ConnectionInfoDto) {
        // no-op
    }
}
