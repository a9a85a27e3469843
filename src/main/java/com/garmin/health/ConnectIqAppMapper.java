/*
 * Converts Connect IQ app data between InstalledApp records, which come from the device's
 * GetInstalledAppsResponse protobuf, and the ConnectIqItem lists used in settings. On the read
 * side, fromInstalledAppsResponse builds InstalledApp records, which filterByType, toItemsOfType
 * and toVisibleItems then narrow by AppType. On the write side, validateSettings checks requested
 * items against supported ones, and buildAppList or buildAllAppList turn them back into
 * InstalledApp records carrying enabled or disabled flags. The uuidToBytes and bytesToUuid helpers
 * are inverses of each other and use big-endian order. All methods are static and share no state.
 */
package com.garmin.health;

import com.garmin.health.settings.ConnectIqItem;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.AppType;
import com.garmin.proto.generated.GDIConnectIQInstalledApps.GetInstalledAppsResponse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class ConnectIqAppMapper {

    public static ConnectIqItem toConnectIqItem(InstalledApp app) {
        return new ConnectIqItem(app.getAppId(), app.getName());
    }

    /**
     * Throws IllegalStateException at the first requested item that is missing from its supported
     * list, checking screens before apps. If either list of a pair is null, that pair is not
     * checked at all. Membership uses ConnectIqItem equality.
     */
    public static void validateSettings(List<ConnectIqItem> requestedApps, List<ConnectIqItem> requestedScreens, List<ConnectIqItem> supportedApps, List<ConnectIqItem> supportedScreens) {
        boolean requestedALists = requestedScreens != null && supportedScreens != null;
        if (requestedALists) {
            for (ConnectIqItem requestedItem : requestedScreens) {
                if (!supportedScreens.contains(requestedItem)) {
                    throw new IllegalStateException("settings cannot contain screen ("+requestedItem.getName()+") that device does not support");
                }
            }
        }
        boolean requestedBLists = requestedApps != null && supportedApps != null;
        if (requestedBLists) {
            for (ConnectIqItem requestedItem : requestedApps) {
                if (!supportedApps.contains(requestedItem)) {
                    throw new IllegalStateException("settings cannot contain app ("+requestedItem.getName()+") that device does not support");
                }
            }
        }
    }

    /**
     * A null installedApps list gives an empty result rather than an error. Each matching app is
     * reduced to its id and name.
     */
    public static List<ConnectIqItem> toItemsOfType(AppType type, List<InstalledApp> installedApps) {
        List<ConnectIqItem> result;
        result = new ArrayList<>();
        if (installedApps != null) {
            for (InstalledApp source : installedApps) {
                if (source.getAppType() == type) {
                    result.add(toConnectIqItem(source));
                }
            }
        }
        return result;
    }

    public static InstalledApp toAppInfo(ConnectIqItem source, AppType type, boolean disabled) {
        return new InstalledApp(source.getAppId(), type, disabled);
    }

    public static InstalledApp newAppInfo(UUID id, AppType type, boolean disabled) {
        return new InstalledApp(id, type, disabled);
    }

    /**
     * The apps argument must not be null. Only records whose native source id was set are kept, so
     * proto entries without a native app id are removed.
     */
    public static List<InstalledApp> filterKnownApps(List<InstalledApp> apps) {
        List<InstalledApp> result = new ArrayList<>();
        for (InstalledApp app : apps) {
            if (app.getNativeAppSourceId() != InstalledApp.UNASSIGNED_SOURCE) {
                result.add(app);
            }
        }
        return result;
    }


    public static List<InstalledApp> filterByType(AppType type, List<InstalledApp> installedApps) {
        List<InstalledApp> result = new ArrayList<>();
        if (installedApps != null) {
            for (InstalledApp source : installedApps) {
                if (source.getAppType() == type) {
                    result.add(source);
                }
            }
        }
        return result;
    }

    /**
     * Works like toItemsOfType but also drops apps whose disabled flag is set. A null list again
     * yields an empty result.
     */
    public static List<ConnectIqItem> toVisibleItems(AppType type, List<InstalledApp> installedApps) {
        List<InstalledApp> filtered = filterByType(type, installedApps);
        List<ConnectIqItem> result = new ArrayList<>();
        for (InstalledApp app : filtered) {
            if (!app.isDisabled()) {
                result.add(toConnectIqItem(app));
            }
        }
        return result;
    }

    /**
     * A null response yields an empty list. An entry without a native app id gets
     * UNASSIGNED_SOURCE, which filterKnownApps later drops.
     */
    public static List<InstalledApp> fromInstalledAppsResponse(GetInstalledAppsResponse apps) {
        List<InstalledApp> result = new ArrayList<>();
        if (apps == null) return result;
        for (GetInstalledAppsResponse.InstalledApp app : apps.getInstalledAppList()) {
            int source = InstalledApp.UNASSIGNED_SOURCE;
            if (app.hasNativeAppId()) {
                source = app.getNativeAppId();
            }
            result.add(new InstalledApp(
                    app.getStoreAppId().toByteArray(),
                    app.getName(),
                    app.getVersion(),
                    app.getFilesize(),
                    app.getDisabled(),
                    source,
                    app.getAppType()));
        }
        return result;
    }

    /**
     * The result holds watch apps first, then widgets, each group built by buildTypedList.
     */
    public static List<InstalledApp> buildAppList(List<ConnectIqItem> apps, List<ConnectIqItem> screens, List<ConnectIqItem> supportedApps, List<ConnectIqItem> supportedScreens) {
        List<InstalledApp> appList = new ArrayList<>();
        appList.addAll(buildTypedList(AppType.WATCH_APP, apps, supportedApps));
        appList.addAll(buildTypedList(AppType.WIDGET, screens, supportedScreens));
        return appList;
    }

    /**
     * Same as buildAppList but adds a third group for activities, in the order apps, widgets,
     * activities.
     */
    public static List<InstalledApp> buildAllAppList(List<ConnectIqItem> apps, List<ConnectIqItem> widgets, List<ConnectIqItem> activities, List<ConnectIqItem> supportedApps, List<ConnectIqItem> supportedWidgets, List<ConnectIqItem> supportedActivities) {
        List<InstalledApp> appList = new ArrayList<>();
        appList.addAll(buildTypedList(AppType.WATCH_APP, apps, supportedApps));
        appList.addAll(buildTypedList(AppType.WIDGET, widgets, supportedWidgets));
        appList.addAll(buildTypedList(AppType.ACTIVITY, activities, supportedActivities));
        return appList;
    }

    /**
     * Requested items come first and are enabled; every supported item not requested follows as
     * disabled. For example, requested [A] with supported [A, B] gives [A enabled, B disabled].
     * Requested items absent from supported are still added, since rejecting them is
     * validateSettings' job. The requested list may be null, but supported may not.
     */
    private static List<InstalledApp> buildTypedList(AppType type, List<ConnectIqItem> requested, List<ConnectIqItem> supported) {
        List<InstalledApp> appList = new ArrayList<>();
        Set<UUID> requestedIds = new HashSet<>();
        if (requested != null) {
            for (ConnectIqItem item : requested) {
                appList.add(toAppInfo(item, type, false));
                requestedIds.add(item.getAppId());
            }
        }
        for (ConnectIqItem item : supported) {
            if (!requestedIds.contains(item.getAppId())) {
                appList.add(toAppInfo(item, type, true));
            }
        }
        return appList;
    }

    public static byte[] uuidToBytes(UUID uuid) {
        // Writes the 8 most-significant bytes first, then the 8 least-significant bytes, which is
        // the layout bytesToUuid reads back.
        ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putLong(uuid.getMostSignificantBits());
        bb.putLong(uuid.getLeastSignificantBits());
        return bb.array();
    }

    /**
     * Reads only the first 16 bytes and ignores any extra. Fewer than 16 bytes throws
     * BufferUnderflowException.
     */
    public static UUID bytesToUuid(byte[] bytes) {
        ByteBuffer bb = ByteBuffer.wrap(bytes);
        bb.order(ByteOrder.BIG_ENDIAN);
        return new UUID(bb.getLong(), bb.getLong());
    }
}
