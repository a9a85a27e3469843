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

/**
 * The connect environment of an analytics environment; STAGE and TEST map back to the connect
 * environments that map to them.
 */
internal fun ServerEnvironment2.toOmtEnvironment(): ServerEnvironment = when (this) {
    ServerEnvironment2.PROD -> ServerEnvironment.PROD
    ServerEnvironment2.CHINA -> ServerEnvironment.CHINA
    ServerEnvironment2.CHINA_TEST -> ServerEnvironment.CHINA_TEST
    ServerEnvironment2.DEMO -> ServerEnvironment.DEMO
    ServerEnvironment2.STAGE -> ServerEnvironment.TEST
    ServerEnvironment2.TEST -> ServerEnvironment.STAGE
}
