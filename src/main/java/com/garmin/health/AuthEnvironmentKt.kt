package com.garmin.health

/**
 * Converts a ServiceEnvironment (the auth environment) to its ServerEnvironment.
 */
public fun ServiceEnvironment.toGarminEnvironment(): ServerEnvironment {
    // Exhaustive with no else branch, so adding a ServiceEnvironment value fails compilation until
    // it is mapped here.
    return when (this) {
        ServiceEnvironment.PROD -> ServerEnvironment.PROD
        ServiceEnvironment.CHINA -> ServerEnvironment.CHINA
        ServiceEnvironment.CHINA_TEST -> ServerEnvironment.CHINA_TEST
        ServiceEnvironment.STAGE -> ServerEnvironment.STAGE
        ServiceEnvironment.TEST -> ServerEnvironment.TEST
        ServiceEnvironment.DEMO -> ServerEnvironment.DEMO
        ServiceEnvironment.PINK -> ServerEnvironment.PINK
        ServiceEnvironment.BLUE -> ServerEnvironment.BLUE
        ServiceEnvironment.RED -> ServerEnvironment.RED
        ServiceEnvironment.AQUA -> ServerEnvironment.AQUA
        ServiceEnvironment.MANGO -> ServerEnvironment.MANGO
        ServiceEnvironment.JADE -> ServerEnvironment.JADE
    }
}

/**
 * This function maps a [ServiceEnvironment] to its authentication host URL
 *
 * @return The authentication host URL for this environment
 */
internal fun ServiceEnvironment.getAuthHost() =
    when (this) {
        // Both China values share one host; every environment after STAGE falls to the test host.
        ServiceEnvironment.PROD -> "https://auth.example"
        ServiceEnvironment.CHINA -> "https://auth-cn.example"
        ServiceEnvironment.CHINA_TEST -> "https://auth-cn.example"
        // STAGE reuses the host name of its ServerEnvironment counterpart instead of a fixed
        // string.
        ServiceEnvironment.STAGE -> this.toGarminEnvironment().hostName
        else -> "https://auth-test.example"
    }

/**
 * True for both China environments, matching the two values that map to the China auth host.
 */
internal fun ServiceEnvironment.isChina() =
    (this == ServiceEnvironment.CHINA || this == ServiceEnvironment.CHINA_TEST)

@Deprecated(
    "'MobileAuthEnvironment' is a Kotlin typealias. Use 'GarminEnvironment' going forward.",
    level = DeprecationLevel.WARNING
)
internal fun placeholder() {
}
