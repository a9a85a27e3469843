/*
 * A static entry point that delegates to OmtUrlProviderKt.resolve; the private constructor keeps
 * it from being instantiated.
 */
package com.garmin.health;

/**
 * Gives the analytics environment, and with it the base URL, that an {@link AnalyticsEnvironment}
 * uploads to.
 */
public final class OmtUrlProvider {

    private OmtUrlProvider() {
    }

    public static ServerEnvironment2 forEnvironment(AnalyticsEnvironment environment) {
        return OmtUrlProviderKt.resolve(environment);
    }
}
