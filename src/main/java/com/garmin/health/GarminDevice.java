package com.garmin.health;

import com.garmin.health.customlog.LoggingType;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.SupportStatus;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;

/**
 * An interface specifying a device that can be interacted with.
 */
@Deprecated
public interface GarminDevice extends MarkerInterface {
    /**
     * Gets the friendly name of the device.
     *
     * @return the friendly name
     */
    String friendlyName();

    /**
     * Every member below was declared without documentation. The whole interface is deprecated.
     */
    DeviceModel model();

    long unitId();

    SetupState setupState();

    SupportStatus notificationSupportStatus();

    SupportStatus connectIqLaunchSupportStatus();

    SupportStatus dataLoggingSupportStatus();

    ConnectionState connectionState();

    SupportStatus batteryPercentageSupportStatus();

    /**
     * The percentage arrives asynchronously. Check batteryPercentageSupportStatus before relying
     * on it.
     */
    ListenableFuture<Integer> batteryPercentage();

    int firmwareVersion();

    String address();

    int image();

    /**
     * Gets the logging types supported by the device.
     *
     * @return The supported logging types.
     */
    Set<LoggingType> supportedLoggingTypes();

    /**
     * Returns the list of Connect IQ items on this device that are launchable by calling {@link
     * GarminDevice#launchConnectIqApp(ConnectIqItem)}
     *
     * @return A list of Connect IQ applications on this device which can be launched.
     */
    ListenableFuture<List<ConnectIqItem>> getLaunchableConnectIqApps();

    /**
     * Launches the connect IQ item on this device.
     *
     * @param app The connect IQ app, widget, or watchface to launch.
     * @return true if the connect IQ app launched, false otherwise.
     */
    ListenableFuture<Boolean> launchConnectIqApp(ConnectIqItem app);
}
