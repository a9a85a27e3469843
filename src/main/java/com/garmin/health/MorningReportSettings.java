/*
 * Reads and writes morning report settings held in message 373: an enabled flag read as a
 * DisplayMode, a repeated cards field decoded into MetricType2 values, and checksum and pad.
 * Getters return null when the field is absent. Setters read the enum's code, so they need a
 * non-null argument.
 */
package com.garmin.health;

/**
 * Typed wrapper over FIT message 373. Each accessor reads or writes one field by its number; MAIN_FIELD
 * is passed throughout as the last argument.
 */
public class MorningReportSettings extends Message2 {
    public static final int ENABLED_INDEX = 0;
    public static final int CARDS_INDEX = 1;
    public static final int CHECKSUM_INDEX = 252;
    public static final int PAD_INDEX = 251;

    protected static final Message2 DEFINITION = new Message2("morning_report_settings", 373);

    static {
        DEFINITION.addField(new FieldDefinition("enabled", ENABLED_INDEX, 0, 1.0, 0.0, "", false,
                BaseType.BOOL));
        DEFINITION.addField(new FieldDefinition("cards", CARDS_INDEX, 0, 1.0, 0.0, "",
                false, BaseType.MORNING_REPORT_CARD_TYPE));
        DEFINITION.addField(new FieldDefinition("checksum", CHECKSUM_INDEX, 2, 1.0, 0.0, "",
                false, BaseType.CHECKSUM));
        DEFINITION.addField(new FieldDefinition("pad", PAD_INDEX, 13, 1.0, 0.0, "", false,
                BaseType.BYTE));
    }

    public MorningReportSettings() {
        super(MessageRegistry.createMessage(373));
    }

    public MorningReportSettings(Message2 internal) {
        super(internal);
    }

    /**
     * Returns null when the field is unset; any other stored number goes to DisplayMode.fromValue.
     */
    public DisplayMode getEnabled() {
        Short value = getFieldShortValue(ENABLED_INDEX, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return DisplayMode.fromValue(value);
    }

    public void setEnabled(DisplayMode value) {
        // value.value is read directly, so a null argument throws NullPointerException.
        setFieldValue(ENABLED_INDEX, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Decodes every stored card code in order, so the result is as long as the array from
     * getFieldShortValues; for example, three stored codes give a three-element array.
     */
    public MetricType2[] getCards() {
        Short[] values = getFieldShortValues(CARDS_INDEX, FieldDefinition.MAIN_FIELD);
        MetricType2[] result = new MetricType2[values.length];
        for (int indx = 0; indx < values.length; ++indx) {
            result[indx] = MetricType2.fromCode(values[indx]);
        }
        return result;
    }

    /**
     * index selects one entry of the repeated cards field; the result is null when that slot holds
     * no value.
     */
    public MetricType2 getCard(int index) {
        Short value = getFieldShortValue(CARDS_INDEX, index, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }
        return MetricType2.fromCode(value);
    }

    /**
     * Number of values stored in the cards field, for looping over getCard.
     */
    public int getCardCount() {
        return getNumFieldValues(CARDS_INDEX, FieldDefinition.MAIN_FIELD);
    }

    public void setCard(int index, MetricType2 value) {
        // Writes the MetricType2 code into slot index; a null value throws NullPointerException.
        setFieldValue(CARDS_INDEX, index, value.code, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public void setPad(Byte value) {
        setFieldValue(PAD_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }
}
