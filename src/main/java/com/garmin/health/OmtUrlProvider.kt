package com.garmin.health

/**
 * Resolves the server environment, preferring the provider of a [ClientContext].
 */
fun AnalyticsEnvironment.resolve(): ServerEnvironment2 {
    return if (this is ClientContext) {
        //  Use the ClientContext's own provider when the receiver is one
        environment()
    } else {
        // Any other receiver derives the environment from its omtEnvironment value.
        omtEnvironment.toServerEnvironment()
    }
}
