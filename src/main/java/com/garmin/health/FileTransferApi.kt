/*
 * Declares an interface that takes file read options; the options data class enables compression
 * by default.
 */
package com.garmin.health

public interface FileTransferApi {
    public fun configure(options: FileReadOptions)

    public data class FileReadOptions(
        val useCompression: Boolean = true
    ) {
        override fun toString(): String = "FileReadOptions(useCompression=$useCompression)"
    }
}
