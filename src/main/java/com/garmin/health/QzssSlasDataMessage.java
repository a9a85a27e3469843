/*
 * Describes message number 425 and wraps a Message2 with typed accessors for its fields. A static
 * PROFILE lists each field's name, number, type code, scale, offset and units. Every getter and
 * setter addresses its field by the FIELD_ constants, at value index 0 and on the MAIN_FIELD view.
 * Floats are used for the two scaled SNR fields, and timestamps are converted to and from
 * GarminTime2 seconds.
 */
package com.garmin.health;

public class QzssSlasDataMessage extends Message2 {
    public static final int FIELD_MESSAGE_INDEX = 254;
    public static final int FIELD_TIMESTAMP = 253;
    public static final int FIELD_PRN_AND_STABLE_TIME = 0;
    public static final int FIELD_CURRENT_L1S_SNR = 1;
    public static final int FIELD_MAX_SNR_FROM_ALL_QZSS = 2;
    public static final int FIELD_SLAS_PRN = 3;
    public static final int FIELD_SNR_STABLE_SECONDS = 4;
    public static final int FIELD_CHECKSUM = 252;
    public static final int FIELD_PAD = 251;
    /**
     * Built once in the static block and shared by all instances; it is kept separate from the
     * message each instance wraps.
     */
    protected static final Message2 PROFILE;

    static {
        // The number 425 must match the one passed to MessageRegistry.createMessage in the
        // no-argument constructor.
        PROFILE = new Message2("qzss_slas_data", 425);
        PROFILE.addField(new FieldDefinition("message_index", FIELD_MESSAGE_INDEX, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        PROFILE.addField(new FieldDefinition("timestamp", FIELD_TIMESTAMP, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        PROFILE.addField(new FieldDefinition("prn_and_stable_time", FIELD_PRN_AND_STABLE_TIME, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        // get(2) depends on list position: prn_and_stable_time is the third field added. Inserting
        // or reordering earlier addField calls would attach these components to a different field.
        // The first arguments, 3 and 4, equal the numbers of slas_prn and snr_stable_seconds.
        PROFILE.fields.get(2).components.add(new ComponentDefinition(3, false, 3, 1.0, 0.0));
        PROFILE.fields.get(2).components.add(new ComponentDefinition(4, false, 5, 1.0, 0.0));
        // Both SNR fields use scale 4.0 with dBHz units, which is why their accessors take and
        // return Float even though the base type is UINT8.
        PROFILE.addField(new FieldDefinition("current_l1s_snr", FIELD_CURRENT_L1S_SNR, 2, 4.0, 0.0, "dBHz", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("max_snr_from_all_qzss", FIELD_MAX_SNR_FROM_ALL_QZSS, 2, 4.0, 0.0, "dBHz", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("slas_prn", FIELD_SLAS_PRN, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("snr_stable_seconds", FIELD_SNR_STABLE_SECONDS, 2, 1.0, 0.0, "seconds", false, BaseType.UINT8));
        PROFILE.addField(new FieldDefinition("checksum", FIELD_CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        // The pad field uses type code 13 with BaseType.BYTE, which is why its accessors use Byte.
        PROFILE.addField(new FieldDefinition("pad", FIELD_PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Starts from a fresh message that MessageRegistry creates for number 425.
     */
    public QzssSlasDataMessage() {
        super(MessageRegistry.createMessage(425));
    }

    /**
     * Wraps an existing message, such as one already decoded, without building a new one.
     */
    public QzssSlasDataMessage(Message2 message) {
        super(message);
    }

    public void setChecksum(Short checksum) {
        this.setFieldValue(FIELD_CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setCurrentL1sSnr(Float currentL1sSnr) {
        this.setFieldValue(FIELD_CURRENT_L1S_SNR, 0, currentL1sSnr, FieldDefinition.MAIN_FIELD);
    }

    public void setMaxSnrFromAllQzss(Float maxSnrFromAllQzss) {
        this.setFieldValue(FIELD_MAX_SNR_FROM_ALL_QZSS, 0, maxSnrFromAllQzss, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        this.setFieldValue(FIELD_MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        this.setFieldValue(FIELD_PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setPrnAndStableTime(Short prnAndStableTime) {
        this.setFieldValue(FIELD_PRN_AND_STABLE_TIME, 0, prnAndStableTime, FieldDefinition.MAIN_FIELD);
    }

    public void setSlasPrn(Short slasPrn) {
        this.setFieldValue(FIELD_SLAS_PRN, 0, slasPrn, FieldDefinition.MAIN_FIELD);
    }

    public void setSnrStableSeconds(Short snrStableSeconds) {
        this.setFieldValue(FIELD_SNR_STABLE_SECONDS, 0, snrStableSeconds, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Stores only getSeconds() of the argument, so a null timestamp throws here.
     */
    public void setTimestamp(GarminTime2 timestamp) {
        this.setFieldValue(FIELD_TIMESTAMP, 0, timestamp.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads the raw seconds as a Long and lets timestampToDateTime turn them back into a
     * GarminTime2.
     */
    public GarminTime2 getTimestamp() {
        Long timestamp = this.getFieldLongValue(FIELD_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
        return this.timestampToDateTime(timestamp);
    }

    public Short getChecksum() {
        return this.getFieldShortValue(FIELD_CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getCurrentL1sSnr() {
        return this.getFieldFloatValue(FIELD_CURRENT_L1S_SNR, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getMaxSnrFromAllQzss() {
        return this.getFieldFloatValue(FIELD_MAX_SNR_FROM_ALL_QZSS, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return this.getFieldIntegerValue(FIELD_MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return this.getFieldByteValue(FIELD_PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getPrnAndStableTime() {
        return this.getFieldShortValue(FIELD_PRN_AND_STABLE_TIME, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getSlasPrn() {
        return this.getFieldShortValue(FIELD_SLAS_PRN, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getSnrStableSeconds() {
        return this.getFieldShortValue(FIELD_SNR_STABLE_SECONDS, 0, FieldDefinition.MAIN_FIELD);
    }
}
