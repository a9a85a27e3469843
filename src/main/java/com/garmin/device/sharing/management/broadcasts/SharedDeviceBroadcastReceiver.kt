/*
 * Filters device-sharing broadcasts that announce a newly paired or removed unit, then passes
 * accepted events to SharedDeviceConfig callbacks. onReceive first drops intents without a
 * positive unit id. It then applies the config's allowed and excluded app lists by sender package,
 * and handleNewDevice or postDeviceRemoved apply the product-number filter. Removals are
 * deduplicated per unit; matching local devices are removed on backgroundHandler's thread, and
 * onDeviceConnectionChanged is then posted to the main thread. New pairings call
 * onDeviceBondChanged directly on the thread running onReceive. Both register and unregister need
 * a non-null context.
 */
package com.garmin.device.sharing.management.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.LongSparseArray
import com.garmin.device.sharing.management.dtos.SharedDeviceInfo
import com.garmin.health.AppFlavor
import com.garmin.health.DeviceManagerPaths
import com.garmin.health.SharedDeviceManager
import com.garmin.health.SharedDeviceManager.DeviceFilter.matchesProductNumber
import com.garmin.health.SharedDeviceManager.SharedDeviceConfig
import org.slf4j.LoggerFactory

/**
 * Receives and dispatches intents from the device sharing system.
 */
