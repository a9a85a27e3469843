/*
 * Typed wrapper over a Message2 record with message number 281. A static block declares the field
 * layout once into MESSAGE_TYPE, and instance getters and setters read and write single values by
 * field number through the inherited field accessors. Timestamp fields are stored as the seconds
 * from GarminTime2 and rebuilt with timestampToDateTime, and the trend fields are stored as the
 * short code of an Acclimatization constant. Instances come either from the no-argument
 * constructor, which asks MessageRegistry for a new message by number 281, or from wrapping an
 * already existing Message2.
 */
package com.garmin.health;

/**
 * Implements the HeatAltitudeAcclimatization message.
 *
 */
public class HeatAltitudeAcclimatizationMesg extends Message2 {
    /**
     * The timestamp number 253 sits with checksum 252 and pad 251 at the top of the numbering,
     * clear of the data fields 0 to 13.
     */
    public static final int TIMESTAMP_FIELD_NUM = 253;

    //Fields
    public static final int ACC_ALTITUDE_TS_FIELD_NUM = 0;
    public static final int ACC_HEAT_TS_FIELD_NUM = 1;
    public static final int PREV_ACC_HEAT_TS_FIELD_NUM = 2;
    public static final int PREV_ACC_ALTITUDE_TS_FIELD_NUM = 3;
    public static final int ACC_ALTITUDE_FIELD_NUM = 4;
    public static final int PREV_ACC_ALTITUDE_FIELD_NUM = 5;
    public static final int ACC_HEAT_PRCNT_FIELD_NUM = 6;
    public static final int HEAT_TREND_FIELD_NUM = 7;
    public static final int ALTITUDE_TREND_FIELD_NUM = 8;
    public static final int PREV_ACC_HEAT_PRCNT_FIELD_NUM = 9;
    public static final int ACC_PRCNT_FIELD_NUM = 10;
    public static final int RAW_ALTITUDE_FIELD_NUM = 11;
    public static final int PREV_ACC_PRCNT_FIELD_NUM = 12;
    public static final int PREV_RAW_ALTITUDE_FIELD_NUM = 13;
    public static final int CHECKSUM_FIELD_NUM = 252;
    public static final int PAD_FIELD_NUM = 251;

    /**
     * Class-wide field layout named heat_altitude_acclimatization with number 281, the same number
     * the no-argument constructor passes to MessageRegistry, so keep the two in step.
     */
    protected static final Message2 MESSAGE_TYPE =
            new Message2("heat_altitude_acclimatization", 281);

