/*
 * Callback that handles a device together with visibility settings, IDs and a header.
 */
package com.garmin.health;

import java.util.Set;

public interface DeviceCapabilityHandler {
    void handle(DeviceInfo device, NotificationVisibility settings, Set<Integer> ids, EntryHeader deviceContext);
}