internal class SharedDeviceBroadcastReceiver(
    /** Handler upon a background thread for performing operations.  */
    private val backgroundHandler: Handler,
    /** Context to be used when registering for inbound intents.  */
    private val context: Context?,
    /** Common manager for shared devices.  */
    private val sharedDeviceManager: SharedDeviceManager,
    /** Configuration for the operations of shared read/write device management.  */
    private val config: SharedDeviceConfig,
    /**
     * Package of this app, compared with the source package of incoming removal intents.
     */
    private val packageName: String? = context?.packageName
) : BroadcastReceiver() {
    /** Whether we have been registered to receive intents on the context.  */
    private var registered: Boolean = false
    /** Handler upon the main thread for dispatching user requests.  */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Prevents duplicate processing from rapid successive broadcasts.
     */
    private val lastRemovedTimes = LongSparseArray<Long>()
    /** Logger for life-cycle events of the class.  */
    private val log by lazy { LoggerFactory.getLogger(DeviceManagerPaths.prefixName("OtherAppBroadcastReceiver")) }

    /**
     * Register to receive intents.
     */
    fun register() {
        if (context == null) {
            log.warn("cannot register, missing context")
            return
        }
        if (!registered) {
            val filter = IntentFilter()
            for (action in actions) {
                filter.addAction(action)
            }
            // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
            context.registerReceiver(this, filter, null, null, Context.RECEIVER_EXPORTED)
            registered = true
        }
    }

    /**
     * Stop receiving intents.
     */
    fun unregister() {
        if (context == null) {
            log.warn("cannot unregister, missing context")
            return
        }
        if (registered) {
            try {
                // If unregisterReceiver throws IllegalArgumentException, it is logged, and finally
                // still clears the flag so register can run again.
                context.unregisterReceiver(this)
            } catch (e: IllegalArgumentException) {
                log.error("somewhere registration is lost", e)
            } finally {
                registered = false
            }
        }
    }

    /**
     * Respond to incoming device pairing and removal broadcasts.
     *
     * @param context Context of the receiver called
     * @param intent  Data passed to the call
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        // A missing extra defaults to -1, so a missing, zero or negative id ends processing.
        val unitId = intent.getLongExtra("com.garmin.device.sharing.management.EXTRA_UNIT_ID", -1)
        if (unitId <= 0) {
            return
        }

        val packageNameFrom = intent.getStringExtra("com.garmin.device.sharing.management.EXTRA_SOURCE_PACKAGE")
        // A removal sent by this app drops the unit from the known devices before the filters
        // below run, so it happens even when this package is not listed in broadcastCategories.
        if (intent.action == "com.garmin.device.sharing.management.ACTION_DEVICE_REMOVED" &&
            context?.packageName == packageNameFrom
        ) {
            // Sanitize the known devices list when there is a removal initiated by this app.
            log.debug("dropping $unitId from knownDevices list triggered by [$packageNameFrom]")
            sharedDeviceManager.removeKnownDevice(unitId)
        }

        // Unless ALL is listed, the sender package must match a broadcastCategories entry. The
        // exclusion check runs afterwards, so an excluded app is ignored even when ALL is listed.
        if (!config.broadcastCategories.contains(AppFlavor.ALL) &&
            !config.broadcastCategories.any { it.packageName == packageNameFrom }
        ) {
            log.debug("ignoring ${intent.action} from unregistered app [$packageNameFrom]")
            return
        }
        if (config.excludedCategories.any { it.packageName == packageNameFrom }) {
            log.debug("ignoring ${intent.action} from specifically excluded app [$packageNameFrom]")
            return
        }

        // A missing or non-positive product number becomes an empty string, for example 0 becomes
        // "".
        val productNumberInt =
            intent.getIntExtra("com.garmin.device.sharing.management.EXTRA_PRODUCT_NUMBER", 0)
        val productNumber =
            if (productNumberInt > 0) productNumberInt.toString() else ""

        when (intent.action) {
            "com.garmin.device.sharing.management.ACTION_NEW_DEVICE_PAIRED" -> {
                log.debug("ACTION_NEW_DEVICE_PAIRED")
                // fromOtherApp is true whenever the sender package differs from the package of the
                // onReceive context.
                handleNewDevice(
                    unitId,
                    productNumber,
                    packageNameFrom != (context?.packageName ?: null)
                )
            }

            "com.garmin.device.sharing.management.ACTION_DEVICE_REMOVED" -> {
                // Ignore repeated removal broadcasts for the same unit.
                synchronized(lastRemovedTimes) {
                    // Example: a removal at 10000 ms stores 10000. Another removal at 11500 gives
                    // 10000 + 2000 > 11500, so it is dropped. One at 12000 is not below the window
                    // end, so it passes and stores 12000.
                    val lastTime = lastRemovedTimes.get(unitId) ?: 0L
                    val now = System.currentTimeMillis()
                    if (lastTime + DUPLICATE_WINDOW_MS > now) {
                        log.trace("ignoring duplicate broadcast ${intent.action} for [$unitId]")
                        return
                    }
                    lastRemovedTimes.put(unitId, now)
                }

                log.debug("ACTION_DEVICE_REMOVED")
                // Here fromOtherApp compares against the constructor's packageName, not the
                // onReceive context.
                postDeviceRemoved(unitId, productNumber, packageNameFrom != packageName)
            }
        }
    }

    /**
     * Respond to a device removal broadcast, ignoring unknown devices removed by other apps.
     */
    private fun postDeviceRemoved(unitId: Long, productNumber: String, fromOtherApp: Boolean) {
        // An empty product number passes this check, so removals without one are still processed;
        // handleNewDevice instead requires a product number.
        if (productNumber.isNullOrEmpty() ||
            config.productNumbers.matchesProductNumber(productNumber)
        ) {
            backgroundHandler.post {
                // Remove matching local devices on the background thread.
                val devices = HashSet<SharedDeviceInfo>()
                // Local devices are matched by unitID among config.filteredDevices; the HashSet
                // drops equal entries.
                devices.addAll(config.filteredDevices.filter { it.unitID == unitId })
                // A removal from this app always notifies the config, even when nothing matched. A
                // removal from another app notifies it only when a local device with that unit
                // existed.
                if (!fromOtherApp || devices.isNotEmpty()) {
                    for (device in devices) {
                        config.localDevicesDelegate.removeDevice(device)
                    }

                    // Notify the config on the main thread.
                    mainHandler.post {
                        config.onDeviceConnectionChanged(
                            unitId,
                            productNumber,
                            fromOtherApp
                        )
                    }
                } else {
                    log.debug("ignoring ACTION_DEVICE_REMOVED for unknown device $unitId")
                }
            }
        } else {
            log.trace("ignoring ACTION_DEVICE_REMOVED for product number [$productNumber] from broadcast")
        }
    }

    /**
     * Respond to a newly paired device by notifying the config when its product number matches.
     */
    private fun handleNewDevice(bondedDeviceId: Long, productNumber: String, fromOtherApp: Boolean) {
        // Empty product numbers never reach onDeviceBondChanged.
        if (!TextUtils.isEmpty(productNumber) &&
            config.productNumbers.matchesProductNumber(productNumber)
        ) {
            config.onDeviceBondChanged(bondedDeviceId, productNumber, fromOtherApp)
        } else {
            log.trace("ignoring onNewDeviceAdded for product number [$productNumber]")
        }
    }

    /**
     * These constants hold the duplicate-removal window and the two actions that register adds to
     * its filter.
     */
    companion object {
        /**
         * Removal broadcasts for the same unit arriving within this many milliseconds are ignored.
         */
        const val DUPLICATE_WINDOW_MS: Int = 2000

        /**
         * Defines the set of actions that the BroadcastReceiver should listen for.
         */
        private val actions: Set<String> = setOf(
            "com.garmin.device.sharing.management.ACTION_NEW_DEVICE_PAIRED",
            "com.garmin.device.sharing.management.ACTION_DEVICE_REMOVED"
        )
    }
}
