/*
 * Holds the description of a shared device (identity strings, an optional MAC address and
 * connection type, optional bonding key bytes and capability bytes) and passes it between
 * components as a Parcelable. The nested Builder creates instances from an existing record, from
 * an IRegisteredDeviceDto or from a ConnectionInfoDto, and decodes Base64 text into byte arrays
 * along the way. Matching helpers decide whether a record fits the bonded addresses, a set of
 * connection types or another record. writeToParcel and CREATOR must write and read the fields in
 * the same order, including the presence flags for the two nullable boxed values.
 */
package com.garmin.device.sharing.management.dtos

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64

/**
 * Although this is a data class, equals and hashCode are overridden so the four ByteArray fields
 * compare by content. wasSavedLocally takes part in neither, so two records that differ only in
 * that flag are equal.
 */
data class SharedDeviceInfo(
    val unitID: Long,
    val displayName: String,
    val partNumber: String,
    val productDisplayName: String,
    val productNumber: String,
    val softwareVersion: String?,
    val imageURL: String,
    val applicationKey: String,
    val macAddress: String?,
    val connectionType: Int?,
    val gbleEdiv: ByteArray?,
    val gbleRand: ByteArray?,
    val gbleLongTermKey: ByteArray?,
    val capabilities: ByteArray?,
    val deviceDto: IRegisteredDeviceDto? = null,
    val wasSavedLocally: Boolean? = null
) : Parcelable {
    /**
     * True only when all three bonding arrays are non-null. An empty array still counts as
     * present.
     */
    val hasGbleKeys: Boolean
        get() = gbleEdiv != null && gbleRand != null && gbleLongTermKey != null

    /**
     * False for both null and an empty string.
     */
    val hasMacAddress: Boolean
        get() = macAddress?.isNotEmpty() == true

    /**
     * Key presence is checked before list membership. A record with a non-empty MAC and all three
     * keys matches even when its address is missing from bondedDevices. Without keys, the MAC must
     * equal an entry exactly, so case and separators must agree.
     */
    fun matchesBondedDevices(bondedDevices: Collection<String>): Boolean {
        if (!hasMacAddress) {
            return false
        }
        if (hasGbleKeys) {
            return true
        }
        return macAddress in bondedDevices
    }

    // A missing or zero connection type matches any connection type.
    fun supportsConnectionType(supportedConnectionTypes: Collection<Int?>): Boolean {
        if (connectionType == null || connectionType == 0) {
            return true
        }
        // Otherwise the type must be listed exactly. A null entry in the collection never matches
        // here, because connectionType is non-null and non-zero at this point.
        return connectionType in supportedConnectionTypes
    }

    /**
     * Null or 0 on either side acts as a wildcard. So 0 against 3 is compatible, and 1 against 3
     * is not.
     */
    fun isConnectionTypeCompatible(otherConnectionType: Int?): Boolean {
        if (connectionType == null || connectionType == 0) {
            return true
        }
        if (otherConnectionType == null || otherConnectionType == 0) {
            return true
        }
        return connectionType == otherConnectionType
    }

    /**
     * Compares only the identity fields and the attached DTO. softwareVersion, MAC, connection
     * type, key and capability bytes and wasSavedLocally are ignored. A record with new firmware
     * or new bonding keys therefore still counts as the same device here, while equals reports it
     * as different.
     */
    fun isSameDevice(other: SharedDeviceInfo?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        if (unitID != other.unitID) {
            return false
        }
        if (displayName != other.displayName) {
            return false
        }
        if (partNumber != other.partNumber) {
            return false
        }
        if (productDisplayName != other.productDisplayName) {
            return false
        }
        if (productNumber != other.productNumber) {
            return false
        }
        if (imageURL != other.imageURL) {
            return false
        }
        if (applicationKey != other.applicationKey) {
            return false
        }
        if (deviceDto != other.deviceDto) {
            return false
        }
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SharedDeviceInfo) {
            return false
        }
        if (unitID != other.unitID) {
            return false
        }
        if (displayName != other.displayName) {
            return false
        }
        if (partNumber != other.partNumber) {
            return false
        }
        if (productDisplayName != other.productDisplayName) {
            return false
        }
        if (productNumber != other.productNumber) {
            return false
        }
        if (softwareVersion != other.softwareVersion) {
            return false
        }
        if (imageURL != other.imageURL) {
            return false
        }
        if (applicationKey != other.applicationKey) {
            return false
        }
        if (macAddress != other.macAddress) {
            return false
        }
        if (connectionType != other.connectionType) {
            return false
        }
        // contentEquals on nullable arrays treats two nulls as equal, and null versus an empty
        // array as different.
        if (!gbleEdiv.contentEquals(other.gbleEdiv)) {
            return false
        }
        if (!gbleRand.contentEquals(other.gbleRand)) {
            return false
        }
        if (!gbleLongTermKey.contentEquals(other.gbleLongTermKey)) {
            return false
        }
        if (!capabilities.contentEquals(other.capabilities)) {
            return false
        }
        if (deviceDto != other.deviceDto) {
            return false
        }
        return true
    }

    /**
     * Uses the same fields as equals, in the same order, combined with the multiplier 31. Nulls
     * contribute 0 and arrays use contentHashCode, so records that are equal under equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = unitID.hashCode()
        result = result * 31 + displayName.hashCode()
        result = result * 31 + partNumber.hashCode()
        result = result * 31 + productDisplayName.hashCode()
        result = result * 31 + productNumber.hashCode()
        result = result * 31 + (softwareVersion?.hashCode() ?: 0)
        result = result * 31 + imageURL.hashCode()
        result = result * 31 + applicationKey.hashCode()
        result = result * 31 + (macAddress?.hashCode() ?: 0)
        result = result * 31 + (connectionType?.hashCode() ?: 0)
        result = result * 31 + (gbleEdiv?.contentHashCode() ?: 0)
        result = result * 31 + (gbleRand?.contentHashCode() ?: 0)
        result = result * 31 + (gbleLongTermKey?.contentHashCode() ?: 0)
        result = result * 31 + (capabilities?.contentHashCode() ?: 0)
        result = result * 31 + (deviceDto?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints only whether each bonding array is set, as "not null" or empty brackets, and never
     * its bytes. capabilities, applicationKey, deviceDto and wasSavedLocally are left out.
     */
    override fun toString(): String {
        val gbleEdiv = this.gbleEdiv?.let { "not null" } ?: ""
        val gbleRand = this.gbleRand?.let { "not null" } ?: ""
        val gbleLongTermKey = this.gbleLongTermKey?.let { "not null" } ?: ""
        return "SharedDeviceInfo{" +
            "connectionType='${connectionType}', " +
            "unitID=${unitID}, " +
            "displayName='${displayName}', " +
            "partNumber='${partNumber}', " +
            "productDisplayName='${productDisplayName}', " +
            "productNumber='${productNumber}', " +
            "softwareVersion='${softwareVersion}', " +
            "imageURL='${imageURL}', " +
            "macAddress='${macAddress}', " +
            "gbleEdiv=[${gbleEdiv}], " +
            "gbleRand=[${gbleRand}], " +
            "gbleLongTermKey=[${gbleLongTermKey}]" +
            "}"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the format that CREATOR reads back. Adding, removing or reordering a
     * write without the matching read shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.unitID)
        dest.writeString(this.displayName)
        dest.writeString(this.partNumber)
        dest.writeString(this.productDisplayName)
        dest.writeString(this.productNumber)
        dest.writeString(this.softwareVersion)
        dest.writeString(this.imageURL)
        dest.writeString(this.applicationKey)
        dest.writeString(this.macAddress)
        // A leading 0 or 1 marks absence or presence, because writeInt cannot carry null. For
        // example, connection type 3 is written as 1 then 3, and null is written as just 0.
        if (this.connectionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.connectionType!!)
        }
        // writeByteArray accepts null and createByteArray reads it back as null, so the arrays
        // need no presence flag.
        dest.writeByteArray(this.gbleEdiv)
        dest.writeByteArray(this.gbleRand)
        dest.writeByteArray(this.gbleLongTermKey)
        dest.writeByteArray(this.capabilities)
        dest.writeParcelable(this.deviceDto, flags)
        // Uses the same flag scheme as connectionType, then stores the Boolean as 1 or 0. true is
        // written as 1,1; false as 1,0; null as 0.
        if (this.wasSavedLocally == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.wasSavedLocally == true) 1 else 0)
        }
    }

    /**
     * Mutable assembly point for SharedDeviceInfo. String fields default to empty and the other
     * fields to null or 0, so build() succeeds even when nothing has been set.
     */
    class Builder {
        var unitId: Long = 0L
        var displayName: String = ""
        var partNumber: String = ""
        var productDisplayName: String = ""
        var productNumber: String = ""
        var softwareVersion: String? = null
        var imageURL: String = ""
        var applicationKey: String = ""
        var macAddress: String? = null
        var connectionType: Int? = null
        private var gbleEdivBytes: ByteArray? = null
        private var gbleRandBytes: ByteArray? = null
        private var gbleLongTermKeyBytes: ByteArray? = null
        private var capabilitiesBytes: ByteArray? = null
        private var deviceDtoRef: IRegisteredDeviceDto? = null
        private var wasSavedLocallyFlag: Boolean? = null

        constructor()

        /**
         * Copies every field except wasSavedLocally, which stays null unless setWasSavedLocally is
         * called. The arrays and the DTO are shared references, not copies.
         */
        constructor(source: SharedDeviceInfo) {
            unitId = source.unitID
            partNumber = source.partNumber
            productNumber = source.productNumber
            softwareVersion = source.softwareVersion
            imageURL = source.imageURL
            displayName = source.displayName
            productDisplayName = source.productDisplayName
            applicationKey = source.applicationKey
            deviceDtoRef = source.deviceDto
            macAddress = source.macAddress
            connectionType = source.connectionType
            gbleEdivBytes = source.gbleEdiv
            gbleRandBytes = source.gbleRand
            gbleLongTermKeyBytes = source.gbleLongTermKey
            capabilitiesBytes = source.capabilities
        }

        /**
         * MAC, connection type, keys and capabilities come only from connectionInfo. When it is
         * null they stay null instead of being taken from source; chaining copyFrom afterwards
         * carries them over.
         */
        constructor(source: SharedDeviceInfo, connectionInfo: ConnectionInfoDto?) {
            unitId = source.unitID
            partNumber = source.partNumber
            productNumber = source.productNumber
            softwareVersion = source.softwareVersion
            imageURL = source.imageURL
            displayName = source.displayName
            productDisplayName = source.productDisplayName
            applicationKey = source.applicationKey
            if (connectionInfo != null) {
                applyConnectionInfo(connectionInfo)
            }
            deviceDtoRef = source.deviceDto
        }

        /**
         * Strings missing from the DTO become empty strings, and softwareVersion starts as null.
         * The DTO itself is kept as deviceDto.
         */
        constructor(source: IRegisteredDeviceDto, connectionInfo: ConnectionInfoDto?) {
            unitId = source.getDeviceId()
            productNumber = source.getPartNumberText() ?: ""
            partNumber = source.getPartNumber() ?: ""
            softwareVersion = null
            imageURL = source.getImageUrl() ?: ""
            displayName = source.getDisplayName() ?: ""
            productDisplayName = source.getProductDisplayName() ?: ""
            applicationKey = source.getApplicationKey() ?: ""
            if (connectionInfo != null) {
                applyConnectionInfo(connectionInfo)
            }
            deviceDtoRef = source
        }

        /**
         * Overwrites only softwareVersion and the connection-related fields, and leaves the
         * identity fields and the DTO as they are. This lets identity from a DTO be combined with
         * pairing data from an existing record.
         */
        fun copyFrom(source: SharedDeviceInfo): Builder {
            softwareVersion = source.softwareVersion
            macAddress = source.macAddress
            connectionType = source.connectionType
            capabilitiesBytes = source.capabilities
            gbleEdivBytes = source.gbleEdiv
            gbleRandBytes = source.gbleRand
            gbleLongTermKeyBytes = source.gbleLongTermKey
            return this
        }

        /**
         * Nulls all three arrays together, so the built record reports hasGbleKeys as false while
         * its MAC stays.
         */
        fun clearGbleKeys(): Builder {
            gbleEdivBytes = null
            gbleRandBytes = null
            gbleLongTermKeyBytes = null
            return this
        }

        /**
         * Null or empty text clears capabilities instead of keeping the earlier bytes.
         */
        fun setCapabilities(base64: String?): Builder {
            capabilitiesBytes = decodeBase64(base64)
            return this
        }

        /**
         * Always replaces the MAC and the connection type, even with a null MAC. Keys change only
         * when bondingInfo is present. Capabilities are always reset from the text, so a missing
         * capabilities string clears bytes set earlier.
         */
        fun applyConnectionInfo(connectionInfo: ConnectionInfoDto): Builder {
            macAddress = connectionInfo.macAddress
            val connectionTypeCode = connectionInfo.connectionType
            // Falls back to connection type 2 when none is given.
            connectionType = if (connectionTypeCode == null) 2 else connectionTypeCode.id
            val bondingInfo = connectionInfo.bondingInfo
            if (bondingInfo != null) {
                setGbleKeys(
                    bondingInfo.getDecodeEncryptionDiversifier(),
                    bondingInfo.getDecodeRand(),
                    bondingInfo.getDecodeLongTermKey()
                )
            }
            setCapabilities(connectionInfo.getCapabilitiesText())
            return this
        }

        fun setWasSavedLocally(value: Boolean): Builder {
            wasSavedLocallyFlag = value
            return this
        }

        fun setGbleKeys(edivBytes: ByteArray?, randBytes: ByteArray?, longTermKeyBytes: ByteArray?): Builder {
            gbleEdivBytes = edivBytes
            gbleRandBytes = randBytes
            gbleLongTermKeyBytes = longTermKeyBytes
            return this
        }

        /**
         * Each argument is decoded on its own, so one empty argument yields a null array and makes
         * hasGbleKeys false for the built record. Malformed Base64 makes Base64.decode throw
         * IllegalArgumentException.
         */
        fun setGbleKeysFromBase64(edivBase64: String?, randBase64: String?, longTermKeyBase64: String?): Builder {
            gbleEdivBytes = decodeBase64(edivBase64)
            gbleRandBytes = decodeBase64(randBase64)
            gbleLongTermKeyBytes = decodeBase64(longTermKeyBase64)
            return this
        }

        fun setCapabilities(capabilitiesBytes: ByteArray?): Builder {
            this.capabilitiesBytes = capabilitiesBytes
            return this
        }

        // Keeps the higher version when both are numeric, otherwise the first one given.
        fun setSoftwareVersion(first: String?, second: String? = null): Builder {
            // For example, "12" and "9" give "12"; "beta" and "9" give "beta"; null and "9" give
            // "9". "012" and "9" give "12", because the numeric result is rebuilt from the Int.
            val firstValue = first?.toIntOrNull()
            val secondValue = second?.toIntOrNull()
            softwareVersion = if (firstValue != null && secondValue != null) {
                maxOf(firstValue, secondValue).toString()
            } else {
                first ?: second
            }
            return this
        }

        fun build(): SharedDeviceInfo {
            return SharedDeviceInfo(
                unitId,
                displayName,
                partNumber,
                productDisplayName,
                productNumber,
                softwareVersion,
                imageURL,
                applicationKey,
                macAddress,
                connectionType,
                gbleEdivBytes,
                gbleRandBytes,
                gbleLongTermKeyBytes,
                capabilitiesBytes,
                deviceDtoRef,
                wasSavedLocallyFlag
            )
        }

        private fun decodeBase64(base64: String?): ByteArray? {
            // TextUtils.isEmpty treats null and the empty string alike, so neither one reaches the
            // decoder.
            return if (TextUtils.isEmpty(base64)) {
                null
            } else {
                Base64.decode(base64, Base64.DEFAULT)
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharedDeviceInfo> = object : Parcelable.Creator<SharedDeviceInfo> {
            override fun createFromParcel(source: Parcel): SharedDeviceInfo {
                // Kotlin evaluates arguments left to right, so each read takes values from the
                // parcel in the order writeToParcel wrote them. The flag reads consume the
                // presence int before the value int. The !! reads expect the strings that
                // writeToParcel writes from the non-null fields.
                return SharedDeviceInfo(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.createByteArray(),
                    source.createByteArray(),
                    source.createByteArray(),
                    source.createByteArray(),
                    source.readParcelable(SharedDeviceInfo::class.java.classLoader),
                    if (source.readInt() == 0) null else source.readInt() != 0
                )
            }

            // Allocates a typed array for the platform when it unparcels collections; every slot
            // starts as null.
            override fun newArray(size: Int): Array<SharedDeviceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
