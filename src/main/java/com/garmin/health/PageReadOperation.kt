/*
 * Reads a device's information pages and collects them into an immutable MultiLinkInfo. Subclasses
 * implement readInfoPages and share the mutable pages set, counter and cancelled flag with this
 * base class. Each raw page goes through parsePage: its first byte selects a decoder, `info` is
 * replaced by a copy carrying the decoded field, and the handled page type is returned. cancel
 * only sets the flag, so stopping a read depends on the subclass checking it.
 */
package com.garmin.health

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal abstract class PageReadOperation protected constructor(
    connectionId: String,
    pagesToRead: Collection<DeviceInfoType>
) {
    @JvmField
    val logger: Logger = LoggerFactory.getLogger(GfdiTag.buildTag("MultiLinkInfo", null, connectionId))

    /**
     * A new mutable set, so the caller's collection is never changed, and duplicate requests
     * collapse to one entry.
     */
    @JvmField
    protected val pages = pagesToRead.toMutableSet()
    @JvmField
    internal var debugEnabled = false

    @JvmField
    protected val cancelled = AtomicBoolean()
    @JvmField
    protected val counter = AtomicInteger()

    /**
     * Replaced through copy() on every parsed page rather than changed in place; a page seen twice
     * overwrites the earlier value.
     */
    var info: MultiLinkInfo = MultiLinkInfo(connectionId)

    abstract fun readInfoPages(): ListenableFuture<MultiLinkInfo>

    fun cancel() {
        cancelled.set(true)
    }

    /**
     * Byte 1 is always the last constructor argument. Bytes 3 and 2 fill the first two arguments
     * when present, and zeros are used otherwise. For example, [code, 2, 5, 1] gives
     * MultiLinkVersion(1, 5, 2). Index 1 is safe because parsePage rejects data shorter than 2
     * bytes.
     */
    private fun parseVersion(bytes: ByteArray): MultiLinkVersion {
        val major = bytes.readUByte(1)
        return if (bytes.size < 4) {
            MultiLinkVersion(0, 0, major)
        } else {
            MultiLinkVersion(bytes.readUByte(3), bytes.readUByte(2), major)
        }
    }

    /**
     * Treats every byte after the page code as a bitmap, low bit first. Bit b of byte k after the
     * code yields id k*8+b. For example, [code, 0x05, 0x01] gives [0, 2, 8], and a page holding
     * only the code gives an empty list.
     */
    private fun parseProtocols(bytes: ByteArray): List<Int> {
        val supportedProtocols = mutableListOf<Int>()

        for ((blockIdx, block) in bytes.slice(1 until bytes.size).withIndex()) {
            for (bitIdx in 0 until 8) {
                // toInt sign-extends negative bytes, but only bits 0..7 are tested, so the sign
                // has no effect.
                if (block.toInt() and (1 shl bitIdx) == (1 shl bitIdx)) {
                    supportedProtocols.add(blockIdx * 8 + bitIdx)
                }
            }
        }

        return supportedProtocols
    }

    /**
     * Bytes 1-2 hold a little-endian product number. At 9 bytes or more, bytes 3-4 add a firmware
     * number and bytes 5-8 a 32-bit unit id; 3 to 8 bytes give only the product number, and fewer
     * than 3 give null.
     */
    private fun parseProductNumber(bytes: ByteArray): ProductInfo? {
        if (bytes.size < 3) {
            return null
        }

        val productNumber = bytes.readUInt16Le(1)
        return if (bytes.size >= 9) {
            val firmwareNumber = bytes.readUInt16Le(3)
            val unitId = bytes.readUInt32Le(5)
            ProductInfo(productNumber, firmwareNumber, unitId)
        } else {
            ProductInfo(productNumber, null, null)
        }
    }

    /**
     * Returns null for data under 2 bytes, an unknown page code, or a product page too short to
     * decode; otherwise it returns the type that was handled.
     */
    protected fun parsePage(data: ByteArray): DeviceInfoType? {
        if (data.size < 2) {
            logger.warn("Info page data too short " + data.size)
            return null
        }

        if (debugEnabled) {
            logger.debug("Parse page " + data[0] + " - " + HexDump.formatBytes(data))
        }

        // Record the page we read and parse the data
        val parsed: DeviceInfoType?

        if (data[0] == DeviceInfoType.SUPPORTED_PROTOCOLS.code) {
            parsed = DeviceInfoType.SUPPORTED_PROTOCOLS
            parseProtocols(data).let { protocols ->
                info = info.copy(supportedServiceIds = protocols)
            }
        } else if (data[0] == DeviceInfoType.ADVERTISING_DATA.code) {
            parsed = DeviceInfoType.ADVERTISING_DATA
            val advertisingData = data.copyOfRange(1, data.size)
            info = info.copy(advertisingServiceData = advertisingData)
        } else if (data[0] == DeviceInfoType.MULTI_LINK_VERSION.code) {
            parsed = DeviceInfoType.MULTI_LINK_VERSION
            parseVersion(data).let { version ->
                info = info.copy(multiLinkVersion = version)
            }
        } else if (data[0] == DeviceInfoType.PRODUCT_NUMBER.code) {
            parsed = DeviceInfoType.PRODUCT_NUMBER
            val productInfo = parseProductNumber(data)
            if (productInfo != null) {
                info = info.copy(productInfo = productInfo)
            } else {
                return null
            }
        } else if (data[0] == DeviceInfoType.IDENTITY_ADDRESS.code) {
            parsed = DeviceInfoType.IDENTITY_ADDRESS
            val identityAddress = data.copyOfRange(1, data.size)
            info = info.copy(identityAddress = identityAddress)
        } else if (data[0] == UNSUPPORTED_PAGE_ID) {
            if (debugEnabled) {
                logger.debug("Invalid page " + data[0] + ", remove unsupported page " + data[1])
            }
            // The unsupported marker carries the code of the refused page in byte 1. That type is
            // returned like a parsed page while info stays unchanged, or null if no type has that
            // code.
            parsed = DeviceInfoType.values().find { it.code == data[1] }
        } else {
            logger.warn("Unknown page " + data[0])
            return null
        }
        return parsed
    }

    companion object {
        const val UNSUPPORTED_PAGE_ID: Byte = -1
        protected const val PAGE_LIMIT = 5
    }
}
