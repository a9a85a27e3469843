/*
 * Typed wrapper around a Message2 for the spindle_force_self_check message, number 136, exposing
 * its force and PCO readings with their error statistics. A static block builds the template
 * SPINDLE_FORCE_MESG, whose field numbers match the int constants. Every getter and setter passes
 * one of those constants to the inherited Message2 field accessors, using element index 0 for
 * single values and a caller-supplied index for the two fraction fields. An instance either starts
 * fresh from MessageRegistry under number 136 or wraps an existing Message2.
 */
package com.garmin.health;

public class SpindleForceMessage extends Message2 {

    /**
     * Field numbers 0 to 12 equal the numbers given to the matching FieldDefinition entries below,
     * so changing one side without the other makes an accessor reach a different field.
     */
    public static final int MESSAGE_INDEX = 0;
	public static final int FORCE = 1;
	public static final int FORCE_ERROR_AVG = 2;
	public static final int FORCE_ERROR_MIN = 3;
	public static final int FORCE_ERROR_MAX = 4;
	public static final int FORCE_ERROR_VAR = 5;
	public static final int PCO = 6;
	public static final int PCO_ERROR_AVG = 7;
	public static final int PCO_ERROR_MIN = 8;
	public static final int PCO_ERROR_MAX = 9;
	public static final int PCO_ERROR_VAR = 10;
	public static final int FORCE_ERROR_FRACTION = 11;
	public static final int PCO_ERROR_FRACTION = 12;

    /**
     * Checksum and pad use numbers 252 and 251, outside the 0 to 12 range of the data fields, but
     * are read and written the same way.
     */
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Layout template filled once when the class loads; the accessors here do not read it and work
     * on the Message2 given to super instead.
     */
    protected static final Message2 SPINDLE_FORCE_MESG;

    static {
        // 136 is the same message number the no-argument constructor passes to MessageRegistry.
        SPINDLE_FORCE_MESG = new Message2("spindle_force_self_check", 136);

        // The fourth argument is 16.0 for every data field and 1.0 for message_index, checksum and
        // pad; force, the variances and the fractions are UINT16, while the averages, minimums,
        // maximums and pco are SINT16 and so can hold negative values.
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("message_index", 0, 132, 1.0, 0.0, "", false, BaseType.MESSAGE_INDEX));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force", 1, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force_error_avg", 2, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force_error_min", 3, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force_error_max", 4, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force_error_var", 5, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco", 6, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco_error_avg", 7, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco_error_min", 8, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco_error_max", 9, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco_error_var", 10, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("force_error_fraction", 11, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pco_error_fraction", 12, 132, 16.0, 0.0, "", false, BaseType.UINT16));

        // Checksum uses BaseType.CHECKSUM and pad uses BaseType.BYTE, which is why their accessors
        // return Short and Byte rather than Float.
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        SPINDLE_FORCE_MESG.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
     }

    /**
     * Starts from whatever MessageRegistry returns for message number 136 rather than from
     * SPINDLE_FORCE_MESG directly.
     */
    public SpindleForceMessage() {
        super(MessageRegistry.createMessage(136));
    }

    /**
     * Wraps the given message so the typed accessors below act on its fields through the Message2
     * constructor.
     */
    public SpindleForceMessage(Message2 mesg) {
        super(mesg);
    }

