package com.garmin.health

/**
 * The data model for the download response
 *
 * @param fileDir the directory of the file to download
 * @param fileName the filename to download
 * @param fileSize the file size to download
 * @param httpCode the http code if provided
 */
data class DownloadResponse (
    val fileDir: String,
    val fileName: String,
    val fileSize: Long,
    val httpCode: Int? = null
)
