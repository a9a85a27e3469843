package com.garmin.health;

/*
 Thrown when the device is not connected.
*/
public final class DeviceNotConnectedException extends OperationException {
    public DeviceNotConnectedException() {
        // No cause is passed, since this state has no underlying exception.
        super(ErrorCode.DEVICE_NOT_CONNECTED, "Device not connected", null);
    }
}
