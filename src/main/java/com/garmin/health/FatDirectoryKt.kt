package com.garmin.health

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

/** Size of a FAT directory entry in bytes. */
private const val ENTRY_SIZE = 32

/**
 * Formats the name and extension into the 8.3 short name format used in FAT filesystems.
 *
 * @param name The filename without extension
 * @param extension The extension without the leading dot
 * @param isDot Whether this is a dot entry (current or parent directory)
 *
 * @see FatDirectory
 */
@Throws(IllegalArgumentException::class)
internal fun toShortNameBytes(
  name: String,
  extension: String,
  isDot: Boolean
): ByteArray = formatShortNameBytes(name, extension, isDot)

/**
 * Checks if a name exists among the entries of [entry] if given, otherwise among the entries of
 * [dir].
 *
 * @param name The name to check for, as an 8.3 [String]
 * @param dir The [FatDirectory] to search for the name
 * @param entry The optional [DirectoryEntry] whose entries are searched instead
 *
 * @see FatDirectory
 */
private fun containsEntryName(
  name: String,
  dir: FatDirectory,
  entry: DirectoryEntry?
): Boolean {
  if (entry != null) {
    val resolved = entry
    // Both null and empty entry lists yield false.
    if (resolved.listEntries()?.isEmpty() == true) {
      return false
    }
    return resolved.listEntries()?.any { it.shortName == name } ?: false
  }

  if (dir.getEntries().isEmpty()) {
    return false
  }

  return dir.getEntries().any { it.shortName == name }
}

/**
 * Checks if the high word of the cluster number is zero in a [ByteArray] representing a FAT
 * directory entry.
 *
 * @param entry The [ByteArray] to check
 */
fun hasZeroHighCluster(entry: ByteArray): Boolean =
  entry[20] == 0.toByte() && entry[21] == 0.toByte()

private fun decodeDate(bytes: ByteArray): Date {
  // FAT dates pack year since 1980 in bits 9..15, month 1..12 in bits 5..8 and day in bits 0..4,
  // little-endian.
  val value = (bytes[0].toInt() and 0xFF) or ((bytes[1].toInt() and 0xFF) shl 8)
  val calendar = Calendar.getInstance()
  // Calendar months are zero-based, hence the minus one; the time of day stays at the current
  // clock time from getInstance.
  calendar.set(1980 + ((value shr 9) and 0x7F), ((value shr 5) and 0xF) - 1, value and 0x1F)
  return calendar.time
}

private fun decodeTime(bytes: ByteArray): Date {
  val value = (bytes[0].toInt() and 0xFF) or ((bytes[1].toInt() and 0xFF) shl 8)
  // Only time fields are set, so the date part stays today's date.
  val calendar = Calendar.getInstance()
  calendar.set(
    Calendar.HOUR_OF_DAY,
    (value shr 11) and 0x1F
  )
  calendar.set(Calendar.MINUTE, (value shr 5) and 0x3F)
  // FAT stores seconds divided by two, so the decoded value is always even.
  calendar.set(Calendar.SECOND, (value and 0x1F) * 2)
  calendar.set(Calendar.MILLISECOND, 0)
  return calendar.time
}

private fun readUnsignedInt(bytes: ByteArray): Long {
  val buffer = ByteBuffer.wrap(bytes)
  buffer.order(ByteOrder.LITTLE_ENDIAN)
  // The mask keeps sizes above 2 GiB positive instead of sign-extended.
  return buffer.int.toLong() and 0xFFFFFFFFL
}

private fun readLittleEndian(bytes: ByteArray): Long {
  var value = 0L
  bytes.forEachIndexed { index, byte ->
    value = value or ((byte.toLong() and 0xFF) shl (index * 8))
  }
  return value
}

/**
 * Converts a short value to a [ByteArray] representation.
 *
 * @param value The Long value to convert.
 * @return A [ByteArray] containing the two bytes representing the short value.
 */
fun encodeShort(value: Long): ByteArray = toShortBytes(value)

private fun toShortBytes(value: Long): ByteArray =
  ByteBuffer
    .allocate(2)
    .order(ByteOrder.LITTLE_ENDIAN)
    .putShort(value.toShort())
    .array()

/**
 * Reads FAT directory entries from the provided [fat] volume and [buffer].
 *
 * @param fat The [FatVolume2] containing the directory.
 * @param buffer The [ByteBuffer] containing the directory entries.
 * @param dir The [FatDirectory] containing the entries.
 * @param dirEntry The [DirectoryEntry] for the directory.
 * @param fatFilesystem The [FatFilesystem] containing the directory.
 * @param onUnhandledEntry A callback for the raw bytes of entries that are not parsed.
 *
 * @return A list of [FatEntry] instances.
 *
 * @throws IOException If an error occurs reading the entries.
 * @throws IllegalArgumentException If an invalid entry is found.
 */
@Throws(IOException::class)
internal fun readEntries(
  fat: FatVolume2,
  buffer: ByteBuffer,
  dir: FatDirectory,
  dirEntry: DirectoryEntry?,
  fatFilesystem: FatVolume,
  onUnhandledEntry: ((ByteArray) -> Unit)?
): MutableList<FatEntry<*>> = parseEntries(
  fat = fat,
  buffer = buffer,
  dir = dir,
  dirEntry = dirEntry,
  fatFilesystem = fatFilesystem,
  onUnhandledEntry = onUnhandledEntry
)

