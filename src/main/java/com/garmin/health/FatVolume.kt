/*
 * Parses the boot sector of a FAT12/FAT16 block device into a fixed description of the volume,
 * then builds the FAT table reader and the root directory on top of it. The companion `parse`
 * reads the first 512 bytes as little-endian fields and rejects zero sector or cluster sizes. It
 * then derives the root directory size and the data cluster count, and picks the FAT type from
 * that count. The init block hands the finished object to `FatVolume2` and then to `FatDirectory`,
 * so both receive `this` while construction is still running. The layout getters below recompute
 * sector offsets on each call.
 */
package com.garmin.health

import java.io.IOException
import java.nio.ByteOrder
import java.nio.charset.Charset

/**
 * A FAT12/FAT16 volume described by the boot sector of a block device.
 */
public class FatVolume @Throws(IOException::class) internal constructor(
    public val blockDevice: FileDataAccess,
    public val bytesPerSector: Int,
    public val sectorsPerCluster: Int,
    public val reservedSectorCount: Int,
    public val numberOfFats: Int,
    public val rootEntryCount: Int,
    public val rootDirectorySectors: Int,
    public val totalSectors: Int,
    public val sectorsPerFat: Int,
    public val jumpBoot: ByteArray,
    public val oemName: String,
    public val mediaDescriptor: Int,
    public val hiddenSectors: Int,
    public val totalSectors32: Int,
    public val driveNumber: Int,
    public val volumeSerialNumber: Int,
    public val volumeLabel: String,
    public val fileSystemType: String,
    public val fatType: FatType
) {
    private val fatTable: FatVolume2
    public val rootDirectory: FatDirectory

    public val bytesPerCluster: Int
        get() = sectorsPerCluster * bytesPerSector

    /**
     * Sectors lay out as reserved area, then `numberOfFats` FAT copies, then the fixed root
     * directory, with data after that; e.g. 1 + 2 * 9 + 14 = 33.
     */
    public val firstDataSector: Int get() {
        return reservedSectorCount + numberOfFats * sectorsPerFat + rootDirectorySectors
    }

    /**
     * The root directory follows the reserved area and the FAT copies; e.g. 1 + 2 * 9 = 19.
     */
    public val firstRootDirectorySector: Int get() {
        return reservedSectorCount + numberOfFats * sectorsPerFat
    }

    /**
     * `totalSectors` already holds the effective count chosen in `parse`, and integer division
     * drops a trailing partial cluster; e.g. (2880 - 33) / 1 = 2847.
     */
    public val clusterCount: Int get() {
        return (totalSectors - firstDataSector) / sectorsPerCluster
    }

    init {
        // `fatTable` must be assigned first, because the root directory is built on it.
        this.fatTable = FatVolume2(blockDevice, this)
        this.rootDirectory = FatDirectory(fatTable, this)
    }

    public enum class FatType {
        FAT12,
        FAT16
    }

    public companion object {
        /**
         * Reads the boot sector from the first 512 bytes of the block device.
         */
        @Throws(IOException::class)
        public fun parse(blockDevice: FileDataAccess): FatVolume {
            val buffer = blockDevice.readBuffer(0, 512)

            // BPB fields are little-endian; without this, `getShort(0x0b)` would read 0x0200 as 2
            // instead of 512.
            buffer.order(ByteOrder.LITTLE_ENDIAN)

            // Masking turns the signed short or byte into its unsigned value, so sizes above
            // 0x7fff are not read as negative.
            val bytesPerSector = buffer.getShort(0x0b).toInt() and 0xffff
            val sectorsPerCluster = buffer.get(0x0d).toInt() and 0xff
            val reservedSectorCount = buffer.getShort(0x0e).toInt() and 0xffff
            val numberOfFats = buffer.get(0x10).toInt() and 0xff
            val rootEntryCount = buffer.getShort(0x11).toInt() and 0xffff
            val totalSectors = buffer.getShort(0x13).toInt() and 0xffff
            val sectorsPerFat = buffer.getShort(0x16).toInt() and 0xffff
            // Both values are divisors in the root directory and cluster arithmetic below, so they
            // are checked first.
            if (bytesPerSector == 0) {
                throw IOException("Invalid boot sector: bytes per sector is 0")
            }
            if (sectorsPerCluster == 0) {
                throw IOException("Invalid boot sector: sectors per cluster is 0")
            }
            // This is ceiling division: 224 entries * 32 = 7168 bytes, (7168 + 511) / 512 = 14
            // sectors.
            val rootDirectorySectors = ((rootEntryCount * 32) + (bytesPerSector - 1)) / bytesPerSector

            val jumpBoot = ByteArray(3)
            // The bulk `get` reads from the current position, so each string field sets its
            // position first.
            buffer.position(0x0)
            buffer.get(jumpBoot)

            val oemNameBuffer = ByteArray(8)
            buffer.position(0x3)
            buffer.get(oemNameBuffer)

            val charset = Charset.forName("ASCII")
            val oemName = String(oemNameBuffer, charset).trim()

            // Unlike the size fields, these bytes are not masked, so values above 0x7f come out
            // negative.
            val mediaDescriptor = buffer.get(0x15).toInt()
            val hiddenSectors = buffer.getInt(0x1c)
            val totalSectors32 = buffer.getInt(0x20)
            // The 32-bit count is used only when the 16-bit one is 0, and a value with its top bit
            // set would be negative as an `Int`.
            if (totalSectors == 0 && totalSectors32 < 0) {
                throw IOException("Invalid boot sector: total sector count out of range")
            }
            val driveNumber = buffer.get(0x24).toInt()
            val volumeSerialNumber = buffer.getInt(0x27)

            val volumeLabelBuffer = ByteArray(11)
            buffer.position(0x2b)
            buffer.get(volumeLabelBuffer)
            val volumeLabel = String(volumeLabelBuffer, charset).trim()

            val fileSystemTypeNameBuffer = ByteArray(8)
            buffer.position(0x36)
            buffer.get(fileSystemTypeNameBuffer)
            val fileSystemTypeName = String(fileSystemTypeNameBuffer, charset).trim()

            // The type label is informational only; the FAT type follows from the cluster count.
            // A volume with more clusters than FAT16 holds (FAT32) is refused.
            val effectiveTotalSectors = totalSectors.takeIf { it != 0 } ?: totalSectors32
            // This repeats the `firstDataSector` formula, because the object does not exist yet;
            // e.g. 2880 - 33 = 2847 sectors, / 1 = 2847 clusters.
            val dataSectors = effectiveTotalSectors -
                (reservedSectorCount + numberOfFats * sectorsPerFat + rootDirectorySectors)
            val dataClusters = dataSectors / sectorsPerCluster
            // With 4084 clusters the volume is FAT12, with 4085 it is FAT16, and 65525 or more is
            // refused.
            val fatType = when {
                dataClusters < 4085 -> FatType.FAT12
                dataClusters < 65525 -> FatType.FAT16
                else -> throw IOException("Unsupported FAT volume: $dataClusters clusters")
            }

            // The effective sector count is passed as `totalSectors`, while the raw 32-bit field
            // is still kept separately as `totalSectors32`.
            return FatVolume(
                blockDevice,
                bytesPerSector,
                sectorsPerCluster,
                reservedSectorCount,
                numberOfFats,
                rootEntryCount,
                rootDirectorySectors,
                totalSectors.takeIf { it != 0 } ?: totalSectors32,
                sectorsPerFat,
                jumpBoot,
                oemName,
                mediaDescriptor,
                hiddenSectors,
                totalSectors32,
                driveNumber,
                volumeSerialNumber,
                volumeLabel,
                fileSystemTypeName,
                fatType
            )
        }
    }
}
