package com.garmin.health

import com.garmin.device.sharing.management.dtos.SharedDeviceInfo

/**
 * Abstract base for [SharedDeviceRegistry] that turns registry changes into sharing callbacks.
 *
 */
internal abstract class DeviceSharingListener: SharedDeviceRegistry {

    /**
     * Invoked to report the sharing state of a device
     *
     * @param device The updated device
     * @param macAddressChange true if the previous state of the device had a mac address.
     */
    abstract fun onSharingStateChanged(
        device: SharedDeviceInfo,
        macAddressChange: Boolean
    )

    /**
     * When a device is deleted, this method is invoked
     *
     * @param deletedDevice The device that was deleted
     */
    abstract fun onDeviceDeleted(deletedDevice: SharedDeviceInfo)

    /**
     * Invoked when a device becomes shared
     *
     * @param newDevice The device that is shared
     */
    abstract fun onDeviceShared(newDevice: SharedDeviceInfo)

    /**
     * When a device was shared and then is unshared. this method is invoked.
     *
     * @param device The device that was unshared
     */
    abstract fun onDeviceUnshared(device: SharedDeviceInfo)

    /**
     * Invoked when an updated device previously had a mac address, but currently, it does not have a mac address.
     * The previous device is then unshared.
     *
     * @param updatedDevice The updated device to be downgraded
     * @param previousDevice The previous device
     * @param func lambda function to be called afterwards.
     */
    override fun downgradePairedToRegisteredDevice(
        updatedDevice: SharedDeviceInfo,
        previousDevice: SharedDeviceInfo,
        func: (() -> Boolean)?
    ) {
        // Only a loss of the mac address counts as unsharing; a device that never had one reports
        // no unshare.
        if (previousDevice.hasMacAddress && !updatedDevice.hasMacAddress) {
            onDeviceUnshared(previousDevice)
        }

        // The state change is always reported, after any unshare, and the callback runs last.
        onSharingStateChanged(updatedDevice, previousDevice.hasMacAddress)
        func?.invoke()
    }

    /**
     * Reports the sharing state of an updated registered device.
     *
     * @param updatedDevice The updated registered device
     * @param previousDevice Previous device - may be null
     * @param func Function called when the device registry is updated.
     */
    override fun updateRegisteredDevice(
        updatedDevice: SharedDeviceInfo,
        previousDevice: SharedDeviceInfo?,
        func: (() -> Boolean)?
    ) {
        // A null previous device is treated as having had no mac address.
        onSharingStateChanged(updatedDevice, previousDevice?.hasMacAddress ?: false)
        func?.invoke()
    }

    /**
     * Invoked when a registered device is updated. The updated device is shared.
     *
     * @param updatedDevice The device that is updated
     * @param previousDevice The previous state of the updated device
     */
    override fun updateRegisteredDevice(
        updatedDevice: SharedDeviceInfo,
        previousDevice: SharedDeviceInfo
    ) {
        // If the previous device had a mac address that differs from the updated one,
        // unshare the previous device
        if ((
                    previousDevice.hasMacAddress &&
                            (updatedDevice.macAddress != previousDevice.macAddress)
                    )
        ) {
            // Unshare runs before share, so a mac address change is seen as the old device
            // leaving, then the new one arriving.
            onDeviceUnshared(previousDevice)
        }
        onDeviceShared(updatedDevice)
        onSharingStateChanged(updatedDevice, previousDevice.hasMacAddress)
    }

    /**
     * Shares the updated device if it has a mac address and reports its sharing state.
     *
     * @param updatedDevice The updated device
     * @param previousDevice The previous state of the updated device. This may be null if the device
     * does not exist in the registry
     *
     */
    override fun downgradePairedToRegisteredDevice(
        updatedDevice: SharedDeviceInfo,
        previousDevice: SharedDeviceInfo?
    ) {
        // If the updated device has a mac address, share!
        if (updatedDevice.hasMacAddress) {
            // A device without a mac address is not shared, but its state change is still
            // reported.
            onDeviceShared(updatedDevice)
        }
        onSharingStateChanged(updatedDevice, previousDevice?.hasMacAddress ?: false)
    }

    /**
     * Unshares the device if it has a mac address, then reports it as deleted.
     *
     * @param device The device concerned
     */
    override fun addDevice(device: SharedDeviceInfo) {
        // A device with a mac address is unshared before the deletion is reported, so listeners
        // see both events in that order.
        if (device.hasMacAddress) {
            onDeviceUnshared(device)
        }
        onDeviceDeleted(device)
    }

}
