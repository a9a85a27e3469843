/*
 * Contract for Bluetooth device handling by address: listing addresses (throwing when Bluetooth is
 * unavailable), lookup, disconnect, scanning and registering a scan listener.
 */
package com.garmin.health;

import android.bluetooth.BluetoothDevice;

import java.util.Collection;

public interface BluetoothDeviceManager
{
  public abstract Collection<String> getDeviceAddresses()
    throws BluetoothHelperImpl.BluetoothUnavailableException;
  
  public abstract void disconnect(String address);
  
  public abstract BluetoothDevice getBluetoothDevice(String address);

  public abstract void startScan();
  
  public abstract void registerCallback(ScanListener bondingListener);
}
