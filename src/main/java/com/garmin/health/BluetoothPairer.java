package com.garmin.health;

import com.garmin.android.deviceinterface.BluetoothDeviceCandidate;

public interface BluetoothPairer {
    void cancelPairing();

    void connect(BluetoothDeviceCandidate candidate);

    void btcPair(BluetoothDeviceCandidate device, DeviceEventListener listener);

    void addCallback(DeviceEventListener listener);

    void registerHandler(String deviceUuid, ProfileCallback2 callback);

    boolean isKnown(String deviceUuid);

    void disconnect2(BluetoothDeviceCandidate device);

    void blePair(BluetoothDeviceCandidate device, boolean useServer, DeviceEventListener listener);

    void removeCallback(DeviceEventListener listener);

    void forget(String deviceUuid);

    boolean isBonded(String deviceUuid);

    void unpair(String deviceUuid);

    /**
     * The host finished setting up the connected device.
     */
    void onDeviceConnected(String deviceUuid);

    /**
     * The host ends the connection to the device.
     */
    void onDeviceDisconnected(String deviceUuid);

    /**
     * Static helpers that stand in for default arguments; the mask bits say which arguments the
     * caller left out.
     */
    final class DefaultImpls {
        // even though this is the java interface, the kotlin compiler needs this
        // to implement default arguments
        public static void btcPair(BluetoothPairer pairer, BluetoothDeviceCandidate device,
                                   DeviceEventListener listener, int mask, Object o) {
            // A non-null trailing marker means a super call, which this helper refuses rather than
            // silently dropping it.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: btcPair");
            }
            // Bit 1 of the mask marks the listener as omitted, so the call passes null instead of
            // the given listener.
            pairer.btcPair(device, (mask & 2) != 0 ? null : listener);
        }

        // even though this is the java interface, the kotlin compiler needs this
        // to implement default arguments
        public static void blePair(BluetoothPairer pairer, BluetoothDeviceCandidate device,
                                   boolean useServer, DeviceEventListener listener, int mask, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: blePair");
            }
            // Here the listener is the fourth parameter, so bit 2 of the mask decides whether it
            // was omitted and null is passed.
            pairer.blePair(device, useServer, (mask & 4) != 0 ? null : listener);
        }
    }
}
