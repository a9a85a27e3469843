/*
 * Runs one sync session for the wearables stored in the local database, then saves their logged
 * health data and reports progress through uiState. syncData guards the session with a stored
 * is_syncing flag, starts an upload flow alongside it, registers this object as the device
 * manager's sync listener and loads the sensors. cleanDB prunes old readings and then
 * syncNextSensor asks each connected device, one at a time, to sync. The SyncListener callbacks
 * lead back to syncNextSensor, and once its queue is empty the sensors are reloaded and
 * downloadForNextSensor, saveDataToDB and downloadLoggedDataForSensor pull logged data in windows
 * of up to five days. The sensor queue, the current sensor, the counters and the status strings
 * are shared fields that these steps read and change from several coroutines, and the final
 * download step clears the flag.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garmin.health.ConnectionState
import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.settings.SupportStatus
import com.garmin.health.sync.SyncException
import com.garmin.health.sync.SyncListener
import com.google.gson.Gson
import java.time.Instant
import java.time.ZoneOffset
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Reading
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.upload.managers.UploadManagerFactory
import timber.log.Timber

/**
 * Serves both as the view model behind the sync screen and as the SyncListener for per-device
 * callbacks. It is registered only from syncData until syncNextSensor runs out of sensors.
 */
class SyncVM (application: Application) :
    AndroidViewModel(application), SyncListener {

    /**
     * Holds the sensor now being synced or downloaded. downloadLoggedDataForSensor labels readings
     * from this field rather than from a parameter, so the field must not change until that
     * sensor's chain calls downloadForNextSensor.
     */
    private lateinit var sensor: Sensor
    /**
     * Work queue taken from the front, first by syncNextSensor and then by downloadForNextSensor.
     * It is loaded once for each phase, in getSensorsByLastSynced order.
     */
    private lateinit var sensors: MutableList<Sensor>
    /**
     * Stores the is_syncing flag and the blocked_syncs counter, so both keep their values between
     * sessions and across app restarts.
     */
    private val sharedPref: SharedPreferences = getApplication<Application>().getSharedPreferences(application.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)
    /**
     * Captured once when the view model is built. Every download window in this instance's
     * lifetime ends no later than this instant.
     */
    private val now = Instant.now().toEpochMilli()
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private val DAY = 86400000L

    /**
     * numSensors is the size of the first sensor load, and numSensorSyncing counts the sensors
     * taken in the current phase. Together they form the "n/N" in status messages.
     */
    private var numSensors = 0
    private var numSensorSyncing = 0
    /**
     * Running total of inserted rows over all sensors in the download phase, shown in the final
     * status.
     */
    private var numReadingsSaved = 0L
    /**
     * Grows by one line per failed device sync, joined with CRLF.
     */
    private var syncError = ""
    private var syncStatus = ""
    private var uploadStatus = ""
    private var uploadError = ""

    /**
     * Each update replaces the whole state. In this class the first argument is true while a
     * session runs, and false once it finishes, is refused or is cleaned up.
     */
    private val _uiState = MutableStateFlow(SyncUiState())
    val uiState = _uiState.asStateFlow()

    private val _uploadProgress = MutableStateFlow(SyncUiState())
    val uploadProgress = _uploadProgress.asStateFlow()

    /**
     * Must be set by the screen before cleanUp is called, or the lateinit access throws.
     */
    lateinit var navController: NavHostController

    /**
     * Starts a session. A call made while the stored is_syncing flag is set is refused and counted
     * instead.
     */
    fun syncData() {
        // Resets the per-session fields so that counts and messages from an earlier session do not
        // appear in the new status text.
        sensors = ArrayList()
        numSensors = 0
        numSensorSyncing = 0
        numReadingsSaved = 0L
        syncError = ""
        syncStatus = ""
        uploadStatus = ""
        uploadError = ""

        Timber.d("SyncData called")
        // The flag is persisted, so a true value left by an interrupted session also blocks this
        // call until the blocked-syncs reset below clears it.
        val isSyncing = sharedPref.getBoolean(getApplication<Application>().getString(R.string.is_syncing), false)

        Timber.d("Remove this hack- start uploading")
        // The study and its uploaders are asserted non-null, so a missing study or uploader list
        // throws here before any sync begins.
        val study = AppDatabase.getInstance(getApplication<Application>().applicationContext)
            .studyDao()
            .getStudy()!!
        val uploadManager = UploadManagerFactory.getUploadManager(
            getApplication<Application>().applicationContext,
            study.uploaders!!
        )
        // The upload runs in its own coroutine beside the sync. Each emitted state overwrites
        // uiState with its upload fields plus the sync fields as they stand at that moment, and
        // sets the running flag.
        CoroutineScope(Dispatchers.Default).launch {
            uploadManager.upload("12345").collect { state ->
                Timber.d("SyncVM upload collect: ${state.uploadStatus}")
                _uiState.value = SyncUiState(true, syncStatus, syncError, state.uploadStatus, state.uploadErrorWithDescription)
            }
        }
        if (study.uploaders == null) {
            return
        }
        Timber.d("Remove this hack- uploading finished")

        if (isSyncing == false) {
            // commit writes synchronously, so the flag is stored before the listener is added and
            // any work starts.
            val editor = sharedPref.edit()
            editor.putBoolean(getApplication<Application>().getString(R.string.is_syncing), true)
            editor.commit()

            _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)

            Timber.d("Adding sync listener")
            // Registered before any requestSync, so callbacks for the first device arrive here.
            // syncNextSensor removes it once the queue empties.
            DeviceManager.getDeviceManager().addSyncListener(this)

            // cleanDB starts only after sensors and numSensors are set, because the sync it then
            // triggers reads both.
            CoroutineScope(Dispatchers.IO).launch {
                sensors = AppDatabase.getInstance(getApplication<Application>().applicationContext)
                    .sensorDao()
                    .getSensorsByLastSynced()
                numSensors = sensors.size
                cleanDB()
            }
        } else {
            // On a refused call, status and error are reported with the running flag false, and
            // nothing else is started.
            syncStatus = "Sync failed"
            syncError = "Sync in progress, please wait a few moments and try again."
            // Counts consecutive refused calls. Starting from 0, the first two refusals store 1
            // and 2. The third sees 2, clears is_syncing and stores 0, but is still reported as
            // failed, so the next call can start a session.
            var blockedSyncs = sharedPref.getInt(getApplication<Application>().getString(R.string.blocked_syncs), 0)
            if (blockedSyncs >= 2) {
                Timber.d("$blockedSyncs syncs blocked, resetting")
                //The app is stuck, reset
                val editor = sharedPref.edit()
                editor.putBoolean(getApplication<Application>().getString(R.string.is_syncing), false)
                editor.commit()
                blockedSyncs = 0
            } else {
                blockedSyncs++
                Timber.d("$blockedSyncs syncs blocked")
            }

            val editor = sharedPref.edit()
            editor.putInt(getApplication<Application>().getString(R.string.blocked_syncs), blockedSyncs)
            editor.commit()

            _uiState.value = SyncUiState(false, syncStatus, syncError, uploadStatus, uploadError)
        }
    }

    /**
     * Takes the next sensor and asks its device to sync. The result comes back through the
     * listener callbacks, which call this method again, so the queue advances one device per
     * round. Unknown or unconnected devices are skipped by recursing straight away.
     */
    private fun syncNextSensor() {
        Timber.d("Sync next sensor")
        if (sensors.isNotEmpty()) {
            // Counted before the device check, so skipped sensors still advance the n in n/N.
            numSensorSyncing++
            sensor = sensors.get(0)
            sensors.removeAt(0)
            val device = DeviceManager.getDeviceManager().getDevice(sensor.deviceId!!)
            if (device != null) {
                // Only a connected device is sent a request. Any other state is skipped at once,
                // because without a request nothing in this class would move on to the next
                // sensor.
                if (device.connectionState() == ConnectionState.CONNECTED) {
                    Timber.d("Syncing sensor ${device.unitId()}")
                    device.requestSync()
                } else {
                    Timber.d("Sensor ${device.unitId()} not connected, state: "+device.connectionState())
                    syncNextSensor()
                }
            } else {
                Timber.d("Sensor was null")
                syncNextSensor()
            }
        } else {
            // An empty queue ends the device-sync phase. The listener is removed, and
            // numSensorSyncing is reset so the download phase counts from 1 again against the same
            // numSensors.
            DeviceManager.getDeviceManager().removeSyncListener(this)
            numSensorSyncing = 0
            CoroutineScope(Dispatchers.IO).launch {
                // The sync phase emptied the queue, so it is loaded again for the download phase.
                sensors = AppDatabase.getInstance(getApplication<Application>().applicationContext)
                    .sensorDao()
                    .getSensorsByLastSynced()
                downloadForNextSensor()
            }
        }
    }

    /**
     * Drives the download phase. Each call takes one sensor and hands it to saveDataToDB, whose
     * chain calls back here when that sensor is done. An empty queue ends the session.
     */
    private fun downloadForNextSensor() {
        Timber.d("Download data for next sensor")
        if (sensors.isNotEmpty()) {
            numSensorSyncing++
            sensor = sensors.get(0)
            sensors.removeAt(0)

            // For example, the second of three sensors gives "Saving for sensor 2/3".
            syncStatus = "Saving for sensor "+numSensorSyncing+"/"+numSensors
            _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)

            saveDataToDB(sensor)
        } else {
            // The final status is emitted with the session totals before the fields are reset
            // below.
            syncStatus = "Sync finished, saved $numReadingsSaved readings for $numSensors sensors"
            _uiState.value = SyncUiState(false, syncStatus, syncError, uploadStatus, uploadError)

            sensors = ArrayList()
            numSensors = 0
            numSensorSyncing = 0
            numReadingsSaved = 0L
            syncError = ""
            syncStatus = ""
            uploadStatus = ""
            uploadError = ""

            // Clearing the flag here lets the next syncData start. Apart from the blocked-syncs
            // reset, this is the only place in this class that clears it.
            val editor = sharedPref.edit()
            editor.putBoolean(getApplication<Application>().getString(R.string.is_syncing), false)
            editor.commit()
        }
    }

    /**
     * Picks the start of the download range for one sensor and begins the windowed download. A
     * device the device manager no longer knows is skipped.
     */
    private fun saveDataToDB(sensor: Sensor) {
        CoroutineScope(Dispatchers.IO).launch {
            val timeToFetchFrom: Long
            // A positive timeLastSynced resumes from that time. A null or non-positive value falls
            // back to the study offset, measured from the current clock rather than the now field:
            // for example, syncStartOffsetInDays = 3 starts at current time − 259,200,000 ms.
            if (sensor.timeLastSynced != null && sensor.timeLastSynced!! > 0) {
                timeToFetchFrom = sensor.timeLastSynced!!
            } else {
                val study = AppDatabase.getInstance(getApplication<Application>().applicationContext)
                    .studyDao()
                    .getStudy()!!
                timeToFetchFrom = Instant.now().toEpochMilli() - study.syncStartOffsetInDays * DAY
            }

            val device = DeviceManager.getDeviceManager().getDevice(sensor.deviceId!!)
            if (device != null) {
                downloadLoggedDataForSensor(device, timeToFetchFrom)
            } else {
                Timber.e("Sensor ${sensor.deviceId} is null from device manager for some reason.")
                downloadForNextSensor()
            }
        }
    }

    /**
     * Downloads one window of logged data for the current sensor and stores it. It then calls
     * itself for the next window until now is reached, and after that moves to the next sensor.
     */
    private fun downloadLoggedDataForSensor(device: Device, from: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            var timeToFetchFrom = from
            // Tracks the newest kept reading time. It starts at the window start, so a window with
            // no newer readings leaves it unchanged.
            var lastFetchedTimestamp = timeToFetchFrom

            // Per-window counters. The total counts every entry returned, including those dropped
            // by the year filter, so the inserted count can be lower than the total.
            var readingsInserted = 0L
            var numTotalReadings = 0L

            // When from is not before now, nothing is requested and the next sensor is started.
            if (timeToFetchFrom < now) {
                var timeToFetchTo = now

                // Each request covers at most 5 days. For example, if from is now minus 12 days,
                // the first window is [now-12d, now-7d]. The next call starts at the newest
                // reading returned, or at the window end when none were returned.
                if (timeToFetchTo - timeToFetchFrom > (5 * DAY)) {
                    Timber.d("Adjusting To date to 5 days from last sync.")
                    timeToFetchTo = timeToFetchFrom + (5 * DAY)
                }

                // The range is passed to getLoggingData as UTC OffsetDateTime values. The pattern
                // below only formats the log line.
                val fromTime = OffsetDateTime.ofInstant(
                    Instant.ofEpochMilli(timeToFetchFrom),
                    ZoneOffset.UTC
                )
                val toTime = OffsetDateTime.ofInstant(Instant.ofEpochMilli(timeToFetchTo), ZoneOffset.UTC)
                Timber.d("Saving data for ${device.unitId()} from " + fromTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")) + " to " + toTime.format(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                ))

                // Results arrive in a callback. A null result ends this sensor's download and
                // moves on without saving anything.
                DeviceManager.getDeviceManager()
                    .getLoggingData(device.address(), fromTime, toTime) { loggedData ->
                        if (loggedData != null) {
                            // Parsing and inserting run in a new IO coroutine, separate from the
                            // callback's thread.
                            CoroutineScope(Dispatchers.IO).launch {
                                val allReadings = ArrayList<Reading>()
                                // Each of the five lists below is handled the same way. Entries
                                // whose timestamp year is not positive are dropped. The rest
                                // become a Reading holding the entry as Gson JSON and a type tag,
                                // and lastFetchedTimestamp is raised to the newest kept time.
                                loggedData.loggedBBIList?.let {
                                    it.forEach {
                                        if (it.timestamp.year > 0) {
                                            allReadings.add(
                                                Reading(
                                                    sensor.sensorId,
                                                    sensor.participantId,
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli(),
                                                    Gson().toJson(it),
                                                    "BBI"
                                                )
                                            )
                                            if (it.timestamp.toInstant(ZoneOffset.UTC)
                                                    .toEpochMilli() > lastFetchedTimestamp
                                            ) {
                                                lastFetchedTimestamp =
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli()
                                            }
                                        }
                                    }
                                    numTotalReadings += it.size
                                    Timber.d("Downloaded ${it.size} bbi")
                                }

                                loggedData.loggedRespirationList?.let {
                                    it.forEach {
                                        if (it.timestamp.year > 0) {
                                            allReadings.add(
                                                Reading(
                                                    sensor.sensorId,
                                                    sensor.participantId,
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli(),
                                                    Gson().toJson(it),
                                                    "RESP"
                                                )
                                            )
                                            if (it.timestamp.toInstant(ZoneOffset.UTC)
                                                    .toEpochMilli() > lastFetchedTimestamp
                                            ) {
                                                lastFetchedTimestamp =
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli()
                                            }
                                        }
                                    }
                                    numTotalReadings += it.size
                                    Timber.d("Downloaded ${it.size} resp")
                                }

                                loggedData.loggedStepList?.let {
                                    it.forEach {
                                        // Step entries are keyed and ordered by their end
                                        // timestamp.
                                        if (it.endTimestamp.year > 0) {
                                            allReadings.add(
                                                Reading(
                                                    sensor.sensorId,
                                                    sensor.participantId,
                                                    it.endTimestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli(),
                                                    Gson().toJson(it),
                                                    "STEP"
                                                )
                                            )
                                            if (it.endTimestamp.toInstant(ZoneOffset.UTC)
                                                    .toEpochMilli() > lastFetchedTimestamp
                                            ) {
                                                lastFetchedTimestamp =
                                                    it.endTimestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli()
                                            }
                                        }
                                    }
                                    numTotalReadings += it.size
                                    Timber.d("Downloaded ${it.size} step")
                                }

                                loggedData.loggedSpo2List?.let {
                                    it.forEach {
                                        if (it.timestamp.year > 0) {
                                            allReadings.add(
                                                Reading(
                                                    sensor.sensorId,
                                                    sensor.participantId,
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli(),
                                                    Gson().toJson(it),
                                                    "SPO2"
                                                )
                                            )
                                            if (it.timestamp.toInstant(ZoneOffset.UTC)
                                                    .toEpochMilli() > lastFetchedTimestamp
                                            ) {
                                                lastFetchedTimestamp =
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli()
                                            }
                                        }
                                    }
                                    numTotalReadings += it.size
                                    Timber.d("Downloaded ${it.size} spo2")
                                }

                                loggedData.loggedStressList?.let {
                                    it.forEach {
                                        if (it.timestamp.year > 0) {
                                            allReadings.add(
                                                Reading(
                                                    sensor.sensorId,
                                                    sensor.participantId,
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli(),
                                                    Gson().toJson(it),
                                                    "STRESS"
                                                )
                                            )
                                            if (it.timestamp.toInstant(ZoneOffset.UTC)
                                                    .toEpochMilli() > lastFetchedTimestamp
                                            ) {
                                                lastFetchedTimestamp =
                                                    it.timestamp.toInstant(ZoneOffset.UTC)
                                                        .toEpochMilli()
                                            }
                                        }
                                    }
                                    numTotalReadings += it.size
                                    Timber.d("Downloaded ${it.size} stress")
                                }

                                // All five types from one window are inserted in a single call,
                                // and the size of its result is added as the inserted count.
                                readingsInserted += AppDatabase.getInstance(
                                    getApplication<Application>().applicationContext
                                )
                                    .readingDao().insertReadings(allReadings).size

                                Timber.d("Inserted $readingsInserted/$numTotalReadings readings for ${device.friendlyName()}: ${device.unitId()}")
                                // Adds this window's count to the session total shown when the
                                // session ends.
                                numReadingsSaved += readingsInserted
                                syncStatus = "Saved $readingsInserted/$numTotalReadings readings for ${device.friendlyName()}: ${device.unitId()}"
                                _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)

                                // Continue the same sensor from its newest stored timestamp, or
                                // from the window end when the window held none, until `now` is
                                // reached, then move to the next sensor. Each recursive call
                                // starts its own counters at zero.
                                timeToFetchFrom = if (lastFetchedTimestamp > timeToFetchFrom) lastFetchedTimestamp else timeToFetchTo
                                // For example, a window [now−12d, now−7d] whose newest reading is
                                // at now−8d gives a next start of now−8d. Had the window returned
                                // nothing, the next start would be now−7d.
                                if (timeToFetchFrom < now) {
                                    downloadLoggedDataForSensor(device, timeToFetchFrom)
                                } else {
                                    downloadForNextSensor()
                                }
                            }
                        } else {
                            downloadForNextSensor()
                        }
                    }
            } else {
                downloadForNextSensor()
            }

        }
    }

    /**
     * Stores one BATTERY reading for the device, then calls syncNextSensor whether or not the
     * percentage is supported or a matching sensor is found, so the sync chain keeps moving.
     */
    private fun getBattery(device: Device) {
        //Save last battery percentage
        CoroutineScope(Dispatchers.IO).launch {
            if (device.batteryPercentageSupportStatus() == SupportStatus.ENABLED) {
                // Matches the device to a sensor row by its unit id converted to a string.
                val thisSensor = AppDatabase.getInstance(getApplication<Application>().applicationContext)
                    .sensorDao()
                    .getSensorForSensor(device.unitId().toString())
                if (thisSensor != null) {
                    // Stores the percentage as text, stamped with the current time.
                    val reading: Reading = Reading(
                        thisSensor.sensorId,
                        thisSensor.participantId,
                        Instant.now().toEpochMilli(),
                        device.batteryPercentage().get().toString(),
                        "BATTERY"
                    )
                    AppDatabase.getInstance(getApplication<Application>().applicationContext)
                        .readingDao().insertReading(reading)
                }
            }
            syncNextSensor()
        }

    }

    /**
     * Updates status only. syncNextSensor has already advanced numSensorSyncing, so n is the
     * device now syncing.
     */
    override fun onSyncStarted(device: Device) {
        Timber.d("Sync started for ${device.unitId()}")
        syncStatus = "Syncing for sensor $numSensorSyncing/$numSensors"
        _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)
    }

    /**
     * A completed sync continues through getBattery, which is what calls syncNextSensor.
     */
    override fun onSyncComplete(device: Device) {
        Timber.d("Sync completed for ${device.unitId()}")

        getBattery(device)
    }

    /**
     * Errors build up across devices, separated by CRLF, and the queue moves on, so one failed
     * device does not stop the others.
     */
    override fun onSyncFailed(device: Device, e: SyncException) {
        Timber.d("Sync failed for ${device.unitId()}: ${e.message}")
        if (syncError.isBlank()) {
            syncError = "Error syncing ${device.friendlyName()} ${device.unitId()}: ${e.message}"
        } else {
            syncError += "\r\nError syncing ${device.friendlyName()} ${device.unitId()}: ${e.message}"
        }
        syncStatus = "Syncing sensor $numSensorSyncing/$numSensors"
        _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)
        syncNextSensor()
    }

    override fun onSyncProgress(device: Device, progress: Int) {
        super.onSyncProgress(device, progress)
        syncStatus = "Syncing for sensor $numSensorSyncing/$numSensors - $progress%"
        Timber.d(syncStatus)
        _uiState.value = SyncUiState(true, syncStatus, syncError, uploadStatus, uploadError)
    }

    /**
     * Resets the in-memory state and leaves the screen. It does not clear the is_syncing
     * preference or remove the sync listener.
     */
    fun cleanUp() {
        sensors = ArrayList()
        numSensors = 0
        numSensorSyncing = 0
        numReadingsSaved = 0L
        syncError = ""
        syncStatus = ""
        uploadStatus = ""
        uploadError = ""
        _uiState.value = SyncUiState(false, syncStatus, syncError, uploadStatus, uploadError)

        // viewModelScope runs on the main dispatcher, where navigation calls belong.
        viewModelScope.launch {
            navController.popBackStack()
        }
    }

    private fun cleanDB() {
        // Drop stored readings older than 14 days before each sensor's last upload, then start syncing
        CoroutineScope(Dispatchers.IO).launch {
            for (sensor in AppDatabase.getInstance(getApplication<Application>().applicationContext)
                .sensorDao()
                .getSensorsByLastSynced()) {
                for (info in AppDatabase.getInstance(getApplication<Application>().applicationContext)
                    .uploadInfoDao()
                    .getUploadInfoBySensor(sensor.sensorId)) {
                    // For example, a last upload at T deletes readings before T − 1,209,600,000
                    // ms. timeLastUploaded is asserted non-null, so an entry without it throws in
                    // this coroutine and syncNextSensor is never reached.
                    val deleteBefore = info.timeLastUploaded!! - 14 * DAY
                    Timber.d("Deleting data for ${sensor.sensorId} before $deleteBefore")
                    AppDatabase.getInstance(getApplication<Application>().applicationContext)
                        .readingDao()
                        .deleteReadingsForParticipantBeforeTime(sensor.sensorId, deleteBefore)
                }
            }
            // Starts the device-sync phase only after pruning has finished for every sensor.
            syncNextSensor()
        }
    }

}
