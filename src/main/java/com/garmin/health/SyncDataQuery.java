/*
 * Implementations answer per device through the unit id, MAC address or DeviceProfile arguments,
 * while isCancelled, isSyncBlocked and the user-key getters take no argument and so answer for the
 * whole application.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.List;

/**
 * Questions the sync library asks the application about a device's sync and upload.
 */
public interface SyncDataQuery {

    UploadManager.DeliveryType getUploadPriority(FileItem item);

    /**
     * The download bit mask the application allows for a device, or null for no limit.
     */
    Long resolveUserPk(long deviceUnitId);

    /**
     * A boxed Long, so an implementation may answer null, unlike getUserProfilePk, whose primitive
     * long always holds a value.
     */
    Long getOptionalUserPk();

    /**
     * True when the application handles the sync of this device itself.
     */
    boolean isMacAllowed(long deviceUnitId, String macAddress);

    boolean isCancelled();

    long getUserProfilePk();

    boolean shouldAutoUpload(DeviceProfile profile);

    boolean isSyncBlocked();

    /**
     * Message types whose download failures end the sync.
     */
    List<SyncDataType> getSyncTypes(DeviceProfile profile);
}
