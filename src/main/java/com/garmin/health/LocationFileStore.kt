/*
 * Stores and lists files in app-private storage under a folder named by an HsaInfoType value, with
 * an optional subfolder. Both methods resolve filesDir/location[/subPath] the same way and create
 * missing folders as they go.
 */
package com.garmin.health

import android.content.Context
import java.io.File
import java.io.FileOutputStream

public class LocationFileStore public constructor(private val context: Context) {
    @Throws(java.io.IOException::class)
    public fun writeStream(
        location: HsaInfoType,
        subPath: String? = null,
        source: ByteStream,
        filename: String) {
        // If the location folder or subfolder is missing and cannot be created, nothing is written
        // and an IOException is thrown.
        var dir: File? = File(context.filesDir, location.value)
        // dir becomes null only when the folder is missing and mkdirs fails, which leads to the
        // IOException below.
        if (dir?.exists() == false && dir.mkdirs() == false) {
            dir = null
        }
        if (dir != null) {
            var fileDir: File? = subPath?.let { File(dir, it) } ?: dir
            if (fileDir != null && fileDir.exists() == false && fileDir.mkdirs() == false) {
                fileDir = null
            }
            if (fileDir != null) {
                val file = File(fileDir, filename)
                // FileOutputStream replaces any existing file of the same name, and use closes it
                // even if a read or write throws.
                val fos = FileOutputStream(file)
                fos.use {
                    val bufferSize = 1024
                    val buffer = ByteArray(bufferSize)
                    while (source.isEof()) {
                        // Each chunk holds up to 1024 bytes and only the count returned by read2
                        // is written.
                        val count = source.read2(buffer, 0, buffer.size)
                        fos.write(buffer, 0, count)
                    }
                }
                return
            }
        }
        throw java.io.IOException("No folder for $filename")
    }

    /**
     * Listing also creates missing folders; a folder that cannot be created or listed gives an
     * empty set.
     */
    public fun listFiles(location: HsaInfoType, subPath: String? = null): Set<File> {
        var dir: File? = File(context.filesDir, location.value)
        if (dir?.exists() == false && dir.mkdirs() == false) {
            dir = null
        }
        if (dir != null) {
            var fileDir: File? = subPath?.let { File(dir, it) } ?: dir
            if (fileDir != null && fileDir.exists() == false && fileDir.mkdirs() == false) {
                fileDir = null
            }
            return fileDir?.listFiles()?.toSet() ?: emptySet()
        }
        return emptySet()
    }
}
