package com.garmin.health

import com.garmin.health.database.dtos.FitFile

/**
 *
 * This class is responsible for receiving and persisting HSA custom logging data from the device.
 * It implements the DeviceFileRequester interface to handle file requests and priorities.
 *
 */
internal class HsaCustomLogProcessor(
    private val persistence: WellnessDataPersister,
    private val loggingProcessing: AsyncProcessor<SessionCallback>,
) : DeviceFileRequester {

    companion object {
        private const val TYPE_NAME = "HSACustomLog"
        private const val FIT_TYPE_NAME = "FIT_TYPE_48"
        private val logger = GarminLogger.forClass(HsaCustomLogProcessor::class.java)
        /**
         * Both the named log type and the FIT type number are listed, so either kind of file is
         * requested.
         */
        private val loggingTypes = setOf(TYPE_NAME, FIT_TYPE_NAME)
    }

    /**
     * No per-type priorities; every file uses the standard priority.
     */
    override val handlers: Map<String, NotificationPriority> = mapOf()
    override val capabilities: NotificationPriority = NotificationPriority.STANDARD
    /**
     * Files are filtered by the shared base UUID as well as by type.
     */
    override val storage: FilterOptions
        get() = FilterOptions(excludedFlags = setOf(BaseUuidHolder.INSTANCE.baseUuid), dataTypes = loggingTypes)

    /**
     * Receives and persists an HSA custom logging file from the device.
     *
     * This method receives the file data for HSA logging from the device and
     * persists it using the provided persistence mechanism. It logs information
     * about the file being received and any errors that occur during persistence.
     *
     * @param device The device information
     * @param fileEntry The file details including data type and size
     * @param stream The file data
     */
    override suspend fun requestFilesWithMetadata(
        device: DeviceInfo,
        fileEntry: SettingsProvider,
        stream: ByteStream,
    ): AgentResult {
        logger.info(
            "[${device.unitId}] Receiving HSA Upload File: DataType=${fileEntry.settings.dataType} Size=${fileEntry.settings.totalSize}",
            true,
        )
        // Returns the persistence error, or null on success; the declared file size is narrowed to
        // Int.
        val persistedFlowException = persistence.persistFitFile(
            device.unitId,
            stream,
            fileEntry.settings.totalSize.toInt(),
            loggingProcessing::validate,
        ) { fitProtoRecord: FitFile? ->
            fitProtoRecord?.isLoggingFile = 1
            fitProtoRecord
        }
        // A persistence error is reported as a destination failure with its message; otherwise
        // success.
        return if (persistedFlowException != null) {
            logger.info("[${device.unitId}] Error Inserting HSA Upload File: error=$persistedFlowException", true)
            AgentResult.failureWithStatus(ErrorCode.DESTINATION_FAILED, persistedFlowException.message)
        } else {
            AgentResult.success()
        }
    }
}
