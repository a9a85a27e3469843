/*
 * Deprecated contract supplying a ServerEnvironment session, ClientInfo and an enabled flag.
 */
package com.garmin.health;

import com.garmin.android.lib.garminmobileanalytics.dto.ClientInfo;

/**
 * Analytics source
 */
@Deprecated
public interface AnalyticsSource {
    ServerEnvironment getSession();

    ClientInfo getClientInfo();
    
    boolean isEnabled();
}
