/*
 * Sends installed-app requests to a device through the injected MessageClient, addressing it by
 * MAC address and unit id. Each request method builds a protobuf request, hands the client a
 * SettableFuture, and returns that future or a Guava transform of it that runs on the IO executor.
 * getConnectIqItems builds on getInstalledApps to list launchable watch apps. removeDeletedApps
 * calls deleteApp while filtering a list, and launchApp reduces the device's answer to a boolean.
 */
package com.garmin.health;

import com.garmin.health.settings.ConnectIqItem;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.AppType;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.ConnectIQInstalledAppsService;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.DeleteAppRequest;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.DeleteAppResponse;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.GetInstalledAppsRequest;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.GetInstalledAppsResponse;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.LaunchAppRequest;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.LaunchAppResponse;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.UpdateInstalledAppsRequest;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.UpdateInstalledAppsResponse;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.protobuf.ByteString;

public class ConnectIqAppManager {
    /**
     * Static lookup of app UUIDs by type, filled once in the static block: six under WIDGET and
     * two under WATCH_APP; it is read only through getAppUuids.
     */
    private static Map<AppType, Set<UUID>> APP_UUIDS;
    private final MessageClient manager;

    static {
        Set<UUID> widgetUuids = new HashSet<>();
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-00000000000a"));
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000007"));
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000009"));
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-00000000003e"));
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000035"));
        widgetUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000008"));
        Set<UUID> watchAppUuids = new HashSet<>();
        watchAppUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000003"));
        watchAppUuids.add(UUID.fromString("c0ffee15-600d-0000-0000-000000000002"));
        APP_UUIDS = new HashMap();
        APP_UUIDS.put(AppType.WIDGET, widgetUuids);
        APP_UUIDS.put(AppType.WATCH_APP, watchAppUuids);
    }

    public ConnectIqAppManager(MessageClient manager) {
        this.manager = manager;
    }

    private static Map<AppType, Set<UUID>> getAppUuids() {
        return APP_UUIDS;
    }

    public ListenableFuture<UpdateInstalledAppsResponse> updateInstalledApps(String macAddress, long unitId, List<InstalledApp> installedApps) {
        SettableFuture<UpdateInstalledAppsResponse> future = SettableFuture.create();
        UpdateInstalledAppsRequest.Builder updateInstalledAppsRequest = UpdateInstalledAppsRequest.newBuilder();
        // Adds one entry per list element, carrying its type, id bytes and disabled flag, in list
        // order; an empty list sends a request with no entries.
        for (InstalledApp app : installedApps) {
            UpdateInstalledAppsRequest.InstalledApp.Builder installedAppBuilder = UpdateInstalledAppsRequest.InstalledApp.newBuilder();
            installedAppBuilder.setAppType(app.getAppType());
            installedAppBuilder.setAppId(ByteString.copyFrom(app.getAppIdBytes()));
            installedAppBuilder.setDisabled(app.isDisabled());
            updateInstalledAppsRequest.addInstalledApp(installedAppBuilder.build());
        }
        // The future handed to the client is the one returned, so it completes only when the
        // client completes it.
        this.manager.sendRequestAsync(macAddress, Long.valueOf(unitId), updateInstalledAppsRequest, future);
        return future;
    }

    public ListenableFuture<List<InstalledApp>> getInstalledApps(String macAddress, long unitId) {
        SettableFuture<GetInstalledAppsResponse> future = SettableFuture.create();
        GetInstalledAppsRequest.Builder getInstalledApps = GetInstalledAppsRequest.newBuilder();
        getInstalledApps.setAppType(AppType.ALL);
        // Asks for every app type, and unlike the other requests here it passes the client a
        // duration of 15 seconds.
        this.manager.sendRequestAsync(macAddress, Long.valueOf(unitId), getInstalledApps, future, 15L, TimeUnit.SECONDS);
        // Maps the raw response to InstalledApp objects on the IO executor; if the request future
        // fails, the returned future fails with the same cause.
        return Futures.transformAsync(future, response -> Futures.immediateFuture(ConnectIqAppMapper.fromInstalledAppsResponse(response)), AsyncUtils.getIoExecutor());
    }

