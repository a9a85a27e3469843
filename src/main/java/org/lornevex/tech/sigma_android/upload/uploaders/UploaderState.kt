/*
 * One snapshot of upload progress: the step and type, plus status, chunk counts and error text
 * that default to empty or zero.
 */
package org.lornevex.tech.sigma_android.upload.uploaders

data class UploaderState(
    val step: UploadStep,
    val uploadType: UploadType,
    val uploadStatus: String = "",
    val currentChunk: Int = 0,
    val totalChunks: Int = 0,
    val uploadErrorWithDescription: String = ""
)
