package com.garmin.health

import com.garmin.health.database.dtos.FitFileRecord

internal class RequestContext(
    val deviceId: Long,
    val fileUpdate: FitFileStore.FitFileCallback,
    val fileQuery: Persistence.FitFileApi,
): ResultCallback6 {

    constructor(deviceId: Long, persistence: WellnessDataPersister)
            : this(deviceId, persistence.fileUpdate, persistence.fileQuery)

    /**
     * This is recounted on every read, so it follows changes to the store.
     */
    override fun getAttemptCount(): Int = fileQuery.countFitFiles(deviceId)

    override fun getPendingResult(): FileContent? =
        fileQuery.getFitFile(deviceId)?.let { FitFileSources.of(it) }

    /**
     * The error is saved only when a stored file matches the failed file's start time (the
     * files are keyed by it); otherwise it is dropped.
     */
    override fun handleError(file: FileContent, error: Throwable) {
        fileQuery.getFitFileByTime(deviceId, file.startTimestamp)
            ?.let { fileUpdate.saveFitFileData(FitFileRecord(it, error)) }
    }

    /**
     * Marks the stored file with the file's start time as processed.
     */
    override fun handleResult(file: FileContent) {
        fileUpdate.markProcessed(deviceId, file.startTimestamp)
    }

}