    private ListenableFuture<DeleteAppResponse> deleteApp(String macAddress, long unitId, InstalledApp app) {
        SettableFuture<DeleteAppResponse> future = SettableFuture.create();
        DeleteAppRequest.Builder deleteAppRequest = DeleteAppRequest.newBuilder();
        // Identifies the app by its id bytes and type, the same pair that updateInstalledApps
        // sends.
        deleteAppRequest.setStoreAppId(ByteString.copyFrom(app.getAppIdBytes()));
        deleteAppRequest.setAppType(app.getAppType());
        ConnectIQInstalledAppsService.newBuilder().setDeleteAppRequest(deleteAppRequest);
        this.manager.sendRequestAsync(macAddress, Long.valueOf(unitId), deleteAppRequest, future);
        return future;
    }

    public ListenableFuture<List<ConnectIqItem>> getConnectIqItems(String macAddress, long unitId) {
        ListenableFuture<List<InstalledApp>> installedAppsListenableFuture = getInstalledApps(macAddress, unitId);
        SettableFuture<List<ConnectIqItem>> connectIqItemsListenableFuture = SettableFuture.create();
        // The work runs on the IO executor because getChecked below blocks until the app list
        // arrives.
        AsyncUtils.getIoExecutor().execute(() -> {
            try {
                List<InstalledApp> checkedInstalledAppList = (List) Futures.getChecked(installedAppsListenableFuture, Exception.class);
                List<ConnectIqItem> connectIqItemList = new ArrayList<>();
                for (InstalledApp installedApp : checkedInstalledAppList) {
                    // Keeps only enabled watch apps whose native source id is -1; for example, a
                    // disabled watch app or any widget is skipped.
                    if (installedApp.getAppType() == AppType.WATCH_APP && !installedApp.isDisabled() && installedApp.getNativeAppSourceId() == -1) {
                        connectIqItemList.add(new ConnectIqItem(installedApp.getAppId(), installedApp.getName()));
                    }
                }
                connectIqItemsListenableFuture.set(connectIqItemList);
            } catch (Exception exc) {
                // Any failure, from the list request or from the loop, fails the returned future
                // with a wrapping RuntimeException instead of being thrown to the caller.
                connectIqItemsListenableFuture.setException(new RuntimeException("Some error occured processing app list.", exc));
            }
        });
        return connectIqItemsListenableFuture;
    }

    public List<InstalledApp> removeDeletedApps(String macAddress, long unitId, List<InstalledApp> installedApps) {
        List<InstalledApp> installedAppListWithoutDeletedItems = new ArrayList<>();
        for (InstalledApp app : installedApps) {
            // Runs on the caller's thread and handles one delete at a time. Apps whose native
            // source is UNASSIGNED_SOURCE are deleted on the device and left out of the result,
            // and every other app is kept in its original order.
            if (app.getNativeAppSourceId() == InstalledApp.UNASSIGNED_SOURCE) {
                ListenableFuture<DeleteAppResponse> deleteAppResponseListenableFuture = deleteApp(macAddress, unitId, app);
                try {
                    // Blocks until the delete finishes. Its errors are swallowed, so the app is
                    // dropped from the returned list even when the device delete failed.
                    Futures.getUnchecked(deleteAppResponseListenableFuture);
                } catch (Exception ignored) {
                }
            } else {
                installedAppListWithoutDeletedItems.add(app);
            }
        }
        return installedAppListWithoutDeletedItems;
    }

    public ListenableFuture<Boolean> launchApp(String macAddress, long unitId, ConnectIqItem item) {
        SettableFuture<LaunchAppResponse> future = SettableFuture.create();
        LaunchAppRequest.Builder launchAppBuilder = LaunchAppRequest.newBuilder();
        launchAppBuilder.setAppStartupMode(LaunchAppRequest.StartUpMode.APP_STARTUP_MODE_NORMAL);
        launchAppBuilder.setAppUuid(item.getUuidByteString());
        this.manager.sendRequestAsync(macAddress, Long.valueOf(unitId), launchAppBuilder, future);
        return Futures.transformAsync(future, response -> {
            // Only a non-null response with LAUNCH_STATUS_SUCCESS gives true and any other status
            // gives false; a failed request leaves the returned future failed rather than false.
            if (response != null && response.getStatus() == LaunchAppResponse.Status.LAUNCH_STATUS_SUCCESS) {
                return Futures.immediateFuture(true);
            }
            return Futures.immediateFuture(false);
        }, AsyncUtils.getIoExecutor());
    }
}
