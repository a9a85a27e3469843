package com.garmin.health

/**
 * Add additional metadata to a handler for richer logic.
 */
interface DeviceSyncHandler {

    /**
     * The capabilities for which a handler can handle these in priority order.
     */
    val capabilities: NotificationPriority

    /**
     * The handlers and their associated priorities for this class.
     */
    val handlers: Map<String, NotificationPriority>

    /**
     * Get the name of this handler for logging purposes
     */
    val name: String
        // Default name is empty; override for useful logs.
        get() = ""

    /**
     * Initialize handler with any specific objects which may be needed.
     */
    fun initialize(helper: TransferConnection) {
    }

    /**
     * A notification for when the device connects so that the handler can do any initialization that it may need.
     */
    suspend fun onBatchFinished(device: DeviceInfo) {

    }

    /**
     * Resolve which of the [FileKey.associatedDataTypes] are supported for the given device.
     */
    fun getSupportedFields(metadata: FileKey, device: DeviceInfo): Set<String> {
        // By default every associated data type counts as supported.
        return metadata.associatedDataTypes
    }

    /**
     * Handle any exceptions due to exceptions. Returning null will let it flow
     * through the chain, anything else results in that result being returned.
     */
    fun handleException(device: DeviceInfo, metadata: FileKey, exception: AgentResult): AgentResult? {
        return null
    }
}
