/*
 * Derives UUIDs for devices, sensors and sensor components by passing a namespace and an
 * underscore-joined name to UUIDType5, and builds ComponentModel entries from the componentModels
 * table, which maps reading names to types.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

import java.util.UUID

class IdUtils {
    val deviceNamespace: String = "55e83bb7-1066-4319-9a75-c344164067dd"
    val sensorNamespace: String = "5a4af76d-acb4-4f04-9dbf-76f8e071a4bc"
    fun generateDeviceId(make: String, model: String, serial: String): UUID {
        return UUIDType5.nameUUIDFromNamespaceAndString(UUID.fromString(deviceNamespace), "${make}_${model}_${serial}")
    }

    fun generateSensorId(make: String, model: String, serial: String): UUID {
        return UUIDType5.nameUUIDFromNamespaceAndString(UUID.fromString(sensorNamespace), "${make}_${model}_${serial}")
    }

    val componentModels = mapOf(
        "heart-rate" to "HEART_RATE",
        "heart-rate-60s-avg" to "HEART_RATE",
        "interbeat-interval" to "HEART_RATE",
        "steps" to "STEPS",
        "pulse-ox" to "PULSE_OX",
        "respiration" to "RESPIRATION",
        "stress" to "HEART_RATE_VARIABILITY",
        "gps-location" to "GPS"
    )

    /**
     * For a name missing from componentModels, type is null and is written into the string as
     * text, so sensor s1 and name foo give s1_null_foo.
     */
    fun generateComponentId(sensor: String, name: String): UUID {
        val type = componentModels[name]
        return UUIDType5.nameUUIDFromNamespaceAndString(UUID.fromString(sensorNamespace), "${sensor}_${type}_${name}")
    }

    fun generateComponent(sensor: String, name: String): ComponentModel {
        // The !! throws NullPointerException for a name missing from componentModels.
        return ComponentModel(generateComponentId(sensor,name).toString(), componentModels[name]!!, name)
    }

    fun generateComponentList(sensorId: String): List<ComponentModel> {
        val componentList = mutableListOf<ComponentModel>()
        // mapOf keeps insertion order, so the list holds eight components in table order.
        for ((name, _) in componentModels) {
            componentList.add(generateComponent(sensorId, name))
        }
        return componentList
    }
}
