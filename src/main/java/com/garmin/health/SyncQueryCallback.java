/*
 * Gives default sync query answers. User behavior log files upload as guaranteed and all other
 * files as default. No user key is known, no MAC address is allowed, and sync is never cancelled
 * or blocked. Auto-upload follows AutoUploadPolicy and falls back to true on an error. Subclasses
 * can change the sync types by overriding defaultSyncTypes or isAutoSyncEnabled.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

public class SyncQueryCallback implements SyncDataQuery {

    protected static final Logger LOG = LogManager.getLogger("SYNC#SyncDataQueryCallback");

    /**
     * No method here reads this field or customStrategy, so the nulls set by the no-argument
     * constructor matter only to code that reads these public fields.
     */
    public final SyncService failureNotifier;

    public final DeviceFileProvider customStrategy;

    public SyncQueryCallback(SyncService failureNotifier, DeviceFileProvider customStrategy) {
        this.failureNotifier = failureNotifier;
        this.customStrategy = customStrategy;
    }

    public SyncQueryCallback() {
        this.failureNotifier = null;
        this.customStrategy = null;
    }

    @Override
    public UploadManager.DeliveryType getUploadPriority(FileItem item) {
        if (DeviceTypeCode.USER_BEHAVIOR_LOG.getCode() == item.fileDataType) {
            return UploadManager.DeliveryType.GUARANTEED;
        }
        return UploadManager.DeliveryType.DEFAULT;
    }

    @Override
    public Long resolveUserPk(long deviceUnitId) {
        // Delegates to getOptionalUserPk, so one override of that method changes both results.
        return getOptionalUserPk();
    }

    @Override
    public Long getOptionalUserPk() {
        return null;
    }


    @Override
    public boolean isMacAllowed(long deviceUnitId, String macAddress) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public long getUserProfilePk() {
        return -1;
    }

    @Override
    public boolean shouldAutoUpload(DeviceProfile profile) {
        try {
            return AutoUploadPolicy.isAutoUploadEnabled(profile);
        } catch (Exception e) {
            LOG.error("Failed autoUpload check for " + profile, e);
            // A failed policy check turns auto-upload on, not off.
            return true;
        }
    }

    @Override
    public boolean isSyncBlocked() {
        return false;
    }

    @Override
    public List<SyncDataType> getSyncTypes(DeviceProfile profile) {
        if (isAutoSyncEnabled()) {
            try {
                // Saved devices need no sync types here
                if (ProfileSyncSetup.isInitialized() &&
                        ProfileSyncSetup.getSavedProfiles().isUnitSaved(profile.getUnitId())) {
                    return Collections.emptyList();
                }
            } catch (Exception ignored) {
            }
        }
        return defaultSyncTypes();
    }

    public List<SyncDataType> defaultSyncTypes() {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove types from it.
        return Arrays.asList(SyncDataType.DEVICE_SETTINGS);
    }

    protected boolean isAutoSyncEnabled() {
        return true;
    }
}
