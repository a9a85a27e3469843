/*
 * Typed accessors for a saved location record, FIT message 29: a name and comment, a position and
 * an origin in semicircles, altitude, depth, and range, slope and heading figures with their error
 * margins. PROFILE registers twenty-one field definitions, and every getter and setter reads or
 * writes element 0 of one field number through the inherited Message2 helpers. Fields with a scale
 * other than 1 are exposed as Float, while fields at scale 1, such as coordinates, the symbol and
 * the message index, are exposed as Integer.
 */
package com.garmin.health;

/**
 * Fit message - Location
 *
 * Fields:
 *  Field 0: (name ) - string
 *  Field 1: (position_lat ) - sint32
 *  Field 2: (position_long ) - sint32
 *  Field 3: (symbol ) - location_symbol
 *  Field 4: (altitude ) - uint16
 *  Field 5: (altitude_reference_radius ) - uint16
 *  Field 6: (comment ) - string
 *  Field 7: (depth ) - uint32
 *  Field 8: (origin_lat ) - sint32
 *  Field 9: (origin_long ) - sint32
 *  Field 10: (gps_error ) - uint16
 *  Field 11: (range ) - uint32
 *  Field 12: (origin_slope ) - sint16
 *  Field 13: (slope_error ) - uint16
 *  Field 14: (heading_error ) - uint16
 *  Field 15: (origin_elevation ) - uint16
 *  Field 16: (range_error ) - uint16
 *  Field 254: (message_index ) - message_index
 */
public class LocationMesg extends Message2 {

  public static final int CHECKSUM = 252;
  public static final int PAD = 251;
  public static final int MESSAGE_INDEX = 254;
  public static final int TIMESTAMP = 253;
  public static final int NAME = 0;
  public static final int POSITION_LAT = 1;
  public static final int POSITION_LONG = 2;
  public static final int SYMBOL = 3;
  public static final int ALTITUDE = 4;
  public static final int ALTITUDE_REFERENCE_RADIUS = 5;
  public static final int COMMENT = 6;
  public static final int DEPTH = 7;
  public static final int ORIGIN_LAT = 8;
  public static final int ORIGIN_LONG = 9;
  public static final int GPS_ERROR = 10;
  public static final int RANGE = 11;
  public static final int ORIGIN_SLOPE = 12;
  public static final int SLOPE_ERROR = 13;
  public static final int HEADING_ERROR = 14;
  public static final int ORIGIN_ELEVATION = 15;
  public static final int RANGE_ERROR = 16;

  protected static final Message2 PROFILE =
      new Message2("location", 29);

