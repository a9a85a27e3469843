/*
 * Records each device file transfer result and clears the buffered sync and device logs
 * afterwards. A sync start flushes the uploader's logs, and each saved result is passed to the
 * sync service facade. A terminal non-success event then runs on a background coroutine: it
 * uploads the result if logging is enabled for that unit, otherwise it resets the log header.
 * Every other saved event resets the header and clears both logs at once, on the calling thread.
 */
package com.garmin.health

import com.garmin.android.lib.connectdevicesync.SyncServiceFacade
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A legacy class that saves audit records once device file transfer events are processed.
 */
class LegacySyncAuditSaver(config: FileTransferManager, private val saveRejected: Boolean = false) : DeviceSyncListener {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger("CFT#LegacySyncAuditSaver")
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling this scope, so later results can still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + CoroutineName("LegacySyncAuditSaver"))
    private val audit = SyncServiceFacade(config.getAppContext())
    private val store: SyncReportUploader = SyncReportUploader(config.getAppContext())

    override fun syncAuditStart(device: DeviceInfo) {
        store.flushLogs()
    }

    override fun saveSyncAudit(
        device: DeviceInfo,
        resultContent: String,
        event: TransferStatus
    ) {
        // REJECTED events are only saved when explicitly requested
        if (event == TransferStatus.REJECTED && !saveRejected) return
        logger.logWarnOrDebug("Save the execution result in DeviceSyncAudit ${device.unitId}/${device.name}", { event != TransferStatus.SUCCESS })
        audit.logDeviceInfo(device, resultContent)

        if (event != TransferStatus.SUCCESS && event.isTerminal()) {
            scope.launch(Dispatchers.IO) {
                try {
                    if (store.fetchLoggingStatus(device.unitId)) {
                        store.uploadLogMessage(device.unitId, resultContent)
                    } else {
                        store.resetLogHeader()
                    }
                    SyncLog.getInstance().clear()
                    DeviceLog.getInstance().clear()
                } catch (e: Exception) {
                    cleanUp()
                }
            }
        } else {
            cleanUp()
        }
    }

    private fun cleanUp() {
        store.resetLogHeader()
        SyncLog.getInstance().clear()
        DeviceLog.getInstance().clear()
    }
}