/**
 * Generates a unique short name for a filename according to FAT specification
 *
 * @param name [String] containing the base filename without extension
 * @param ext [String] containing the file extension
 * @param operation Function that checks if a short name is already in use
 * @return A unique [String] containing the short name, with a ~N suffix if needed
 */
fun generateUniqueShortName(
  name: String,
  ext: String,
  operation: ((String) -> Boolean)
): String {
  // The base keeps its full padded length until a collision occurs; the first suffix then trims it
  // to 6 chars so base plus suffix fits 8.
  var base = name
  var shortName = base + ext
  var counter = 1
  // Despite the name, isUniqueName returns true when the name is already taken, so this loops
  // while the candidate collides.
  while (isUniqueName(shortName, operation)) {
    val suffix = "~$counter"
    // Each pass trims the previous base again, so it only shrinks: after "~1" it has 6 chars, and
    // at "~10" it drops to 5. It never grows back.
    base = base.substring(0, 8 - suffix.length)
    shortName = base + suffix + ext
    counter++
  }
  return shortName
}

/**
 * Checks if a [FatEntry] with [name] exists in a [FatDirectory]'s entry list.
 *
 * @param name [String] name to check for
 * @param dir [FatDirectory] within which entries are scoped
 * @param entry [DirectoryEntry]? optional parent entry from which the [dir] was resolved
 *
 * @return [Boolean] true if an entry with the specific [name] exists in the list of entries, false
 * otherwise
 *
 * @see FatEntry
 */
fun containsName(
  name: String,
  dir: FatDirectory,
  entry: DirectoryEntry?
): Boolean = containsEntryName(name, dir, entry)

/**
 * Serializes a Fat32 short entry.
 *
 * @param buffer [ByteBuffer] to write the entry to
 * @param offset index from which to write the entry
 * @param shortNameBytes [ByteArray] of the filename and extension held by this entry
 * @param attributes [Byte] containing the FAT32 attribute bit mask
 * @param createTime [ByteArray] containing the short creation timestamp of this entry
 * @param createDate [ByteArray] containing the short creation date of this entry
 * @param accessDate [ByteArray] containing the short access date of this entry
 * @param clusterBytes [ByteArray] containing the short cluster of this entry
 */
fun writeShortEntry(
  buffer: ByteBuffer,
  offset: Int,
  shortNameBytes: ByteArray,
  attributes: Byte,
  createTime: ByteArray,
  createDate: ByteArray,
  accessDate: ByteArray,
  clusterBytes: ByteArray
): Unit = putShortEntryFields(
  buffer,
  offset,
  shortNameBytes,
  attributes,
  createTime,
  createDate,
  accessDate,
  clusterBytes
)

/**
 * Reads LFN (Long File Name) entries from a [ByteBuffer].
 *
 * FAT directory entries for LFNs are structured to contain up to 13 characters of an overall much
 * longer filename.
 *
 * LFNs are just like short-name entries are marked with their position in the [FatDirectory] and
 * should be aggregated to generate the full string when writing to a device.
 *
 * @param buffer [ByteBuffer] of raw [ByteArray]s to parse
 *
 * @return [List] of [LfnEntry] found for the given [FatDirectory]
 *
 * @throws [IllegalArgumentException] if the LFN structure is malformed
 */
private fun readLfnEntries(buffer: ByteBuffer): List<LfnEntry> {
  val entries = mutableListOf<LfnEntry>()
  val entryData = ByteArray(ENTRY_SIZE)
  // Callers reach here after reading one LFN slot, so the position is stepped back one entry to
  // include that slot in the run.
  val startPosition = buffer.position() - ENTRY_SIZE
  if (startPosition < 0) {
    throw IllegalArgumentException("Invalid LFN entry, could not rewind to first entry ${buffer.position()}")
  }
  buffer.position(startPosition)
  while (buffer.remaining() >= ENTRY_SIZE) {
    buffer.get(entryData)
    // Only the low four attribute bits are compared, so an LFN slot is any entry with read-only,
    // hidden, system and volume bits all set.
    val attributes = entryData[11].toInt() and 0x0F
    if (attributes != 0x0F) {
      // The first non-LFN slot is pushed back so the caller reads it next as the short entry that
      // ends this LFN run.
      val returnPosition = buffer.position() - ENTRY_SIZE
      if (returnPosition < 0) {
        throw IllegalArgumentException("Could not rewind to last valid LFN entry ${buffer.position()}")
      }
      buffer.position(returnPosition)
      return entries
    }
    val order = entryData[0].toInt() and 0xFF
    val name1 = entryData.copyOfRange(1, 11)
    val attr = entryData[11].toInt() and 0xFF
    val type = entryData[12]
    val checksum = entryData[13]
    val name2 = entryData.copyOfRange(14, 26)
    val clusterLow = entryData[27]
    val name3 = entryData.copyOfRange(28, 32)
    entries.add(
      LfnEntry(
        sequenceNumber = order,
        name1 = name1,
        attributes = attr,
        type = type,
        checksum = checksum,
        name2 = name2,
        zeroByte = clusterLow,
        name3 = name3
      )
    )
  }
  // Reaching the end of the buffer while still inside an LFN run means no short entry closed it,
  // which is treated as malformed.
  throw IllegalArgumentException("Invalid LFN entry found at offset ${buffer.position()}")
}

