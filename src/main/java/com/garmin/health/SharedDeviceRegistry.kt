/*
 * Declares a store of SharedDeviceInfo records with operations to list, add, remove, replace and
 * update entries, and to downgrade a paired device to a registered one.
 */
package com.garmin.health

import com.garmin.device.sharing.management.dtos.SharedDeviceInfo

interface SharedDeviceRegistry {
    fun getDevices(): Collection<SharedDeviceInfo>
    /**
     * Unlike the other members, addDevice has an empty default body, so an implementer that does
     * not override it ignores additions.
     */
    fun addDevice(device: SharedDeviceInfo) {}
    fun removeDevice(device: SharedDeviceInfo)
    fun replaceDevice(oldDevice: SharedDeviceInfo, newDevice: SharedDeviceInfo)
    fun updateDevice(oldDevice: SharedDeviceInfo, newDevice: SharedDeviceInfo)
    fun updateRegisteredDevice(pairedDevice: SharedDeviceInfo, registeredDevice: SharedDeviceInfo?, condition: (() -> Boolean)? = null)
    fun downgradePairedToRegisteredDevice(pairedDevice: SharedDeviceInfo, registeredDevice: SharedDeviceInfo, condition: (() -> Boolean)? = null)
    fun updateRegisteredDevice(updatedDevice: SharedDeviceInfo, previousDevice: SharedDeviceInfo)
    fun downgradePairedToRegisteredDevice(updatedDevice: SharedDeviceInfo, previousDevice: SharedDeviceInfo?)
}
