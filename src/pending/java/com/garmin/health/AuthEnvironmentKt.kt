package com.garmin.health

/**
 * Converts AuthEnvironment to GarminEnvironment.
 */
public fun AuthEnvironment.toGarminEnvironment(): GarminEnvironment {
    // Exhaustive with no else branch, so adding an AuthEnvironment value fails compilation until
    // it is mapped here.
    return when (this) {
        AuthEnvironment.PROD -> GarminEnvironment.PROD
        AuthEnvironment.CHINA -> GarminEnvironment.CHINA
        AuthEnvironment.CHINA_TEST -> GarminEnvironment.CHINA_TEST
        AuthEnvironment.STAGE -> GarminEnvironment.STAGE
        AuthEnvironment.TEST -> GarminEnvironment.TEST
        AuthEnvironment.DEMO -> GarminEnvironment.DEMO
        AuthEnvironment.PINK -> GarminEnvironment.PINK
        AuthEnvironment.BLUE -> GarminEnvironment.BLUE
        AuthEnvironment.RED -> GarminEnvironment.RED
        AuthEnvironment.AQUA -> GarminEnvironment.AQUA
        AuthEnvironment.MANGO -> GarminEnvironment.MANGO
        AuthEnvironment.JADE -> GarminEnvironment.JADE
    }
}

/**
 * This function maps an [AuthEnvironment] to its authentication host URL
 *
 * @return The authentication host URL for this environment
 */
internal fun AuthEnvironment.getAuthHost() =
    when (this) {
        // Both China values share one host; every environment after STAGE falls to the test host.
        AuthEnvironment.PROD -> "https://auth.example"
        AuthEnvironment.CHINA -> "https://auth-cn.example"
        AuthEnvironment.CHINA_TEST -> "https://auth-cn.example"
        // STAGE reuses the host name of its GarminEnvironment counterpart instead of a fixed
        // string.
        AuthEnvironment.STAGE -> this.toGarminEnvironment().hostName
        else -> "https://auth-test.example"
    }

/**
 * True for both China environments, matching the two values that map to the China auth host.
 */
internal fun AuthEnvironment.isChina() =
    (this == AuthEnvironment.CHINA || this == AuthEnvironment.CHINA_TEST)

@Deprecated(
    "'MobileAuthEnvironment' is a Kotlin typealias. Use 'GarminEnvironment' going forward.",
    level = DeprecationLevel.WARNING
)
internal fun placeholder() {
}
