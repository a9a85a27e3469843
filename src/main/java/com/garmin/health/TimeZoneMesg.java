/*
 * Wraps a generic Message2 as a time_zone record, message number 423, with typed getters and
 * setters for its zone, region, name, abbreviation, favorite flag, position, checksum and pad
 * fields. A static block builds one shared TIME_ZONE_MESG definition that lists those fields by
 * name, number and BaseType. Instances come either from MessageRegistry.createMessage(423) or from
 * wrapping a Message2 that already exists. The favorite flag is exchanged as DisplayMode in both
 * directions, stored as that enum's numeric value.
 */
package com.garmin.health;

/**
 * Typed view of the time_zone message (number 423); each accessor reads or writes field 0 of its
 * field number, passing MAIN_FIELD as the last argument.
 */
public class TimeZoneMesg extends Message2 {
  /**
   * Each field-number constant must equal the number passed to its FieldDefinition in the static
   * block. For example, ZONE_ID_FIELD is 0 and zone_id is registered as 0, so the accessors
   * address the field that the definition describes.
   */
  public static final int MESSAGE_INDEX_FIELD = 254;

  public static final int ZONE_ID_FIELD = 0;

  public static final int REGION_ID_FIELD = 1;

  public static final int NAME_FIELD = 2;

  public static final int ABBREVIATION_FIELD = 3;

  public static final int IS_FAVORITE_FIELD = 4;

  public static final int POSITION_LAT_FIELD = 5;

  public static final int POSITION_LONG_FIELD = 6;

  public static final int CHECKSUM_FIELD = 252;

  public static final int PAD_FIELD = 251;

  /**
   * Built once when the class is initialised and shared by every instance. Because it is protected
   * and static, a change made to it anywhere is seen by all code that uses it.
   */
  protected static final Message2 TIME_ZONE_MESG;

  static {
    TIME_ZONE_MESG = new Message2("time_zone", 423);

    TIME_ZONE_MESG.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false,
                                         BaseType.MESSAGE_INDEX));

    TIME_ZONE_MESG.addField(new FieldDefinition("zone_id", 0, 2, 1.0, 0.0, "", false,
                                         BaseType.UINT8));

    TIME_ZONE_MESG.addField(new FieldDefinition("region_id", 1, 2, 1.0, 0.0, "", false,
                                         BaseType.UINT8));

    TIME_ZONE_MESG.addField(new FieldDefinition("name", 2, 7, 1.0, 0.0, "", false,
                                         BaseType.STRING));

    TIME_ZONE_MESG.addField(new FieldDefinition("abbreviation", 3, 7, 1.0, 0.0, "", false,
                                         BaseType.STRING));

    TIME_ZONE_MESG.addField(new FieldDefinition("is_favorite", 4, 0, 1.0, 0.0, "", false,
                                         BaseType.BOOL));

    TIME_ZONE_MESG.addField(new FieldDefinition("position_lat", 5, 133, 1.0, 0.0, "", false,
                                         BaseType.SINT32));

    TIME_ZONE_MESG.addField(new FieldDefinition("position_long", 6, 133, 1.0, 0.0, "", false,
                                         BaseType.SINT32));

    TIME_ZONE_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
                                         BaseType.CHECKSUM));

    TIME_ZONE_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
                                         BaseType.BYTE));
  }

  public TimeZoneMesg() {
    // The registry is asked for message 423, the same number the static block gives time_zone. The
    // two numbers must agree for the field constants here to describe the message that is
    // returned.
    super(MessageRegistry.createMessage(423));
  }

  public void setMessageIndex(Integer messageIndex) {
    this.setFieldValue(MESSAGE_INDEX_FIELD, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public void setPositionLat(Integer positionLat) {
    this.setFieldValue(POSITION_LAT_FIELD, 0, positionLat, FieldDefinition.MAIN_FIELD);
  }

  public void setRegionId(Short regionId) {
    this.setFieldValue(REGION_ID_FIELD, 0, regionId, FieldDefinition.MAIN_FIELD);
  }

  public void setZoneId(Short zoneId) {
    this.setFieldValue(ZONE_ID_FIELD, 0, zoneId, FieldDefinition.MAIN_FIELD);
  }

  /**
   * @return Name of the zone
   */
  @Override
  public String getName() {
    // Overrides the inherited getName, so on a TimeZoneMesg it yields the stored zone-name field,
    // not whatever Message2's own version returns.
    return this.getFieldStringValue(NAME_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * @return Abbreviation of zone name
   */
  public String getAbbreviation() {
    return this.getFieldStringValue(ABBREVIATION_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  /**
   * @param abbreviation Abbreviation of zone name
   */
  public void setAbbreviation(String abbreviation) {
    this.setFieldValue(ABBREVIATION_FIELD, 0, abbreviation, FieldDefinition.MAIN_FIELD);
  }

  /**
   * @param name Name of the zone
   */
  public void setName(String name) {
    this.setFieldValue(NAME_FIELD, 0, name, FieldDefinition.MAIN_FIELD);
  }

  public Integer getMessageIndex() {
    return this.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Byte getPad() {
    return this.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getPositionLat() {
    return this.getFieldIntegerValue(POSITION_LAT_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Integer getPositionLong() {
    return this.getFieldIntegerValue(POSITION_LONG_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getRegionId() {
    return this.getFieldShortValue(REGION_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public Short getZoneId() {
    return this.getFieldShortValue(ZONE_ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public TimeZoneMesg(Message2 internalMesg) {
    // Wraps a Message2 that already exists, such as one handed to MesgListener2.onMesg, so decoded
    // data can be read through the typed accessors in this class.
    super(internalMesg);
  }

  public void setIsFavorite(DisplayMode isFavorite) {
    // Stores the enum's numeric value rather than the enum itself. Passing null throws
    // NullPointerException when value is read.
    this.setFieldValue(IS_FAVORITE_FIELD, 0, isFavorite.value, FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    this.setFieldValue(CHECKSUM_FIELD, 0, checksum, FieldDefinition.MAIN_FIELD);
  }

  public void setPositionLong(Integer positionLong) {
    this.setFieldValue(POSITION_LONG_FIELD, 0, positionLong, FieldDefinition.MAIN_FIELD);
  }

  public Short getChecksum() {
    return this.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
  }

  public DisplayMode getIsFavorite() {
    Short value = this.getFieldShortValue(IS_FAVORITE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    // An absent field yields null here instead of being passed to DisplayMode.fromValue. A present
    // value, for example 1, is mapped to whichever DisplayMode constant fromValue returns for 1.
    if (value == null) {
      return null;
    } else {
      return DisplayMode.fromValue(value);
    }
  }

  public void setPad(Byte pad) {
    this.setFieldValue(PAD_FIELD, 0, pad, FieldDefinition.MAIN_FIELD);
  }
}
