package com.garmin.health

import java.io.IOException
import java.nio.ByteBuffer

class ScsiBlockDeviceAdapter(private val scsiBlockDevice: DataChannel): FileDataAccess {

    val blockSize = scsiBlockDevice.capacity
    val blockCount = scsiBlockDevice.count

    /**
     * Reads may start and end mid-block. Example with 512-byte blocks, offset 700, size 1000:
     * start block 1 at offset 188, 324 bytes, then block 2 whole, then 164 bytes of block 3.
     */
    override fun readBuffer(offset: Long, size: Int): ByteBuffer {
        val buffer = ByteBuffer.allocate(size)
        val blockSize = scsiBlockDevice.capacity
        val startingBlock = (offset / blockSize.toLong()).toInt()
        val startingOffset = (offset % blockSize.toLong()).toInt()

        // Compute initial chunk size
        val readAmount = Math.min(size, blockSize - startingOffset)
        // Index of the block holding the last requested byte; the minus one keeps an exact block
        // boundary from pulling in an extra block.
        val endBlock = ((offset + size.toLong() - 1L) / blockSize.toLong()).toInt()

        // Amount copied from the last block; zero means a full block
        var finalRead = (size - readAmount) % blockSize
        // A remainder of zero means the tail ends exactly on a block boundary.
        if (finalRead == 0) {
            finalRead = blockSize
        }

        // loop through for each block we need one read
        for (block in startingBlock..endBlock) {
            // When start and end are the same block only this branch runs, so readAmount alone
            // covers the request.
            if (block == startingBlock) {
                buffer.put(scsiBlockDevice.readBlock(block), startingOffset, readAmount)
            } else if (block == endBlock) {
                buffer.put(scsiBlockDevice.readBlock(block), 0, finalRead)
            } else {
                buffer.put(scsiBlockDevice.readBlock(block), 0, blockSize)
            }
        }
        // Flip so the caller reads from position zero up to the bytes written.
        buffer.flip()
        return buffer
    }

    /**
     * Writes are read-modify-write per block: partial blocks are read first so bytes outside the
     * range are kept.
     */
    override fun readInto(offset: Long, size: Int, buffer: ByteBuffer): Int {
        // The remaining space in the buffer must equal size exactly, or nothing is written.
        if (buffer.limit() - buffer.position() != size) {
            throw IOException("Buffer provided did not match the length expected..")
        }
        val blockSize = scsiBlockDevice.capacity
        // One scratch array is reused for every block; full blocks overwrite it entirely before
        // writing.
        val blockBytes = ByteArray(blockSize)
        val startingBlock = (offset / blockSize.toLong()).toInt()
        val startingOffset = (offset % blockSize.toLong()).toInt()

        // Compute initial chunk size
        val writeAmount = Math.min(size, blockSize - startingOffset)
        val endBlock = ((offset + size.toLong() - 1L) / blockSize.toLong()).toInt()

        // Amount written to the last block; zero means a full block
        var finalWrite = (size - writeAmount) % blockSize
        if (finalWrite == 0) {
            finalWrite = blockSize
        }

        // loop through for each block we need one write
        for (block in startingBlock..endBlock) {
            var sector: ByteArray
            val wrote: Boolean
            if (block == startingBlock) {
                // If length is not full block size we need to read to keep existing data
                if (writeAmount != blockSize) {
                    sector = scsiBlockDevice.readBlock(block)
                    System.arraycopy(sector, 0, blockBytes, 0, sector.size)
                }
                buffer.get(blockBytes, startingOffset, writeAmount)
                wrote = scsiBlockDevice.writeBlock(block, blockBytes)
            } else if (block == endBlock) {
                // If length is not full block size we need to read to keep existing data
                if (finalWrite != blockSize) {
                    sector = scsiBlockDevice.readBlock(block)
                    System.arraycopy(sector, 0, blockBytes, 0, sector.size)
                }
                buffer.get(blockBytes, 0, finalWrite)
                wrote = scsiBlockDevice.writeBlock(block, blockBytes)
            } else {
                buffer.get(blockBytes, 0, blockSize)
                wrote = scsiBlockDevice.writeBlock(block, blockBytes)
            }

            // A failed block stops the loop; blocks written before it stay written.
            if (!wrote) {
                throw IOException("Writing to block device failed..")
            }
        }
        return size
    }
}
