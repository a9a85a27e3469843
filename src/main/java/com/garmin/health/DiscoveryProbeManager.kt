/*
 * Keeps the outcome of probing Bluetooth devices, keyed by MAC address, in an in-memory map and in
 * a private SharedPreferences store, so results survive restarts. probeDevices sends completed
 * results with a device from the cache straight to the callback. It then starts a coroutine that
 * passes each new or expired device to the probe listener with a MacProbeCallback, which records
 * the outcome. One lock guards the map and the current listener, and the callbacks on probe
 * threads share it. The store holds device JSON for a result with a device, or a millisecond
 * timestamp for one without, and clearCache expires entries by age.
 */
package com.garmin.health

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

/**
 * Store, clock and JSON parsing come in as functions so they can be replaced; coroutines run on
 * Dispatchers.IO by default.
 */
internal class DiscoveryProbeManager(
    private val sharedPrefsFactory: (prefsName: String) -> SharedPreferences?,
    coroutineContext: CoroutineContext = Dispatchers.IO,
    private val currentMillis: () -> Long = { System.currentTimeMillis() },
    private val deviceFromJson: (json: String) -> com.garmin.device.discovery.DiscoveredDevice? = { com.garmin.device.discovery.DiscoveredDevice.fromJson(it) }
) {
    // A null context gives a null store, so nothing is loaded or saved and results live only in
    // memory.
    constructor(context: Context?) : this(SharedPrefsFactory(context))

    // isComplete false marks a probe that was started but not finished; a completed result with a
    // null device counts as non-Garmin; discoveryTimeMillis drives expiry in clearCache.
    private data class ProbeResult internal constructor(val isComplete: Boolean, val device: BluetoothDeviceInfo?, val discoveryTimeMillis: Long) {
        constructor(isComplete: Boolean, discoveryTimeMillis: Long) :
                this(isComplete, null, discoveryTimeMillis)
        // Declared outside the primary constructor, so it is changed in place and ignored by
        // equals; probeDevices probes an expired entry again.
        var expired: Boolean = false
    }

    private enum class ProbeCategory {
        GARMIN,
        UNKNOWN,
        NON_GARMIN;
        companion object {
            /**
             * Declaration order sets probe priority after sorting: an expired result with a device
             * (GARMIN) goes before a missing or unfinished one (UNKNOWN), which goes before an
             * expired one without a device.
             */
            fun categorize(probeResult: ProbeResult?): ProbeCategory = when {
                probeResult == null || !probeResult.isComplete -> UNKNOWN
                probeResult.device == null -> NON_GARMIN
                else -> GARMIN
            }
        }
    }

    internal class SharedPrefsFactory(private val context: Context?) : (String) -> SharedPreferences? {
        override fun invoke(prefsName: String): SharedPreferences? =
            context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    private val logger = LoggerFactory.getLogger("DISC#DiscoveryProbeManager")

    // SupervisorJob keeps one failed probe coroutine from cancelling the scope for later launches.
    private val scope = CoroutineScope(coroutineContext + SupervisorJob() + CoroutineName("DiscoveryProbeManager"))
    private val lock = Any()
    private val probeResults = hashMapOf<String, ProbeResult>()
    private var probing = false
    // Callback of the latest probeDevices call; MacProbeCallback reads it under lock, and
    // clearCache and clearListener drop it.
    private var listener: TransferCallback? = null
    // Lazy, so the factory first runs when init reads it.
    val preferences: SharedPreferences? by lazy {
        sharedPrefsFactory(prefsName)
    }

    init {
        // Rebuilds the map from the store: an empty string or a value that parses as a Long is a
        // completed entry without a device, and anything else is read as device JSON.
        preferences
            ?.all
            ?.iterator()
            ?.forEach { (key, value) ->
                val discoveryString = value as String?
                val discoveryTime = discoveryString?.toLongOrNull()
                if ((discoveryString != null && discoveryString.isEmpty()) || discoveryTime != null) {
                    // Completed but not Garmin
                    logger.debug("Loading completed non Garmin probe from cache for $key")
                    // An empty string carries no time, so it takes the current time; a stored ""
                    // loaded at 1000 becomes an entry timed 1000.
                    probeResults[key] = ProbeResult(true, discoveryTime ?: currentMillis())
                    if (discoveryString != null && discoveryString.isEmpty()) {
                        // Rewrites the empty value in the timestamp format through saveResult.
                        saveResult(key, null)
                    }
                } else {
                    // Completed
                    // We should have a device
                    // Otherwise something wrong with the persistence store so swallow the error
                    logger.debug("Loading successful Garmin probe from cache for $key")
                    try {
                        // If parsing throws or returns null, no entry is added, so the device is
                        // probed afresh.
                        deviceFromJson(discoveryString!!)?.let { device ->
                            probeResults[key] = ProbeResult(true, device, discoveryTimeMillis(device))
                        }
                    } catch (e: Exception) {
                    }
                }
            }
    }

    fun clearListener() = synchronized(lock) {
        listener = null
    }

    // Turns a pending or expired probe into a completed result with the given device, saves it and
    // tells td the device was removed; it returns quietly when the address was never probed or
    // already has a fresh completed result.
    fun cancelProbe(device: BluetoothDeviceInfo, td: BluetoothDeviceListener?) {
        var cancelledProbe = false
        // This holds lock, the same monitor as the other methods that touch the map.
        synchronized(lock) {
            val probeResult = probeResults[device.macAddress]
            when {
                probeResult == null -> return // Nothing to cancel
                probeResult.isComplete && !probeResult.expired -> {
                    // Already complete and not expired: nothing to do
                }
                else -> {
                    // The probe was not complete or has expired: store the device as the completed result
                    saveResult(device.macAddress, device)
                    probeResults[device.macAddress] =
                        ProbeResult(true, device, discoveryTimeMillis(device))
                    cancelledProbe = true
                }
            }
        }
        // td is called after the lock is released.
        if (cancelledProbe) {
            logger.debug("cancelProbe ${device.macAddress}")
            td?.onDeviceRemoved(device.macAddress)
        }
    }

    // Ages are in minutes. If both are zero or below, every entry is expired and the whole store
    // is cleared. Otherwise entries with a device older than maxGarminMin, and entries without one
    // older than maxNonGarminMin, are expired and removed from the store. Expired entries stay in
    // the map until probed again, and the listener is always dropped.
    @JvmOverloads
    fun clearCache(maxGarminMin: Int = 3, maxNonGarminMin: Int = 60) {
        synchronized(lock) {
            logger.debug("clearCache(maxGarminMin=$maxGarminMin,maxNonGarminMin=$maxNonGarminMin)")
            listener = null
            when {
                maxGarminMin <= 0 && maxNonGarminMin <= 0 -> {
                    probeResults.entries.forEach {
                        it.value.expired = true
                    }
                    removeCachedResults(null);
                }

                else -> {
                    // With now at 10,000,000 ms and the defaults, entries with a device timed
                    // before 9,820,000 and others timed before 6,400,000 are expired.
                    val earliestGarminKeeper = currentMillis() - maxGarminMin * MinToMs
                    val earliestOtherKeeper = currentMillis() - maxNonGarminMin * MinToMs

                    // An in-progress entry has no device and carries its start time, so it also
                    // expires after maxNonGarminMin.
                    val keys = probeResults.filter { entry ->
                        entry.value.discoveryTimeMillis < earliestGarminKeeper && entry.value.device != null
                                || entry.value.discoveryTimeMillis < earliestOtherKeeper && entry.value.device == null
                    }.map {
                        it.key
                    }

                    // This return also leaves the synchronized block, after listener was already
                    // cleared.
                    if (keys.isEmpty()) return

                    keys.forEach { key ->
                        probeResults[key]?.let {
                            it.expired = true
                        }
                    }

                    removeCachedResults(keys)
                }
            }
        }
    }

    fun probeDevices(
        devices: Collection<BluetoothDevice>,
        probeFunc: BluetoothDeviceListener,
        callback: TransferCallback?
    ) {
        val probes = mutableListOf<Pair<ProbeCategory, BluetoothDevice>>()
        val results = mutableListOf<com.garmin.device.discovery.DiscoveredDevice>()
        synchronized(lock) {
            probing = false
            // The loop runs over a copy of the collection.
            val toListCopy = devices.toList()
            for (device in toListCopy) {
                val probeResult = probeResults[device.address]
                when {
                    // The category is taken from the old result before it is replaced with an
                    // in-progress marker. A repeat call for the same device while the probe runs
                    // then falls into the in-progress branch, so the device is not probed twice.
                    probeResult == null || probeResult.expired -> {
                        probes.add(ProbeCategory.categorize(probeResult) to device)
                        probeResults[device.address] =
                            ProbeResult(false, currentMillis())
                        logger.debug("No previous probe. Starting new for ${device.address}")
                    }

                    probeResult.isComplete ->
                        if (probeResult.device != null) {
                            // Get what we have from the cache
                            results.add(
                                com.garmin.device.discovery.DiscoveredDevice(
                                    probeResult.device,
                                    device
                                )
                            )
                            logger.debug("Previous probe already complete for ${device.address}")
                        } else {
                            logger.debug("Ignoring non-Garmin device ${device.address}")
                        }

                    else -> {
                        // Probe is in progress, but not finished. Do nothing
                        logger.debug("Probe in progress for ${device.address}")
                    }
                }
            }
            // Replaces any earlier callback, so late results from earlier probes go to this one.
            listener = callback
        }

        // Cached results are delivered outside the lock and before the new probes are launched.
        for(r in results) {
            callback?.onResult(r) // notify callback result from cache.
        }

        // Probe the new devices in category order, spaced by a short delay
        scope.launch {
            var count = 0
            // Expired entries with a device go first, then unknown ones, then expired entries
            // without a device.
            val sortedProbes = probes.sortedWith { p1, p2 ->
                compareValues(p1.first, p2.first)
            }
            sortedProbes.forEach {
                val address: String = it.second.address
                probeFunc.onDeviceUpdated(it.second, MacProbeCallback(address))
                // The first four probes are spaced 300 ms apart and later ones 600 ms; with six
                // devices, the sixth probe starts after 4*300 + 600 = 1800 ms.
                delay(
                    if (count++ < 4) {
                        300L
                    } else {
                        600L
                    }
                )
            }
        }
    }

    // Probes the adapter's bonded devices, leaving out classic-only ones and excluded addresses;
    // does nothing when there is no adapter or it is off.
    fun probeBondedDevices(
        excludedMacAddresses: Collection<String>,
        probeFunc: BluetoothDeviceListener,
        callback: TransferCallback?
    ) {
        val btAdapter = BluetoothAdapter.getDefaultAdapter()
        if (btAdapter == null || !btAdapter.isEnabled) {
            logger.debug("BT not available, skipping probe")
            return
        }

        val bondedDevices = btAdapter.bondedDevices.filter {
            it.type != BluetoothDevice.DEVICE_TYPE_CLASSIC
                    // Skip excluded addresses
                    && excludedMacAddresses.contains(it.address).not()
        }

        probeDevices(bondedDevices, probeFunc, callback)
    }

    // A null key list clears the whole store; otherwise only those keys are removed.
    private fun removeCachedResults(keys: Collection<String>?) {
        val editor = preferences?.edit() ?: return
        keys?.forEach {
            editor.remove(it)
        } ?: editor.clear()
        editor.apply()
    }

    // Uses the device's own discoveryTime when it is a DiscoveredDevice that has one, and the
    // current time otherwise.
    private fun discoveryTimeMillis(sd: BluetoothDeviceInfo?): Long {
        val device = sd as? com.garmin.device.discovery.DiscoveredDevice
        return device?.discoveryTime ?: currentMillis()
    }

    // One per probed address. Each handler first compares the reported MAC with the probed one; a
    // mismatch is logged and handled as a failure for the probed address.
    private inner class MacProbeCallback(val address: String) : DeviceCallback {
        private fun reportMacMismatch(macAddress: String) {
            logger.error("Mac address mismatch between $address and $macAddress")
            handleResult(address, "Mac address mismatch")
        }

        /**
         * A matching response records a completed result without a device and saves its timestamp.
         */
        override fun handleResponse(macAddress: String) {
            if (address != macAddress) {
                reportMacMismatch(macAddress)
            } else {
                logger.debug("onNonGarminDevice($macAddress)")
                synchronized(lock) {
                    probeResults[address] =
                        ProbeResult(true, currentMillis())
                    saveResult(address, null) // negative save in cache
                }
            }
        }

        /**
         * A null deviceInfo is stored as a completed result without a device, with a timestamp in
         * the store, and nobody is notified.
         */
        override fun handleMessage(deviceInfo: BluetoothDeviceInfo?) {
            val macAddress = deviceInfo?.macAddress
            if (macAddress != null && address != macAddress) {
                reportMacMismatch(macAddress)
            } else {
                val overarchingName = deviceInfo?.friendlyName
                val advertisedName = deviceInfo?.unitId
                logger.debug("onGarminDevice($overarchingName, $advertisedName, $address")
                var cb: TransferCallback?
                synchronized(lock) {
                    probeResults[address] = ProbeResult(
                        true,
                        deviceInfo,
                        discoveryTimeMillis(deviceInfo)
                    )
                    // The listener is read under the lock and called after it, so the current
                    // callback at that moment, if any, gets the result.
                    cb = listener
                    saveResult(address, deviceInfo)
                }

                deviceInfo?.let {
                    cb?.onResult(it)
                }
            }
        }

        /**
         * Dropping the entry lets the next probeDevices call probe this address again.
         */
        override fun handleResult(macAddress: String, errorMessage: String?) {
            if (address != macAddress) {
                reportMacMismatch(macAddress)
            } else {
                logger.warn("onDeviceConnectionFailed($macAddress, $errorMessage)")
                synchronized(lock) {
                    probeResults.remove(address)
                }
            }
        }
    }

    // region Cache

    private fun saveResult(address: String, deviceInfo: BluetoothDeviceInfo?) {
        val store = preferences ?: return

        // Only a DiscoveredDevice has JSON; other device types are kept in memory only.
        if (deviceInfo != null && deviceInfo !is com.garmin.device.discovery.DiscoveredDevice) {
            // We don't have a discovered device. Do not pollute the cache
            return
        }
        // The lock is re-entrant, and callers often already hold it.
        synchronized(lock) {
            val editor = store.edit()

            var data: String? = null
            if (deviceInfo != null) {
                data = (deviceInfo as com.garmin.device.discovery.DiscoveredDevice).toJson()
            } else {
                // A result without a device is stored as the time in ms, which init reads back
                // through toLongOrNull.
                data = currentMillis().toString()
            }
            logger.debug("Saving $address:$data")
            editor.putString(address, data)
            editor.apply()
        }
    }

    // endregion Cache

    companion object {
        // Preferences
        private const val prefsName = "prefs_probe"

        // Interval Constants
        private const val SecToMs = 1000
        private const val MinToMs = SecToMs * 60

        // Global instance
        private var instance: DiscoveryProbeManager? = null

        /**
         * The first call creates the single instance from the application context; later calls
         * return it and ignore their argument.
         */
        fun getInstance(context: Context? = null): DiscoveryProbeManager {
            return instance
                ?: DiscoveryProbeManager(context?.applicationContext).also {
                    instance = it
                }
        }
    }
}
