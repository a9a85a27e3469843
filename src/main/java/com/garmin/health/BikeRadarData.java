/*
 * Declares the layout of bike radar message 214 and wraps a Message2 with typed accessors for it.
 * The static block registers every field and, right after each aggregate field (time256,
 * threat_level, threat_side, target_range, target_speed, target_id), attaches component
 * definitions by list position, each naming through its first argument the field number of another
 * field, e.g. threat_level lists 3 to 6. Single-value accessors always use sub-index 0;
 * target_range and target_id are also exposed as repeated values, by index, as a whole array and
 * as a count.
 */
package com.garmin.health;

public class BikeRadarData extends Message2 {
    /**
     * Field numbers, as in each FieldDefinition's second argument; the static block's fields.get
     * calls use list positions instead, which differ, e.g. threat_level is number 7 but position
     * 8.
     */
    public static final int FIELD_SPEED_TARGET1 = 18;
    public static final int FIELD_SPEED_TARGET2 = 19;
    public static final int FIELD_SPEED_TARGET3 = 20;
    public static final int FIELD_SPEED_TARGET4 = 21;
    public static final int FIELD_TARGET_SPEED = 22;
    public static final int FIELD_ID_TARGET1 = 23;
    public static final int FIELD_ID_TARGET2 = 24;
    public static final int FIELD_ID_TARGET3 = 25;
    public static final int FIELD_ID_TARGET4 = 26;
    public static final int FIELD_TARGET_ID = 27;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_TIME256 = 0;
    public static final int FIELD_FRACTIONAL_TIMESTAMP = 1;
    public static final int FIELD_TARGETS = 2;
    public static final int FIELD_THREAT_LEVEL_TARGET1 = 3;
    public static final int FIELD_THREAT_LEVEL_TARGET2 = 4;
    public static final int FIELD_THREAT_LEVEL_TARGET3 = 5;
    public static final int FIELD_THREAT_LEVEL_TARGET4 = 6;
    public static final int FIELD_THREAT_LEVEL = 7;
    public static final int FIELD_THREAT_SIDE_TARGET1 = 8;
    public static final int FIELD_THREAT_SIDE_TARGET2 = 9;
    public static final int FIELD_THREAT_SIDE_TARGET3 = 10;
    public static final int FIELD_THREAT_SIDE_TARGET4 = 11;
    public static final int FIELD_THREAT_SIDE = 12;
    public static final int FIELD_RANGE_TARGET1 = 13;
    public static final int FIELD_RANGE_TARGET2 = 14;
    public static final int FIELD_RANGE_TARGET3 = 15;
    public static final int FIELD_RANGE_TARGET4 = 16;
    public static final int FIELD_TARGET_RANGE = 17;

    /**
     * Static layout, filled once by the block below when the class initialises and shared by the
     * whole class.
     */
    protected static final Message2 BIKE_RADAR_DATA = new Message2("bike_radar_data", 214);

