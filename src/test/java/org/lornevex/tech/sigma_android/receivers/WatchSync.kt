package org.lornevex.tech.sigma_android.receivers

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garmin.health.DeviceManager
import com.garmin.health.SetupState
import com.garmin.health.SmartMessageMapper
import com.garmin.health.StandInWatchLog
import com.garmin.health.licensing.LicenseProto.LoggingFeature
import com.garmin.proto.generated.GDIDeviceStatus.RemoteDeviceBatteryStatusRequest
import com.garmin.proto.generated.GDIDeviceStatus.RemoteDeviceBatteryStatusResponse
import org.lornevex.tech.sigma_android.PairScreen
import org.lornevex.tech.sigma_android.Start
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.watch.StandInWatch

/**
 * The start of the sync tests (each in a JVM of its own, pom.xml): the app behind the licence
 * check, with the logging features a licence grants, a study that syncs a day back, its rtiaws
 * uploader and a participant; the stand-in watch with its logged data (StandInWatchLog), paired
 * from the pair screen. The app turns the watch's logging on each time the watch connects
 * (UsersVM); right after pairing the SDK's setup of the watch is still running and those requests
 * fail, so the watch leaves the phone's range and comes back, and the app turns its logging on.
 */
internal object WatchSync {
    private val app = RuntimeEnvironment.getApplication()

    /** What the app reads: steps, stress, SpO2, respiration and beat-to-beat intervals. */
    private val loggingFeatures = listOf(LoggingFeature.LOGGING_STEPS, LoggingFeature.LOGGING_STRESS,
        LoggingFeature.LOGGING_PULSE_OX, LoggingFeature.LOGGING_RESPIRATION, LoggingFeature.LOGGING_HEART_RATE_VARIABILITY)

    fun start(db: AppDatabaseRule, uploaderUrl: String): StandInWatchLog {
        db.onIo {
            studyDao().insertStudy(Study("4321", "study-9", true, 1L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            uploaderDao().insertUploader(Uploader("rtiaws", uploaderUrl, "upload", null, "rti-key", 1000, false, null, "id"))
            participantDao().insertParticipant(Participant("P-001", "study-9", ""))
        }
        // The user granted the Bluetooth permissions; the phone is online on wifi.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val watch = StandInWatch()
        val log = StandInWatchLog(watch)
        watch.answerProtobuf { smart ->
            (SmartMessageMapper.extractMessage(smart) as? RemoteDeviceBatteryStatusRequest)?.let {
                SmartMessageMapper.toSmart(RemoteDeviceBatteryStatusResponse.newBuilder()
                    .setStatus(RemoteDeviceBatteryStatusResponse.ResponseStatus.OK).setCurrentBatteryLevel(watch.batteryLevel))
            }
        }
        val activity = Start.launch(behindCheck = true, watch = watch, loggingFeatures = loggingFeatures)
        PairScreen.pair(activity)
        val device = DeviceManager.getDeviceManager().getDevice(watch.address)
        PairScreen.waitFor("the watch's setup did not complete") { device.setupState() == SetupState.COMPLETE }
        reconnect(activity, watch)
        PairScreen.waitFor("the app did not turn the watch's logging on") { log.logging.size == loggingFeatures.size }
        return log
    }

    private fun reconnect(activity: Activity, watch: StandInWatch) {
        watch.goOutOfRange()
        PairScreen.waitFor("the watch did not disconnect") { "Status: Disconnected" in Screen.texts(activity) }
        watch.comeIntoRange()
        PairScreen.waitFor("the watch did not reconnect") { "Status: Connected" in Screen.texts(activity) }
    }

    /**
     * Fires the receiver's alarm as Android does (a new receiver, handed the alarm's intent) and
     * waits until the receiver has set its next alarm.
     */
    fun runAlarm(receiver: BroadcastReceiver) {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun alarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == receiver.javaClass.name }
        val fired = alarm()!!
        receiver.onReceive(app, shadowOf(fired.operation).savedIntent)
        Screen.waitFor("no next alarm") { alarm()?.let { it.triggerAtTime > fired.triggerAtTime } == true }
    }
}