/**
 * Serializes a List of [FatEntry] instances into a [ByteBuffer] suitable for writing to a FatVolume
 * cluster.
 *
 * @param entries [List] of [FatEntry] to serialize
 * @param clusterSize [Int] of the cluster size of the [FatVolume] within which the [FatDirectory]
 * lives
 * @param dotEntries [List]? optional list of [FatDirectory] and parent [FatDirectory]'s dot entry
 * contents, if these need to be present.
 *
 * @return [ByteBuffer] containing [entries] serialized into a bytearray
 *
 * @see FatDirectory
 */
fun serializeEntries(
  entries: List<FatEntry<*>>,
  clusterSize: Int,
  dotEntries: List<ByteArray>? = null
): ByteBuffer {
  // Each entry takes one 32-byte slot per LFN entry plus one for its short entry; dot entries add
  // one slot each.
  var totalEntrySize = 0
  entries.forEach { entry ->
    totalEntrySize += entry.lfnEntries.size + 1
  }
  totalEntrySize += dotEntries?.size ?: 0
  val entrySizeSum = totalEntrySize * ENTRY_SIZE
  // Rounds up to a cluster multiple, but an exact multiple still gains a whole extra cluster: 64
  // entries of 32 bytes with a 2048-byte cluster give 2048 + 2048 = 4096 bytes.
  val byteBuffer = ByteBuffer.allocate(
    entrySizeSum + (clusterSize - (entrySizeSum % clusterSize))
  )
  // The running byte offset is shared with writeEntry, which advances it past the LFN slots it
  // writes; the loop below then adds the short entry's 32 bytes.
  val accumulator = AtomicInteger(0)
  dotEntries?.forEach { dotBytes ->
    byteBuffer.put(dotBytes, 0, dotBytes.size)
    accumulator.addAndGet(ENTRY_SIZE)
  }
  entries.forEachIndexed { index, entry ->
    writeEntry(entry, byteBuffer, accumulator)
    accumulator.addAndGet(ENTRY_SIZE)
  }
  // clear() resets position to 0 and limit to capacity, so the whole buffer including the zero
  // padding is readable.
  byteBuffer.clear()
  return byteBuffer
}

/**
 * Write a [FatEntry] to its cluster within the [FatVolume] of the [FatDirectory] along with any
 * LFNEntries
 *
 * @param entry [FatEntry] to serialize
 * @param byteBuffer [ByteBuffer] to write to
 * @param offsetAccumulator [AtomicInteger] used to store the current offset within the buffer
 *
 * @return Unit
 *
 * @see FatEntry
 */
private fun writeEntry(
  entry: FatEntry<*>,
  byteBuffer: ByteBuffer,
  offsetAccumulator: AtomicInteger
) {
  val lfnEntries = entry.lfnEntries
  val shortNameBytes = formatShortNameBytes(
    name = entry.shortName,
    extension = entry.extension,
    isDot = false
  )
  val attributes = entry.attributes.toByte()
  val createTime = encodeTime(entry.createTime)
  val createDate = encodeDate(entry.createDate)
  val lastAccessDate = encodeDate(entry.lastAccessDate)
  // Only the low 16 bits of the first cluster are encoded; clusterChain[0] throws on an empty
  // chain before the emptiness check further down is reached.
  val clusterBytes = toShortBytes(entry.clusterChain[0])
  lfnEntries.forEachIndexed { index, lfnEntry ->
    writeLfnEntry(
      buffer = byteBuffer,
      offset = offsetAccumulator.get(),
      entry = lfnEntry,
      isLast = index == 0
    )
    offsetAccumulator.addAndGet(ENTRY_SIZE)
  }
  when (entry) {
    is DirectoryEntry -> putShortEntryFields(
      buffer = byteBuffer,
      offset = offsetAccumulator.get(),
      shortNameBytes = shortNameBytes,
      attributes = attributes,
      createTime = createTime,
      createDate = createDate,
      accessDate = lastAccessDate,
      clusterBytes = clusterBytes
    )
    is FatEntry2 -> {
      if (entry.clusterChain.isEmpty()) {
        throw IllegalStateException("File entry's cluster chain is empty")
      }
      val writeTime = encodeTime(entry.lastWriteTime)
      val writeDate = encodeDate(entry.lastWriteDate)
      val length = encodeInt(entry.size)
      putShortEntryFields(
        buffer = byteBuffer,
        offset = offsetAccumulator.get(),
        shortNameBytes = shortNameBytes,
        attributes = attributes,
        createTime = createTime,
        createDate = createDate,
        accessDate = lastAccessDate,
        clusterBytes = clusterBytes
      )
      // Runs after putShortEntryFields so the write time, date and length land in bytes 22..31 of
      // the same slot without disturbing the earlier fields.
      writeDateSizeFields(
        buffer = byteBuffer,
        offset = offsetAccumulator.get(),
        writeTime = writeTime,
        writeDate = writeDate,
        length = length
      )
    }
    else -> throw IllegalStateException("Unsupported entry type")
  }
}

