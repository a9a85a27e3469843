/*
 * Process-wide holder for the data provider, file-transfer delegate and optional handlers that
 * other code reads through these static properties; init sets them up once. init and isInitialized
 * share one lock, so a second init only logs a warning and keeps the first values. The getters for
 * the app's version code and version name read them from the package manager on first use and
 * cache the result.
 */
package com.garmin.health

import com.garmin.android.lib.connectdevicesync.SyncServiceFacade

/**
 * Holds the callbacks and delegates the sync library is initialized with.
 */
object ServerClient {

    private val logger = LogManager.getLogger("SyncInitializer")

    /**
     * This flag is written and read only while holding lock.
     */
    private var initialized = false

    @JvmStatic
    lateinit var dataCallback: LegacyDataProvider
        private set

    @JvmStatic
    lateinit var syncServerDelegate: FileTransferListener
        private set

    @JvmStatic
    var uiHandler: AnalyticEventListener? = null
        private set

    @JvmStatic
    var ioHandler: SyncService? = null
        private set

    @JvmStatic
    var listener: DeviceFileProvider? = null
        private set

    private var appVersionName: String? = null
    private var versionCode: Int? = null

    private val lock: ByteArray = ByteArray(0)

    @JvmStatic
    val isInitialized: Boolean
        get() = synchronized(lock) { initialized }

    @JvmStatic
    fun init(callback: LegacyDataProvider, serverDelegate: FileTransferListener, uiHandler: AnalyticEventListener? = null, ioHandler: SyncService? = null, listener: DeviceFileProvider? = null) {

        synchronized(lock) {
            if (!initialized) {
                dataCallback = callback

                this.uiHandler = uiHandler
                this.ioHandler = ioHandler
                this.listener = listener

                // This call runs before syncServerDelegate is set and the flag is raised. If it
                // throws, initialized stays false and a later init can try again.
                SyncServiceFacade.init(callback.getContext())

                syncServerDelegate = serverDelegate

                initialized = true
            } else {
                logger.warn("SyncInitializer was already initialized")
            }
        }
    }

    @JvmStatic
    fun start() {

    }

    @JvmStatic
    fun stop() {

    }

    @JvmStatic
    fun pause() {

    }

    @JvmStatic
    fun resume() {

    }

    @JvmStatic
    fun reset() {

    }

    @JvmStatic
    fun getVersionCode(): Int {

        // A failed lookup caches 0, so later calls return 0 without retrying.
        return versionCode ?: run {

            var appVersion = 0

            try {
                with(dataCallback.getContext()) {
                    appVersion = this.packageManager.getPackageInfo(this.packageName, 0).versionCode
                }
            } catch (e: Exception) {
                // falls back to 0
            }

            appVersion.also { versionCode = it }
        }
    }

    @JvmStatic
    fun getAppVersionName(): String {

        // An empty cached name counts as missing and is looked up again. dataCallback is read
        // outside the try, so init must have run first. A failed lookup caches "1.0".
        return appVersionName.let {
            if (it != null && it.isNotEmpty()) {
                it
            } else {
                val context = dataCallback.getContext()
                val packageManager = context.packageManager

                try {

                    packageManager.getPackageInfo(context.packageName, 0).versionName!!


                } catch (e: Exception) {
                    logger.error("Cannot get app version from package manager! Returning default [1.0] from getAppVersion()")

                    "1.0"
                }.also { appVersionName = it }
            }
        }
    }
}
