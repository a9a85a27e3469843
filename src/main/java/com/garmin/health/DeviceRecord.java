/*
 * Maps one row of the device table to an object and back: the constructor reads each column by
 * name from a Cursor already positioned on a row, and toContentValues writes the held values under
 * the same column names for an insert or update. Nullable columns come back as null references,
 * except the three numeric identifiers, which fall back to -1. Getters hand out the stored fields
 * as they are, including the byte arrays.
 */
package com.garmin.health;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Device record, directly matching the database table columns
 */
public class DeviceRecord {
  private final String macAddress;
  private final String btFriendlyName;
  private DeviceModel model;
  /**
   * Pairing key material read from the gble_* blob columns; each is null when its column is null.
   */
  private byte[] gbleLtk = null, gbleEdiv = null, gbleRand = null;

  /**
   * The three numeric fields below hold -1 when their column is null, and toContentValues writes
   * that -1 back, so a null unit_id that is read and then saved becomes -1.
   */
  private final long unitId;
  private final int productNumber;
  private final int softwareVersion;
  private byte[] garminDeviceXml;
  private final String settings;
  private final String connectIqItems;
  /**
   * Boxed so that a missing value can be held; both battery fields are set together or both stay
   * null.
   */
  private Integer batteryStatus;
  private Float batteryVoltage;

  /**
   * Populates the class' members from the values at the current row of the supplied Cursor object for any
   * corresponding, non-null table column names.
   * 
   * @param deviceInfoCursor
   *    Cursor positioned at a device row
   */
  public DeviceRecord(Cursor deviceInfoCursor) {
    // Column indices are looked up by name, so the cursor's column order does not matter.
    int macAddressIdx = deviceInfoCursor.getColumnIndex("mac_address");
    int btFriendlyNameIdx = deviceInfoCursor.getColumnIndex("bt_friendly_name");
    int modelIdx = deviceInfoCursor.getColumnIndex("model");

    int gbleEdivIdx = deviceInfoCursor.getColumnIndex("gble_ediv");
    int gbleRandIdx = deviceInfoCursor.getColumnIndex("gble_rand");
    int gbleLtkIdx = deviceInfoCursor.getColumnIndex("gble_ltk");

    int unitIdIdx = deviceInfoCursor.getColumnIndex("unit_id");
    int productNumberIdx = deviceInfoCursor.getColumnIndex("product_number");
    int softwareVersionIdx = deviceInfoCursor.getColumnIndex("software_version");
    int xmlIdx = deviceInfoCursor.getColumnIndex("garmin_device_xml");
    int settingIdx = deviceInfoCursor.getColumnIndex("settings");
    int batteryStatusIdx = deviceInfoCursor.getColumnIndex("battery_status");
    int batteryVoltageIdx = deviceInfoCursor.getColumnIndex("battery_voltage");
    int connectIqItemsIdx = deviceInfoCursor.getColumnIndex("connectiq_items");

    // Each nullable column is checked with isNull before the typed read, so a SQL null becomes a
    // null reference rather than an empty value.
    macAddress = deviceInfoCursor.isNull(macAddressIdx) ? null : deviceInfoCursor.getString(macAddressIdx);
    btFriendlyName = deviceInfoCursor.isNull(btFriendlyNameIdx) ? null : deviceInfoCursor.getString(btFriendlyNameIdx);
    // A null or unknown name leaves model null.
    String modelString = deviceInfoCursor.getString(modelIdx);
    try {
      model = modelString == null ? null : DeviceModel.valueOf(modelString);
    } catch (IllegalArgumentException e) {
      // The model string is not an enum value.
      model = null;
    }
    gbleEdiv = deviceInfoCursor.isNull(gbleEdivIdx) ? null : deviceInfoCursor.getBlob(gbleEdivIdx);
    gbleRand = deviceInfoCursor.isNull(gbleRandIdx) ? null : deviceInfoCursor.getBlob(gbleRandIdx);
    gbleLtk = deviceInfoCursor.isNull(gbleLtkIdx) ? null : deviceInfoCursor.getBlob(gbleLtkIdx);

    unitId = (deviceInfoCursor.isNull(unitIdIdx) ? -1 : deviceInfoCursor.getLong(unitIdIdx));
    productNumber = (deviceInfoCursor.isNull(productNumberIdx) ? -1 : deviceInfoCursor.getInt(productNumberIdx));
    softwareVersion = (deviceInfoCursor.isNull(softwareVersionIdx) ? -1 : deviceInfoCursor.getInt(softwareVersionIdx));
    garminDeviceXml = (deviceInfoCursor.isNull(xmlIdx) ? null : deviceInfoCursor.getBlob(xmlIdx));
    settings = deviceInfoCursor.getString(settingIdx);
    // Battery values are read only as a pair: with battery_status 80 and battery_voltage null,
    // neither is read and both fields stay null.
    if (deviceInfoCursor.isNull(batteryStatusIdx) == false && deviceInfoCursor.isNull(batteryVoltageIdx) == false) {
      batteryStatus = deviceInfoCursor.getInt(batteryStatusIdx);
      batteryVoltage = deviceInfoCursor.getFloat(batteryVoltageIdx);
    }
    connectIqItems = deviceInfoCursor.getString(connectIqItemsIdx);
  }

  public String getMacAddress() {
    return macAddress;
  }

  public Integer getBatteryStatus() {
    return batteryStatus;
  }

  public Float getBatteryVoltage() {
    return batteryVoltage;
  }

  public String getConnectIqItems() {
    return connectIqItems;
  }

  public byte[] getGbleEdiv() {
    return gbleEdiv;
  }
  public String getBtFriendlyName() {
    return btFriendlyName;
  }

  public byte[] getGarminDeviceXml() {
    return garminDeviceXml;
  }

  /**
   * Creates an instance of the ContentValues containing the current values of this class' members. Useful
   * for Cursor updates.
   * 
   * @return Instance of the ContentValues containing the current values of this class' members.
   */
  public ContentValues toContentValues() {
    // Keys match the column names used by the constructor, so a record read from a row maps back
    // onto the same columns.
    ContentValues retVal = new ContentValues();

    retVal.put("mac_address", macAddress);
    retVal.put("bt_friendly_name", btFriendlyName);
    // Leaving out the key when model is null keeps an update from writing the model column, unlike
    // the other null fields, which are put as explicit nulls.
    if (model != null) {
      retVal.put("model", model.name());
    }
    retVal.put("gble_ediv", gbleEdiv);
    retVal.put("gble_rand", gbleRand);
    retVal.put("gble_ltk", gbleLtk);

    retVal.put("unit_id", unitId);
    retVal.put("product_number", productNumber);
    retVal.put("software_version", softwareVersion);
    retVal.put("garmin_device_xml", garminDeviceXml);
    retVal.put("settings", settings);

    // Null when the row lacked either battery column, which then puts nulls into both columns, so
    // a row holding only a status loses it on a read and save.
    retVal.put("battery_status", batteryStatus);
    retVal.put("battery_voltage", batteryVoltage);
    retVal.put("connectiq_items", connectIqItems);

    return retVal;
  }

  public byte[] getGbleLtk()
  {
    return gbleLtk;
  }

  public DeviceModel getModel()
  {
    return model;
  }

  public int getProductNumber() {
    return productNumber;
  }

  public byte[] getGbleRand() {
    return gbleRand;
  }

  public String getSettings()
  {
    return settings;
  }

  public int getSoftwareVersion()
  {
    return softwareVersion;
  }

  public long getUnitId()
  {
    return unitId;
  }
}