    public Short getChecksum() {
        // The trailing MAIN_FIELD argument is passed by every accessor here: it is the main field's
        // sub-field index rather than a per-field value.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Single-valued getters read element 0 of their field and return the boxed result of
     * getFieldFloatValue.
     */
    public Float getForce() {
        return getFieldFloatValue(FORCE, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getForceErrorAvg() {
        return getFieldFloatValue(FORCE_ERROR_AVG, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Returns every stored element of the fraction field, unlike the indexed overload, which reads
     * one element.
     */
    public Float[] getForceErrorFraction() {
        return getFieldFloatValues(FORCE_ERROR_FRACTION, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Reads one element by position; pair with getForceErrorFractionCount to keep the index within
     * the stored range.
     */
    public Float getForceErrorFraction(int index) {
        return getFieldFloatValue(FORCE_ERROR_FRACTION, index, FieldDefinition.MAIN_FIELD);
    }

    public Float getForceErrorMax() {
        return getFieldFloatValue(FORCE_ERROR_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getForceErrorMin() {
        return getFieldFloatValue(FORCE_ERROR_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getForceErrorVar() {
        return getFieldFloatValue(FORCE_ERROR_VAR, 0, FieldDefinition.MAIN_FIELD);
    }

    public Integer getMessageIndex() {
        return getFieldIntegerValue(MESSAGE_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Number of values stored for the multi-valued field, for example 3 when elements 0, 1 and 2
     * were set.
     */
    public int getForceErrorFractionCount() {
        return getNumFieldValues(FORCE_ERROR_FRACTION, FieldDefinition.MAIN_FIELD);
    }

    public int getPcoErrorFractionCount() {
        return getNumFieldValues(PCO_ERROR_FRACTION, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPco() {
        return getFieldFloatValue(PCO, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPcoErrorAvg() {
        return getFieldFloatValue(PCO_ERROR_AVG, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float[] getPcoErrorFraction() {
        return getFieldFloatValues(PCO_ERROR_FRACTION, FieldDefinition.MAIN_FIELD);
    }

    public Float getPcoErrorFraction(int index) {
        return getFieldFloatValue(PCO_ERROR_FRACTION, index, FieldDefinition.MAIN_FIELD);
    }

    public Float getPcoErrorMax() {
        return getFieldFloatValue(PCO_ERROR_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPcoErrorMin() {
        return getFieldFloatValue(PCO_ERROR_MIN, 0, FieldDefinition.MAIN_FIELD);
    }

    public Float getPcoErrorVar() {
        return getFieldFloatValue(PCO_ERROR_VAR, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Single-valued setters write element 0 of their field through setFieldValue.
     */
    public void setChecksum(Short checksum) {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    public void setForce(Float force) {
        setFieldValue(FORCE, 0, force, FieldDefinition.MAIN_FIELD);
    }

    public void setForceErrorAvg(Float forceErrorAvg) {
        setFieldValue(FORCE_ERROR_AVG, 0, forceErrorAvg, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Writes the element at position i, so repeated calls with i = 0, 1, 2 build up a multi-valued
     * fraction field.
     */
    public void setForceErrorFractionAt(int i, Float forceErrorFraction) {
        setFieldValue(FORCE_ERROR_FRACTION, i, forceErrorFraction, FieldDefinition.MAIN_FIELD);
    }

    public void setForceErrorMax(Float forceErrorMax) {
        setFieldValue(FORCE_ERROR_MAX, 0, forceErrorMax, FieldDefinition.MAIN_FIELD);
    }

    public void setForceErrorMin(Float forceErrorMin) {
        setFieldValue(FORCE_ERROR_MIN, 0, forceErrorMin, FieldDefinition.MAIN_FIELD);
    }

    public void setForceErrorVar(Float forceErrorVar) {
        setFieldValue(FORCE_ERROR_VAR, 0, forceErrorVar, FieldDefinition.MAIN_FIELD);
    }

    public void setMessageIndex(Integer messageIndex) {
        setFieldValue(MESSAGE_INDEX, 0, messageIndex, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte pad) {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }

    public void setPco(Float pco) {
        setFieldValue(PCO, 0, pco, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoErrorAvg(Float pcoErrorAvg) {
        setFieldValue(PCO_ERROR_AVG, 0, pcoErrorAvg, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Works like setForceErrorFractionAt but targets field 12, the PCO fraction values.
     */
    public void setPcoErrorFractionAt(int i, Float pcoErrorFraction) {
        setFieldValue(PCO_ERROR_FRACTION, i, pcoErrorFraction, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoErrorMax(Float pcoErrorMax) {
        setFieldValue(PCO_ERROR_MAX, 0, pcoErrorMax, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoErrorMin(Float pcoErrorMin) {
        setFieldValue(PCO_ERROR_MIN, 0, pcoErrorMin, FieldDefinition.MAIN_FIELD);
    }

    public void setPcoErrorVar(Float pcoErrorVar) {
        setFieldValue(PCO_ERROR_VAR, 0, pcoErrorVar, FieldDefinition.MAIN_FIELD);
    }
}
