package com.garmin.health;

import com.garmin.health.BaseType;

/**
 * Device field map message (number 263).
 */
public class DeviceFieldMap extends Message2 {


  /**
   * Field numbers that key the message's field store. Every accessor below passes one of them
   * together with a value index and FieldDefinition.MAIN_FIELD.
   */
  public static final int MAP_MESG_NUM = 0;

  public static final int FIELD_NUM = 1;

  public static final int DEVICE_INDEX = 2;

  public static final int DEVELOPER_INDEX = 3;

  /**
   * Checksum and pad use 252 and 251, apart from the 0 to 3 data fields, and the static block
   * registers them last.
   */
  public static final int CHECKSUM = 252;

  public static final int PAD = 251;

  /**
   * Shared definition of message 263 that the static block fills in. Instances are built from
   * MessageRegistry.createMessage(263), not from this object.
   */
  protected static final Message2 DEVICE_FIELD_MAP = new Message2(
      "device_field_map",
      263
  );

  static {
    // Each field gets a local BaseType before its addField call. map_mesg_num and device_index are
    // UINT16 and come back as Integer, while field_num and developer_index are UINT8 and come back
    // as Short.
    BaseType mesgNumType = BaseType.UINT16;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "map_mesg_num",
        MAP_MESG_NUM,
        132,
        1.0,
        0.0,
        "",
        false,
        mesgNumType
    ));

    BaseType fieldNumType = BaseType.UINT8;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "field_num",
        FIELD_NUM,
        2,
        1.0,
        0.0,
        "",
        false,
        fieldNumType
    ));

    BaseType deviceIndexType = BaseType.UINT16;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "device_index",
        DEVICE_INDEX,
        132,
        1.0,
        0.0,
        "",
        false,
        deviceIndexType
    ));

    BaseType developerIndexType = BaseType.UINT8;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "developer_index",
        DEVELOPER_INDEX,
        2,
        1.0,
        0.0,
        "",
        false,
        developerIndexType
    ));

    BaseType checksumType = BaseType.CHECKSUM;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "checksum",
        CHECKSUM,
        2,
        1.0,
        0.0,
        "",
        false,
        checksumType
    ));

    BaseType padType = BaseType.BYTE;

    DEVICE_FIELD_MAP.addField(new FieldDefinition(
        "pad",
        PAD,
        13,
        1.0,
        0.0,
        "",
        false,
        padType
    ));

  }

  /**
   * Hands the message that MessageRegistry creates for number 263 to the superclass constructor.
   * The DeviceFieldMap(Message2) constructor instead wraps a message the caller already holds.
   */
  public DeviceFieldMap() {
    super(MessageRegistry.createMessage(263));
  }

  /**
   * Reads slot i of the field_num list, so i should be below getFieldNumCount(). getDeviceIndex(i)
   * reads the same way from the device_index list.
   */
  public Short getFieldNum(int i) {
    return (getFieldShortValue(FIELD_NUM, i, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Writes MAP_MESG_NUM at index 0, the same field that getMesgNum reads back as an Integer.
   */
  public void setMesgNum(Integer mesgNum) {
    setFieldValue(MAP_MESG_NUM, 0, mesgNum, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setDeveloperIndex(Short developerIndex) {
    setFieldValue(DEVELOPER_INDEX, 0, developerIndex, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return (getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD));
  }

  public Short getDeveloperIndex() {
    return (getFieldShortValue(DEVELOPER_INDEX, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Returns the whole device_index list in one array. The per-index getters and
   * getDeviceIndexCount address the same values one at a time.
   */
  public Integer[] getDeviceIndexes() {
    return getFieldIntegerValues(DEVICE_INDEX, FieldDefinition.MAIN_FIELD);
  }

  public Short[] getFieldNums() {
    return getFieldShortValues(FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }

  public Integer getMesgNum() {
    return getFieldIntegerValue(MAP_MESG_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public int getDeviceIndexCount() {
    return getNumFieldValues(DEVICE_INDEX, FieldDefinition.MAIN_FIELD);
  }

  public int getFieldNumCount() {
    return getNumFieldValues(FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getDeviceIndex(int i) {
    return (getFieldIntegerValue(DEVICE_INDEX, i, FieldDefinition.MAIN_FIELD));
  }

  public DeviceFieldMap(Message2 mesg) {
    super(mesg);
  }

  /**
   * Writes a single slot of the field_num list. setDeviceIndex below does the same for
   * device_index, so filling a list of n entries takes n calls with i from 0 to n-1.
   */
  public void setFieldNum(int i, Short fieldNum) {
    setFieldValue(FIELD_NUM, i, fieldNum, FieldDefinition.MAIN_FIELD);
  }

  public void setDeviceIndex(int i, Integer deviceIndex) {
    setFieldValue(DEVICE_INDEX, i, deviceIndex, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

}
