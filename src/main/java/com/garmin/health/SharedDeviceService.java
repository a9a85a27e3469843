/*
 * Declares device lookup and connection-info updates. A static helper fills in a default for an
 * omitted device types argument, then delegates to getKnownDevices.
 */
package com.garmin.health;

import com.garmin.device.sharing.management.dtos.ConnectionInfoDto;
import com.garmin.device.sharing.management.dtos.SharedDeviceInfo;

import java.util.Collection;

import kotlin.collections.SetsKt;

public interface SharedDeviceService {
    Collection<SharedDeviceInfo> getKnownDevices(Collection<String> deviceIds, Collection<Integer> deviceTypes) throws Throwable;

    void updateConnectionInfo(long deviceId, ConnectionInfoDto connectionInfo);

    final class SharedDeviceServiceKt {
        public static Collection getKnownDevices(SharedDeviceService service, Collection deviceIds, Collection deviceTypes, int mask, Object handler) throws Throwable {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getKnownDevices");
            } else {
                // Bit 2 of mask marks deviceTypes as omitted. Mask 2 or 3 replaces it with a set
                // holding only 1, while mask 0 or 1 passes the caller's collection through. A
                // non-null handler always throws.
                if ((mask & 2) != 0) {
                    deviceTypes = SetsKt.setOf(Integer.valueOf(1));
                }

                return service.getKnownDevices(deviceIds, deviceTypes);
            }
        }
    }
}
