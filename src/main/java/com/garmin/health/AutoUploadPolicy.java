package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.function.Function;

public class AutoUploadPolicy {

    /**
     * When nothing is registered, auto-upload counts as disabled.
     */
    private static Function<DeviceProfile, Boolean> autoUploadCheck;

    /**
     * register the function that determines if auto-upload is enabled
     */
    public static void setAutoUploadCheck(Function<DeviceProfile, Boolean> func) {
        autoUploadCheck = func;
    }

    /**
     * return true if auto-upload is enabled for the given device
     */
    public static boolean isAutoUploadEnabled(DeviceProfile profile) {
        if (autoUploadCheck != null) {
            // A function returning null throws NullPointerException when unboxed.
            return autoUploadCheck.apply(profile);
        }
        return false;
    }
}
