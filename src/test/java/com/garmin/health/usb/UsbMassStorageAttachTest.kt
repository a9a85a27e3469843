/*
 * Attaches a USB mass-storage device under Robolectric and checks what the SDK's USB activity
 * reads from it. StandInMassStorage replaces UsbDeviceConnection: each OUT bulk transfer carries a
 * command block wrapper, the next IN transfer returns that command's data if it has any, and the
 * IN transfer after that returns the status wrapper. fatImage builds the FAT12 volume the commands
 * read, and the XML inside it names the data type, path and file pattern. The test sets the image,
 * registers the device with UsbManager, starts PartnerUsbActivity with the attach intent, and then
 * waits on its discovered queue to inspect the device info and read a file back.
 */
package com.garmin.health.usb

import android.content.Intent
import android.os.Bundle
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbManager
import com.garmin.health.DeviceManager
import com.garmin.health.GarminUsbActivity
import com.garmin.health.GarminUsbFileDevice
import com.google.common.util.concurrent.SettableFuture
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowUsbDeviceConnection

/**
 * A Garmin device attached by USB, whose attach intent starts the SDK's USB activity (a partner
 * app's GarminUsbActivity), is read as mass storage: SCSI block device, FAT volume, the GARMIN
 * directory's GarminDevice.xml, then the files of the data type it names (the type and place the
 * SDK's logging sync takes). The device is a stand-in (StandInMassStorage below): a tiny FAT12
 * image answered over the bulk transfers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsbMassStorageAttachTest.StandInMassStorage::class])
class UsbMassStorageAttachTest {

    /** The partner app's activity: the SDK's GarminUsbActivity, with no DeviceManager (no sync). */
    class PartnerUsbActivity : GarminUsbActivity() {
        /**
         * Discovery is reported through the activity's callbacks, so the test polls this queue
         * with a timeout instead of assuming which thread delivers the result.
         */
        val discovered = LinkedBlockingQueue<GarminUsbDeviceInfo>()
        override fun loadDeviceManager(): DeviceManager? = null
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate, so the base activity already has an AppCompat theme when
            // it starts.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
        override fun onDeviceDiscovered(usbId: Int, deviceInfo: GarminUsbDeviceInfo, deviceTransferCall: SettableFuture<Boolean>) {
            discovered.add(deviceInfo)
            // Answering false tells the activity not to start a transfer; the test reads the files
            // itself through GarminUsbFileDevice.
            deviceTransferCall.set(false)
        }
        /**
         * An invalid device is queued too, with its debug name as the model name, so the
         * model-name assert prints the reason instead of timing out.
         */
        override fun onInvalidDevice(deviceDebugName: String, usbId: Int) { discovered.add(InvalidDevice(deviceDebugName)) }
        override fun onDataTransferQueryCancelled(usbId: Int) {}
        override fun onTransferInitFailed(device: GarminUsbDeviceInfo, exception: GarminUsbException) {}
        override fun onTransferProgress(device: GarminUsbDeviceInfo, percentage: Int?) {}
        override fun onTransferStarted(device: GarminUsbDeviceInfo) {}
        override fun onTransferComplete(device: GarminUsbDeviceInfo) {}
        override fun onTransferFailed(device: GarminUsbDeviceInfo, e: GarminUsbException) {}
        override fun onDeviceDisconnected(usbId: Int, deviceInfo: GarminUsbDeviceInfo, deviceReconnectCall: SettableFuture<Boolean>?) {}
        override fun onDeviceReconnected(usbId: Int, deviceInfo: GarminUsbDeviceInfo, deviceTransferCall: SettableFuture<Boolean>?) {}
        override fun onDeviceReconnectQueryCancelled(device: GarminUsbDeviceInfo) {}
        override fun onInvalidTransfer(device: GarminUsbDeviceInfo) {}
    }

    class InvalidDevice(val reason: String) : GarminUsbDeviceInfo {
        override fun garminUnitId() = 0L
        override fun modelName() = reason
        override fun productNumber() = ""
        override fun usbId() = 0
        override fun version() = ""
    }

    /**
     * Stand-in for the device's mass-storage interface (not the device's firmware): answers each
     * command block wrapper with its data from [image] and a passed status wrapper; a READ(10)
     * whose block count disagrees with the wrapper's length is a phase error, as a device has it.
     */
    @Implements(UsbDeviceConnection::class)
    class StandInMassStorage : ShadowUsbDeviceConnection() {
        /**
         * State carried from an OUT command to the IN transfers after it: the pending data reply,
         * the status byte and the tag the status wrapper must echo.
         */
        private var data: ByteArray? = null
        private var status = 0
        private var tag = ByteArray(4)

        @Implementation
        override fun claimInterface(intf: UsbInterface, force: Boolean) = true

        @Implementation
        override fun controlTransfer(type: Int, request: Int, value: Int, index: Int, buffer: ByteArray, length: Int, timeout: Int) = length

        @Implementation
        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, offset: Int, length: Int, timeout: Int): Int {
            // In a bulk-only command block wrapper, the tag is at bytes 4–7, the data length
            // (little-endian) at 8–11, and the SCSI command block starts at byte 15 with its
            // opcode.
            if (endpoint.direction == UsbConstants.USB_DIR_OUT) {
                val cbw = ByteBuffer.wrap(buffer, offset, length).order(ByteOrder.BIG_ENDIAN)
                tag = buffer.copyOfRange(offset + 4, offset + 8)
                val wanted = ByteBuffer.wrap(buffer, offset + 8, 4).order(ByteOrder.LITTLE_ENDIAN).int
                status = 0
                data = when (buffer[offset + 15].toInt()) {
                    // INQUIRY is answered with zero bytes, as many as the wrapper asks for.
                    0x12 -> ByteArray(wanted)
                    // READ CAPACITY(10) gives the last block address and the block size,
                    // big-endian; the 64-sector image gives 63 and 512.
                    0x25 -> ByteBuffer.allocate(8).putInt(image.size / 512 - 1).putInt(512).array()
                    0x28 -> {
                        // In READ(10), the block address is at command bytes 2–5 and the block
                        // count at 7–8, which is wrapper offsets 17 and 22, both big-endian.
                        val lba = cbw.getInt(offset + 17)
                        val blocks = cbw.getShort(offset + 22).toInt()
                        // For example, 2 blocks with a length of 1024 passes, but 2 blocks with a
                        // length of 512 sets status 2; the data is still returned.
                        if (blocks * 512 != wanted) status = 2
                        image.copyOfRange(lba * 512, lba * 512 + wanted)
                    }
                    else -> null
                }
                // The whole command block wrapper is always taken as sent.
                return length
            }
            // The first IN transfer after a data command returns the data; clearing it makes the
            // next IN transfer return the 13-byte status wrapper ("USBS", tag, residue 0, status).
            val reply = data ?: ByteBuffer.allocate(13).order(ByteOrder.LITTLE_ENDIAN)
                .put("USBS".toByteArray()).put(tag).putInt(0).put(status.toByte()).array()
            data = null
            // The reply is cut to the length the caller asked for, and that cut length is
            // returned.
            reply.copyInto(buffer, offset, 0, minOf(length, reply.size))
            return minOf(length, reply.size)
        }

        @Implementation
        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int) =
            bulkTransfer(endpoint, buffer, 0, length, timeout)

        companion object {
            // Kept in the companion so the test can set the image without a handle on the shadow
            // instance Robolectric creates for the connection.
            var image = ByteArray(0)
        }
    }

    /**
     * The XML's Id becomes the unit id, the B3906 in PartNumber yields product number 3906, and
     * its DataType allows only files under Garmin/HSA that match C.* with extension FIT.
     */
    private val xml = ("<Device><Model><PartNumber>006-B3906-00</PartNumber><SoftwareVersion>1000</SoftwareVersion>" +
        "<Description>fenix 7</Description></Model><Id>3990000001</Id><MassStorageMode><DataType>" +
        "<Name>FIT_TYPE_42</Name><File><Location><Path>Garmin/HSA</Path><BaseName>C.*</BaseName><FileExtension>FIT</FileExtension>" +
        "</Location><TransferDirection>OutputFromUnit</TransferDirection></File></DataType></MassStorageMode></Device>")
        .toByteArray()

    /**
     * FAT12, 512-byte sectors, one per cluster, two one-sector FATs, 16 root entries: cluster N is
     * sector N + 2. GARMIN (cluster 2) holds GarminDevice.xml (3) and HSA (4) with C0000001.FIT (5)
     * and NOTES.FIT (not named by the device's data type).
     */
    private fun fatImage(): ByteArray {
        // 64 sectors: sector 0 holds the boot sector, sectors 1–2 the two FATs and sector 3 the 16
        // root entries (16 × 32 bytes = 512); data starts at sector 4 as cluster 2, which is why
        // cluster N is sector N + 2.
        val image = ByteArray(64 * 512)
        val buf = ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN)
        // Boot-sector fields at their FAT offsets: 512 bytes per sector, 1 sector per cluster, 1
        // reserved sector, 2 FATs, 16 root entries, 64 sectors in total, media byte 0xF8 and 1
        // sector per FAT.
        buf.putShort(0x0b, 512).put(0x0d, 1).putShort(0x0e, 1).put(0x10, 2).putShort(0x11, 16)
            .putShort(0x13, 64).put(0x15, 0xF8.toByte()).putShort(0x16, 1)
        "GARMIN     FAT12   ".toByteArray().copyInto(image, 0x2b)
        // FAT12: clusters 0 and 1 reserved, 2 to 5 each one cluster long (end of chain).
        for (fat in 0..1) byteArrayOf(0xF8.toByte(), -1, -1, -1, -1, -1, -1, -1, -1).copyInto(image, 512 + fat * 512)
        // Writes one 32-byte directory entry: the 11-byte 8.3 name at 0, attributes at 11, the
        // first cluster at 26 and the size at 28.
        fun entry(sector: Int, slot: Int, name: String, attributes: Int, cluster: Int, size: Int) {
            val at = sector * 512 + slot * 32
            name.toByteArray().copyInto(image, at)
            image[at + 11] = attributes.toByte()
            buf.putShort(at + 26, cluster.toShort()).putInt(at + 28, size)
        }
        // The root directory, in sector 3, holds only the GARMIN directory, whose first cluster is
        // 2 (sector 4).
        entry(3, 0, "GARMIN     ", 0x10, 2, 0)
        entry(4, 0, ".          ", 0x10, 2, 0)
        // In ".." a cluster of 0 points back to the root directory.
        entry(4, 1, "..         ", 0x10, 0, 0)
        // The long name GarminDevice.xml: two LFN entries, last part first, before its short entry.
        val short = "GARMIN~1XML"
        // The FAT long-name checksum: over the 11 short-name bytes, rotate the sum right by one
        // bit, then add the byte, keeping 8 bits. Both LFN entries carry it so that they pair with
        // the short entry.
        val sum = short.fold(0) { s, c -> (((s and 1) shl 7) + (s shr 1) + c.code) and 0xFF }
        // The name is 16 UTF-16 units, plus a 0 terminator and 9 units of 0xFFFF padding, giving
        // 26 units: two LFN parts of 13.
        val name = "GarminDevice.xml".toCharArray().map { it.code } + 0 + List(9) { 0xFFFF }
        // Slot 2 takes sequence 0x42 (the last-part flag 0x40 plus part 2, units 13–25, "e.xml"
        // and the padding), and slot 3 takes part 1 (units 0–12, "GarminDevice."), just before the
        // short entry in slot 4.
        for ((slot, seq) in listOf(2 to 0x42, 3 to 0x01)) {
            val at = 4 * 512 + slot * 32
            image[at] = seq.toByte()
            // Attribute 0x0F marks a long-name entry.
            image[at + 11] = 0x0F
            image[at + 13] = sum.toByte()
            val part = name.subList(((seq and 0x1F) - 1) * 13, (seq and 0x1F) * 13)
            // The 13 UTF-16 units of a part sit at these byte offsets in the entry: five at 1–10,
            // six at 14–25 and two at 28–31.
            listOf(1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30).forEachIndexed { i, off -> buf.putShort(at + off, part[i].toShort()) }
        }
        // The short entry has the archive attribute, points to cluster 3 (sector 5, where the XML
        // is copied) and has the XML's length.
        entry(4, 4, short, 0x20, 3, xml.size)
        entry(4, 5, "HSA        ", 0x10, 4, 0)
        xml.copyInto(image, 5 * 512)
        entry(6, 0, ".          ", 0x10, 4, 0)
        entry(6, 1, "..         ", 0x10, 2, 0)
        // Both files point to cluster 5 (sector 7, holding "fit-data", 8 bytes); only the C.*
        // pattern keeps NOTES.FIT out.
        entry(6, 2, "C0000001FIT", 0x20, 5, 8)
        entry(6, 3, "NOTES   FIT", 0x20, 5, 8)
        "fit-data".toByteArray().copyInto(image, 7 * 512)
        return image
    }

    @Test
    fun attachedDeviceIsReadAsMassStorage() {
        // The image must be set before the activity starts, since the first commands are sent
        // during discovery.
        StandInMassStorage.image = fatImage()
        // Class mass storage with subclass 6 and protocol 80 (0x50) is SCSI over bulk-only
        // transport, the protocol StandInMassStorage answers.
        val msInterface = UsbInterface(0, 0, "MSC", UsbConstants.USB_CLASS_MASS_STORAGE, 6, 80).apply {
            // Bit 7 of the address sets the direction, so 0x81 is bulk IN and 0x02 is bulk OUT;
            // the shadow tells the two apart by that direction.
            setEndpoints(arrayOf(UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0),
                UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 512, 0)))
        }
        val configuration = UsbConfiguration(1, "MSC", 0, 0).apply { setInterfaces(arrayOf(msInterface)) }
        val device = UsbDevice.Builder("/dev/bus/usb/001/002", 2334, 0x4e8a, 0, 0, 0, "Garmin", "fenix 7", "1.0",
            arrayOf(configuration), null, false, false, false, false, false).build(object : IUsbSerialReader.Stub() {
            override fun getSerial(packageName: String?) = "1"
        })
        val usbManager = RuntimeEnvironment.getApplication().getSystemService(UsbManager::class.java)
        // The true argument registers the device with permission already granted, so the activity
        // needs no permission prompt.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)

        // The system starts the activity whose filter takes the attach, with the attach intent.
        val attach = Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device)
        // setup runs the activity through create, start and resume with the attach intent, as the
        // system would.
        val activity = Robolectric.buildActivity(PartnerUsbActivity::class.java, attach).setup()

        // poll returns null after 20 s, in which case the model-name assert fails with null.
        val info = activity.get().discovered.poll(20, TimeUnit.SECONDS)
        assertEquals("fenix 7", info?.modelName())
        // The cast succeeds only for a fully read device; an InvalidDevice entry would already
        // have failed the model-name check.
        val watch = info as GarminUsbFileDevice
        assertEquals(3990000001L, watch.garminUnitId())
        assertEquals("3906", watch.productNumber())
        val fitType = watch.getDataTypes().single()
        assertEquals("FIT_TYPE_42", fitType.name)
        val file = watch.getFiles(fitType).single()
        assertEquals("C0000001.FIT", file.name)
        // The file is opened by its id at offset 0 and read to the end, which gives the 8 bytes
        // stored in sector 7.
        assertArrayEquals("fit-data".toByteArray(), watch.openStream(file.id, 0).use { it.readBytes() })
    }
}
