package com.garmin.health

import com.garmin.health.customlog.DataSource
import com.garmin.health.settings.Feature
import com.garmin.health.settings.SupportStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Objects

/**
 * Holds a device's identity, feature support and logging settings.
 */
public class Entity {
    /**
     * Creates a device record
     *
     * @param macAddress IEEE MAC Address
     * @param unitId The unit id assigned to the device
     * @param softwareVersion The version of the software running on the device
     * @param featureMapJson A JSON string with a serialized map for the device's feature support
     * @param loggingJson A JSON string with a serialized set of data sources for the device
     * @param completeFlag Value indicating whether the device record is complete (0/1)
     * @param supportsGenericQuery Value indicating whether device supports generic feature query (0/1)
     * @param syncSequence The last sync sequence value known at the time of the last sync message
     */
    @Suppress("LongParameterList")
    public constructor(
        macAddress: String,
        unitId: Long,
        softwareVersion: Int,
        featureMapJson: String?,
        loggingJson: String?,
        completeFlag: Int,
        supportsGenericQuery: Int,
        syncSequence: Int,
    ) {
        this.macAddress = macAddress
        this.unitId = unitId
        this.softwareVersion = softwareVersion
        this.featureMapJson = featureMapJson
        this.loggingJson = loggingJson
        this.completeFlag = completeFlag
        this.supportsGenericQuery = supportsGenericQuery
        this.syncSequence = syncSequence
    }

    /**
     * Creates a device record
     *
     * @param macAddress IEEE MAC Address
     * @param unitId The unit id assigned to the device
     * @param softwareVersion The version of the software running on the device
     */
    public constructor(
        macAddress: String,
        unitId: Long,
        softwareVersion: Int,
    ) : this(
        macAddress = macAddress,
        unitId = unitId,
        softwareVersion = softwareVersion,
        featureMapJson = null,
        loggingJson = null,
        completeFlag = 0,
        supportsGenericQuery = 0,
        syncSequence = 0,
    )

    /**
     * Copy constructor for Entity.
     *
     * @param dto Entity to copy values from
     */
    public constructor(dto: Entity) : this(
        macAddress = dto.macAddress,
        unitId = dto.unitId,
        softwareVersion = dto.softwareVersion,
        featureMapJson = dto.featureMapJson,
        loggingJson = dto.loggingJson,
        completeFlag = dto.completeFlag,
        supportsGenericQuery = dto.supportsGenericQuery,
        syncSequence = dto.syncSequence,
    )

    /**
     * IEEE MAC Address
     */
    @Suppress("MemberVisibilityCanBePrivate")
    public val macAddress: String

    /**
     * The unit id assigned to the device.
     */
    public val unitId: Long

    /**
     * The version of the software running on the device.
     */
    public val softwareVersion: Int

    /**
     * Raw value of completeFlag.
     */
    public var completeFlag: Int
        private set

    /**
     * Any nonzero completeFlag reads as true; setting it stores exactly 1 or 0.
     */
    public var isComplete: Boolean
        get() = completeFlag != 0
        set(isComplete) {
            completeFlag = if (isComplete) 1 else 0
        }

    /**
     * Raw value of supportsGenericQuery.
     * The flag will be true when the device supports generic feature query.
     */
    public var supportsGenericQuery: Int
        private set
    /**
     * Same 0/1 mapping as isComplete: any nonzero raw value reads as supported.
     */
    public var isGenericQuerySupported: Boolean
        get() = supportsGenericQuery != 0
        set(supportsGenericQuery) {
            this.supportsGenericQuery = if (supportsGenericQuery) 1 else 0
        }

    /**
     * The last sync sequence value known at the time of the last sync message
     */
    public var syncSequence: Int

    /**
     * A JSON string with a serialized map for the device's feature support.
     */
    public var featureMapJson: String? = null
        private set

    /**
     * Returns the feature support for this device.
     *
     * @return a map of the attached features, empty if none were stored
     */
    public val featureSupport: MutableMap<Feature, SupportStatus>
        get() {
            // Parsed afresh on every read, so the returned map is a new copy; changing it does not
            // update featureMapJson.
            val mapType = object : TypeToken<Map<Feature, SupportStatus>>() {}.type
            val gson = Gson()
            // A null featureMapJson makes Gson return null, which becomes an empty mutable map.
            return gson.fromJson(featureMapJson, mapType)
                ?: HashMap<Feature, SupportStatus>()
        }

    /**
     * Get the feature status for a single feature
     *
     * @param feature the feature to get the status for
     * @return the feature's status
     */
    public fun getFeatureStatus(feature: Feature): SupportStatus {
        val featureMap = featureSupport
        // Features with no stored entry report WAITING_UNKNOWN, so an entity with no feature JSON
        // lists every feature in waitingFeatures.
        return featureMap[feature] ?: SupportStatus.WAITING_UNKNOWN
    }

