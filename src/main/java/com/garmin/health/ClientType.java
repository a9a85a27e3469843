/*
 * Pairs each client kind with the fixed string kept in jsonValue; GARMIN and ANDROID are marked
 * deprecated.
 */
package com.garmin.health;

public enum ClientType {
    @Deprecated
    GARMIN("Garmin"),
    @Deprecated
    ANDROID("Android"),
    AUTH("GCM_AUTH"),
    BONDING("ANDROID_BONDING"),
    NONE("");

    public String jsonValue;

    ClientType(String jsonValue) {
        this.jsonValue = jsonValue;
    }
}
