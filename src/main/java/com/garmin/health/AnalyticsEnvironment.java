package com.garmin.health;

import android.content.Context;

/**
 * Interface to inject dependencies required for setting up communication with analytics servers
 */
public interface AnalyticsEnvironment {
    /**
     * Get an instance of the connect environment
     *
     * @return the environment
     */
    @kotlin.Deprecated(message = "Use DefaultOmtAnalyticsDelegate.createWithConnect if providing ConnectEnvironment instead of OmtEnvironment")
    ServerEnvironment getEnvironment();

    /**
     * @return Android Context instance
     */
    Context context();

    /**
     * @return OMT-specific client info
     */
    @kotlin.Deprecated(message = "Use DefaultOmtAnalyticsDelegate to provide only ClientName")
    OmtClientInfo getClientInfo();

    /**
     * @return True if the OMT API key is present
     */
    boolean isApiKeyPresent();
}
