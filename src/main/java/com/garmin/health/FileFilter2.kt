/*
 * Maps each directory filter to its byte code 0, 1 or 3.
 */
package com.garmin.health

/**
 * Directory filter a device applies before it lists its files; [code] is the byte sent for it.
 */
enum class FileFilter2(val code: Byte) {
    NO_FILTER(0),
    DEFAULT(1),
    PENDING_UPLOADS_ONLY(3)
}
