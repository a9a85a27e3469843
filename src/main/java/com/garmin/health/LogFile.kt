package com.garmin.health

/**
 * An object representing a log file present locally on the filesystem
 *
 * @property name Log name used to identify the file.
 * @property filePath Directory path of the file; a trailing "/" is appended when missing.
 */
class LogFile(
    var name: String,
    var filePath: String
) {

    /**
     * Computed from the constructor name before init strips a trailing "#", so the file name keeps
     * the unstripped form.
     */
    val fileName: String = LogSetup.toFileBaseName(name) + ".log"

    init {
        if (filePath.isNotEmpty() && !filePath.endsWith("/")) {
            filePath += "/"
        }
        // Only one trailing "#" is removed.
        if (name.endsWith("#")) {
            name = name.substring(0, name.lastIndexOf('#'))
        }
    }

    /**
     * hashCode is not overridden, so equal LogFiles can hash differently in sets and maps.
     */
    override fun equals(other: Any?) = if (other is LogFile) {
        name == other.name && filePath == other.filePath
    } else {
        false
    }
}
