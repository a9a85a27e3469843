/*
 * Callback for cancellation, a connection result, and a received DeviceProfile.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;

public interface ProfileCallback2 {

    void onCancel();

    void onResult(ConnectionErrorType result);

    void onDeviceProfile(DeviceProfile sentMessage);
}
