/*
 * Wraps GattConnection calls that return Guava futures in suspend functions, so coroutine callers
 * wait for each operation without blocking a thread. Each wrapper passes its arguments through
 * unchanged and awaits the future, so a failed future is thrown from the call as its exception.
 */
package com.garmin.health

import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.guava.await

/** suspending-function capable replacement for calls that return a ListenableFuture */

@Throws(IOException::class, GattException::class)
suspend fun GattConnection.setCharacteristicNotification2(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    enable: Boolean
) {
    enableNotifications(serviceUuid, characteristicUuid, enable).await()
}

@Throws(IOException::class, GattException::class)
suspend fun GattConnection.writeWithResponse2(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    value: ByteArray
) {
    // Unlike writeCharacteristic2, this goes through the queued write call.
    writeCharacteristicQueued(serviceUuid, characteristicUuid, value).await()
}

@Throws(IOException::class, GattException::class)
suspend fun GattConnection.readCharacteristic2(
    serviceUuid: UUID,
    characteristicUuid: UUID
): ByteArray {
    return readCharacteristic(serviceUuid, characteristicUuid).await()
}

@Throws(IOException::class, GattException::class)
suspend fun GattConnection.writeCharacteristic2(
    serviceUuid: UUID,
    characteristicUuid: UUID,
    value: ByteArray
) {
    writeCharacteristic(serviceUuid, characteristicUuid, value).await()
}
