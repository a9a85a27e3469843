package com.garmin.health

/**
 * Throws IllegalArgumentException when the configuration is not a TransferSyncService.
 */
internal val TransferConnection.connectTransferConfiguration: TransferSyncService
    @Throws(IllegalArgumentException::class)
    get() = requireNotNull(configuration as? TransferSyncService) {
            "Associated config must be ConnectTransferConfiguration or subclass"
        }

/**
 * Returns a FileKey's Connect message ID if present and numeric, null otherwise.
 *
 * @return The FileKey's Connect message ID, or null
 */
internal val FileKey.connectMessageId: Long?
    get() = properties["CONNECT_MESSAGE_ID_PROPERTY_KEY"]?.toLongOrNull()
