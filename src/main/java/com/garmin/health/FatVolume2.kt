/*
 * Reads and changes a FAT12 or FAT16 volume laid out by the FatVolume boot sector values, on top
 * of a FileDataAccess device. FAT entries are read and written through 1024-byte blocks held in a
 * 64-entry cache. Changed blocks are written back to every FAT copy when the cache hands back an
 * entry and on flushCache. Chains come from following entries from a start cluster, and they grow
 * or shrink by rewriting entries. Cluster contents move through streams that BackingStreams backs
 * with either a pipe in memory or a temporary file, and orphaned files are deleted every ten
 * seconds.
 */
package com.garmin.health

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PipedInputStream
import java.io.PipedOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.Channels
import java.nio.file.Files
import java.nio.file.Path
import java.util.WeakHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min

/**
 * Class that represents a FAT12/16 filesystem with implementation for
 * common operations.
 */
class FatVolume2(private val blockDevice: FileDataAccess, private val bootSector: FatVolume) {
    companion object {
        private const val BLOCK_SIZE = 1024
        /**
         * Requests above this size (129 KiB) always go to a temporary file.
         */
        private const val SMALL_CACHE_LIMIT = 129 * 1024L
        /**
         * Ceiling on the combined size of live in-memory pipes, which is 516 KiB.
         */
        private const val LARGE_CACHE_LIMIT = 516 * 1024L
        private val backingStreams = BackingStreams()
        /**
         * A daemon thread, so the periodic cleanup never keeps the process alive.
         */
        private val cleanupExecutor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r).apply { isDaemon = true } }.apply {
            scheduleAtFixedRate({ BackingStreams.triggerCleanup(backingStreams) }, 10, 10, TimeUnit.SECONDS)
        }
        /**
         * Maps each live PipedInputStream to its size. Weak keys drop an entry once its stream is
         * garbage-collected, so the sum covers only pipes still in use.
         */
        private val backingSizes = WeakHashMap<Any, Long>()
        /**
         * Maps each temp-file input stream to its path. When the stream is collected, its path
         * drops out of this map, and the file becomes an orphan for deleteOrphanedFiles.
         */
        private val backingPaths = WeakHashMap<Any, Path>()
        private val tempFiles = mutableListOf<Path>()
    }

    /**
     * Byte offset of the first FAT, taken to lie right after the reserved sectors.
     */
    private val fatOffset = bootSector.bytesPerSector * bootSector.reservedSectorCount
    /**
     * Entry values at or above this end a chain in getClusterChain.
     */
    private val minEofCluster = when (bootSector.fatType) {
        FatVolume.FatType.FAT12 -> 0xFF8
        FatVolume.FatType.FAT16 -> 0xFFF8
    }
    /**
     * Values from this up to maxClusterValue pass isValidCluster even when the volume has fewer
     * clusters.
     */
    private val reservedLimit = when (bootSector.fatType) {
        FatVolume.FatType.FAT12 -> 0xFF6
        FatVolume.FatType.FAT16 -> 0xFFF6
    }
    private val maxClusterValue = when (bootSector.fatType) {
        FatVolume.FatType.FAT12 -> 0xFFF
        FatVolume.FatType.FAT16 -> 0xFFFF
    }

    /**
     * Keys are absolute device offsets aligned to BLOCK_SIZE. Any entry the map passes to this
     * callback is written back through writeCachedBuffer, so changed FAT bytes reach the device.
     */
    private val cache = CallbackLruMap<Long, ByteBuffer>(64) { entry ->
        entry?.let { writeCachedBuffer(it.key, it.value) }
    }

    /**
     * Writes back every cached block and then empties the cache, so the next read loads fresh
     * blocks from the device.
     */
    private fun flushCache() {
        cache.entries.forEach { (offset, buffer) -> writeCachedBuffer(offset, buffer) }
        cache.clear()
    }

    fun readFat(): ByteBuffer {
        val offset = (bootSector.firstRootDirectorySector * bootSector.bytesPerSector).toLong()
        val size = bootSector.rootDirectorySectors * bootSector.bytesPerSector
        return blockDevice.readBuffer(offset, size)
    }

    /**
     * The buffer is set to little-endian because FAT entries are stored that way. It is also
     * cached under its block offset so later reads and writes reuse it.
     */
    private fun loadBlock(block: Long): ByteBuffer {
        val buffer = blockDevice.readBuffer(block, BLOCK_SIZE)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        cache[block] = buffer
        return buffer
    }

    /**
     * Each FAT12 entry takes 1.5 bytes. For example, cluster 4 starts at byte 6 and uses the low
     * 12 bits of the 16-bit word there. Cluster 5 starts at byte 7 and uses the high 12 bits.
     */
    private fun readFat12Entry(cluster: Long): Long {
        val startOffset = (cluster * 3 / 2) + fatOffset
        val endOffset = ((cluster + 1) * 3 / 2) + fatOffset
        val startBlock = (startOffset / BLOCK_SIZE) * BLOCK_SIZE
        val endBlock = (endOffset / BLOCK_SIZE) * BLOCK_SIZE
        val startBuffer = cache[startBlock]
        val endBuffer = cache[endBlock]
        // An entry can straddle two blocks. With fatOffset 512, cluster 341 starts at byte 1023
        // and the next entry at 1025, so blocks 0 and 1024 are joined.
        val bufferList = if (startBuffer != null && endBuffer != null) {
            if (startBlock != endBlock) {
                concatBuffers(startBuffer, endBuffer)
            } else startBuffer
        } else {
            if (startBlock == endBlock) {
                loadBlock(startBlock)
            } else {
                if (startBuffer == null) loadBlock(startBlock)
                if (endBuffer == null) loadBlock(endBlock)
                concatBuffers(
                    cache[startBlock] ?: ByteBuffer.allocate(0),
                    cache[endBlock] ?: ByteBuffer.allocate(0)
                )
            }
        }
        // The 16-bit word is read little-endian from the entry's first byte and masked to an
        // unsigned value.
        val rawValue = bufferList.getShort((startOffset - startBlock).toInt()).toInt() and 0xFFFF
        val clusterValue = if ((cluster and 1L) == 0L) {
            rawValue and 0xFFF
        } else {
            rawValue shr 4
        }
        return if (clusterValue != 0) clusterValue.toLong() else 0
    }

    /**
     * A FAT16 entry is two bytes at cluster*2 and never crosses a 1024-byte block, because entries
     * start on even offsets.
     */
    private fun readFat16Entry(cluster: Long): Long {
        val offset = (cluster * 2) + fatOffset
        val block = (offset / BLOCK_SIZE) * BLOCK_SIZE
        val buffer = cache[block] ?: loadBlock(block)
        return (buffer.getShort((offset - block).toInt()).toInt() and 0xFFFF).toLong()
    }

    private fun readEntry(cluster: Long, fatType: FatVolume.FatType): Long {
        return when (fatType) {
            FatVolume.FatType.FAT12 -> readFat12Entry(cluster)
            FatVolume.FatType.FAT16 -> readFat16Entry(cluster)
        }
    }

    /**
     * Reads a chain for a file from the FAT.
     *
     * A file is defined to start at a given cluster value. The FAT is a list of entries that
     * point to the next cluster in the file. The chain is returned as an array of cluster numbers.
     */
    fun getClusterChain(startCluster: Long): Array<Long> {
        // Rejects a start below 2 or outside the range that isValidCluster allows, before any FAT
        // read.
        if (!isValidCluster(startCluster)) {
            throw IOException(
                "Failed to get chain due to invalid cluster number: " +
                        "$startCluster on bounds eofLower=$minEofCluster, totalClusters=${bootSector.clusterCount}"
            )
        }
        val chain = mutableListOf<Long>()
        var cluster = startCluster
        while (true) {
            chain.add(cluster)
            val next = readEntry(cluster, bootSector.fatType)
            // Any value from minEofCluster upward ends the chain, and the cluster that held it is
            // the last one returned.
            if (next >= minEofCluster) {
                return chain.toTypedArray()
            }
            // Values such as 0 (free) or 1 in the middle of a chain stop the walk with an
            // IOException.
            if (isValidCluster(next)) {
                cluster = next
            } else {
                val cluster2 = readEntry(chain[chain.size - 2], bootSector.fatType)
                val next2 = readEntry(cluster, bootSector.fatType)
                throw IOException(
                    "Failed to get chain due to invalid cluster number: " +
                            "$next on bounds eofLower=$minEofCluster, totalClusters=${bootSector.clusterCount}"
                )
            }
        }
    }

    /**
     * Example for FAT12 with clusterCount 100: clusters 2 to 103 pass, and so do 0xFF6 to 0xFFF.
     * Values 0, 1 and 104 to 0xFF5 fail.
     */
    fun isValidCluster(cluster: Long): Boolean {
        return cluster >= 2 && cluster <= maxClusterValue && (
                cluster <= bootSector.clusterCount + 3 || cluster >= reservedLimit)
    }

    /**
     * Reads a cluster into a buffer.
     */
    fun readCluster(cluster: Long): ByteBuffer {
        // Data clusters are numbered from 2, so cluster 2 begins at the first data sector.
        val block = (cluster - 2) * bootSector.bytesPerCluster +
                (bootSector.firstDataSector * bootSector.bytesPerSector)
        return blockDevice.readBuffer(block, bootSector.bytesPerCluster)
    }

    /**
     * Cuts the last count clusters off the chain and marks them free. If the whole chain is freed,
     * no cluster gets an end marker. The result is written to the device before returning.
     */
    fun freeClusters(chain: Array<Long>, count: Int): Array<Long> {
        if (chain.size < count) {
            throw IllegalStateException("Cannot free more clusters than exist in the chain")
        }

        val newChain = chain.copyOfRange(0, chain.size - count)
        val clustersToFree = chain.copyOfRange(chain.size - count, chain.size)

        // Mark the clusters as free in the FAT
        clustersToFree.forEach { cluster ->
            writeEntry(cluster, 0) // Writing 0 (free) to the cluster entry
        }

        // Link the last cluster of the remaining chain to EOF
        if (newChain.isNotEmpty()) {
            // maxClusterValue is at least minEofCluster, so getClusterChain treats it as end of
            // chain.
            writeEntry(newChain.last(), maxClusterValue) // Mark the new end of the chain with EOF marker
        }

        // Flush the changes to the disk
        flushCache()

        return newChain
    }

    /**
     * Writes a buffer into a cluster.
     */
    fun writeCluster(cluster: Long, data: ByteBuffer): Int {
        // Sends one cluster's worth of bytes from data to blockDevice.readInto at the cluster's
        // offset and returns the count it reports.
        val length = bootSector.bytesPerSector * bootSector.sectorsPerCluster
        val address = clusterOffset(cluster, bootSector)
        return blockDevice.readInto(address, length, data)
    }

    /**
     * Finds the data region by adding reserved sectors, every FAT copy and the root directory, at
     * 32 bytes per entry. With 512-byte sectors, 1 reserved sector, 2 FATs of 9 sectors and 224
     * root entries, that is 512 + 9216 + 7168 = 16896, where cluster 2 starts.
     */
    private fun clusterOffset(cluster: Long, bootSector: FatVolume): Long {
        val totalClusterSize = bootSector.bytesPerSector * bootSector.sectorsPerCluster
        val totalFatSize = bootSector.sectorsPerFat * bootSector.bytesPerSector
        val rootDirEntries = bootSector.rootEntryCount * 32

        val dataRegionBase = (bootSector.reservedSectorCount * bootSector.bytesPerSector) +
                (bootSector.numberOfFats * totalFatSize) + rootDirEntries

        return dataRegionBase + ((cluster - 2) * totalClusterSize)
    }

    /**
     * Allocates the given number of clusters for a file, creating
     * a chain of clusters in the FAT.
     * @param existingChain if provided, the newly allocated clusters are chained
     * to the end of this file.
     * @param clusterCount number of clusters to create in total.
     * @return the new chain of clusters.
     */
    fun allocateClusters(existingChain: Array<Long>?, clusterCount: Int): Array<Long> {
        // clusterCount is the target length including the existing clusters, so an existing chain
        // of 3 with clusterCount 5 adds 2 clusters.
        val newChainList = mutableListOf<Long>()
        if (existingChain != null) {
            newChainList.addAll(existingChain)
        }
        // The scan starts at the first data cluster each time and takes the lowest free clusters
        // first.
        var cluster = 2L

        while (newChainList.size < clusterCount) {
            if (cluster < bootSector.clusterCount) {
                // A zero entry means the cluster is free.
                if (readEntry(cluster, bootSector.fatType) == 0L) {
                    if (newChainList.isNotEmpty()) {
                        // Chain this with the lastly allocated cluster in this write.
                        val last = newChainList.last()
                        val value = cluster.toInt()
                        // Links the previous tail to this cluster. When an existing chain is
                        // given, its last cluster is the first to be linked.
                        writeEntry(last, value)
                    }
                    // This is a free cluster, mark EOF.
                    writeEntry(cluster, maxClusterValue)
                    newChainList.add(cluster)
                }
            } else {
                // Not enough space
                throw IOException("Not enough free space on disk")
            }
            cluster++
        }

        // The linked entries sit only in cached blocks until this write-back.
        flushCache()
        return newChainList.toTypedArray()
    }

    /**
     * Changes only the cached FAT block, so the device is untouched until the block is written
     * back. Clusters outside isValidCluster are rejected first.
     */
    private fun writeEntry(cluster: Long, value: Int) {
        if (!isValidCluster(cluster)) {
            throw IOException("Cluster number $cluster is not valid in bounds: highestCluster=${bootSector.clusterCount}")
        }
        if (bootSector.fatType == FatVolume.FatType.FAT16) {
            val offset = (cluster * 2) + fatOffset
            val block = (offset / BLOCK_SIZE) * BLOCK_SIZE
            val buffer = cache[block] ?: loadBlock(block)
            buffer.putShort((offset - block).toInt(), value.toShort())
        } else {
            val startOffset = (cluster * 3 / 2) + fatOffset
            val endOffset = ((cluster + 1) * 3 / 2) + fatOffset
            val startBlock = (startOffset / BLOCK_SIZE) * BLOCK_SIZE
            val endBlock = (endOffset / BLOCK_SIZE) * BLOCK_SIZE
            var startBuffer = cache[startBlock]
            var endBuffer = cache[endBlock]
            // When the entry crosses a block boundary, both blocks are loaded so the pair can
            // serve offset and offset+1.
            if (endBlock != startBlock) {
                if (startBuffer == null) startBuffer = loadBlock(startBlock)
                if (endBuffer == null) endBuffer = loadBlock(endBlock)
            } else if (startBuffer == null) {
                startBuffer = loadBlock(startBlock)
            }
            val bufferList = Pair(startBuffer, endBuffer)
            val offset = (startOffset - startBlock).toInt()

            // Even entry, for example value 0xABC: the first byte becomes 0xBC. The second byte
            // keeps its high nibble, which belongs to the next cluster, and takes 0xA in its low
            // nibble.
            if (cluster % 2 == 0L) {
                // Even cluster
                val nextByte = (bufferList.getByteAt(offset + 1).toInt() and 0xF0) or ((value shr 8) and 0x0F)
                bufferList.setByteAt(offset, (value and 0xFF).toByte())
                bufferList.setByteAt(offset + 1, nextByte.toByte())
            } else {
                // Odd cluster
                val prevByte = (bufferList.getByteAt(offset).toInt() and 0x0F) or ((value shl 4) and 0xF0)
                bufferList.setByteAt(offset, prevByte.toByte())
                bufferList.setByteAt(offset + 1, ((value shr 4) and 0xFF).toByte())
            }
        }
    }

    /**
     * Maps a cached block back onto the FAT range and writes that part to every FAT copy. With
     * fatOffset 512, block 0 gives position 0 and endPosition 512. Its first 512 bytes are
     * reserved-area bytes, so the buffer skips to position 512.
     */
    private fun writeCachedBuffer(offset: Long, buffer: ByteBuffer) {
        // Process each FAT in the file system.
        val totalFatSize = bootSector.sectorsPerFat * bootSector.bytesPerSector
        val desiredPosition = (offset - fatOffset).toInt()
        val position = max(0, desiredPosition)
        val endPosition = min(totalFatSize, desiredPosition + buffer.remaining())
        val bytesToWrite = endPosition - position
        if (position == 0) {
            buffer.position(BLOCK_SIZE - bytesToWrite)
        } else if (endPosition == totalFatSize) {
            // For a block that runs past the FAT's end, the limit cuts off the bytes beyond the
            // FAT.
            buffer.limit(bytesToWrite)
        }
        for (fatNum in 0 until bootSector.numberOfFats) {
            val fatAddress = fatOffset + (fatNum * bootSector.sectorsPerFat * bootSector.bytesPerSector)
            blockDevice.readInto(fatAddress.toLong() + position, buffer.remaining(), buffer)
        }
    }

    /**
     * Returns a stream which reads the contents of clusters through the backing stream.
     */
    fun readChain(clusters: LongArray): InputStream {
        // The backing stream is sized for all clusters, so a pipe buffer holds the whole chain and
        // the writes below can finish before any reader exists.
        val outputLimit = (clusters.size * bootSector.bytesPerCluster).toLong()
        val (outputStream, inputStream) = BackingStreams.openBackingStreams(backingStreams, outputLimit)
        clusters.forEach { cluster ->
            val byteArray = ByteArray(bootSector.bytesPerCluster)
            readCluster(cluster).get(byteArray)
            outputStream.write(byteArray)
        }
        // Closing the writer marks end of data for the returned input stream.
        outputStream.close()
        return inputStream
    }

    /**
     * Writes a buffer over the FAT.
     */
    fun writeFat(data: ByteBuffer): Boolean {
        val position = (bootSector.firstRootDirectorySector * bootSector.bytesPerSector).toLong()
        val size = bootSector.rootDirectorySectors * bootSector.bytesPerSector
        return size == blockDevice.readInto(position, size, data)
    }

    /**
     * Streams into the provided clusters.
     * @param data an stream to read from for the contents of the clusters.
     */
    @Throws(IOException::class)
    fun writeChain(clusterChain: LongArray, size: Long, data: InputStream): Int {
        // Each cluster gets up to one cluster of bytes from the stream, and a short final read is
        // zero-padded. For example, with 512-byte clusters, size 1000 and 3 clusters, it writes
        // 512 and then 1024 bytes and stops. A chain too short for size ends in an exception.
        val bytesPerCluster = bootSector.bytesPerCluster
        val localBuffer = ByteBuffer.allocate(bytesPerCluster)
        val bytesProcessed = Channels.newChannel(data)
        var numberOfBytesWritten = 0
        for (potentialClusterExisting in clusterChain) {
            var read = 0
            while (localBuffer.hasRemaining()) {
                val n = bytesProcessed.read(localBuffer)
                // A negative read means the stream is exhausted, and what has been read so far
                // gets padded.
                if (n < 0) break
                read += n
            }
            if (read < bytesPerCluster) {
                val bytesToPad = bytesPerCluster - read
                (0 until bytesToPad).forEach { _ ->
                    localBuffer.put(0.toByte())
                }
            }
            // Flip exposes the filled bytes to writeCluster, and clear below readies the buffer
            // for the next cluster.
            localBuffer.flip()
            numberOfBytesWritten += writeCluster(potentialClusterExisting, localBuffer)
            localBuffer.clear()
            if (numberOfBytesWritten >= size) {
                break
            }
        }
        if (numberOfBytesWritten < size) {
            throw IllegalStateException("Data size exceeds the available clusters.")
        }

        return numberOfBytesWritten
    }

    // Class to hold backing streams
    // Handles backing streams for piped streams or temporary files
    class BackingStreams {
        companion object {

            /**
             * @param size the size limit for the requested backing stream
             * @param backingStreams the context to store the output path or size in
             */
            fun openBackingStreams(backingStreams: BackingStreams, size: Long):
                    Pair<OutputStream, InputStream> {
                return backingStreams.createBackingStreams(size)
            }

            /**
             * Cleanup orphaned backing streams
             */
            fun triggerCleanup(backingStreams: BackingStreams) {
                backingStreams.deleteOrphanedFiles()
            }
        }

        /**
         * @param size the size limit to check
         * @return true if the requested size must be backed by a temporary file instead of memory
         */
        private fun fitsInMemory(size: Long) = when {
            // True selects a temporary file. That happens when the single request exceeds
            // SMALL_CACHE_LIMIT, or when it would push the live pipes past LARGE_CACHE_LIMIT.
            size > SMALL_CACHE_LIMIT -> true
            else -> (backingSizes.values.sum() + size > LARGE_CACHE_LIMIT)
        }

        /**
         * @param size the size limit to check
         * @return create and store the backing streams, trying to store in memory first
         */
        private fun createBackingStreams(size: Long): Pair<OutputStream, InputStream> {
            // Locks on tempFiles so the size check, the file list and both weak maps change
            // together with the cleanup thread.
            return synchronized(tempFiles) { if (fitsInMemory(size)) {
                val file = Files.createTempFile("usb-backing", ".tmp")
                // The file is also removed when the JVM exits, if cleanup has not deleted it
                // earlier.
                file?.toFile()?.deleteOnExit()
                tempFiles.add(file)

                val out = FileOutputStream(file.toFile())
                val input = FileInputStream(file.toFile())
                backingPaths.put(input, file)
                Pair(out, input)
            } else {
                // The pipe buffer is set to the requested size, at least 1 byte, so a writer of
                // that many bytes never waits for a reader.
                val input = PipedInputStream(max(1L, size).toInt())
                backingSizes.put(input, size)
                val out = PipedOutputStream(input)
                Pair(out, input)
            } }
        }

        /**
         * Cleanup orphaned backing streams
         */
        private fun deleteOrphanedFiles() {
            try {
                // Deletes every recorded temp file whose input stream is no longer referenced by
                // backingPaths. Failures are swallowed so the scheduled task keeps running.
                synchronized(tempFiles) { tempFiles.forEach { path ->
                    if (!backingPaths.values.contains(path)) {
                        cleanupExecutor.let {
                            Files.deleteIfExists(path)
                        }
                    }
                } }
            } catch (ignored: Throwable) {
            }
        }
    }
}
