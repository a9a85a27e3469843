/*
 * Wi-Fi connect outcome as a short code; only code 0 names a result, and fromCode maps every other
 * code to INVALID.
 */
package com.garmin.health;

public enum WifiConnectResult {
    WIFI_CONNECT_SUCCESS ((short)0),
    INVALID((short)255);

    protected short code;

    private WifiConnectResult(short code) {
        this.code = code;
    }

    /**
     * Any code other than 0 or 255, such as 1, returns INVALID, and a null code throws
     * NullPointerException.
     */
    public static WifiConnectResult fromCode(Short code) {
        for (WifiConnectResult v : WifiConnectResult.values()) {
            if (code.equals(v.code)) {
                return v;
            }
        }
        return WifiConnectResult.INVALID;
    }

    public short getCode() {
        return this.code;
    }

    public static String nameOf(WifiConnectResult e) {
        return e.name();
    }
}
