/*
 * Sets up device syncing when constructed, then gives the framework a summary loader and a detail
 * loader for each device. The constructor makes sure WorkManager exists. It passes only devices
 * with at least one supported profile to the CoreTransferHelper singleton, then registers this
 * agent as a handler provider with the delegate. loadSummaries asks that singleton to sync a
 * single device, and loadDetails asks SyncInitializerShim for that device's listeners.
 */
package com.garmin.health;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class DeviceSyncAgent extends FileTransferManager implements FeatureModule {

    private static final GarminLogger LOG = GarminLogger.forClass(DeviceSyncAgent.class);


    public DeviceSyncAgent(Context context,
                           Collection<? extends DeviceInfo> deviceAddresses,
                           HealthSdkDelegate deviceInterfaceProxy,
                           List<DeviceFileRequester> sessions) {
        super(sessions, Collections.emptyList(), context);
        // WorkManager.getInstance throws IllegalStateException when WorkManager has not been
        // initialized, so the catch initializes it here with an INFO minimum logging level.
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException e) {
            LOG.warn("WorkManager Was Not Initialized... Do that Here...");
            WorkManager.initialize(
                    context,
                    new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build());
        }
        List<DeviceInfo> supportedDevices = deviceAddresses.stream()
                .filter(d -> !d.getSupportedProfiles().isEmpty()).collect(Collectors.toList());
        CoreTransferHelper.getInstance().initialize(this, supportedDevices);

        deviceInterfaceProxy.addHandlerProvider(this);
    }


    @Override
    public List<ExtensionMessageParser> loadSummaries(DeviceInfo info) {
        DeviceConnection3 file = CoreTransferHelper.getInstance().syncDevice(info, null);
        // A null sync result becomes an empty list rather than a list holding null.
        return file == null ? Collections.emptyList() : Collections.singletonList(file);
    }

    @Override
    public List<SensorRegistry> loadDetails(DeviceInfo info) {
        return new ArrayList<>(SyncInitializerShim.Companion.getInstance().createListeners(info));
    }

    public DeviceSyncReceiver createAdapter() {
        return new DeviceSyncReceiver();
    }
}
