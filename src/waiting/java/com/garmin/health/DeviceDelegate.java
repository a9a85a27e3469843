package com.garmin.health;

import com.garmin.device.realtime.RealTimeDataType;
import com.garmin.device.realtime.listeners.RealTimeDataListener;
import com.garmin.health.sync.SyncListener;
import com.garmin.health.usb.UsbDeviceInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Device side of the SDK that the device manager facades forward to.
 */
public interface DeviceDelegate {
  boolean a(DeviceConnectionStateListener listener);

  boolean b(DeviceConnectionStateListener listener);

  boolean a(DevicePairedStateListener listener);

  boolean b(DevicePairedStateListener listener);

  boolean a(SyncListener listener);

  boolean b(SyncListener listener);

  boolean a(GarminDeviceScanner scanner);

  boolean b(GarminDeviceScanner scanner);

  Device a(String macAddress);

  Set<Device> c();

  ListenableFuture<Boolean> c(String macAddress);

  ListenableFuture<Device> a(ScannedDevice device, PairingCallback pairingCallback);

  void a(RealTimeDataListener listener, Set<RealTimeDataType> dataTypes);

  void b(RealTimeDataListener listener, Set<RealTimeDataType> dataTypes);

  void a(String macAddress, Set<RealTimeDataType> dataTypes);

  void b(String macAddress, Set<RealTimeDataType> dataTypes);

  void a(byte[] cmd, Consumer<byte[]> resp);

  boolean attemptUsbTransfer(UsbTransport transportDelegate, UsbDeviceInfo usbInfo) throws Exception;

  void debugCommand(byte[] dataOut, Consumer<byte[]> dataIn);

  void memoryLow();

  void registerCompanionDeviceDelegate(FeatureChecker delegate);

  boolean usbTransferInProgress(UsbDeviceInfo usbInfo);
}
