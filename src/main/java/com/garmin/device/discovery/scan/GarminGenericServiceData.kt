/*
 * Turns the service data of a Bluetooth LE scan record into a passkey, an options bitfield and an
 * ant ID, and carries the result across processes as a Parcelable. fromScanRecord tries the
 * passkey UUID first, then the primary UUID, then the fallback UUID, and walks the tagged payload
 * it finds. writeToParcel and ParcelCreator must keep the same field order: string, int, long.
 */
package com.garmin.device.discovery.scan

import android.bluetooth.le.ScanRecord
import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable
import org.slf4j.LoggerFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Data sent from devices. The service data can parse the passkey,
 * the service options, and the ant ID if these are present. Not all data is seen on all devices.
 */
@Suppress("unused")
class GarminGenericServiceData constructor (
        /**
         * The security passkey, optional
         */
        val passkey: String?,
        /**
         * The service options, use [isPaired] to see if the device is paired
         */
        val serviceDataOptions: Int,
        /**
         * The ant ID for Ant Fs transfers, optional
         */
        val antId: Long) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns whether or not the paired flag is set in the service options.
     */
    @Suppress("unused")
    val isPaired: Boolean
        get() = serviceDataOptions and FLAG_PAIRED == FLAG_PAIRED

    /**
     * Writes fields in the exact order that createFromParcel reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(passkey)
        out.writeInt(serviceDataOptions)
        out.writeLong(antId)
    }

    companion object {

        private const val TAG_OPTIONS: Byte = 0x00
        private const val TAG_DECIMAL_ID: Byte = 0x01
        private const val TAG_HEX_ID: Byte = 0x02
        private const val TAG_SKIP: Byte = 0x03
        private const val TAG_ANT_ID: Byte = 0x04

        private const val SIZE_OPTIONS = 2
        private const val SIZE_ID = 2
        private const val SIZE_SHORT = 2
        private const val SIZE_SKIP = 6

        /**
         * Has bit 0 set, so a passkey payload reports isPaired as true; EMPTY_OPTIONS (0x02)
         * clears it.
         */
        private const val DEFAULT_OPTIONS = 0x03
        /** bitmask for the paired flag  */
        const val FLAG_PAIRED = 0b00000001
        private const val EMPTY_OPTIONS = 0x02

        @JvmField val CREATOR: Parcelable.Creator<GarminGenericServiceData> = ParcelCreator()
        private val PASSKEY_UUID = ParcelUuid.fromString("00002401-0000-1000-8000-00805F9B34FB")
        private val PRIMARY_UUID = ParcelUuid.fromString("00003E10-0000-1000-8000-00805F9B34FB")
        private val FALLBACK_UUID = ParcelUuid.fromString("0000FE1F-0000-1000-8000-00805F9B34FB")
        private val LOGGER by lazy { LoggerFactory.getLogger("DISC#GarminGenericServiceData") }

        /**
         * A function that parses the given scan record
         * @param scanRecord the record to parse
         * @return a [GarminGenericServiceData] object that represents the scan record, or null if parsing failed
         */
        @JvmStatic
        fun fromScanRecord(scanRecord: ScanRecord): GarminGenericServiceData? {

            var payload: ByteArray? = scanRecord.serviceData?.get(PASSKEY_UUID)
            // Any passkey payload wins over the tagged formats: non-empty bytes become the passkey
            // with options 0x03, while an empty array gives a null passkey with options 0x02.
            if (payload != null) return GarminGenericServiceData(if (payload.isNotEmpty()) String(payload) else null,
                    if (payload.isNotEmpty()) DEFAULT_OPTIONS else EMPTY_OPTIONS, 0)

            // Fallback data is accepted only when it starts with the options tag 0x00. With no
            // usable data, the result is an empty object with all fields zero or null, not null.
            payload = scanRecord.serviceData?.get(PRIMARY_UUID)
                    ?: scanRecord.serviceData?.get(FALLBACK_UUID)?.takeIf { it.isNotEmpty() && it[0] == 0x0.toByte() }
                    ?: return GarminGenericServiceData(null, 0, 0)

            // Parse generic payload
            return try {
                var string: String? = null
                var options: Short = 0
                var antId: Long = 0

                var i = 0
                // Each field is a one-byte tag followed by its data, and i always advances by the
                // tag byte plus the data length.
                while (i < payload.size) {
                    val tag = payload[i]
                    var buffer: ByteBuffer

                    when (tag) {
                        TAG_OPTIONS -> {
                            // Options are two little-endian bytes, so 00 01 00 gives options 1,
                            // and isPaired is then true.
                            buffer = ByteBuffer.wrap(payload, i + 1, SIZE_OPTIONS).order(ByteOrder.LITTLE_ENDIAN)
                            options = buffer.short
                            i += SIZE_OPTIONS + 1
                        }
                        TAG_DECIMAL_ID -> {
                            buffer = ByteBuffer.wrap(payload, i + 1, SIZE_ID).order(ByteOrder.LITTLE_ENDIAN)
                            // Bytes 01 2A 00 read as 42 and format to "0042".
                            string = String.format(Locale.US, "%04d", buffer.short)
                            i += SIZE_ID + 1
                        }
                        TAG_HEX_ID -> {
                            buffer = ByteBuffer.wrap(payload, i + 1, SIZE_ID).order(ByteOrder.LITTLE_ENDIAN)
                            // Bytes 02 34 12 read as 0x1234 and format to "1234".
                            string = String.format("%04X", buffer.short)
                            i += SIZE_ID + 1
                        }
                        // Skips the tag and its five data bytes.
                        TAG_SKIP -> i += SIZE_SKIP
                        TAG_ANT_ID -> {
                            if (payload.size >= i + 1 + SIZE_SHORT) {
                                // Reads three little-endian bytes, so 04 01 02 03 gives 0x030201,
                                // which is 197121. Together with the line below, i then advances
                                // by four in total.
                                antId = (payload[i + 1].toLong() and 0xFF) or
                                        ((payload[i + 2].toLong() and 0xFF) shl 8) or
                                        ((payload[i + 3].toLong() and 0xFF) shl 16)
                                i += 1
                            }
                            i += SIZE_SHORT + 1
                        }
                        else -> i += payload.size + 1
                    }
                }
                GarminGenericServiceData(string, options.toInt(), antId)
            } catch (e: Exception) {
                // A field cut short by the end of the payload throws while being read, and that
                // throw lands here, so the whole parse yields null rather than partial data.
                LOGGER.error("Failed to parse generic service data", e)
                null
            }
        }
    }

    class ParcelCreator : Parcelable.Creator<GarminGenericServiceData> {
        override fun createFromParcel(parcel: Parcel): GarminGenericServiceData {
            // Reads the fields back in writeToParcel order.
            return GarminGenericServiceData(parcel.readString(), parcel.readInt(),
                    parcel.readLong())
        }

        override fun newArray(size: Int): Array<GarminGenericServiceData?> {
            return arrayOfNulls(size)
        }
    }
}
