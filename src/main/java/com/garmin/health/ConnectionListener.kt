/*
 * Declares the hooks a connection handler implements: adding features to a capability request for
 * a device, receiving the capability response, and an optional ready callback that does nothing by
 * default.
 */
package com.garmin.health

import com.garmin.proto.generated.GDICore
import com.google.protobuf.ExtensionRegistryLite

interface ConnectionListener : ExtensionMessageParser {
    fun configureFeatures(
        deviceInfo: DeviceInfo,
        extensionRegistry: ExtensionRegistryLite,
        featureListBuilder: GDICore.FeatureCapabilitiesRequest.Builder
    )

    fun onFeatureCapabilities(featureCapabilities: GDICore.FeatureCapabilitiesResponse)

    fun onConnectionReady(notification: GDICore.ConnectionReadyNotification) {
    }

    companion object {
        /**
         * Returns true if the capabilities report version 1 or later.
         */
        fun isVersionSupported(featureCapabilities: GDICore.FeatureCapabilitiesResponse): Boolean {
            // A response reporting version 0 gives false, and version 1 or higher gives true.
            return featureCapabilities.version >= 1
        }
    }
}
