/*
 * Holds the repository, transport and connection controller passed to initialize, and guards them
 * with the instance's own monitor so getters and initialize see consistent values. Each getter
 * throws IllegalStateException until initialize has run, and only callbacks may return null
 * afterwards. A process-wide instance is created lazily under a separate companion lock, and
 * buildTag formats the logger name.
 */
package com.garmin.health

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DeviceSetupManager(val clock: Clock = Clock.HOLDER.getDefault()) {
    private var initialized: Boolean = false

    private var appDelegateField: DeviceRepository? = null

    val appDelegate: DeviceRepository
        get() = synchronized(this) { appDelegateField ?: throw IllegalStateException("initialize() has not been called") }

    private var callbacksField: DeviceTransport? = null

    /**
     * Checks the initialized flag rather than the field, because null is a valid stored value for
     * callbacks once initialize has run.
     */
    val callbacks: DeviceTransport?
        get() = synchronized(this) { if (!initialized) throw IllegalStateException("initialize() has not been called") else callbacksField }

    private var deviceDelegateField: ConnectionController? = null

    val deviceDelegate: ConnectionController
        get() = synchronized(this) { deviceDelegateField ?: throw IllegalStateException("initialize() has not been called") }

    val isInitialized: Boolean
        get() = synchronized(this) { initialized }

    @JvmOverloads
    fun initialize(appDelegate: DeviceRepository, callbacks: DeviceTransport? = null, deviceDelegate: ConnectionController = DeviceConnectionService()) {
        synchronized(this) {
            // isInitialized takes the same monitor again, which is allowed because JVM monitors
            // are reentrant. A repeat call only logs a warning and then overwrites all three
            // fields.
            if (isInitialized) {
                logger.warn("Re-initializing. Consider checking isInitialized if re-initialize not intended.")
            }
            initialized = true
            appDelegateField = appDelegate
            callbacksField = callbacks
            deviceDelegateField = deviceDelegate
        }
    }

    companion object {
        private var current: DeviceSetupManager? = null

        private val LOCK = Any()

        private val logger: Logger by lazy { LoggerFactory.getLogger(buildTag("Helper")) }
        const val TAG_PREFIX = "DSETUP#"

        /**
         * Example: buildTag("Helper") gives "DSETUP#Helper", and buildTag("Helper", "x") gives
         * "DSETUP#Helper[x]".
         */
        fun buildTag(tag: String, suffix: String? = null) = "$TAG_PREFIX$tag${suffix?.let { "[$it]" } ?: ""}"

        @JvmStatic
        val instance: DeviceSetupManager
            @Synchronized get() = synchronized(LOCK) {
                current ?: DeviceSetupManager().apply {
                    current = this
                }
            }
    }
}
