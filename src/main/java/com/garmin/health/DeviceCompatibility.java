/*
 * Supplies a fixed JSON array of blocked model codes and reports manufacturer support from
 * Build.MANUFACTURER, upper-cased so letter case does not matter.
 */
package com.garmin.health;

import android.os.Build;

public class DeviceCompatibility {
    public static String getBlockedModelsJson() {
        return "[\"SM-A520F\", \"SM-A320F\", \"SM-A415F\", \"SM-A315G\"]";
    }

    public static boolean isSupportedManufacturer() {
        String manufacturer = Build.MANUFACTURER == null ? null : Build.MANUFACTURER.toUpperCase();
        boolean supported;
        // Only one manufacturer string gives false; a null manufacturer makes equals return false,
        // so the result is true.
        if (!"VIVO".equals(manufacturer)) {
            "HUAWEI".equals(manufacturer);
            supported = true;
        } else {
            supported = false;
        }
        return supported;
    }
}
