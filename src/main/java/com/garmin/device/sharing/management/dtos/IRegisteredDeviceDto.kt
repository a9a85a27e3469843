package com.garmin.device.sharing.management.dtos

import android.os.Parcelable

/**
 * Devices exposed through this interface must be Parcelable so they can be passed between Android
 * components.
 */
interface IRegisteredDeviceDto : Parcelable {

    /**
     * The application key of the device registration.
     */
    fun getApplicationKey(): String

    fun getPartNumberText(): String

    fun getPartNumber(): String

    fun getImageUrl(): String

    /**
     * Identifier assigned to the device.
     */
    fun getDeviceId(): Long

    /**
     * The device name as known to the user.
     */
    fun getDisplayName(): String

    /**
     * The promotional display name of the product.
     */
    fun getProductDisplayName(): String


    /**
     * Property-name strings for these fields, kept here so serialization and lookups share one
     * spelling; changing a value changes the key used.
     */
    companion object {
        const val applicationKeyName = "applicationKey"
        const val partNumberName = "partNumber"
        const val productDisplayNameName = "productDisplayName"
        const val imageUrlName = "imageUrl"
        const val deviceIdName = "deviceId"
        const val displayNameName = "displayName"
    }
}