    /**
     * Set the support for a single feature
     *
     * @param feature the feature to set the status for
     * @param supportStatus the support status
     */
    public fun setFeatureStatus(
        feature: Feature,
        supportStatus: SupportStatus,
    ) {
        // Read, change and re-serialize: the edit only persists because the whole map is written
        // back to featureMapJson.
        val currentFeatureMap = featureSupport
        currentFeatureMap[feature] = supportStatus

        val gson = Gson()
        featureMapJson = gson.toJson(currentFeatureMap)
    }

    /**
     * Get the set of features whose status is reconnecting and unknown.
     *
     * @result a Set of Feature objects
     */
    public fun getReconnectingFeatures(): Set<Feature> {
        val reconnectingFeatures: MutableSet<Feature> = HashSet()
        // Each feature triggers getFeatureStatus, which parses the JSON again, so one call parses
        // once per Feature entry.
        for (reconnectingFeature in Feature.entries) {
            if (getFeatureStatus(reconnectingFeature) == SupportStatus.RECONNECTING_UNKNOWN) {
                reconnectingFeatures.add(reconnectingFeature)
            }
        }
        return reconnectingFeatures
    }

    /**
     * Get the set of features whose status is waiting and unknown.
     *
     * @result a Set of Feature objects
     */
    public val waitingFeatures: Set<Feature>
        get() {
            val waitingFeatures: MutableSet<Feature> = HashSet()
            Feature.entries.forEach { feature ->
                if (getFeatureStatus(feature) == SupportStatus.WAITING_UNKNOWN) {
                    waitingFeatures.add(feature)
                }
            }
            return waitingFeatures
        }

    /**
     * A JSON string with a serialized set of data sources for the device
     */
    public var loggingJson: String? = null
        private set

    /**
     * Returns the data sources the device logging is enabled for.
     *
     * @return a Set of DataSource objects
     */
    public val loggingDataSources: Set<DataSource>?
        get() {
            val setType = object : TypeToken<Set<DataSource>>() {}.type
            val gson = Gson()
            // Unlike featureSupport, a null loggingJson yields null rather than an empty set.
            return loggingJson?.let { logging -> gson.fromJson(logging, setType) }
        }

    /**
     * Set the data sources to start logging.
     *
     * @param dataSources a Set of DataSource objects to enable logging for
     */
    public fun setLoggingDataSources(dataSources: Set<DataSource>?) {
        val gson = Gson()
        // Passing null stores Gson's "null" text, which then reads back as null from
        // loggingDataSources.
        this.loggingJson = gson.toJson(dataSources)
    }

    /**
     * Matches the device attributes with another device to check if they are the same device
     *
     * @param address The IEEE MAC address of the device
     * @param unit The unit identifier of the device
     * @param version The software version of the device
     * @return true if all device attributes are the same
     */
    public fun matchesDevice(
        address: String?,
        unit: Long,
        version: Int,
    ): Boolean {
        // Compares hash codes rather than the values, so two different triples that happen to hash
        // alike also count as a match.
        return Objects.hash(address, unit, version) ==
            Objects.hash(this.macAddress, this.unitId, this.softwareVersion)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Entity) return false

        // syncSequence is left out, so entities differing only in sync sequence are equal;
        // hashCode leaves it out too to stay consistent.
        return when {
            this.unitId != other.unitId -> false
            this.softwareVersion != other.softwareVersion -> false
            this.completeFlag != other.completeFlag -> false
            this.supportsGenericQuery != other.supportsGenericQuery -> false
            this.macAddress != other.macAddress -> false
            // The feature and logging JSON are compared as raw strings, so the same map serialized
            // in a different key order counts as unequal.
            this.featureMapJson != other.featureMapJson -> false
            this.loggingJson != other.loggingJson -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(
            macAddress,
            unitId,
            softwareVersion,
            featureMapJson,
            loggingJson,
            completeFlag,
            supportsGenericQuery,
        )
    }

    override fun toString(): String {
        // The field labels here are part of the string output; anything parsing this text depends
        // on them.
        return "DeviceFeatureSupportDto{" +
            "mMacAddress='" + macAddress + '\'' +
            ", mUnitId=" + unitId +
            ", mSoftwareVersion=" + softwareVersion +
            ", mFeatureMapJson='" + featureMapJson + '\'' +
            ", mLoggingJson='" + loggingJson + '\'' +
            ", mIsComplete=" + completeFlag +
            ", mSupportsGenericQuery=" + supportsGenericQuery +
            '}'
    }
}
