package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile

/**
 * Event describing a device connection.
 */
data class ConnectionEvent2 (
        /**
         * The device profile associated with this connection event.
         */
        val profile: DeviceProfile
) {
    override fun toString(): String {
        // Prints the profile under the name ConnectionEvent rather than the class name.
        return "ConnectionEvent[$profile]"
    }
}
