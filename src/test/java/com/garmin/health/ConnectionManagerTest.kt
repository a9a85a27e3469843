/*
 * Checks how ConnectionManager fans out handshake outcomes from HandshakeBroadcaster. A listener
 * added with addCallback hears every device, while the listener passed to btcPair hears only its
 * own device's completion. Each Recorder turns events into strings, so both the order and the
 * content are checked against a single list. The manager's connectedProfiles must also list the
 * devices whose handshake completed.
 */
package com.garmin.health

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate
import com.garmin.device.datatypes.DeviceProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConnectionManagerTest {
    /**
     * Built from the Robolectric application with an empty configuration set. It is stopped after
     * each test.
     */
    private val manager = ConnectionManager(RuntimeEnvironment.getApplication(), ClientConfiguration.create(emptySet(), 1L))

    /**
     * Keeps events in arrival order as "kind mac" strings. Failures also carry the failure code.
     */
    private class Recorder : DeviceEventListener {
        val events = mutableListOf<String>()

        override fun onDeviceConnected(event: ConnectionEvent2) {
            events.add("connected " + event.profile.macAddress)
        }

        override fun onDeviceDisconnected(event: DisconnectionEvent) {
            events.add("disconnected " + event.deviceProfile.macAddress)
        }

        override fun onDeviceConnectingFailure(event: DeviceDetails) {
            events.add("failed " + event.macAddress + " " + event.failureCode)
        }
    }

    @After
    fun tearDown() = manager.stop()

    /**
     * Profiles differ only in their MAC address, which is the only field the assertions read.
     */
    private fun profile(mac: String) = DeviceProfile(42L, 3, "Watch", 1, mac, 1, emptySet(), null, false, 0)

    /** Handshake outcomes reach every listener; a pairing's listener hears only its own device, once. */
    @Test
    fun handshakeEventsReachListenersAndPairingListenerOnce() {
        val all = Recorder()
        val pairing = Recorder()
        manager.addCallback(all)
        // This listener is tied to the pairing of the device ending in 02.
        manager.btcPair(BluetoothDeviceCandidate("AA:AA:AA:AA:AA:02"), pairing)

        HandshakeBroadcaster.notifyHandshakeCompleted(profile("AA:AA:AA:AA:AA:01"))
        HandshakeBroadcaster.notifyHandshakeCompleted(profile("AA:AA:AA:AA:AA:02"))
        // A failure for 02 after its completion: the general listener gets it with
        // HANDSHAKE_FAILURE, but the pairing listener does not.
        HandshakeBroadcaster.notifyHandshakeFailure("AA:AA:AA:AA:AA:02", "gone")

        assertEquals(
            listOf(
                "connected AA:AA:AA:AA:AA:01",
                "connected AA:AA:AA:AA:AA:02",
                "failed AA:AA:AA:AA:AA:02 HANDSHAKE_FAILURE"
            ),
            all.events
        )
        // The pairing listener missed the other device's completion and the later failure, so it
        // heard exactly one event.
        assertEquals(listOf("connected AA:AA:AA:AA:AA:02"), pairing.events)
        // Sorted so the check does not depend on map order. 02 is still listed after its handshake
        // failure.
        assertEquals(listOf("AA:AA:AA:AA:AA:01", "AA:AA:AA:AA:AA:02"), manager.connectedProfiles.map { it.macAddress }.sorted())
    }
}
