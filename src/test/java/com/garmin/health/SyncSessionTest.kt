/*
 * Runs a SyncProgressProcessor with one LoggingSyncTask whose download function the test supplies,
 * and records what a sync listener hears on a handler thread. The helper sync returns the events
 * in arrival order and the cause of the requester's failure, if any. A download that reports
 * progress and succeeds ends in complete. A download whose future fails ends in failed, and the
 * requester's future fails with a SyncException.
 */
package com.garmin.health

import android.os.Handler
import android.os.HandlerThread
import com.garmin.health.sync.SyncException
import com.garmin.health.sync.SyncListener
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.lang.reflect.Proxy
import java.util.concurrent.ExecutionException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sync requested on a device runs its sync tasks (here the logging sync that DeviceManagerImpl
 * gives a device without HSA sync) and the sync listeners hear it start, progress and complete;
 * when the device's logged-data download fails (the device went away), they hear the failure and
 * the requester's completion fails.
 */
@RunWith(RobolectricTestRunner::class)
class SyncSessionTest {

    /**
     * A dynamic proxy answers every Device method by return type: 7 for long, the address for
     * String, and null for anything else.
     */
    private val device = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Device::class.java)) { _, method, _ ->
        when (method.returnType) {
            Long::class.javaPrimitiveType -> 7L
            String::class.java -> "AA:BB:CC:DD:EE:03"
            else -> null
        }
    } as Device

    /** What the sync listener hears of one sync whose logging download does [download]. */
    private fun sync(download: (Consumer<Int>) -> ListenableFuture<Boolean>): Pair<List<String>, Throwable?> {
        // Listener callbacks run on the handler thread, so events cross to the test thread through
        // a blocking queue.
        val heard = LinkedBlockingQueue<String>()
        val listener = object : SyncListener {
            override fun onSyncStarted(device: Device) { heard += "started" }
            override fun onSyncProgress(device: Device, progress: Int) { heard += "progress $progress" }
            override fun onSyncComplete(device: Device) { heard += "complete" }
            override fun onSyncFailed(device: Device, exception: SyncException) { heard += "failed" }
        }
        // The processor posts listener calls to this thread's looper; it is started before the
        // Handler is made, and quit at the end of sync.
        val thread = HandlerThread("sync-listeners").apply { start() }
        val processor = SyncProgressProcessor(
            listOf(LoggingSyncTask(download, { false }, 4)), Handler(thread.looper), device, { null }, Supplier { setOf(listener) }
        )

        // requestSync's future is asserted non-null and then waited on for at most 10 seconds; a
        // timeout escapes as a TimeoutException and fails the test.
        val completion = processor.requestSync()!!

        // A failed sync surfaces as an ExecutionException, whose cause is returned; a successful
        // one gives null.
        val error = try {
            completion.get(10, TimeUnit.SECONDS)
            null
        } catch (e: ExecutionException) {
            e.cause
        }
        val events = mutableListOf<String>()
        // Events are collected until a terminal event arrives; a 10-second poll that returns null
        // ends the loop early.
        while ("complete" !in events && "failed" !in events) {
            events += heard.poll(10, TimeUnit.SECONDS) ?: break
        }
        // progress reports are launched on their own and may come after the end
        heard.poll(300, TimeUnit.MILLISECONDS)?.let { events += it }
        // quitSafely lets messages already queued on the listener thread run before it stops.
        thread.quitSafely()
        return events to error
    }

    @Test
    fun listenersHearTheSyncStartProgressAndComplete() {
        // The download reports 50 once and then succeeds at once.
        val (events, error) = sync { progress -> progress.accept(50); Futures.immediateFuture(true) }

        assertEquals("started", events.first())
        // Compared as a set after started, because the progress report may come before or after
        // complete.
        assertEquals(setOf("started", "progress 50", "complete"), events.toSet())
        assertEquals(null, error)
    }

    @Test
    fun aFailedDownloadFailsTheSyncForListenersAndRequester() {
        val (events, error) = sync { Futures.immediateFailedFuture(IllegalStateException("device not connected")) }

        // The failing download reports no progress, so exactly started then failed is expected, in
        // that order.
        assertEquals(listOf("started", "failed"), events)
        assertTrue(error is SyncException)
    }
}
