/*
 * Typed view of a shot_data message with global number 300. A static template lists each field's
 * number, name, units and base type, and the instance methods read and write those fields on the
 * wrapped Message2 by number. Every setter writes index 0 of the main field and every getter reads
 * that same slot back, so a value set through one accessor is seen by its paired getter. Plain
 * numeric fields pass their boxed value straight through, timestamp converts through seconds, and
 * hit, break_category and clay_direction convert between an enum and its stored short code.
 * Instances come either from MessageRegistry.createMessage(300) or from an existing Message2.
 */
package com.garmin.health;

public class ShotDataMesg extends Message2
{
  /**
   * Field numbers; each must match the second argument of its FieldDefinition in the static block,
   * since accessors address fields only by these numbers.
   */
  public static final int PAD = 251;
  public static final int TIMESTAMP = 253;
  public static final int SHOT_ID = 0;
  public static final int HIT = 1;
  public static final int HANDICAP = 2;
  public static final int SHOT_NUM = 3;
  public static final int ROUND_NUM = 4;
  public static final int STATION = 5;
  public static final int CLAY_EXIT_DISTANCE = 6;
  public static final int CLAY_BREAK_DISTANCE = 7;
  public static final int REACTION_TIME = 8;
  public static final int HORIZONTAL_OFFSET = 9;
  public static final int VERTICAL_OFFSET = 10;
  public static final int CLAY_SPEED = 11;
  public static final int SHOT_SPEED = 12;
  public static final int BREAK_CATEGORY = 13;
  public static final int CLAY_DIRECTION = 14;
  public static final int SCORE = 15;
  public static final int BREAK_FACTOR = 16;
  public static final int CHECKSUM = 252;
  /**
   * Shared template for the message type, filled once by the static block below.
   */
  protected static final Message2 MESSAGE_TYPE;

