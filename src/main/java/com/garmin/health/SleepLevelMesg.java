/*
 * Typed view over a generic Message2 for message number 275, with timestamp, sleep level, checksum
 * and pad fields registered once in the static block. Timestamps pass through as GarminTime2
 * seconds, and the sleep level converts to and from SensorMetadata by its numeric code.
 */
package com.garmin.health;

public class SleepLevelMesg extends Message2 {
  public static final int TIMESTAMP_FIELD_NUM = 253;
  public static final int SLEEP_LEVEL_FIELD_NUM = 0;
  public static final int CHECKSUM_FIELD_NUM = 252;
  public static final int PAD_FIELD_NUM = 251;
  /**
   * Must stay above the static block so that the descriptor exists before addField runs.
   */
  protected static final Message2 sleepLevelMesgType = new Message2("sleep_level", 275);
  
  static {
    sleepLevelMesgType.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false, BaseType.DATE_TIME));
    sleepLevelMesgType.addField(new FieldDefinition("sleep_level", 0, 0, 1.0D, 0.0D, "", false, BaseType.SLEEP_LEVEL));
    sleepLevelMesgType.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    sleepLevelMesgType.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }
  
  public SleepLevelMesg()
  {
    super(MessageRegistry.createMessage(275));
  }
  
  public void setTimestamp(GarminTime2 timestamp) {
    // Stores only the seconds count; a null timestamp throws NullPointerException here.
    setFieldValue(TIMESTAMP_FIELD_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }
  
  public void setChecksum(Short checksum)
  {
    setFieldValue(CHECKSUM_FIELD_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
  
  public GarminTime2 getTimestamp()
  {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
  }
  
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public Byte getPad()
  {
    return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
  }
  
  public SensorMetadata getSleepLevel()
  {
    // An absent field returns null instead of calling fromCode.
    Short temp = getFieldShortValue(SLEEP_LEVEL_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    if (temp == null) {
      return null;
    }
    return SensorMetadata.fromCode(temp);
  }
  
  public SleepLevelMesg(Message2 message) {
    super(message);
  }
  
  public void setSleepLevel(SensorMetadata sleep_level) {
    // sleep_level must be non-null; its code is stored as a Short, which getSleepLevel maps back
    // through SensorMetadata.fromCode.
    setFieldValue(SLEEP_LEVEL_FIELD_NUM, 0, Short.valueOf(sleep_level.code), FieldDefinition.MAIN_FIELD);
  }
  
  public void setPad(Byte pad) {
    setFieldValue(PAD_FIELD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
