/*
 * Answers the SDK host's configuration and key lookups by combining registered FeatureModule
 * instances, the DeviceManager2 singleton and a fixed capability set. Per-device handler and
 * summary lists are concatenated from every module added through addHandlerProvider, in
 * registration order. setProxyTarget must be called before findSession, which otherwise throws
 * IllegalStateException. Several interface methods return fixed values or null.
 */
package com.garmin.health;

import com.garmin.device.datatypes.DeviceProfile;
import com.garmin.proto.generated.GDICore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class HealthSdkDelegate implements HostConfig, StringKeyedStore {

    /**
     * Supplied at construction and returned unchanged by getSupportedCommands for every device.
     */
    private final Set<Integer> capabilities;
    private final List<FeatureModule> handlerProviders = new ArrayList<>();
    private SdkContext target;

    public HealthSdkDelegate(final Set<Integer> capabilities) {
        this.capabilities = capabilities;
    }

    @Override
    public List<SensorRegistry> getPendingRequests(final DeviceInfo deviceInfo) {
        List<SensorRegistry> handlers = new ArrayList<>();
        for (FeatureModule handlerProvider : handlerProviders) {
            handlers.addAll(handlerProvider.loadDetails(deviceInfo));
        }
        return handlers;
    }

    @Override
    public Set<Integer> getIds(final String macAddress) {
        DeviceProfile profile = DeviceManager2.requireInstance().getDeviceProfile(macAddress);
        if (profile == null) {
            return null;
        }
        return profile.getSupportedProfiles();
    }

    @Override
    public Set<Integer> getSupportedCommands(final DeviceInfo deviceInfo) {
        return capabilities;
    }

    @Override
    public String getFriendlyName() {
        return "Garmin Health SDK";
    }

    public void setProxyTarget(final SdkContext target) {
        this.target = target;
    }

    @Override
    public DataStore findSession(final String connectionIdStr) {
        // Reading the field once into a local keeps the null check and the later use on the same
        // value.
        SdkContext local = this.target;
        if (local == null) {
            throw new IllegalStateException("AuthDelegate requested before SDK was ready.");
        }
        return new AuthDelegateImpl(local.getContext(), connectionIdStr);
    }

    @Override
    public byte[] getBytes(final String id) {
        // Yields null when no RemoteFileTransfer is registered under that ID.
        RemoteFileTransfer transfer = DeviceManager2.requireInstance().get(id, RemoteFileTransfer.class);
        return transfer != null ? transfer.getSupportedFitSubTypes() : null;
    }

    @Override
    public List<ExtensionMessageParser> getDeviceServices(final DeviceInfo device) {
        List<ExtensionMessageParser> summaries = new ArrayList<>();
        for (FeatureModule handlerProvider : handlerProviders) {
            summaries.addAll(handlerProvider.loadSummaries(device));
        }
        return summaries;
    }

    public void addHandlerProvider(FeatureModule provider) {
        handlerProviders.add(provider);
    }

    @Override
    public void updateGuidStatus(final DeviceInfo deviceInfo, final GDICore.FeatureCapabilitiesResponse.GuidStatus guidStatus, final GuidOverwriteHandler handler) {
        // no-op
    }

    @Override
    public int getAppVersion() {
        return 20404;
    }

    @Override
    public byte[] getPublicKey() {
        return null;
    }

    @Override
    public GfdiLogger findConnection(final String macAddress) {
        return null;
    }
}
