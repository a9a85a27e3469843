/*
 * Declares how callers ask for Bluetooth devices found by a scan. One query returns the next
 * device that passes a filter; the other returns every discovered device in a chosen order. The
 * nested DeviceScannerDefaults class fills in default values for omitted arguments before
 * forwarding to the interface methods.
 */
package com.garmin.device.discovery;

import com.garmin.health.BluetoothDeviceInfo;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public interface DeviceScanner {
    BluetoothDeviceInfo getNextDiscoveredDevice(
            boolean resetScan,
            Function1<? super BluetoothDeviceInfo, Boolean> nextFilter
    );
    List<BluetoothDeviceInfo> getDiscoveredDevices(
            boolean restartScan,
            Comparator<BluetoothDeviceInfo> sortBy
    );

    // Default-argument helpers: bit 0 of $mask selects the default for the first argument, bit 1 for the second
    final static class DeviceScannerDefaults {
        public static BluetoothDeviceInfo getNextDiscoveredDevice(
            DeviceScanner $this,
            boolean resetScan,
            Function1 nextFilter,
			int $mask,
			Object $handler
        ) {
			boolean restartScan;
			// A non-null handler marks a super call, which this helper rejects before any defaults
			// are applied.
			if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNextDiscoveredDevice");
			// The default here resets the scan, and the default filter is null. For example, mask
			// 3 calls getNextDiscoveredDevice(true, null).
			restartScan = ($mask & 1) != 0 ? true : resetScan;
			nextFilter = ($mask & 2) != 0 ? null : nextFilter;
            return $this.getNextDiscoveredDevice(restartScan, nextFilter);
        }

        public static List getDiscoveredDevices(
            DeviceScanner $this,
            boolean restartScan,
            Comparator sortBy,
			int $mask,
			Object $handler
        ) {
			boolean restartScan_;
			Comparator sortBy_;
			if ($handler != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiscoveredDevices");
			// Here the default is not to restart, and the default order is by RSSI. For example,
			// mask 2 keeps the caller's restart flag but sorts with DiscoveredDevice's RSSI
			// comparator.
			restartScan_ = ($mask & 1) != 0 ? false : restartScan;
			sortBy_ = ($mask & 2) != 0 ? DiscoveredDevice.Companion.getRssiComparator() : sortBy;
			return $this.getDiscoveredDevices(restartScan_, sortBy_);
        }
    }
}
