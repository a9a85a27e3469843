/*
 * Immutable value holding an access point's SSID, MAC address, security type and signal strength,
 * with equality over all four fields.
 */
package com.garmin.health

data class AccessPoint(val ssid: String, val macAddress: String, val securityType: String, val signalStrength: Int)
