/*
 * Reads the devices table through AbstractSqliteDao, building one DeviceRecord from each cursor
 * row, and deletes a row by its MAC address once handled.
 */
package com.garmin.health;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

/**
 * Reads the devices that the SDK's older database (the devices table) still holds, so that they can
 * be copied into the device database; a device copied is removed from the old table.
 */
public class DeviceRecordSource extends AbstractSqliteDao<DeviceRecord> {

    public DeviceRecordSource(Context context) {
        super(context);
    }

    @Override
    protected DeviceRecord readRow(Cursor cursor) {
        return new DeviceRecord(cursor);
    }

    public List<DeviceRecord> retrieveAll() {
        return selectAll(DeviceColumns.TABLE_NAME);
    }

    public boolean markProcessed(String macAddress) {
        // The MAC address is the value matched against the MAC_ADDRESS column; the boolean is
        // whatever deleteByColumn reports.
        return deleteByColumn(macAddress, DeviceColumns.MAC_ADDRESS, DeviceColumns.TABLE_NAME);
    }
}
