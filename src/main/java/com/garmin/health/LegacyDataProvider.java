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
    List<String> getEndpoints(long deviceUnitId);

    Context getContext();

    ServerEnvironment getEnvironment();

    List<String> getLabels(long deviceUnitId);

    String getModel();

    String getUnitName();

    boolean isActive();

    boolean isAvailable();

    boolean isEnabled();

    /**
     * Whether the sync runs without the app in the foreground; also passed to downloads as their
     * background flag.
     */
    boolean isBackgroundSync();

    boolean getDownloadSettings();

    /**
     * Whether sync results are written to the audit store.
     */
    boolean isAuditEnabled();

    /**
     * Whether each upload's result summary goes into the sync step log.
     */
    boolean isUploadResultLoggingEnabled();
}
