/*
 * Contract for a device job with an id and a name, configured through a Bundle and a
 * DeviceProfile, and driven by prepare, execute, cancel and reset.
 */
package com.garmin.health;

import android.os.Bundle;

import com.garmin.device.datatypes.DeviceProfile;

public interface DeviceTask {
    String getId();

    String getName();

    void prepare();

    void setArguments(Bundle arguments);

    void setProfile(DeviceProfile deviceProfile);

    void execute();

    void cancel();

    void reset();
}
