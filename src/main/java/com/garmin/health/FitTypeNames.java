/*
 * Singleton giving "FIT_TYPE_4" when the subtype equals the activity code, otherwise null;
 * deviceType is ignored.
 */
package com.garmin.health;

public final class FitTypeNames {

    public static final FitTypeNames INSTANCE = new FitTypeNames();

    private FitTypeNames() {

    }

    public final String getFitTypeName(byte deviceType, byte subtype) {
        if ((short) subtype == DeviceTypeCode.ACTIVITY.getCode()) {
            return "FIT_TYPE_4";
        }
        return null;
    }
}
