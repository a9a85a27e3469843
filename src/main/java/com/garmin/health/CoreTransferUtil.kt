/*
 * Builds and cleans up transfer temp files laid out as filesDir + rootPath + /sink or /source +
 * /<id> + /<dataType>--<uuid>.tmp. sinkFile and sourceFile go through fileFor and tempFile, which
 * also create the folder, and listEntries parses the same name layout back into FileKey and
 * UrlDataSource pairs. The delete helpers remove a whole id folder, named files, files older than
 * a cutoff, or files that match no expected key. rootPath is shared state, and only setRootPath
 * changes it, only when running under JUnit.
 */
package com.garmin.health

import org.slf4j.LoggerFactory
import java.io.File
import java.util.UUID

object CoreTransferUtil {
    private val logger = LoggerFactory.getLogger("CFT#CoreTransferUtil")

    /**
     * A failure to get the context is swallowed as null, and lazy keeps that null, so filesDirPath
     * stays empty and every path starts at rootPath alone.
     */
    private val contextLazy = lazy {
        try {
            CoreTransferHelper.getInstance()
                .core
                .deviceInfo.context
        } catch (e: Exception) {
            null
        }
    }
    private val context
        get() = contextLazy.value
    private val filesDirPath
        get() = context?.filesDir?.absolutePath ?: ""

    private var rootPath = TRANSFER_DIR
    /**
     * Throws IllegalAccessException unless a JUnit frame is on the current stack.
     */
    fun setRootPath(path: String = TRANSFER_DIR) {
        if (!isUnderTest()) {
            throw IllegalAccessException("Path should not be modified")
        }
        rootPath = path
    }

    fun sinkFile(metadata: FileKey, deviceInfo: DeviceInfo): File {
        // Example: unitId 42 gives <filesDir>/transfer/sink/42/<dataType>--<fileId>.tmp.
        return fileFor("$rootPath$SINK_DIR", metadata, deviceInfo.unitId)
    }

    private fun itemFile(item: FileInfo, id: Long): File {
        return tempFile("$rootPath$SINK_DIR/$id", item.id, item.dataType)
    }

    /**
     * The rootPath parameter shadows the property; callers pass a path that already holds rootPath
     * but not filesDirPath, which tempFile adds.
     */
    fun fileFor(rootPath: String, metadata: FileKey, id: Long): File {
        return tempFile("$rootPath/$id", metadata.fileId, metadata.dataType)
    }

    fun tempFile(rootPath: String, id: java.util.UUID, dataType: String): File {
        val tmp = "$filesDirPath$rootPath"
        val dir = File(tmp)
        if (!dir.exists()) {
            // A failed mkdirs is only logged; the File is still returned.
            if (!dir.mkdirs()) {
                logger.error("Unable to create ${dir.path}")
            }
        }
        return File("$tmp/${dataType}--${id}$TEMP_SUFFIX")
    }

    fun isUnderTest(): Boolean {
        // True when any frame's class is in an org.junit package; the whole stack is walked on
        // each call.
        return Thread.currentThread().stackTrace.any {
            it.className
                .startsWith("org.junit.")
        }
    }

    /**
     * These paths use rootPath with the filesDir prefix that tempFile adds.
     */
    fun deleteTempFiles(id: Long) {
        try {
            // Each folder is deleted in its own try, so a failure on source still lets sink be
            // removed.
            File("$filesDirPath$rootPath$SOURCE_DIR/$id").deleteRecursively()
        } catch (e: Exception) {
            logger.debug("Did not delete source temp files for $id", e)
        }
        try {
            File("$filesDirPath$rootPath$SINK_DIR/$id").deleteRecursively()
        } catch (e: Exception) {
            logger.debug("Did not delete sink temp files for $id", e)
        }
    }

    fun sourceFile(metadata: FileKey, deviceInfo: DeviceInfo): File {
        return fileFor("$rootPath$SOURCE_DIR", metadata, deviceInfo.unitId)
    }

    fun listSourceEntries(id: Long): List<Pair<FileKey, DataSource3>> {
        // Unlike sourceFile, this adds the filesDir prefix itself, because listEntries opens the
        // path directly.
        return listEntriesFor("$filesDirPath$rootPath$SOURCE_DIR", id)
    }

    fun listEntriesFor(rootPath: String, id: Long): List<Pair<FileKey, DataSource3>> {
        return listEntries("$rootPath/$id")
    }

