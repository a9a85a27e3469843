/*
 * Sets up the device-side SDK when constructed: initializes MLR, derives a numeric app id from the
 * license, configures the real-time data manager, initializes the DeviceManager2 singleton with a
 * client configuration and the delegate, and wraps that singleton in a DeviceSessionFactory. It
 * also builds a listener that forwards connect and disconnect events to the singleton's device
 * manager. One HealthSdkDelegate serves as proxy, host store and target for handler providers and
 * the host configuration.
 */
package com.garmin.health;

import android.content.Context;
import android.os.Build;

import com.garmin.device.multilink.reliable.MLRInitializer;
import com.garmin.device.realtime.RealTimeDataManager;
import com.garmin.health.internal.InitArgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

class SdkInitializer2 {
  private static final GarminLogger LOGGER = GarminLogger.forClass(SdkInitializer2.class);

  private final HealthSdkDelegate proxy;
  private StateChangeListener connectionListener;
  private DeviceSessionFactory deviceManager;

  public SdkInitializer2(Context context, InitArgs args, Set<Integer> capabilities) {
    LOGGER.debug("init");
    proxy = new HealthSdkDelegate(capabilities);

    LOGGER.debug("Attempting to initialize MLR...");

    MLRInitializer.initialize(InitArgs.isDebugBuild());
    initializeSdk(context, args, proxy);
  }

  private void initializeSdk(Context context, InitArgs args, HealthSdkDelegate proxy) {
    ClientConfiguration clientConfig;
    LOGGER.debug("ibs");

    // nameUUIDFromBytes is deterministic, so a given license string always gives the same upper 64
    // bits and therefore the same app id; getBytes uses the platform default charset.
    long devicePartNum = UUID.nameUUIDFromBytes(args.getBase64License().getBytes()).getMostSignificantBits();
    LOGGER.debug("Loaded App Id Integer: %d", devicePartNum);

    RealTimeDataManager.configureInstance();

    clientConfig = new ClientConfiguration(devicePartNum, Set.of(GarminUuids.CHARACTERISTIC_2401_UUID));
    // Debug output is enabled only on Android API levels below 34.
    DeviceManager2.debugEnabled = Build.VERSION.SDK_INT < 34;

    DeviceManager2.initializeWithHostConfig(context, clientConfig, proxy);
    // requireInstance must follow initializeWithHostConfig, which sets up the singleton it
    // returns.
    deviceManager = new DeviceSessionFactory(DeviceManager2.requireInstance());

    // The singleton is looked up on each event rather than captured, and the connected flag alone
    // picks the connect or disconnect call.
    connectionListener = (address, connected) -> {
      if( connected){
        DeviceManager2.requireInstance().getDeviceManager().onDeviceConnected(address);
      }else {
        DeviceManager2.requireInstance().getDeviceManager().onDeviceDisconnected(address);
      }
    };
  }

  public HealthSdkDelegate getProxy() {
    return proxy;
  }

  public StateChangeListener getConnectionListener() {
    return connectionListener;
  }

  public DeviceSessionFactory getDeviceManager() {
    return deviceManager;
  }

  public MessageClient createDeviceInterface(Set<Integer> deviceFeatures,
                                             HealthSdkDelegate deviceInterfaceProxy) {
    // Each call builds a new ProtobufManager; none is cached or shared.
    MessageClient deviceInterface = new ProtobufManager(deviceFeatures, deviceInterfaceProxy);
    return deviceInterface;
  }

  /**
   * Returns the same delegate as getProxy, typed as a StringKeyedStore.
   */
  public StringKeyedStore getHost() {
    return proxy;
  }

  public void setHandlerProvider(FeatureModule deviceHandlers) {
    this.proxy.addHandlerProvider(deviceHandlers);
  }

  public void setHostConfig(SdkContext hostConfig) {
    proxy.setProxyTarget(hostConfig);
  }

  public static class DeviceHandlerProvider implements FeatureModule {
    private final DeviceRegistry3 deviceProvider;

    public DeviceHandlerProvider(DeviceRegistry3 deviceProvider) {
      this.deviceProvider = deviceProvider;
    }

    @Override
    public List<ExtensionMessageParser> loadSummaries(DeviceInfo deviceInfo) {
      return Collections.emptyList();
    }

    /**
     * The device's own handlers: system events, device settings and the current time.
     */
    @Override
    public List<SensorRegistry> loadDetails(DeviceInfo deviceInfo) {
      List<SensorRegistry> handlers = new ArrayList<SensorRegistry>();
      // The command list comes from the singleton's host configuration for this device, so
      // DeviceManager2 must be initialized before handlers are loaded.
      handlers.add(new SystemEventSender(DeviceManager2.requireInstance().getHostConfig().getSupportedCommands(deviceInfo)));
      handlers.add(new SetDeviceSettingsManager());
      handlers.add(new CurrentTimeManager());
      return handlers;
    }
  }
}
