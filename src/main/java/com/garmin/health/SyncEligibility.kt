package com.garmin.health

/**
 * @suppress
 *
 * Determines whether the device can be synchronized. A sync is possible if the channel supports one
 * and no higher priority sync is occurring.
 *
 * @receiver TransferConnection instance used to open a TransferChannel
 * @param logTag optional tag passed when opening the channel
 * @param syncPlan optional plan for determining if the device is ready for a sync
 * @return true if the device can be synchronized, false otherwise
 */
suspend fun TransferConnection?.isEligible(
    logTag: String,
    syncPlan: SyncPlan = SyncPlan.create(
        uploadDataTypes = SyncPlan.backupFileTypes,
        checkDeviceFileList = SyncPlan.CheckMode.FORCED
    )
): Boolean {
    // A null connection is never eligible, so callers can pass an absent connection without
    // checking it first.
    if (this == null) return false
    val channel = openChannel(logTag) ?: return false
    val transfer = channel.startSync(syncPlan)

    val running = channel.isRunning()

    // When the channel is not running, the transfer status is never checked and the result is
    // true.
    if (running) {
        // Transfers ranked below USER_INITIATED_PREFERRED block eligibility whatever their status.
        val lowPriority = transfer.transferType.rank < Priority.USER_INITIATED_PREFERRED.rank
        val denied = when (transfer.event) {
            TransferStatus.NO_ITEMS,
            TransferStatus.INTERRUPTED -> true

            TransferStatus.REJECTED -> {
                // A rejection only permits a sync when its failure code is SKIPPED; a null failure
                // counts as denied.
                transfer.failure?.failure != ErrorCode.SKIPPED
            }

            else -> {
                false
            }
        }
        if (lowPriority || denied) {
            return false
        }
    }
    return true
}

internal fun DeviceInfo?.productNumberToString(): String? {
    return this?.productNumber?.toString()
}