    fun listFiles(direction: TransferDirection2, id: Long): List<File> {
        val file = File(
            filesDirPath + rootPath +
                    (if (direction == TransferDirection2.DEVICE_TO_PHONE) SINK_DIR else SOURCE_DIR) +
                            "/$id"
        )
        // A missing folder makes listFiles return null and so gives an empty list; subfolders are
        // left out.
        return file.listFiles()?.filter { it.isFile } ?: emptyList()
    }

    fun listEntries(dir: String): List<Pair<FileKey, DataSource3>> {
        val list = mutableListOf<Pair<FileKey, DataSource3>>()
        File(dir).listFiles()?.filter {
            it.isFile
        }?.forEach {
            val name = it.nameWithoutExtension
            // A name must split into exactly a data type and a uuid; a type containing "--" gives
            // more parts, and the file is skipped with a warning.
            val split = name.split(SEPARATOR)
            if (split.size != 2) {
                logger.warn("Failed to parse file type/id for ${it.name}")
                return@forEach
            }
            val (fileType, fileUuid) = split
            // A second part that isn't a UUID skips the file without logging.
            val uuid = try {
                UUID.fromString(fileUuid)
            } catch (e: Exception) {
                return@forEach
            }
            // Size comes from the file length, and every entry is built as phone-to-device.
            val metadata = FileKey.phoneToDevice(uuid, fileType, it.length())
            val source = UrlDataSource(it, metadata)
            val pair = Pair(metadata, source)
            list.add(pair)
        }
        return list
    }

    fun deleteFiles(id: Long, unexpectedFiles: Collection<FileInfo>) {
        unexpectedFiles.forEach {
            // The path is rebuilt from the FileInfo's id and data type under the sink folder.
            val itemFile = itemFile(it, id)
            try {
                if (!itemFile.delete()) {
                    logger.debug("Did not delete file ${itemFile.name}")
                }
            } catch (e: Exception) {
                logger.warn("deleteFiles failure", e)
            }
        }
    }

    fun deleteExpiredFiles(id: Long, maximumNumberOfDays: Int = 7) {
        // Default of 7 days: 7 × 86,400,000 = 604,800,000 ms before now; the multiply is done on
        // Long, so large day counts don't overflow Int.
        val cutoff = System.currentTimeMillis() - maximumNumberOfDays.toLong().times(
            MS_PER_DAY
        )
        deleteExpiredFilesBefore(id, cutoff)
    }

    fun deleteExpiredFilesBefore(id: Long, cutoff: Long) {
        // Both directions are scanned; there is no try here, so an exception from file access
        // reaches the caller.
        listFiles(TransferDirection2.DEVICE_TO_PHONE, id).forEach {
            if (it.isFile && it.lastModified() < cutoff) {
                if (!it.delete()) {
                    logger.debug("deleteExpiredFiles: Did not delete file ${it.name}")
                }
            }
        }
        listFiles(TransferDirection2.PHONE_TO_DEVICE, id).forEach {
            if (it.isFile && it.lastModified() < cutoff) {
                if (!it.delete()) {
                    logger.debug("deleteExpiredFiles: Did not delete file ${it.name}")
                }
            }
        }
    }

    fun deleteUnexpectedFiles(
        id: Long,
        expectedFiles: Collection<FileKey>,
        direction: TransferDirection2
    ) {
        try {
            // One try wraps the whole loop, so an exception stops the remaining deletions.
            listFiles(direction, id).forEach {
                val parts = it.nameWithoutExtension.split(SEPARATOR)
                // Names that can't be parsed are kept, not deleted.
                if (parts.size != 2) {
                    logger.warn("Failed to parse file type/id for ${it.name}")
                    return@forEach
                }
                val dataType = parts[0]
                val uuid = parts[1]
                // A file is kept only if some expected key matches both its uuid text and its data
                // type.
                if (expectedFiles.any { f ->
                        f.fileId.toString() == uuid &&
                                f.dataType == dataType
                    }) {
                    return@forEach
                }
                if (!it.delete()) {
                    logger.debug("deleteUnexpectedFiles: Did not delete file ${it.name}")
                }
            }
        } catch (e: Exception) {
            logger.warn("deleteUnexpectedFiles failure", e)
        }
    }
    private const val MS_PER_DAY = 1000 * 60 * 60 * 24
    private const val TEMP_SUFFIX = ".tmp"
    private const val SEPARATOR = "--"
    private const val TRANSFER_DIR = "/transfer"
    private const val SINK_DIR = "/sink"
    private const val SOURCE_DIR = "/source"
}
