/*
 * Pairs, checks and unpairs a Bluetooth device by MAC address through the system
 * CompanionDeviceManager. Each public call returns false when the provider yields no Activity or
 * the device lacks companion setup. Otherwise each call resolves the Activity, checks availability
 * and fetches the manager again before acting. Pairing posts a single-device association request
 * to the UI thread and blocks the caller on a future, which PairingCallback2 completes or a
 * 30-second timeout ends.
 */
package com.garmin.health

import android.app.Activity
import android.companion.AssociationRequest
import android.companion.BluetoothDeviceFilter
import android.companion.CompanionDeviceManager
import android.content.Context
import android.content.pm.PackageManager
import com.google.common.util.concurrent.SettableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.function.Supplier

/**
 * Pairs, checks and unpairs devices through the Android CompanionDeviceManager,
 * using the partner Activity supplied by the context provider.
 */
class CompanionDevicePairer(private val contextProvider: Supplier<Context?>?) : FeatureChecker
{
    companion object
    {
        // Internal rather than private so PairingCallback2 can log through the same logger.
        internal val LOGGER = GarminLogger.forClass(CompanionDevicePairer::class.java)
        private const val NO_FLAGS = 0

        // False when the feature is missing or the system service lookup gives null.
        fun isCompanionAvailable(activity: Activity): Boolean
        {
            return fetchCompanionManager(activity) != null
        }

        /** Check that the app can use the CompanionDeviceManager. */
        private fun fetchCompanionManager(activity: Activity): CompanionDeviceManager?
        {
            // A null PackageManager makes the comparison with true fail, so it is handled like a
            // missing feature.
            return if (activity.packageManager?.hasSystemFeature(PackageManager.FEATURE_COMPANION_DEVICE_SETUP) == true)
            {
                activity.getSystemService(CompanionDeviceManager::class.java)
            }
            else
            {
                LOGGER.debug("Failed to retrieve instance of CompanionDeviceManager")
                null
            }
        }

        // Yields null instead of throwing when the provider is absent or returns null. It does the
        // same for a Context that is not an Activity, since the callback needs an Activity to
        // launch the chooser.
        private fun resolveActivity(contextProvider: Supplier<Context?>?): Activity?
        {
            val context = contextProvider?.get()
            return if (context == null)
            {
                LOGGER.debug("Could not register CompanionDevice, partner Activity Context was null")
                null
            }
            else try
            {
                // A non-Activity context throws ClassCastException here, which the catch turns
                // into null.
                context as Activity
            }
            catch (e: Throwable)
            {
                LOGGER.debug("Partner context could not be cast to Activity")
                null
            }
        }

        private fun associateDevice(
            companionDeviceManager: CompanionDeviceManager,
            pairingRequest: AssociationRequest,
            activity: Activity,
            macAddress: String,
            future: SettableFuture<Boolean>
        )
        {
            companionDeviceManager.associate(pairingRequest, PairingCallback2(activity, macAddress, future), null)
        }
    }

    override fun pairDevice(macAddress: String): Boolean
    {
        val activity = resolveActivity(contextProvider) ?: return false
        if (isCompanionAvailable(activity))
        {
            val manager = fetchCompanionManager(activity)
            if (manager != null)
            {
                return requestAssociation(manager, macAddress)
            }
            else
                LOGGER.debug("CompanionDeviceManager could not be retrieved, cancelling pair")
        }
        return false
    }

    override fun isDevicePaired(macAddress: String): Boolean
    {
        val activity = resolveActivity(contextProvider) ?: return false
        if (isCompanionAvailable(activity))
        {
            val manager = fetchCompanionManager(activity)
            if (manager != null)
            {
                // Looking up the associations to see if the watch is already associated
                return manager.associations.contains(macAddress)
            }
            else
                LOGGER.debug("CompanionDeviceManager could not be retrieved, cancelling check")
        }
        return false
    }

    override fun unpairDevice(macAddress: String): Boolean
    {
        val activity = resolveActivity(contextProvider) ?: return false
        if (isCompanionAvailable(activity))
        {
            val manager = fetchCompanionManager(activity)
            if (manager != null)
            {
                // Reports true as soon as disassociate returns, without checking that an
                // association existed.
                manager.disassociate(macAddress)
                return true
            }
            else
                LOGGER.debug("CompanionDeviceManager could not be retrieved, cancelling unpair")
        }
        return false
    }

    private fun requestAssociation(manager: CompanionDeviceManager, macAddress: String): Boolean
    {
        val activity = resolveActivity(contextProvider) ?: return false
        val deviceFilter = BluetoothDeviceFilter.Builder()
                .setAddress(macAddress)
                .build()

        // Request for associating the deviceFilter with the app in the Companion Device Manager.
        val pairingRequest = AssociationRequest.Builder()
                .addDeviceFilter(deviceFilter)
                .setSingleDevice(true)
                .build()

        // Completed by PairingCallback2: true once a device is found and the chooser is launched,
        // false on failure. True does not wait for the user's choice in the chooser.
        val future = SettableFuture.create<Boolean>()

        activity.runOnUiThread {
            CompanionDevicePairer.associateDevice(
                    manager,
                    pairingRequest,
                    activity,
                    macAddress,
                    future)
        }
        // Returns false if neither callback fires within 30 seconds. Interruption or
        // cancellation surfaces as an exception rather than false.
        return try
        {
            future.get(30, TimeUnit.SECONDS)
        }
        catch (e: TimeoutException)
        {
            LOGGER.debug("Companion association did not answer within 30 seconds")
            false
        }
    }
}
