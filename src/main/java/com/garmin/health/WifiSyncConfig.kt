package com.garmin.health

data class WifiSyncConfig(
    val username: String,
    val password: String,
    val url: String,
    val syncFrequency: Int
) {
    /**
     * The generated string masks the password, so logging or printing this object does not
     * expose it.
     */
    override fun toString(): String =
        "WifiConfig(username=$username, password=****, url=$url, syncFrequency=$syncFrequency)"
}
