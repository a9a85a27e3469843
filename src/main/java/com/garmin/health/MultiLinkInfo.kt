package com.garmin.health

/**
 * Metadata contained in the advertisement packet from a Multi-Link device
 *
 * @property connectionId Connection ID of the device
 * @property supportedServiceIds IDs of the Feature Types supported by the device
 * @property advertisingServiceData Raw advertising data sent in the service data field of the device's advertisement packet
 * @property multiLinkVersion Multi-Link Protocol Version Object
 * @property productInfo Product Info Object of the device
 * @property identityAddress Byte array of the device's BLE address, if provided by the device
 *
 */
data class MultiLinkInfo @JvmOverloads constructor(
    val connectionId: String,
    val supportedServiceIds: List<Int>? = null,
    val advertisingServiceData: ByteArray? = null,
    val multiLinkVersion: MultiLinkVersion? = null,
    val productInfo: ProductInfo? = null,
    val identityAddress: ByteArray? = null) {
    /**
     * Returns the product type
     */
    val productType = productInfo?.productNumber
    /**
     * Returns the firmware version
     */
    val firmwareVersion = productInfo?.firmwareVersion
    /**
     * Returns the timestamp
     */
    val timestamp = productInfo?.unitId

    /**
     * Returns a list of supported FeatureTypes
     */
    @Deprecated(
        "Use supportedServiceIds to support new services without library updates",
        ReplaceWith("supportedServiceIds")
    )
    /**
     * Computed once on first access; later reads return the same list.
     */
    val supportedServices : List<FeatureType> by lazy {
        if (supportedServiceIds != null) {
            // Codes with no matching FeatureType are dropped, and the result follows FeatureType
            // declaration order, not the received order.
            FeatureType.values().filter { supportedServiceIds.contains(it.code) }
        } else {
            emptyList()
        }
    }

    /**
     * Returns a copy of the instance with overiddes
     */
    fun copyWithOverrides(
        supportedServiceIds: List<Int>? = null,
        advertisingServiceData: ByteArray? = null,
        multiLinkVersion: MultiLinkVersion? = null,
        productInfo: ProductInfo? = null,
        identityAddress: ByteArray? = null
    ): MultiLinkInfo {
        // A null argument keeps the current value, so an override can never clear a field back to
        // null; connectionId is always kept.
        return MultiLinkInfo(
            connectionId,
            supportedServiceIds = supportedServiceIds ?: this.supportedServiceIds,
            advertisingServiceData = advertisingServiceData ?: this.advertisingServiceData,
            multiLinkVersion = multiLinkVersion ?: this.multiLinkVersion,
            productInfo = productInfo ?: this.productInfo,
            identityAddress = identityAddress ?: this.identityAddress)
    }

    // productInfo is compared through its derived values; byte arrays by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to a MultiLinkInfo.
        if (javaClass != other?.javaClass) return false

        other as MultiLinkInfo

        if (connectionId != other.connectionId) return false
        if (supportedServiceIds != other.supportedServiceIds) return false
        if (advertisingServiceData != null) {
            if (other.advertisingServiceData == null) return false
            // Arrays are compared by content, since the data-class default would compare
            // references and make equal packets unequal.
            if (!advertisingServiceData.contentEquals(other.advertisingServiceData)) return false
        } else if (other.advertisingServiceData != null) return false
        if (multiLinkVersion != other.multiLinkVersion) return false
        // productInfo itself is not compared; two instances differing only in other productInfo
        // fields are treated as equal.
        if (productType != other.productType) return false
        if (firmwareVersion != other.firmwareVersion) return false
        if (timestamp != other.timestamp) return false
        if (identityAddress != null) {
            if (other.identityAddress == null) return false
            if (!identityAddress.contentEquals(other.identityAddress)) return false
        } else if (other.identityAddress != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = connectionId.hashCode()
        result = 31 * result + (supportedServiceIds?.hashCode() ?: 0)
        result = 31 * result + (advertisingServiceData?.contentHashCode() ?: 0)
        result = 31 * result + (multiLinkVersion?.hashCode() ?: 0)
        // Derived values are hashed to mirror equals, so equal instances always share a hash code.
        result = 31 * result + (productType ?: 0)
        result = 31 * result + (firmwareVersion ?: 0)
        result = 31 * result + (timestamp?.hashCode() ?: 0)
        result = 31 * result + (identityAddress?.contentHashCode() ?: 0)
        return result
    }
}
