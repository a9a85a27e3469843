package com.garmin.health

import com.garmin.android.deviceinterface.connection.ble.ServiceType
import com.garmin.device.realtime.RealTimeDataManager
import com.garmin.device.realtime.RealTimeDataType
import com.garmin.device.realtime.util.RealTimeUuidDefinition
import java.util.UUID

object RealTimeUtils {
    const val SCHEMA_VERSION = 1

    @JvmStatic
    fun toUuids(rtServices: Collection<RealTimeDataType>): List<UUID> {
        return rtServices
            .mapNotNull { RealTimeUuidDefinition.REAL_TIME_DATA_TYPE_TO_UUID[it] }
    }

    /**
     * Configures the [RealTimeDataManager] from the service types of [config]: with all real-time
     * types when every real-time service is present, otherwise with the matching types if the
     * manager has no supported types yet. Errors are ignored.
     */
    @Deprecated("App should call RealTimeDataManager.configureInstance directly")
    @JvmStatic
    fun configureLegacy(config: ClientConfiguration) {
        try {
            // The isNotEmpty check keeps an empty service list from matching when getUuidServiceTypes is
            // empty as well.
            if (config.getServiceTypes().isNotEmpty() && config.getServiceTypes().containsAll(ServiceType.getUuidServiceTypes())) {
                RealTimeDataManager.configureInstance()
                return
            } else {
                // An already configured manager is left as it is; only an unconfigured one gets
                // the types chosen here.
                if (RealTimeDataManager.getInstance().supportedTypes().isNotEmpty()) return

                val serviceTypes = config.getServiceTypes()
                // A real-time type is kept when some configured service's multi-link code equals
                // its multiLinkId.
                val realTimeServices = RealTimeDataType.values().filter {
                    serviceTypes.any { type ->
                        type.multiLinkService?.code == it.multiLinkId
                    }
                }
                if (realTimeServices.isNotEmpty()) RealTimeDataManager.configureInstance(realTimeServices)
            }
        } catch (t: Throwable) {
            // ignore
        }
    }

    @JvmStatic
    fun collectLinkIds(mClientConfig: ClientConfiguration): Set<Int> {
        // Link IDs are merged into a set, so duplicates from registry, manager and config
        // collapse; 1 is always included.
        return HashSet<Int>(ServiceRegistry.getServiceIds()).apply {
            add(1)
            addAll(RealTimeDataManager.getInstance().supportedTypes().map { it.multiLinkId })
            addAll(mClientConfig.getServiceTypes().mapNotNull { it.multiLinkService?.code })
        }
    }
}
