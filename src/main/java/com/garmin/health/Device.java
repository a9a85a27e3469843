/*
 * Describes a paired device. It redeclares the CoreDevice queries for identity, firmware, model,
 * connection and setup state, per-feature SupportStatus values and the asynchronous
 * ListenableFuture calls. It adds three members of its own: setting the accelerometer sampling
 * rate, listing supported real-time data types and reporting whether logged data is downloading.
 */
package com.garmin.health;

import com.garmin.device.realtime.AccelerometerSamplingRate;
import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.health.customlog.LoggingType;
import com.garmin.health.settings.ConnectIqItem;
import com.garmin.health.settings.SupportStatus;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Set;

public interface Device extends CoreDevice {
  @Override
  int firmwareVersion();

  @Override
  SupportStatus batteryPercentageSupportStatus();

  @Override
  SupportStatus dataLoggingSupportStatus();

  @Override
  SupportStatus notificationSupportStatus();

  @Override
  SupportStatus connectIqLaunchSupportStatus();

  @Override
  long unitId();

  @Override
  String friendlyName();

  @Override
  SetupState setupState();

  @Override
  int image();

  @Override
  DeviceModel model();

  @Override
  ConnectionState connectionState();

  @Override
  String address();

  /**
   * The app list and the launch result arrive through the returned futures; the caller does not
   * block on the device.
   */
  @Override
  ListenableFuture<List<ConnectIqItem>> getLaunchableConnectIqApps();

  @Override
  ListenableFuture<Boolean> launchConnectIqApp(ConnectIqItem connectIqItem);

  @Override
  ListenableFuture<Integer> batteryPercentage();

  boolean samplingFrequency(AccelerometerSamplingRate frequency);

  @Override
  Set<LoggingType> supportedLoggingTypes();

  Set<RealTimeDataType> supportedRealTimeTypes();

  boolean isDownloadingLoggedData();
}
