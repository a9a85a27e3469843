/*
 * Runs the app's startup chain, in this order: an optional first-run explanation of location use,
 * one runtime permission request at a time, coarse and fine location, background location,
 * exact-alarm access, Garmin Health SDK initialization, and finally the background service, alarms
 * and the Compose main screen. Each step is entered from the previous step's callback, such as a
 * dialog button, onRequestPermissionsResult, onResume or the SDK future, rather than by a straight
 * sequence of calls. Progress is kept in currentPermissionMapIndex and awaitingAlarmAccess, and
 * the next sync interval is kept in syncIntervalInMins. Once setup ends, it writes each sensor's
 * connection state and the next sync and upload times to the database on IO coroutines.
 */
package org.lornevex.tech.sigma_android

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.garmin.health.ConnectionState
import com.garmin.health.Device
import com.garmin.health.DeviceManager
import com.garmin.health.GarminHealth
import com.garmin.health.GarminHealthInitializationException
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lornevex.tech.sigma_android.logging.FileLoggingTree
import org.lornevex.tech.sigma_android.persistence.database.AppDatabase
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.receivers.BackgroundSyncReceiver
import org.lornevex.tech.sigma_android.receivers.BackgroundUploadReceiver
import org.lornevex.tech.sigma_android.receivers.GarminHealthServiceReceiver
import org.lornevex.tech.sigma_android.receivers.SIGMAService
import org.lornevex.tech.sigma_android.sensors.managers.GarminManager
import org.lornevex.tech.sigma_android.ui.theme.SigmaAndroidTheme
import org.lornevex.tech.sigma_android.views.AppNavHost
import org.lornevex.tech.sigma_android.views.ErrorView
import timber.log.Timber

class MainActivity : ComponentActivity() {
    /**
     * Minutes until the next background sync alarm; continueSetup replaces it with the stored
     * study's background interval when that interval is not null.
     */
    private var syncIntervalInMins: Long =
3
    /**
     * Assigned at the start of onCreate, before setup reads the first-run flag from it; the
     * start-alarms flag is also read from it later in the chain.
     */
    private lateinit var sharedPref: SharedPreferences

    // Request codes for permission requests.
    private val REQUEST_CODE_BLUETOOTH_CONNECT = 1
    private val REQUEST_CODE_BLUETOOTH_SCAN = 2
    private val REQUEST_CODE_CAMERA = 4
    /**
     * Used only for the background-location request issued from the location result handler, not
     * from permissionsList.
     */
    private val REQUEST_CODE_BACKGROUND_LOCATION =
6
    private val REQUEST_CODE_READ_EXTERNAL_STORAGE =
7
    private val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 8
    private val REQUEST_CODE_BLUETOOTH_ADMIN =
9
    private val REQUEST_CODE_SCHEDULE_EXACT_ALARM =
10
    private val REQUEST_CODE_MEDIA_CONTENT_CONTROL =
11
    private val REQUEST_CODE_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS = 12
    private val REQUEST_CODE_RECEIVE_BROADCASTS =
13
    /**
     * Shared by both location requests, whether the array holds coarse and fine or coarse alone,
     * so the result handler treats them in one branch.
     */
    private val REQUEST_CODE_COMBINED_LOCATION =
14

    // Track whether permissions have been requested and which one we are on
    private var currentPermissionMapIndex: Int = -1