/**
 * Checks if either the low or the high word of the cluster reference within a bytearray
 * representing a FAT directory entry is 0.
 *
 * @param entry The [ByteArray] to check
 * @return [Boolean] true if either word of the cluster number is 0, false otherwise
 */
fun hasZeroCluster(entry: ByteArray): Boolean =
  (hasZeroLowCluster(entry) || hasZeroHighCluster(entry))

/**
 * Splits a short filename into its name and extension parts.
 *
 * @param shortName The short filename as a String
 * @return A Pair containing the filename part and extension part, both trimmed
 */
private fun splitShortName(
  shortName: String
): Pair<String, String> {
  // An 11-char name is split into an 8-char name and 3-char extension, each trimmed of padding
  // spaces.
  if (shortName.length != 11) throw IllegalStateException("Fat short filenames must be 11 bytes, found ${shortName.length}")
  val name = shortName
    .substring(0, shortName.length - 3)
    .trim()
  val ext = shortName
    .substring(shortName.length - 3)
    .trim()
  return name to ext
}

private fun encodeDate(date: Date): ByteArray {
  val calendar = Calendar.getInstance()
  calendar.time = date
  // Years before 1980 or after 2107 fall outside the 7-bit field and corrupt the packed value.
  val year = calendar.get(Calendar.YEAR) - 1980
  val value: Short = ((year shl 9) or ((calendar.get(Calendar.MONTH) + 1) shl 5) or calendar.get(
    Calendar.DAY_OF_MONTH
  )).toShort()
  return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array()
}

/**
 * Writes an LFN (Long File Name) entry to a ByteBuffer at the specified offset.
 *
 * @param buffer The ByteBuffer to write to
 * @param offset The offset in the buffer where the entry should be written
 * @param entry The LfnEntry object containing the data to write
 * @param isLast Whether this is the last LFN entry in the sequence
 */
private fun writeLfnEntry(
  buffer: ByteBuffer,
  offset: Int,
  entry: LfnEntry,
  isLast: Boolean
) {
  // The whole 32-byte slot must fit below the limit, not just the first byte.
  if (offset < 0 || offset > buffer.limit() - ENTRY_SIZE) {
    throw IllegalArgumentException("Offset $offset is out of bounds for clusterData of size ${buffer.limit()}")
  }
  // 0x40 marks the final LFN entry of a name; the low byte holds the sequence number itself.
  val sequenceNumber = (if (isLast) 0x40 else 0x00) or
    (entry.sequenceNumber and 0xFF)
  buffer.put(offset, sequenceNumber.toByte())
  buffer.put(offset + 11, entry.attributes.toByte())
  buffer.put(offset + 13, entry.checksum)
  val name1 = entry.name1
  val name2 = entry.name2
  val name3 = entry.name3
  // Name pieces are written with relative puts, so this moves the buffer position; callers rely on
  // writing positions explicitly rather than on where it ends up.
  buffer.position(offset + 1)
  buffer.put(name1)
  buffer.position(offset + 14)
  buffer.put(name2)
  buffer.position(offset + 28)
  buffer.put(name3)
}

/**
 * Writes an LFN (Long File Name) entry, flagged as the last in its sequence, to a ByteArray at the
 * specified offset.
 */
private fun writeLfnEntryFields(
  array: ByteArray,
  offset: Int,
  entry: LfnEntry
) {
  if (offset < 0 || offset > array.size - ENTRY_SIZE) {
    throw IllegalArgumentException("Offset $offset is out of bounds for clusterData of size ${array.size}")
  }
  // This variant always sets the 0x40 final-entry flag, whatever the entry's position in its
  // sequence.
  array[offset] = ((entry.sequenceNumber and 0xFF) or 0x40).toByte()
  array[offset + 11] = entry.attributes.toByte()
  array[offset + 13] = entry.checksum
  val name1 = entry.name1
  val name2 = entry.name2
  val name3 = entry.name3
  // Copies the name pieces with a stride of two bytes per loop step; a shorter source array is
  // padded with zero bytes via getOrNull.
  for (i in 0 until 5) {
    val index = i * 2
    val position = offset + index
    array[position + 1] = name1.getOrNull(index) ?: 0.toByte()
    array[position + 3] = name1.getOrNull(index + 1) ?: 0.toByte()
    array[position + 14] = name2.getOrNull(index) ?: 0.toByte()
    array[position + 16] = name2.getOrNull(index + 1) ?: 0.toByte()
    array[position + 28] = name3.getOrNull(index) ?: 0.toByte()
    array[position + 30] = name3.getOrNull(index + 1) ?: 0.toByte()
  }
}

