/*
 * Routes parsed real-time device data to listeners grouped by data type, and passes enable,
 * disable and activation-value changes back to per-connection sources. The listener sets live in a
 * companion-level map that every caller of the single instance shares. Only configureInstance
 * creates a set for a type, so until it runs, addListener, handleMessage and setActivationValue do
 * nothing for that type. Sources are keyed by connection id through registerDataSource and
 * unregisterDataSource. Activation values are stored per type so a later enableDataType can hand
 * them to the source. An incoming payload goes from handleMessage through RealTimeParser to every
 * listener of its type.
 */
package com.garmin.device.realtime

import com.garmin.device.realtime.listeners.RealTimeDataListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.slf4j.LoggerFactory

/**
 * Manages real-time data for connected devices.
 */
class RealTimeDataManager private constructor() {
    /**
     * Held one per connection id in subscribers; the manager calls it to switch a data type on or
     * off and to push a new activation value.
     */
    interface RealTimeDataSource {
        /**
         * Disable the given real time data type.
         *
         * @param realTimeDataType The real time data type to disable.
         */
        fun disable(realTimeDataType: RealTimeDataType)

        /**
         * Enable the given real time data type.
         *
         * @param realTimeDataType The real time data type to enable.
         * @param activationValue  The value set for the real time data type.
         */
        fun enable(realTimeDataType: RealTimeDataType, activationValue: ByteArray?)

        /**
         * Update the real time data type with a new activation value.
         *
         * @param realTimeDataType The real time data type to update.
         * @param activationValue  The value set for the real time data type.
         */
        fun update(realTimeDataType: RealTimeDataType, activationValue: ByteArray)
    }

    // subscribed device id - subscriber mapping
    private val subscribers = ConcurrentHashMap<String, RealTimeDataSource>()

    // activation values mapped to real time data types
    private val activationValues = ConcurrentHashMap<RealTimeDataType, ByteArray>()

    /**
     * Add a listener to be notified when a real-time value refreshes.
     *
     * @param listener     A [RealTimeDataListener] that will receive data updates.
     * @param dataType The real time data type to listen for.
     * @param connectionId The stringified unit ID the data is associated with.
     */
    fun addListener(listener: RealTimeDataListener, dataType: RealTimeDataType, connectionId: String) {
        // A type left out of the last configureInstance call has no set, so the listener is
        // dropped with a warning and no set is created here. connectionId takes no part in the
        // lookup, so one listener receives that type from every connection.
        val listeners = realTimeDataListeners[dataType] ?: run {
            LOGGER.warn("$dataType was not configured for this instance.")
            return
        }
        // The set is a CopyOnWriteArraySet, so adding the same listener twice keeps one entry and
        // add returns false.
        if (!listeners.add(listener)) {
            LOGGER.warn("Adding already added listener")
        }
    }

    /**
     * Clear an activation value that was set previously.
     *
     * @param dataType The real time data type to clear the value of.
     */
    fun clearActivationValue(dataType: RealTimeDataType) {
        // Later enableDataType calls for this type then pass null as the activation value; sources
        // that are already enabled are not told.
        activationValues.remove(dataType)
    }

    /**
     * Disable a real-time data type.
     *
     * @param dataType The type of real-time data to disable.
     * @param connectionId The stringified unit ID the data is associated with.
     */
    fun disableDataType(dataType: RealTimeDataType, connectionId: String) {
        // An unregistered connection id makes this a no-op.
        subscribers[connectionId]?.disable(dataType)
    }

    /**
     * Enable a real-time data type with an activation value.
     *
     * @param dataType The type of real-time data to enable.
     * @param connectionId The stringified unit ID the data is associated with.
     */
    fun enableDataType(dataType: RealTimeDataType, connectionId: String) {
        // Passes the stored value, or null when none was set or it was cleared; an unknown
        // connection id does nothing.
        subscribers[connectionId]?.enable(dataType, activationValues[dataType])
    }

    /**
     * Handle a message containing real time data.
     *
     * @param connectionId The stringified unit ID of the device that data was received over.
     * @param realTimeDataType The real time data type the data is for.
     * @param data The payload of the message.
     */
    fun handleMessage(connectionId: String, realTimeDataType: RealTimeDataType, data: ByteArray?) {
        // Null or empty payloads are dropped before any parsing.
        if (data == null || data.isEmpty()) {
            return
        }

        val listeners = realTimeDataListeners[realTimeDataType]
        // Parsing is skipped when the type is unconfigured or nobody listens.
        if (listeners == null || listeners.size == 0) {
            return
        }

        // A null parser result ends the call with no listener notified.
        val parsedData = RealTimeParser.processRealTimeData(realTimeDataType, data) ?: return
        // A CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed during a
        // callback do not change this delivery.
        for (listener in listeners) {
            listener.onDataUpdate(connectionId, realTimeDataType, parsedData)
        }
    }

