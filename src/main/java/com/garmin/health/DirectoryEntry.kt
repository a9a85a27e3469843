/*
 * Models a FAT directory as an entry whose children are read lazily from its cluster chain and
 * kept in one live mutable list. Every add, remove, rename or update ends in persist, which
 * serializes the list, resizes the chain and writes it back. When the chain changes, the new chain
 * and size go into the parent's entry, or the root's for a top-level directory. Entries are never
 * mutated: updateEntry swaps in a copy built through copyWith and copyFrom. New subdirectories
 * start with one cluster already holding dot entries.
 */
package com.garmin.health

import java.io.IOException
import java.nio.ByteBuffer
import java.util.Date

class DirectoryEntry(
        filename: String,
        extension: String,
        attributes: Int,
        createTime: Date,
        createDate: Date,
        lastAccessDate: Date,
        clusterChain: LongArray,
        fat: FatVolume2,
        fatFilesystem: FatVolume,
        parent: DirectoryEntry?,
        root: FatDirectory,
        lfnEntries: List<LfnEntry> = emptyList(),
) : FatEntry<DirectoryEntry>(
        shortName = filename,
        extension = extension,
        attributes = attributes,
        createTime = createTime,
        createDate = createDate,
        lastAccessDate = lastAccessDate,
        clusterChain = clusterChain,
        fat = fat,
        fatFilesystem = fatFilesystem,
        parent = parent,
        root = root,
        lfnEntries = lfnEntries,
) {

    /**
     * Holds the byte chunks that readEntries reports through its callback. They are passed back
     * unchanged as dotEntries on every persist and counted in the recorded size.
     */
    private val rawChunks = mutableListOf<ByteArray>()
    /**
     * Runs on the first access to entries. It reads the whole chain into memory, closes the stream
     * and then parses it, and every accessor afterwards shares that one list.
     */
    val entriesLoader = lazy {
        val stream = fat.readChain(clusterChain)
        val buffer = ByteBuffer.wrap(stream.readBytes())
        stream.close()
        readEntries(fat, buffer, root, this, fatFilesystem) { rawChunks.add(it) }
    }
    private val entries by entriesLoader

    fun isEmpty() = listEntries().isEmpty()
    fun listDirectories() = listEntries().filterIsInstance<DirectoryEntry>()

    /**
     * Returns the live list itself, so changes made through it are not written until something
     * calls persist.
     */
    fun listEntries() = entries
    fun listFiles() = entries.filterIsInstance<FatEntry2>()

    /** The file of that name (any case), or a new empty one whose write time is [time]. */
    fun getOrCreateFile(filename: String, time: Date): FatEntry2 =
            listFiles().firstOrNull { it.fullName.equals(filename, ignoreCase = true) }
                    ?: updateEntry(createFile(filename, ""), newCreateTime = time, newCreateDate = time)

    /** The subdirectory of that name (any case), or a new one. */
    fun getOrCreateDirectory(dirname: String): DirectoryEntry =
            listDirectories().firstOrNull { it.fullName.equals(dirname, ignoreCase = true) }
                    ?: createDirectory(dirname)

    /**
     * The size recorded upward is counted in 32-byte slots. For example, three children, one of
     * them with two long-name entries, plus two raw chunks give (3+1+1+2)*32 = 224 bytes.
     */
    fun persist() {
        val buffer =
                serializeEntries(
                    entries = entries,
                    clusterSize = fatFilesystem.bytesPerCluster,
                    dotEntries = rawChunks,
                )
        // Each entry takes 32 bytes, plus one slot per long-file-name entry.
        val size: Int = (entries.sumOf { it.lfnEntries.size + 1 } + rawChunks.size) * 32

        // The chain length follows the serialized buffer's remaining bytes, not the slot count
        // above.
        val newClusterChain =
                resizeClusterChain(
                        clusterChain = clusterChain,
                        newFileSize = buffer.remaining().toLong(),
                        fat = fat,
                        fatFilesystem = fatFilesystem
                )
        // Only a changed chain is recorded upward. When this directory is among the parent's
        // entries, the parent's updateEntry persists the parent too, so chain growth can cascade
        // toward the top.
        if (!newClusterChain.contentEquals(clusterChain)) {
            (parent?.updateEntry(
                    this,
                    newClusterChain = newClusterChain,
                    newFileSize = size.toLong()
            )
                    ?: run {
                        root.updateEntry(
                                this,
                                clusterChain = newClusterChain,
                                fileSize = size.toLong()
                        )
                    })
        }
        // Runs after the upward update and writes buffer.limit() bytes from the backing array over
        // the new chain.
        fat.writeChain(
                clusterChain = newClusterChain,
                size = buffer.limit().toLong(),
                data = buffer.array().inputStream()
        )
    }

    /**
     * Only the name, extension, attributes, last-access date and chain reach the copy, and
     * copyFrom keeps the template's create time and date.
     */
    override fun copyWith(
            entry: DirectoryEntry,
            newFilename: String?,
            newExtension: String?,
            newAttributes: Int?,
            newFileSize: Long?,
            newClusterChain: LongArray?,
            newCreateTime: Date?,
            newCreateDate: Date?,
            newLastAccessDate: Date?,
    ): DirectoryEntry {
        return copyFrom(entry, newFilename, newExtension, newAttributes, newLastAccessDate, newClusterChain)
    }

    /**
     * Renames through the parent's updateEntry, or the root's when there is no parent. It returns
     * the replacement that call produces and leaves this object unchanged.
     */
    override fun newEntry(newFilename: String, newExtension: String?): DirectoryEntry {
        val newEntry =
                parent?.updateEntry(
                        this,
                        newFilename = newFilename,
                        newExtension = newExtension
                )

        return newEntry ?: root.updateEntry(
                this,
                name = newFilename,
                extension = newExtension
        )
    }

    /**
     * Persists whether or not the entry was found, which rewrites the directory unchanged in the
     * latter case.
     */
    fun removeEntry(fatEntry: FatEntry<*>) {
        entries.remove(fatEntry)
        persist()
    }

    /**
     * Attributes are ORed with 0x20, the FAT archive bit, so it is set even when 0 is passed. A
     * null from FatEntry2.create throws IllegalStateException. So does a duplicate name when
     * overwrite is false.
     */
    @Throws(IOException::class)
    fun createFile(filename: String, extension: String, attributes: Int = 0x20, overwrite: Boolean = true): FatEntry2 {

        return (addEntry(
                FatEntry2.create(
                        filename = filename,
                        extension = extension,
                        attributes = attributes or 0x20,
                        fatRootDirectory = root,
                        parent = this,
                        fat = fat,
                        fatFilesystem = fatFilesystem
                ) ?: throw IllegalStateException("Fat file could not be created."), overwrite
        )
                ?: throw IllegalStateException("Fat file could not be created."))
    }

    /**
     * Names are compared case-insensitively. Without overwrite it returns null at the first
     * duplicate, before anything is removed or written. With overwrite, each duplicate's remove()
     * runs, and then the entry is appended and the directory persisted.
     */
    private fun <T : FatEntry<T>> addEntry(entry: T, overwrite: Boolean = false): T? {
        val duplicateEntries = entries.filter { it.fullName.equals(entry.fullName, ignoreCase = true) }
        duplicateEntries.forEach {
            if (overwrite.not()) return null
            it.remove()
        }

        entries.add(entry)
        persist()
        return entry
    }

    /**
     * Uses addEntry's default of no overwrite. An existing name in any case, or a blank name
     * rejected by newDirectory, therefore ends in IllegalStateException.
     */
    @Throws(IOException::class)
    fun createDirectory(dirname: String, attributes: Int? = null): DirectoryEntry {
        return (addEntry(
                newDirectory(
                        dirname = dirname,
                        attributes = attributes,
                        root = root,
                        parent = this,
                        fat = fat,
                        fatFilesystem = fatFilesystem
                ) ?: throw IllegalStateException("Fat file could not be created.")
        )
                ?: throw IllegalStateException("Fat file could not be created."))
    }

    override fun getEntryAt(index: Int): DirectoryEntry {
        return parent?.updateEntry(this, newAttributes = index)
                ?: run {
                    root.updateEntry(
                            this,
                            cluster = index
                    )
                }
    }

    /**
     * Files and then subdirectories are removed first, subdirectories recursing through this same
     * method, and only then this entry itself.
     */
    override fun remove() {
        listFiles().forEach { it.remove() }
        listDirectories().forEach { it.remove() }
        super.remove()
    }

    /**
     * Replaces a child entry with an updated copy and writes the directory back.
     * Returns the template unchanged if it is not a child of this directory.
     */
    fun <T : FatEntry<T>> updateEntry(
            template: T,
            newFilename: String? = null,
            newExtension: String? = null,
            newAttributes: Int? = null,
            newFileSize: Long? = null,
            newClusterChain: LongArray? = null,
            newCreateTime: Date? = null,
            newCreateDate: Date? = null,
    ): T {
        // The copy's last-access date is always set to the current time.
        val updated = template.copyWith(
                template,
                newFilename,
                newExtension,
                newAttributes,
                newFileSize,
                newClusterChain,
                newCreateTime,
                newCreateDate,
                Date()
        )
        // Re-adding with overwrite moves the copy to the end of the list and replaces any child
        // that shares its name, and addEntry's persist writes the change.
        if (entries.remove(template)) {
            return addEntry(updated, true) ?: throw IllegalStateException("Error changing entry details")
        }
        return template
    }

    companion object {

        /**
         * Names are regenerated only when newFilename is given, with containsName checking for
         * clashes in the template's root and parent. The first result, cut to 8 characters,
         * becomes the short name, and the second becomes the long-name entries.
         */
        fun copyFrom(
                template: DirectoryEntry,
                newFilename: String? = null,
                newExtension: String? = null,
                newAttributes: Int? = null,
                newLastAccessDate: Date? = null,
                newClusterChain: LongArray? = null
        ): DirectoryEntry {
            val names = newFilename?.let {
                generateNames(it) { name -> containsName(name, template.root, template.parent) }
            }
            return DirectoryEntry(
                    filename = names?.first?.take(8) ?: template.shortName,
                    extension = newExtension ?: template.extension,
                    attributes = (newAttributes ?: template.attributes),
                    createTime = template.createTime,
                    createDate = template.createDate,
                    lastAccessDate = newLastAccessDate ?: template.lastAccessDate,
                    clusterChain = newClusterChain ?: template.clusterChain,
                    fat = template.fat,
                    fatFilesystem = template.fatFilesystem,
                    parent = template.parent,
                    root = template.root,
                    lfnEntries = (names?.second ?: template.lfnEntries)
            )
        }

        @Throws(IOException::class)
        fun newDirectory(
                dirname: String,
                attributes: Int?,
                root: FatDirectory,
                parent: DirectoryEntry?,
                fat: FatVolume2,
                fatFilesystem: FatVolume
        ): DirectoryEntry? {
            // A blank name yields null, which createDirectory turns into an exception.
            if (dirname.isBlank()) return null

            val names = generateNames(dirname) { name -> containsName(name, root, parent) }
            val shortName = names.first.take(8)
            // Pads the generated name to 11 characters and keeps the last 3. If the name is DATA,
            // padding gives DATA plus 7 spaces, so the extension is three spaces. An 11-character
            // name gives its last three characters.
            val extension =
                    names.first.padEnd((8 + 3), ' ').takeLast(3)
            // 0x10 is the FAT directory attribute and is used when no attributes are given.
            val fileAttributes = attributes ?: 0x10
            val createTime = Date()
            val createDate = Date()
            val lastAccessDate = Date()

            // Allocates one new cluster. If allocation returns one, the dot entries are written to
            // it at once, before the entry is added to any parent.
            val clusterChain = fat.allocateClusters(null, 1).toLongArray()
            clusterChain.firstOrNull()?.let { newCluster ->
                fat.writeCluster(cluster = newCluster,
                                 data = ByteBuffer.wrap(buildDotEntries(
                                         newCluster = newCluster,
                                         parentCluster = parent?.clusterChain?.firstOrNull(),
                                         bytesPerCluster = fatFilesystem.bytesPerCluster
                                 )))
            }

            return DirectoryEntry(
                    filename = shortName,
                    extension = extension,
                    attributes = fileAttributes,
                    createTime = createTime,
                    createDate = createDate,
                    lastAccessDate = lastAccessDate,
                    clusterChain = clusterChain,
                    fat = fat,
                    fatFilesystem = fatFilesystem,
                    parent = parent,
                    root = root,
                    lfnEntries = names.second
            )
        }

        /**
         * Builds one cluster of zeros holding a 32-byte . entry for the new cluster and, only when
         * the parent has a cluster, a .. entry pointing to it.
         */
        private fun buildDotEntries(newCluster: Long, parentCluster: Long?, bytesPerCluster: Int): ByteArray {
            return ByteBuffer
                    .allocate(bytesPerCluster).apply {
                        put(encodeEntry(".", newCluster))
                        parentCluster?.let { put(encodeEntry("..", it)) }
                    }
                    .array()
        }

        /**
         * Builds a single short entry marked 0x10 with zeroed date and time bytes, and the cluster
         * number goes through encodeShort.
         */
        private fun encodeEntry(filename: String, cluster: Long): ByteArray {
            return ByteBuffer
                    .allocate(32).apply {
                        writeShortEntry(
                                buffer = this,
                                offset = 0,
                                shortNameBytes = toShortNameBytes(filename, "", true),
                                attributes = 0x10,
                                createDate = ByteArray(2),
                                createTime = ByteArray(2),
                                accessDate = ByteArray(2),
                                clusterBytes = encodeShort(cluster),
                        )
                    }
                    .array()
        }
    }
}
