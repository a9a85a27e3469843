/*
 * Describes message number 325, gnss_sat_data_fit, as a static Message2 prototype with eight
 * fields: a timestamp, six UINT8 fields, a checksum and a pad. It also exposes typed accessors
 * over a wrapped Message2. The static block adds the eight field definitions once, when the class
 * loads. Every accessor works on index 0 of the main field for one field number. The timestamp is
 * the only field that is converted: it goes in as whole seconds and comes back through
 * timestampToDateTime as a GarminTime2.
 */
package com.garmin.health;

public class GnssSatDataFitMesg extends Message2 {
    /**
     * These field numbers are repeated as literals in the static block, so changing one here means
     * changing its FieldDefinition as well.
     */
    public static final int TIMESTAMP = 253;
    public static final int NUM_USED_TRACKED = 0;
    public static final int NUM_LBE_CPE = 1;
    public static final int NUM_APE_HDOP = 2;
    public static final int NUM_CNO_LOW_MID = 3;
    public static final int NUM_CNO_HIGH_ELEV_LOW = 4;
    public static final int NUM_ELEV_MID_HIGH = 5;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    /**
     * Shared prototype with number 325; the no-argument constructor asks MessageRegistry for the
     * same number, so the two must agree.
     */
    protected static final Message2 satDataFitMesg = new Message2(
            "gnss_sat_data_fit",
            325);

    static {
        // The timestamp is the only field with units "s" and the DATE_TIME base type, which
        // matches the long value that getTimestamp reads back.
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "timestamp",
                        253,
                        134,
                        1.0,
                        0.0,
                        "s",
                        false,
                        BaseType.DATE_TIME
                )
        );
        // Fields 0 to 5 are each declared UINT8 with units "bf". The declared type holds 0 to 255,
        // while their setters accept any Short.
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_used_tracked",
                        0,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_lbe_cpe",
                        1,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_ape_hdop",
                        2,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_cno_low_mid",
                        3,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_cno_high_elev_low",
                        4,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "num_elev_mid_high",
                        5,
                        2,
                        1.0,
                        0.0,
                        "bf",
                        false,
                        BaseType.UINT8
                )
        );
        // Checksum and pad use field numbers 252 and 251, the same numbers BbiConfidenceMesg uses
        // for its fields of those names.
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "checksum",
                        252,
                        2,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.CHECKSUM
                )
        );
        GnssSatDataFitMesg.satDataFitMesg.addField(
                new FieldDefinition(
                        "pad",
                        251,
                        13,
                        1.0,
                        0.0,
                        "",
                        false,
                        BaseType.BYTE
                )
        );
    }

    /**
     * Builds the message from the registry entry for number 325, not from satDataFitMesg directly.
     */
    public GnssSatDataFitMesg() {
        super(MessageRegistry.createMessage(325));
    }

    public void setTimestamp(final GarminTime2 timestamp){
        // Stores only the whole seconds of the GarminTime2; a null timestamp throws here because
        // getSeconds is called on it.
        this.setFieldValue(TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * The checksum is stored like any other field; nothing in this class computes it from the
     * other values.
     */
    public void setChecksum(final Short value) {
        this.setFieldValue(CHECKSUM, 0,  value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumApeHdop(final Short value) {
        this.setFieldValue(NUM_APE_HDOP, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumCnoHighElevLow(final Short value) {
        this.setFieldValue(NUM_CNO_HIGH_ELEV_LOW, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumCnoLowMid(final Short value) {
        this.setFieldValue(NUM_CNO_LOW_MID, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumElevMidHigh(final Short value) {
        this.setFieldValue(NUM_ELEV_MID_HIGH, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public void setNumLbeCpe(final Short value) {
        this.setFieldValue(NUM_LBE_CPE, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public GarminTime2 getTimestamp() {
        // Reverses setTimestamp: the stored seconds are turned back into a GarminTime2.
        return timestampToDateTime(this.getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    /**
     * This setter writes field 0. The order of the setters in this class does not follow the field
     * numbers, so find fields by constant rather than by position.
     */
    public void setNumUsedTracked(final Short value) {
        this.setFieldValue(NUM_USED_TRACKED, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumApeHdop() {
        return this.getFieldShortValue(NUM_APE_HDOP, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumCnoHighElevLow() {
        return this.getFieldShortValue(NUM_CNO_HIGH_ELEV_LOW, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumCnoLowMid() {
        return this.getFieldShortValue(NUM_CNO_LOW_MID, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumElevMidHigh() {
        return this.getFieldShortValue(NUM_ELEV_MID_HIGH, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumLbeCpe() {
        return this.getFieldShortValue(NUM_LBE_CPE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getNumUsedTracked() {
        return this.getFieldShortValue(NUM_USED_TRACKED, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps a Message2 as given; its number is not checked against 325, so the accessors read
     * whatever that message holds under these field numbers.
     */
    public GnssSatDataFitMesg(final Message2 message) {
        super(message);
    }

    /**
     * Works like the other setters, writing index 0 of field 251.
     */
    public void setPad(final Byte value) {
        this.setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
