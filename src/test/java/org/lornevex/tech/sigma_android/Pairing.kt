package org.lornevex.tech.sigma_android

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.provider.Settings
import com.garmin.android.gncs.GNCSListenerService
import com.garmin.health.licensing.LicenseProto
import java.time.Duration
import java.util.concurrent.BlockingQueue
import org.lornevex.tech.sigma_android.persistence.database.AppDatabaseRule
import org.lornevex.tech.sigma_android.persistence.models.Participant
import org.lornevex.tech.sigma_android.persistence.models.Study
import org.lornevex.tech.sigma_android.persistence.models.Uploader
import org.lornevex.tech.sigma_android.views.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.watch.StandInWatch

/**
 * Pairing the stand-in watch from the app's pair screen, behind the licence check (Start), as the
 * user does it: a study, an uploader and a participant without a watch are stored, the users screen
 * opens the pair screen, which scans and pairs the watch it lists. Then what the host does
 * around the paired watch.
 */
object Pairing {

    /** The app started behind the check with a study, an uploader and a participant without a watch; the pair screen scanning. */
    fun scanOnThePairScreen(
        db: AppDatabaseRule,
        watch: StandInWatch = StandInWatch(),
        realTimeFeatures: List<LicenseProto.RealTimeFeature> = emptyList(),
        loggingFeatures: List<LicenseProto.LoggingFeature> = emptyList(),
    ): Activity {
        val app = RuntimeEnvironment.getApplication()
        db.onIo {
            studyDao().insertStudy(Study("4321", "study-9", true, 0L, "P-[0-9]{3}", null, false, 0, 5, 30L, "rtiaws", null, null))
            uploaderDao().insertUploader(Uploader("rtiaws", "http://127.0.0.1:1/", "upload", null, "rti-key", 2, false, null, "id"))
            participantDao().insertParticipant(Participant("P-001", "study-9", ""))
        }
        // The user granted the Bluetooth permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Start.launch(behindCheck = true, watch = watch, realTimeFeatures = realTimeFeatures, loggingFeatures = loggingFeatures)
        Screen.waitFor("users not shown") { "Pair MicroMoment Sensor" in Screen.texts(activity) }
        Screen.click(activity, "Pair MicroMoment Sensor")
        Screen.click(activity, "Begin Scanning")
        Screen.waitFor("the watch is not listed") { "Model: fenix 7" in Screen.texts(activity) }
        return activity
    }

    /** The watch paired from the pair screen and connected: the users screen shows it so. */
    fun pair(
        db: AppDatabaseRule,
        watch: StandInWatch = StandInWatch(),
        realTimeFeatures: List<LicenseProto.RealTimeFeature> = emptyList(),
        loggingFeatures: List<LicenseProto.LoggingFeature> = emptyList(),
    ): Activity {
        val activity = scanOnThePairScreen(db, watch, realTimeFeatures, loggingFeatures)
        Screen.click(activity, "Pair Sensor")
        Screen.waitFor("the users screen does not show the watch", Duration.ofMillis(100)) { "Status: Connected" in Screen.texts(activity) }
        return activity
    }

    /** Waits for what the watch receives next. */
    fun <T> next(queue: BlockingQueue<T>, what: String): T {
        var item: T? = null
        Screen.waitFor(what, Duration.ofMillis(100)) { item = queue.poll(); item != null }
        return item!!
    }

    /**
     * The user gives the app notification access: the system binds the SDK's listener service,
     * which the manifest puts in the SDK's process.
     */
    fun notificationAccess(): GNCSListenerService {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, GNCSListenerService::class.java).flattenToString())
        return Robolectric.buildService(GNCSListenerService::class.java).create().get().apply { onListenerConnected() }
    }
}
