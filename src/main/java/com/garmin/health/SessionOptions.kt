/*
 * Holds per-session flags: weather conditions and auto upload default on, weather alerts off.
 */
package com.garmin.health

data class SessionOptions(
    val weatherConditions: Boolean = true,
    val weatherAlerts: Boolean = false,
    val autoUpload: Boolean = true
) {
    override fun toString(): String =
        "SettingsOptions(weatherConditions=$weatherConditions, weatherAlerts=$weatherAlerts, autoUpload=$autoUpload)"
}
