/*
 * Presents a USB mass-storage device as fixed-size blocks, read and written one block at a time
 * through SCSI commands sent by UsbScsiCommandLayer. The constructor runs an inquiry, a
 * test-unit-ready check and a capacity read, and stores block size and block count for later
 * calls. Each of those steps, and every block read or write, goes through retry, which tries again
 * with a doubling pause and throws IOException once all attempts fail. A device whose setup fails
 * all attempts makes the constructor throw.
 */
package com.garmin.health

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import java.io.IOException

internal class ScsiBlockDevice @Throws(IOException::class) constructor(
    connection: UsbDeviceConnection,
    msInterface: UsbInterface,
    bulkInEndpoint: UsbEndpoint,
    bulkOutEndpoint: UsbEndpoint
) : DataChannel {
    private val scsi = UsbScsiCommandLayer(connection, msInterface, bulkInEndpoint, bulkOutEndpoint)

    // Initialized later in the initializeDevice() call
    private var vendorName: String = ""
    private var productId: String = ""
    private var serialNumber: String = ""
    private var ready: Boolean = false
    /**
     * Block size in bytes as reported by the capacity read; every read and write command is built
     * with it.
     */
    private var capacity: Int = 0 // block size
    /**
     * Holds the last logical block address plus one, so a device whose last LBA is 2047 has a
     * count of 2048.
     */
    private var count: Int = 0 // block count, the number of blocks

    override fun getCapacity(): Int = capacity

    override fun getCount(): Int = count

    /**
     * This block must stay below the property initializers, because Kotlin runs them in
     * declaration order and a later "= 0" would reset the values set here.
     */
    init {
        initializeDevice()
    }

    /**
     * Reads exactly one block at lba, trying up to three times, and returns the response data.
     */
    override fun readBlock(lba: Int): ByteArray {
        val read10Command = Read10Command(blockSize = capacity, blockCount = 1)
        val read10Params = Read10CommandParameters(logicalBlockAddress = lba)

        return retry(operation = object : Operation<ByteArray> {
            override val name: String = "readBlock"
            override fun invoke(): ByteArray {
                val response = scsi.execute(read10Command, read10Params) as Read10Response
                return response.data
            }
        })
    }

    /**
     * Writes data as one block at lba; the result is the device's success flag, and only
     * exceptions lead to another attempt.
     */
    override fun writeBlock(lba: Int, data: ByteArray): Boolean {
        val write10Command = Write10Command(blockSize = capacity, blockCount = 1)
        val write10Request = Write10CommandParameters(lba, data = data)

        return retry(operation = object : Operation<Boolean> {
            override val name: String = "writeBlock"
            override fun invoke(): Boolean {
                @Suppress("USELESS_CAST") val response = scsi.execute(write10Command, write10Request) as Write10Response
                return response.success
            }
        })
    }

    /**
     * Each attempt repeats all three commands, so a retry after a failed capacity read sends the
     * inquiry again.
     */
    private fun initializeDevice() {
        retry(operation = object : Operation<Unit> {
            override val name: String = "initializeScsiDevice"
            override fun invoke() {
                val inquiryCommand = InquiryRequest()
                val inquiryResponse = scsi.execute(inquiryCommand) as InquiryResponse
                productId = inquiryResponse.vendorIdentification
                vendorName = inquiryResponse.productIdentification
                serialNumber = inquiryResponse.productRevisionLevel

                val testUnitReadyCommand = SyncRequestCodec()
                val testUnitResponse = scsi.execute(testUnitReadyCommand) as TestUnitReadyResponse
                ready = testUnitResponse.unitReady

                val readCapacity10Command = StatusPairCodec()
                val readCapacity10Response = scsi.execute(readCapacity10Command) as ReadCapacity10Response
                capacity = readCapacity10Response.blockLength
                count = readCapacity10Response.logicalBlockAddress + 1
            }
        })
    }

    /**
     * A function with a name that retry places in its error message.
     */
    interface Operation<T> : () -> T {
        val name: String
        override fun invoke(): T
    }

    // Calls the operation up to "attempts" times --
    // sleeping for a given number of ms between each attempt
    // backing off the next attempt by a power of 2
    private fun <T> retry(attempts: Int = 3, delay: Long = 100, operation: Operation<T>): T {

        val exceptions = mutableListOf<Exception>()
        var interval = delay

        repeat(attempts) {
            try {
                // repeat is inline, so this return leaves retry itself with the first successful
                // result.
                return operation()
            } catch (e: Exception) {
                exceptions.add(e)
                Thread.sleep(interval)
                interval *= 2
            }
        }

        // The last failure becomes the cause and every failure, the last one included, is added as
        // suppressed. With zero attempts the list is empty and a plain IOException is thrown.
        throw exceptions
            .lastOrNull()
            ?.run {
                IOException("Could not complete operation [${operation.name}]", this)
                    .apply {
                        exceptions.forEach {
                            addSuppressed(it)
                        }
                    }
            } ?: IOException("Could not complete operation [${operation.name}]")
    }
}
