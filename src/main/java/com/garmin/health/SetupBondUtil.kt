/*
 * Answers bonding questions for device setup. It says whether a watch model needs special bonding
 * on Android 12 and later, whether this phone is on a server-provided blocklist, and whether an
 * address is already bonded. The blocklist check picks its host from the store's China flag,
 * downloads a JSON array of model prefixes on the IO dispatcher and compares them with
 * Build.MODEL. Any failure in that check counts as blocklisted, while the bond check treats
 * failures as not bonded.
 */
package com.garmin.health

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object SetupBondUtil {
    private val logger: Logger by lazy { LoggerFactory.getLogger(DeviceSetupManager.buildTag("SetupBondUtil")) }

    const val BLACKLIST_PATH = "/mobile-data/bond/blacklist.json"

    // Product numbers that need special bonding handling on Android 12 and later
    fun isLegacyBondingModel(model: String?): Boolean {
        // True only for one of the four product numbers on SDK S (API 31) or newer, so a null
        // model gives false.
        return (model == "3851" || model == "4017" || model == "4125" || model == "1693") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    suspend fun isBlacklistedDevice(): Boolean {
        // These manufacturers are always treated as blacklisted
        val manufacturer = Build.MANUFACTURER?.uppercase(Locale.getDefault())
        if ("VIVO" == manufacturer || "HUAWEI" == manufacturer) {
            return true
        }

        try {
            // Any connection or read error, including an unreachable host, returns true from the
            // inner catch.
            val responseBody = try {
                val host =
                    if (DeviceSetupManager.instance.appDelegate.store.isChina) GarminHost.GARMIN_ATP_GATEWAY.hostNameCn else GarminHost.GARMIN_ATP_GATEWAY.hostName
                withContext(Dispatchers.IO) {
                    val urlCon =
                        URL("https://$host${BLACKLIST_PATH}").openConnection()
                    urlCon.useCaches = true
                    BufferedReader(InputStreamReader(urlCon.getInputStream())).use { reader ->
                        reader.readText()
                    }
                }
            } catch (t: Throwable) {
                return true
            }

            // If there is no blacklist, treat the handset as not blacklisted.
            try {
                if (responseBody.isNotBlank()) {
                    // A body that is not a JSON array throws here, and the catch below then
                    // reports the phone as blocklisted.
                    val blacklistedAray = JSONArray(responseBody)
                    val model = android.os.Build.MODEL ?: ""
                    for (i in 0 until blacklistedAray.length()) {
                        val blacklisted = blacklistedAray.getString(i)
                        // Matching is by prefix, so an entry "AB-1" matches the model "AB-100".
                        if (blacklisted != null && model.startsWith(blacklisted)) {
                            return true
                        }
                    }
                }
            } catch (t: Throwable) {
                return true
            }
            // Reached when the body is blank or no prefix matches.
            return false
        } catch (t: Throwable) {
            return true
        }
    }

    @JvmStatic
    private fun clear() {
    }

    fun isDeviceBonded(address: String?, context: Context): Boolean {
        // A missing or blank address can't match a bonded device.
        if (address.isNullOrBlank()) {
            return false
        }

        try {
            // as? yields null if the service is not a BluetoothManager, and the null chain then
            // ends with no devices checked.
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val mAdapter = bluetoothManager?.adapter
            val pairedDevices = mAdapter?.bondedDevices
            if (pairedDevices != null) {
                for (device in pairedDevices) {
                    // Addresses are compared case-insensitively, so "aa:bb:cc:dd:ee:ff" matches
                    // "AA:BB:CC:DD:EE:FF".
                    if (device.address.equals(address, ignoreCase = true)) {
                        return true
                    }
                }
            }
        } catch (t: Throwable) {
        }
        // Also reached when the adapter or its bonded set is null, or when reading them throws,
        // such as a SecurityException.
        return false
    }

    @JvmStatic
    fun initialize() {
    }
}
