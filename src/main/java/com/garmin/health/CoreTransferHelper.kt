/*
 * Keeps one registry of per-device CoreTransferManager objects, keyed by device name and guarded
 * by `lock`, and routes channel lookups, listener registration and teardown through it.
 * `initialize` must run first, because `createTransferManager` throws while `core.config` is null.
 * `initialize` stores the configuration once, initializes the upload destinations and download
 * sources, gives each source a ConnectionRouter that looks managers up here, and starts the sync
 * worker. `syncDevice` creates or reuses a manager and asks `core` for a handler, or drops a
 * manager whose device no longer syncs files.
 */
package com.garmin.health

import androidx.annotation.GuardedBy
import com.garmin.device.filetransfer.core.background.AutoSyncWorker
import com.garmin.device.filetransfer.core.background.BackgroundTransferWorker
import java.util.concurrent.atomic.AtomicReference
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal class CoreTransferHelper(factory: (CoreTransferHelper) -> DeviceComponent = { GdiTransferHelper(it)}) : TransferConnection {
    private var compat : CoreCompat? = null

    // Built on first access so the factory receives this helper; the default factory builds a
    // GdiTransferHelper.
    val core by lazy { factory.invoke(this@CoreTransferHelper) }

    override val configuration: FileTransferManager get() = core.deviceInfo

    // Prefers the registered manager's handler and falls back to the compat provider; returns null
    // when neither exists.
    override fun openChannel(connectionId : String): SyncService2? {
        synchronized(lock) {
            return getTransferManager(connectionId)?.fileTransferHandler
                ?: compat?.transferProvider?.invoke(connectionId)
        }
    }

    fun getTransferManager(connectionId : String) : CoreTransferManager? {
        synchronized(lock) {
            return connections[connectionId]
        }
    }

    private val lock = Object()

    @GuardedBy("lock")
    private val connections = HashMap<String,CoreTransferManager>()

    val listeners = EventNotifier()

    // Holds at most one analytics listener; see setAnalyticsListener.
    private  val analyticsListener = AtomicReference<ProgressListener12>(null)

    override fun addListener(listener: ProgressListener12) {
        listeners.addListener(listener)
    }

    override fun removeListener(listener: ProgressListener12) {
        listeners.removeListener(listener)
    }

    @JvmOverloads
    fun startSyncWorker(policy: Long? = BackgroundTransferWorker.getRequiredSyncVersion(), notification: BackgroundTransferNotification? = null): Unit = synchronized(lock) {
        core.session = notification
        configuration.context?.let {
            if (policy != null) {
                AutoSyncWorker.schedule(it, policy)
            } else {
                AutoSyncWorker.cancel(it)
            }
        }
    }

    companion object {
        const val LOG_PREFIX = "CFT#"

        private val LOGGER: Logger = LoggerFactory.getLogger("${LOG_PREFIX}TransferHelper")

        private var instance: CoreTransferHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance() : CoreTransferHelper {
            synchronized(lock) {
                if (instance == null) {
                    instance = CoreTransferHelper()
                }
                return instance!!
            }
        }

        private val lock = Object()
    }

    // Managers are copied and cleared under the lock but closed after it is released, so `close`
    // runs without holding the lock.
    override fun reset() {
        val manager = HashSet<CoreTransferManager>()
        synchronized(lock) {
            manager.addAll(connections.values)
            connections.clear()
        }
        for (i in manager){
            i.close("User signed out")
        }
        core.config?.context?.let { UploadEndpointConfig.clearPrefs(it) } ?: LOGGER.warn("config or context unavailable")
    }

    fun initialize(configuration: FileTransferManager, devices: Collection<DeviceInfo>) {
        synchronized(lock) {
            if (core.config == null) {
                core.config = configuration
                configuration.uploadDestinations.forEach {
                    try {
                        it.initialize(this)
                    } catch (error: Exception) {
                        // Failures are ignored
                    }
                }
                configuration.downloadSources.forEach {
                    try {
                        it.initialize(this)
                    } catch (error: Exception) {
                        // Failures are ignored
                    }
                    // Lets each download source resolve a connection id to its registered manager.
                    val router = ConnectionRouter(it,::getTransferManager)
                    it.setCallback(router)
                }
                // A null sink leaves analytics unset.
                configuration.createAnalyticsSink()?.let(::setAnalyticsListener)
                startSyncWorker()
            } else {
                LOGGER.warn("Re-initializing CoreTransferHelper. Updated config ignored")
            }
            createTransferManagers(devices)
        }
    }

    fun setCompat(compat: CoreCompat) = synchronized(lock) {
        this.compat = compat
        compat.attachListeners(listeners)
    }

    val transferManagers : Collection<CoreTransferManager>
        get() = synchronized(lock) {
            connections.values.toList()
        }

    // A non-null listener is accepted only while none is stored; a second one is logged and
    // dropped. Passing null removes and forgets the stored listener, if any.
    fun setAnalyticsListener(listener: ProgressListener12?) {
        if (listener !== null) {
            if (analyticsListener.compareAndSet(null, listener)) {
                addListener(listener)
            } else {
                LOGGER.warn("Analytics have already been configured")
            }
        } else {
            analyticsListener.getAndSet(listener)?.let(::removeListener)
        }
    }

    fun createTransferManagers(devices: Collection<DeviceInfo>) {
        for (device in devices) {
            if (device.supportsFileSync) {
                createTransferManager(device)
            }
        }
    }

    // Calls setAllEnabled with its default of false.
    fun pauseAll() = setAllEnabled()

    fun setAllEnabled(enable: Boolean = false) {
        // Iterates a copied list, so the lock is not held while each manager runs
        // requestSyncIfConnected.
        for(manager in transferManagers) {
            manager.requestSyncIfConnected(enable)
        }
    }

    // Removes under the lock, closes outside it, then tells compat even if no manager was
    // registered.
    override fun onConnectionLost(connectionId: String) {
        val removed = synchronized(lock) {
            connections.remove(connectionId)
        }
        removed?.close("Device $connectionId removed")
        compat?.onDeviceRemoved(connectionId)

    }

    fun createTransferManager(deviceInfo: DeviceInfo) : CoreTransferManager {
        return synchronized(lock) {
            // An existing manager is returned unchanged. A new one requires prior initialize
            // (IllegalAccessException) and file-sync support (IllegalArgumentException), and its
            // queue is stopped right after registration.
            connections[deviceInfo.name] ?: run {
                core.config ?: throw IllegalAccessException("Attempted to create TransferManager without initialize call")
                if (deviceInfo.supportsFileSync) {
                    // `configuration` here is `core.deviceInfo`, per the property above.
                    val scheduler = configuration.resolveFailurePolicy().getBackgroundConfig()
                    CoreTransferManager(deviceInfo, core, listeners, scheduler).also {
                        connections[deviceInfo.name] = it
                        it.stopQueue()
                    }
                } else {
                    throw IllegalArgumentException("Attempted to create TransferManager for non-transfer capable device")
                }
            }
        }
    }

    // The lock is reentrant, so the nested createTransferManager call does not block. In the else
    // branch supportsFileSync is false, so a manager whose handler is still running is closed and
    // removed. The method returns null in both cases.
    fun syncDevice(deviceInfo: DeviceInfo, callbacks: ConnectionCallbacks? = null) : DeviceConnection3? {
        synchronized(lock) {
            return if (deviceInfo.supportsFileSync) {
                createTransferManager(deviceInfo).let {
                    core.createHandler(deviceInfo, it, callbacks)
                }
            } else {
                getTransferManager(deviceInfo.name)?.let {
                    if (it.fileTransferHandler.isRunning() != deviceInfo.supportsFileSync) {
                        it.close("Sync 2 no longer supported")
                        connections.remove(deviceInfo.name)
                    }
                }
                null
            }
        }
    }

    interface CoreCompat {
        val transferProvider : ((String) -> SyncService2?)?

        fun attachListeners(notifier: EventNotifier)

        /**
         * Defaults to doing nothing.
         */
        fun onDeviceRemoved(connectionId: String) {}
    }
}
