/*
 * Keeps the main screen's view of the local database and the paired sensors in step. At
 * construction it registers a device connection listener, held in the companion object so that
 * only the newest instance's listener stays registered. It also sends the user to login when no
 * study is stored, and opens the database flows the screen observes. Connection events look up the
 * matching Sensor by unit id and write its status back, and a new connection also turns on sensor
 * logging through syncLoggingStates. The public actions start uploads, record and open surveys,
 * and build the settings route; database work runs on Dispatchers.IO and navigation goes through
 * viewModelScope.
 */
package org.lornevex.tech.sigma_android.viewModels

import android.app.Application
import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.garmin.health.Device
import com.garmin.health.DeviceConnectionStateListener
import com.garmin.health.DeviceManager
import com.garmin.health.Failure
import com.garmin.health.bluetooth.FailureCode
import com.garmin.health.customlog.LoggingType
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Sensor
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Survey
import org.lornevex.tech.sigma_android.persistence.models.SurveyInfo
import org.lornevex.tech.sigma_android.persistence.models.UploadInfo
import org.lornevex.tech.sigma_android.upload.managers.UploadManagerFactory
import org.lornevex.tech.sigma_android.upload.uploaders.UploadType
import timber.log.Timber

/**
 * The NavHostController passed here is used only to redirect to login from init; goToSettings is
 * given its own controller.
 */
