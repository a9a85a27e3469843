/*
 * Wraps an entry of a FAT file system as a StorageNode that callers can browse and change. A null
 * entry stands for the root directory, which is named "GARMIN" and delegates to rootDirectory.
 * Creating, listing and sizing first check whether the node is a directory or a file. Files and
 * directories that are created, listed or reached as parents come back wrapped in new FatEntry3
 * objects that share the same rootDirectory.
 */
package com.garmin.health

import java.io.IOException
import java.io.InputStream
import java.time.Instant
import java.util.Date
import java.util.Objects

/**
 * Provides implementation for referring and accessing data stored
 * in FatEntry objects.
 */
internal class FatEntry3 internal constructor(private val rootDirectory: DirectoryEntry, private val entry: FatEntry<*>? = null) :
    StorageNode {
    @Throws(IOException::class)
    override fun createFile(filename: String, length: Long, data: InputStream): StorageNode? {
        if (entry == null || entry.isDirectory()) {
            // "report.fit" gives name "report" and ext "fit"; a name without a dot gives the whole
            // name and an empty ext.
            val (name, ext) = Pair(filename.substringBeforeLast('.'), filename.substringAfterLast('.', ""))
            // For the root node the cast yields null, so the file goes into rootDirectory.
            val file = (entry as? DirectoryEntry)?.getOrCreateFile(name, StorageNode.currentTime())
                ?: rootDirectory.getOrCreateFile(name, StorageNode.currentTime())
            // The content is replaced with length bytes from data, and the entry is then renamed
            // to the split name and extension.
            val updated = file.replaceContent(length, data)
                .newEntry(name, ext)

            return FatEntry3(rootDirectory, updated)
        }

        // Files cannot hold children, so null is returned.
        return null
    }

    @Throws(IOException::class)
    override fun createChild(directoryName: String): StorageNode? {
        if (entry == null || entry.isDirectory()) {
            return FatEntry3(rootDirectory, (entry as? DirectoryEntry)?.getOrCreateDirectory(directoryName) ?: rootDirectory.getOrCreateDirectory(directoryName))
        }
        return null
    }

    override fun delete(): Boolean {
        // The root node cannot be deleted.
        if (entry == null) {
            return false
        }
        entry.remove()
        return true
    }

    /**
     * The root node has no parent, so this returns null.
     */
    override fun getParent(): StorageNode? = entry?.let {
        FatEntry3(rootDirectory, it.parent)
    }

    override fun listChildren(): List<StorageNode>? {
        return if (entry == null || entry.isDirectory()) {
            // A null entry skips this cast, and rootDirectory's entries are listed instead.
            val children = entry?.let {
                (entry as DirectoryEntry).listEntries()
            } ?: rootDirectory.listEntries() // if someone want to reference root folder

            children?.map { FatEntry3(rootDirectory, it) }
        } else {
            null
        }
    }

    override fun isDirectory(): Boolean = entry?.isDirectory() ?: true // Root folder is directory
    override fun getName(): String = entry?.fullName ?: "GARMIN"
    /**
     * Directories and the root report size 0; only a FatEntry2 file has a size or a stream.
     */
    override fun getSize(): Long = if (entry == null || entry.isDirectory()) 0 else (entry as FatEntry2).size
    override fun openStream(): InputStream? = if (entry == null || entry.isDirectory()) null else (entry as FatEntry2).openStream()

    /**
     * A missing create time is replaced by the epoch, and a missing parent by "root", so the root
     * node also gets a stable hash.
     */
    override fun getType(): Int = Objects.hash(
            getName(),
            entry?.createTime ?: Date.from(Instant.EPOCH),
            getSize(),
            getParent()?.getName() ?: "root"
        )
}
