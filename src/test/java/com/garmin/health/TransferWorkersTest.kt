/*
 * Starts WorkManager through the androidx startup provider, then creates the SDK from InitArgs
 * with the app's licence string. It checks that the periodic auto sync is enqueued as unique work
 * and that a retry asked of TransferScheduler is enqueued under a per-connection unique name. The
 * provider must be set up before the SDK is created, since the SDK schedules work on the
 * WorkManager it starts.
 */
package com.garmin.health

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.garmin.device.filetransfer.core.background.RetryTransferWorker
import com.garmin.device.filetransfer.core.background.TransferScheduler
import com.garmin.health.internal.InitArgs
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The background transfer workers go through WorkManager as the app starts it: behind the licence
 * check, the SDK's components (ControlCenter.createFromInitArgs, as a passed initialization leaves
 * them) set up the transfer helper through DeviceSyncAgent, which schedules the periodic auto
 * sync; a retry the transfer scheduler asks for is queued as the retry worker's unique work for
 * the connection, waiting for a network. The SDK's singletons last as long as the process: this
 * test runs in its own JVM (pom.xml), as StartTest does.
 */
@RunWith(RobolectricTestRunner::class)
class TransferWorkersTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Looks up unique work by name and blocks on the future, so each check sees WorkManager's
     * state at that moment.
     */
    private fun work(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun autoSyncIsScheduledAndARequestedRetryIsQueued() {
        // as at the app's start: the manifest's startup provider initializes WorkManager
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.lornevex.tech.sigma_android.androidx-startup")

        val initArgs = InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(context.filesDir.absolutePath)
            .setBase64License(context.getString(org.lornevex.tech.sigma_android.R.string.garmin_sdk_key))
            .build()
        // The context supplier returns null; creating the SDK is what enqueues
        // background_auto_sync.
        ControlCenter.createFromInitArgs(context, Supplier<Context?> { null }, initArgs)

        assertEquals(WorkInfo.State.ENQUEUED, work("background_auto_sync").single().state)

        // The connection id is the address string passed here; 0 and null are the other arguments
        // as the scheduler takes them.
        TransferScheduler().scheduleBackgroundRetry(context, 0, "AA:BB:CC:DD:EE:09", null)
        // The unique name is the prefix followed directly by the connection id, with no separator.
        val retry = work("background_retry_transferAA:BB:CC:DD:EE:09").single()
        assertEquals(WorkInfo.State.ENQUEUED, retry.state)
        // The retry carries exactly one tag, the worker class's name.
        assertEquals(setOf(RetryTransferWorker::class.java.name), retry.tags)
        // The retry waits for a connected network before it runs.
        assertEquals(NetworkType.CONNECTED, retry.constraints.requiredNetworkType)
    }
}
