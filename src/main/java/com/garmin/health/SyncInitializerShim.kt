package com.garmin.health

import com.garmin.android.lib.connectdevicesync.DeviceSyncManager
import com.garmin.device.filetransfer.legacy.result.LegacySyncReceiver
import java.util.concurrent.ConcurrentHashMap
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * An interface to glue together core transfer and legacy sync.
 */
@OpenForTesting
open class SyncInitializerShim {

    private var receiver: LegacySyncReceiver? = null
    private var initialized = false
    protected var callback: LegacyShimCallback? = null
        private set

    companion object {
        private val logger: Logger = LoggerFactory.getLogger("CFT#SyncInitializerShim")

        private var instance: SyncInitializerShim? = null

        /**
         * Lazily creates the single shared instance; the lock stops two callers from each creating
         * one.
         */
        @Synchronized
        fun getInstance(): SyncInitializerShim {
            if(this.instance == null) {
                this.instance = SyncInitializerShim()
            }
            return this.instance!!
        }
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    private val lock = Object()
    private val connections = ConcurrentHashMap<String, LegacySyncManager>()

    /**
     * Initialize the core transfer and legacy library interface.
     *
     * @param configuration the TransferSyncService.
     * @param devices the devices supported by this instance.
     * @param legacySyncConfig the legacy sync configuration.
     * @param legacySyncAnalytics analytics interface for events
     * @param auditLogger Called to optionally create a DeviceSyncListener
     */
    @Throws(IllegalArgumentException::class)
    fun initializeGCSync(configuration: TransferSyncService,
          devices: Collection<DeviceInfo>,
          legacySyncConfig: SyncQueryCallback,
          legacySyncAnalytics: AnalyticEventListener = SyncAnalyticsReporter(),
          auditLogger: (() -> DeviceSyncListener) = {LegacySyncAuditSaver(configuration)},
    ) {

        // The cast fails with ClassCastException when configuration.serverDelegate is not a
        // ServiceConnector, before the overload below does its own check.
        initializeGCSync(configuration,
            devices,
            legacySyncConfig,
            CoroutineSyncDelegate((configuration.serverDelegate as ServiceConnector).config),
            legacySyncAnalytics,
            auditLogger,
            )
    }

    /**
     * Initialize the core transfer and legacy library interface with the given server delegate.
     */
    @Throws(IllegalArgumentException::class)
    fun initializeGCSync(configuration: TransferSyncService,
          devices: Collection<DeviceInfo>,
          legacySyncConfig: SyncDataQuery,
          serverDelegate: FileTransferListener,
          asynchronousAnalytics: AnalyticEventListener? = null,
          asynchronousDeviceSyncListenerProducer: (() -> DeviceSyncListener)? = null,
    ){
        // Initialization runs only once; a later call only logs a warning and does not apply the
        // new arguments.
        synchronized(lock) {
            if (!initialized) {
                val lsl = CoreTransferHelper
                lsl.getInstance().initialize(configuration, devices)
                val transferConfiguration = lsl.getInstance().configuration
                val concreteDelegate = (transferConfiguration as? TransferSyncService)?.serverDelegate

                // Enforce retrofit delegation
                if (concreteDelegate !is ServiceConnector) {
                    throw IllegalArgumentException("ConnectTransferConfiguration must supply " + "SyncingRetrofitServerDelegate")
                }

                // The legacy config must not also be one of the non-legacy sync types; those
                // values come from the core transfer configuration.
                if (legacySyncConfig is AbstractFileSync || legacySyncConfig is LegacyDataProvider) {
                    throw IllegalArgumentException(
                        "legacySyncConfig should not implement SyncDataQueryCallback. Non-legacy values provided by CoreTransferConfiguration"
                    )
                }

                val shimcb = LegacyShimCallback(
                    transferConfiguration,
                    legacySyncConfig,
                )

                registerLegacyTransferManager(
                    shimcb,
                    devices,
                    serverDelegate,
                    asynchronousAnalytics
                )
                // The listener producer is called only when audit logging is enabled, so it may
                // never run.
                if(shimcb.isAuditLoggingEnabled() && asynchronousDeviceSyncListenerProducer != null){
                    lsl.getInstance().addListener(asynchronousDeviceSyncListenerProducer())
                }
            } else {
                logger.warn("SyncInitializerShim was already initialized")
            }
        }
    }

    /**
     * Sets up legacy sync and creates legacy managers for the devices that do not support file sync.
     *
     * @param shimCallback the implementation of initialization.
     * @param serverDelegate the server delegate handed to the sync initializer.
     * @param asynchronousAnalytics analytics interface for events.
     */
    fun registerLegacyTransferManager(shimCallback: LegacyShimCallback,
          devices: Collection<DeviceInfo>,
          serverDelegate: FileTransferListener,
          asynchronousAnalytics: AnalyticEventListener? = null,
    ) {

        synchronized(lock) {
            // The failure notifier and custom strategy are passed only when the legacy config is a
            // SyncQueryCallback, and are null otherwise.
            ServerClient.init(
                shimCallback,
                serverDelegate,
                asynchronousAnalytics,
                ioHandler = (shimCallback.getLegacySyncConfig() as? SyncQueryCallback)?.failureNotifier,
                listener = (shimCallback.getLegacySyncConfig() as? SyncQueryCallback)?.customStrategy
            )
            // Set before managers are created, because createLegacySyncManager passes callback to
            // each new LegacySyncManager.
            this@SyncInitializerShim.callback = shimCallback

            // Only devices without file sync get a legacy manager up front; the others are left to
            // core transfer.
            devices.filterNot { it.supportsFileSync }.forEach {
                logger.info("Create legacy manager for ${it.partNumber} ${it.name}")
                getOrCreateManager(it)
            }

            // Registered last, once the managers exist; initialized is then set while the lock is
            // still held.
            CoreTransferHelper.getInstance().setCompat(createCoreCompat(shimCallback))

            initialized = true
        }
    }

    /**
     * Note: LSL does not define connections, in order to keep around persistent LegacySyncManager, this
     * implementation uses connect/disconnect to get/remove these.
     */
    internal open fun createCoreCompat(shimCallback: LegacyShimCallback) : CoreTransferHelper.CoreCompat {
        return object : CoreTransferHelper.CoreCompat {

            /**
             * Managers are keyed by connection id, which getOrCreateManager takes from
             * device.name, so a connect after a disconnect creates a new manager.
             */
            override val transferProvider: (String) -> SyncService2? get() {
                // Return a function that finds or creates a LegacySyncManager for the specified connection id
                return { connectionId ->
                    synchronized(lock) {
                        var manager = connections[connectionId]

                        if (manager != null) {
                            // There is already a manager for this device
                            manager
                        } else {
                            // Need to find this device to create a LegacySyncManager.
                            val profile = DeviceManager2.requireInstance().getDeviceProfile(connectionId)

                            // Returns null when GDI has no profile for the connection, so no
                            // manager is created for a device that has gone.
                            if(profile == null) {
                                logger.error("No connected device $connectionId")
                                null as SyncService2?
                            } else {
                                // GDI is still connected, create a manager for it
                                manager = getOrCreateManager(profile)
                                manager
                            }
                        }
                    }
                }
            }

            override fun attachListeners(eventNotifier: EventNotifier) {
                // The receiver is created and registered at most once; this check runs outside the
                // lock.
                if (receiver == null) {
                    receiver = LegacySyncReceiver(eventNotifier, callback) { connectionId ->
                        // Try and find the active device.
                        connections[connectionId]?.device ?: DeviceManager2.requireInstance().getDeviceProfile(connectionId)?.also { getOrCreateManager(it) }
                    }
                    receiver?.register(shimCallback.getContext())
                }
            }

            override fun onDeviceRemoved(connectionId: String) {
                synchronized(lock) {
                    connections.remove(connectionId)?.let {
                        // Endpoints are cleared only when the removed manager's device has a unit
                        // id.
                        val did = it.device?.unitId ?: return@let
                        // Clean up the endpoints for this device
                        UploadEndpointConfig.clearPrefs(shimCallback.getContext(), did)
                    }
                }
            }

        }

    }

    /**
     * Returns the persistent manager for a legacy device, creating it if needed.
     */
    private fun getOrCreateManager(device: DeviceInfo): LegacySyncManager {
        synchronized(lock) {
            // connections is keyed by device name, so two DeviceInfo objects with the same name
            // share one manager.
            val existing = connections[device.name]
            if (existing != null) {
                return existing
            }

            val new = createLegacySyncManager(device)
            connections[device.name] = new

            return new
        }
    }

    /**
     * Does nothing while the receiver is null, that is, before initialize has run.
     */
    fun removeListener(listener: LegacyFileTransferListener) {
        // Use the receiver.
        receiver?.removeListener(listener)
    }

    internal open fun createLegacySyncManager(device: DeviceInfo): LegacySyncManager {
        val manager = LegacySyncManager(device, callback)
        return manager
    }

    /**
     * Convert supplied device server listeners to LSL listeners for processing
     *
     * @param deviceInfo DeviceInfo to construct listeners for.
     * @return List of SensorRegistry created for the device
     */
    @JvmSuppressWildcards
    fun createListeners(deviceInfo: DeviceInfo): List<SensorRegistry> {
        // Copies the handlers from DeviceSyncManager into a new mutable list.
        val listeners = ArrayList<SensorRegistry>()
        listeners.addAll(
            DeviceSyncManager.createDefaultListeners(
                deviceInfo
            )
        )
        return listeners
    }

    /**
     * A listener added before the receiver exists is silently dropped.
     */
    fun addListener(listener: LegacyFileTransferListener) {
        // Make use of the receiver to pass this on.
        receiver?.addListener(listener)
    }

}
