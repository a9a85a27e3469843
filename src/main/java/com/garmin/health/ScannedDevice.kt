/*
 * Common read-only view of a scanned device, including its identifiers, pairing pin and optional
 * signal strength.
 */
package com.garmin.health

import android.os.Parcelable

interface ScannedDevice : Parcelable {

    val address: String
    val friendlyName: String?
    val productNumber: String
    val deviceModel: DeviceModel?
    val bondState: Int
    val isInPairMode: Boolean
    val serviceData: Int?
    val deviceId: Long?
    val pin: String?
    val rssi: Int?
}
