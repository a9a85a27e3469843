/*
 * The resolve that takes metadata names a file and creates its unit directory, while the other
 * resolve lists that directory back into keys and sources, so the two must agree on the name
 * format. A unit with no directory lists as empty.
 */
package com.garmin.health

import java.io.File
import java.util.UUID

/**
 * Where [DataFileStore] and [FileDataWriter] keep files under their root directory: a directory
 * for each device's unit id, holding each file under its data type and id. No file gives the
 * layout; this one is a guess that lists back what was written.
 */
internal object DataFileLayout {
    object PathResolver {
        /** The file for [metadata] of device [unitId] under [root]; its directory is created. */
        fun resolve(root: String, metadata: FileKey, unitId: Long): File =
            File(File(root, unitId.toString()).apply { mkdirs() }, "${metadata.dataType}_${metadata.fileId}")

        /** The files kept for device [unitId] under [root], each as the file to send to the device. */
        fun resolve(root: String, unitId: Long): List<Pair<FileKey, DataSource3>> =
            File(root, unitId.toString()).listFiles().orEmpty().mapNotNull { file ->
                val id = runCatching { UUID.fromString(file.name.substringAfterLast('_')) }.getOrNull()
                // Names are split at the last underscore: dataType hr_log with id U is stored as
                // hr_log_U and reads back as hr_log and U; names whose tail is not a UUID are
                // skipped.
                id?.let { FileKey.phoneToDevice(it, file.name.substringBeforeLast('_'), file.length()) to DataSource3.fromFile(file) }
            }
    }
}
