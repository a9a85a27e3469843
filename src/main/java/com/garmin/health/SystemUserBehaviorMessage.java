/*
 * Typed view over a generic Message2 record of message number 291, with a getter and setter per
 * field. The static PROFILE lists each field's name, number and base type, and its numbers match
 * the *_FIELD constants. Every accessor reads or writes through the inherited field methods at
 * value index 0 of the main field, except session_id, which is handled as a list. Getters for
 * enumerated fields turn the stored short into the matching type through fromCode or fromValue and
 * return null when the field is unset.
 */
package com.garmin.health;

public class SystemUserBehaviorMessage extends Message2 {

  public static final int TIMESTAMP_FIELD = 253;
  public static final int SYSTEM_EVENT_FIELD = 0;
  public static final int SYSTEM_POPUP_FIELD = 1;
  public static final int BATTERY_PERCENT_FIELD = 2;
  public static final int SESSION_ID_FIELD = 3;
  public static final int SPORT_FIELD = 4;
  public static final int SUB_SPORT_FIELD = 5;
  public static final int CONNECTED_GPS_FIELD = 6;
  public static final int HND_CAL_TYPE_FIELD = 7;
  public static final int HND_CAL_EVENT_FIELD = 8;
  public static final int SMRT_NOTI_CNT_FIELD = 9;
  public static final int CHECKSUM_FIELD = 252;
  public static final int PAD_FIELD = 251;
  /**
   * Built once in the static block. The field numbers passed to addField must agree with the
   * constants above, since the accessors address fields only by those numbers.
   */
  protected static final Message2 PROFILE;

