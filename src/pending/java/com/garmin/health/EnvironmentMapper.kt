package com.garmin.health

/**
 * Any value not listed, including future additions, falls back to ServerEnvironment2.TEST.
 */
internal fun ServerEnvironment.toServerEnvironment(): ServerEnvironment2 = when (this) {
    ServerEnvironment.PROD -> ServerEnvironment2.PROD
    ServerEnvironment.CHINA -> ServerEnvironment2.CHINA
    ServerEnvironment.CHINA_TEST -> ServerEnvironment2.CHINA_TEST
    ServerEnvironment.DEMO -> ServerEnvironment2.DEMO
    // TEST maps to STAGE, not to ServerEnvironment2.TEST.
    ServerEnvironment.TEST -> ServerEnvironment2.STAGE
    else -> ServerEnvironment2.TEST
}
