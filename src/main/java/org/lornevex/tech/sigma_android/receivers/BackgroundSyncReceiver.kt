/*
 * Runs a background sync cycle each time its alarm fires. It first resets daily survey flags and
 * prunes old log files. If a study and sensors exist, it makes sure the Garmin Health SDK is
 * initialized, records each watch's connection state and deletes old readings on the phone and the
 * device. It then asks the connected devices to sync one at a time and downloads logged data for
 * each sensor in turn. Control passes through SyncListener callbacks and coroutines rather than
 * return values, with the sensor queue, current sensor and counters held in fields, and the cycle
 * ends in stopSync, which sets the next alarm.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.garmin.health.ConnectionState
import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.GarminHealth
import com.garmin.health.GarminHealthInitializationException
import com.garmin.health.customlog.DataOrdering
import com.garmin.health.customlog.LoggedDataStreams
import com.garmin.health.customlog.LoggingType
import com.garmin.health.sync.SyncException
import com.garmin.health.sync.SyncListener
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListeningExecutorService
import com.google.common.util.concurrent.MoreExecutors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.location.LocationService
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.sensors.managers.GarminManager
import timber.log.Timber
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Executors

class BackgroundSyncReceiver : BroadcastReceiver(), SyncListener {

    /**
     * Set from the application context in onReceive; every later database and system-service call
     * depends on it, so no other method may run before onReceive has assigned it.
     */
    lateinit var context: Context
    /**
     * The sensor most recently popped from the queue, overwritten on each pop in syncNextSensor
     * and downloadForNextSensor.
     */
    lateinit var sensor: Sensor
    /**
     * Work queue whose head is removed on each step; it is filled once for the device-sync phase
     * and refilled, in last-synced order, for the download phase.
     */
    private lateinit var sensors: MutableList<Sensor>
    private var numSensors = 0
    /**
     * Incremented for each sensor popped and reset to zero when a phase starts or finishes.
     */
    private var numSensorSyncing = 0
    var numReadingsSaved: Long = 0
    /**
     * Wraps a cached thread pool so Guava futures can be attached; each receiver instance creates
     * its own pool.
     */
    val LISTENING_EXECUTOR: ListeningExecutorService =
        MoreExecutors.listeningDecorator(Executors.newCachedThreadPool())
    /**
     * Captured once when the receiver is created, so the download upper bound and the "today" used
     * for surveys stay fixed for the whole cycle.
     */
    val now = Instant.now().toEpochMilli()

    /**
     * Minutes until the next alarm, replaced by the study's background interval when one is set.
     */
    private var syncIntervalInMins: Long = 3
    val DAY: Long = 86400000 // 24 hours in ms
    private val HOUR: Long = 3600000 // 1 hour in ms

    /**
     * All the work runs in an IO coroutine, so onReceive returns before the sync finishes.
     */
    override fun onReceive(c: Context?, intent: Intent?) {

        Timber.d("SIGMA Sync alarm +++++++++++++++++++++++++++++")

        // With a null context nothing runs, and this call sets no new alarm.
        if (c != null) {
            context = c.applicationContext

            CoroutineScope(Dispatchers.IO).launch {
                // Survey and log cleanup run before the study lookup, so they happen even when no
                // study exists.
                checkSurveys()
                cleanLogs()

                val study = AppDatabase.getInstance(context).studyDao().getStudy()

                if (study != null) {
                    // Keeps the 3-minute default if the study has no background interval; the
                    // interval is stored in a field that scheduleAlarm reads later.
                    syncIntervalInMins = study.syncIntervalBackground ?: syncIntervalInMins

                    updateStudyStatus("Syncing!")

                    // With no sensors there is nothing to sync, so the SDK is skipped and only the
                    // next alarm is set.
                    if (AppDatabase.getInstance(context).sensorDao().getSensorCount() > 0) {
                        try {
                            // Initialization is asynchronous: BackgroundSyncReceiverInitCallback
                            // receives the result on a single-thread executor, while an already
                            // initialized SDK goes straight to syncData.
                            if (!GarminHealth.isInitialized()) {
                                val startInitFuture = GarminManager.initialize(context)
                                Futures.addCallback(
                                    startInitFuture, BackgroundSyncReceiverInitCallback(this@BackgroundSyncReceiver),
                                    Executors.newSingleThreadExecutor()
                                )
                            } else {
                                this@BackgroundSyncReceiver.syncData()
                            }
                        } catch (e: GarminHealthInitializationException) {
                            Timber.e("SDK Init Error: " + e.message)
                            Timber.e(e.stackTraceToString())
                            stopSync()
                        }
                    } else {
                        stopSync()
                    }
                } else {
                    // Without a study the interval is never read from it, so the alarm uses the
                    // current field value, 3 minutes by default.
                    scheduleAlarm()
                }
            }

        }

    }

    /**
     * Starts the device-sync phase: it loads the queue, records connection states and calls
     * cleanDB, which calls syncNextSensor when it finishes, so the first sync request comes from
     * cleanDB's coroutine.
     */
    fun syncData() {

        sensors = ArrayList()
        numSensors = 0
        numSensorSyncing = 0
        numReadingsSaved = 0

        Timber.d("SyncData called")

        Timber.d("Adding sync listener")
        // Registered before any request so that onSyncComplete and onSyncFailed, which advance the
        // queue, receive every result; it is removed once the queue is empty.
        DeviceManager.getDeviceManager().addSyncListener(this)

        // Get the list of sensors in this study to sync
        sensors = AppDatabase.getInstance(context).sensorDao().getSensorsByLastSynced()
        numSensors = sensors.size

        // Update watch connection status before starting
        updateWatchStatus(sensors)

        // Delete older data
        cleanDB()

    }

    /**
     * Pops one sensor and, if its device is connected, calls requestSync and waits for a
     * SyncListener callback to call this again. Missing or unconnected devices are skipped by
     * direct recursion. Example: with queue [A disconnected, B connected, C], A is skipped, B is
     * asked to sync, and C is handled only after B's callback.
     */
    private fun syncNextSensor() {

        if (sensors.isNotEmpty()) {

            Timber.d("Sync next sensor")

            numSensorSyncing++
            sensor = sensors[0]
            sensors.removeAt(0)
            // deviceId must be non-null; a null throws here.
            val device = DeviceManager.getDeviceManager().getDevice(sensor.deviceId!!)
            if (device != null) {
                if (device.connectionState() == ConnectionState.CONNECTED) {
                    Timber.d("Syncing sensor ${device.unitId()}")
                    device.requestSync()
                } else {
                    Timber.d("Sensor ${device.unitId()} not connected, state: ${device.connectionState()}")
                    syncNextSensor()
                }
            } else {
                Timber.d("Sensor was null")
                syncNextSensor()
            }

        } else {
            // With the queue empty the listener is removed, so later sync events no longer advance
            // this receiver, and the download phase begins in a coroutine.
            DeviceManager.getDeviceManager().removeSyncListener(this)

            CoroutineScope(Dispatchers.IO).launch {
                Timber.d("Done Syncing")
                numSensorSyncing = 0

                // Re-get the list sorted by last synced so we're downloading for most out of date devices first
                sensors = AppDatabase.getInstance(context).sensorDao().getSensorsByLastSynced()

                // Start downloading data
                downloadForNextSensor()
            }

        }

    }

    /**
     * Continues the download chain after the location lookup on both success and failure, so one
     * failed lookup does not stop the remaining sensors.
     */
    fun getLocation(s: Sensor, time: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Trying to get location")
            try {
                LocationService.getInstance()
                    .getCurrentLocation(context.applicationContext as Application, s, time)
                downloadForNextSensor()
            } catch (e: Exception) {
                Timber.e("Error getting location: ${e.message}")
                Timber.e(e.stackTraceToString())
                downloadForNextSensor()
            }

        }

    }

    /**
     * Handles one sensor per call; the chain moves on only when a later step calls this again, as
     * getLocation and the error paths below do.
     */
    fun downloadForNextSensor() {

        if (sensors.isNotEmpty()) {

            Timber.d("Download data for next sensor")
            numSensorSyncing++

            // pop sensor
            sensor = sensors[0]
            sensors.removeAt(0)
            this.saveDataToDB(sensor)

        } else { // no more sensors

            Timber.d("Done downloading")

            // Counters and queue are reset, and stopSync schedules the next alarm, which ends the
            // cycle.
            sensors = ArrayList()
            numSensors = 0
            numSensorSyncing = 0
            numReadingsSaved = 0

            stopSync()

        }

    }

    /**
     * Hands the sensor to saveDataToDb on an IO coroutine, so the caller returns at once.
     */
    private fun saveDataToDB(sensor: Sensor) {

        CoroutineScope(Dispatchers.IO).launch {

            this@BackgroundSyncReceiver.saveDataToDb(sensor)

        }

    }

    /**
     * Requests one window of logged streams, at most 4 hours long and never past now. Example:
     * with from = now − 10 h, toDate becomes from + 4 h; with from = now − 1 h, toDate stays now.
     */
    fun downloadLoggedDataForSensor(device: Device, from: Long, latest: Long) {

        try {
            var inserted = 0L
            var fromDate = from
            var latestReading = latest
            var toDate = now

            // A start at or after now leaves nothing to fetch, so the chain moves straight to the
            // next sensor.
            if (fromDate < now) {

                // Download at most 4 hours of data per request
                if ((toDate - fromDate) > 4 * HOUR) {
                    Timber.d("Adjusting To date to 4 hours from last sync.")
                    toDate = fromDate + 4 * HOUR
                }

                // Both bounds are converted to UTC; the formatted strings below are used only for
                // logging.
                val fromTime = OffsetDateTime.ofInstant(
                    Instant.ofEpochMilli(fromDate), ZoneOffset.UTC
                )
                val toTime = OffsetDateTime.ofInstant(
                    Instant.ofEpochMilli(toDate), ZoneOffset.UTC
                )
                val from = fromTime.format(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                )
                val to = toTime.format(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                )

                Timber.d(
                    "Saving data for ${device.unitId()} from $from to $to. " +
                            "Garmin streaming is true"
                )

                // Five stream types are requested in one call.
                val types = mutableListOf(
                    LoggingType.BBI,
                    LoggingType.SPO2,
                    LoggingType.STEPS,
                    LoggingType.RESPIRATION,
                    LoggingType.STRESS
                ).toSet()

                // The result arrives in an asynchronous callback. fromDate is set to the window
                // end before both values go to insertLoggedData on an IO coroutine.
                DeviceManager.getDeviceManager().getLoggingDataStreams(
                    device.address(),
                    types,
                    fromTime,
                    toTime,
                    DataOrdering.OLDEST_FIRST
                ) { loggingResult: LoggedDataStreams ->
                    fromDate = toDate
                    CoroutineScope(Dispatchers.IO).launch {
                        insertLoggedData(
                            loggingResult,
                            this@BackgroundSyncReceiver,
                            latestReading,
                            fromDate,
                            toDate,
                            device,
                            inserted
                        )
                    }
                }

            } else {
                Timber.d("From: $fromDate is greater than now: $now somehow")
                downloadForNextSensor()
            }

        } catch (e: java.lang.Exception) {
            // Logs the sensor field, meaning the sensor most recently popped from the queue.
            Timber.e("Error downloading for sensor ${sensor.sensorId}: ${e.message}")
            Timber.e(e.stackTraceToString())
            downloadForNextSensor()
        }

    }

    /**
     * Runs getBatteryReading on an IO coroutine so the caller is not blocked.
     */
    fun getBattery(currSensor: Sensor, time: Long) {
        Timber.d("Trying to get battery for ${currSensor.sensorId}")

        CoroutineScope(Dispatchers.IO).launch {
            this@BackgroundSyncReceiver.getBatteryReading(currSensor, time)
        }
    }

    /**
     * For each sensor's upload records that have a last-upload time, deletes readings older than
     * 14 days before that upload, both in the local database and on the device from the epoch up
     * to that cutoff. Example: an upload at T gives the cutoff T − 1,209,600,000 ms.
     */
    private fun cleanDB() {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val sensorList = AppDatabase.getInstance(context).sensorDao().getSensorsByLastSynced()
                for (s in sensorList) {
                    for (upload in AppDatabase.getInstance(context).uploadInfoDao().getUploadInfoBySensor(
                        s.sensorId!!
                    ))
                    {
                        if (upload.timeLastUploaded != null) {
                            val deletionDate = upload.timeLastUploaded!! - (14 * DAY)
                            Timber.d("Deleting data for ${s.sensorId} before $deletionDate")
                            AppDatabase.getInstance(context).readingDao().deleteReadingsForParticipantBeforeTime(s.sensorId!!, deletionDate)
            
                            val from = Instant.ofEpochMilli(0).atOffset(ZoneOffset.UTC)
                            val to = Instant.ofEpochMilli(deletionDate).atOffset(ZoneOffset.UTC)
            
                            val f = from.format(
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                            )
                            val t = to.format(
                                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
                            )
                            Timber.d("Delete data from Garmin for ${s.sensorId} from $f to $t")
                            DeviceManager.getDeviceManager().deleteData(s.deviceId!!, from, to)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e("Error cleaning DB: ${e.message}")
                Timber.e(e.stackTraceToString())
            }
            // Called after the try block, so the device-sync phase starts even if cleanup failed.
            syncNextSensor()
        }

    }

    /**
     * Clears takenToday when the last completion falls on a different day of the year than now,
     * with both times using the device's current offset. Example: a survey completed at 23:30
     * yesterday, checked at 00:10 today, is reset.
     */
    private fun checkSurveys() {

        try {
            val surveys = AppDatabase.getInstance(context).surveyInfoDao().getAllSurveyInfos()
            val endingZdt = Instant.ofEpochMilli(now).atOffset(
                ZoneId.systemDefault().rules.getOffset(Instant.now())
            )
    
            for (s in surveys) {
                if (s.timeLastCompleted != null) {
                    val lastSurveyZdt = Instant.ofEpochMilli(
                        s.timeLastCompleted!!
                    ).atOffset(ZoneId.systemDefault().rules.getOffset(Instant.now()))
    
                    if (lastSurveyZdt.dayOfYear != endingZdt.dayOfYear) {
                        s.takenToday = false
                        AppDatabase.getInstance(context).surveyInfoDao().updateSurveyInfo(s)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e("Error checking surveys: ${e.message}")
            Timber.e(e.stackTraceToString())
        }

    }

    /**
     * Deletes every zip file regardless of age, and any other file last modified more than 4 days
     * ago by UTC time. The result of each delete is ignored.
     */
    private fun cleanLogs() {
        try {

            // The directory name comes from the string resource R.string.logs under the app's
            // files directory.
            val logsDir = File(context.filesDir, context.getString(R.string.logs))
            if (logsDir.exists()) {
                val files = logsDir.listFiles()
                if (files != null) {
                    Timber.d("Found ${files.size} files")

                    for (f in files) {
                        if (f.name.endsWith("zip", true)) {
                            f.delete()
                        } else if (Instant.ofEpochMilli(f.lastModified()).atOffset(ZoneOffset.UTC)
                                .isBefore(Date().toInstant().atOffset(ZoneOffset.UTC).minusDays(4))
                        ) {
                            Timber.d("Deleting ${f.name}")
                            f.delete()
                        }
                    }
                }

            } else {
                Timber.e("Logs dir doesn't exist when cleaning logs")
            }

        } catch (e: Exception) {
            Timber.e("Error cleaning logs: ${e.message}")
            Timber.e(e.stackTraceToString())
        }

    }

    /**
     * Writes "Connected" or "Disconnected" for each sensor whose device the DeviceManager knows
     * and leaves the others unchanged. Each sensor has its own try, so one failure does not stop
     * the rest.
     */
    private fun updateWatchStatus(sensors: List<Sensor>) {

        for (sensor in sensors) {
            try {
                val device = DeviceManager.getDeviceManager().getDevice(sensor.deviceId!!)
                if (device != null) {
    
                    if (device.connectionState() == ConnectionState.CONNECTED) {
                        sensor.status = "Connected"
                    } else {
                        sensor.status = "Disconnected"
                    }
    
                    AppDatabase.getInstance(context).sensorDao().updateSensor(sensor)
                }
            } catch (e: Exception) {
                Timber.e("Error updating watch status: ${e.message}")
                Timber.e(e.stackTraceToString())
            }
        }

    }

    /**
     * Common exit point of a cycle; it only schedules the next alarm.
     */
    fun stopSync() {
        scheduleAlarm()
    }

    /**
     * The alarm is one-shot, so every cycle must schedule the next one. The same intent with
     * request code 0 matches the earlier PendingIntent, so cancel removes any pending alarm before
     * the exact wake-up alarm is set. Example: with a 3-minute interval the trigger is now +
     * 180,000 ms.
     */
    private fun scheduleAlarm() {

        val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, BackgroundSyncReceiver::class.java)
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        alarm.cancel(pending)

        val triggerTime = System.currentTimeMillis() + syncIntervalInMins * 60 * 1000

        alarm.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerTime,
            pending
        )

        // The study status shows the next sync as local HH:mm, such as "14:05".
        val syncDateStr = Instant.ofEpochMilli(triggerTime)
                            .atZone(ZoneId.systemDefault())
                            .toLocalDateTime()
                            .format(DateTimeFormatter.ofPattern("HH:mm"))

        updateStudyStatus(syncDateStr)

        Timber.d("New sync alarm set for $syncIntervalInMins minutes")
    }

    /**
     * Stores the text in the study's syncStatus asynchronously. It receives either "Syncing!" or
     * the next alarm time.
     */
    private fun updateStudyStatus(syncDateStr: String) {

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val study = AppDatabase.getInstance(context).studyDao().getStudy()
                if (study != null) {
                    Timber.d("Update study with new alarm times, sync at $syncDateStr")
                    study.syncStatus = syncDateStr

                    // Update status in DB
                    AppDatabase.getInstance(context).studyDao().updateStudy(study)

                } else {
                    Timber.e("Study null in sync receiver somehow.")
                }
            } catch (e: Exception) {
                Timber.e("Error updating study status: ${e.message}")
                Timber.e(e.stackTraceToString())
            }

        }

    }

    override fun onSyncStarted(device: Device) {
        Timber.d("Sync started for ${device.unitId()}")
    }

    /**
     * Completion moves on to the next sensor.
     */
    override fun onSyncComplete(device: Device) {
        Timber.d("Sync completed for ${device.unitId()}")
        syncNextSensor()
    }

    /**
     * Failure also advances the queue, so one failing device does not stall the others.
     */
    override fun onSyncFailed(device: Device, e: SyncException) {
        Timber.d("Sync failed for ${device.unitId()}: ${e.message}")
        syncNextSensor()
    }

    /**
     * Progress is only logged and does not change the queue.
     */
    override fun onSyncProgress(device: Device, progress: Int) {
        super.onSyncProgress(device, progress)
        Timber.d("Syncing ${device.unitId()} is $progress% complete")
    }

}
