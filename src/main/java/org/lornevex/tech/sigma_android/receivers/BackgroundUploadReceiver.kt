/*
 * Runs one background upload pass each time this receiver gets a broadcast, such as the alarm it
 * sets, and then schedules the next alarm. onReceive reads the study and its background interval,
 * marks the study as uploading, checks connectivity, counts the expected sensor uploads and hands
 * each stored uploader to uploadToNextEndpoint. Every COMPLETE step from an upload flow raises a
 * shared counter; once it reaches the expected total, stopUpload calls scheduleAlarm, which
 * replaces the pending alarm and writes the next upload time into the study's status. The early
 * exits for a missing study, no network or nothing to upload also go through stopUpload, so those
 * paths reschedule too.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.upload.uploaders.DTECTUploader
import org.lornevex.tech.sigma_android.upload.uploaders.RTIAWSUploader
import org.lornevex.tech.sigma_android.upload.uploaders.TwoSixUploader
import org.lornevex.tech.sigma_android.upload.uploaders.UploadStep
import org.lornevex.tech.sigma_android.upload.uploaders.UploadType
import org.lornevex.tech.sigma_android.upload.uploaders.UploaderState
import timber.log.Timber

class BackgroundUploadReceiver : BroadcastReceiver() {

    /**
     * Set at the start of onReceive; scheduleAlarm, updateStudyStatus and uploadToNextEndpoint
     * read it, so calling any of them before onReceive throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * Minutes until the next alarm; scheduleAlarm turns the default 3 into 180000 ms.
     */
    private var syncIntervalInMins: Long = 3
    private lateinit var uploaders: List<Uploader>
    /**
     * Expected number of COMPLETE steps for this pass, fixed in onReceive before any upload
     * starts.
     */
    var numEndpoints: Int = 0
    /**
     * Raised by the collectors of all three uploader branches and compared with numEndpoints after
     * each increment.
     */
    var numEndpointsComplete: Int = 0

    override fun onReceive(context: Context?, intent: Intent?) {

        Timber.d("SIGMA Upload alarm +++++++++++++++++++++++++++++")

        if (context != null) {
            this.context = context.applicationContext
            // onReceive returns before this coroutine finishes; the work runs on the IO
            // dispatcher, so the database reads stay off the main thread.
            CoroutineScope(Dispatchers.IO).launch {

                // Get sync interval from study
                val study = AppDatabase.getInstance(this@BackgroundUploadReceiver.context).studyDao().getStudy()
                // With no study the default interval is kept, so the rescheduled alarm fires in 3
                // minutes.
                if (study == null) {
                    Timber.d("Null study, this shouldn't happen")
                    stopUpload()
                    return@launch
                }
                // Keeps the 3-minute default if the study has no background interval.
                syncIntervalInMins = study.syncIntervalBackground ?: syncIntervalInMins

                // Mark the study as uploading
                updateStudyStatus("Uploading!")

                // Check for network connection, try again if no
                if(!isOnline(this@BackgroundUploadReceiver.context)) {
                    // Trying again means only that the alarm is rescheduled; no upload is
                    // attempted until the next pass.
                    stopUpload()
                    return@launch
                }

                // Get each uploader endpoint
                val uploaderPersistenceHelper =
                    AppDatabase.getInstance(this@BackgroundUploadReceiver.context).uploaderDao()
                uploaders = uploaderPersistenceHelper.getAllUploaders()
                // Read here only for the count; each uploader branch reads the sensors again.
                val allSensors = AppDatabase.getInstance(this@BackgroundUploadReceiver.context).sensorDao()
                    .getAllSensors()

                // Upload to each endpoint
                numEndpoints = uploaders.count {
                    // Example: uploaders DTECT, MITAWS and TWOSIX with 4 sensors give 2 × 4 = 8. A
                    // name that matches no branch in uploadToNextEndpoint is still counted here.
                    it.uploaderName != UploadType.MITAWS.value && it.uploaderName != UploadType.DEVTEST.value
                } * allSensors.size
                // Zero when there are no sensors or only MITAWS and DEVTEST uploaders, so nothing
                // could complete and the alarm is rescheduled at once.
                if (numEndpoints == 0) {
                    stopUpload()
                    return@launch
                }
                // Uploaders run one after another, because uploadToNextEndpoint suspends until
                // every sensor flow for that uploader has been collected.
                for (uploader in uploaders) {
                    Timber.d("Attempt upload for ${uploader.uploaderName}")
                    uploadToNextEndpoint(uploader)
                }
            }
        }
    }

    /**
     * Runs the uploader class picked by the stored name over every sensor, passing the sensor's
     * participantId, and collects each flow in turn. The three uploading branches differ only in
     * the class they build. Each COMPLETE step raises the shared counter, and the step that
     * reaches numEndpoints triggers stopUpload. A name that matches no branch does nothing.
     */
    suspend fun uploadToNextEndpoint(uploader : Uploader) {

        when (uploader.uploaderName) {
            UploadType.DTECT.value -> {
                val dtectUploader = DTECTUploader(context)
                // Loop over sensors, uploading each and updating state
                val allSensors = AppDatabase.getInstance(context).sensorDao()
                    .getAllSensors()
                for (s in allSensors) {
                    Timber.d("Start upload to ${uploader.uploaderName} for ${s.sensorId}")
                    // collect suspends until this sensor's flow ends, so sensors upload one at a
                    // time; flowOn moves the upstream emissions onto the IO dispatcher.
                    dtectUploader.upload(s.participantId)
                        .flowOn(Dispatchers.IO)
                        .collect(object : FlowCollector<UploaderState> {
                            override suspend fun emit(value: UploaderState) {
                                Timber.d(value.step.value)

                                // Check if complete
                                if (value.step == UploadStep.COMPLETE) {
                                    // Counts one finished sensor upload for one uploader.
                                    // numEndpoints is uploaders (other than MITAWS and DEVTEST)
                                    // × sensors, so with 2 uploaders and 3 sensors the sixth
                                    // COMPLETE triggers stopUpload. A flow that ends without
                                    // emitting COMPLETE is never counted, and then no alarm is
                                    // rescheduled from here.
                                    numEndpointsComplete++
                                    Timber.d("${numEndpointsComplete}/${numEndpoints} now complete")

                                    // If all done, stop the upload, log and reschedule
                                    if (numEndpointsComplete >= numEndpoints) {
                                        stopUpload()
                                    }
                                }
                            }
                        })
                }
            }

            // Same steps as the DTECT branch, using TwoSixUploader.
            UploadType.TWOSIX.value -> {
                val twoSixUploader = TwoSixUploader(context)
                // Loop over sensors, uploading each and updating state
                val allSensors = AppDatabase.getInstance(context).sensorDao()
                    .getAllSensors()
                for (s in allSensors) {
                    Timber.d("Start upload to ${uploader.uploaderName} for ${s.sensorId}")
                    twoSixUploader.upload(s.participantId)
                        .flowOn(Dispatchers.IO)
                        .collect(object : FlowCollector<UploaderState> {
                            override suspend fun emit(value: UploaderState) {
                                Timber.d(value.step.value)

                                // Check if complete
                                if (value.step == UploadStep.COMPLETE) {
                                    // Because the test below is >=, any COMPLETE after the total
                                    // has been reached calls stopUpload again, and each such call
                                    // replaces the pending alarm.
                                    numEndpointsComplete++
                                    Timber.d("${numEndpointsComplete}/${numEndpoints} now complete")

                                    // If all done, stop the upload, log and reschedule
                                    if (numEndpointsComplete >= numEndpoints) {
                                        stopUpload()
                                    }
                                }
                            }
                        })
                }
            }

            // Same steps as the DTECT branch, using RTIAWSUploader.
            UploadType.RTIAWS.value -> {
                val rtiawsUploader = RTIAWSUploader(context)
                // Loop over sensors, uploading each and updating state
                val allSensors = AppDatabase.getInstance(context).sensorDao()
                    .getAllSensors()
                for (s in allSensors) {
                    Timber.d("Start upload to ${uploader.uploaderName} for ${s.sensorId}")
                    rtiawsUploader.upload(s.participantId)
                        .flowOn(Dispatchers.IO)
                        .collect(object : FlowCollector<UploaderState> {
                            override suspend fun emit(value: UploaderState) {
                                Timber.d(value.step.value)
                                // Check if complete
                                if (value.step == UploadStep.COMPLETE) {
                                    numEndpointsComplete++
                                    Timber.d("${numEndpointsComplete}/${numEndpoints} now complete")

                                    // If all done, stop the upload, log and reschedule
                                    if (numEndpointsComplete >= numEndpoints) {
                                        stopUpload()
                                    }
                                }
                            }
                        })
                }

            }

            // MITAWS and DEVTEST uploaders add nothing to numEndpointsComplete, and they are
            // left out of numEndpoints as well.
            UploadType.MITAWS.value -> {
            }

            UploadType.DEVTEST.value -> {
            }
        }
    }

    /**
     * Returns true when the active network has a cellular, Wi-Fi or Ethernet transport; only the
     * transport type is checked, not whether the network actually reaches the internet.
     */
    fun isOnline(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Holds the active Network despite its name; it is null when no network is active, and
        // then getNetworkCapabilities yields null and the method returns false.
        val networkCapabilities = connMgr.activeNetwork
        val actNw = connMgr.getNetworkCapabilities(networkCapabilities)
        if (actNw != null) {
            return when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    Timber.d("Internet NetworkCapabilities.TRANSPORT_CELLULAR")
                    true
                }
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    Timber.d("Internet NetworkCapabilities.TRANSPORT_WIFI")
                    true
                }
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    Timber.d("Internet NetworkCapabilities.TRANSPORT_ETHERNET")
                    true
                }
                else -> {
                    Timber.d("No internet")
                    false
                }
            }
        }
        Timber.d("No internet")
        return false
    }

    fun scheduleAlarm() {

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Explicit intent to this receiver, so the alarm leads back to onReceive.
        val alarmIntent = Intent(context, BackgroundUploadReceiver::class.java)
        // The same request code 0 and the same intent give a PendingIntent matching any earlier
        // one, so the cancel below removes the previous alarm and only one stays pending.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                alarmIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        alarmManager.cancel(pendingIntent)
        // Long arithmetic, since syncIntervalInMins is a Long; for example 15 minutes gives now +
        // 900000 ms.
        var triggerTime = System.currentTimeMillis() + syncIntervalInMins*60*1000
        // RTC_WAKEUP wakes the device at that wall-clock time, and the AllowWhileIdle variant
        // still fires in Doze.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)

        // Formats the trigger time as local hour and minute, for example 14:05, which replaces
        // "Uploading!" as the study's upload status.
        val uploadDateTime: String =
            java.time.ZonedDateTime.ofInstant(Instant.ofEpochMilli(triggerTime), java.time.ZoneId.systemDefault())
                .toLocalDateTime().format(DateTimeFormatter.ofPattern("HH:mm"))

        updateStudyStatus(uploadDateTime)

        Timber.d("New upload alarm set for $syncIntervalInMins minutes")
    }

    /**
     * Launches its own IO coroutine and returns at once, so callers never wait for the write. It
     * rereads the study, writes the whole object back with the new status, and logs and swallows
     * any exception.
     */
    private fun updateStudyStatus(uploadDateStr: String) {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val study = AppDatabase.getInstance(context).studyDao().getStudy()
                if (study != null) {
                    Timber.d("Update study with new alarm times, upload at ${uploadDateStr}")
                    study.uploadStatus = uploadDateStr
                    AppDatabase.getInstance(context).studyDao().updateStudy(study)
                } else {
                    Timber.e("Study null in upload receiver somehow.")
                }
            } catch (e: Exception) {
                Timber.e("Error updating upload status: ${e.message}")
                Timber.e("${e.stackTraceToString()}")
            }
        }
    }

    /**
     * Every way a pass ends comes through here; it does not stop running upload flows and only
     * schedules the next alarm.
     */
    internal fun stopUpload() {
        Timber.d("stopping upload")
        scheduleAlarm()
    }
}
