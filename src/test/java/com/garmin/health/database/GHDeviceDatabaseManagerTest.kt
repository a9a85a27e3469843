package com.garmin.health.database

import android.content.ContentValues
import com.garmin.health.Entity
import com.garmin.health.HealthDatabaseHelper
import com.garmin.health.internal.InitArgs
import java.util.UUID
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GHDeviceDatabaseManagerTest {

    /** What the data service keeps of a paired device: its bond keys, its device XML and what it supports. */
    @Test
    fun deviceDataIsStoredAndReadBack() {
        val context = RuntimeEnvironment.getApplication()
        GHDeviceDatabaseManager.initialize(context, "key".toByteArray(), InitArgs.builder().build())
        val manager = GHDeviceDatabaseManager.getInstance()

        // Bond keys, as the service's bonding API puts and reads them; a passkey saved later keeps them.
        manager.saveBondKeys("AA:BB", byteArrayOf(1), byteArrayOf(2), byteArrayOf(3))
        manager.savePasskey("AA:BB", byteArrayOf(9))
        assertArrayEquals(byteArrayOf(1), manager.getLtk("AA:BB"))
        assertArrayEquals(byteArrayOf(2), manager.getEdiv("AA:BB"))
        assertArrayEquals(byteArrayOf(3), manager.getRandomNumber("AA:BB"))
        assertNull(manager.getLtk("CC:DD"))

        // Device XML with the uuid of its file; saving new XML keeps the uuid.
        val uuid = UUID.randomUUID()
        assertNull(manager.getDeviceKeys(7L))
        assertFalse(manager.updateDeviceKeys(7L, null, uuid))
        manager.updateDeviceKeys(7L, byteArrayOf(4, 5), uuid)
        manager.saveXml(7L, byteArrayOf(6))
        val stored = manager.getDeviceKeys(7L)!!
        assertArrayEquals(byteArrayOf(6), stored.first)
        assertEquals(uuid, stored.second)

        // A feature support record inserted is found by its address.
        val records = manager.database.deviceFeatureSupportDao
        records.insertRecord(Entity("AA:BB", 7L, 120)).get()
        assertEquals(7L, records.getRecordByName("AA:BB").get().unitId)
    }

    /** A device paired under the earlier SDK keeps its device XML when the database starts up. */
    @Test
    fun legacyDeviceXmlIsCopiedAtInitialization() {
        val context = RuntimeEnvironment.getApplication()
        val legacy = ContentValues().apply {
            put("unit_id", 9L)
            put("model", "UNKNOWN")
            put("mac_address", "11:22:33:44:55:66")
            put("product_number", 3)
            put("bt_friendly_name", "watch")
            put("software_version", 100)
            put("garmin_device_xml", byteArrayOf(8, 9))
            put("settings", "{}")
        }
        HealthDatabaseHelper(context).writableDatabase.use { it.insert("devices", null, legacy) }

        GHDeviceDatabaseManager.initialize(context, "key".toByteArray(), InitArgs.builder().build())
        val manager = GHDeviceDatabaseManager.getInstance()

        // The copied XML is there to keep when the device's file uuid is stored.
        val uuid = UUID.randomUUID()
        assertTrue(manager.updateDeviceKeys(9L, null, uuid))
        assertArrayEquals(byteArrayOf(8, 9), manager.getDeviceKeys(9L)!!.first)
    }
}
