package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Static holder for the profile sync callbacks; every getter returns null until initialize has
 * run.
 */
public class ProfileSyncSetup {
    private static boolean initialized = false;
    private static SavedUnitFilter savedProfiles;
    private static UserPairingFlowState pairingFlow;

    /**
     * Sets up profile sync with the given callbacks.
     *
     * @param isUserInPairingFlowSup tells whether the user is in the pairing flow.
     * @param isSavedFun tells whether a unit ID is already saved.
     * @param isAutoUploadEnabledFun tells whether auto upload is enabled for a device profile.
     */
    public static void initialize(
            Supplier<Boolean> isUserInPairingFlowSup,
            Function<Long, Boolean> isSavedFun,
            Function<DeviceProfile, Boolean> isAutoUploadEnabledFun) {
        // The flag is set before the three helpers are built, so isInitialized can report true
        // while they are still being assigned.
        initialized = true;
        pairingFlow = UserPairingFlowState.create(isUserInPairingFlowSup);
        savedProfiles = SavedUnitFilter.create(isSavedFun);
        AutoUploadPolicy.setAutoUploadCheck(isAutoUploadEnabledFun);
    }

    public static SavedUnitFilter getSavedProfiles() {
        return savedProfiles;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static UserPairingFlowState getPairingFlow() {
        return ProfileSyncSetup.pairingFlow;
    }
}
