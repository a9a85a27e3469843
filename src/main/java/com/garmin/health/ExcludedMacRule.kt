/*
 * Rejects a Bluetooth device whose MAC address is in the given collection and otherwise reports no
 * match rather than an accept.
 */
package com.garmin.health

public data class ExcludedMacRule(
        public val excludedMacAddresses: Collection<String>
) : FieldDescriptor {

    override val number: Long = 0L
    override val name: String = "ExcludedMacAddress"
    /**
     * Lookup is an exact string comparison, so an address differing only in case does not count as
     * excluded.
     */
    override val converter: (BluetoothDeviceInfo) -> MatchResult = { device ->
        if (excludedMacAddresses.contains(device.macAddress)) MatchResult.REJECT else MatchResult.NOT_MATCH
    }
}
