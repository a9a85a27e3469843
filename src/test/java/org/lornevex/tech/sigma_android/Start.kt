package org.lornevex.tech.sigma_android

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.garmin.health.CompanionMode
import com.garmin.health.internal.InitArgs
import com.garmin.health.licensing.LicenseProto
import java.util.function.Supplier
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowContextImpl
import stubs.watch.StandInWatch

/**
 * The start of the app as a phone does it, with Robolectric as the host: the launcher activity of
 * the manifest is created, resumed and shown; the host then plays the user and the system, tapping
 * OK on the app's dialogs, granting what the permission walk asks for and running the services the
 * app starts or binds (with HostContextImpl as a shadow), until the screen shows content.
 */
object Start {

    /** The watch beside the phone in the last start behind the check. */
    var watch: StandInWatch? = null
        private set

    /**
     * Launches the app. With behindCheck the start begins behind the licence check: the phone's
     * Bluetooth is on with the stand-in watch nearby (stubs/watch), the SDK's components are
     * created as they are after a successful initialization, and once the activity is up,
     * showMainScreen() opens the main screen. realTimeFeatures and loggingFeatures are the
     * real-time and logging features the passed check's licence grants (none by default).
     */
    fun launch(
        behindCheck: Boolean,
        timeoutMs: Long = 30_000,
        watch: StandInWatch = StandInWatch(),
        realTimeFeatures: List<LicenseProto.RealTimeFeature> = emptyList(),
        loggingFeatures: List<LicenseProto.LoggingFeature> = emptyList(),
    ): Activity {
        val app = RuntimeEnvironment.getApplication()
        running.clear()
        val launchIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest declares no launcher activity")
        val activityClass =
            Class.forName(launchIntent.component!!.className).asSubclass(Activity::class.java)
        val controller: ActivityController<out Activity> =
            Robolectric.buildActivity(activityClass, launchIntent).setup()
        val activity = controller.get()
        if (behindCheck) {
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            this.watch?.takeIf { it !== watch }?.remove()
            this.watch = watch.install()
            createSdkComponents(app, realTimeFeatures, loggingFeatures)
            activityClass.getMethod("showMainScreen").invoke(activity)
        }
        runUntilContent(activity, !behindCheck, timeoutMs)
        return activity
    }

    /**
     * What the SDK's initialization creates once the licence check has passed (the
     * ControlCenter with its DeviceManager), in the app's process, and the application context it
     * keeps then (GarminHealth.isInitialized(), which the sync alarm asks). Called by name while
     * the SDK's core is not in the build.
     */
    private fun createSdkComponents(
        app: Application,
        realTimeFeatures: List<LicenseProto.RealTimeFeature>,
        loggingFeatures: List<LicenseProto.LoggingFeature>,
    ) {
        // The manifest's meta-data, which InitArgsFactory reads after the check
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val initArgs = InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(app.filesDir.absolutePath)
            .setBase64License(app.getString(R.string.garmin_sdk_key))
            .setUsingNotificationService(metaData.getBoolean("com.garmin.health.use_notification_service"))
            .setFeatureSets(emptyList(), realTimeFeatures, loggingFeatures)
            .build()
        Class.forName("com.garmin.health.ControlCenter")
            .getMethod("createFromInitArgs", Context::class.java, Supplier::class.java, InitArgs::class.java)
            .invoke(null, app, Supplier<Context?> { null }, initArgs)
        Class.forName("com.garmin.health.AbstractGarminHealth").getDeclaredField("appContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /**
     * Loops the main thread until the screen shows text that stays the same for half a second, or
     * the time runs out. With actAsUser the host answers dialogs and permission requests on the
     * way.
     */
    fun runUntilContent(activity: Activity, actAsUser: Boolean, timeoutMs: Long) {
        val app = RuntimeEnvironment.getApplication()
        val shadowActivity: ShadowActivity = shadowOf(activity)
        var answered: ShadowActivity.PermissionsRequest? = null
        var tapped: AlertDialog? = null
        val end = System.currentTimeMillis() + timeoutMs
        var shown = emptyList<String>()
        var shownSince = 0L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            runStartedServices()
            val text = screenText(activity)
            if (text != shown) {
                shown = text
                shownSince = System.currentTimeMillis()
            } else if (text.isNotEmpty() && System.currentTimeMillis() - shownSince > 500) {
                return
            }
            if (actAsUser) {
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                if (dialog != null && dialog !== tapped && dialog.isShowing) {
                    tapped = dialog
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
                    continue
                }
                val request = shadowActivity.lastRequestedPermission
                if (request != null && request !== answered) {
                    answered = request
                    shadowOf(app).grantPermissions(*request.requestedPermissions)
                    activity.onRequestPermissionsResult(
                        request.requestCode,
                        request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                    )
                    continue
                }
            }
            Thread.sleep(20)
        }
    }

    /**
     * The services running in the app's process, by class, as the system keeps them.
     */
    private val running = mutableMapOf<String, Service>()
    private var startId = 0

    private fun service(intent: Intent): Service =
        running.getOrPut(intent.component!!.className) {
            val serviceClass =
                Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            Robolectric.buildService(serviceClass, intent).create().get()
        }

    /**
     * Delivers every start of a service since the last call to the running service, creating it
     * first if it isn't running, as the system would.
     */
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent: Intent = app.nextStartedService ?: return
            service(intent).onStartCommand(intent, 0, ++startId)
        }
    }

    /**
     * A bind as the system answers it: on the main thread, the service (created if it isn't
     * running) hands its binder to the connection.
     */
    fun bind(intent: Intent, connection: ServiceConnection): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val resolved = if (intent.component != null) intent else
            Intent(intent).setComponent(app.packageManager.resolveService(intent, 0)?.serviceInfo
                ?.let { ComponentName(it.packageName, it.name) } ?: return false)
        Handler(Looper.getMainLooper()).post {
            val binder = service(resolved).onBind(resolved)
            connection.onServiceConnected(resolved.component, binder)
        }
        return true
    }

    /**
     * The texts the activity's window shows, in screen order: Compose texts from the semantics
     * tree and the texts of plain views.
     */
    fun screenText(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        return texts
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view is RootForTest) {
            collect(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        } else if (view is TextView && view.text.isNotEmpty()) {
            texts.add(view.text.toString())
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                collect(view.getChildAt(i), texts)
            }
        }
    }

    private fun collect(node: SemanticsNode, texts: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach {
            if (it.text.isNotEmpty()) texts.add(it.text)
        }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let {
            if (it.text.isNotEmpty()) texts.add(it.text)
        }
        node.children.forEach { collect(it, texts) }
    }
}

/**
 * The host's answer to bindService (Robolectric's own connects a null binder): see Start.bind.
 * Used with @Config(shadows = [HostContextImpl::class]).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME)
class HostContextImpl : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean =
        Start.bind(intent, conn)
}
