/*
 * Holds one FIT message as a list of field definitions keyed by field number, plus a local number
 * for the record header. Values are read and stored through a field's sub-field index, where
 * ACTIVE_SUB_FIELD is resolved to the first sub-field whose conditions this message's values meet.
 * Storing a value for a field the message lacks pulls that field from MessageRegistry's profile
 * for this message number. Both write methods emit a header byte from the low four bits of
 * localNum and then the field values. One follows the message's own field order, the other the
 * layout a MessageDefinition gives.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * A FIT message: its global number and name, the local number it was read or written under, and
 * its fields. Profiles are Message2 instances that hold the field definitions of one message
 * number; decoded and typed messages are copies of a profile that hold values.
 */
public class Message2 {
    protected String name;
    protected int num;
    /**
     * Only the low four bits reach the record header, so local numbers 0 to 15 stay distinct and
     * 16 is written as 0.
     */
    protected int localNum = 0;
    /**
     * Kept in insertion order: addField replaces a field in place and setFieldValue appends, so a
     * replaced field keeps its position and write(out) emits fields in first-added order.
     */
    protected ArrayList<FieldDefinition> fields = new ArrayList<FieldDefinition>();
    protected ArrayList<RawDeveloperField> developerFields = new ArrayList<RawDeveloperField>();

    public Message2(String name, int num) {
        this.name = name;
        this.num = num;
    }

