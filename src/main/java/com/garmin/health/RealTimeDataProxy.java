/*
 * Forwards real-time data calls to a remote IDevice and turns RemoteException into a plain result.
 * The two boolean methods return false on failure and the supported type set comes back as null,
 * with only that last failure logged.
 */
package com.garmin.health;

import android.os.RemoteException;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataType;

import java.util.HashSet;
import java.util.Set;

public class RealTimeDataProxy extends ServiceDevice {
    public RealTimeDataProxy(IDevice device) {
        super(device);
    }

    @Override
    public boolean isDownloadingLoggedData() {
        try {
            return device.isDownloadingLoggedData();
        } catch (RemoteException e) {
            return false;
        }
    }

    @Override
    public boolean samplingFrequency(AccelerometerSamplingRate samplingFrequency) {
        try {
            device.samplingFrequency(samplingFrequency);
            // True only means the remote call returned without a RemoteException.
            return true;
        } catch (RemoteException remoteException) {
            return false;
        }
    }

    @Override
    public Set<RealTimeDataType> supportedRealTimeTypes() {
        try {
            // A non-null result is copied into a new HashSet, so callers can change it without
            // touching the collection the device returned; a null result stays null.
            return device.supportedRealTimeTypes() == null
                    ? null
                    : new HashSet<>(device.supportedRealTimeTypes());
        } catch (RemoteException e) {
            AbstractGarminHealthService.logRemoteException(e);
            return null;
        }
    }

}