    static {
        // Registered first, so it holds list position 0 and every fields.get index below counts
        // from here.
        BIKE_RADAR_DATA.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        BIKE_RADAR_DATA.addField(new FieldDefinition("time256", 0, 2, 256.0, 0.0, "s", false, BaseType.UINT8));
        // Position 1 is time256, added on the line above; its one component names field 1,
        // fractional_timestamp, which is only registered on the next line.
        BIKE_RADAR_DATA.fields.get(1).components.add(new ComponentDefinition(1, false, 8, 256.0, 0.0));
        BIKE_RADAR_DATA.addField(new FieldDefinition("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        // Registered with BaseType.RADAR_TARGETS, yet getTargets and setTargets handle it as a
        // plain Short.
        BIKE_RADAR_DATA.addField(new FieldDefinition("targets", 2, 10, 1.0, 0.0, "", false, BaseType.RADAR_TARGETS));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_level_target1", 3, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_level_target2", 4, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_level_target3", 5, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_level_target4", 6, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_LEVEL));
        // Each aggregate is added immediately before its components, so the following fields.get
        // index must name the entry this line creates.
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_level", 7, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // Position 8: timestamp 0, time256 1, fractional_timestamp 2, targets 3 and
        // threat_level_target1 to 4 at 4 to 7; the four components name field numbers 3 to 6 in
        // target order.
        BIKE_RADAR_DATA.fields.get(8).components.add(new ComponentDefinition(3, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(8).components.add(new ComponentDefinition(4, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(8).components.add(new ComponentDefinition(5, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(8).components.add(new ComponentDefinition(6, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_side_target1", 8, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_side_target2", 9, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_side_target3", 10, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_side_target4", 11, 2, 1.0, 0.0, "", false, BaseType.RADAR_THREAT_SIDE));
        BIKE_RADAR_DATA.addField(new FieldDefinition("threat_side", 12, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // Position 13: threat_side_target1 to 4 sit at 9 to 12; these components name field
        // numbers 8 to 11.
        BIKE_RADAR_DATA.fields.get(13).components.add(new ComponentDefinition(8, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(13).components.add(new ComponentDefinition(9, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(13).components.add(new ComponentDefinition(10, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(13).components.add(new ComponentDefinition(11, false, 2, 1.0, 0.0));
        BIKE_RADAR_DATA.addField(new FieldDefinition("range_target1", 13, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));
        BIKE_RADAR_DATA.addField(new FieldDefinition("range_target2", 14, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));
        BIKE_RADAR_DATA.addField(new FieldDefinition("range_target3", 15, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));
        BIKE_RADAR_DATA.addField(new FieldDefinition("range_target4", 16, 134, 1000.0, 0.0, "m", false, BaseType.UINT32));
        // Registered with BaseType.BYTE and read as Java Byte, which is signed, so a stored value
        // above 127 cannot come back positive through these accessors.
        BIKE_RADAR_DATA.addField(new FieldDefinition("target_range", 17, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        // Position 18: range_target1 to 4 sit at 14 to 17; these components name field numbers 13
        // to 16 and share the same non-integer fourth argument.
        BIKE_RADAR_DATA.fields.get(18).components.add(new ComponentDefinition(13, false, 6, 0.319999993, 0.0));
        BIKE_RADAR_DATA.fields.get(18).components.add(new ComponentDefinition(14, false, 6, 0.319999993, 0.0));
        BIKE_RADAR_DATA.fields.get(18).components.add(new ComponentDefinition(15, false, 6, 0.319999993, 0.0));
        BIKE_RADAR_DATA.fields.get(18).components.add(new ComponentDefinition(16, false, 6, 0.319999993, 0.0));
        BIKE_RADAR_DATA.addField(new FieldDefinition("speed_target1", 18, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));
        BIKE_RADAR_DATA.addField(new FieldDefinition("speed_target2", 19, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));
        BIKE_RADAR_DATA.addField(new FieldDefinition("speed_target3", 20, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));
        BIKE_RADAR_DATA.addField(new FieldDefinition("speed_target4", 21, 132, 100.0, 0.0, "m/s", false, BaseType.UINT16));
        BIKE_RADAR_DATA.addField(new FieldDefinition("target_speed", 22, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        // Position 23: speed_target1 to 4 sit at 19 to 22; these components name field numbers 18
        // to 21.
        BIKE_RADAR_DATA.fields.get(23).components.add(new ComponentDefinition(18, false, 4, 0.328947365, 0.0));
        BIKE_RADAR_DATA.fields.get(23).components.add(new ComponentDefinition(19, false, 4, 0.328947365, 0.0));
        BIKE_RADAR_DATA.fields.get(23).components.add(new ComponentDefinition(20, false, 4, 0.328947365, 0.0));
        BIKE_RADAR_DATA.fields.get(23).components.add(new ComponentDefinition(21, false, 4, 0.328947365, 0.0));
        BIKE_RADAR_DATA.addField(new FieldDefinition("id_target1", 23, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        BIKE_RADAR_DATA.addField(new FieldDefinition("id_target2", 24, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        BIKE_RADAR_DATA.addField(new FieldDefinition("id_target3", 25, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        BIKE_RADAR_DATA.addField(new FieldDefinition("id_target4", 26, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        BIKE_RADAR_DATA.addField(new FieldDefinition("target_id", 27, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // Position 28: id_target1 to 4 sit at 24 to 27; these components name field numbers 23 to
        // 26.
        BIKE_RADAR_DATA.fields.get(28).components.add(new ComponentDefinition(23, false, 8, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(28).components.add(new ComponentDefinition(24, false, 8, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(28).components.add(new ComponentDefinition(25, false, 8, 1.0, 0.0));
        BIKE_RADAR_DATA.fields.get(28).components.add(new ComponentDefinition(26, false, 8, 1.0, 0.0));
        // checksum and pad take positions 29 and 30 with no components; appending after them
        // shifts no index, but inserting any field above forces every later fields.get index to
        // change.
        BIKE_RADAR_DATA.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        BIKE_RADAR_DATA.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    public BikeRadarData() {
        // Starts from the registry's message for 214, the number BIKE_RADAR_DATA is declared with.
        super(MessageRegistry.createMessage(214));
    }

    public BikeRadarData(Message2 component) {
        // Reuses an existing message, such as a decoded record, to read it through these
        // accessors.
        super(component);
    }

    public Short getChecksum() {
        return getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads field 23 by its own number, separately from the target_id array at field 27.
     */
    public Short getIdTarget1() {
        return getFieldShortValue(FIELD_ID_TARGET1, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getIdTarget2() {
        return getFieldShortValue(FIELD_ID_TARGET2, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getIdTarget3() {
        return getFieldShortValue(FIELD_ID_TARGET3, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getIdTarget4() {
        return getFieldShortValue(FIELD_ID_TARGET4, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns Float although range_target1 is registered as BaseType.UINT32; turning the stored
     * integer into the Float is left to getFieldFloatValue.
     */
    public Float getRangeTarget1() {
        return getFieldFloatValue(FIELD_RANGE_TARGET1, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRangeTarget2() {
        return getFieldFloatValue(FIELD_RANGE_TARGET2, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRangeTarget3() {
        return getFieldFloatValue(FIELD_RANGE_TARGET3, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getRangeTarget4() {
        return getFieldFloatValue(FIELD_RANGE_TARGET4, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same pattern for speed: a Float over a BaseType.UINT16 field.
     */
    public Float getSpeedTarget1() {
        return getFieldFloatValue(FIELD_SPEED_TARGET1, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeedTarget2() {
        return getFieldFloatValue(FIELD_SPEED_TARGET2, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeedTarget3() {
        return getFieldFloatValue(FIELD_SPEED_TARGET3, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getSpeedTarget4() {
        return getFieldFloatValue(FIELD_SPEED_TARGET4, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * subfieldIndex picks one value of the repeated target_range field; bound it with
     * getTargetRangeCount, e.g. a count of 4 allows indices 0 to 3.
     */
    public Byte getTargetRange(int subfieldIndex) {
        return getFieldByteValue(FIELD_TARGET_RANGE, subfieldIndex, FieldDefinition.MAIN_FIELD);
    }

    public int getTargetRangeCount() {
        return getNumFieldValues(FIELD_TARGET_RANGE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Array form returning every target_id value as Short[]; getTargetId(int) below reads one,
     * bounded by getTargetIdCount.
     */
    public Short[] getTargetId() {
        return getFieldShortValues(FIELD_TARGET_ID, FieldDefinition.MAIN_FIELD);
    }

    public int getTargetIdCount() {
        return getNumFieldValues(FIELD_TARGET_ID, FieldDefinition.MAIN_FIELD);
    }

    /**
     * E.g. index 0 reads the first target_id value; each is a UINT8, so Short keeps values up to
     * 255 positive.
     */
    public Short getTargetId(int subfieldIndex) {
        return getFieldShortValue(FIELD_TARGET_ID, subfieldIndex, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Array counterpart of getTargetRange(int), returning all values as Byte[].
     */
    public Byte[] getTargetRange() {
        return getFieldByteValues(FIELD_TARGET_RANGE, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Integer because target_speed is UINT16 and values up to 65535 exceed Short's maximum of
     * 32767.
     */
    public Integer getTargetSpeed() {
        return getFieldIntegerValue(FIELD_TARGET_SPEED, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Float over a BaseType.UINT8 field; the conversion is done inside getFieldFloatValue.
     */
    public Float getTime256() {
        return getFieldFloatValue(FIELD_TIME256, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns the raw Short code of the RADAR_TARGETS field, with no enum conversion.
     */
    public Short getTargets() {
        return getFieldShortValue(FIELD_TARGETS, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * The UINT8 aggregate comes back as Short so codes from 128 to 255 stay positive.
     */
    public Short getThreatLevel() {
        return getFieldShortValue(FIELD_THREAT_LEVEL, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Typed RADAR_THREAT_LEVEL in the layout, but returned as a raw Short code, not an enum.
     */
    public Short getThreatLevelTarget1() {
        return getFieldShortValue(FIELD_THREAT_LEVEL_TARGET1, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatLevelTarget2() {
        return getFieldShortValue(FIELD_THREAT_LEVEL_TARGET2, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatLevelTarget3() {
        return getFieldShortValue(FIELD_THREAT_LEVEL_TARGET3, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatLevelTarget4() {
        return getFieldShortValue(FIELD_THREAT_LEVEL_TARGET4, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatSide() {
        return getFieldShortValue(FIELD_THREAT_SIDE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Likewise a raw Short for a RADAR_THREAT_SIDE field.
     */
    public Short getThreatSideTarget1() {
        return getFieldShortValue(FIELD_THREAT_SIDE_TARGET1, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatSideTarget2() {
        return getFieldShortValue(FIELD_THREAT_SIDE_TARGET2, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatSideTarget3() {
        return getFieldShortValue(FIELD_THREAT_SIDE_TARGET3, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getThreatSideTarget4() {
        return getFieldShortValue(FIELD_THREAT_SIDE_TARGET4, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Float over a BaseType.UINT16 field, the one that time256's component names.
     */
    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FIELD_FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Converts the stored seconds with timestampToDateTime; setTimestamp writes getSeconds() back.
     */
    public GarminTime2 getTimestamp() {
        return timestampToDateTime(getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    public void setChecksum(Short value) {
        setFieldValue(FIELD_CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 23 by its own number; setTargetId writes field 27 separately.
     */
    public void setIdTarget1(Short value) {
        setFieldValue(FIELD_ID_TARGET1, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setIdTarget2(Short value) {
        setFieldValue(FIELD_ID_TARGET2, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setIdTarget3(Short value) {
        setFieldValue(FIELD_ID_TARGET3, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setIdTarget4(Short value) {
        setFieldValue(FIELD_ID_TARGET4, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Takes a Float for a UINT32 field; turning it back into the stored integer is left to
     * setFieldValue.
     */
    public void setRangeTarget1(Float value) {
        setFieldValue(FIELD_RANGE_TARGET1, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRangeTarget2(Float value) {
        setFieldValue(FIELD_RANGE_TARGET2, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRangeTarget3(Float value) {
        setFieldValue(FIELD_RANGE_TARGET3, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setRangeTarget4(Float value) {
        setFieldValue(FIELD_RANGE_TARGET4, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedTarget1(Float value) {
        setFieldValue(FIELD_SPEED_TARGET1, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedTarget2(Float value) {
        setFieldValue(FIELD_SPEED_TARGET2, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedTarget3(Float value) {
        setFieldValue(FIELD_SPEED_TARGET3, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setSpeedTarget4(Float value) {
        setFieldValue(FIELD_SPEED_TARGET4, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * subfieldIndex chooses which target_range value to write, e.g. 2 writes the third.
     */
    public void setTargetRange(int subfieldIndex, Byte value) {
        setFieldValue(FIELD_TARGET_RANGE, subfieldIndex, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Same indexed form for target_id, e.g. index 0 writes the first id.
     */
    public void setTargetId(int subfieldIndex, Short value) {
        setFieldValue(FIELD_TARGET_ID, subfieldIndex, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * No range check here; keeping within UINT16's 0 to 65535 rests with the caller or
     * setFieldValue.
     */
    public void setTargetSpeed(Integer value) {
        setFieldValue(FIELD_TARGET_SPEED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setTime256(Float value) {
        setFieldValue(FIELD_TIME256, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes a raw Short into the RADAR_TARGETS field; no enum conversion happens here.
     */
    public void setTargets(Short value) {
        setFieldValue(FIELD_TARGETS, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatLevel(Short value) {
        setFieldValue(FIELD_THREAT_LEVEL, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatLevelTarget1(Short value) {
        setFieldValue(FIELD_THREAT_LEVEL_TARGET1, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatLevelTarget2(Short value) {
        setFieldValue(FIELD_THREAT_LEVEL_TARGET2, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatLevelTarget3(Short value) {
        setFieldValue(FIELD_THREAT_LEVEL_TARGET3, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes field 6, threat_level_target4, the same way as the setters for targets 1 to 3 despite
     * the extra Value in its name.
     */
    public void setThreatLevelTarget4Value(Short value) {
        setFieldValue(FIELD_THREAT_LEVEL_TARGET4, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatSide(Short value) {
        setFieldValue(FIELD_THREAT_SIDE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatSideTarget1(Short value) {
        setFieldValue(FIELD_THREAT_SIDE_TARGET1, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatSideTarget2(Short value) {
        setFieldValue(FIELD_THREAT_SIDE_TARGET2, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatSideTarget3(Short value) {
        setFieldValue(FIELD_THREAT_SIDE_TARGET3, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setThreatSideTarget4(Short value) {
        setFieldValue(FIELD_THREAT_SIDE_TARGET4, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Float in for a UINT16 field; the conversion back is left to setFieldValue.
     */
    public void setFractionalTimestamp(Float value) {
        setFieldValue(FIELD_FRACTIONAL_TIMESTAMP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(FIELD_PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Dereferences value for getSeconds, so null throws NullPointerException before anything is
     * written.
     */
    public void setTimestamp(GarminTime2 value) {
        setFieldValue(FIELD_TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

}
