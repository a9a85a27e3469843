package com.garmin.health

import java.io.File
import java.io.FileInputStream
import kotlin.math.min

/**
 * File validation utilities
 */
internal object FileChecker {
  fun isValidFile(dirPath: String, fileName: String): Boolean {
    return FileInputStream(File(dirPath, fileName)).use { fileInputStream ->
      Decoder().isFitFile(fileInputStream)
    }
  }

  /**
   * Reads at most the first 8192 bytes; a file of 0 bytes gives an empty chunk. One read call may
   * fill less than the chunk, leaving zeros after it.
   */
  fun hasValidPrefix(dirPath: String, fileName: String, fileSize: Long): Boolean {
    // We just need to check the first few bytes to see if it is HTML file.
    val chunk = ByteArray(min(8192L, fileSize).toInt())
    FileInputStream(File(dirPath, fileName)).use { fileInputStream ->
      fileInputStream.read(chunk)
    }
    return chunk.isNotHtml()
  }

  fun isFileContentValid(file: File): Boolean {
    val chunk = ByteArray(min(8192L, file.length()).toInt())
    // Checks the same 8192 byte prefix as hasValidPrefix, but takes the size from the file itself.
    FileInputStream(file).use { fileInputStream ->
      fileInputStream.read(chunk)
    }
    // Currently we just check an HTML prefix in the content.
    return chunk.isNotHtml()
  }
}
