/*
 * Reports whether a named file is available for this item: an empty name or non-positive size
 * gives false, an item with no message type gives true, and other items defer to FileChecker based
 * on whether the type is syncable.
 */
package com.garmin.health

import java.io.IOException

@Throws(IOException::class)
internal fun FileItem.isFileAvailable(dir: String, fileName: String, fileSize: Long): Boolean {
    if (fileName.isEmpty() || fileSize <= 0) {
        return false
    }
    val type = messageType
    return when {
        type == null -> true
        type.isSyncable -> FileChecker.isValidFile(dir, fileName)
        else -> FileChecker.hasValidPrefix(dir, fileName, fileSize)
    }
}
