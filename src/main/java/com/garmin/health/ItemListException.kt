/*
 * Adds a list of FileInfo items and an optional item-list status to a request failure.
 */
package com.garmin.health

import com.garmin.proto.generated.GDIFileAccess

class ItemListException(
    val items: List<FileInfo>,
    message: String,
    e: Exception? = null,
    val status: GDIFileAccess.ItemListResponse.Status? = null,
) : RequestException3(
    message, e
)
