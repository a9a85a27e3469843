/*
 * Holds one queued entry for a device address: its kind, a local file path, a device path,
 * optional JSON text and a row id. It is built either directly or from a Cursor row, and
 * toContentValues writes the same named columns back, so the column names and type strings on both
 * sides must match. Equality and hash codes come from those content values.
 */
package com.garmin.health;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

public class SyncQueueItem {
    private final String mAddress;
    private final String mJsonData;
    private final String mLocalPath;
    private final int mId;
    private final ItemType mType;
    private final String mTargetPath;

    public enum ItemType {
        UNKNOWN,
        SETTINGS,
        SOFTWARE,
        CONNECT_IQ,
        GOALS,
        LOGGING,
        BBI_RECORDING_CONFIGURATION
    }

    /**
     * Id stays 0 and no JSON is set; a non-zero id only comes from the _id column through the
     * Cursor constructor.
     */
    public SyncQueueItem(String address, ItemType type, String file, String targetPath) {
        mId = 0;
        mAddress = address;
        mType = type;
        mLocalPath = file;
        mTargetPath = targetPath;
        mJsonData = null;
    }

    public SyncQueueItem(String address, ItemType type, String file, String targetPath, String jsonData) {
        this.mId = 0;
        this.mAddress = address;
        this.mType = type;
        this.mLocalPath = file;
        this.mTargetPath = targetPath;
        this.mJsonData = jsonData;
    }

    /**
     * Each field falls back to 0, null or UNKNOWN when its column holds SQL NULL.
     */
    public SyncQueueItem(Cursor c) {
        int idCol = c.getColumnIndex("_id");
        int addressCol = c.getColumnIndex("mac_address");
        int typeCol = c.getColumnIndex("item_type");
        int localPathCol = c.getColumnIndex("item_path");
        int targetPathCol = c.getColumnIndex("device_path");
        int jsonCol = c.getColumnIndex("json_data");
        this.mId = c.isNull(idCol) ? 0 : c.getInt(idCol);
        this.mAddress = c.isNull(addressCol) ? null : c.getString(addressCol);
        // valueOf needs an exact constant name, which toContentValues stores via toString; any
        // other text throws IllegalArgumentException.
        this.mType = c.isNull(typeCol) ? ItemType.UNKNOWN : ItemType.valueOf(c.getString(typeCol));
        this.mLocalPath = c.isNull(localPathCol) ? null : c.getString(localPathCol);
        this.mTargetPath = c.isNull(targetPathCol) ? null : c.getString(targetPathCol);
        this.mJsonData = c.isNull(jsonCol) ? null : c.getString(jsonCol);
    }

    public String getMacAddress() {
        return mAddress;
    }

    /**
     * _id is not written, so the id plays no part in equality: an item with id 0 equals one with
     * id 5 when the other five columns match.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("mac_address", this.mAddress);
        values.put("item_type", this.mType.toString());
        values.put("item_path", this.mLocalPath);
        values.put("device_path", this.mTargetPath);
        values.put("json_data", this.mJsonData);
        return values;
    }

    public int getId() {
        return this.mId;
    }

    public String getJsonData() {
        return this.mJsonData;
    }

    public String getLocalPath() {
        return this.mLocalPath;
    }

    public boolean equals(Object o) {
        boolean isEqual = false;
        if (!(o instanceof SyncQueueItem)) {
            return false;
        }
        ContentValues thisValues = toContentValues();
        if (thisValues.equals(((SyncQueueItem) o).toContentValues())) {
            isEqual = true;
        }
        return isEqual;
    }

    public String getTargetPath() {
        return this.mTargetPath;
    }

    public ItemType getType() {
        return this.mType;
    }

    /**
     * Null when there is no path or no file exists there, otherwise the length in bytes.
     */
    public Long getFileSize() {
        if (this.mLocalPath == null) {
            return null;
        }
        File f = new File(this.mLocalPath);
        return f.exists() ?  f.length() : null;
    }

    /**
     * Built from the same content values as equals, so equal items get equal hashes.
     */
    public int hashCode() {
        return toContentValues().hashCode();
    }

    public String toString() {
        return "SyncQueueItem{mId=" + this.mId + ", mAddress='" + this.mAddress + '\'' + ", mType=" + this.mType.name() + ", mLocalPath='" + this.mLocalPath + '\'' + ", mTargetPath='" + this.mTargetPath + '\'' + ", mJsonData='" + this.mJsonData + '\'' + '}';
    }
}
