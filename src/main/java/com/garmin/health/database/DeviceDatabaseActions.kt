/*
 * Wraps reads and writes of a device's XML row as action objects with a suspend execute method.
 * The private readXml and writeXml go through the manager's deviceXmlDao, and every write passes a
 * complete DeviceXmlDto. UpdateKeysAction sets the uuid and keeps the stored XML when none is
 * given, and SaveXmlAction sets the XML and keeps the stored uuid.
 */
package com.garmin.health.database

import com.garmin.health.DeviceXmlDto
import com.garmin.health.GarminLogger
import java.util.UUID

/*
 * The device database's steps that GHDeviceDatabaseManager runs on its IO dispatcher. The device
 * XML (and the uuid of the file it came from) is kept in device_xml, one row per unit id.
 */

private suspend fun GHDeviceDatabaseManager.readXml(deviceId: Long): DeviceXmlDto? =
    database.deviceXmlDao.getById(deviceId)

private suspend fun GHDeviceDatabaseManager.writeXml(dto: DeviceXmlDto) {
    database.deviceXmlDao.insert(dto)
}

/** Reads a device's stored XML with its uuid; null when none, or no uuid, is stored. */
class GetKeysAction(private val manager: GHDeviceDatabaseManager, private val deviceId: Long) {
    suspend fun execute(): Pair<ByteArray, UUID>? {
        val dto = manager.readXml(deviceId) ?: return null
        // A row with XML but no uuid still gives null. A stored uuid that is not in UUID form
        // makes UUID.fromString throw.
        val uuid = dto.uuid ?: return null
        return Pair(dto.xml_bytes, UUID.fromString(uuid))
    }
}

/**
 * Stores a device's XML under the given uuid; a null XML keeps the one stored. False when there is
 * none to keep.
 */
class UpdateKeysAction(
    private val manager: GHDeviceDatabaseManager,
    private val deviceId: Long,
    private val xml: ByteArray?,
    private val uuid: UUID
) {
    suspend fun execute(): Boolean {
        // The stored row is read only when xml is null.
        val bytes = xml ?: manager.readXml(deviceId)?.xml_bytes ?: return false
        manager.writeXml(DeviceXmlDto(deviceId, bytes, uuid.toString()))
        return true
    }
}

/** Stores a device's XML, keeping the uuid stored with it. */
class SaveXmlAction(private val manager: GHDeviceDatabaseManager, private val deviceId: Long, private val xml: ByteArray) {
    suspend fun execute() {
        // The read and the write are separate calls, so the uuid kept is the one stored at the
        // time of the read; with no row yet, the uuid is null.
        manager.writeXml(DeviceXmlDto(deviceId, xml, manager.readXml(deviceId)?.uuid))
    }
}

/** Ends the device database's initialization, once the older database's devices are copied. */
class FinishInitAction {
    fun execute() {
        logger.debug("Device database initialized.")
    }

    private companion object {
        val logger = GarminLogger.forClass(FinishInitAction::class.java)
    }
}