    /**
     * Copies the message and its fields; a null message gives an unknown message with no fields.
     */
    public Message2(Message2 message) {
        if (message == null) {
            this.name = "unknown";
            // 0xFFFF (65535) is the number given to the placeholder; localNum keeps its default of
            // 0.
            this.num = 0xFFFF;
            return;
        }
        this.name = message.name;
        this.num = message.num;
        this.localNum = message.localNum;
        for (FieldDefinition field : message.fields) {
            fields.add(new FieldDefinition(field));
        }
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getLocalNum() {
        return localNum;
    }

    public void setLocalNum(int localNum) {
        this.localNum = localNum;
    }

    /**
     * Adds a copy of the field, or replaces the field of the same number.
     */
    public void addField(FieldDefinition field) {
        // Linear search by number. Because setFieldValue also adds only when getField finds
        // nothing, the list holds at most one field per number as long as it is changed only
        // through these methods.
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).num == field.num) {
                fields.set(i, new FieldDefinition(field));
                return;
            }
        }
        fields.add(new FieldDefinition(field));
    }

    public int getNumFields() {
        return fields.size();
    }

    /**
     * Returns the message's own list, not a copy, so changes made through it change this message.
     */
    public List<FieldDefinition> getFields() {
        return fields;
    }

    public FieldDefinition getField(int num) {
        for (FieldDefinition field : fields) {
            if (field.num == num) {
                return field;
            }
        }
        return null;
    }

    public FieldDefinition getField(String name) {
        for (FieldDefinition field : fields) {
            if (field.name.equals(name)) {
                return field;
            }
        }
        return null;
    }

    public boolean hasField(int num) {
        return getField(num) != null;
    }

    /**
     * The index of the first sub-field of the field whose conditions this message's values meet, or
     * FieldDefinition.MAIN_FIELD when none does.
     */
    public int getActiveSubFieldIndex(int fieldNum) {
        FieldDefinition field = getField(fieldNum);
        if (field != null) {
            // Sub-fields are tried in list order, so when two match, the earlier one is used. A
            // field the message lacks, or one with no sub-fields, also yields MAIN_FIELD.
            for (int i = 0; i < field.subFields.size(); i++) {
                if (field.subFields.get(i).matches(this)) {
                    return i;
                }
            }
        }
        return FieldDefinition.MAIN_FIELD;
    }

    private int resolveSubField(int fieldNum, int subFieldIndex) {
        // ACTIVE_SUB_FIELD is resolved on every call from the values the message holds at that
        // moment, so the same call can pick a different sub-field after another field changes; any
        // other index passes through unchanged.
        return subFieldIndex == FieldDefinition.ACTIVE_SUB_FIELD ? getActiveSubFieldIndex(fieldNum) : subFieldIndex;
    }

    public int getNumFieldValues(int num, int subFieldIndex) {
        FieldDefinition field = getField(num);
        // The sub-field index plays no part in the count. A field the message lacks counts 0,
        // which makes the array getters below return an empty array rather than null.
        return field == null ? 0 : field.getNumValues();
    }

    public Object getFieldValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getValue(index, resolveSubField(num, subFieldIndex));
    }

    public Byte getFieldByteValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getByteValue(index, resolveSubField(num, subFieldIndex));
    }

    public Short getFieldShortValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getShortValue(index, resolveSubField(num, subFieldIndex));
    }

    public Integer getFieldIntegerValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getIntegerValue(index, resolveSubField(num, subFieldIndex));
    }

    public Long getFieldLongValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getLongValue(index, resolveSubField(num, subFieldIndex));
    }

    public Float getFieldFloatValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getFloatValue(index, resolveSubField(num, subFieldIndex));
    }

    public Double getFieldDoubleValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getDoubleValue(index, resolveSubField(num, subFieldIndex));
    }

    public String getFieldStringValue(int num, int index, int subFieldIndex) {
        FieldDefinition field = getField(num);
        return field == null ? null : field.getStringValue(index, resolveSubField(num, subFieldIndex));
    }

    /**
     * A 64-bit value read as unsigned.
     */
    public BigInteger getFieldBigIntegerValue(int num, int index, int subFieldIndex) {
        Long value = getFieldLongValue(num, index, subFieldIndex);
        // Reads the Long getter's 64 bits as unsigned: a stored -1 becomes 18446744073709551615,
        // while a non-negative long keeps its value.
        return value == null ? null : new BigInteger(Long.toUnsignedString(value));
    }

    public Byte[] getFieldByteValues(int num, int subFieldIndex) {
        Byte[] values = new Byte[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldByteValue(num, i, subFieldIndex);
        }
        return values;
    }

    public Short[] getFieldShortValues(int num, int subFieldIndex) {
        Short[] values = new Short[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldShortValue(num, i, subFieldIndex);
        }
        return values;
    }

    public Integer[] getFieldIntegerValues(int num, int subFieldIndex) {
        Integer[] values = new Integer[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldIntegerValue(num, i, subFieldIndex);
        }
        return values;
    }

    public Long[] getFieldLongValues(int num, int subFieldIndex) {
        Long[] values = new Long[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldLongValue(num, i, subFieldIndex);
        }
        return values;
    }

    public Float[] getFieldFloatValues(int num, int subFieldIndex) {
        Float[] values = new Float[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldFloatValue(num, i, subFieldIndex);
        }
        return values;
    }

    public String[] getFieldStringValues(int num, int subFieldIndex) {
        String[] values = new String[getNumFieldValues(num, subFieldIndex)];
        for (int i = 0; i < values.length; i++) {
            values[i] = getFieldStringValue(num, i, subFieldIndex);
        }
        return values;
    }

    /**
     * Stores a value; a field this message does not hold yet is added from the profile of its
     * message number. A null value is ignored.
     */
    public void setFieldValue(int num, int index, Object value, int subFieldIndex) {
        if (value == null) {
            return;
        }
        FieldDefinition field = getField(num);
        if (field == null) {
            // The created field is appended to the end of the list, so write(out) emits it after
            // every field already present.
            field = MessageRegistry.createField(this.num, num);
            fields.add(field);
        }
        field.setValue(index, value, resolveSubField(num, subFieldIndex));
    }

    /**
     * Writes the message as a FIT data record under its local number: the record header, then the
     * values of each field in the order its {@link MessageDefinition} lists them.
     */
    public void write(OutputStream out) {
        try {
            // Header byte of a data record: the low four bits of localNum with the upper bits
            // clear. For example, localNum 3 gives 0x03 and 18 gives 0x02.
            out.write(localNum & 0x0F);
            // Fields go out in this message's own list order, each through FieldDefinition.write,
            // with no definition consulted.
            for (FieldDefinition field : fields) {
                field.write(out);
            }
        } catch (IOException e) {
            // The method declares no checked exception, so an I/O failure surfaces as a
            // DataIoException wrapping the IOException.
            throw new DataIoException(e);
        }
    }

    /**
     * Writes the message as a data record laid out by the given definition (one this message is
     * compatible with): each defined field in its order and size, holding this message's values of
     * the field and filled up with invalid values (zero bytes for strings).
     */
    public void write(OutputStream out, MessageDefinition definition) {
        try {
            out.write(localNum & 0x0F);
            for (LevelRange defined : definition.getFields()) {
                // For each defined entry, getMaxLevel serves as the field number, getMinLevel as
                // the base type and getValue as the size to reach.
                FieldDefinition field = getField(defined.getMaxLevel());
                // The FieldDefinition that is written takes the defined number and base type, with
                // scale 1 and offset 0, not those of the message's field.
                FieldDefinition filled = new FieldDefinition("", defined.getMaxLevel(), defined.getMinLevel(), 1, 0, "", false, null);
                // A field the message lacks leaves the value list empty, so the whole field goes
                // out as padding.
                if (field != null) {
                    filled.values.addAll(field.values);
                }
                // Padding adds nothing when the copied values already reach the defined size. The
                // 0x1F mask compares only the base type number: type 0x07 pads with empty strings,
                // every other type with null.
                while (filled.getSize() < defined.getValue()) {
                    filled.values.add((defined.getMinLevel() & 0x1F) == 0x07 ? "" : null);
                }
                filled.write(out);
            }
        } catch (IOException e) {
            throw new DataIoException(e);
        }
    }

    /**
     * The FIT timestamp (seconds since the FIT epoch) as a GarminTime2, or null.
     */
    protected GarminTime2 timestampToDateTime(Long timestamp) {
        return timestamp == null ? null : new GarminTime2(timestamp);
    }
}
