package com.garmin.health

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate
import com.garmin.android.deviceinterface.connection.ble.ServiceType
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.EnumSet
import java.util.Objects
import java.util.UUID

class ClientConfiguration private constructor() {
    private var serviceTypes: Set<ServiceType>? = null
    private val dedicatedGfdiServiceUuids = HashSet<UUID>()

    /**
     * Get the client ID of this configuration
     *
     * @return The client ID
     */
    var clientId: Long = 0
        private set
    /**
     * Get the BTC UUID
     *
     * @return The UUID of the BTC service
     */
    var btcUuid: UUID? = null
        private set
    var sessionLimit: Int = 25
        private set

    fun getDedicatedGfdiServiceUuids(): Set<UUID> {
        return dedicatedGfdiServiceUuids
    }

    /**
     * Get the set of supported service types
     *
     * @return The set of supported service types, or an empty set if none are set
     */
    @Deprecated(
        "app should add subscribers based on multi-link service id using {@link MultilinkSubscriberFactory#register}"
    )
    /**
     * Returns an empty set rather than null when no types were set.
     */
    fun getServiceTypes(): Set<ServiceType> {
        return serviceTypes ?: emptySet()
    }

    /**
     * Construct a ClientConfiguration
     *
     * @param supportedServiceTypes Set of supported [ServiceType] values
     * @param clientId UUID for this client (app integrator)
     * @param dedicatedGfdiServiceUuids Set of custom GFDI UUIDs supplied by some devices
     * @param sessionLimit number of concurrent sessions allowed
     * @param btcUuid UUID to use for BTC data transfer. Set to null if BTC transfer is not supplied.
     * @param enabled whether or not connections are enabled
     */
    @Deprecated(
        """{@link ServiceType} doesn't need to be set in config, use {@link MultilinkSubscriberFactory#register} and
      {@link RealTimeDataManager#configureInstance} instead"""
    )
    constructor(
        supportedServiceTypes: Set<ServiceType>, clientId: Long, dedicatedGfdiServiceUuids: Set<UUID>,
        sessionLimit: Int, btcUuid: UUID?, enabled: Boolean
    ) : this(clientId, dedicatedGfdiServiceUuids, sessionLimit, btcUuid, enabled) {
        this.serviceTypes = supportedServiceTypes
    }

    /**
     * Construct a ClientConfiguration
     *
     * @param clientId UUID for this client (app integrator)
     * @param dedicatedGfdiServiceUuids Individually specified custom GFDI UUIDs supplied by some devices
     * @param sessionLimit number of concurrent sessions allowed
     * @param btcUuid UUID to use for BTC data transfer. Set to null if BTC transfer is not supplied.
     * @param enabled whether or not connections are enabled
     */
    @JvmOverloads
    constructor(
        clientId: Long,
        dedicatedGfdiServiceUuids: Set<UUID> = emptySet(),
        sessionLimit: Int = 25,
        btcUuid: UUID? = null,
        enabled: Boolean = true
    ) : this() {
        this.dedicatedGfdiServiceUuids.addAll(dedicatedGfdiServiceUuids)
        // The placeholder UUID is always added, so this set is never empty after this constructor,
        // even when the caller passes an empty set.
        this.dedicatedGfdiServiceUuids.add(GarminUuids.GFDI_MULTI_LINK_PLACEHOLDER_UUID)
        this.clientId = clientId
        this.sessionLimit = sessionLimit
        this.btcUuid = btcUuid
        this.enabled = enabled

        // Runs after every field is assigned; a clientId of 0 throws IllegalStateException here,
        // so no instance built by this constructor holds clientId 0.
        validate()
    }

    /**
     * Determines if this configuration contains a BTC UUID
     *
     * @return True if this configuration contains a BTC UUID; false otherwise
     */
    fun hasBtcUuid(): Boolean {
        return btcUuid != null
    }

    /**
     * Only the clientId is checked; sessionLimit and the UUIDs are accepted without bounds.
     */
    private fun validate() {
        if (clientId == 0L) {
            LOG.error("static 'client_uuid' required in client_config.xml")
            throw IllegalStateException("static 'client_uuid' required in client_config.xml")
        }
    }

    private fun appendEnumList(builder: StringBuilder, list: Array<out Enum<*>?>?, listName: String) {
        if (list != null) {
            builder.append("\n   $listName: ")
            for (count in list.indices) {
                builder.append(list[count]!!.name)
                if (count + 1 != list.size) {
                    builder.append(",")
                }
            }
            // An empty array prints "none"; a null array prints nothing at all, not even the list
            // name.
            if (list.size == 0) {
                builder.append("none")
            }
        }
    }

