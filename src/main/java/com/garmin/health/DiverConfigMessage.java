/*
 * Wraps a diver configuration record, message number 366, with typed getters and setters over a
 * generic Message2. A static definition lists each field's name, number and base type once.
 * Instances are either built fresh from the registry or wrap an existing Message2, and every
 * accessor reads or writes through the field-number constants below. Only the diver name is
 * accessed by index; every other accessor uses index 0 and the main field.
 */
package com.garmin.health;

/**
 * Diver configuration message (tsb_diver_config).
 */
public class DiverConfigMessage extends Message2 {
  /**
   * Each constant matches the field number passed to addField in the static block, so changing one
   * without the other makes the accessors address a different field.
   */
  public static final int ANT_ID_FIELD_NUM = 0;
  public static final int DIVER_NAME_FIELD_NUM = 1;
  public static final int T1_TANKPOD_SW_VER_FIELD_NUM = 2;
  public static final int LOCATION_ENABLED_FIELD_NUM = 3;
  public static final int MESSAGING_ENABLED_FIELD_NUM = 4;
  public static final int T1_OWNER_ANT_ID_FIELD_NUM = 5;
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;

  /**
   * Shared schema for all instances, filled once when the class loads; its number 366 is the same
   * one the no-argument constructor asks the registry for.
   */
  protected static final Message2 DEFINITION = new Message2("tsb_diver_config", 366);

  static {
    DEFINITION.addField(new FieldDefinition("ant_id", 0, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
    DEFINITION.addField(new FieldDefinition("diver_name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
    DEFINITION.addField(new FieldDefinition("t1_tankpod_sw_ver", 2, 132, 100.0, 0.0, "", false, BaseType.UINT16));
    DEFINITION.addField(new FieldDefinition("location_enabled", 3, 0, 1.0, 0.0, "", false, BaseType.BOOL));
    DEFINITION.addField(new FieldDefinition("messaging_enabled", 4, 0, 1.0, 0.0, "", false, BaseType.BOOL));
    DEFINITION.addField(new FieldDefinition("t1_owner_ant_id", 5, 140, 1.0, 0.0, "", false, BaseType.UINT32Z));
    DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public DiverConfigMessage () {
    super(MessageRegistry.createMessage(366));
  }

  /**
   * Reuses an existing message as the base; no check of its message number happens here.
   */
  public DiverConfigMessage (Message2 message) {
    super(message);
  }

  public Long getAntId () {
    return getFieldLongValue(ANT_ID_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setAntId (Long param) {
    setFieldValue(ANT_ID_FIELD_NUM, 0, param, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Maps the stored short through DisplayMode.fromValue; a missing field yields null rather than a
   * default mode.
   */
  public DisplayMode getLocationEnabled () {
    Short value = getFieldShortValue(LOCATION_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);

    return value == null ? null : DisplayMode.fromValue(value);
  }

  public void setLocationEnabled (DisplayMode param) {
    // param.value is read directly, so passing null throws NullPointerException instead of
    // clearing the field.
    setFieldValue(LOCATION_ENABLED_FIELD_NUM, 0, Short.valueOf(param.value), FieldDefinition.MAIN_FIELD);
  }

  public DisplayMode getMessagingEnabled () {
    Short value = getFieldShortValue(MESSAGING_ENABLED_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);

    return value == null ? null : DisplayMode.fromValue(value);
  }

  public void setMessagingEnabled (DisplayMode param) {
    setFieldValue(MESSAGING_ENABLED_FIELD_NUM, 0, Short.valueOf(param.value), FieldDefinition.MAIN_FIELD);
  }

  public Long getT1OwnerAntId () {
    return getFieldLongValue(T1_OWNER_ANT_ID_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setT1OwnerAntId (Long param) {
    setFieldValue(T1_OWNER_ANT_ID_FIELD_NUM, 0, param, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Its definition is the only one here registered with 100.0 rather than 1.0 as the fourth
   * argument, and it is read as a Float.
   */
  public Float getT1TankpodSwVer () {
    return getFieldFloatValue(T1_TANKPOD_SW_VER_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setT1TankpodSwVer (Float param) {
    setFieldValue(T1_TANKPOD_SW_VER_FIELD_NUM, 0, param, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Diver name is the only field accessed by an index other than 0; use getDiverNameCount to bound
   * the index, or getDiverNames for all values at once.
   */
  public String getDiverName (int index) {
    return getFieldStringValue(DIVER_NAME_FIELD_NUM, index, FieldDefinition.MAIN_FIELD);
  }

  public void setDiverName (int index, String param) {
    setFieldValue(DIVER_NAME_FIELD_NUM, index, param, FieldDefinition.MAIN_FIELD);
  }

  public int getDiverNameCount () {
    return getNumFieldValues(DIVER_NAME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }

  public String[] getDiverNames () {
    return getFieldStringValues(DIVER_NAME_FIELD_NUM, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Checksum (252) and pad (251) are read and written like ordinary fields; nothing here computes
   * or validates the checksum.
   */
  public Short getChecksum () {
    return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum (Short param) {
    setFieldValue(CHECKSUM_FIELD_NUM, 0, param, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad () {
    return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setPad (Byte param) {
    setFieldValue(PAD_FIELD_NUM, 0, param, FieldDefinition.MAIN_FIELD);
  }
}
