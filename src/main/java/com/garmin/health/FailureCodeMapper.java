/*
 * Translates a ConnectionErrorType into a bluetooth FailureCode. Five errors map to the code of
 * the same name, five timeout kinds collapse into BLE_CONNECTION_TIMEOUT, and any unlisted type
 * falls through to NO_FAILURE.
 */
package com.garmin.health;

import com.garmin.health.bluetooth.FailureCode;

public class FailureCodeMapper {
    public static FailureCode toFailureCode(ConnectionErrorType connectionErrorType){
        // A null argument throws NullPointerException here, since switching on an enum
        // dereferences it.
        switch(connectionErrorType) {
            case BLE_CONNECTION_STATE_FAILURE:
                return FailureCode.BLE_CONNECTION_STATE_FAILURE;

            case BLE_DISCOVER_SERVICE_FAILURE:
                return FailureCode.BLE_DISCOVER_SERVICE_FAILURE;

            case BLE_NULL_GATT_HANDLE:
                return FailureCode.BLE_NULL_GATT_HANDLE;

            case AUTHENTICATION_EXCEPTION:
                return FailureCode.AUTHENTICATION_EXCEPTION;

            case BLE_CONNECTION_TIMEOUT:
            case BLE_CONNECT_GATT_TIMEOUT:
            case BLE_SCAN_TIMEOUT:
            case BLE_SERVICE_DISCOVERY_TIMEOUT:
            case HANDSHAKE_TIMEOUT:
                return FailureCode.BLE_CONNECTION_TIMEOUT;

            case BLE_NOT_AVAILABLE:
                return FailureCode.BLE_NOT_AVAILABLE;

            // Unlisted constants are reported as NO_FAILURE, so an error type needs its own case
            // to surface as a failure.
            default:
                return FailureCode.NO_FAILURE;
        }
    }
}
