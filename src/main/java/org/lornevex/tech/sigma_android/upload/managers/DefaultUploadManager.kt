/*
 * Turns a comma-separated list of uploader names into uploader objects once, at construction, and
 * then drives them for a participant. The upload call returns a cold flow that runs each
 * configured uploader in list order and relays its progress as sync UI states for a screen to
 * show. A failure in one uploader is logged and skipped, so later uploaders still run.
 */
package org.lornevex.tech.sigma_android.upload.managers

import android.content.Context
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.lornevex.tech.sigma_android.upload.uploaders.DTECTUploader
import org.lornevex.tech.sigma_android.upload.uploaders.RTIAWSUploader
import org.lornevex.tech.sigma_android.upload.uploaders.TwoSixUploader
import org.lornevex.tech.sigma_android.upload.uploaders.UploadStep
import org.lornevex.tech.sigma_android.upload.uploaders.UploadType
import org.lornevex.tech.sigma_android.upload.uploaders.Uploader
import org.lornevex.tech.sigma_android.viewModels.SyncUiState
import timber.log.Timber

class DefaultUploadManager(context: Context, studyUploaders : String)
    : UploadManager() {
    /**
     * Filled only by init, in the order the names appear, and a repeated name adds a second
     * instance.
     */
    private var uploaders = mutableListOf<Uploader>()
    var uploadersString = studyUploaders

    init {
        // Names are compared exactly with no trimming, so a space after a comma makes the next
        // name fail to match and only be logged. An empty string splits into one empty name, which
        // is logged too.
        val uploaderNames = studyUploaders.split(",")
        for (uploaderName in uploaderNames) {
            when (uploaderName) {
                UploadType.DTECT.value -> {
                    uploaders.add(DTECTUploader(context))
                }
                UploadType.TWOSIX.value -> {
                    uploaders.add(TwoSixUploader(context))
                }
                UploadType.RTIAWS.value -> {
                    uploaders.add(RTIAWSUploader(context))
                }
                else -> {
                    Timber.e("Invalid uploader specified for study. Uploader name: $uploaderName")
                }
            }
        }
    }

    override fun handleCodeScan(navController: NavHostController, participantId: String) {
        // Navigation is attempted once per uploader until it succeeds: break stops after the first
        // success, while a thrown exception is logged and the next iteration tries again. With no
        // uploaders nothing navigates.
        for (uploader in uploaders) {
            try {
                navController.navigate("uploadcodescan/${navController}\"")
                break
            }
            catch (e: Exception) {
                Timber.e(e, "Uploader Code Scan exception. Uploader class: ${uploader::class.qualifiedName}")
                Timber.e(e.stackTraceToString())
            }
        }
    }

    override fun upload(participantId: String): Flow<SyncUiState> {
        return flow {
            emit(SyncUiState(isSyncing = true, syncStatus = "", syncErrorWithDescription = "", uploadStatus = "emit upload start", uploadErrorWithDescription = ""))

            Timber.d("Default Upload Work for participantId: $participantId using study uploaders: $uploadersString with actual uploader list size ${uploaders.size}")
            for (uploader in uploaders) {
                try {
                    uploader.upload(participantId).collect {
                        Timber.d("Default Uploader Manager uploader collect. uploaderType: ${it.uploadType} step: ${it.step} status: ${it.uploadStatus}")

                        // Only UPLOAD steps carry chunk progress, so status "Uploading" at chunk 3
                        // of 10 becomes "Uploading 3 of 10 completed".
                        val numChunkString = if (it.step == UploadStep.UPLOAD) " ${it.currentChunk} of ${it.totalChunks} completed" else ""
                        emit(SyncUiState(isSyncing = true, syncStatus = "", syncErrorWithDescription = "", uploadStatus = "${it.uploadStatus}${numChunkString}", uploadErrorWithDescription = it.uploadErrorWithDescription))
                    }

                    // Reached only when the uploader's flow completes without throwing, so after
                    // an exception no finished state is emitted for that uploader.
                    emit(SyncUiState(isSyncing = true, syncStatus = "", syncErrorWithDescription = "", uploadStatus = "emit uploader finished", uploadErrorWithDescription = ""))
                }
                catch (e: Exception) {
                    Timber.e(e, "Upload exception. %s", "Uploader class: ${uploader::class.qualifiedName}")
                    Timber.e(e.stackTraceToString())
                }
            }

            Timber.d("Default Upload work complete")

            emit(SyncUiState(isSyncing = true, syncStatus = "", syncErrorWithDescription = "", uploadStatus = "emit upload complete", uploadErrorWithDescription = ""))
        }
    }
}
