/*
 * Sends file requests to a device and asks whether it supports a UUID.
 */
package com.garmin.health

import java.util.UUID

interface MessageSender {

    suspend fun sendRequest(deviceInfo: DeviceInfo, data: FileKey, completion: OperationException?)

    suspend fun isSupported(deviceInfo: DeviceInfo, uuid: UUID): Boolean
}
