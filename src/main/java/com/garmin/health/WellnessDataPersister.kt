package com.garmin.health

import android.content.ContentValues
import com.garmin.health.customlog.LoggingType
import com.garmin.health.database.dtos.FitFile

import java.util.UUID

class WellnessDataPersister(
    private val deviceProvider: DeviceRegistry3,
    val fileUpdate: FitFileStore.FitFileCallback,
    val dataInsert: FitFileStore.FitFileListener,
    val dataPersist: Persistence.ApiException,
    val fileQuery: Persistence.FitFileApi,
    val fileSystemPersistence: LocationFileStore
) {

    companion object {
        private val logger = GarminLogger.forClass(WellnessDataPersister::class.java)
    }

    /**
     * Always reports no error.
     */
    fun validateSource(deviceId: Long, name: String, dataSource: ByteStream, size: Int): Throwable? {
        return null
    }

    /**
     * Always returns an empty list.
     */
    fun listItems(macAddress: String): List<SyncQueueItem> {
        return listOf()
    }

    fun findDevice(id: Long) = deviceProvider.getDeviceById(id)

    /**
     * Every item is reported as supported.
     */
    fun isSupported(item: SyncQueueItem): Boolean {
        return true
    }

    fun findItem(id: Long): SyncQueueItem? {
        return null
    }

    fun clearItem(id: Long) {
    }

    /**
     * Reads size bytes, builds a FitFile, lets postProcess replace or drop it and saves the
     * result; returns the save error, an error when no FitFile could be built, or null.
     */
    fun persistFitFile(
        key: Long,
        dataSource: ByteStream,
        size: Int,
        isCompressed: (data: ByteArray) -> Boolean = { false },
        postProcess: (file: FitFile?) -> FitFile? = { it }
    ): Throwable? {
        val rawData = dataSource.readBytes(size)
        // Stored as 1 or 0 in the FitFile's compressed field.
        val compressed = if (isCompressed.invoke(rawData)) 1 else 0
        val fitFile = FitFileHelper.createFitFile(key, rawData, compressed != 0)?.also {
            logger.debug("[$key] Persisting a fit file.. (startTimestamp/key)=${it.startTimestamp}", true)
        }
        if (fitFile == null) {
            logger.debug("[$key] Fit file could not be created, was nulled...", true)
        }
        // If postProcess drops a created file nothing is saved and null is returned, the same as success.
        fitFile?.isCompressed = compressed

        val processedFitFile = postProcess.invoke(fitFile)
        var error: Throwable? = null
        if (processedFitFile != null) {
            try {
                // get() blocks until the save completes so its failure can be returned.
                fileUpdate.saveFitFile(processedFitFile).get()
            } catch (t: Throwable) {
                error = t
                logger.error("[$key] Error inserting wellness data into database..", t, true)
            }
        } else if (fitFile == null) {
            error = IllegalStateException("[$key] Fit file could not be created")
        }
        return error
    }

    /**
     * The logged data handler the log processors persist through: the logged values go into the
     * logging database as records of their type.
     */
    fun storage(): LoggedDataHandler = object : Persistence.LoggedDataHandler() {
        override fun saveValues(type: LoggingType, values: List<ContentValues>): Throwable? =
            dataPersist.writeRecords(type, values)
    }

    fun updateFitFile(fitFile: FitFile) {
        // The save result is not waited on, so failures are not reported here.
        fileUpdate.saveFitFile(fitFile)
    }

    /**
     * Returns the write error, or null once the file is stored.
     */
    fun storeHsaInfo(data: ByteStream, key: Long, id: UUID): Throwable? {

        // Only the high 64 bits of the UUID name the file, so ids sharing them overwrite each
        // other.
        val fileName = "hsa-info-" + id.mostSignificantBits + ".txt"
        try {
            fileSystemPersistence.writeStream(HsaInfoType.HSA_INFO, key.toString(), data, fileName)
        } catch (t: Throwable) {
            // Failures are logged and returned to the caller.
            logger.error("Error occurred attempting to store WiFi log files...", t)
            return t
        }
        return null
    }
}
