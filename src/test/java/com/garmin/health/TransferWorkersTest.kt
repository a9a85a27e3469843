package com.garmin.health

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmin.device.filetransfer.core.background.TransferScheduler
import com.garmin.health.internal.InitArgs
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The background transfer workers go through WorkManager as the app starts it: behind the licence
 * check, the SDK's components (ControlCenter.createFromInitArgs, as a passed initialization leaves
 * them) set up the transfer helper through DeviceSyncAgent, which schedules the periodic auto
 * sync; a retry the transfer scheduler asks for runs its worker, which finds no transfer manager
 * for an unknown connection and finishes. The SDK's singletons last as long as the process: this
 * test runs in its own JVM (pom.xml), as StartTest does.
 */
@RunWith(RobolectricTestRunner::class)
class TransferWorkersTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun work(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun autoSyncIsScheduledAndARequestedRetryRuns() {
        // a validated internet connection, the workers' network constraint
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        // as at the app's start: the manifest's startup provider initializes WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.lornevex.tech.sigma_android.androidx-startup")

        val initArgs = InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(context.filesDir.absolutePath)
            .setBase64License(context.getString(org.lornevex.tech.sigma_android.R.string.garmin_sdk_key))
            .build()
        ControlCenter.createFromInitArgs(context, Supplier<Context?> { null }, initArgs)

        assertEquals(WorkInfo.State.ENQUEUED, work("background_auto_sync").single().state)

        TransferScheduler().scheduleBackgroundRetry(context, 0, "AA:BB:CC:DD:EE:09", null)
        val end = System.currentTimeMillis() + 30_000
        while (work("background_retry_transferAA:BB:CC:DD:EE:09").singleOrNull()?.state != WorkInfo.State.SUCCEEDED) {
            assertTrue("the retry worker did not finish", System.currentTimeMillis() < end)
            // WorkManager hands its scheduling through the main thread
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
