/*
 * Holds what is stored about one paired device: its identity, product data, a JSON list of profile
 * numbers, bonding key bytes and a logging-settings flag. The secondary constructors fill in
 * defaults for fields the caller lacks, and one of them builds the record from a DeviceRecord.
 * merge folds another record into this one, and equals and hashCode compare the key arrays by
 * content. DeviceInfoDtoAdapter presents the record through the DeviceInfo interface, and the two
 * shim classes describe a Gson mapping for a nested profile object.
 */
package com.garmin.health

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Arrays
import java.util.HashSet
import java.util.Objects

class DeviceInfoDto(
    val unitId: Long,
    val macAddress: String,
    private var productNumber: Int,
    private var deviceName: String,
    private var firmwareVersion: Int,
    private var jsonString: String?,
    private var lastConnectedTimestamp: Long,
    private var minAndroidVersionCode: Int,
    private var categories: String?,
    private var ltk: ByteArray?,
    private var ediv: ByteArray?,
    private var rand: ByteArray?,
    private var loggingSettingsDirty: Int
) {

    // The third key argument is not stored
    constructor(unitId: Long, macAddress: String, ignored: ByteArray?, ediv: ByteArray?, rand: ByteArray?, ltk: ByteArray?) : this(unitId, macAddress, 0, "", 0, "", -1, -1, "", ltk, ediv, rand, 0)

    /**
     * Stamps lastConnectedTimestamp with the current time and leaves jsonString and categories
     * null.
     */
    constructor(savedDevice: DeviceRecord) : this(savedDevice.unitId, savedDevice.macAddress, savedDevice.productNumber, savedDevice.btFriendlyName, savedDevice.softwareVersion, null, System.currentTimeMillis(), 0, null, savedDevice.gbleLtk, savedDevice.gbleEdiv, savedDevice.gbleRand, 0)

    // The fourth argument is not stored
    constructor(unitId: Long, macAddress: String, productNumber: Int, ignoredName: String?, deviceName: String, firmwareVersion: Int, jsonString: String?) : this(unitId, macAddress, productNumber, deviceName, firmwareVersion, jsonString, 0, 0, null, null, null, null, 0)

    fun getProductNumber(): Int {
        return productNumber
    }

    fun getDeviceName(): String {
        return deviceName
    }

    fun getLastConnectedTimestamp(): Long {
        return lastConnectedTimestamp
    }

    fun getMinAndroidVersionCode(): Int {
        return minAndroidVersionCode
    }

    fun getCategories(): String? {
        return categories
    }

    fun getLtk(): ByteArray? {
        return ltk
    }

    fun getRand(): ByteArray? {
        return rand
    }

    fun getDeviceModel(): DeviceModel? {
        return null
    }

    val firmwareVersionNumber: Int
        get() = firmwareVersion

    fun getJsonString(): String? {
        return jsonString
    }

    fun getEdiv(): ByteArray? {
        return ediv
    }

    fun getLoggingSettingsDirty(): Int {
        return loggingSettingsDirty
    }

    /**
     * Only the exact value 1 counts as dirty. setLoggingSettingsDirty(2) stores 2, which reads as
     * not dirty.
     */
    fun isLoggingSettingsDirty(): Boolean {
        return loggingSettingsDirty == 1
    }

    fun setLoggingSettingsDirtyFlag(isDirty: Boolean) {
        loggingSettingsDirty = if (isDirty) 1 else 0
    }

    fun setLoggingSettingsDirty(dirtyFlag: Int) {
        loggingSettingsDirty = dirtyFlag
    }

    /**
     * The fields not assigned here (unitId, macAddress, productNumber, deviceName, jsonString and
     * loggingSettingsDirty) keep this record's values.
     */
    fun merge(other: DeviceInfoDto) {

        // Firmware version and last-connected time keep the larger value. For example, this
        // firmware 5 merged with other firmware 3 stays 5.
        this.firmwareVersion = Math.max(other.firmwareVersion, this.firmwareVersion)

        this.lastConnectedTimestamp = Math.max(other.lastConnectedTimestamp, this.lastConnectedTimestamp)

        // These two fields are overwritten from other even when other's categories is null.
        this.minAndroidVersionCode = other.minAndroidVersionCode

        this.categories = other.categories

        // Each key array takes other's value and falls back to this one's only when other's is
        // null, so a merge never clears a stored key.
        this.ltk = other.getLtk() ?: this.getLtk()

        this.ediv = other.getEdiv() ?: this.getEdiv()

        this.rand = other.getRand() ?: this.getRand()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceInfoDto) return false
        // The key arrays are compared with Arrays.equals, so two records holding separate copies
        // of the same bytes are equal.
        return unitId == other.unitId && productNumber == other.productNumber && firmwareVersion == other.firmwareVersion && lastConnectedTimestamp == other.lastConnectedTimestamp && minAndroidVersionCode == other.minAndroidVersionCode && loggingSettingsDirty == other.loggingSettingsDirty && macAddress == other.macAddress && deviceName == other.deviceName && jsonString == other.jsonString && categories == other.categories && Arrays.equals(ltk, other.ltk) && Arrays.equals(ediv, other.ediv) && Arrays.equals(rand, other.rand)
    }

    override fun hashCode(): Int {
        // Arrays.hashCode on the key arrays keeps the hash consistent with the content-based
        // equals.
        var result = Objects.hash(unitId, macAddress, productNumber, deviceName, firmwareVersion, jsonString, lastConnectedTimestamp, minAndroidVersionCode, categories, loggingSettingsDirty)
        result = 31 * result + Arrays.hashCode(ltk)
        result = 31 * result + Arrays.hashCode(ediv)
        result = 31 * result + Arrays.hashCode(rand)
        return result
    }

    override fun toString(): String {
        return "DeviceInfoDto{" +
                "mUnitId=" + unitId +
                ", mMacAddress='" + macAddress + '\'' +
                ", mProductNumber=" + productNumber +
                ", mDeviceName='" + deviceName + '\'' +
                ", mFirmwareVersion=" + firmwareVersion +
                ", mJsonString='" + jsonString + '\'' +
                ", mLastConnectedTimestamp=" + lastConnectedTimestamp +
                ", mMinAndroidVersionCode=" + minAndroidVersionCode +
                ", mCategories='" + categories + '\'' +
                ", mLtk=" + Arrays.toString(ltk) +
                ", mEdiv=" + Arrays.toString(ediv) +
                ", mRand=" + Arrays.toString(rand) +
                ", mLoggingSettingsDirty=" + loggingSettingsDirty +
                '}'
    }

    /**
     * Exposes a DeviceInfoDto as a DeviceInfo; the supported profiles are parsed from the DTO's JSON string.
     */
    class DeviceInfoDtoAdapter(private val dto: DeviceInfoDto) : DeviceInfo {

        override fun getProductNumber(): Int {
            return dto.productNumber
        }

        override fun getName(): String {
            return dto.macAddress
        }

        override fun getUnitId(): Long {
            return dto.unitId
        }

        override fun getModel(): String {
            return dto.macAddress
        }

        override fun getSoftwareVersion2(): Int {
            return dto.firmwareVersionNumber
        }

        /**
         * Parses jsonString as a JSON array of ints; for example, [1,2,2] gives {1,2}. Any failure
         * is logged and yields an empty set instead of throwing.
         */
        override fun getSupportedProfiles(): Set<Int> {

            return try {

                // CategoryListTypeToken supplies the List<Int> type so that Gson keeps the element
                // type.
                val shim = Gson().fromJson<List<Int>>(dto.jsonString, CategoryListTypeToken().type)

                HashSet(shim)
            } catch (e: Throwable) {

                val message = String.format("Failed to instantiate DeviceInfo instance... DTO=%s", dto.jsonString)

                Log.e("DeviceInfoDto", message)

                setOf()
            }
        }

        override fun getType2(): Int {

            return 0
        }

        override fun getPartNumber(): String {

            return dto.deviceName
        }

        override fun isValid(): Boolean {

            return false
        }

        override fun getSerialNumber(): String? {

            return null
        }
    }

    /**
     * Gson target for the profile fields named productNumber, deviceName and softwareVersion.
     */
    class ShimContents {

        //MARK: Serialized Fields

        @SerializedName("productNumber")
        var productNumber: Int = 0

        @SerializedName("deviceName")
        var deviceName: String? = null

        @SerializedName("softwareVersion")
        var softwareVersion: Int = 0

        override fun toString(): String {

            return "ShimContents{" + "productNumber=" + productNumber + ", deviceName='" + deviceName + '\''.toString() + ", softwareVersion=" + softwareVersion + '}'.toString()
        }
    }

    /**
     * Gson target that reads a ShimContents from under the JSON key mRemoteDeviceProfile.
     */
    class DtoJsonShim {

        //MARK: Serialized Fields

        @SerializedName("mRemoteDeviceProfile")

        var remoteDeviceProfile: ShimContents? = null

        override fun toString(): String {

            return "DtoJsonShim{" + "contents=" + remoteDeviceProfile + '}'.toString()
        }
    }
}