private fun writeShortEntryFields(
  array: ByteArray,
  offset: Int,
  shortNameBytes: ByteArray,
  attributes: Byte,
  createTime: ByteArray,
  createDate: ByteArray,
  accessDate: ByteArray,
  clusterBytes: ByteArray
) {
  // Write the name and extension (11 bytes)
  shortNameBytes.copyInto(array, offset, 0, 11)
  array[offset + 11] = attributes // Write the attributes byte
  // Skip bytes offset+12 and offset+13
  createTime.copyInto(array, offset + 14, 0, 2)
  createDate.copyInto(array, offset + 16, 0, 2)
  accessDate.copyInto(
    array,
    offset + 18,
    0,
    2
  )
  clusterBytes.copyInto(array, offset + 20, 0, 4)
}

private fun putShortEntryFields(
  buffer: ByteBuffer,
  offset: Int,
  shortNameBytes: ByteArray,
  attributes: Byte,
  createTime: ByteArray,
  createDate: ByteArray,
  accessDate: ByteArray,
  clusterBytes: ByteArray
) {
  // Write the short name and extension
  buffer.position(offset)
  buffer.put(shortNameBytes, 0, shortNameBytes.size)
  buffer.put(attributes)
  buffer.position(offset + 14)
  buffer.put(createTime, 0, createTime.size)
  buffer.put(createDate, 0, createDate.size)
  buffer.put(accessDate, 0, accessDate.size)
  // The cluster bytes go to offset 26, the low cluster word position, so a two-byte array fills
  // exactly bytes 26..27.
  buffer.position(offset + 26)
  buffer.put(clusterBytes, 0, clusterBytes.size)
}

/**
 * Writes the last write time, last write date and file size fields of a short entry.
 */
private fun writeDateSizeFields(
  buffer: ByteBuffer,
  offset: Int,
  writeTime: ByteArray,
  writeDate: ByteArray,
  length: ByteArray
) {
  buffer.position(offset + 22)
  buffer.put(writeTime, 0, writeTime.size)
  buffer.put(writeDate, 0, writeDate.size)
  buffer.position(offset + 28)
  buffer.put(length, 0, length.size)
}

/**
 * Builds the long file name from its [lfnEntries], or returns null if there are none.
 */
fun decodeLongName(lfnEntries: List<LfnEntry>): String? {
  if (lfnEntries.isEmpty()) {
    return null
  }
  val nameParts = mutableListOf<ByteArray>()
  for (lfnEntry in sortLfnEntries(lfnEntries)) {
    nameParts.add(lfnEntry.name1)
    nameParts.add(lfnEntry.name2)
    nameParts.add(lfnEntry.name3)
  }
  val bytes = nameParts.flatMap { it.toList() }.toByteArray()
  // Trailing NUL padding and 0xFFFF filler chars are removed from both ends after the UTF-16LE
  // decode.
  return String(bytes, Charsets.UTF_16LE).trim('\u0000', '\uffff')
}

/**
 * Checks if the cluster reference's low word within a bytearray representing a FAT directory
 * entry is 0.
 *
 * @param entry The [ByteArray] to check
 */
fun hasZeroLowCluster(entry: ByteArray): Boolean =
  entry[26] == 0.toByte() && entry[27] == 0.toByte()

/**
 * Formats a filename and extension into the 8.3 format required by FAT file systems.
 *
 * Enforces FAT 8.3 naming rules and throws [IllegalArgumentException] for invalid characters.
 *
 * @param name The filename without extension (max 8 chars)
 * @param extension The file extension without leading dot (max 3 chars)
 * @param isDot Whether this is a dot entry (current or parent directory)
 * @return A ByteArray of the formatted 11-byte short name
 * @throws IllegalArgumentException If the name contains invalid characters
 */
private fun formatShortNameBytes(
  name: String,
  extension: String,
  isDot: Boolean
): ByteArray {
  val shortName = ByteArray(11)
  var offset = 0
  // Add name part (padded to 8 chars)
  val nameLen = min(8, name.length)
  for (i in 0 until nameLen) {
    val c = name[i].uppercaseChar()
    if (isDot) {
      // Only '.' character is allowed for dot entries
      if (c != '.') {
        throw IllegalArgumentException("Invalid character in filename: $c")
      }
    } else {
      // Check for valid characters based on FAT 8.3 rules
      if (!(c in 'A'..'Z' || c in '0'..'9' ||
          setOf(
            ' ',
            '_',
            '^',
            '$',
            '~',
            '!',
            '#',
            '%',
            '&',
            '-',
            '{',
            '}',
            '@',
            '`',
            '\''
          ).contains(c))
      ) {
        throw IllegalArgumentException("Invalid character in filename: $c")
      }
    }
    // Bytes use the char code directly, so only the checked ASCII range is stored.
    shortName[offset++] = c.code.toByte()
  }
  // Pad with spaces if needed
  while (offset < 8) {
    shortName[offset++] = ' '.code.toByte()
  }
  // Add extension (padded to 3 chars)
  if (extension.isNotEmpty()) {
    // Extensions longer than three chars are cut silently, without an error.
    val extLen = min(extension.length, 3)
    for (i in 0 until extLen) {
      val c = extension[i].uppercaseChar()
      if (!(c in 'A'..'Z' || c in '0'..'9' ||
          setOf(
            ' ',
            '_',
            '^',
            '$',
            '~',
            '!',
            '#',
            '%',
            '&',
            '-',
            '{',
            '}',
            '@',
            '`',
            '\''
          ).contains(c))
      ) {
        throw IllegalArgumentException("Invalid character in extension: $c")
      }
      shortName[offset++] = c.code.toByte()
    }
  }
  // Pad with spaces if needed
  while (offset < 11) {
    shortName[offset++] = ' '.code.toByte()
  }
  return shortName
}

