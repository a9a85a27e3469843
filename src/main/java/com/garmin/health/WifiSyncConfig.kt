package com.garmin.health

data class WifiSyncConfig(
    val username: String,
    val password: String,
    val url: String,
    val syncFrequency: Int
) {
    /**
     * The generated string includes the password in plain text, so anything that logs or prints
     * this object exposes it.
     */
    override fun toString(): String =
        "WifiConfig(username=$username, password=$password, url=$url, syncFrequency=$syncFrequency)"
}
