/*
 * Checks that EventSyncOperation reports true to its result callback when the DeviceSyncReceiver
 * sees a successful batch transfer, and false when it sees a failed one. outcome runs execute on
 * the IO dispatcher and waits for isRunning. Only then does it let the caller report a status, all
 * under a 5 second timeout.
 */
package com.garmin.health

import com.garmin.device.datatypes.DeviceProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventSyncOperationTest {

    private val device = DeviceProfile(7L, 1, "watch", 1, "AA:BB:CC:DD:EE:FF", 0, emptySet(), null, false, 0)

    /** The event sync's outcome for the device, as the sync receiver reports the batch. */
    private fun outcome(report: (DeviceSyncReceiver) -> Unit): List<Boolean> = runBlocking {
        val receiver = DeviceSyncReceiver()
        val results = mutableListOf<Boolean>()
        val operation = EventSyncOperation(device.macAddress, { results += it }, receiver, 4)
        // execute runs off the test's blocking thread so that the test can report a status while
        // the operation is still running.
        val run = async(Dispatchers.IO) { operation.execute {} }
        withTimeout(5_000) {
            // Polls every 5 ms until the operation is running, so the receiver gets the status
            // only after the operation has started.
            while (!operation.isRunning()) delay(5)
            report(receiver)
            run.await()
        }
        // Exactly one result per run is expected, which is why the assertions compare against
        // single-item lists.
        results
    }

    private fun batch(event: TransferStatus) =
        BatchTransfer(device, Priority.USER_INITIATED_HIGHEST, event)

    @Test
    fun aSuccessfulSyncCompletesTheSetupAndAFailedOneDoesNot() {
        assertEquals(listOf(true), outcome { it.onStatusChange(batch(TransferStatus.SUCCESS)) })
        assertEquals(listOf(false), outcome { it.onStatusChange(batch(TransferStatus.FAILURE)) })
    }
}
