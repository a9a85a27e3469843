/*
 * Holds device details for a connection and exposes them through DeviceInfo. Each getter returns a
 * private field that init sets once from a constructor parameter, sometimes under a different
 * field name. The remaining constructor values are exposed as public properties.
 */
package com.garmin.health

class DeviceConnectionInfo constructor(connectionId: String, unitId: Long, productNumber: Int, deviceName: String, softwareVersion: Int, isValid: Boolean, type: Int, configurationFlags: Set<Int>, model: String?, serialNumber: String?, originalConfiguration: Set<Int>, isBondable: Boolean, payload: ByteArray?, protocolVersion: Int) : DeviceInfo {
    private val connectionId: String
    /**
     * Returns connectionId, not deviceName; deviceName is returned by getPartNumber.
     */
    override fun getName(): String =
        connectionId

    override fun getUnitId(): Long {
        return unitId
    }

    override fun getProductNumber(): Int {
        return productNumber
    }

    override fun getPartNumber(): String {
        return deviceName
    }

    /**
     * Returns the constructor's model argument, which init stores in the field named serialNumber.
     */
    override fun getModel(): String? {
        return serialNumber
    }

    /**
     * Returns the constructor's isValid argument, stored as encrypted.
     */
    override fun isValid(): Boolean {
        return encrypted
    }

    /**
     * Returns the constructor's softwareVersion argument, stored as deviceType.
     */
    override fun getSoftwareVersion2(): Int {
        return deviceType
    }

    /**
     * Returns the constructor's type argument, stored as firmwareVersion.
     */
    override fun getType2(): Int {
        return firmwareVersion
    }

    /**
     * Returns the constructor's serialNumber argument, stored as macAddress.
     */
    override fun getSerialNumber(): String? {
        return macAddress
    }

    override fun getSupportedProfiles(): Set<Int?>? {
        return configurationFlags
    }

    private val unitId: Long
    private val productNumber: Int
    private val deviceName: String
    private val deviceType: Int
    private val encrypted: Boolean
    private val firmwareVersion: Int
    private val configurationFlags: Set<Int?>
    private val serialNumber: String?
    private val macAddress: String?
    val originalConfiguration: Set<Int?>
    val isBondable: Boolean
    /**
     * init assigns the array reference as given, with no copy made in this class.
     */
    val payload: ByteArray?
    val protocolVersion: Int

    init {
        this.connectionId = connectionId
        this.unitId = unitId
        this.productNumber = productNumber
        this.deviceName = deviceName
        deviceType = softwareVersion
        encrypted = isValid
        firmwareVersion = type
        this.configurationFlags = configurationFlags
        this.serialNumber = model
        macAddress = serialNumber
        this.originalConfiguration = originalConfiguration
        this.isBondable = isBondable
        this.payload = payload
        this.protocolVersion = protocolVersion
    }
}