    /**
     * Register a new real time data source.
     *
     * @param connectionId The stringified unit ID of the device that will be registered.
     * @param callback A real time data source for the device.
     */
    fun registerDataSource(connectionId: String, callback: RealTimeDataSource) {
        LOGGER.debug("Registering device that was connected.")
        // A second registration for the same id replaces the earlier source.
        subscribers[connectionId] = callback
    }

    /**
     * Remove a listener from the given data type.
     *
     * @param listener The listener to remove from being notified.
     * @param dataType The real time data type to listen for.
     * @param connectionId The stringified unit ID the data is associated with.
     */
    fun removeListener(listener: RealTimeDataListener, dataType: RealTimeDataType, connectionId: String) {
        // An unconfigured type returns silently, whereas addListener logs a warning.
        val listeners = realTimeDataListeners[dataType] ?: return
        if (!listeners.remove(listener)) {
            LOGGER.warn("Removing non-existent listener")
        }
    }

    /**
     * Set an activation value for a real time data type.
     *
     * @param dataType The real time data type to set activation value for.
     * @param value    The value set for the real time data type.
     */
    fun setActivationValue(dataType: RealTimeDataType, value: ByteArray) {
        // The value is stored before the checks below, so enableDataType can use it later even
        // when no source is updated now.
        activationValues[dataType] = value
        val listeners = realTimeDataListeners[dataType] ?: run {
            LOGGER.warn("$dataType was not configured for this instance.")
            return
        }
        if (listeners.isEmpty()) {
            LOGGER.warn("$dataType does not have any listeners added.")
            return
        }

        // Every registered source gets the new activation value.
        LOGGER.info("Activation value updated for $dataType")
        // Every registered source receives the update, whichever connection the listeners follow.
        // The map is re-read on each pass, so a concurrent clearActivationValue stops the
        // remaining updates.
        for (tuple in subscribers) {
            activationValues[dataType]?.let {
                tuple.value.update(dataType, it)
            }
        }
    }

    /**
     * @return The real time data types configured for this instance.
     */
    fun supportedTypes(): Collection<RealTimeDataType> {
        // The keys are copied into a list under selfLock, so the result never mixes two concurrent
        // configureInstance calls.
        synchronized(selfLock) { return Collections.list(realTimeDataListeners.keys()) }
    }

    /**
     * Unregister the real time data source for the given unit id.
     *
     * @param connectionId The stringified unit ID of the device that will be unregistered.
     */
    fun unregisterDataSource(connectionId: String) {
        LOGGER.debug("Unregistering device that was disconnected.")
        subscribers.remove(connectionId)
    }

    /**
     * The lock, the instance and the listener map are all static, so listener state is shared by
     * every getInstance caller.
     */
    companion object {
        // Prefix used for logger names.
        private const val TAG_PREFIX = "RT#"

        /**
         * Lock object for synchronization on full source changes.
         */
        private val selfLock = ByteArray(0)

        private val self = RealTimeDataManager()

        private val LOGGER = LoggerFactory.getLogger(TAG_PREFIX + "RealTimeDataManager")

        // real time data types mapped to listeners
        private val realTimeDataListeners =
            ConcurrentHashMap<RealTimeDataType, CopyOnWriteArraySet<RealTimeDataListener>>()

        /**
         * Allow all real time data types. Will clear any existing listener but will not notify them.
         */
        @JvmStatic
        fun configureInstance() {
            // Configures every value of the RealTimeDataType enum.
            configureInstance(RealTimeDataType.values().toSet())
        }

        /**
         * Populates the instance with the only configured real time data types.
         *
         * @param realTimeDataTypes An iterable of types expected to be listened.
         */
        @JvmStatic
        fun configureInstance(realTimeDataTypes: Collection<RealTimeDataType>) {
            // An empty collection throws IllegalArgumentException before any existing listeners
            // are cleared.
            require(realTimeDataTypes.isNotEmpty()) { "realTimeDataTypes is empty." }
            synchronized(selfLock) {
                // Clearing and refilling happen under selfLock. Existing listeners are discarded
                // without notice and must be added again.
                realTimeDataListeners.clear()
                for (dataType in realTimeDataTypes) {
                    realTimeDataListeners[dataType] = CopyOnWriteArraySet()
                }
            }
        }

        @JvmStatic
        fun getInstance(): RealTimeDataManager {
            // Taking selfLock makes getInstance wait while a configureInstance call is in
            // progress.
            synchronized(selfLock) {
                return self
            }
        }
    }
}
