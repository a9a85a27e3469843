/*
 * Receives wellness files uploaded by a device and hands them to WellnessDataPersister, reporting
 * the outcome as an AgentResult. The storage filter advertises the base UUID together with the
 * supported data types. HSAInfo uploads go to HSA storage, while FIT uploads are persisted as FIT
 * files, with FIT_TYPE_49 validated first.
 */
package com.garmin.health

class WellnessFileUploader(private val persistence: WellnessDataPersister) : DeviceFileRequester {

    companion object {
        private val LOG = GarminLogger.forClass(DeviceFileRequester::class.java)
        private const val hsaInfoType = "HSAInfo"
        private const val fitType4 = "FIT_TYPE_4"
        private const val fitType9 = "FIT_TYPE_9"
        private const val fitType32 = "FIT_TYPE_32"
        private const val fitType44 = "FIT_TYPE_44"
        private const val fitType49 = "FIT_TYPE_49"

        /**
         * The storage getter builds a new FilterOptions from this set on each read.
         */
        private val SUPPORTED_DATA_TYPES = setOf(fitType4, fitType9, fitType32, fitType44, fitType49, hsaInfoType)
    }

    override val capabilities: NotificationPriority get() = NotificationPriority.STANDARD
    override val handlers: Map<String, NotificationPriority> get() = emptyMap()
    override val storage: FilterOptions get() = FilterOptions(setOf(BaseUuidHolder.INSTANCE.baseUuid), SUPPORTED_DATA_TYPES)

    override suspend fun requestFilesWithMetadata(devInfo: DeviceInfo, upload: SettingsProvider, stream: ByteStream): AgentResult {
        LOG.warn("[${devInfo.unitId}] Receiving Data Wellness Upload File: DataType=${upload.settings.dataType} Size=${upload.settings.totalSize}", true)
        // An HSAInfo upload succeeds only when its file is stored; a write error fails it as
        // DESTINATION_FAILED.
        return if (upload.settings.dataType == hsaInfoType) {
            persistence.storeHsaInfo(stream, devInfo.unitId, upload.settings.fileId)?.let {
                AgentResult.failureWithStatus(ErrorCode.DESTINATION_FAILED, it.message)
            } ?: AgentResult.success()
        } else {
            // Only FIT_TYPE_49 is checked by validateSource; for every other FIT type the
            // validation error is null.
            val nnError = if (upload.settings.dataType == fitType49)
                persistence.validateSource(devInfo.unitId, upload.settings.fileId.toString(), stream, upload.settings.totalSize.toInt()) else null
            // Runs even when validation failed, so both errors can be reported together.
            val ffError = persistence.persistFitFile(devInfo.unitId, stream, upload.settings.totalSize.toInt())
            if (nnError == null && ffError == null) {
                AgentResult.success()
            } else {
                LOG.warn("[${devInfo.unitId}] Error Inserting Wellness Upload File: nnError=$nnError ffError=$ffError", true)
                AgentResult.failureWithStatus(
                    ErrorCode.DESTINATION_FAILED, "nnError=${nnError?.message}\nffError=${ffError?.message}"
                )
            }
        }
    }

}