  static
  {
    // The name and global number 300 here must agree with the number passed to
    // MessageRegistry.createMessage in the no-argument constructor.
    MESSAGE_TYPE = new Message2("shot_data", 300);

    MESSAGE_TYPE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
    // The Java types are one size wider than the declared unsigned base types so the full range
    // fits: UINT8 up to 255 is carried as Short, UINT16 up to 65535 as Integer, and UINT32 up to
    // 4294967295 as Long, as the accessors below show.
    MESSAGE_TYPE.addField(new FieldDefinition("shot_id", 0, 134, 1.0, 0.0, "", false, BaseType.UINT32));
    MESSAGE_TYPE.addField(new FieldDefinition("hit", 1, 0, 1.0, 0.0, "", false, BaseType.BOOL));
    MESSAGE_TYPE.addField(new FieldDefinition("handicap", 2, 2, 1.0, 0.0, "meters", false, BaseType.UINT8));
    MESSAGE_TYPE.addField(new FieldDefinition("shot_num", 3, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    MESSAGE_TYPE.addField(new FieldDefinition("round_num", 4, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    MESSAGE_TYPE.addField(new FieldDefinition("station", 5, 2, 1.0, 0.0, "", false, BaseType.UINT8));
    MESSAGE_TYPE.addField(new FieldDefinition("clay_exit_distance", 6, 132, 1.0, 0.0, "meters", false, BaseType.UINT16));
    MESSAGE_TYPE.addField(new FieldDefinition("clay_break_distance", 7, 132, 1.0, 0.0, "meters", false, BaseType.UINT16));
    MESSAGE_TYPE.addField(new FieldDefinition("reaction_time", 8, 132, 1.0, 0.0, "milliseconds", false, BaseType.UINT16));
    // The offsets are SINT16, so the Short accessors carry negative values directly, from -32768
    // to 32767.
    MESSAGE_TYPE.addField(new FieldDefinition("horizontal_offset", 9, 131, 1.0, 0.0, "cm", false, BaseType.SINT16));
    MESSAGE_TYPE.addField(new FieldDefinition("vertical_offset", 10, 131, 1.0, 0.0, "cm", false, BaseType.SINT16));
    MESSAGE_TYPE.addField(new FieldDefinition("clay_speed", 11, 134, 1.0, 0.0, "cm/s", false, BaseType.UINT32));
    MESSAGE_TYPE.addField(new FieldDefinition("shot_speed", 12, 134, 1.0, 0.0, "cm/s", false, BaseType.UINT32));
    // break_category and clay_direction use the BREAK_TYPE and CLAY_DIRECTION base types; their
    // accessors exchange the code of ImpactOutcome and TurnDirection rather than raw numbers.
    MESSAGE_TYPE.addField(new FieldDefinition("break_category", 13, 0, 1.0, 0.0, "", false, BaseType.BREAK_TYPE));
    MESSAGE_TYPE.addField(new FieldDefinition("clay_direction", 14, 0, 1.0, 0.0, "", false, BaseType.CLAY_DIRECTION));
    MESSAGE_TYPE.addField(new FieldDefinition("score", 15, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    MESSAGE_TYPE.addField(new FieldDefinition("break_factor", 16, 1, 1.0, 0.0, "", false, BaseType.SINT8));
    // checksum and pad use numbers 252 and 251, as CallbackDelayMesg does, keeping them apart from
    // the shot fields numbered 0 to 16.
    MESSAGE_TYPE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
    MESSAGE_TYPE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
  }

  public ShotDataMesg()
  {
    // Obtains a fresh number-300 message from MessageRegistry and wraps it.
    super(MessageRegistry.createMessage(300));
  }

  public ShotDataMesg(Message2 msg)
  {
    // Wraps an already-built Message2; its message number is not checked here, so accessors on a
    // different message type would address that type's fields by these numbers.
    super(msg);
  }

  /**
   * Stores only timestamp.getSeconds(); a null timestamp throws NullPointerException before
   * anything is written.
   */
  public void setTimestamp(GarminTime2 timestamp)
  {
    // The trailing MAIN_FIELD is passed by every accessor in this class alongside subfield index 0.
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

  /**
   * Set shot_id underlying value
   */
  public void setShotId(Long shotId)
  {
    this.setFieldValue(SHOT_ID, 0, shotId, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set round_num underlying value
   */
  public void setRoundNum(Short roundNum)
  {
    this.setFieldValue(ROUND_NUM, 0, roundNum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set shot_num underlying value
   */
  public void setShotNum(Short shotNum)
  {
    this.setFieldValue(SHOT_NUM, 0, shotNum, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set station underlying value
   */
  public void setStation(Short station)
  {
    this.setFieldValue(STATION, 0, station, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set clay_exit_distance underlying value
   */
  public void setClayExitDistance(Integer clayExitDistance)
  {
    this.setFieldValue(CLAY_EXIT_DISTANCE, 0, clayExitDistance, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set clay_break_distance underlying value
   */
  public void setClayBreakDistance(Integer clayBreakDistance)
  {
    this.setFieldValue(CLAY_BREAK_DISTANCE, 0, clayBreakDistance, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set reaction_time underlying value
   */
  public void setReactionTime(Integer reactionTime)
  {
    this.setFieldValue(REACTION_TIME, 0, reactionTime, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set horizontal_offset underlying value
   */
  public void setHorizontalOffset(Short horizontalOffset)
  {
    this.setFieldValue(HORIZONTAL_OFFSET, 0, horizontalOffset, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set vertical_offset underlying value
   */
  public void setVerticalOffset(Short verticalOffset)
  {
    this.setFieldValue(VERTICAL_OFFSET, 0, verticalOffset, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set score underlying value
   */
  public void setScore(Byte score)
  {
    this.setFieldValue(SCORE, 0, score, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set clay_speed underlying value
   */
  public void setClaySpeed(Long claySpeed)
  {
    this.setFieldValue(CLAY_SPEED, 0, claySpeed, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set shot_speed underlying value
   */
  public void setShotSpeed(Long shotSpeed)
  {
    this.setFieldValue(SHOT_SPEED, 0, shotSpeed, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set handicap underlying value
   */
  public void setHandicap(Short handicap)
  {
    this.setFieldValue(HANDICAP, 0, handicap, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set hit underlying value
   */
  public void setHit(DisplayMode hit)
  {
    // Writes the enum's value field, the number getHit later passes to DisplayMode.fromValue; a
    // null hit throws NullPointerException.
    this.setFieldValue(HIT, 0, hit.value, FieldDefinition.MAIN_FIELD);
  }

  public void setBreakCategory(ImpactOutcome breakCategory)
  {
    // Stores breakCategory.code, which getBreakCategory turns back with ImpactOutcome.fromCode;
    // null throws NullPointerException.
    this.setFieldValue(BREAK_CATEGORY, 0, breakCategory.code, FieldDefinition.MAIN_FIELD);
  }

  public void setClayDirection(TurnDirection clayDirection)
  {
    // Same pattern with TurnDirection: the code goes in and getClayDirection maps it back with
    // fromCode.
    this.setFieldValue(CLAY_DIRECTION, 0, clayDirection.code, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Set break_factor underlying value
   */
  public void setBreakFactor(Byte breakFactor)
  {
    this.setFieldValue(BREAK_FACTOR, 0, breakFactor, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get clay_break_distance underlying value
   */
  public Integer getClayBreakDistance()
  {
    return getFieldIntegerValue(CLAY_BREAK_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get clay_direction underlying value
   */
  public TurnDirection getClayDirection()
  {
    // Enum fields are fetched as Short first so that an absent value can be detected.
    Short value = getFieldShortValue(CLAY_DIRECTION, 0, FieldDefinition.MAIN_FIELD);

    // An unset field yields null here, and the method returns null instead of passing it to
    // fromCode.
    if (value == null)
    {
      return null;
    }

    return TurnDirection.fromCode(value);
  }

  /**
   * Get clay_exit_distance underlying value
   */
  public Integer getClayExitDistance()
  {
    return getFieldIntegerValue(CLAY_EXIT_DISTANCE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get clay_speed underlying value
   */
  public Long getClaySpeed()
  {
    // The field definition labels this value in cm/s; for example 1500 would be 15 m/s.
    return getFieldLongValue(CLAY_SPEED, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get handicap underlying value
   */
  public Short getHandicap()
  {
    return getFieldShortValue(HANDICAP, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get hit underlying value
   */
  public DisplayMode getHit()
  {
    Short value = getFieldShortValue(HIT, 0, FieldDefinition.MAIN_FIELD);
    // Same null guard as getClayDirection: a missing hit value returns null, otherwise the stored
    // short goes through DisplayMode.fromValue.
    if (value == null)
    {
      return null;
    }

    return DisplayMode.fromValue(value);
  }

  /**
   * Get horizontal_offset underlying value
   */
  public Short getHorizontalOffset()
  {
    return getFieldShortValue(HORIZONTAL_OFFSET, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get break_category underlying value
   */
  public ImpactOutcome getBreakCategory()
  {
    Short value = getFieldShortValue(BREAK_CATEGORY, 0, FieldDefinition.MAIN_FIELD);

    // An absent break_category gives null; any present code is resolved by ImpactOutcome.fromCode.
    if (value == null)
    {
      return null;
    }

    return ImpactOutcome.fromCode(value);
  }

  /**
   * Get pad underlying value
   */
  public Byte getPad()
  {
    return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get reaction_time underlying value
   */
  public Integer getReactionTime()
  {
    // Labelled milliseconds in the definition; 250 would be a quarter second.
    return getFieldIntegerValue(REACTION_TIME, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get round_num underlying value
   */
  public Short getRoundNum()
  {
    return getFieldShortValue(ROUND_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get score underlying value
   */
  public Byte getScore()
  {
    return getFieldByteValue(SCORE, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get shot_id underlying value
   */
  public Long getShotId()
  {
    // Long holds every UINT32 shot_id without going negative, e.g. 3000000000 exceeds
    // Integer.MAX_VALUE.
    return getFieldLongValue(SHOT_ID, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get shot_num underlying value
   */
  public Short getShotNum()
  {
    return getFieldShortValue(SHOT_NUM, 0, FieldDefinition.MAIN_FIELD);
  }

  public Long getShotSpeed()
  {
    return getFieldLongValue(SHOT_SPEED, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get timestamp underlying value
   */
  public GarminTime2 getTimestamp()
  {
    // Converts the stored seconds back to a GarminTime2, mirroring setTimestamp.
    return this.timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * Get break_factor underlying value
   */
  public Byte getBreakFactor()
  {
    // break_factor is SINT8, so Byte covers its whole range of -128 to 127.
    return getFieldByteValue(BREAK_FACTOR, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get station underlying value
   */
  public Short getStation()
  {
    return getFieldShortValue(STATION, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get vertical_offset underlying value
   */
  public Short getVerticalOffset()
  {
    return getFieldShortValue(VERTICAL_OFFSET, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Get checksum underlying value
   */
  public Short getChecksum()
  {
    // Read as Short, the same type setChecksum accepts.
    return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
  }
}
