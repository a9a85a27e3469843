package com.garmin.health

import com.garmin.proto.generated.WifiSetup

/**
 * Represents a set of information about the network a Wifi-enabled device is currently
 * connected to.
 *
 * The Bluetooth address of the device
 * The address of the access point providing the SSID
 * The SSID (AKA wireless network name)
 * The security type of this network
 * The status of the connection
 *
 * @constructor Creates a ConnectedNetwork object with the provided addresses, ssid, security type,
 * and connection status
 * @property bleDeviceAddress The Bluetooth or BLE address of the device
 * @property accessPointAddress The address of the access point providing the SSID
 * @property accessPointSsid The SSID (AKA wireless network name)
 * @property securityType The security type of this network
 * @property status The status of the connection
 */
data class ConnectedNetwork(
  val bleDeviceAddress: String,
  val accessPointAddress: String,
  val accessPointSsid: String,
  val securityType: String,
  val status: String
) {
  /**
   * Creates a ConnectedNetwork object with the provided addresses and information from the raw AP
   * information object
   *
   * @param macAddress The Bluetooth or BLE address of the device
   * @param apMacAddress The address of the AP
   * @param rawAp The raw access point object containing details about the AP
   */
  constructor(macAddress: String, apMacAddress: String, rawAp: WifiSetup.StoredAccessPoint) : this(
      macAddress,
      apMacAddress,
      rawAp.ssid,
      rawAp.securityType.name,
      rawAp.statusType.name
  )
}