/**
 * Encodes a [Date] into a short [ByteArray] time format.
 */
private fun encodeTime(date: Date): ByteArray {
  val calendar = Calendar.getInstance()
  calendar.time = date
  // Halving drops odd seconds, so 13 seconds is written as 6 and read back as 12.
  val second = (calendar.get(Calendar.SECOND) / 2)
  val minute = calendar.get(Calendar.MINUTE)
  val hour = calendar.get(
    Calendar.HOUR_OF_DAY
  )
  val value = ((hour shl 11) or (minute shl 5) or second)
  return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value.toShort()).array()
}

/**
 * Encodes a [Long] into a [ByteArray] representation.
 */
private fun encodeInt(value: Long): ByteArray =
  ByteBuffer
    .allocate(4)
    .order(ByteOrder.LITTLE_ENDIAN)
    .putInt(value.toInt())
    .array()

/**
 * Generates valid names for a [FatEntry] given an input name and extension.
 *
 * Handles the validation of FAT name length and character conventions by generating:
 * - A short name representation of the file according to FAT's 8.3 format
 * - Any accompanying Long File Name entries
 *
 * @param filename The filename without extension
 * @param extension The extension without leading dot (e.g. "TXT")
 * @param operation Function that checks if a short name is already in use
 *
 * @return Pair containing:
 *         - [String]: The short name that's guaranteed to be unique and 8.3 compatible
 *         - [List]<LfnEntry>: List of LFN entries if the name requires them, empty otherwise
 */
fun generateNames(
  filename: String,
  extension: String? = null,
  operation: (String) -> Boolean = { false }
): Pair<String, List<LfnEntry>> {
  val shortName = buildShortName(
    filename = filename,
    extension = extension,
    operation = operation
  )
  val shortNameSum = shortNameChecksum(shortName)
  val lfnEntries = createLfnEntries(filename, extension).map {
    LfnEntry(
      sequenceNumber = it.sequenceNumber,
      name1 = it.name1,
      attributes = it.attributes,
      type = 0,
      checksum = shortNameSum,
      name2 = it.name2,
      zeroByte = 0,
      name3 = it.name3
    )
  }
  return shortName to lfnEntries
}

private fun shortNameChecksum(shortName: String): Byte =
  shortName.toByteArray(Charsets.US_ASCII).fold(0) { acc, byte ->
    (((acc and 1) shl 7) + (acc shr 1) + (byte.toInt() and 0xFF)) and 0xFF
  }.toByte()

/**
 * Sorts the provided [lfnEntries] by their sequence number.
 */
private fun sortLfnEntries(lfnEntries: List<LfnEntry>): List<LfnEntry> {
  // Reassembly needs ascending sequence order, while entries are stored highest first.
  return lfnEntries.sortedBy { it.sequenceNumber }
}

/**
 * Creates a valid FAT-compatible short name
 *
 * @param filename The original filename without extension
 * @param extension The original file extension without leading dot, or null if none
 * @param operation Function that returns true if the given short name is already in use
 * @return A valid FAT-compatible short name
 */
fun buildShortName(
  filename: String,
  extension: String? = null,
  operation: (String) -> Boolean
): String {
  // Ensure filename is uppercase and handle padding/truncation
  val name = filename.uppercase(Locale.ROOT).padEnd(8, ' ').take(8)
  // Handle extension
  val ext = extension?.uppercase(Locale.ROOT).orEmpty().padEnd(3, ' ').take(3)
  // Generate unique short name (11-char format)
  return generateUniqueShortName(
    name = name,
    ext = ext,
    operation = operation
  )
}

/**
 * Checks the constructed short name against the namespace using the provided [operation]
 * predicate
 *
 * @param shortName The fully composed short name
 * @param operation Function that checks if a name is already in use
 * @return Boolean indicating if the name already exists (true) or is available (false)
 */
fun isUniqueName(shortName: String, operation: (String) -> Boolean) =
  operation.invoke(shortName)

/**
 * Determines whether a character is valid for use in Long File Name filenames.
 *
 * FAT long filename allow a broader set of characters than short names, including various
 * special characters.
 *
 * Valid characters are:
 * - Letters
 * - Digits
 * - Special characters from the set: `$!%'-_@~`^#&`
 *
 * Note: This does not include space or period.
 *
 * @param c The character being validated.
 * @return `true` if the character is allowed in a long filename, `false` otherwise.
 */
fun isValidLfnChar(c: Char): Boolean {
  return c.isLetterOrDigit() || "$!%'-_@~`^#&".contains(c)
}