    override fun toString(): String {
        val builder = StringBuilder("clientId: ")
        builder.append(this.clientId)
        builder.append("\n   BTC UUID: ")
        builder.append(this.btcUuid)
        // serviceTypes is null unless set by the deprecated constructor, create or
        // withServiceTypes; when null, no service types are printed.
        appendEnumList(builder, this.serviceTypes?.toTypedArray(), "serviceTypes")
        for (uuid in this.dedicatedGfdiServiceUuids) {
            builder.append("\n   Dedicated GFDI UUID: ")
            builder.append(uuid)
        }
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance never equals a ClientConfiguration; enabled
        // takes no part in equality or the hash.
        if (other == null || ClientConfiguration::class.java != other.javaClass) return false
        val that = other as ClientConfiguration?
        return clientId == that!!.clientId &&
                sessionLimit == that.sessionLimit &&
                serviceTypes == that.serviceTypes &&
                dedicatedGfdiServiceUuids == that.dedicatedGfdiServiceUuids &&
                btcUuid == that.btcUuid
    }

    override fun hashCode(): Int {
        return Objects.hash(serviceTypes, dedicatedGfdiServiceUuids, clientId, btcUuid, sessionLimit)
    }

    var enabled: Boolean = true
        private set

    companion object ConfigFactory {
        private val LOG: Logger = LoggerFactory.getLogger("GDI#ClientConfiguration")

        /**
         * Creates a new [ClientConfiguration] instance suitable for NOT implementing BTC or
         * secondary services.
         *
         * @param clientId UUID for this client (app integrator
         * @return The new configuration
         */
        @JvmStatic
        fun create(dedicatedGfdiServiceUuids: Set<UUID>?, clientId: Long): ClientConfiguration {
            // Uses the private constructor, so validate() does not run and the multi-link
            // placeholder UUID is not added; a clientId of 0 is accepted here.
            val config = ClientConfiguration()
            if (dedicatedGfdiServiceUuids != null && !dedicatedGfdiServiceUuids.isEmpty()) {
                config.dedicatedGfdiServiceUuids.addAll(dedicatedGfdiServiceUuids)
            }
            config.serviceTypes = EnumSet.of(ServiceType.GFDI)
            config.clientId = clientId
            return config
        }

        /**
         * Override config to set supported service types based on the provided device candidate.
         *
         * @param config config to override
         * @param candidate candidate used to pull available [ServiceType]s
         */
        @JvmStatic
        fun withCandidate(
            config: ClientConfiguration,
            candidate: BluetoothDeviceCandidate?
        ): ClientConfiguration {
            var newConfig: ClientConfiguration = config
            if (candidate != null) {
                // A candidate whose serviceTypes is null yields null here, which makes
                // withServiceTypes return the given config unchanged.
                newConfig = withServiceTypes(config, candidate.serviceTypes?.toSet())
            }
            return newConfig
        }

        /**
         * Creates a new copy of the given ClientConfiguration with the given service types, or returns
         * the given config itself if {@code null} is provided.
         *
         * @param config config to override
         * @param types new types to set, empty to keep the supplied config's types, or {@code null}
         * to return the supplied config
         */
        @Deprecated(
            """{@link ServiceType} doesn't need to be set in config, use {@link MultilinkSubscriberFactory#register} and
      {@link RealTimeDataManager#configureInstance} instead"""
        )
        @JvmStatic
        fun withServiceTypes(
            config: ClientConfiguration,
            types: Set<ServiceType>?
        ): ClientConfiguration {
            if (types == null) {
                return config
            }
            // Built through the private constructor: validate() is skipped; enabled is copied
            // from the given config below.
            val newConfig = ClientConfiguration()
            newConfig.dedicatedGfdiServiceUuids.addAll(config.dedicatedGfdiServiceUuids)

            // An empty set keeps the given config's types
            if (!types.isEmpty()) {
                // The caller's set is stored as is, not copied, so later changes to it show
                // through this config.
                newConfig.serviceTypes = types
            } else {
                if (config.serviceTypes != null) {
                    // Copied so the new config does not share the original's mutable set;
                    // EnumSet.copyOf on an empty non-EnumSet collection throws
                    // IllegalArgumentException.
                    newConfig.serviceTypes = EnumSet.copyOf(config.serviceTypes)
                }
            }
            newConfig.clientId = config.clientId
            newConfig.btcUuid = config.btcUuid
            newConfig.sessionLimit = config.sessionLimit
            newConfig.enabled = config.enabled
            return newConfig
        }
    }
}
