package com.garmin.health;

public interface DeviceConfig {
    long getTimeoutMillis();
    DeviceConnection3 getProperty(String key);
    FileTransferManager getDeviceInfo();

    Clock getStore();
    boolean isSupported();
    int getLimit();
    BackgroundTransferNotification getFallback();

    /**
     * Default implementations that DeviceConfig implementers may delegate to; 500 is the default
     * limit and 150000 ms is 150 seconds.
     */
    final class Defaults {

        public static Clock defaultStore(DeviceConfig deviceConfig) {
            return Clock.HOLDER.getDefault();
        }

        public static boolean defaultSupported(DeviceConfig deviceConfig) {
            // Supported only while the app context reports an available network.
            return NetworkUtils.isNetworkAvailable(deviceConfig.getDeviceInfo().getAppContext());
        }

        public static int defaultLimit(DeviceConfig deviceConfig) {
            return 500;
        }

        public static long defaultTimeoutMillis(DeviceConfig deviceConfig) {
            return 150000L;
        }

        public static BackgroundTransferNotification defaultFallback(DeviceConfig deviceConfig) {
            return null;
        }

    }

}