/**
 * Creates Long File Name (LFN) entries for a filename if needed.
 *
 * LFN entries are only created for filenames that:
 * 1. Exceed 8.3 character limits (longer than 8 chars or 3 char extension)
 * 2. Contain characters that are not uppercase or not valid LFN characters
 *
 * @param filename The filename without extension
 * @param extension The extension without leading dot (e.g., "TXT")
 * @return A list of LfnEntry objects in reverse order, or an empty list if no LFN entries are needed
 */
fun createLfnEntries(
  filename: String,
  extension: String? = null
): List<LfnEntry> {
  val fullName = filename + if (extension == null) "" else (".$extension")
  // Names within 8.3 length still need LFN entries if any character is not upper case or not in
  // the LFN character set.
  var needsLfn = filename.length > 8 || extension != null && extension.length > 3
  if (!needsLfn) {
    for (c in filename) {
      if ((!c.isUpperCase() || !isValidLfnChar(c))) {
        needsLfn = true
        break
      }
    }
  }
  // Ceiling of length over 13, since each LFN entry holds 13 UTF-16 chars; a 20-char name needs
  // (20 + 12) / 13 = 2 entries.
  val numLfnEntries = (fullName.length + 12) / 13
  if (!needsLfn) {
    return emptyList()
  }
  val entries = mutableListOf<LfnEntry>()
  for (i in 0 until numLfnEntries) {
    val startIdx = i * 13
    val endIdx = minOf(startIdx + 13, fullName.length)
    val substring = fullName.substring(startIdx, endIdx)
    // The last piece is padded with NUL chars up to 13, which decodeLongName strips again when
    // reading.
    val padded = substring.padEnd(13, '\u0000')
    // Convert to UTF-16LE byte array and split into chunks
    val name1 = padded.substring(0, 5).toByteArray(
      Charsets.UTF_16LE
    )
    val name2 = padded.substring(5, 11).toByteArray(
      Charsets.UTF_16LE
    )
    val name3 = padded.substring(11).toByteArray(
      Charsets.UTF_16LE
    )
    // The checksum here covers the entry's own name bytes; generateNames replaces it with the
    // checksum of the 11-byte short name.
    val checksum = checksum(name1, name2, name3)
    entries.add(
      LfnEntry(
        sequenceNumber = i + 1,
        name1 = name1,
        attributes = 0x0F,
        type = 0,
        checksum = checksum,
        name2 = name2,
        zeroByte = 0,
        name3 = name3
      )
    )
  }
  // Reversed so the highest sequence number comes first, matching the on-disk order and the isLast
  // flag in writeEntry.
  entries.reverse()
  return entries
}

/**
 * Calculates checksum for LFN entries
 */
fun checksum(
  name1: ByteArray,
  name2: ByteArray,
  name3: ByteArray
): Byte =
  (name1 + name2 + name3).fold(
    0.toByte()
  ) { acc, byte ->
    (((acc.toInt() shr 1) or
      ((acc.toInt() and 1) shl 7)).toByte() + byte).toByte()
  }

/**
 * Resizes the cluster chain of a file entry to match the file size.
 *
 * @param clusterChain The current cluster chain
 * @param newFileSize The new file size
 * @param fat The FAT volume
 * @param fatFilesystem The FAT filesystem
 * @return The resized cluster chain
 */
@Throws(IOException::class)
internal fun resizeClusterChain(
  clusterChain: LongArray,
  newFileSize: Long,
  fat: FatVolume2,
  fatFilesystem: FatVolume
): LongArray {
  // Ceiling division: with 4096-byte clusters, 5000 bytes need (5000 + 4095) / 4096 = 2 clusters,
  // and size 0 keeps one, as a new entry has, since an entry is written with its first cluster.
  val desiredClusterChainSize = ((newFileSize + (fatFilesystem.bytesPerCluster - 1)) / fatFilesystem.bytesPerCluster).coerceAtLeast(1)
  return when {
    desiredClusterChainSize == clusterChain.size.toLong() -> clusterChain // No change in size
    desiredClusterChainSize < clusterChain.size -> {
      val clustersToRemove = clusterChain.size - desiredClusterChainSize.toInt()
      fat.freeClusters(clusterChain.toTypedArray(), clustersToRemove).toLongArray()
    }
    desiredClusterChainSize > clusterChain.size -> {
      fat.allocateClusters(
        clusterChain.toTypedArray(),
        desiredClusterChainSize.toInt()
      ).toLongArray()
    }
    else -> clusterChain
  }
}

/**
 * Pads a [ByteBuffer] with zeros so its remaining length is a multiple of a specified alignment
 * size.
 *
 * @param buffer The [ByteBuffer] to align.
 * @param alignmentSize The size to align the buffer to.
 */
fun alignBuffer(buffer: ByteBuffer, alignmentSize: Int) {
  // Padding is computed on remaining bytes; compact moves them to the start before zeros are
  // appended.
  val nonAlignedLength = buffer.remaining()
  val remainder = nonAlignedLength % alignmentSize
  if (remainder != 0) {
    buffer.compact()
    val paddingLength = alignmentSize - remainder
    // Raising the limit throws if capacity has no room for the padding.
    buffer.limit(buffer.position() + paddingLength)
    for (i in 0 until paddingLength) {
      buffer.put(0x00)
    }
    buffer.flip()
  }
}

