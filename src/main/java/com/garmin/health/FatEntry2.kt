package com.garmin.health

import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * An entry in a FAT directory.
 */
class FatEntry2(
    filename: String,
    extension: String,
    attributes: Int,
    createTime: Date,
    createDate: Date,
    lastAccessDate: Date,
    val lastWriteTime: Date,
    val lastWriteDate: Date,
    clusterChain: LongArray,
    val size: Long,
    fat: FatVolume2,
    fatFilesystem: FatVolume,
    parent: DirectoryEntry?,
    root: FatDirectory,
    lfnEntries: List<LfnEntry> = emptyList()
) : FatEntry<FatEntry2>(
    filename,
    extension,
    attributes,
    createTime,
    createDate,
    lastAccessDate,
    clusterChain,
    fat,
    fatFilesystem,
    parent,
    root,
    lfnEntries
) {
    /**
     * The parent directory is tried first; root is used only when there is no parent or the
     * parent's update returns null.
     */
    override fun newEntry(newFilename: String, newExtension: String?): FatEntry2 {
        // first try to update existing children of the parent dir
        return parent?.updateEntry(
            this,
            newFilename = newFilename,
            newExtension = newExtension
        ) ?:
        // if the parent isn't found, try to find in root
        root.updateEntry(
            this,
            name = newFilename,
            extension = newExtension
        )
    }

    /**
     * This resolves the entry the same way as newEntry, from the parent first and from root as a
     * fallback.
     */
    override fun getEntryAt(index: Int): FatEntry2 {
        // first try to update existing children of the parent dir
        return parent?.updateEntry(this, newAttributes = index) ?:
        // if the parent isn't found, try to find in root
        root.updateEntry(this, cluster = index)
    }

    /**
     * Returns a new entry with the same filename information as this one but with the new contents
     * read from [data] and new size of [newSize].
     *
     * Note: this produces a different timestamp than the original entry.
     *
     * @param newSize the new size of the contents of this entry
     * @param data an input stream for the data of the new contents
     * @return a clone of this entry with the new contents
     */
    @Throws(IOException::class)
    fun replaceContent(newSize: Long, data: InputStream): FatEntry2 {
        // The chain is resized before writing so that it has enough clusters for newSize bytes
        // before the data is written into it.
        val newClusters = resizeClusterChain(this.clusterChain, newSize, fat, fatFilesystem)
        // The data is written to the volume before the directory entry is updated, so the returned
        // entry only points at clusters that already hold the new content.
        fat.writeChain(newClusters, newSize, data)
        // first try to update existing children of the parent dir
        return parent?.updateEntry(
            this,
            newClusterChain = newClusters,
            newFileSize = newSize,
            newCreateTime = Date(),
            newCreateDate = Date(),
        ) ?:
        // if the parent isn't found, try to find in root
        root.updateEntry(
            this,
            clusterChain = newClusters,
            fileSize = newSize,
            createDate = Date(),
            lastAccessDate = Date(),
        )
    }

    /**
     * Returns an input stream of the contents of the entry.
     */
    @Throws(IOException::class)
    fun openStream(): InputStream = LimitedInputStream(fat.readChain(this.clusterChain), this.size)

    /**
     * Removes this entry from the Fat filesystem, adding all its clusters to the free cluster
     * list.
     */
    override fun remove() {
        // The clusters are freed before the entry is removed from its directory; after
        // super.remove() this entry's chain is no longer reachable.
        fat.freeClusters(chain = this.clusterChain.toTypedArray(), count = this.clusterChain.size)
        super.remove()
    }

    /**
     * Each null argument keeps the field from the given entry.
     */
    override fun copyWith(
        entry: FatEntry2,
        filename: String?,
        extension: String?,
        attributes: Int?,
        size: Long?,
        clusterChain: LongArray?,
        lastWriteTime: Date?,
        lastWriteDate: Date?,
        lastAccessDate: Date?
    ): FatEntry2 = Factory.copyFrom(
        template = entry,
        filename = filename,
        extension = extension,
        attributes = attributes,
        clusterChain = clusterChain,
        newSize = size,
        lastAccessDate = lastAccessDate,
        lastWriteTime = lastWriteTime,
        lastWriteDate = lastWriteDate,
    )

    /**
     * Every entry is built through this factory so that name generation and cluster allocation are
     * done in one place.
     */
    internal companion object Factory {
        /**
         * Creates a new entry in the FAT filesystem.
         *
         * Note: If the filename is blank this returns [null] instead.
         * Note: The timestamp for the new entry is the current system time.
         * Note: The attribute field will be 0 (normal or archived file) if it's not supplied.
         *
         * @param parent the entry that this entry should be in or root if it's in the root
         * @param filename the desired filename
         * @param extension the extension of the filename
         * @param attributes the file attributes
         * @return a new FAT entry
         */
        @Throws(IOException::class)
        internal fun create(
            filename: String,
            extension: String? = null,
            attributes: Int? = null,
            fatRootDirectory: FatDirectory,
            parent: DirectoryEntry?,
            fat: FatVolume2,
            fatFilesystem: FatVolume,
        ): FatEntry2? {
            // A blank name yields null before any cluster is allocated, so a rejected name never
            // takes space on the volume.
            if (filename.isBlank()) return null
            val (shortFilename, lfnEntries) = generateNames(
                filename = filename,
                extension = extension,
            ) {
                // The lookup checks both the root and the parent directory, so a generated short
                // name is not reused by a sibling entry.
                containsName(it, fatRootDirectory, parent)
            }
            // The first 8 characters of the generated short name form the base name; generateNames
            // is expected to return the base and extension packed together.
            val newFileName = shortFilename.take(8)
            // The extension is read from positions 9 to 11 of the 11-character padded name, so a
            // short name of "README" with no extension gives three spaces.
            val newExtension = shortFilename.padEnd(11, ' ').takeLast(3)
            val fileAttributes = attributes ?: 0
            val createTime = Date()
            val createDate = Date()
            val lastAccessDate = Date()
            val lastWriteTime = Date()
            val lastWriteDate = Date()
            // An entry always gets allocated 1 cluster on creation
            val clusterChain = fat.allocateClusters(existingChain = null, clusterCount = 1).toLongArray()
            return FatEntry2(
                filename = newFileName,
                extension = newExtension,
                attributes = fileAttributes,
                createTime = createTime,
                createDate = createDate,
                lastAccessDate = lastAccessDate,
                lastWriteTime = lastWriteTime,
                lastWriteDate = lastWriteDate,
                clusterChain = clusterChain,
                size = 0L, // a new file has size 0 until we write to it
                fat = fat,
                fatFilesystem = fatFilesystem,
                parent = parent,
                root = fatRootDirectory,
                lfnEntries = lfnEntries,
            )
        }

        /**
         * Creates a copy of a FAT entry with the fields replaced.
         *
         * @param template the entry to copy fields from
         * @return a copy of template with the given fields replaced
         */
        internal fun copyFrom(
            template: FatEntry2,
            filename: String? = null,
            extension: String? = null,
            attributes: Int? = null,
            clusterChain: LongArray? = null,
            newSize: Long? = null,
            lastAccessDate: Date? = null,
            lastWriteTime: Date? = null,
            lastWriteDate: Date? = null
        ): FatEntry2 {
            // This is only computed when a new filename is given; otherwise the template's short
            // name and long-name entries are kept unchanged, and its extension unless one is given.
            val shortFilename =
                filename?.let { filename ->
                    generateNames(
                        extension = extension,
                        filename = filename,
                    ) {
                        containsName(it, template.root, template.parent)
                    }
                }
            val newFileName = shortFilename?.first?.take(8)
            // Unlike create, the name is not padded to 11 characters first, so a short name under
            // 11 characters yields its last 3 name characters as the extension.
            val newExtension = shortFilename?.first?.takeLast(3) ?: extension
            with(template) {
                // Creation time and date always come from the template, while the other fields
                // fall back to it only when their argument is null.
                return FatEntry2(
                    filename = newFileName ?: template.shortName,
                    extension = newExtension ?: this.extension,
                    attributes = attributes ?: template.attributes,
                    createTime = this.createTime,
                    createDate = this.createDate,
                    lastAccessDate = lastAccessDate ?: this.lastAccessDate,
                    lastWriteTime = lastWriteTime ?: this.lastWriteTime,
                    lastWriteDate = lastWriteDate ?: this.lastWriteDate,
                    clusterChain = clusterChain ?: this.clusterChain,
                    size = newSize ?: this.size,
                    fat = this.fat,
                    fatFilesystem = this.fatFilesystem,
                    parent = this.parent,
                    root = this.root,
                    lfnEntries = shortFilename?.second ?: this.lfnEntries
                )
            }
        }
    }
}
