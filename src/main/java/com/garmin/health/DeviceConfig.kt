/*
 * Declares the values a device configuration supplies. Defaults holds static helpers that an
 * implementer can return from its own members; each helper takes the config, so a default can read
 * the config's other members.
 */
package com.garmin.health

interface DeviceConfig {
    val timeoutMillis: Long
    fun getProperty(key: String): DeviceConnection3?
    val deviceInfo: FileTransferManager

    val store: Clock
    val isSupported: Boolean
    val limit: Int
    val fallback: BackgroundTransferNotification?

    /**
     * Default implementations that DeviceConfig implementers may delegate to; 500 is the default
     * limit and 150000 ms is 150 seconds.
     */
    object Defaults {

        // @JvmStatic lets Java implementers call these as static methods on DeviceConfig.Defaults.
        @JvmStatic
        fun defaultStore(deviceConfig: DeviceConfig): Clock {
            return Clock.HOLDER.getDefault()
        }

        // Asks for the network state on every call, so the answer can change between reads.
        @JvmStatic
        fun defaultSupported(deviceConfig: DeviceConfig): Boolean {
            // Supported only while the app context reports an available network.
            return NetworkUtils.isNetworkAvailable(deviceConfig.deviceInfo.getAppContext())
        }

        @JvmStatic
        fun defaultLimit(deviceConfig: DeviceConfig): Int {
            return 500
        }

        @JvmStatic
        fun defaultTimeoutMillis(deviceConfig: DeviceConfig): Long {
            return 150000L
        }

        @JvmStatic
        fun defaultFallback(deviceConfig: DeviceConfig): BackgroundTransferNotification? {
            return null
        }

    }

}
