/*
 * Shared setup for the watch sync tests. start puts the phone on wifi and pairs a StandInWatch
 * through Pairing with five logging features. It then updates the study and the rtiaws row, and
 * waits until the SDK has finished the watch's setup and the app has turned every feature on.
 * runAlarm fires a receiver's scheduled alarm and waits for its successor, so it needs that alarm
 * to be scheduled already.
 */
package org.lornevex.tech.sigma_android.receivers

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.garmin.health.DeviceManager
import com.garmin.health.SetupState
import com.garmin.health.StandInWatchLog
import com.garmin.health.licensing.LicenseProto.LoggingFeature
import java.time.Duration
import org.lornevex.tech.sigma_android.Pairing
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.watch.StandInWatch

/**
 * The start of the sync tests (each in a JVM of its own, pom.xml): the stand-in watch with its
 * logged data (StandInWatchLog), paired from the pair screen behind the licence check (Pairing),
 * with the logging features a licence grants; the study syncs a day back and its rtiaws uploader
 * is the test's server. Once the watch is connected the app turns its logging on (UsersVM).
 */
internal object WatchSync {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The poll interval for the waits in start.
     */
    private val clockStep = Duration.ofMillis(100)

    /** What the app reads: steps, stress, SpO2, respiration and beat-to-beat intervals. */
    private val loggingFeatures = listOf(LoggingFeature.LOGGING_STEPS, LoggingFeature.LOGGING_STRESS,
        LoggingFeature.LOGGING_PULSE_OX, LoggingFeature.LOGGING_RESPIRATION, LoggingFeature.LOGGING_HEART_RATE_VARIABILITY)

    fun start(db: AppDatabaseRule, uploaderUrl: String): StandInWatchLog {
        // The phone is online on wifi.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)

        val watch = StandInWatch()
        val log = StandInWatchLog(watch)
        Pairing.pair(db, watch, loggingFeatures = loggingFeatures)
        db.onIo {
            studyDao().updateStudy(studyDao().getStudy()!!.apply { syncStartOffsetInDays = 1L })
            // The rtiaws row now points at uploaderUrl and sends up to 1000 readings per upload.
            uploaderDao().updateUploader(Uploader("rtiaws", uploaderUrl, "upload", null, "rti-key", 1000, false, null, "id"))
        }
        val device = DeviceManager.getDeviceManager().getDevice(watch.address)
        Screen.waitFor("the watch's setup did not complete", clockStep) { device.setupState() == SetupState.COMPLETE }
        // Each feature the app turns on shows in log.logging, so the wait ends once all five are
        // there.
        Screen.waitFor("the app did not turn the watch's logging on", clockStep) { log.logging.size == loggingFeatures.size }
        return log
    }

    /**
     * Fires the receiver's alarm as Android does (a new receiver, handed the alarm's intent) and
     * waits until the receiver has set its next alarm.
     */
    fun runAlarm(receiver: BroadcastReceiver) {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Finds the scheduled alarm whose intent targets this receiver's class and ignores other
        // receivers' alarms.
        fun alarm() = alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.component?.className == receiver.javaClass.name }
        // The !! fails the test if the receiver has no alarm scheduled yet.
        val fired = alarm()!!
        receiver.onReceive(app, shadowOf(fired.operation).savedIntent)
        // Comparing trigger times tells the next alarm apart from the one just fired, which
        // alarm() can still return until it is replaced.
        Screen.waitFor("no next alarm") { alarm()?.let { it.triggerAtTime > fired.triggerAtTime } == true }
    }
}