  static {
    PROFILE = new Message2("system_user_behavior", 291);
    PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "", false, BaseType.DATE_TIME));
    PROFILE.addField(new FieldDefinition("system_event", 0, 140, 1.0D, 0.0D, "", false, BaseType.SYSTEM_EVENT));
    PROFILE.addField(new FieldDefinition("system_popup", 1, 0, 1.0D, 0.0D, "", false, BaseType.SYSTEM_POPUP));
    PROFILE.addField(new FieldDefinition("battery_percent", 2, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("session_id", 3, 2, 1.0D, 0.0D, "", false, BaseType.UINT8));
    PROFILE.addField(new FieldDefinition("sport", 4, 0, 1.0D, 0.0D, "", false, BaseType.SPORT));
    PROFILE.addField(new FieldDefinition("sub_sport", 5, 0, 1.0D, 0.0D, "", false, BaseType.SUB_SPORT));
    PROFILE.addField(new FieldDefinition("connected_gps", 6, 0, 1.0D, 0.0D, "", false, BaseType.CONNECTED_GPS));
    PROFILE.addField(new FieldDefinition("hnd_cal_type", 7, 0, 1.0D, 0.0D, "", false, BaseType.HND_CAL_TYPE));
    PROFILE.addField(new FieldDefinition("hnd_cal_event", 8, 140, 1.0D, 0.0D, "", false, BaseType.HND_CAL_EVENT));
    PROFILE.addField(new FieldDefinition("smrt_noti_cnt", 9, 134, 1.0D, 0.0D, "", false, BaseType.UINT32));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false, BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false, BaseType.BYTE));
  }

  public SystemUserBehaviorMessage() {
      // Starts from a new message that MessageRegistry creates for number 291, the same number
      // PROFILE declares.
      super(MessageRegistry.createMessage(291));
  }

  /**
   * Wraps an existing message so its fields can be reached through the typed accessors; the
   * constructor itself does not look at the message number.
   */
  public SystemUserBehaviorMessage(Message2 adaptee) {
      super(adaptee);
  }

  public GarminTime2 getTimestamp() {
      // The field holds a long seconds count that timestampToDateTime converts. setTimestamp
      // writes getSeconds back, so values round-trip through that seconds count.
      return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD));
  }

  public void setTimestamp(GarminTime2 timestamp) {
      // timestamp must be non-null, because getSeconds is called on it directly.
      setFieldValue(TIMESTAMP_FIELD, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public Long getSystemEvent() {
      return getFieldLongValue(SYSTEM_EVENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setSystemEvent(Long longValue) {
      setFieldValue(SYSTEM_EVENT_FIELD, 0, longValue, FieldDefinition.MAIN_FIELD);
  }

  public WifiConnectResult getSystemPopup() {
      // An unset field gives null here, and the method returns null instead of calling fromCode.
      Short shortValue = getFieldShortValue(SYSTEM_POPUP_FIELD, 0, FieldDefinition.MAIN_FIELD);
      if( shortValue == null)
      {
          return null;
      }
      else
      {
          return WifiConnectResult.fromCode(shortValue);
      }
  }

  public void setSystemPopup(WifiConnectResult wifiConnectResult) {
      // The enum's code is stored, so a null argument throws NullPointerException; the same holds
      // for setSport, setSubSport, setConnectedGps and setHndCalType.
      setFieldValue(SYSTEM_POPUP_FIELD, 0, wifiConnectResult.code, FieldDefinition.MAIN_FIELD);
  }

  public Short getBatteryPercent() {
      return getFieldShortValue(BATTERY_PERCENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setBatteryPercent(Short aShort) {
      setFieldValue(BATTERY_PERCENT_FIELD, 0, aShort, FieldDefinition.MAIN_FIELD);
  }

  /**
   * session_id is the only field this class reads by index; this is the number of values stored
   * under it, taken from getNumFieldValues.
   */
  public int getSessionIdCount() {
      return getNumFieldValues(SESSION_ID_FIELD, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Returns all stored session ids at once, where getSessionId returns one by index.
   */
  public Short[] getSessionIds() {
      return getFieldShortValues(SESSION_ID_FIELD, FieldDefinition.MAIN_FIELD);
  }

  public Short getSessionId(int index) {
      return getFieldShortValue(SESSION_ID_FIELD, index, FieldDefinition.MAIN_FIELD);
  }

  public void setSessionId(int index, Short aShort) {
      setFieldValue(SESSION_ID_FIELD, index, aShort, FieldDefinition.MAIN_FIELD);
  }

  public Sport getSportValue() {
      Short shortValue = getFieldShortValue(SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
      if( shortValue == null)
      {
          return null;
      }
      else
      {
          return Sport.fromValue(shortValue);
      }
  }

  public void setSport(Sport sport) {
      setFieldValue(SPORT_FIELD, 0, sport.value, FieldDefinition.MAIN_FIELD);
  }

  public SubSport2 getSubSport() {
      Short shortValue = getFieldShortValue(SUB_SPORT_FIELD, 0, FieldDefinition.MAIN_FIELD);
      if( shortValue == null)
      {
          return null;
      }
      else
      {
          return SubSport2.fromValue(shortValue);
      }
  }

  public void setSubSport(SubSport2 subSport) {
      setFieldValue(SUB_SPORT_FIELD, 0, subSport.value, FieldDefinition.MAIN_FIELD);
  }

  public ConnectedGps getConnectedGps() {
      Short shortValue = getFieldShortValue(CONNECTED_GPS_FIELD, 0, FieldDefinition.MAIN_FIELD);
      if( shortValue == null)
      {
          return null;
      }
      else
      {
          return ConnectedGps.fromCode(shortValue);
      }
  }

  public void setConnectedGps(ConnectedGps connectedGps) {
      setFieldValue(CONNECTED_GPS_FIELD, 0, connectedGps.code, FieldDefinition.MAIN_FIELD);
  }

  public CalibrationSource getHndCalType() {
      Short shortValue = getFieldShortValue(HND_CAL_TYPE_FIELD, 0, FieldDefinition.MAIN_FIELD);
      if( shortValue == null)
      {
          return null;
      }
      else
      {
          return CalibrationSource.fromCode(shortValue);
      }
  }

  public void setHndCalType(CalibrationSource calibrationSource) {
      setFieldValue(HND_CAL_TYPE_FIELD, 0, calibrationSource.code, FieldDefinition.MAIN_FIELD);
  }

  public Long getHndCalEvent() {
      // Read as a long like system_event; no enum conversion is applied.
      return getFieldLongValue(HND_CAL_EVENT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setHndCalEvent(Long aLong) {
      setFieldValue(HND_CAL_EVENT_FIELD, 0, aLong, FieldDefinition.MAIN_FIELD);
  }

  public Long getSmrtNotiCnt() {
      // Declared UINT32 in PROFILE and read as a Long.
      return getFieldLongValue(SMRT_NOTI_CNT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setSmrtNotiCnt(Long aLong) {
      setFieldValue(SMRT_NOTI_CNT_FIELD, 0, aLong, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
      // The checksum is read and written as an ordinary value; nothing in this class computes it.
      return getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short aShort) {
      setFieldValue(CHECKSUM_FIELD, 0, aShort, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
      // Declared with base type BYTE in PROFILE and read as a Byte.
      return getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte aByte) {
      setFieldValue(PAD_FIELD, 0, aByte, FieldDefinition.MAIN_FIELD);
  }
}
