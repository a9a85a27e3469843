/*
 * Runs as a WorkManager Worker on a background thread and calls the upload of each configured
 * uploader for one participant. It reads the stored study to decide which uploaders to build,
 * takes the participant ID from the work input, calls each uploader in order and logs their
 * exceptions instead of propagating them.
 */
package org.lornevex.tech.sigma_android.upload.managers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.upload.uploaders.DTECTUploader
import org.lornevex.tech.sigma_android.upload.uploaders.RTIAWSUploader
import org.lornevex.tech.sigma_android.upload.uploaders.TwoSixUploader
import org.lornevex.tech.sigma_android.upload.uploaders.Uploader
import timber.log.Timber

class DefaultUploadWorker(appContext: Context, workerParams: WorkerParameters) :
        Worker(appContext, workerParams) {

    override fun doWork(): Result {
        // Both lookups use !!, so a missing study or a missing PARTICIPANT_ID input throws before
        // any uploader is built.
        val study = AppDatabase.getInstance(applicationContext).studyDao().getStudy()!!
        val participantId = inputData.getString("PARTICIPANT_ID")!!

        var result = Result.success()

        val uploaders = mutableListOf<Uploader>()
        val uploaderNames = study.uploaders!!.split(",")
        // Names are matched exactly against these literals, and unknown names, including ones with
        // surrounding spaces, are logged with the study PIN and skipped.
        for (uploaderName in uploaderNames) {
            when (uploaderName) {
                "DTECT" -> {
                    uploaders.add(DTECTUploader(applicationContext))
                }
                "TWOSIX" -> {
                    uploaders.add(TwoSixUploader(applicationContext))
                }
                "RTIAWS" -> {
                    uploaders.add(RTIAWSUploader(applicationContext))
                }
                else -> {
                    Timber.e("Invalid uploader specified for study. %s %s", "Uploader name: $uploaderName", "Study PIN: ${study.studyPIN}")
                }
            }
        }

        Timber.d("Default Upload Work for participantId: $participantId using study uploaders: ${study.uploaders} with actual uploader list size ${uploaders.size}")
        // Each uploader is still called if an earlier one threw, because the exception is caught
        // and logged per uploader.
        for (uploader in uploaders) {
            try {
                uploader.upload(participantId)
            }
            catch (e: Exception) {
                Timber.e(e, "Upload exception. %s", "Uploader class: ${uploader::class.qualifiedName}")
                Timber.e(e.stackTraceToString())
            }
        }

        Timber.d("Default Upload work complete with result: $result")

        return result
    }
}