    // Set while the user is on the exact-alarm settings screen
    private var awaitingAlarmAccess = false
    /**
     * Requested strictly in this order, one entry per requestPerms call; on the first call the
     * app's own broadcast permission is appended, so the list grows from 9 to 10 entries before
     * location is requested.
     */
    private var permissionsList = mutableListOf(
        Pair(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_READ_EXTERNAL_STORAGE),
        Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_WRITE_EXTERNAL_STORAGE),
        Pair(Manifest.permission.BLUETOOTH_ADMIN, REQUEST_CODE_BLUETOOTH_ADMIN),
        Pair(Manifest.permission.SCHEDULE_EXACT_ALARM, REQUEST_CODE_SCHEDULE_EXACT_ALARM),
        Pair(Manifest.permission.MEDIA_CONTENT_CONTROL, REQUEST_CODE_MEDIA_CONTENT_CONTROL),
        Pair(
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
            REQUEST_CODE_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        ),
        Pair(Manifest.permission.CAMERA, REQUEST_CODE_CAMERA),
        Pair(Manifest.permission.BLUETOOTH_CONNECT, REQUEST_CODE_BLUETOOTH_CONNECT),
        Pair(Manifest.permission.BLUETOOTH_SCAN, REQUEST_CODE_BLUETOOTH_SCAN)
    )

    companion object {
        // Held by the companion object, so every MainActivity instance shares this one receiver;
        // onCreate registers it each time an activity is created.
        private val mReceiver = GarminHealthServiceReceiver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sharedPref = this.getSharedPreferences(
            getString(R.string.shared_pref_name),
            Context.MODE_PRIVATE
        )
        // Removing existing trees first stops a recreated activity from planting a second file
        // tree and debug tree, which would log every message twice.
        Timber.uprootAll()
        Timber.plant(FileLoggingTree(applicationContext))
        Timber.plant(Timber.DebugTree())
        // Timber.tag sets a tag for the next log call only, which here is the "App init" message.
        Timber.tag(getString(R.string.app_name))

        Timber.d("App init")
        // Starts the permission chain but does not wait for it; the later steps run asynchronously
        // through dialogs and callbacks after onCreate returns.
        setup()
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        registerReceiver(
            mReceiver, GarminHealthServiceReceiver.INTENT_FILTER,
            Context.RECEIVER_NOT_EXPORTED
        )
    }


    /**
     * Either path reaches requestPerms exactly once from here. On a first run this happens only
     * after OK is tapped, so dismissing the dialog another way leaves both the flag and the chain
     * untouched until the next launch.
     */
    private fun setup() {
        val isFirstRun = sharedPref.getBoolean(getString(R.string.is_first_run), true)

        // permitAll lifts StrictMode checks on the current thread, here the main thread, so disk
        // or network work done on it is not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        if (isFirstRun) {
            // explain location collection before asking for permissions
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
            alertDialog.setTitle("Location Permissions")
            alertDialog.setMessage("This app collects location data to enable linking health information from the fitness tracker to environmental conditions around you, even when the app is closed or not in use.")
            alertDialog.setNeutralButton(android.R.string.ok) { _, _ ->
                val editor = sharedPref.edit()
                editor.putBoolean(getString(R.string.is_first_run), false)
                editor.apply()
                requestPerms()
            }
            alertDialog.show()
        } else {
            requestPerms()
        }
    }

    /**
     * Walks permissionsList one entry per call. A granted entry is skipped by calling this method
     * again; otherwise one request is issued, and its result comes back here from
     * onRequestPermissionsResult. With 10 entries, indices 0 to 9 are checked, index 10 equals the
     * size and hands off to requestLocationPerms, and index 11 or higher returns at once.
     */
    private fun requestPerms() {
        // Add the app's own broadcast permission on the first call
        if (currentPermissionMapIndex == -1) {
            permissionsList.add(
                Pair(
                    "${applicationContext.packageName}.permission.RECEIVE_BROADCASTS",
                    REQUEST_CODE_RECEIVE_BROADCASTS
                )
            )
        }

        // Incremented before use, so the first call moves the index from -1 to 0 and reads the
        // first entry.
        currentPermissionMapIndex++
        // Base case.
        if (currentPermissionMapIndex == permissionsList.size) {
            Timber.d("Should have all base permissions")
            requestLocationPerms()
            return
        } else if (currentPermissionMapIndex > permissionsList.size) {
            return
        }

        val pair = permissionsList[currentPermissionMapIndex]
        val permissionId = pair.first
        val permissionRequestCode = pair.second

        val hasPermission =
            ContextCompat.checkSelfPermission(
                applicationContext,
                permissionId
            ) == PackageManager.PERMISSION_GRANTED
        // Granted already, so no dialog is shown. The recursion depth is at most the number of
        // remaining entries.
        if (hasPermission) {
            requestPerms()
            return
        }

        // request permission
        ActivityCompat.requestPermissions(
            this, arrayOf(
                permissionId
            ), permissionRequestCode
        )
    }

    /**
     * Final step of the base chain. On API 31 and above, fine location is requested together with
     * coarse; below that only coarse is requested. In both cases grantResults[0] in the handler
     * refers to coarse location.
     */
    private fun requestLocationPerms() {
        // Now request location perms
        if (Build.VERSION.SDK_INT >= 31) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                ), REQUEST_CODE_COMBINED_LOCATION
            )
        } else {
            // location permission
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ), REQUEST_CODE_COMBINED_LOCATION
            )
        }
    }

    /**
     * Reached from the background-location result only on API 31 and above, where
     * canScheduleExactAlarms exists. If access is already held, setup moves straight to
     * initGarmin; otherwise a dialog explains the system screen before sending the user there.
     */
    fun requestAlarmPerm() {
        // Next alarm schedule, reached after bg location is granted
        val alarmManager =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (alarmManager.canScheduleExactAlarms()) {
            Timber.d("We can schedule alarms")
            initGarmin()
        } else {
            Timber.d("Requesting ability to schedule alarms")
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)

            builder.setTitle("Alarm Permissions")
            builder.setMessage("You will be taken to the systems alarm permission screen. Please tap on Sigma and toggle the slider to on (dot on right). Then use the back arrow in the top left to return to the app and continue.")

            // With alarms to start, setup continues from onResume once the user returns from the
            // settings screen; without, it sets no alarm and goes on now.
            builder.setNeutralButton(android.R.string.ok) { _, _ ->
                if (sharedPref.getBoolean(getString(R.string.start_alarms), false)) {
                    // After the settings screen closes, onResume sees this flag and calls
                    // requestAlarmPerm again. That call goes on to initGarmin if access was
                    // granted, or shows this dialog again if it was not.
                    awaitingAlarmAccess = true
                } else {
                    // In this branch Garmin setup starts before the settings screen opens and does
                    // not depend on what the user chooses there.
                    initGarmin()
                }
                // We are going to take control away from the app here
                val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                startActivity(intent)
            }
            builder.show()
        }
    }

    /**
     * Single entry point for every permission result. Bluetooth and camera results only log or
     * show a toast. Location results drive the location, alarm and Garmin steps. Whatever the
     * code, requestPerms runs at the end to continue or close the base chain.
     */
    @Suppress("deprecation")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Timber.d(
            "onRequestPermissionsResult $requestCode | ${permissions.contentToString()} " +
                    "| ${grantResults.contentToString()}"
        )
        if (requestCode == REQUEST_CODE_BLUETOOTH_CONNECT) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Timber.d("Scan granted")
            } else {
                Timber.d("Scan not granted")
            }
        } else if (requestCode == REQUEST_CODE_BLUETOOTH_SCAN) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Timber.d("Scan granted")
            } else {
                Timber.d("Scan not granted")
            }
        } else if (requestCode == REQUEST_CODE_COMBINED_LOCATION) {
            // Only the first result, coarse location, is checked. If it is denied, nothing further
            // is requested and initGarmin is never reached on this path.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Warn if location services are off
                if (!verifyLocationServices()) {
                    Toast.makeText(
                        applicationContext,
                        "No location services",
                        Toast.LENGTH_LONG
                    ).show()
                    Timber.d("Location services are required for GPS, please enable GPS or cellular data.")
                }

                // BG location permission
                if (Build.VERSION.SDK_INT >= 29) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ), REQUEST_CODE_BACKGROUND_LOCATION
                    )
                } else {
                    Timber.d("Init Garmin")
                    initGarmin()
                }
            }
        } else if (requestCode == REQUEST_CODE_BACKGROUND_LOCATION) {
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Timber.d("BG Location granted")

                // The exact-alarm access check exists only from API 31, so earlier versions skip
                // requestAlarmPerm.
                if (Build.VERSION.SDK_INT >= 31) {
                    Timber.d("Request Alarm Perm")
                    requestAlarmPerm()
                } else {
                    Timber.d("Init Garmin")
                    initGarmin()
                }
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                // Explain and send the user to the app's settings screen
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                builder.setTitle("Location Permissions")
                builder.setMessage("On the following screen, please select allow all the time.")
                builder.setNeutralButton(android.R.string.ok) { _, _ ->
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" URI names this app, so the details screen opens on its own
                    // page.
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                builder.show()
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if ((grantResults.isNotEmpty() &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)
            ) {
                Timber.d("Access to the camera was granted")
            } else {
                Toast.makeText(
                    applicationContext,
                    "Access to the camera is required",
                    Toast.LENGTH_LONG
                ).show()
                Timber.d("Access to the camera is required")
            }
        }
        // Runs after every result, including location ones; once the index has passed the end of
        // the list, the call returns without requesting anything.
        requestPerms()
    }

    /**
     * True when either the GPS or the network location provider is enabled.
     */
    private fun verifyLocationServices(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Runs once Garmin is ready, either directly or on the SDK callback's executor thread. It
     * starts SIGMAService and then reads the study table on an IO coroutine. Exactly one study
     * allows alarms to be set from it; zero or several studies skip the alarms. The main screen is
     * shown in every case.
     */
    private fun continueSetup() {
        startService(Intent(this, SIGMAService::class.java))

        // Read before the coroutine starts, so the flag's value at this moment decides whether
        // alarms are set.
        val startAlarms = sharedPref.getBoolean(getString(R.string.start_alarms), false)
        CoroutineScope(Dispatchers.IO).launch {
            val protocolCount =
                AppDatabase.getInstance(applicationContext).studyDao()
                    .getStudyCount()
            if (protocolCount == 1) {
                Timber.d("Study present")
                // Requires the study row to be non-null. A study without a background interval
                // keeps the 3-minute default.
                val study =
                    AppDatabase.getInstance(applicationContext).studyDao().getStudy()!!
                syncIntervalInMins = study.syncIntervalBackground ?: syncIntervalInMins

                // With start_alarms false, this path schedules no sync or upload alarm.
                if (startAlarms) {
                    setAlarm(syncIntervalInMins, study)
                }
                showMainScreen()
            } else {
                showMainScreen()
            }
        }
    }

    /**
     * Initializes the Garmin Health SDK only when it is not already initialized; otherwise it goes
     * straight to continueSetup. On success, continueSetup runs on a new single-thread executor
     * without checking the Boolean result. On failure, ErrorView is shown on the UI thread and
     * setup stops.
     */
    private fun initGarmin() {
        Timber.d("Init start")
        try {
            if (!GarminHealth.isInitialized()) {
                val garminInit = GarminManager.initialize(applicationContext)
                Futures.addCallback(
                    garminInit,
                    object : FutureCallback<Boolean?> {
                        override fun onSuccess(result: Boolean?) {
                            Timber.d("Successful initialization of SDK.")
                            continueSetup()
                        }

                        override fun onFailure(t: Throwable) {
                            runOnUiThread { errorContent(t) }
                        }
                    }, Executors.newSingleThreadExecutor()
                )
            } else {
                continueSetup()
            }
        } catch (e: GarminHealthInitializationException) {
            // A GarminHealthInitializationException thrown synchronously by initialize shows a
            // toast, logs the error and ends the task, so no later step runs.
            Toast.makeText(this, "SDK init failed: ${e.message}", Toast.LENGTH_LONG).show()
            Timber.e("SDK Init Error: ${e.message}")
            Timber.e(e.stackTraceToString())
            finishAndRemoveTask()
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles the return from the exact-alarm settings screen. The flag is cleared before the
        // recheck, so a later resume does not repeat it unless OK is tapped again.
        if (awaitingAlarmAccess) {
            awaitingAlarmAccess = false
            requestAlarmPerm()
        }
    }

    override fun onStop() {
        Timber.d("onStop")
        super.onStop()
    }

    /**
     * Schedules one sync and one upload broadcast as one-shot exact alarms that may fire in idle
     * mode, replacing any pending ones. With syncInterval 3, sync fires at now + 180,000 ms; the
     * upload delay is 3 / 2 = 1 by integer division, so upload fires at now + 240,000 ms.
     */
    fun setAlarm(syncInterval: Long, study: Study) {
        updateWatchStatus()
        val alarmMgr =
            getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intentSync = Intent(applicationContext, BackgroundSyncReceiver::class.java)
        // Both pending intents use request code 0 but name different receiver classes, so they
        // stay distinct and each cancel call removes only its own earlier alarm.
        val alarmIntentSync = PendingIntent.getBroadcast(
            this,
            0,
            intentSync,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmMgr.cancel(alarmIntentSync)

        // Converts minutes to milliseconds in Long arithmetic; 10 minutes gives 600,000 ms.
        val syncTriggerAt = System.currentTimeMillis() + syncInterval * 1000 * 60

        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            syncTriggerAt,
            alarmIntentSync
        )

        // Upload schedule
        val intentUpload = Intent(applicationContext, BackgroundUploadReceiver::class.java)
        val alarmIntentUpload = PendingIntent.getBroadcast(
            this,
            0,
            intentUpload,
            PendingIntent.FLAG_IMMUTABLE
        )
        alarmMgr.cancel(alarmIntentUpload)

        // The upload runs half an interval after the sync
        val additionalUploadDelay = syncInterval / 2
        val uploadInterval = syncInterval + additionalUploadDelay
        val uploadTriggerAt = System.currentTimeMillis() + uploadInterval * 1000 * 60

        alarmMgr.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            uploadTriggerAt,
            alarmIntentUpload
        )

        // The writes happen on an IO coroutine and may finish after setAlarm has returned.
        updateStudyStatus(study, syncTriggerAt, uploadTriggerAt)

        Timber.d("Alarms set for $syncInterval and $uploadInterval minutes or $syncTriggerAt and $uploadTriggerAt millis since epoch")
    }

    /**
     * Runs on its own IO coroutine, so setAlarm does not wait for it. Sensors whose device the
     * DeviceManager does not return are left as they are, and every state other than CONNECTED is
     * stored as "Disconnected". A null deviceId throws inside the loop; the catch logs it, and the
     * remaining sensors are not processed.
     */
    private fun updateWatchStatus() {
        // Store each known device's current connection state
        CoroutineScope(Dispatchers.IO).launch {
            try {
                AppDatabase.getInstance(applicationContext)
                    .sensorDao()
                    .getAllSensors()
                    .forEach {
                        Timber.d("Update status for ${it.sensorId}")
                        val sesDevice: Device? =
                            DeviceManager.getDeviceManager().getDevice(it.deviceId!!)
                        if (sesDevice != null) {
                            Timber.d("${it.sensorId} was ${it.status} and is currently ${sesDevice.connectionState()}")
                            if (sesDevice.connectionState() == ConnectionState.CONNECTED) {
                                it.status = "Connected"
                            } else {
                                it.status = "Disconnected"
                            }
                            AppDatabase
                                .getInstance(applicationContext)
                                .sensorDao()
                                .updateSensor(it)
                        }
                    }
            } catch (ex: Exception) {
                Timber.e("Error updating watch status: ${ex.message}")
                Timber.e(ex.stackTraceToString())
            }
        }
    }

    /**
     * Formats each epoch-millisecond trigger in the device's time zone as HH:mm, so a trigger at
     * 14:03:45 local time is stored as "14:03" and the date and seconds are dropped. The study
     * passed in is changed in place and then written back through studyDao.
     */
    private fun updateStudyStatus(study: Study, syncTriggerAt: Long, uploadTriggerAt: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val syncTrigger =
                    Instant.ofEpochMilli(syncTriggerAt)
                        .atZone(ZoneId.systemDefault()).toLocalDateTime()
                        .format(DateTimeFormatter.ofPattern("HH:mm"))
                val uploadTrigger =
                    Instant.ofEpochMilli(uploadTriggerAt)
                        .atZone(ZoneId.systemDefault()).toLocalDateTime()
                        .format(DateTimeFormatter.ofPattern("HH:mm"))
                Timber.d("Update study with new alarm times, sync at $syncTrigger and upload at $uploadTrigger")

                study.syncStatus = syncTrigger
                study.uploadStatus = uploadTrigger
                AppDatabase
                    .getInstance(applicationContext)
                    .studyDao()
                    .updateStudy(study)
            } catch (ex: Exception) {
                Timber.e("Error updating study status: ${ex.message}")
                Timber.e(ex.stackTraceToString())
            }
        }
    }

    fun showMainScreen() {
        // Use main scope because needs to manipulate UI
        CoroutineScope(Dispatchers.Main).launch {
            Timber.d("Opening main screen")
            val navHost = AppNavHost()
            setContent {
                SigmaAndroidTheme {
                    Surface(
                        color = MaterialTheme.colors.background
                    ) {
                        navHost.NavView(application)
                    }
                }
            }
        }
    }

    /**
     * Replaces all content with ErrorView for the given throwable. setContent is called directly,
     * so callers must already be on the UI thread, as the SDK failure callback ensures with
     * runOnUiThread.
     */
    fun errorContent(t: Throwable) {
        setContent {
            SigmaAndroidTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    ErrorView(t)
                }
            }
        }
    }
}
