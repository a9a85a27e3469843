/*
 * Pushes settings to a connected device as one step of a device session. run first hands the
 * device info to the delegate, logging any failure, then opens a channel on the delegate's
 * TransferConnection and stops if there is none. When the options ask for local settings files and
 * the channel is running, it enqueues generated files on that channel. Otherwise it runs a
 * sync-driven transfer through SyncStartHandler. Both paths report progress through the shared
 * progressCallback field, which the listener objects read, so run sets it before either path
 * starts.
 */
package com.garmin.health

import java.util.UUID
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class SettingsTransferOperation(connectionId: String) : DeviceSessionHandler(connectionId) {

    override val deviceName: String get() = "SETTINGS_TRANSFER"

    /**
     * The step is offered only when the delegate has a TransferConnection; the connection state is
     * not consulted.
     */
    override fun isAllowed(
        state: ConnectionState2,
        helper: DeviceSetupManager
    ): Boolean {
        return helper.deviceDelegate.deviceSettings != null
    }

    /**
     * Send the settings to the device, either as local settings files or through the
     * device's settings transfer.
     *
     * @throws [MetadataException3] if the transfer fails
     */
    @Throws(OperationException::class)
    override suspend fun run(state: ConnectionState2, helper: DeviceSetupManager, progress: (Long, Long) -> Unit) {
        
        // Forwarding device info is best-effort: any Throwable is logged, so the transfer still
        // proceeds.
        try {
            state.device?.let {
                helper.deviceDelegate.onDeviceInfo(it)
            }
        } catch (t: Throwable) {
            logger.warn("Unable to send 5026 settings ${t.message}")
        }

        val transfer: TransferConnection? = helper.deviceDelegate.deviceSettings
        // A missing connection and a null channel both end run without an error.
        val manager = transfer?.openChannel(connectionId)
        if (manager == null) {
            logger.warn("Unable to write settings file without TransferManager")
            return
        }

        progressCallback = ProgressReporter(progress)
        if (state.options.useLocalSettingsFile) {
            // A channel that is not running is treated as legacy, so control falls through to the
            // sync transfer below.
            if (manager.isRunning()) {
                val deviceInfo = state.device ?: helper.deviceDelegate.getDeviceInfo(connectionId)
                ?: throw IllegalStateException("DeviceInfo unavailable")
                sendSettingsFiles(manager, deviceInfo)
                return
            } else {
                logger.warn("Local settings file can't be used with legacy TransferManager")
            }
        }

        // The finally block clears the callback even when the transfer throws, so progress events
        // that arrive after run are dropped.
        try {
            transferSettingsForDevice(state, helper)
        } finally {
            progressCallback = null
        }
    }


    /**
     * Takes the device from state first and then from the delegate, and throws if neither has it.
     */
    suspend fun transferSettingsForDevice(state: ConnectionState2, helper: DeviceSetupManager) {
        val device = state.device ?: helper.deviceDelegate.getDeviceInfo(connectionId)
        ?: throw IllegalStateException("DeviceInfo unavailable")        
        val transfer: TransferConnection = helper.deviceDelegate.deviceSettings
        ?: throw IllegalArgumentException("TransferHelper unavailable")
        val updateStarter = SyncStartHandler(device, listener, state.options.settingsDownloadTypes)
        // The lambda launches connectWithHandshake on this class's own scope instead of calling it
        // inline, so the handshake runs as a separate coroutine.
        val (isSuccess, error) = updateStarter.startAndAwait(transfer) {
            scope.launch { helper.deviceDelegate.connectWithHandshake(it) }
        }
        val msg = "transferSettings: $isSuccess, ${error?.message}"

        // A failure throws MetadataException3 carrying the error, while a success that still has
        // an error only logs a warning.
        if (!isSuccess) {
            throw MetadataException3(state.buildError(deviceName), msg, error, state.device)
        } else if (error == null) {
            logger.debug(msg)
        } else {
            logger.warn(msg)
        }
    }

    private var progressCallback: ProgressReporter? = null
    /**
     * SupervisorJob keeps one failed handshake coroutine from cancelling the others on this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("SettingsTransferOperation"))

    private val listener = object : SyncEventListener {
        override fun onSyncStarted() {}

        override fun onEventSyncFinished(success: Boolean, message: String?) {}

        // Sync progress is rounded to a whole percent out of 100, so 42.6 becomes 43.
        override fun onSyncProgress(progress: Float) {
            progressCallback?.report(progress.roundToLong(), 100L)
        }
    }

    @Throws(OperationException::class)
    suspend fun sendSettingsFiles(manager: SyncService2, device: DeviceInfo) {

        // Any failure while building the device-specific list falls back to the default list, so
        // at least one entry is attempted.
        val settingsData = try {
            createSettingsFiles(device)
        } catch (t: Throwable) {
            logger.warn("createSettingsFiles failed", t)
            // Fall back to the default settings file
            createDefaultSettingsList()
        }

        // Only send entries that have a data type and an enabled file
        val preparedSettings = settingsData.filter { it.first.isNotBlank() && it.second.isEof }

        val callback = object : ResponseListener10 {
            override fun onFileTransferStatusChange(details: FileTransfer2) {}

            // With 4 files, a file at 80% reports 20; each file's share is reported by itself and
            // is not added to earlier files.
            override fun onFileTransferProgress(progress: ProgressUpdate) {
                // Divide by the number of settings files sent. If we send 4 then we
                // want each iteration to count for 25% of the progress.
                progressCallback?.report((progress.progressPercent / preparedSettings.size).roundToLong(), 100L)
            }
        }

        // The UUID comes from the hash codes of the data type and the data, so identical pairs get
        // the same UUID.
        preparedSettings.forEach { (settings, file) ->
            val type = UUID(settings.hashCode().toLong(), file.hashCode().toLong())
            val details = manager.enqueue(
                uuid = type,
                dataType = settings,
                data = file,
                listener = callback
            )
            // Each result is checked as soon as it is enqueued; a thrown error stops the remaining
            // entries.
            onSettingsResult(settings, details)
        }
    }


    protected open fun onSettingsResult(dataType: String, result: FileTransfer2) {
        // Terminal results are logged, and only a FAILURE carrying a non-null error throws; other
        // results stay queued and are only warned about.
        if (result.event.isTerminal) {
            logger.info("sendLocalSettingsFile($dataType) result: $result")
            if (result.event == TaskState.FAILURE) {
                result.error?.let { throw it }
            }
        } else {
            logger.warn("sendLocalSettingsFile($dataType) queued for later transfer: $result")
        }
    }

    /**
     * By default this returns the single default entry; subclasses override it to build files for
     * each device.
     */
    protected open fun createSettingsFiles(device: DeviceInfo): List<Pair<String, DataSource3>> {
        return createDefaultSettingsList()
    }

    /**
     * Returns one pair keyed "FIT_TYPE_2" that wraps a newly written settings file.
     */
    protected fun createDefaultSettingsList(): List<Pair<String, DataSource3>> {
        val da = DataSource3.fromFile(SettingsFileWriter.createSettingsFile())
        return listOf("FIT_TYPE_2" to da)
    }

}
