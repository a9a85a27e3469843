/*
 * Typed view of message number 301, describing a shooting round through identifiers, hit and miss
 * counts, score, free-text strings and a list of shots. The static block registers each field on
 * SHOTGUN_ROUND_DATA at class load, and accessors reach the stored values through the inherited
 * Message2 helpers. Single-valued fields use index 0, while shooter_name, location, notes and
 * shots take a caller index and also offer count and array accessors. Enum-typed fields convert
 * between stored short codes and RoundType or SegmentColor constants.
 */
package com.garmin.health;

@SuppressWarnings({"RedundantCast", "Contract", "UnusedReturnValue", "WeakerAccess"})
public class ShotgunRoundData extends Message2 {

   /**
    * field timestamp
    */
   public static final int TIMESTAMP = 253;
   /**
    * field round_id
    * units: -
    */
   public static final int ROUND_ID = 0;
   /**
    * field round_type
    * units: -
    */
   public static final int ROUND_TYPE = 1;
   /**
    * field hits
    * units: -
    */
   public static final int HITS = 2;
   /**
    * field misses
    * units: -
    */
   public static final int MISSES = 3;
   /**
    * field score
    * units: -
    */
   public static final int SCORE = 4;
   /**
    * field break_factor
    * units: -
    */
   public static final int BREAK_FACTOR = 5;
   /**
    * field shooter_name
    * units: -
    */
   public static final int SHOOTER_NAME = 6;
   /**
    * field location
    * units: -
    */
   public static final int LOCATION = 7;
   /**
    * field notes
    * units: -
    */
   public static final int NOTES = 8;
   /**
    * field shots
    * units: -
    */
   public static final int SHOTS = 9;
   /**
    * field clay_color
    * units: -
    */
   public static final int CLAY_COLOR = 10;
   /**
    * field starting_station
    * units: -
    */
   public static final int STARTING_STATION = 11;
   /**
    * field handicap
    * units: decimeters
    */
   public static final int HANDICAP = 12;
   /**
    * field station_count
    * units: -
    */
   public static final int STATION_COUNT = 13;
   /**
    * field targets_per_station
    * units: -
    */
   public static final int TARGETS_PER_STATION = 14;
   /**
    * field checksum
    */
   public static final int CHECKSUM = 252;
   /**
    * field pad
    */
   public static final int PAD = 251;

   /**
    * message definition
    */
   protected static final Message2 SHOTGUN_ROUND_DATA = new Message2("shotgun_round_data", 301);

