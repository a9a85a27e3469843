package com.garmin.health;

import android.content.Context;

import java.util.List;

/**
 * Data source that also gives upload endpoints; the long argument to getEndpoints and getLabels is
 * passed as given.
 */
@Deprecated
public interface LegacyDataProvider extends UploadManager.EndpointProvider, DataProvider, SyncDataQuery {
    @Override
    List<String> getEndpoints(long j);

    Context getContext();

    Environment getEnvironment();

    List<String> getLabels(long j);

    String getModel();

    String getUnitName();

    boolean isActive();

    boolean isAvailable();

    boolean isEnabled();
}
