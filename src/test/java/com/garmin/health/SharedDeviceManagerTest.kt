/*
 * Boots the SDK in companion mode, installs the companion app's package and registers a content
 * provider under its devices authority. It then runs a SharedDeviceManager against one registered
 * row and one bonded Bluetooth device. Reconcile must see the row and the bond together to share
 * the watch. A bond-state broadcast from bonded to none then makes the manager unshare it and ask
 * the app to bond again. The listener's list of saved devices is the state shared between the
 * manager and the test.
 */
package com.garmin.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.garmin.device.sharing.management.dtos.SharedDeviceInfo
import com.garmin.health.internal.InitArgs
import java.util.concurrent.Executors
import java.util.function.Supplier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lornevex.tech.sigma_android.R
import org.lornevex.tech.sigma_android.views.Screen.waitFor
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shared devices as a partner app keeps them once the SDK is up behind the licence check
 * (ControlCenter.createFromInitArgs with the app's InitArgs, as src/test's Start does): the
 * SharedDeviceManager reading the companion app's registered devices through
 * DeviceContentProviderRetriever and holding them against the phone's Bluetooth bonds. Its own
 * JVM (pom.xml): the SDK's singletons last as long as the process.
 */
@RunWith(RobolectricTestRunner::class)
class SharedDeviceManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The same address appears in the provider row and in the adapter's bond set; reconcile
     * matches the two by it.
     */
    private val mac = "AA:BB:CC:DD:EE:05"

    /**
     * A stand-in for the companion app's devices provider (outside code): it answers each query
     * with the rows it holds, in the column order DeviceContentProviderRetriever reads.
     */
    class StandInDevicesProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns a new cursor over all held rows and ignores projection, selection
         * and sort, so rows added after the provider is set up are still seen.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("unit_id", "part_number", "product_number", "software_version", "image_url", "display_name",
                "product_display_name", "mac_address", "connection_type", "ediv", "rand", "ltk", "capabilities", "application_key")).apply {
                rows.forEach { addRow(it) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * The rows live in the companion object, so they are shared by every provider instance
             * in the process, and nothing in this file clears them.
             */
            val rows = mutableListOf<Array<Any?>>()
        }
    }

    /**
     * The registered watch that the phone is bonded with is shared with the app at reconcile;
     * when the system loses the bond, the app hears it unshared and is asked to bond it again.
     */
    @Test
    fun registeredWatchIsSharedWhileBonded() {
        // The SDK is created before any SDK manager is built; the context supplier returns null.
        ControlCenter.createFromInitArgs(app, Supplier { null }, InitArgs.builder()
            .setSdkType(CompanionMode.COMPANION)
            .setFilesDirPath(app.filesDir.absolutePath)
            .setBase64License(app.getString(R.string.garmin_sdk_key))
            .build())
        // Installing this package makes the companion app's package name resolvable in the test's
        // package manager.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = AppFlavor.GCM.packageName })
        Robolectric.setupContentProvider(StandInDevicesProvider::class.java, "com.garmin.android.apps.connectmobile.contentprovider.devices")
        // Column values line up with the cursor's columns: unit id 42, the address at mac_address,
        // "ble" as connection_type; ediv, rand and ltk are left null.
        StandInDevicesProvider.rows.add(arrayOf(42L, "006-B1234-00", "3", "1200", "", "My Watch", "Watch", mac, "ble", null, null, null, "AQI=", "key"))
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Bonded devices are taken from an enabled adapter, so the adapter is switched on before
        // the bond set is given.
        shadowOf(adapter).setEnabled(true)
        val watchDevice = adapter.getRemoteDevice(mac)
        shadowOf(adapter).setBondedDevices(setOf(watchDevice))

        val saved = mutableListOf<SharedDeviceInfo>()
        val events = mutableListOf<String>()
        // getDevices returns a copy of saved, so the manager iterating it is not affected when
        // onDeviceShared or removeDevice changes the list.
        val appDevices = object : DeviceSharingListener() {
            override fun getDevices() = saved.toList()
            override fun removeDevice(device: SharedDeviceInfo) {
                saved.remove(device)
            }
            override fun replaceDevice(oldDevice: SharedDeviceInfo, newDevice: SharedDeviceInfo) {}
            override fun updateDevice(oldDevice: SharedDeviceInfo, newDevice: SharedDeviceInfo) {}
            override fun onSharingStateChanged(device: SharedDeviceInfo, macAddressChange: Boolean) {}
            override fun onDeviceDeleted(deletedDevice: SharedDeviceInfo) {}
            override fun onDeviceShared(newDevice: SharedDeviceInfo) {
                saved.add(newDevice)
                events.add("shared ${newDevice.unitID} ${newDevice.macAddress}")
            }
            override fun onDeviceUnshared(device: SharedDeviceInfo) {
                events.add("unshared ${device.unitID} ${device.macAddress}")
            }
        }
        val needBond = mutableListOf<SharedDeviceInfo>()
        // supportsProductNumber accepts every product number, so the row's "3" is not filtered
        // out; onNeedBond only records the request.
        val config = object : SharedDeviceManager.SharedDeviceConfig(appDevices) {
            override val retriever = DeviceContentProviderRetriever(app)
            override fun supportsProductNumber(productNumber: String) = true
            override fun onNeedBond(device: SharedDeviceInfo) {
                needBond.add(device)
            }
        }
        val manager = SharedDeviceManager(app, config)

        // Reconciling reads bonds and the provider, so it runs off the main thread.
        val reconciled = Executors.newSingleThreadExecutor().submit<Collection<SharedDeviceInfo>> { manager.reconcileDevices() }.get()
        // Exactly one device comes back, since the one row matches the one bonded device.
        val watch = reconciled.single()
        assertEquals(42L, watch.unitID)
        assertEquals(mac, watch.macAddress)
        // The row's "ble" connection type is read back as 1.
        assertEquals(1, watch.connectionType)
        // productDisplayName comes from the product_display_name column ("Watch"), not from
        // display_name ("My Watch").
        assertEquals("Watch", watch.productDisplayName)
        assertEquals(listOf("shared 42 $mac"), events)

        // The broadcast moves the watch from bonded to no bond, the change the manager answers by
        // unsharing the device.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            .putExtra(BluetoothDevice.EXTRA_DEVICE, watchDevice)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)
            .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_BONDED))
        // The bond-change handling runs asynchronously, so the test polls until exactly one bond
        // request has arrived.
        val ask = waitFor { needBond.singleOrNull() }
        assertEquals(mac, ask.macAddress)
        // The device was added to saved by onDeviceShared at reconcile, and the bond request
        // reports it as saved locally.
        assertEquals(true, ask.wasSavedLocally)
        assertEquals(listOf("shared 42 $mac", "unshared 42 $mac"), events)
        // close is called once the checks are done; if an assertion above fails, it is not
        // reached.
        manager.close()
    }
}