   /**
    * create message definition
    */
   static {
      // timestamp (date_time)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("timestamp", 253, 134, 1, 0, "", false, BaseType.DATE_TIME));
      // round_id (uint32)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("round_id", 0, 134, 1, 0, "", false, BaseType.UINT32));
      // round_type (trap_round)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("round_type", 1, 0, 1, 0, "", false, BaseType.TRAP_ROUND));
      // hits (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("hits", 2, 2, 1, 0, "", false, BaseType.UINT8));
      // misses (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("misses", 3, 2, 1, 0, "", false, BaseType.UINT8));
      // score (uint16)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("score", 4, 132, 1, 0, "", false, BaseType.UINT16));
      // break_factor (uint16)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("break_factor", 5, 132, 1, 0, "", false, BaseType.UINT16));
      // shooter_name (string)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("shooter_name", 6, 7, 1, 0, "", false, BaseType.STRING));
      // location (string)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("location", 7, 7, 1, 0, "", false, BaseType.STRING));
      // notes (string)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("notes", 8, 7, 1, 0, "", false, BaseType.STRING));
      // shots (uint32)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("shots", 9, 134, 1, 0, "", false, BaseType.UINT32));
      // clay_color (color)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("clay_color", 10, 0, 1, 0, "", false, BaseType.COLOR));
      // starting_station (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("starting_station", 11, 2, 1, 0, "", false, BaseType.UINT8));
      // handicap (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("handicap", 12, 2, 1, 0, "decimeters", false, BaseType.UINT8));
      // station_count (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("station_count", 13, 2, 1, 0, "", false, BaseType.UINT8));
      // targets_per_station (uint8)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("targets_per_station", 14, 2, 1, 0, "", false, BaseType.UINT8));

      // checksum
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("checksum", 252, 2, 1, 0, "", false, BaseType.CHECKSUM));
      // pad (byte)
      SHOTGUN_ROUND_DATA.addField(new FieldDefinition("pad", 251, 13, 1, 0, "", false, BaseType.BYTE));
   }

   // Starts an empty message from the registry with 301, the number SHOTGUN_ROUND_DATA is declared
   // under.
   public ShotgunRoundData() {
      super(MessageRegistry.createMessage(301));
   }

   // Wraps an existing message so its fields can be read and written through these accessors.
   public ShotgunRoundData(Message2 mesg) {
      super(mesg);
   }

   public Short getChecksum() {
      return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
   }

   // Fetches the stored seconds as a Long and converts them with timestampToDateTime.
   public GarminTime2 getTimestamp() {
      return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
   }

   // round_id is registered as uint32, so it is returned as Long, which holds values up to
   // 4294967295 that a Java int cannot.
   public Long getRoundId() {
      return getFieldLongValue(ROUND_ID, 0, FieldDefinition.MAIN_FIELD);
   }

   // break_factor is uint16; Integer covers 0 to 65535, beyond the 32767 limit of a Java short.
   public Integer getBreakFactor() {
      return getFieldIntegerValue(BREAK_FACTOR, 0, FieldDefinition.MAIN_FIELD);
   }

   // Reads one entry of the repeatable shooter_name field; getShooterNameCount tells how many
   // entries there are to index.
   public String getShooterName(int idx) {
      return getFieldStringValue(SHOOTER_NAME, idx, FieldDefinition.MAIN_FIELD);
   }

   public Short getTargetsPerStation() {
      return getFieldShortValue(TARGETS_PER_STATION, 0, FieldDefinition.MAIN_FIELD);
   }

   // hits is uint8 and comes back as Short, so counts from 128 to 255 stay positive.
   public Short getHits() {
      return getFieldShortValue(HITS, 0, FieldDefinition.MAIN_FIELD);
   }

   // Returns null if clay_color is unset; otherwise SegmentColor.fromCode maps the stored short
   // code.
   public SegmentColor getClayColor() {
      Short value = getFieldShortValue(CLAY_COLOR, 0, FieldDefinition.MAIN_FIELD);
      if (value == null) return null;
      else return SegmentColor.fromCode(value);
   }

   // Fetches entry idx of the notes field; the singular method name still addresses NOTES.
   public String getNote(int idx) {
      return getFieldStringValue(NOTES, idx, FieldDefinition.MAIN_FIELD);
   }

   // Counts the values held in notes, the bound to respect when choosing getNote indexes.
   public int getNoteCount() {
      return getNumFieldValues(NOTES, FieldDefinition.MAIN_FIELD);
   }

   // Returns null when round_type is unset; otherwise RoundType.fromValue decodes the stored code.
   public RoundType getRoundType() {
      Short value = getFieldShortValue(ROUND_TYPE, 0, FieldDefinition.MAIN_FIELD);
      if (value == null) return null;
      else return RoundType.fromValue(value);
   }

   // Writes location entry idx; location is a repeatable string field whose size getLocationCount
   // reports.
   public void setLocation(int idx, String value) {
      setFieldValue(LOCATION, idx, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getStartingStation() {
      return getFieldShortValue(STARTING_STATION, 0, FieldDefinition.MAIN_FIELD);
   }

   public Byte getPad() {
      return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
   }

   // Reads one shot, a uint32 value carried as Long, at position idx of the shots list.
   public Long getShot(int idx) {
      return getFieldLongValue(SHOTS, idx, FieldDefinition.MAIN_FIELD);
   }

   /**
    * you can use 'getLocationCount()' to see the number of 'location'
    */
   public String[] getLocations() {
      // Returns every location value in one call through getFieldStringValues, instead of looping
      // over getLocation.
      return getFieldStringValues(LOCATION, FieldDefinition.MAIN_FIELD);
   }

   // Stores value.value, the RoundType code, so a null RoundType throws NullPointerException.
   public void setRoundType(RoundType value) {
      setFieldValue(ROUND_TYPE, 0, value.value, FieldDefinition.MAIN_FIELD);
   }

   public int getShooterNameCount() {
      return getNumFieldValues(SHOOTER_NAME, FieldDefinition.MAIN_FIELD);
   }

   public void setNote(int idx, String value) {
      setFieldValue(NOTES, idx, value, FieldDefinition.MAIN_FIELD);
   }

   public String getLocation(int idx) {
      return getFieldStringValue(LOCATION, idx, FieldDefinition.MAIN_FIELD);
   }

   public int getLocationCount() {
      return getNumFieldValues(LOCATION, FieldDefinition.MAIN_FIELD);
   }

   /**
    * you can use 'getShooterNameCount()' to see the number of 'shooter_name'
    */
   public String[] getShooterNames() {
      return getFieldStringValues(SHOOTER_NAME, FieldDefinition.MAIN_FIELD);
   }

   public void setHits(Short value) {
      setFieldValue(HITS, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Stores value.code, so a null SegmentColor throws NullPointerException instead of clearing
   // clay_color.
   public void setClayColor(SegmentColor value) {
      setFieldValue(CLAY_COLOR, 0, value.code, FieldDefinition.MAIN_FIELD);
   }

   public void setChecksum(Short value) {
      setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setTimestamp(GarminTime2 value) {
      // Calls value.getTimestamp(), so a null GarminTime2 throws NullPointerException instead of
      // clearing the field.
      setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
   }

   // handicap is a uint8 counted in decimeters per its field units, so a 15 m handicap is the
   // value 150 and 255 caps it at 25.5 m.
   public void setHandicap(Short value) {
      setFieldValue(HANDICAP, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setMisses(Short value) {
      setFieldValue(MISSES, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // score is uint16 and returns as Integer so the whole 0 to 65535 range survives.
   public Integer getScore() {
      return getFieldIntegerValue(SCORE, 0, FieldDefinition.MAIN_FIELD);
   }

   // Sets shooter_name entry idx, the counterpart of getShooterName.
   public void setShooterName(int idx, String value) {
      setFieldValue(SHOOTER_NAME, idx, value, FieldDefinition.MAIN_FIELD);
   }

   /**
    * you can use 'getShotCount()' to see the number of 'shots'
    */
   public Long[] getShots() {
      // Returns all shot values at once as a Long array, each entry a uint32.
      return getFieldLongValues(SHOTS, FieldDefinition.MAIN_FIELD);
   }

   public int getShotCount() {
      return getNumFieldValues(SHOTS, FieldDefinition.MAIN_FIELD);
   }

   public void setTargetsPerStation(Short value) {
      setFieldValue(TARGETS_PER_STATION, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Takes Long so uint32 round ids above Integer.MAX_VALUE can be stored.
   public void setRoundId(Long value) {
      setFieldValue(ROUND_ID, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getStationCount() {
      return getFieldShortValue(STATION_COUNT, 0, FieldDefinition.MAIN_FIELD);
   }

   public void setStationCount(Short value) {
      setFieldValue(STATION_COUNT, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public void setStartingStation(Short value) {
      setFieldValue(STARTING_STATION, 0, value, FieldDefinition.MAIN_FIELD);
   }

   // Integer carries the uint16 score, covering 0 to 65535.
   public void setScore(Integer value) {
      setFieldValue(SCORE, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getMisses() {
      return getFieldShortValue(MISSES, 0, FieldDefinition.MAIN_FIELD);
   }

   /**
    * you can use 'getNoteCount()' to see the number of 'notes'
    */
   public String[] getNotes() {
      return getFieldStringValues(NOTES, FieldDefinition.MAIN_FIELD);
   }

   // Writes shot idx in the repeatable shots field, whose size getShotCount reports.
   public void setShot(int idx, Long value) {
      setFieldValue(SHOTS, idx, value, FieldDefinition.MAIN_FIELD);
   }

   public void setPad(Byte value) {
      setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
   }

   public Short getHandicap() {
      return getFieldShortValue(HANDICAP, 0, FieldDefinition.MAIN_FIELD);
   }

   // Integer carries the uint16 break factor, covering 0 to 65535.
   public void setBreakFactor(Integer value) {
      setFieldValue(BREAK_FACTOR, 0, value, FieldDefinition.MAIN_FIELD);
   }
}