    static {
        // Runs once when the class loads; each BaseType local is reused by every addField call
        // that follows it with that type, so changing a local retypes all of those fields
        // together.
        BaseType timestampDataType = BaseType.DATE_TIME;
        MESSAGE_TYPE.addField(new FieldDefinition("timestamp", TIMESTAMP_FIELD_NUM, 134, 1.0, 0.0, "", false, timestampDataType));
        // Append additional Fields
        MESSAGE_TYPE.addField(new FieldDefinition("acc_altitude_ts", ACC_ALTITUDE_TS_FIELD_NUM, 134, 1.0, 0.0, "", false, timestampDataType));
        MESSAGE_TYPE.addField(new FieldDefinition("acc_heat_ts", ACC_HEAT_TS_FIELD_NUM, 134, 1.0, 0.0, "", false, timestampDataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_acc_heat_ts", PREV_ACC_HEAT_TS_FIELD_NUM, 134, 1.0, 0.0, "", false, timestampDataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_acc_altitude_ts", PREV_ACC_ALTITUDE_TS_FIELD_NUM, 134, 1.0, 0.0, "", false, timestampDataType));
        // The altitude fields are UINT16 and are read back as Integer, since a value such as 40000
        // would not fit a Java Short, whose maximum is 32767.
        BaseType uint16DataType = BaseType.UINT16;
        MESSAGE_TYPE.addField(new FieldDefinition("acc_altitude", ACC_ALTITUDE_FIELD_NUM, 132, 1.0, 0.0, "", false, uint16DataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_acc_altitude", PREV_ACC_ALTITUDE_FIELD_NUM, 132, 1.0, 0.0, "", false, uint16DataType));
        // The UINT8 fields are read back as Short for the same reason: a value such as 200 exceeds
        // a signed Java byte's maximum of 127.
        BaseType uint8DataType = BaseType.UINT8;
        MESSAGE_TYPE.addField(new FieldDefinition("acc_heat_prcnt", ACC_HEAT_PRCNT_FIELD_NUM, 2, 1.0, 0.0, "", false, uint8DataType));
        // Both trend fields share this type, and their accessors convert between the stored short
        // and Acclimatization constants.
        BaseType accDataType = BaseType.ACCLIMATIZATION_TREND;
        MESSAGE_TYPE.addField(new FieldDefinition("heat_trend", HEAT_TREND_FIELD_NUM, 0, 1.0, 0.0, "", false, accDataType));
        MESSAGE_TYPE.addField(new FieldDefinition("altitude_trend", ALTITUDE_TREND_FIELD_NUM, 0, 1.0, 0.0, "", false, accDataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_acc_heat_prcnt", PREV_ACC_HEAT_PRCNT_FIELD_NUM, 2, 1.0, 0.0, "", false, uint8DataType));
        MESSAGE_TYPE.addField(new FieldDefinition("acc_prcnt", ACC_PRCNT_FIELD_NUM, 2, 1.0, 0.0, "", false, uint8DataType));
        MESSAGE_TYPE.addField(new FieldDefinition("raw_altitude", RAW_ALTITUDE_FIELD_NUM, 132, 1.0, 0.0, "", false, uint16DataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_acc_prcnt", PREV_ACC_PRCNT_FIELD_NUM, 2, 1.0, 0.0, "", false, uint8DataType));
        MESSAGE_TYPE.addField(new FieldDefinition("prev_raw_altitude", PREV_RAW_ALTITUDE_FIELD_NUM, 132, 1.0, 0.0, "", false, uint16DataType));
        // checksum and pad are declared last with their own CHECKSUM and BYTE types; getChecksum
        // returns them as Short and getPad as Byte.
        BaseType checksumDataType = BaseType.CHECKSUM;
        MESSAGE_TYPE.addField(new FieldDefinition("checksum", CHECKSUM_FIELD_NUM, 2, 1.0, 0.0, "", false, checksumDataType));
        BaseType byteDataType = BaseType.BYTE;
        MESSAGE_TYPE.addField(new FieldDefinition("pad", PAD_FIELD_NUM, 13, 1.0, 0.0, "", false, byteDataType));
    }

    /**
     * Builds the underlying record by asking MessageRegistry for number 281 rather than using
     * MESSAGE_TYPE directly.
     */
    public HeatAltitudeAcclimatizationMesg() {
        super(MessageRegistry.createMessage(281));
    }

    public void setTimestamp(GarminTime2 timestamp) {
        // Every accessor passes field index 0 and sub-field MAIN_FIELD, so each field is handled as a
        // single, non-array value. Passing a null timestamp throws before any value is stored.
        setFieldValue(TIMESTAMP_FIELD_NUM, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set acc_altitude_ts field
     */
    public void setAccAltitudeTs(GarminTime2 accAltitudeTs) {
        // Like setTimestamp, only getSeconds() is stored, so getAccAltitudeTs later rebuilds its
        // GarminTime2 from those seconds alone.
        setFieldValue(ACC_ALTITUDE_TS_FIELD_NUM, 0, accAltitudeTs.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set acc_heat_ts field
     */
    public void setAccHeatTs(GarminTime2 accHeatTs) {
        setFieldValue(ACC_HEAT_TS_FIELD_NUM, 0, accHeatTs.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_acc_altitude_ts field
     */
    public void setPrevAccAltitudeTs(GarminTime2 prevAccAltitudeTs) {
        setFieldValue(PREV_ACC_ALTITUDE_TS_FIELD_NUM, 0, prevAccAltitudeTs.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_acc_heat_ts field
     */
    public void setPrevAccHeatTs(GarminTime2 prevAccHeatTs) {
        setFieldValue(PREV_ACC_HEAT_TS_FIELD_NUM, 0, prevAccHeatTs.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_acc_prcnt field
     */
    public void setPrevAccPrcnt(Short prevAccPrcnt) {
        // The Short is passed through unchanged to setFieldValue, so a null argument reaches
        // Message2 as null.
        setFieldValue(PREV_ACC_PRCNT_FIELD_NUM, 0, prevAccPrcnt, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get timestamp field
     *
     * @return timestamp
     */
    public GarminTime2 getTimestamp() {
        // Reads the raw seconds as a long and rebuilds a GarminTime2 through the inherited
        // timestampToDateTime, mirroring the getSeconds() call in setTimestamp.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get acc_altitude field
     *
     * @return acc_altitude
     */
    public Integer getAccAltitude() {
        // UINT16 field returned as Integer so the full unsigned range fits.
        return getFieldIntegerValue(ACC_ALTITUDE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get acc_altitude_ts field
     *
     * @return acc_altitude_ts
     */
    public GarminTime2 getAccAltitudeTs() {
        // Same seconds-to-GarminTime2 conversion as getTimestamp, applied to field 0.
        return timestampToDateTime(getFieldLongValue(ACC_ALTITUDE_TS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get acc_heat_prcnt field
     *
     * @return acc_heat_prcnt
     */
    public Short getAccHeatPrcnt() {
        // UINT8 field returned as Short so codes 128 to 255 stay positive.
        return getFieldShortValue(ACC_HEAT_PRCNT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get acc_heat_ts field
     *
     * @return acc_heat_ts
     */
    public GarminTime2 getAccHeatTs() {
        return timestampToDateTime(getFieldLongValue(ACC_HEAT_TS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get acc_prcnt field
     *
     * @return acc_prcnt
     */
    public Short getAccPrcnt() {
        return getFieldShortValue(ACC_PRCNT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get altitude_trend field
     *
     * @return altitude_trend
     */
    public Acclimatization getAltitudeTrend() {
        // Reads the stored short code before any enum mapping.
        Short value = getFieldShortValue(ALTITUDE_TREND_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        // An absent value returns null here instead of being handed to Acclimatization.fromValue.
        if (value == null) {
            return null;
        }
        return Acclimatization.fromValue(value);
    }

    /**
     * Get checksum field
     *
     * @return checksum
     */
    public Short getChecksum() {
        // Declared with BaseType.CHECKSUM but read back through the plain short accessor.
        return getFieldShortValue(CHECKSUM_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get heat_trend field
     *
     * @return heat_trend
     */
    public Acclimatization getHeatTrend() {
        // Same null guard as getAltitudeTrend: an absent heat_trend yields null, otherwise the
        // code is mapped by Acclimatization.fromValue.
        Short value = getFieldShortValue(HEAT_TREND_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return Acclimatization.fromValue(value);
    }

    /**
     * Get pad field
     *
     * @return pad
     */
    public Byte getPad() {
        // The BYTE-typed pad field is returned as Byte.
        return getFieldByteValue(PAD_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get prev_acc_altitude field
     *
     * @return prev_acc_altitude
     */
    public Integer getPrevAccAltitude() {
        // Integer for the UINT16 declaration of field 5, matching setPrevAccAltitude.
        return getFieldIntegerValue(PREV_ACC_ALTITUDE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get prev_acc_altitude_ts field
     *
     * @return prev_acc_altitude_ts
     */
    public GarminTime2 getPrevAccAltitudeTs() {
        return timestampToDateTime(getFieldLongValue(PREV_ACC_ALTITUDE_TS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get prev_acc_heat_prcnt field
     *
     * @return prev_acc_heat_prcnt
     */
    public Short getPrevAccHeatPrcnt() {
        return getFieldShortValue(PREV_ACC_HEAT_PRCNT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get prev_acc_heat_ts field
     *
     * @return prev_acc_heat_ts
     */
    public GarminTime2 getPrevAccHeatTs() {
        // Field 2 read as seconds and converted like the other timestamp fields.
        return timestampToDateTime(getFieldLongValue(PREV_ACC_HEAT_TS_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * Get prev_acc_prcnt field
     *
     * @return prev_acc_prcnt
     */
    public Short getPrevAccPrcnt() {
        return getFieldShortValue(PREV_ACC_PRCNT_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get prev_raw_altitude field
     *
     * @return prev_raw_altitude
     */
    public Integer getPrevRawAltitude() {
        // Field 13 is UINT16, so it comes back as Integer like raw_altitude.
        return getFieldIntegerValue(PREV_RAW_ALTITUDE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get raw_altitude field
     *
     * @return raw_altitude
     */
    public Integer getRawAltitude() {
        return getFieldIntegerValue(RAW_ALTITUDE_FIELD_NUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an existing message so the typed accessors can read and write it by the field numbers
     * declared above.
     */
    public HeatAltitudeAcclimatizationMesg(Message2 message) {
        super(message);
    }

    /**
     * Set acc_altitude field
     */
    public void setAccAltitude(Integer accAltitude) {
        // Integer matches the UINT16 declaration; getAccAltitude reads it back as Integer.
        setFieldValue(ACC_ALTITUDE_FIELD_NUM, 0, accAltitude, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_acc_altitude field
     */
    public void setPrevAccAltitude(Integer prevAccAltitude) {
        setFieldValue(PREV_ACC_ALTITUDE_FIELD_NUM, 0, prevAccAltitude, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set acc_prcnt field
     */
    public void setAccPrcnt(Short accPrcnt) {
        // Short matches the UINT8 declaration of field 10 and the type getAccPrcnt returns.
        setFieldValue(ACC_PRCNT_FIELD_NUM, 0, accPrcnt, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set raw_altitude field
     */
    public void setRawAltitude(Integer rawAltitude) {
        setFieldValue(RAW_ALTITUDE_FIELD_NUM, 0, rawAltitude, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_acc_heat_prcnt field
     */
    public void setPrevAccHeatPrcnt(Short prevAccHeatPrcnt) {
        setFieldValue(PREV_ACC_HEAT_PRCNT_FIELD_NUM, 0, prevAccHeatPrcnt, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set altitude_trend field
     */
    public void setAltitudeTrend(Acclimatization altitudeTrend) {
        // Writes the constant's short code boxed as Short; a null altitudeTrend throws when .value
        // is read, before anything is stored.
        setFieldValue(ALTITUDE_TREND_FIELD_NUM, 0, Short.valueOf(altitudeTrend.value), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set acc_heat_prcnt field
     */
    public void setAccHeatPrcnt(Short accHeatPrcnt) {
        setFieldValue(ACC_HEAT_PRCNT_FIELD_NUM, 0, accHeatPrcnt, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set prev_raw_altitude field
     */
    public void setPrevRawAltitude(Integer prevRawAltitude) {
        setFieldValue(PREV_RAW_ALTITUDE_FIELD_NUM, 0, prevRawAltitude, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     */
    public void setChecksum(Short checksum) {
        // The checksum can be written like any data field; nothing here computes it.
        setFieldValue(CHECKSUM_FIELD_NUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     */
    public void setPad(Byte pad) {
        setFieldValue(PAD_FIELD_NUM, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set heat_trend field
     */
    public void setHeatTrend(Acclimatization heatTrend) {
        // Mirrors setAltitudeTrend, and getHeatTrend maps this stored code back through
        // Acclimatization.fromValue.
        setFieldValue(HEAT_TREND_FIELD_NUM, 0, Short.valueOf(heatTrend.value), FieldDefinition.MAIN_FIELD);
    }
}