/**
 * Parses FAT directory entries from the provided [buffer].
 *
 * @param fat The FAT volume.
 * @param buffer The ByteBuffer containing the directory entries.
 * @param dir The FatDirectory context.
 * @param dirEntry The DirectoryEntry for this directory, if applicable.
 * @param fatFilesystem The FAT filesystem.
 * @param onUnhandledEntry Invoked with the raw bytes of any entry that is not parsed.
 * @return A list of parsed FatEntry records.
 */
@Throws(IOException::class)
private fun parseEntries(
  fat: FatVolume2,
  buffer: ByteBuffer,
  dir: FatDirectory,
  dirEntry: DirectoryEntry? = null,
  fatFilesystem: FatVolume,
  onUnhandledEntry: ((ByteArray) -> Unit)? = null
): MutableList<FatEntry<*>> {
  val entries = mutableListOf<FatEntry<*>>()
  val lfnEntries = mutableListOf<LfnEntry>()
  val entryData = ByteArray(ENTRY_SIZE)

  while (buffer.hasRemaining()) {
    if (buffer.remaining() < ENTRY_SIZE) {
      throw IllegalArgumentException("Invalid directory entry found at offset ${buffer.position()}")
    }
    buffer.get(entryData)

    val entryTypeByte = entryData[0].toInt() and 0xFF
    // Only slots whose first byte is non-zero and whose high or low cluster word is zero are
    // examined; any other slot, including a zero first byte, is skipped silently without invoking
    // onUnhandledEntry.
    if ((entryTypeByte != 0x00) && hasZeroCluster(entryData)) {
      val isDeleted = entryTypeByte == 0xE5
      val isDot = entryTypeByte == 0x2E

      if (isDeleted || isDot) {
        // Dot entries are handed to onUnhandledEntry so callers can keep their raw bytes; deleted
        // entries (0xE5) are dropped without a callback.
        if (!isDeleted) onUnhandledEntry?.invoke(entryData.copyOf())
        continue
      }

      val attributes = entryData[11]
      val isDir = (attributes.toInt() and 0x10) != 0
      val isLfn = (attributes.toInt() and 0x0F) == 0x0F

      if (isLfn) {
        // The buffer has already advanced past the first LFN slot, so readLfnEntries rewinds 32
        // bytes and rereads it, then leaves the position at the first non-LFN slot so the next
        // loop pass reads the short entry.
        val lfnEntry = readLfnEntries(buffer)
        lfnEntries.addAll(lfnEntry)
      } else {
        val extractedShortName = entryData.copyOfRange(0, 11)
        val (name, ext) = splitShortName(String(extractedShortName))
        val createTime = decodeTime(entryData.copyOfRange(14, 16))
        val createDate = decodeDate(entryData.copyOfRange(16, 18))
        val lastAccessDate = decodeDate(entryData.copyOfRange(18, 20))
        // The 16-bit high cluster word at bytes 20..21 is combined with the low word into
        // firstCluster below.
        val highCluster = readLittleEndian(entryData.copyOfRange(20, 22))
        val lastWriteTime = decodeTime(entryData.copyOfRange(22, 24))
        val lastWriteDate = decodeDate(entryData.copyOfRange(24, 26))
        val firstCluster = (highCluster shl 16) or readLittleEndian(entryData.copyOfRange(26, 28))
        val length = readUnsignedInt(entryData.copyOfRange(28, 32))
        // Drains every pending LFN entry into this short entry, so a later short entry never
        // inherits names collected before this one, even when the cluster check below fails.
        val currentLfnEntries = buildList {
          repeat(lfnEntries.size) { add(lfnEntries.removeAt(0)) }
        }

        // Entries whose first cluster is rejected by the volume are passed to onUnhandledEntry
        // instead of being added to the result.
        if (fat.isValidCluster(firstCluster)) {
          val newEntry: FatEntry<*> = if (isDir) {
            DirectoryEntry(
              filename = name,
              extension = ext,
              attributes = attributes.toInt() and 0xFF,
              createTime = createTime,
              createDate = createDate,
              lastAccessDate = lastAccessDate,
              clusterChain = fat.getClusterChain(
                startCluster = firstCluster
              ).toLongArray(),
              fat = fat,
              fatFilesystem = fatFilesystem,
              parent = dirEntry,
              root = dir,
              lfnEntries = currentLfnEntries
            )
          } else {
            FatEntry2(
              filename = name,
              extension = ext,
              attributes = attributes.toInt() and 0xFF,
              createTime = createTime,
              createDate = createDate,
              lastAccessDate = lastAccessDate,
              lastWriteTime = lastWriteTime,
              lastWriteDate = lastWriteDate,
              clusterChain = fat.getClusterChain(
                firstCluster
              ).toLongArray(),
              size = length,
              fat = fat,
              fatFilesystem = fatFilesystem,
              parent = dirEntry,
              root = dir,
              lfnEntries = currentLfnEntries
            )
          }
          entries.add(newEntry)
        } else {
          onUnhandledEntry?.invoke(entryData.copyOf())
        }
      }
    }
  }
  return entries
}
