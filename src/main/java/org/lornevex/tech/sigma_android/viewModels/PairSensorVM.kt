/*
 * Drives pairing of a Garmin device. scanForSensors registers a scanner whose callbacks add each
 * new device to the shared scannedDevices list and publish it through uiState. pairSensor
 * unregisters the scanner and pairs on an IO coroutine. On success, a Sensor row is stored and
 * populateDBForSensor adds one UploadInfo per uploader, then pops the back stack; setAlarm
 * schedules the sync and upload broadcasts and writes their times into the study. Pairing
 * exceptions and authorization timeouts replace the state with an error message.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.GarminDeviceScanner
import com.garmin.health.PairingCallback
import com.garmin.health.ScannedDevice
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.receivers.BackgroundSyncReceiver
import org.lornevex.tech.sigma_android.receivers.BackgroundUploadReceiver
import timber.log.Timber

class PairSensorVM(application: Application): AndroidViewModel(application) {

    /**
     * Read only by populateDBForSensor once the upload rows are written; as a lateinit property it
     * throws if that point is reached before it has been assigned.
     */
    lateinit var navController: NavHostController

    /**
     * Written from scanner callbacks, IO coroutines and authTimeout; each write replaces the whole
     * state object, so observers see only the latest snapshot.
     */
    private val _uiState = MutableStateFlow(PairSensorUiState())
    val uiState: StateFlow<PairSensorUiState> = _uiState.asStateFlow()

    /**
     * Replaced with a fresh list when a scan starts, when a scan fails and when pairing begins, so
     * devices from an earlier scan never carry over; the scanner callbacks append to whichever
     * list is current.
     */
    var scannedDevices: MutableList<ScannedDevice> = mutableListOf()

    val app = application

    /**
     * Shares scannedDevices with the view model and only receives results between registration in
     * scanForSensors and unregistration in pairSensor.
     */
    private val scanner = object : GarminDeviceScanner() {

        override fun onBatchScannedDevices(devices: List<ScannedDevice>) {
            Timber.d("Pair sensor - onBatchScannedDevices")
            // Set when at least one device in the batch is new, so a batch of already known
            // devices emits nothing; with A stored and a batch of A and B, only B is added and one
            // state listing A and B is emitted.
            var update = false
            for (s in devices) {
                Timber.d("Pair sensor - onScannedDevices: ${s.deviceId}")
                if (!this@PairSensorVM.scannedDevices.contains(s)) {
                    update = true
                    this@PairSensorVM.scannedDevices.add(s)
                }
            }

            if (update) {
                _uiState.value = PairSensorUiState(true, false, false, "", this@PairSensorVM.scannedDevices)
            }
        }

        override fun onScannedDevice(device: ScannedDevice) {
            Timber.d("Pair sensor - onScannedDevices: ${device.deviceId}")
            // Duplicates are detected with contains, which relies on ScannedDevice equality; the
            // state is re-emitted only when a device is actually added.
            if (!scannedDevices.contains(device)) {
                scannedDevices.add(device)
                _uiState.value = PairSensorUiState(true, false, false, "", scannedDevices)
            }
        }

        override fun onScanFailed(errorCode: Int?) {
            // Empties the accumulated list so it matches the empty list placed in the error state.
            scannedDevices = mutableListOf()
            Timber.d("Pair sensor - onScanFailed: $errorCode")
            _uiState.value = PairSensorUiState(false, false, false, "Scan failed with error code $errorCode", mutableListOf())
        }


    }

    fun scanForSensors() {
        Timber.d("Pair sensor - start scanning")
        // Resetting before registering drops any results kept from an earlier scan.
        scannedDevices = mutableListOf()

        DeviceManager.getDeviceManager().registerGarminDeviceScanner(scanner)

        // Emitted right after registering; later callbacks replace it with states that list the
        // devices found.
        _uiState.value = PairSensorUiState(true, false, false, "", mutableListOf())
    }

    fun pairSensor(scannedDevice: ScannedDevice, participantId: String) {
        Timber.d("Pair sensor - pair ${scannedDevice.deviceId} for participant $participantId")
        scannedDevices = mutableListOf()

        // Scanning stops before pairing starts, so no scan callback can change the list or state
        // while pairing runs.
        DeviceManager.getDeviceManager().unregisterGarminDeviceScanner(scanner)

        _uiState.value = PairSensorUiState(false, true, false, "", mutableListOf())

        // A standalone IO scope is used instead of viewModelScope, so pairing is not cancelled
        // when the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val callback = object : PairingCallback {
                // Every authentication request is answered with null.
                override suspend fun authRequested(): Int? {
                    return null
                }

                override fun authTimeout() {
                    Timber.d("Pair sensor - authTimeout")
                    // Only sets the error state; whether pairingSucceeded or pairingFailed runs is
                    // still decided by the try block below.
                    _uiState.value = PairSensorUiState(false, false, false, "Pairing failed due to authorization timeout", mutableListOf())
                }

            }

            try {
                // Any Exception thrown by pair, or by calling pairingSucceeded, goes to
                // pairingFailed; errors inside the coroutine that pairingSucceeded launches are
                // not caught here.
                val d = DeviceManager.getDeviceManager().pair(scannedDevice, callback)
                pairingSucceeded(d, participantId)
            } catch (e: Exception) {
                pairingFailed(e)
            }
        }
    }

    /**
     * Called when pairing was successful.
     * Creates a new Sensor for the study and adds an uploadInfo for each uploader.
     *
     * @param device The device itself, used to pull details to populate the Sensor object
     * @param participantId The id of the participant who's adding the sensor
     */
    internal fun pairingSucceeded(device: Device, participantId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Timber.d("Pair sensor - pairingSucceeded")
            val context = getApplication<Application>().applicationContext

            // The study!! below throws if no study row exists, and that happens inside this
            // coroutine after pairing succeeded, so no failure state is emitted.
            val study = AppDatabase.getInstance(context).studyDao().getStudy()

            val sensor = Sensor(
                device.unitId().toString(),
                study!!.studyId,
                participantId,
                "Garmin",
                device.friendlyName(),
                device.address(),
                device.firmwareVersion().toString(),
                -1,
                device.address(),
                false,
                null,
                0,
                "Paired"
            )

            // insertSensor finishes before populateDBForSensor is called, so the sensor row exists
            // when its upload rows are written.
            AppDatabase.getInstance(context).sensorDao().insertSensor(sensor)
            Timber.d("Pair sensor - sensor inserted in DB")

            // populateDBForSensor launches its own coroutine and returns at once, so the alarm
            // code below runs alongside the upload row inserts.
            populateDBForSensor(participantId, sensor)

            //set alarms
            val sharedPref =
                app.getSharedPreferences(app.getString(R.string.shared_pref_name), Context.MODE_PRIVATE)

            // The start_alarms flag is written only when it is still false, but setAlarm runs
            // after every successful pairing.
            val areAlarmsSet = sharedPref.getBoolean(app.getString(R.string.start_alarms), false)
            if (!areAlarmsSet) {
                sharedPref.edit()
                    .putBoolean(app.getString(R.string.start_alarms), true)
                    .apply()
            }
            Timber.d("Set alarms from PairVM")
            // Called directly rather than through checkAlarmPerms, so canScheduleExactAlarms is
            // not checked on this path.
            setAlarm()
        }
    }

    internal fun pairingFailed(cause: Exception) {
        Timber.e("Pair sensor - pairingFailed: ${cause.message} - ${cause.stackTrace}")

        // Only one level of cause is logged.
        val nestedException = cause.cause
        if (nestedException != null) {
            Timber.e("Pair sensor - pairingFailed, nested exception: ${nestedException.message} - ${nestedException.stackTrace}")
        }

        _uiState.value = PairSensorUiState(false, false, false, "Pairing failed because: ${cause.message}", mutableListOf())
    }

    /**
     * At this point a pair has been made and a sensor saved to the DB, this populates the uploadInfo for it
     *
     */
    private fun populateDBForSensor(participantId: String, sensor: Sensor) {
        CoroutineScope(Dispatchers.IO).launch {
            val context = getApplication<Application>().applicationContext

            val uploadInfoDao = AppDatabase.getInstance(context).uploadInfoDao()
            val uploaderDao = AppDatabase.getInstance(context).uploaderDao()
            // With no uploaders, no rows are written and the state is not reset here, but the back
            // stack is still popped.
            val listOfUploaders = uploaderDao.getAllUploaders()
            for (uploader in listOfUploaders) {
                // The two numeric fields start at 0 and the last field at null.
                val tempUploadInfo = UploadInfo(
                    participantId,
                    uploader.uploaderName,
                    sensor.sensorId,
                    0,
                    0,
                    null)

                Timber.d("Populate uploadInfo for $participantId: $tempUploadInfo")

                uploadInfoDao.insertUploadInfo(tempUploadInfo)
                // Reset after every insert, so the same empty state is emitted once per uploader.
                _uiState.value = PairSensorUiState(false, false, false, "", mutableListOf())

            }

            // Moved onto viewModelScope, which runs on the main dispatcher, because navigation
            // must happen on the main thread.
            viewModelScope.launch {
                navController.popBackStack()
            }
        }
    }

    /**
     * When the permission is missing, this opens the system settings screen and schedules nothing,
     * so it has to be called again after the user grants it.
     */
    fun checkAlarmPerms() {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (alarmManager.canScheduleExactAlarms()) {
            setAlarm()
        } else {
            // Started from the application context, so a new task is required
            app.startActivity(Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Schedules two one-shot wakeups: sync 45,000 ms and upload 180,000 ms from now; with now at
     * 1,000,000 ms they fire at 1,045,000 and about 1,180,000.
     */
    fun setAlarm() {
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(app.applicationContext, BackgroundSyncReceiver::class.java)
        // Both PendingIntents use request code 0 but target different receivers, so they stay
        // distinct and each cancel removes only its own earlier alarm.
        val pendingIntent = PendingIntent.getBroadcast(app.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // Cancelling first means repeated pairings restart the timer instead of leaving an older
        // alarm pending.
        alarmManager.cancel(pendingIntent)
        val timeToTrigger = System.currentTimeMillis() + 45000
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeToTrigger, pendingIntent)

        val intentUpload = Intent(app.applicationContext, BackgroundUploadReceiver::class.java)
        val pendingIntentUpload = PendingIntent.getBroadcast(app.applicationContext, 0, intentUpload, PendingIntent.FLAG_IMMUTABLE)

        alarmManager.cancel(pendingIntentUpload)
        // The clock is read again, so the upload time can be a few milliseconds later than 180 s
        // after the sync time's base.
        val timeToTriggerUpload = System.currentTimeMillis() + 180000
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeToTriggerUpload, pendingIntentUpload)

        updateStudyStatus(timeToTrigger, timeToTriggerUpload)

        Timber.d("Initial alarm set for 45/180 seconds or $timeToTrigger and $timeToTriggerUpload millis since epoch")
    }

    /**
     * Converts each trigger instant to the device's default time zone, formats it as HH:mm (a
     * trigger at 14:03:50 local becomes "14:03") and saves the results as the study's sync and
     * upload status; a missing study or any exception is only logged.
     */
    private fun updateStudyStatus(syncTriggerAt: Long, uploadTriggerAt: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val study = AppDatabase.getInstance(app.applicationContext).studyDao().getStudy()
                if (study != null){
                    val syncTime = Instant.ofEpochMilli(syncTriggerAt).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val syncTimeStr = syncTime.format(DateTimeFormatter.ofPattern("HH:mm"))
                    val uploadTime = Instant.ofEpochMilli(uploadTriggerAt).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    val uploadTimeStr = uploadTime.format(DateTimeFormatter.ofPattern("HH:mm"))

                    Timber.d("Update study with new alarm times, sync at $syncTimeStr and upload at $uploadTimeStr")

                    study.syncStatus = syncTimeStr
                    study.uploadStatus = uploadTimeStr
                    AppDatabase.getInstance(app.applicationContext).studyDao().updateStudy(study)
                } else {
                    Timber.e("Study null when pairing watch, this shouldn't happen.")
                }
            } catch (e: Exception) {
                Timber.e("Error updating study status: ${e.message}")
                Timber.e(e.stackTraceToString())
            }
        }
    }

}
