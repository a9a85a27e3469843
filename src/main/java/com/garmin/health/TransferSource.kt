/*
 * Tags each transfer origin with the direction its file travels.
 */
package com.garmin.health

/**
 * Where a transfer item came from, and so the direction of its file. When two items for the same
 * file are merged the later constant wins.
 */
enum class TransferSource(val direction: TransferDirection2) {
    /**
     * Declaration order is the merge priority, so moving a constant changes which source wins.
     */
    CACHE(TransferDirection2.PHONE_TO_DEVICE),
    UPLOAD_AGENT(TransferDirection2.DEVICE_TO_PHONE),
    DOWNLOAD_AGENT(TransferDirection2.PHONE_TO_DEVICE),
    APP_UPLOAD(TransferDirection2.DEVICE_TO_PHONE),
    APP_DOWNLOAD(TransferDirection2.PHONE_TO_DEVICE),
}
