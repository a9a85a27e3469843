package com.garmin.health;

/**
 * Typed accessors for message 197; both the timestamp and the true-up time are date-times stored
 * as whole seconds.
 */
public class CallbackDelayMesg extends Message2
{
  public static final int TIMESTAMP = 253;
  public static final int TRUE_UP_TIME = 0;
  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  protected static final Message2 MESSAGE_TYPE;

  static
  {
    // The id 197 must match the one the no-argument constructor requests from MessageRegistry.
    MESSAGE_TYPE = new Message2("callback_delay", 197);

    MESSAGE_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    // True-up time is a second GarminTime2 field with field number 0, separate from the timestamp at
    // field number 253.
    MESSAGE_TYPE.addField(new FieldDefinition("true_up_time", 0, 134, 1.0, 0.0, "s", false, BaseType.DATE_TIME));
    MESSAGE_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    MESSAGE_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public CallbackDelayMesg()
  {
    super(MessageRegistry.createMessage(197));
  }

  public CallbackDelayMesg(Message2 msg)
  {
    super(msg);
  }

  public void setTimestamp(GarminTime2 timestamp)
  {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set pad underlying value
   */
  public void setPad(Byte pad)
  {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set checksum underlying value
   */
  public void setChecksum(Short checksum)
  {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setTrueUpTime(GarminTime2 trueUpTime)
  {
    // Stores only whole seconds, so any finer precision in trueUpTime is dropped; a null argument
    // throws.
    this.setFieldValue(TRUE_UP_TIME, 0, trueUpTime.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get timestamp underlying value
   */
  public GarminTime2 getTimestamp()
  {
    return this.timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Get checksum underlying value
   */
  public Short getChecksum()
  {
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad()
  {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  public GarminTime2 getTrueUpTime()
  {
    // Rebuilds a GarminTime2 from the stored seconds, the reverse of setTrueUpTime.
    return timestampToDateTime(getFieldLongValue(TRUE_UP_TIME, 0, FieldDefinition.MAIN_FIELD));
  }
}
