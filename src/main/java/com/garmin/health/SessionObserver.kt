package com.garmin.health

import com.garmin.proto.generated.GDISmartProto
import com.google.protobuf.ExtensionRegistryLite

/**
 * Every callback has an empty default body, so implementers override only the events they care
 * about.
 */
interface SessionObserver : GfdiLogger {
    /**
     * An observer can implement this method in order to be notified when the registry has been
     * updated.
     *
     * @param extensionRegistry the updated extension registry.
     */
    fun onRegistryUpdated(extensionRegistry: ExtensionRegistryLite) {}

    /**
     * An observer can implement this method in order to be notified when a smart object has been added.
     *
     * @param productIdentifier the product identifier of the smart object.
     * @param smart the Smart protobuf.
     */
    fun onSmartAdded(productIdentifier: Int, smart: GDISmartProto.Smart) {}

    /**
     * An observer can implement this method in order to be notified when a smart object has been updated.
     *
     * @param productIdentifier the product identifier of the smart object.
     * @param smart the Smart protobuf.
     */
    fun onSmartUpdated(productIdentifier: Int, smart: GDISmartProto.Smart) {}

    /**
     * An observer can implement this method in order to be notified when a smart object has been removed.
     *
     * @param productIdentifier the product identifier of the smart object.
     * @param smart the Smart protobuf.
     */
    fun onSmartRemoved(productIdentifier: Int, smart: GDISmartProto.Smart) {}

    /**
     * An observer can implement this method in order to be notified when a smart object has been synced.
     *
     * @param productIdentifier the product identifier of the smart object.
     * @param smart the Smart protobuf.
     */
    fun onSmartSynced(productIdentifier: Int, smart: GDISmartProto.Smart) {}

    /**
     * An observer can implement this method in order to be notified when an error occurred for a smart object.
     *
     * @param productIdentifier the product identifier of the smart object.
     * @param smart the Smart protobuf.
     */
    fun onSmartError(productIdentifier: Int, smart: GDISmartProto.Smart) {}
}
