/*
 * Abstract base for a FAT directory entry that holds the short-name fields, timestamps and cluster
 * chain and derives a display name from them. The self-referencing type parameter lets copyWith,
 * newEntry and getEntryAt return the concrete subclass type. Removal goes through the parent
 * directory, or through the root when there is no parent.
 */
package com.garmin.health

import java.util.Date

/**
 * Base class of an entry in a FAT directory.
 */
@JvmSuppressWildcards
public abstract class FatEntry<EntryType : FatEntry<EntryType>> protected constructor(
  public val shortName: String,
  public val extension: String,
  public val attributes: Int,
  public val createTime: Date,
  public val createDate: Date,
  public val lastAccessDate: Date,
  public val clusterChain: LongArray,
  protected val fat: FatVolume2,
  public val fatFilesystem: FatVolume,
  public val parent: DirectoryEntry?,
  public val root: FatDirectory,
  public val lfnEntries: List<LfnEntry> = emptyList()
) {
  /**
   * Long-name entries are used when decodeLongName returns non-null; otherwise the padded fields
   * are trimmed and joined, e.g. "README  " with "TXT" gives README.TXT, and a blank extension
   * gives README with no dot.
   */
  public val fullName: String = decodeLongName(lfnEntries) ?: run {
    shortName.trim() +
      if (extension.trim().isEmpty()) {
        ""
      } else {
        "." + extension.trim()
      }
  }

  public abstract fun copyWith(
    template: EntryType,
    shortName: String? = null,
    extension: String? = null,
    attributes: Int? = null,
    fileSize: Long? = null,
    clusterChain: LongArray? = null,
    createTime: Date? = null,
    createDate: Date? = null,
    accessDate: Date? = null
  ): EntryType

  public abstract fun newEntry(shortName: String, extension: String?): EntryType

  public abstract fun getEntryAt(index: Int): EntryType

  public fun isDirectory(): Boolean = this is DirectoryEntry

  public val hasParent: Boolean
    get() = parent != null

  public open fun remove() {
    parent?.removeEntry(this) ?: root.removeEntry(this)
  }
}