class UsersVM(
    application: Application,
    navController: NavHostController,
): AndroidViewModel(application) {
    /**
     * These flows are all assigned by startFlows at the end of init, so they are set once
     * construction returns; calling startFlows again puts new flow objects in these fields, and
     * collectors of the old ones are not moved over.
     */
    lateinit var participants: Flow<List<Participant>>
    lateinit var sensors: Flow<List<Sensor>>
    lateinit var readingsCout: Flow<Int>
    lateinit var surveys: Flow<List<Survey>>
    lateinit var surveyInfos: Flow<List<SurveyInfo>>
    lateinit var uploadInfos: Flow<List<UploadInfo>>
    /**
     * Holds the upload infos whose type matches UploadType.DTECT.value.
     */
    lateinit var uploadersNeedingLogin: Flow<List<UploadInfo>>
    lateinit var study: Flow<Study?>

    companion object {
        // The view models are built by AppNavHost, not by a ViewModelStore, so onCleared never
        // runs; each new UsersVM (a new main screen) removes the listener of the one before.
        private var connectionStateListener: DeviceConnectionStateListener? = null
    }

    init {
        Timber.d("Users vm init")

        // Each callback looks up the Sensor by the device's unit id as a string and does nothing
        // when no row matches; a failed connection is stored as "Disconnected", the same as a real
        // disconnect.
        val connectionListener = object : DeviceConnectionStateListener {
            override fun onDeviceConnected(device: Device) {
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("Users - onDeviceConnected " + device.unitId())
                    val sensor = AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().getSensorForSensor(device.unitId().toString())
                    if (sensor != null) {
                        // isSetup is set to true before logging is synced; a failure inside
                        // syncLoggingStates sets it back to false on this same Sensor object and
                        // writes it, so the write below also carries false if that has already
                        // happened.
                        sensor.isSetup = true
                        syncLoggingStates(sensor)
                        sensor.status = "Connected"
                        AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                    }
                }
            }

            override fun onDeviceDisconnected(device: Device) {
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("Users - onDeviceDisconnected " + device.unitId())
                    val sensor = AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().getSensorForSensor(device.unitId().toString())
                    if (sensor != null) {
                        sensor.status = "Disconnected"
                        AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                    }
                }
            }

            override fun onDeviceConnectionFailed(device: Device, failure: FailureCode) {
                CoroutineScope(Dispatchers.IO).launch {
                    Timber.d("Users - onDeviceConnectionFailed " + device.unitId() + " : " + failure.name)
                    val sensor = AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().getSensorForSensor(device.unitId().toString())
                    if (sensor != null) {
                        sensor.status = "Disconnected"
                        AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                    }
                }
            }
        }

        // if there is no study set up yet, bring up the login screen
        CoroutineScope(Dispatchers.IO).launch {
            val study = AppDatabase.getInstance(getApplication<Application>().applicationContext).studyDao().getStudy()
            if (study == null) {
                // The navigation goes through viewModelScope, which runs on the main dispatcher,
                // because the study lookup runs on IO.
                viewModelScope.launch {
                    navController.navigate("login")
                }
            }
        }

        // Order matters here: the previous instance's listener is removed first, then this one is
        // added and kept in the companion field for the next instance to remove.
        connectionStateListener?.let { DeviceManager.getDeviceManager().removeConnectionStateListener(it) }
        DeviceManager.getDeviceManager().addConnectionStateListener(connectionListener)
        connectionStateListener = connectionListener

        startFlows()
    }

    fun startFlows() {
        val db = AppDatabase.getInstance(getApplication<Application>().applicationContext)
        participants = db.participantDao().getAllParticipantsFlow()
        sensors = db.sensorDao().getAllSensorsFlow()
        readingsCout = db.readingDao().getReadingsCountFlow()
        surveys = db.surveyDao().getAllSurveysFlow()
        surveyInfos = db.surveyInfoDao().getAllSurveyInfosFlow()
        uploadInfos = db.uploadInfoDao().getAllUploadInfoFlow()
        uploadersNeedingLogin = db.uploadInfoDao().getDTECTUploadInfoFlow(UploadType.DTECT.value)
        study = db.studyDao().getStudyFlow()
    }

    /**
     * Requires a stored study with a non-null uploaders value; otherwise the !! checks throw
     * inside the coroutine and no upload starts. The manager's upload flow is collected on
     * Dispatchers.Default, and each emitted UploadInfo is only logged here.
     */
    fun upload(participantId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var study =  AppDatabase.getInstance(getApplication<Application>().applicationContext).studyDao().getStudy()
            val uploaders = study!!.uploaders
            val manager = UploadManagerFactory.getUploadManager(getApplication<Application>().applicationContext, uploaders!!)


            CoroutineScope(Dispatchers.Default).launch {
                manager.upload(participantId).collect { uploadInfo ->
                    Timber.d("UsersVM upload collect: " + uploadInfo.uploadStatus)
                }
            }
        }
    }

    /**
     * The survey is recorded as taken today, with the current epoch milliseconds, before the link
     * is opened.
     */
    fun launchSurvey(surveyInfo: SurveyInfo, participantId: String, uriHandler: UriHandler) {
        CoroutineScope(Dispatchers.IO).launch {
            surveyInfo.takenToday = true
            surveyInfo.timeLastCompleted = Instant.now().toEpochMilli()
            AppDatabase.getInstance(getApplication<Application>().applicationContext).surveyInfoDao().updateSurveyInfo(surveyInfo)

            // The participant id is appended directly to surveyUrl, with no separator added.
            val url = surveyInfo.surveyUrl + participantId

            val urlString =
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    Uri.parse("https://$url").toString()
                else Uri.parse(url).toString()

            uriHandler.openUri(urlString)
        }
    }

    /**
     * Asks the connected device to enable five logging types. Requires sensor.deviceId to be
     * non-null; if DeviceManager has no device for that id, nothing is sent. Each failure, whether
     * reported through the setLogging callback or thrown, sets isSetup to false and writes the
     * sensor in its own IO coroutine, so several failing types lead to several identical writes.
     */
    private fun syncLoggingStates(sensor: Sensor) {
        val needToSet = mutableListOf(
            LoggingType.BBI,
            LoggingType.SPO2,
            LoggingType.STEPS,
            LoggingType.RESPIRATION,
            LoggingType.STRESS
        )

        val device = DeviceManager.getDeviceManager().getDevice(sensor.deviceId!!)

        if (device != null) {
            Timber.d("syncLoggingStates for sensor " + sensor.sensorId)

            needToSet.forEach {
                try {
                    // Picks the interval shown in the log line: 60 by default, 30 for
                    // ZERO_CROSSING, HEART_RATE or SPO2, and 10 for STRESS or RESPIRATION. From
                    // the list above, BBI and STEPS get 60, SPO2 gets 30, and RESPIRATION and
                    // STRESS get 10.
                    var interval = 60
                    if (it == LoggingType.ZERO_CROSSING || it == LoggingType.HEART_RATE || it == LoggingType.SPO2) {
                        interval = 30
                    } else if (it == LoggingType.STRESS || it == LoggingType.RESPIRATION) {
                        interval = 10
                    }

                    Timber.d("syncLoggingStates - set logging for " + it.name + " with interval " + interval)
                    try {
                        // The callback receives the status; only a Failure status resets isSetup,
                        // and any other status is logged as a success.
                        device.setLogging(it, true) { status ->
                            if (status is Failure) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    Timber.e("syncLoggingStates - logging for " + it.name + " was NOT successfully set.")
                                    sensor.isSetup = false
                                    AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                                }
                            } else {
                                Timber.d("syncLoggingStates - logging for " + it.name + " was successfully set.")
                            }
                        }
                    } catch (e: Exception) {
                        // An exception thrown by setLogging itself is handled like a Failure
                        // status.
                        Timber.e("syncLoggingStates - Exception 2 for " + it.name + ": " + e.message)
                        Timber.e(e.stackTraceToString())
                        CoroutineScope(Dispatchers.IO).launch {
                            sensor.isSetup = false
                            AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                        }
                    }

                } catch (e: Exception) {
                    // Catches anything thrown outside the inner try for this type, and the loop
                    // then goes on to the next type.
                    Timber.e("syncLoggingStates - Exception 1 for " + it.name + ": " + e.message)
                    Timber.e(e.stackTraceToString())
                    CoroutineScope(Dispatchers.IO).launch {
                        sensor.isSetup = false
                        AppDatabase.getInstance(getApplication<Application>().applicationContext).sensorDao().updateSensor(sensor)
                    }
                }
            }
        }
    }

    /**
     * Builds the settings route from the TWOSIX uploader's base URL and the study's background
     * sync interval. A TWOSIX uploader with a null baseURL makes the !! throw, and no navigation
     * happens.
     */
    fun goToSettings(navController: NavHostController) {
        CoroutineScope(Dispatchers.IO).launch {

            // These defaults are used when there is no TWOSIX uploader, no study or no study interval.
            var baseURL = "z"
            var interval = 5L

            val twosixUpload =  AppDatabase.getInstance(getApplication<Application>().applicationContext).uploaderDao().getUploaderByName(UploadType.TWOSIX.value)
            if (twosixUpload != null) {
                baseURL = twosixUpload.baseURL!!
            }

            val study =  AppDatabase.getInstance(getApplication<Application>().applicationContext).studyDao().getStudy()
            if (study != null) {
                // A study whose syncIntervalBackground is null keeps the default of 5.
                interval = study.syncIntervalBackground ?: interval
            }

            // Slashes are swapped for ~ so the URL fits in a single route segment; a base URL of
            // a/b/c becomes a~b~c, and with the default interval the route is settings/a~b~c/5.
            baseURL = baseURL.replace("/", "~")

            // Navigation is handed to viewModelScope so that it runs on the main dispatcher rather
            // than on IO.
            viewModelScope.launch {
                navController.navigate("settings/$baseURL/$interval")
            }
        }
    }
}
