/*
 * Both Bluetooth statuses share one scan result and both location statuses another, so reason
 * alone cannot tell a missing permission from a disabled setting.
 */
package com.garmin.health

/**
 * Why Bluetooth is unavailable. [reason] is the scan result a scan start fails with.
 */
enum class PermissionStatus(val reason: ScanResultCode) {
    BLUETOOTH_NO_PERMISSION(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT),
    BLUETOOTH_NOT_ENABLED(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_BT),
    LOCATION_NO_PERMISSION(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
    LOCATION_NOT_ENABLED(ScanResultCode.DISCOVERY_PRE_REQS_NOT_MET_LOCATION),
}
