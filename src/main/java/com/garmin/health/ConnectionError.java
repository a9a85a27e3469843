/*
 * Names the ways a connection attempt can fail, from scanning through GATT connection,
 * authentication, service discovery, MTU request and bonding.
 */
package com.garmin.health;

public enum ConnectionError {
    BLUETOOTH_UNAVAILABLE,
    SCAN_FAILED,
    SCAN_TIMEOUT,
    NULL_GATT_HANDLE,
    CONNECT_GATT_TIMEOUT,
    CONNECT_GATT_FAILURE,
    AUTHENTICATION,
    DISCOVER_SERVICE_FAILURE,
    DISCOVER_SERVICE_TIMEOUT,
    REQUEST_MTU_FAILURE,
    PREMATURE_DISCONNECT,
    SYSTEM_BONDING_LOST,
    CREATE_BOND_FAILURE,
}
