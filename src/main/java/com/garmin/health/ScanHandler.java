/*
 * Takes discovery criteria with a callback, stops scans, and supplies a function mapping a
 * ScanResult plus criteria to BluetoothDeviceInfo.
 */
package com.garmin.health;

import android.bluetooth.le.ScanResult;

import kotlin.jvm.functions.Function2;

public interface ScanHandler {

    void onScanResult2(DiscoveryCriteria criteria, TransferCallback callback);

    void stopScan();

    Function2<ScanResult, DiscoveryCriteria, BluetoothDeviceInfo> getScanCallback();
}
