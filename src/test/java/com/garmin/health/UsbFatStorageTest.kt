package com.garmin.health

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Reads a USB mass storage volume the way UsbFatStorage mounts it: block device, block adapter,
 * FAT volume, directories and files. The volume is a tiny FAT12 image built here: 512-byte
 * sectors, one sector per cluster, one reserved sector, two FATs of one sector, 16 root entries,
 * 64 sectors, so cluster 2 starts at sector 4.
 */
class UsbFatStorageTest {

    private val image = ByteArray(64 * 512)

    private val blockDevice = blocksOf(image, 512)

    /** A block device over [bytes] in blocks of [size] bytes. */
    private fun blocksOf(bytes: ByteArray, size: Int) = object : DataChannel {
        override fun getCapacity() = size
        override fun getCount() = bytes.size / size
        override fun readBlock(block: Int) = bytes.copyOfRange(block * size, block * size + size)
        override fun writeBlock(block: Int, data: ByteArray): Boolean {
            data.copyInto(bytes, block * size)
            return true
        }
    }

    private fun bootSector(bytesPerSector: Int) {
        val boot = ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN)
        boot.putShort(0x0b, bytesPerSector.toShort())
        boot.put(0x0d, 1)
        boot.putShort(0x0e, 1)
        boot.put(0x10, 2)
        boot.putShort(0x11, 16)
        boot.putShort(0x13, 64)
        boot.put(0x15, 0xF8.toByte())
        boot.putShort(0x16, 1)
        "GARMIN     ".toByteArray().copyInto(image, 0x2b)
        "FAT12   ".toByteArray().copyInto(image, 0x36)
    }

    // Both FAT copies, 12 bits per cluster.
    private fun fat12(cluster: Int, value: Int) {
        for (fat in 0..1) {
            val at = 512 + fat * 512 + cluster * 3 / 2
            if (cluster % 2 == 0) {
                image[at] = value.toByte()
                image[at + 1] = ((image[at + 1].toInt() and 0xF0) or (value shr 8)).toByte()
            } else {
                image[at] = ((image[at].toInt() and 0x0F) or ((value and 0x0F) shl 4)).toByte()
                image[at + 1] = (value shr 4).toByte()
            }
        }
    }

    private fun entry(sector: Int, slot: Int, name: String, attributes: Int, cluster: Int, size: Int) {
        val at = sector * 512 + slot * 32
        name.toByteArray().copyInto(image, at)
        image[at + 11] = attributes.toByte()
        ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN)
            .putShort(at + 26, cluster.toShort())
            .putInt(at + 28, size)
    }

    /** A FAT12 volume with an empty GARMIN folder, as parsed from the image. */
    private fun garminFolder(): DirectoryEntry {
        bootSector(512)
        fat12(0, 0xFF8)
        fat12(1, 0xFFF)
        fat12(2, 0xFFF)
        entry(3, 0, "GARMIN     ", 0x10, 2, 0)
        entry(4, 0, ".          ", 0x10, 2, 0)
        entry(4, 1, "..         ", 0x10, 0, 0)
        return FatVolume.parse(ScsiBlockDeviceAdapter(blockDevice)).rootDirectory.directories.single()
    }

    @Test
    fun volumeIsReadAsDirectoriesAndFiles() {
        bootSector(512)
        fat12(0, 0xFF8)
        fat12(1, 0xFFF)
        fat12(2, 0xFFF)
        fat12(3, 0xFFF)
        fat12(4, 5)
        fat12(5, 0xFFF)
        entry(3, 0, "README  TXT", 0x20, 2, 5)
        entry(3, 1, "GARMIN     ", 0x10, 3, 0)
        "hello".toByteArray().copyInto(image, 4 * 512)
        entry(5, 0, ".          ", 0x10, 3, 0)
        entry(5, 1, "..         ", 0x10, 0, 0)
        entry(5, 2, "DEVICE  XML", 0x20, 4, 600)
        val xml = ByteArray(600) { (it % 26 + 'a'.code).toByte() }
        xml.copyInto(image, 6 * 512)

        val volume = FatVolume.parse(ScsiBlockDeviceAdapter(blockDevice))

        assertEquals("GARMIN", volume.volumeLabel)
        val root = volume.rootDirectory
        assertEquals(listOf("README.TXT"), root.files.map { it.fullName })
        assertArrayEquals("hello".toByteArray(), root.files[0].openStream().use { it.readBytes() })
        val garmin = root.directories.single()
        assertEquals("GARMIN", garmin.fullName)
        val device = garmin.listFiles().single()
        assertEquals("DEVICE.XML", device.fullName)
        // The file spans clusters 4 and 5 through the FAT chain.
        assertArrayEquals(xml, device.openStream().use { it.readBytes() })
    }

    @Test
    fun volumeWithAGenericTypeLabelIsRead() {
        bootSector(512)
        "FAT     ".toByteArray().copyInto(image, 0x36)

        assertEquals(FatVolume.FatType.FAT12, FatVolume.parse(ScsiBlockDeviceAdapter(blockDevice)).fatType)
    }

    @Test
    fun fileCreatedThroughTheStorageNodeHasItsNameAndContent() {
        val garmin = garminFolder()

        val node = FatEntry3(garmin).createFile("notes.txt", 5, "hello".byteInputStream())!!

        assertEquals("notes.txt", node.getName())
        assertArrayEquals("hello".toByteArray(), node.openStream()!!.use { it.readBytes() })
    }

    @Test
    fun emptyFileCreatedThroughTheStorageNodeIsKept() {
        val garmin = garminFolder()

        val node = FatEntry3(garmin).createFile("EMPTY.TXT", 0, ByteArray(0).inputStream())!!

        assertEquals("EMPTY.TXT", node.getName())
        assertEquals(0, node.openStream()!!.use { it.readBytes() }.size)
        val reread = FatVolume.parse(ScsiBlockDeviceAdapter(blockDevice)).rootDirectory.directories.single()
        assertEquals(listOf("EMPTY.TXT"), reread.listFiles().map { it.fullName })
    }

    @Test
    fun fileGivenOnlyANewExtensionTakesIt() {
        val garmin = garminFolder()
        val file = garmin.createFile("NOTES", "")

        val renamed = garmin.updateEntry(file, newExtension = "TXT")

        assertEquals("NOTES.TXT", renamed.fullName)
    }

    @Test(expected = IOException::class)
    fun bootSectorWithoutSectorSizeIsRefused() {
        bootSector(0)
        FatVolume.parse(ScsiBlockDeviceAdapter(blockDevice))
    }

    /** A write ending inside a block larger than 512 bytes lands whole; the rest of that block is kept. */
    @Test
    fun writeEndingInsideALargeBlockLandsWhole() {
        val blocks = ByteArray(4 * 1024) { 7 }
        val device = blocksOf(blocks, 1024)
        val data = ByteArray(2000) { (it % 251).toByte() }

        ScsiBlockDeviceAdapter(device).readInto(0, data.size, ByteBuffer.wrap(data))

        assertArrayEquals(data, blocks.copyOf(2000))
        assertArrayEquals(ByteArray(48) { 7 }, blocks.copyOfRange(2000, 2048))
    }
}
