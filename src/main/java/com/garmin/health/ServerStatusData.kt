/*
 * Holds maintenance card and banner messages with their dismissible flags, defaulting to empty and
 * false.
 */
package com.garmin.health

data class ServerStatusData(
    val maintenanceCardMessage: String = "",
    val maintenanceBannerMessage: String = "",
    val cardDismissible: Boolean = false,
    val bannerDismissible: Boolean = false,
)