  static {
    // message_index is registered as uint16 (code 132) and exposed as Integer, since values above
    // 32767 would not fit a Short.
    PROFILE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0.0, "", false,
        BaseType.MESSAGE_INDEX));
    PROFILE.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false,
        BaseType.DATE_TIME));
    PROFILE.addField(new FieldDefinition("name", 0, 7, 1.0, 0.0, "", false,
        BaseType.STRING));
    // Coordinates stay raw signed 32-bit semicircles at scale 1; in FIT, degrees = semicircles ×
    // 180 / 2^31, so 2^30 is 90 degrees.
    PROFILE.addField(new FieldDefinition("position_lat", 1, 133, 1.0, 0.0, "semicircles", false,
        BaseType.SINT32));
    PROFILE.addField(new FieldDefinition("position_long", 2, 133, 1.0, 0.0, "semicircles", false,
        BaseType.SINT32));
    PROFILE.addField(new FieldDefinition("symbol", 3, 132, 1.0, 0.0, "", false,
        BaseType.LOCATION_SYMBOL));
    // Scale 5 and offset 500 follow value = raw / scale - offset: raw 2600 reads as 20 m, and raw
    // 0 as -500 m, the lowest altitude storable.
    PROFILE.addField(new FieldDefinition("altitude", 4, 132, 5.0, 500.0, "m", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("altitude_reference_radius", 5, 132, 1.0, 0.0, "m", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("comment", 6, 7, 1.0, 0.0, "", false,
        BaseType.STRING));
    // Depth is uint32 at scale 1000, so each raw step is one millimetre: raw 12500 reads as 12.5
    // m.
    PROFILE.addField(new FieldDefinition("depth", 7, 134, 1000.0, 0.0, "m", false,
        BaseType.UINT32));
    PROFILE.addField(new FieldDefinition("origin_lat", 8, 133, 1.0, 0.0, "semicircles", false,
        BaseType.SINT32));
    PROFILE.addField(new FieldDefinition("origin_long", 9, 133, 1.0, 0.0, "semicircles", false,
        BaseType.SINT32));
    // Scale 100 gives centimetre steps: raw 350 reads as 3.5 m.
    PROFILE.addField(new FieldDefinition("gps_error", 10, 132, 100.0, 0.0, "m", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("range", 11, 134, 100.0, 0.0, "m", false,
        BaseType.UINT32));
    // Slope and angular errors use scale 10000: raw -1745 in this signed field reads as -0.1745
    // radians, while slope_error and heading_error are unsigned and cannot go negative.
    PROFILE.addField(new FieldDefinition("origin_slope", 12, 131, 10000.0, 0.0, "radians", false,
        BaseType.SINT16));
    PROFILE.addField(new FieldDefinition("slope_error", 13, 132, 10000.0, 0.0, "radians", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("heading_error", 14, 132, 10000.0, 0.0, "radians", false,
        BaseType.UINT16));
    // Uses the same 5 and 500 pair as altitude, so both elevations share one encoding.
    PROFILE.addField(new FieldDefinition("origin_elevation", 15, 132, 5.0, 500.0, "m", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("range_error", 16, 132, 100.0, 0.0, "m", false,
        BaseType.UINT16));
    PROFILE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false,
        BaseType.CHECKSUM));
    PROFILE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false,
        BaseType.BYTE));
  }

  /**
   * Builds from the registry entry for message 29, the number PROFILE is declared with; the
   * constructor taking a Message2 wraps a caller-supplied definition instead.
   */
  public LocationMesg() {
    super(MessageRegistry.createMessage(29));
  }

  public GarminTime2 getTimestamp() {
    return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
  }

  /**
   * symbol is declared with profile type LOCATION_SYMBOL over a uint16 base (code 132) but is
   * handed out as a plain Integer code, not an enum.
   */
  public Integer getSymbol() {
    return getFieldIntegerValue(SYMBOL, 0,  FieldDefinition.MAIN_FIELD);
  }

  public LocationMesg(Message2 definition) {
    super(definition);
  }
  /**
   * A null timestamp throws at getSeconds before anything is stored.
   */
  public void setTimestamp(GarminTime2 timestamp) {
    setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
  }

  public Float getRangeError() {
    return getFieldFloatValue(RANGE_ERROR, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setRangeError(Float value) {
    setFieldValue(RANGE_ERROR, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getSlopeError() {
    return getFieldFloatValue(SLOPE_ERROR, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setSlopeError(Float value) {
    setFieldValue(SLOPE_ERROR, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getAltitude() {
    return getFieldFloatValue(ALTITUDE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setAltitude(Float value) {
    setFieldValue(ALTITUDE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Scale 1 here, so metres come back as Integer unconverted; a uint16 needs more than Short's
   * range.
   */
  public Integer getAltitudeReferenceRadius() {
    return getFieldIntegerValue(ALTITUDE_REFERENCE_RADIUS, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setAltitudeReferenceRadius(Integer value) {
    setFieldValue(ALTITUDE_REFERENCE_RADIUS, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Because this overrides the inherited getName, a caller holding a Message2 reference to a
   * LocationMesg receives field 0's stored string through dynamic dispatch.
   */
  @Override
  public String getName() {
    return getFieldStringValue(NAME, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setName(String name) {
    setFieldValue(NAME, 0, name, FieldDefinition.MAIN_FIELD);
  }

  public String getComment() {
    return getFieldStringValue(COMMENT, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setComment(String comment) {
    setFieldValue(COMMENT, 0, comment, FieldDefinition.MAIN_FIELD);
  }

  public Float getDepth() {
    return getFieldFloatValue(DEPTH, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setDepth(Float value) {
    setFieldValue(DEPTH, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getGpsError() {
    return getFieldFloatValue(GPS_ERROR, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setGpsError(Float value) {
    setFieldValue(GPS_ERROR, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Float getHeadingError() {
    return getFieldFloatValue(HEADING_ERROR, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setHeadingError(Float value) {
    setFieldValue(HEADING_ERROR, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Integer getMessageIndex() {
    return getFieldIntegerValue(MESSAGE_INDEX, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setMessageIndex(Integer messageIndex) {
    setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
  }

  public Float getOriginElevation() {
    return getFieldFloatValue(ORIGIN_ELEVATION, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setOriginElevation(Float value) {
    setFieldValue(ORIGIN_ELEVATION, 0, value, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Origin coordinates use the same raw semicircle encoding as position_lat and position_long.
   */
  public Integer getOriginLat() {
    return getFieldIntegerValue(ORIGIN_LAT, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setOriginLat(Integer originLat) {
    setFieldValue(ORIGIN_LAT, 0, originLat, FieldDefinition.MAIN_FIELD);
  }

  public Float getOriginSlope() {
    return getFieldFloatValue(ORIGIN_SLOPE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setOriginSlope(Float value) {
    setFieldValue(ORIGIN_SLOPE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public Integer getOriginLong() {
    return getFieldIntegerValue(ORIGIN_LONG, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setOriginLong(Integer originLong) {
    setFieldValue(ORIGIN_LONG, 0, originLong, FieldDefinition.MAIN_FIELD);
  }

  /**
   * pad uses FIT byte type (code 13) but is returned as a signed Java Byte, so stored 0x80 to 0xFF
   * read as negative numbers.
   */
  public Byte getPad() {
    return getFieldByteValue(PAD, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setPad(Byte pad) {
    setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
  }

  public Integer getPositionLat() {
    return getFieldIntegerValue(POSITION_LAT, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setPositionLat(Integer positionLat) {
    setFieldValue(POSITION_LAT, 0, positionLat, FieldDefinition.MAIN_FIELD);
  }

  public Integer getPositionLong() {
    return getFieldIntegerValue(POSITION_LONG, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setPositionLong(Integer positionLong) {
    setFieldValue(POSITION_LONG, 0, positionLong, FieldDefinition.MAIN_FIELD);
  }

  /**
   * range is uint32 at scale 100: raw 150000 reads as 1500 m.
   */
  public Float getRange() {
    return getFieldFloatValue(RANGE, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setRange(Float value) {
    setFieldValue(RANGE, 0, value, FieldDefinition.MAIN_FIELD);
  }

  public void setSymbol(Integer symbol) {
    setFieldValue(SYMBOL, 0, symbol, FieldDefinition.MAIN_FIELD);
  }

  /**
   * Checksum uses base type code 2, an unsigned byte, widened to Short so 128 to 255 stay
   * positive.
   */
  public Short getChecksum() {
    return getFieldShortValue(CHECKSUM, 0,  FieldDefinition.MAIN_FIELD);
  }

  public void setChecksum(Short checksum) {
    setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
  }
}
