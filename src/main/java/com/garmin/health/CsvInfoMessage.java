/*
 * Wraps the csv_info message, number 134, with typed accessors for a column index, a column name,
 * a checksum and a pad byte. The static block registers four field definitions on the CSV_INFO
 * template, and every getter and setter goes through Message2 by field number at value index 0 on
 * MAIN_FIELD.
 */
package com.garmin.health;

public class CsvInfoMessage extends Message2 {

    /**
     * Each constant equals the field number passed to the matching FieldDefinition below; changing
     * one without the other makes the accessors address a different field.
     */
    public static final int COL_INDEX = 0;

    public static final int COL_NAME = 1;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    protected static final Message2 CSV_INFO = new Message2("csv_info", 134);

    static {
        CSV_INFO.addField(new FieldDefinition("col_index", 0, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        CSV_INFO.addField(new FieldDefinition("col_name", 1, 7, 1.0, 0.0, "", false, BaseType.STRING));
        CSV_INFO.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        CSV_INFO.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Builds an empty message from the registry entry for number 134, the same number CSV_INFO
     * uses.
     */
    public CsvInfoMessage() {
        super(MessageRegistry.createMessage(134));
    }

    public void setPad(Byte setPad) {
        setFieldValue(PAD, 0, setPad, FieldDefinition.MAIN_FIELD);
    }

    public void setChecksum(Short setChecksum) {
        setFieldValue(CHECKSUM, 0, setChecksum, FieldDefinition.MAIN_FIELD);
    }

    public void setColIndex(Short setColIndex) {
        setFieldValue(COL_INDEX, 0, setColIndex, FieldDefinition.MAIN_FIELD);
    }

    public Short getChecksum() {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    public Short getColIndex() {
        return getFieldShortValue(COL_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    public String getColName() {
        return getFieldStringValue(COL_NAME, 0, FieldDefinition.MAIN_FIELD);
    }

    public Byte getPad() {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Wraps an already parsed Message2 so its fields can be read through the typed accessors.
     */
    public CsvInfoMessage(Message2 parsedMessage) {
        super(parsedMessage);
    }

    public void setColName(String setColName) {
        setFieldValue(COL_NAME, 0, setColName, FieldDefinition.MAIN_FIELD);
    }
}
