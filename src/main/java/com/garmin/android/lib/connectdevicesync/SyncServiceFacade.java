/*
 * Wraps the DeviceSyncAuditDao singleton: each instance takes the shared DAO once at construction
 * and passes read, reset and insert calls straight through to it.
 */
package com.garmin.android.lib.connectdevicesync;

import android.content.Context;

import com.garmin.health.DeviceInfo;
import com.garmin.health.AuditRecord;
import com.garmin.health.ServerClient;

import java.util.List;
import java.util.Locale;

public class SyncServiceFacade {
    private DeviceSyncAuditDao syncManager;

    public SyncServiceFacade(Context appContext) {
        // Initialises the DAO only when no instance exists, so one created by an earlier init call
        // is reused.
        if (DeviceSyncAuditDao.getInstance() == null) {
            DeviceSyncAuditDao.init(appContext);
        }
        this.syncManager = DeviceSyncAuditDao.getInstance();
    }

    public static final void init(Context appContext) {
        DeviceSyncAuditDao.init(appContext);
    }

    public List<AuditRecord> getRemoteDevices() {
        return this.syncManager.getRecentAudits();
    }

    public AuditRecord getCurrentDevice() {
        return this.syncManager.getMostRecent();
    }

    public AuditRecord getDeviceByRowId(long rowId) {
        return this.syncManager.getByRowId(rowId);
    }

    public void resetSync() {
        this.syncManager.recreate();
    }

    public void logDeviceInfo(DeviceInfo deviceInfo, String content) {
        // The device name slot is filled from getPartNumber. Example: unit id 5 and product number
        // 7 give "[device information] unit id: 5, product number: 7, …", which is stored with
        // content and the app version name.
        this.syncManager.insert(String.format(Locale.ENGLISH, "[device information] unit id: %1$d, product number: %2$d, software version: %3$d, device name: %4$s", new Object[]{Long.valueOf(deviceInfo.getUnitId()), Integer.valueOf(deviceInfo.getProductNumber()), Integer.valueOf(deviceInfo.getSoftwareVersion2()), deviceInfo.getPartNumber()}), content, ServerClient.getAppVersionName());
    }
}
