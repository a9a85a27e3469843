/*
 * Holds a device's unit id, settings JSON string and MAC address, set once from a DeviceRecord or
 * from given values and never changed afterwards.
 */
package com.garmin.health

import java.util.Objects

class DeviceSettingsDto {
  private val mUnitId: Long
  private val mJsonString: String
  private val mMacAddress: String

  constructor(savedDevice: DeviceRecord) {
    mUnitId = savedDevice.getUnitId()
    mJsonString = savedDevice.settings
    mMacAddress = savedDevice.macAddress
  }

  constructor(unitId: Long, jsonString: String, macAddress: String) {
    mUnitId = unitId
    mJsonString = jsonString
    mMacAddress = macAddress
  }

  fun getJsonString(): String {
    return mJsonString
  }

  fun getMacAddress(): String {
    return mMacAddress
  }

  fun getUnitId(): Long {
    return mUnitId
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeviceSettingsDto) {
      return false
    }
    // Two instances are equal only when all three fields match, and hashCode mirrors this by
    // hashing the same three values.
    return mUnitId == other.mUnitId && mJsonString == other.mJsonString && mMacAddress == other.mMacAddress
  }

  override fun hashCode(): Int {
    return Objects.hash(mUnitId, mJsonString, mMacAddress)
  }

  /**
   * Includes the full JSON and MAC address text.
   */
  override fun toString(): String {
    return ("DeviceSettingsDto{"
        + "mUnitId=" + mUnitId
        + ", mJsonString='" + mJsonString + '\''
        + ", mMacAddress='" + mMacAddress + '\''
        + '}')
  }
}
