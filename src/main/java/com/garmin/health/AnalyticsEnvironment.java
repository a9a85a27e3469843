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
    ServerEnvironment getOmtEnvironment();

    /**
     * @return Android Context instance
     */
    Context getContext();

    /**
     * @return OMT-specific client info
     */
    @kotlin.Deprecated(message = "Use DefaultOmtAnalyticsDelegate to provide only ClientName")
    OmtClientInfo getClientName();

    /**
     * @return True if the app is enabled for analytics (in the foreground)
     */
    boolean isEnabled();
}
