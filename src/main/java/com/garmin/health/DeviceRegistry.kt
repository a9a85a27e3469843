/*
 * Registers devices in two ways: saveGatt attaches a GATT connection to the device manager for its
 * MAC address, and registerDevice broadcasts a completed handshake.
 */
package com.garmin.health

import android.content.Context
import com.garmin.device.datatypes.DeviceProfile

object DeviceRegistry {

  fun saveGatt(gatt: GattConnection, context: Context) {
    val manager = DeviceManager4.getOrCreate(context, gatt.macAddress, 1)
    manager.registerCapability(GattConnection::class.java, gatt)
  }

  fun registerDevice(
    macAddress: String,
    deviceName: String,
    unitId: Long? = null,
    productNumber: Int? = null,
    softwareVersion: Int? = null,
    config: Collection<Int> = emptySet()
  ) {
    // A missing unit id becomes -1, and a missing product number or software version becomes 0.
    val deviceInfo = DeviceProfile(
      unitId ?: -1L,
      productNumber ?: 0,
      deviceName,
      softwareVersion ?: 0,
      macAddress,
      1,
      config.toSet(),
      null,
      true,
      0
    )

    HandshakeBroadcaster.notifyHandshakeCompleted(deviceInfo)
  }
}
