/*
 * Typed view of the stride record, message number 45, which carries timing, speed, distance,
 * counting and event-status fields. The static block fills the shared STRIDE template with one
 * FieldDefinition per field, a component on time256, and a set of components on event_status that
 * reference the flag fields registered after it. Instances wrap a Message2, and every accessor
 * forwards to Message2 by field-number constant, with FieldDefinition.MAIN_FIELD and index 0.
 * Fields declared with a scale other than 1 are exchanged as Float, UINT8 fields as Short and
 * UINT16 fields as Integer. Type is exchanged as a MonitoringType and timestamp as a GarminTime2.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class StrideMessage extends Message2 {
  protected static final Message2 STRIDE = new Message2("stride", 45);
  /**
   * Constants are field numbers, not positions. Timestamp (253) takes position 0, so a field
   * numbered n below 21 sits at position n + 1; for example, EVENT_STATUS 11 is at position 12.
   */
  public static final int TIME256 = 0;
  public static final int DURATION = 1;
  public static final int SPEED = 2;
  public static final int DISTANCE = 3;
  public static final int CUM_DISTANCE = 4;
  public static final int COUNT = 5;
  public static final int FILTERED_SPEED = 6;
  public static final int FILTERED_CADENCE = 7;
  public static final int FRACTIONAL_TIMESTAMP = 8;
  public static final int EVENT_TIME = 9;
  public static final int TYPE = 10;
  public static final int EVENT_STATUS = 11;
  public static final int TIMEOUT_FLAG = 12;
  public static final int STRIDE_FLAG = 13;
  public static final int CYCLE_FLAG = 14;
  public static final int RESERVED_FLAG = 15;
  public static final int EVENTS_SINCE_IDLE = 16;
  public static final int STRIDE_STATUS = 17;
  public static final int GEAR = 18;
  public static final int GLOBAL_EVENT_COUNT = 19;
  public static final int TORSO_E_FLAG = 20;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  public static final int TIMESTAMP = 253;

  static {
    STRIDE.addField(new FieldDefinition("timestamp", 253, 134, 1.0D, 0.0D, "s", false,
                                        BaseType.DATE_TIME));
    STRIDE.addField(new FieldDefinition("time256", 0, 2, 256.0D, 0.0D, "s", false,
                                        BaseType.UINT8));
    // Position 1 is time256 because timestamp is added first. The component's first argument, 8,
    // is the FRACTIONAL_TIMESTAMP number. Moving any addField above this line would attach the
    // component to a different field.
    STRIDE.fields.get(1).components
        .add(new ComponentDefinition(8, false, 8, 256.0D, 0.0D));
    STRIDE.addField(new FieldDefinition("duration", 1, 132, 256.0D, 0.0D, "", false,
                                        BaseType.UINT16));
    STRIDE.addField(
        new FieldDefinition("speed", 2, 132, 256.0D, 0.0D, "", false, BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("distance", 3, 132, 256.0D, 0.0D, "m", false,
                                        BaseType.UINT16));
    // cum_distance is the only UINT32 data field here. Its type code 134 matches the DATE_TIME
    // timestamp, while UINT16 fields use 132, UINT8 fields use 2 and BYTE uses 13.
    STRIDE.addField(new FieldDefinition("cum_distance", 4, 134, 256.0D, 0.0D, "m",
                                        false, BaseType.UINT32));
    STRIDE.addField(
        new FieldDefinition("count", 5, 132, 1.0D, 0.0D, "strides", false, BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("filtered_speed", 6, 132, 256.0D, 0.0D, "m/s",
                                        false, BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("filtered_cadence", 7, 2, 1.0D, 0.0D,
                                        "strides/min", false, BaseType.UINT8));
    // fractional_timestamp uses scale 32768, while the other timing fields use 256; both are
    // returned as Float.
    STRIDE.addField(new FieldDefinition("fractional_timestamp", 8, 132, 32768.0D, 0.0D,
                                        "s", false, BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("event_time", 9, 132, 256.0D, 0.0D, "s", false,
                                        BaseType.UINT16));
    // type is declared with BaseType.DSI_MOTION_EVENT_TYPE, and getType and setType convert it
    // through MonitoringType.
    STRIDE.addField(new FieldDefinition("type", 10, 0, 1.0D, 0.0D, "", false,
                                        BaseType.DSI_MOTION_EVENT_TYPE));
    // event_status must be the thirteenth field added for the get(12) calls below to reach it. Its
    // components are attached before fields 12 to 20 are added to the template.
    STRIDE.addField(new FieldDefinition("event_status", 11, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    // event_status (index 12 in the field list) is split into its flag components
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(12, false, 1, 1.0D, 0.0D));
    // The components' first arguments follow the flag constants: 12 TIMEOUT_FLAG, 13 STRIDE_FLAG,
    // 14 CYCLE_FLAG, 15 RESERVED_FLAG, 16 EVENTS_SINCE_IDLE and 20 TORSO_E_FLAG.
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(13, false, 1, 1.0D, 0.0D));
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(14, false, 1, 1.0D, 0.0D));
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(15, false, 1, 1.0D, 0.0D));
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(16, false, 4, 1.0D, 0.0D));
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(20, false, 1, 1.0D, 0.0D));
    STRIDE.fields.get(12).components
        .add(new ComponentDefinition(15, false, 7, 1.0D, 0.0D));
    STRIDE.addField(new FieldDefinition("timeout_flag", 12, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    STRIDE.addField(new FieldDefinition("stride_flag", 13, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    STRIDE.addField(new FieldDefinition("cycle_flag", 14, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    STRIDE.addField(new FieldDefinition("reserved_flag", 15, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    STRIDE.addField(new FieldDefinition("events_since_idle", 16, 2, 1.0D, 0.0D, "",
                                        false, BaseType.UINT8));
    // Fields 17 to 19 (stride_status, gear, global_event_count) are not named by any event_status
    // component.
    STRIDE.addField(new FieldDefinition("stride_status", 17, 132, 1.0D, 0.0D, "", false,
                                        BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("gear", 18, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    STRIDE.addField(new FieldDefinition("global_event_count", 19, 132, 1.0D, 0.0D, "",
                                        false, BaseType.UINT16));
    STRIDE.addField(new FieldDefinition("torso_e_flag", 20, 2, 1.0D, 0.0D, "", false,
                                        BaseType.UINT8));
    // checksum and pad use the same numbers, 252 and 251, as in the other message classes here,
    // and they are added last.
    STRIDE.addField(new FieldDefinition("checksum", 252, 2, 1.0D, 0.0D, "", false,
                                        BaseType.CHECKSUM));
    STRIDE.addField(new FieldDefinition("pad", 251, 13, 1.0D, 0.0D, "", false,
                                        BaseType.BYTE));
  }

  /**
   * Builds a new message from registry entry 45, the number STRIDE is declared with.
   */
  public StrideMessage() {
    super(MessageRegistry.createMessage(45));
  }

  public StrideMessage(Message2 message) {
    super(message);
  }

  public Integer getCount() {
    return getFieldIntegerValue(COUNT, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * cum_distance is a UINT32 in metres with scale 256, so it is read as a Float like the other
   * scaled fields.
   */
  public Float getCumDistance() {
    return getFieldFloatValue(CUM_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getCycleFlag() {
    return getFieldShortValue(CYCLE_FLAG, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getDistance() {
    return getFieldFloatValue(DISTANCE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getDuration() {
    return getFieldFloatValue(DURATION, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Returns event_status itself. The flag fields named in its components (timeout, stride, cycle,
   * reserved, events_since_idle, torso_e) each have their own getter.
   */
  public Short getEventStatus() {
    return getFieldShortValue(EVENT_STATUS, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getEventTime() {
    return getFieldFloatValue(EVENT_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getEventsSinceIdle() {
    return getFieldShortValue(EVENTS_SINCE_IDLE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * filtered_cadence has scale 1 and is a UINT8, so it is returned as a Short rather than a Float.
   */
  public Short getFilteredCadence() {
    return getFieldShortValue(FILTERED_CADENCE, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getFilteredSpeed() {
    return getFieldFloatValue(FILTERED_SPEED, 0, FieldDefinition.MAIN_FIELD);
  }

  public Float getFractionalTimestamp() {
    return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getGear() {
    return getFieldShortValue(GEAR, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * global_event_count is a plain UINT16 counter with scale 1, returned as an Integer.
   */
  public Integer getGlobalEventCount() {
    return getFieldIntegerValue(GLOBAL_EVENT_COUNT, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getReservedFlag() {
    return getFieldShortValue(RESERVED_FLAG, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getTimeoutFlag() {
    return getFieldShortValue(TIMEOUT_FLAG, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * torso_e_flag (20) is the highest-numbered data field, and its component is the sixth entry on
   * event_status.
   */
  public Short getTorsoEFlag() {
    return getFieldShortValue(TORSO_E_FLAG, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads the raw type as a Short and maps it with MonitoringType.fromValue. It returns null
   * instead when the field is absent.
   */
  public MonitoringType getType() {
    Short value = getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
    if (value == null) {
      return null;
    }
    return MonitoringType.fromValue(value);
  }

  public Float getTime256() {
    return getFieldFloatValue(TIME256, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Converts the raw long timestamp into a GarminTime2 with timestampToDateTime.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  public Float getSpeed() {
    return getFieldFloatValue(SPEED, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * stride_status is a UINT16 with no components, returned as an Integer.
   */
  public Integer getStrideStatus() {
    return getFieldIntegerValue(STRIDE_STATUS, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * stride_flag is one of the UINT8 flag fields named by an event_status component; this getter
   * reads field 13 directly.
   */
  public Short getStrideFlag() {
    return getFieldShortValue(STRIDE_FLAG, 0, FieldDefinition.MAIN_FIELD);
  }

  public void setCount(Integer count) {
    setFieldValue(COUNT, 0, count, FieldDefinition.MAIN_FIELD);
  }

  public void setCumDistance(Float cumDistance) {
    setFieldValue(CUM_DISTANCE, 0, cumDistance, FieldDefinition.MAIN_FIELD);
  }

  public void setCycleFlag(Short cycleFlag) {
    setFieldValue(CYCLE_FLAG, 0, cycleFlag, FieldDefinition.MAIN_FIELD);
  }

  public void setDistance(Float distance) {
    setFieldValue(DISTANCE, 0, distance, FieldDefinition.MAIN_FIELD);
  }

  public void setDuration(Float duration) {
    setFieldValue(DURATION, 0, duration, FieldDefinition.MAIN_FIELD);
  }

  /**
   * As shown here, this sets only field 11; each flag has its own setter keyed by its own field
   * number.
   */
  public void setEventStatus(Short eventStatus) {
    setFieldValue(EVENT_STATUS, 0, eventStatus, FieldDefinition.MAIN_FIELD);
  }

  public void setEventTime(Float eventTime) {
    setFieldValue(EVENT_TIME, 0, eventTime, FieldDefinition.MAIN_FIELD);
  }

  public void setEventsSinceIdle(Short eventsSinceIdle) {
    setFieldValue(EVENTS_SINCE_IDLE, 0, eventsSinceIdle, FieldDefinition.MAIN_FIELD);
  }

  public void setFilteredCadence(Short filteredCadence) {
    setFieldValue(FILTERED_CADENCE, 0, filteredCadence, FieldDefinition.MAIN_FIELD);
  }

  public void setFilteredSpeed(Float filteredSpeed) {
    setFieldValue(FILTERED_SPEED, 0, filteredSpeed, FieldDefinition.MAIN_FIELD);
  }

  public void setFractionalTimestamp(Float fractionalTimestamp) {
    setFieldValue(FRACTIONAL_TIMESTAMP, 0, fractionalTimestamp, FieldDefinition.MAIN_FIELD);
  }

  public void setGear(Short gear) {
    setFieldValue(GEAR, 0, gear, FieldDefinition.MAIN_FIELD);
  }

  public void setGlobalEventCount(Integer globalEventCount) {
    setFieldValue(GLOBAL_EVENT_COUNT, 0, globalEventCount, FieldDefinition.MAIN_FIELD);
  }

  public void setReservedFlag(Short reservedFlag) {
    setFieldValue(RESERVED_FLAG, 0, reservedFlag, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  public void setTimeoutFlag(Short timeoutFlag) {
    setFieldValue(TIMEOUT_FLAG, 0, timeoutFlag, FieldDefinition.MAIN_FIELD);
  }

  public void setTorsoEFlag(Short torsoEFlag) {
    setFieldValue(TORSO_E_FLAG, 0, torsoEFlag, FieldDefinition.MAIN_FIELD);
  }

  /**
   * time256 is a scaled field, so its value is passed as a Float. The component registered on it
   * refers to fractional_timestamp.
   */
  public void setTime256(Float time256) {
    setFieldValue(TIME256, 0, time256, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores timestamp.getSeconds() as the raw value; a null timestamp throws NullPointerException.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public void setSpeed(Float speed) {
    setFieldValue(SPEED, 0, speed, FieldDefinition.MAIN_FIELD);
  }

  public void setStrideFlag(Short strideFlag) {
    setFieldValue(STRIDE_FLAG, 0, strideFlag, FieldDefinition.MAIN_FIELD);
  }

  public void setStrideStatus(Integer strideStatus) {
    setFieldValue(STRIDE_STATUS, 0, strideStatus, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Stores the enum's value boxed as a Short; passing null throws NullPointerException.
   */
  public void setType(MonitoringType type) {
    setFieldValue(TYPE, 0, Short.valueOf(type.value), FieldDefinition.MAIN_FIELD);
  }
}
