package com.garmin.health

/**
 * Filter the device applies to its file index before it is read; the code is sent to the device.
 */
enum class FileFilter(val code: Byte) {
    NO_FILTER(0),
    DEFAULT(1),
    PENDING_UPLOADS_ONLY(3)
}
