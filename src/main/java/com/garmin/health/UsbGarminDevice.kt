/*
 * Reads a device's XML description once at construction to fix its identity values and to map
 * update files and data types to directories on the device's storage. Every public file operation
 * first checks the closed flag and returns null once close has run. getFiles lists the matching
 * files and records each one under a numeric handle. openStream, readString and setFlag look files
 * up by those handles, so they only work on files returned by an earlier getFiles call. writeFile
 * places update files in the directory the XML gave for them.
 */
package com.garmin.health

import android.util.Log
import com.garmin.health.usb.UsbFileInfo
import com.garmin.health.util.DataType
import com.garmin.health.util.FileLocation
import com.garmin.health.util.UpdateFile
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import javax.annotation.RegEx

/**
 * Base implementation for interacting with Garmin devices over USB mass storage.
 * <p>Concrete subclasses are responsible for extracting the {@code GarminDevice.xml} file from the
 * device and passing its content to this class to create an instance for interacting
 * with the device's files.</p>
 *
 * @see DeviceXmlParser
 */
abstract class UsbGarminDevice internal constructor(
    private val deviceUsbId: Int,
    xmlFile: ByteArray,
    private val rootDirectory: StorageNode,
    private val mCloseOperation: Runnable
) : GarminUsbFileDevice {

    companion object {
        @JvmStatic
        protected val INVALID_ID = -1

        @JvmStatic
        protected val VENDOR_NAME = "GARMIN"
        @JvmStatic
        protected val MANUFACTURER_NAME = "GARMIN"
        @JvmStatic
        protected val DEVICE_XML_FILE_NAME = "GarminDevice.xml"

        @JvmStatic
        protected val HSA_MARKER = "HSA"

        /**
         * Regular expressions for matching device file names
         */
        @RegEx
        @JvmStatic
        protected var filePatterns = arrayOf("^C.*FIT\$", "^C.*SDK\$")
    }

    /**
     * Set by close and never cleared, so once closed the instance keeps answering null.
     */
    private val closed: AtomicBoolean = AtomicBoolean(false)

    /**
     * Maps UsbFileInfo ids to storage nodes; getFiles adds entries and setFlag removes them.
     */
    private val openFiles: MutableMap<Int, StorageNode> = mutableMapOf()

    private val unitId: Long
    private val modelName: String
    private val productNumber: String
    private val version: String

    private val updateFileMap: Map<UpdateFile, StorageNode>?
    private val dataTypeFileMap: Map<DataType, Map<FileLocation, StorageNode>?>?

    init {
        try {
            with(DeviceXmlParser.parseDevice(xmlFile.toString(Charsets.UTF_8))) {
                // Each !! throws if the XML lacks the value; the catch below turns that into an
                // IllegalStateException.
                unitId = this.id!!.toLong()
                version = this.model?.softwareVersion!!
                // Keeps characters at index 5 to 8, so "006-B1234-00" gives "1234"; a part number
                // shorter than 9 characters throws.
                productNumber = this.model?.partNumber!!.substring(5, 9)
                modelName = this.model?.description!!

                // Update files whose path does not resolve on the device are dropped, so
                // getUpdateFiles reports only writable targets.
                updateFileMap = this.updateFiles?.mapNotNull { updateFile ->
                    rootDirectory.resolvePath(updateFile.path)?.let { file -> updateFile to file }
                }?.associate { it }

                // Data types with no file list map to null and are then removed by
                // withoutNullValues.
                dataTypeFileMap = massStorage?.associate {
                    it to it.files?.mapFileLocations()
                }?.withoutNullValues()
            }
        } catch (e: Throwable) {
            // Catching Throwable also wraps the null-pointer and index failures from the lines
            // above.
            throw IllegalStateException("Failed to Parse Garmin Device XML", e)
        }
    }

    override fun close() {
        this.closed.set(true)
        this.mCloseOperation.run()
    }

    override fun garminUnitId(): Long {
        return unitId
    }

    override fun modelName(): String {
        return modelName
    }

    override fun productNumber(): String {
        return productNumber
    }

    override fun usbId(): Int {
        return deviceUsbId
    }

    override fun version(): String {
        return version
    }

    override fun getUpdateFiles(): List<UpdateFile>? =
        if (closed.get()) {
            null
        } else {
            // A missing map gives an empty list, so null from this method means only that the
            // device is closed.
            updateFileMap?.keys?.toList() ?: emptyList()
        }

    override fun getDataTypes(): List<DataType>? =
        if (closed.get()) {
            null
        } else {
            dataTypeFileMap?.keys?.toList() ?: emptyList()
        }

    override fun getFiles(dataType: DataType): List<UsbFileInfo>? =
        if (closed.get()) {
            null
        } else {
            // A data type not declared in the device XML falls back to its own file locations;
            // resolving these may create directories.
            val directories =
                if (dataTypeFileMap?.containsKey(dataType) == true) {
                    dataTypeFileMap?.get(dataType)
                } else {
                    dataType.files?.mapFileLocations()
                }
            directories?.flatMap { (fileLocation, directory) ->
                directory.listChildren()?.filter { !it.isDirectory() && it.getName().matchesFileLocation(fileLocation) } ?: emptyList()
            }?.map {
                // Repeating a listing records the handles again and overwrites earlier entries
                // with the same id.
                UsbFileInfo(dataType, it).also { nodeInfo ->
                    openFiles[nodeInfo.id] = it
                }
            }
        }

    override fun openStream(fileHandle: Int, offset: Int): InputStream? =
        if (closed.get()) {
            null
        } else {
            // An unknown or already released handle gives null.
            openFiles[fileHandle]?.openStream()
        }

    override fun readString(fileHandle: Int, offset: Int): String? =
        if (closed.get()) {
            null
        } else {
            try {
                // The content is copied into a new temp file and its path is returned, not the
                // text itself.
                with(File.createTempFile("USB", "SDK")) tempFile@{
                    with(FileOutputStream(this)) {
                        this.use { outputStream ->
                            openStream(fileHandle, offset)?.use { it.copyTo(outputStream) }
                                ?: return null
                            this@tempFile.absolutePath
                        }
                    }
                }
            } catch (e : Throwable) {
                Log.e("l0", "Error occurred opening file as stream...", e)
                null
            }
        }

    override fun setFlag(fileHandle: Int, archive: Boolean): Boolean? =
        if (closed.get()) {
            null
        } else {
            // Removing the handle means a second setFlag call for the same handle returns false.
            // With archive set, the file is deleted from the device and the result reports whether
            // it was removed.
            openFiles.remove(fileHandle)?.let {
                if (archive) {
                    it.delete()
                } else {
                    true
                }
            } ?: false
        }

    @Throws(IOException::class)
    override fun writeFile(updateFile: UpdateFile, available: Int, offset: Long, data: InputStream): Boolean? =
        if (closed.get()) {
            null
        } else {
            // Major 2 and minor 5 give 205; the write goes ahead only when available is greater,
            // so 205 against 205 returns false.
            val newVersion = (updateFile.version?.major ?: 0) * 100 + (updateFile.version?.minor ?: 0)
            if (newVersion >= available) {
                false
            } else {
                // Writing needs both a directory resolved from the XML for this update file and a
                // file name.
                val directory = updateFileMap?.get(updateFile)
                val name = updateFile.fileName
                if (directory != null && name != null) {
                    // Success is reported when createFile returns a non-null node.
                    directory.createFile(name, offset, data) != null
                } else {
                    false
                }
            }
        }

    override fun writeFile(updateFile: UpdateFile, available: Int, offset: Long, file: String): Boolean? =
        if (closed.get()) {
            null
        } else {
            try {
                // The stream is closed after the write, and failures such as a missing local file
                // are logged and give null.
                FileInputStream(File(file)).use { inputStream ->
                    writeFile(updateFile, available, offset, inputStream)
                }
            } catch (e : Throwable) {
                Log.e("l0", "Error occurred opening file as stream...", e)
                null
            }
        }

    /**
     * The name is split at its last dot; with no dot, both the base name and the extension are
     * empty. For example "C1234.FIT" against pattern "^C.*" and extension "fit" gives "C1234",
     * which matches, and "FIT", which equals "fit" ignoring case.
     */
    private fun String.matchesFileLocation(fileLocation: FileLocation): Boolean {
        with(fileLocation) {
            val pattern = this.baseName
            val extension = this.fileExtension
            val look = substringBeforeLast(".", "")
            val ext = substringAfterLast(".", "")

            // A location with neither a base name nor an extension accepts every file.
            return if (pattern == null && extension == null) {
                true
            } else {
                when {
                    pattern == null -> ext.equals(extension, ignoreCase = true)
                    extension == null -> look.matchesPattern(pattern)
                    else -> {
                        look.matchesPattern(pattern) && ext.equals(extension, ignoreCase = true)
                    }
                }
            }
        }
    }

    private fun String.matchesPattern(pattern: String): Boolean {
        // An exact case-insensitive match is tried first, then the whole string must match the
        // pattern as a regex.
        return this.equals(pattern, true) || this.matches(Regex(pattern))
    }

    private fun List<FileLocation>.mapFileLocations(): Map<FileLocation, StorageNode> =
        this.filter {
            // Only locations whose direction is output from the unit or input/output are kept, and
            // paths that cannot be resolved or created are dropped.
            it.transferDirection in setOf(InputOutputType.INSTANCE.outputFromUnit, InputOutputType.INSTANCE.inputOutput)
        }.mapNotNull { fileLocation ->
            rootDirectory.resolveOrCreatePath(fileLocation.path)?.let { directory ->
                fileLocation to directory
            }
        }.toMap()

}
