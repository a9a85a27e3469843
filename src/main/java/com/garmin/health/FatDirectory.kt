/*
 * Keeps a directory's entries in memory, parsed once at construction from the buffer that
 * fat.readFat returns, along with the raw clusters gathered while reading. Every change edits the
 * shared list, then save serializes the whole list and passes the result to fat.writeFat. The
 * serializer gets the original buffer limit and the collected clusters. New and updated entries go
 * through addEntry, which keeps full names unique without regard to case.
 */
package com.garmin.health

import java.nio.ByteBuffer
import java.util.Date

class FatDirectory(private val fat: FatVolume2, private val fatFilesystem: FatVolume) {

    private val buffer: ByteBuffer = fat.readFat()

    /**
     * Must stay declared before entries: Kotlin initializes properties in order, and the
     * readEntries callback adds to this list.
     */
    private val clusters = mutableListOf<ByteArray>()

    private val entries: MutableList<FatEntry<*>> =
        readEntries(fat, buffer, this, null, fatFilesystem) { clusters.add(it) }

    val directories
        get() = entries.filterIsInstance<DirectoryEntry>()

    fun getEntries(): List<FatEntry<*>> = entries

    val files
        get() = entries.filterIsInstance<FatEntry2>()

    /**
     * removeEntry and addEntry ignore this Boolean result.
     */
    fun save(): Boolean = fat.writeFat(serializeEntries(entries, buffer.limit(), clusters))

    fun removeEntry(fatEntry: FatEntry<*>) {
        entries.remove(fatEntry)
        save()
    }

    fun createFile(
        filename: String,
        extension: String,
        cluster: Int? = null,
        replace: Boolean = false
    ): FatEntry2 {
        // A null from FatEntry2.create and a name clash in addEntry both end in
        // IllegalStateException.
        return FatEntry2.create(filename, extension, cluster, this, null, fat, fatFilesystem)?.let {
            addEntry(it, replace)
        } ?: throw IllegalStateException("Fat file could not be created.")
    }

    fun <T : FatEntry<T>> updateEntry(
        template: T,
        name: String? = null,
        extension: String? = null,
        cluster: Int? = null,
        clusterChain: LongArray? = null,
        fileSize: Long? = null,
        createDate: Date? = null,
        lastAccessDate: Date? = null
    ): T {
        val newEntry =
            template.copyWith(
                template,
                name,
                extension,
                cluster,
                fileSize,
                clusterChain,
                createDate,
                lastAccessDate,
                Date()
            )

        // If template is not in this directory, newEntry is dropped, nothing is saved and template
        // comes back unchanged; otherwise replace lets the new entry displace any entry with the
        // same full name.
        if (entries.remove(template)) {
            return addEntry(newEntry, true)
                ?: throw IllegalStateException("Error changing entry information")
        }

        return template
    }

    fun createDirectory(dirname: String, cluster: Int? = null): DirectoryEntry {
        return DirectoryEntry.newDirectory(dirname, cluster, this, null, fat, fatFilesystem)?.let {
            // replace is false, so an existing entry with this name makes creation throw.
            addEntry(it, false)
        } ?: throw IllegalStateException("Fat file could not be created.")
    }

    // Entries with the same name (ignoring case) block the new entry unless replace is set,
    // in which case they are removed first.
    private fun <T : FatEntry<*>> addEntry(entry: T, replace: Boolean): T? {
        val entriesToRemove = entries.filter { e -> e.fullName.equals(entry.fullName, true) }

        // Without replace, the first clash returns null before the list changes.
        for (entryToRemove in entriesToRemove) {
            if (replace) {
                entryToRemove.remove()
            } else {
                return null
            }
        }

        entries.add(entry)
        save()
        return entry
    }
}
