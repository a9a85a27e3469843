/*
 * Sends a sync-flagged CUSTOM HSA file transfer request to a device only when the supportHsaS2
 * check accepts its name. The metadata path always reports failure, and send errors are logged
 * rather than thrown.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIHSAData

/**
 * Requests a custom HSA file transfer from devices that support it.
 */
class DeviceFileRequesterImpl(private val messageClient: MessageClient, private val supportHsaS2: (String) -> Boolean) : DeviceFileRequester {

    companion object {
        private val logger = GarminLogger.forClass(DeviceFileRequesterImpl::class.java)
    }

    override val capabilities: NotificationPriority = NotificationPriority.STANDARD

    override val handlers: Map<String, NotificationPriority> = mapOf()

    override val storage: FilterOptions = FilterOptions(emptyList(), emptyList(), FilterOptions.defaultDataTypes)

    /**
     * The priority argument is not consulted, and devices the predicate rejects get no request at
     * all.
     */
    override suspend fun requestNewDeviceFiles(deviceInfo: DeviceInfo, priority: Priority) {

        if (supportHsaS2(deviceInfo.name)) {
            requestFiles(messageClient, deviceInfo)
        }
    }

    /**
     * Always answers DESTINATION_FAILED without touching the device, the settings or the stream.
     */
    override suspend fun requestFilesWithMetadata(deviceInfo: DeviceInfo, bundledSettings: SettingsProvider, dataSource: ByteStream): AgentResult =
            AgentResult.failureWithStatus(ErrorCode.DESTINATION_FAILED)

    private suspend fun requestFiles(messageClient: MessageClient, deviceInfo: DeviceInfo) {
        val httpRequest = GDIHSAData.HSAFileXferRequest.newBuilder().setRequestSync(true).setRequestType(GDIHSAData.HSAFileXferRequest.RequestType.CUSTOM)
        // Any Throwable from the send is logged and swallowed, so callers of requestNewDeviceFiles
        // never see a failure from it.
        try {
            messageClient.sendRequest(deviceInfo.name, deviceInfo.unitId, httpRequest)
        } catch (th: Throwable) {
            logger.error("Error occurred while request files cut.")
        }
    }
}
