/*
 * Typed wrapper over a generic Message2 record for message number 407, which carries body battery
 * event fields. A static block builds a template of eleven field definitions. The no-argument
 * constructor takes the message MessageRegistry creates for 407, and the other constructor wraps
 * an existing Message2. Every getter and setter reads or writes sub-index 0 of the main field by
 * field number through the inherited accessors. Time values are converted to and from GarminTime2
 * seconds, and enum values to and from their short codes.
 */
package com.garmin.health;

/**
 * Message for body battery events
 */
public class BodyBatteryEvent extends Message2 {
  /**
   * Field numbers in these constants must match the numbers passed to addField in the static
   * block, because every accessor looks its field up by number only.
   */
  public static final int TIMESTAMP_ID = 253;

  public static final int TYPE_ID = 0;


  public static final int DURATION_MINUTES_ID = 1;

  public static final int IMPACT_ID = 2;

  public static final int FEEDBACK_ID = 3;

  public static final int ACTIVITY_TYPE_ID = 4;

  public static final int ACTIVITY_SUBTYPE_ID = 5;

  public static final int FEEDBACK_SHORT_ID = 6;

  public static final int TIME_CREATED_ID = 7;

  public static final int CHECKSUM_ID = 252;
  public static final int PAD_ID = 251;

  /**
   * Template built once at class load; its number 407 matches the one the constructor passes to
   * MessageRegistry.createMessage.
   */
  static final protected Message2 BODY_BATTERY_EVENT;
  static {
    BODY_BATTERY_EVENT = new Message2("body_battery_event",407);
    BODY_BATTERY_EVENT.addField(new FieldDefinition("timestamp",253,134,1.0,0.0,"",false,BaseType.DATE_TIME));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("type",0,0,1.0,0.0,"",false,BaseType.BODY_BATTERY_EVENT_TYPE));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("duration_minutes",1,132,1.0,0.0,"",false,BaseType.UINT16));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("impact",2,1,1.0,0.0,"",false,BaseType.SINT8));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("feedback",3,0,1.0,0.0,"",false,BaseType.BODY_BATTERY_EVENT_FEEDBACK));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("data_move_iq_activity_type",4,0,1.0,0.0,"",false,BaseType.ACTIVITY_TYPE));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("data_move_iq_activity_subtype",5,0,1.0,0.0,"",false,BaseType.ACTIVITY_SUBTYPE));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("feedback_short",6,0,1.0,0.0,"",false,BaseType.BODY_BATTERY_EVENT_FEEDBACK_SHORT));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("time_created",7,134,1.0,0.0,"seconds",false,BaseType.DATE_TIME));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("checksum",252,2,1.0,0.0,"",false,BaseType.CHECKSUM));
    BODY_BATTERY_EVENT.addField(new FieldDefinition("pad",251,13,1.0,0.0,"",false,BaseType.BYTE));
  }

  /**
   * Wraps whatever MessageRegistry.createMessage returns for number 407.
   */
  public BodyBatteryEvent() {
    super(MessageRegistry.createMessage(407));
  }

  /**
   * Stores the value of GarminTime2.getSeconds, so a null argument throws NullPointerException
   * before anything is written.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP_ID,0,timestamp.getSeconds(),FieldDefinition.MAIN_FIELD);
  }

  public void setTimeCreated(GarminTime2 timeCreated) {
    setFieldValue(TIME_CREATED_ID,0,timeCreated.getSeconds(),FieldDefinition.MAIN_FIELD);
  }

  /**
   * Reads the stored seconds as a Long and converts them back with the inherited
   * timestampToDateTime, which also decides what a missing (null) value becomes.
   */
  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP_ID,0,FieldDefinition.MAIN_FIELD));
  }

  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM_ID,0,FieldDefinition.MAIN_FIELD);
  }

  /**
   * A missing field gives null; otherwise BodyBatteryActivitySubtype.fromValue maps the short
   * code.
   */
  public BodyBatteryActivitySubtype getDataMoveIqActivitySubtype() {
    Short value = getFieldShortValue(ACTIVITY_SUBTYPE_ID,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: BodyBatteryActivitySubtype.fromValue(value);
  }

  public ActivityType2 getDataMoveIqActivityType() {
    Short value = getFieldShortValue(ACTIVITY_TYPE_ID,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: ActivityType2.fromValue(value);
  }

  public Integer getDurationMinutes() {
    return getFieldIntegerValue(DURATION_MINUTES_ID,0,FieldDefinition.MAIN_FIELD);
  }

  /**
   * Field 3 is decoded with WellnessAlertType.fromCode, and setFeedback writes back getCode, so
   * both directions use the same code table.
   */
  public WellnessAlertType getFeedback() {
    Short value = getFieldShortValue(FEEDBACK_ID,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: WellnessAlertType.fromCode(value);
  }

  public TrainingStatus3 getFeedbackShort() {
    Short value = getFieldShortValue(FEEDBACK_SHORT_ID,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: TrainingStatus3.fromShort(value);
  }

  public Byte getImpact() {
    return getFieldByteValue(IMPACT_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return getFieldByteValue(PAD_ID,0,FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTimeCreated() {
    return timestampToDateTime(getFieldLongValue(TIME_CREATED_ID,0,FieldDefinition.MAIN_FIELD));
  }

  /**
   * Field 0 is decoded as ActivityType5, and setType writes ActivityType5.getValue.
   */
  public ActivityType5 getType() {
    Short value = getFieldShortValue(TYPE_ID,0,FieldDefinition.MAIN_FIELD);
    return value == null?null: ActivityType5.fromValue(value);
  }

  /**
   * Wraps an existing Message2 so that its fields can be read and written through the typed
   * accessors here.
   */
  public BodyBatteryEvent(Message2 message) {
    super(message);
  }

  /**
   * The enum setters call getValue on their argument, so null throws NullPointerException; the
   * boxed-number setters below pass their value straight to setFieldValue.
   */
  public void setType(ActivityType5 type) {
    setFieldValue(TYPE_ID,0,type.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM_ID,0,checksum,FieldDefinition.MAIN_FIELD);
  }

  public void setDurationMinutes(Integer durationMinutes) {
    setFieldValue(DURATION_MINUTES_ID,0,durationMinutes,FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD_ID,0,pad,FieldDefinition.MAIN_FIELD);
  }

  public void setImpact(Byte impact) {
    setFieldValue(IMPACT_ID,0,impact,FieldDefinition.MAIN_FIELD);
  }

  public void setFeedback(WellnessAlertType feedback) {
    setFieldValue(FEEDBACK_ID,0,feedback.getCode(),FieldDefinition.MAIN_FIELD);
  }

  public void setDataMoveIqActivityType(ActivityType2 dataMoveIqActivityType) {
    setFieldValue(ACTIVITY_TYPE_ID,0,dataMoveIqActivityType.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setDataMoveIqActivitySubtype(BodyBatteryActivitySubtype dataMoveIqActivitySubtype) {
    setFieldValue(ACTIVITY_SUBTYPE_ID,0,dataMoveIqActivitySubtype.getValue(),FieldDefinition.MAIN_FIELD);
  }

  public void setFeedbackShort(TrainingStatus3 feedbackShort) {
    setFieldValue(FEEDBACK_SHORT_ID,0,feedbackShort.getValue(),FieldDefinition.MAIN_FIELD);
  }
}
