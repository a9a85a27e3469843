/*
 * Holds one FIT field's profile and its list of values, and converts those values in three ways.
 * getValue and setValue convert between scaled and raw numbers, using the main field's or a
 * sub-field's scale and offset. toStorage, shared by setValue and addValue, converts raw numbers
 * to the Java type of the field's base type. read and write convert between values and record
 * bytes, and getSize gives the byte count. The low five bits of type select the base type
 * everywhere, and 0x07 takes the string path. A missing value is null in the list and the base
 * type's invalid bits in the bytes, so read and write keep value indices stable.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One field of a FIT message: its profile (name, number, base type, scale, offset, units, the
 * profile type its values are named by, its sub-fields and components) and the raw values it holds.
 * Getters give raw / scale - offset; setters store (value + offset) * scale.
 */
public class FieldDefinition {
    /** Sub-field index that selects the main field. */
    public static final int MAIN_FIELD = 65535;
    /** Sub-field index that selects whichever sub-field the message's values make active. */
    public static final int ACTIVE_SUB_FIELD = 65534;

    /**
     * Bytes per value, indexed by the low five bits of the base type; getBaseTypeSize, read and
     * write all take their value width from here, so a change here changes the record layout.
     */
    private static final int[] SIZES = {1, 1, 1, 2, 2, 4, 4, 1, 4, 8, 1, 2, 4, 1, 8, 8, 8};

    protected String name;
    protected int num;
    /**
     * Only the low five bits are used, so codes that differ only in the upper bits, such as 0x84
     * and 0x04, behave the same in this class.
     */
    protected int type;
    /**
     * With offset, converts between stored and shown numbers; scale 1.0 with offset 0.0 makes
     * getValue and setValue pass values through unchanged.
     */
    protected double scale;
    protected double offset;
    protected String units;
    protected boolean accumulated;
    protected BaseType profileType;
    /**
     * Raw values in the Java type toStorage picks for the base type, or String for strings; a null
     * entry marks a missing value and is written as the invalid bits.
     */
    protected ArrayList<Object> values = new ArrayList<Object>();
    protected ArrayList<ItemBase> subFields = new ArrayList<ItemBase>();
    protected ArrayList<ComponentDefinition> components = new ArrayList<ComponentDefinition>();

    public FieldDefinition(String name, int num, int type, double scale, double offset, String units,
                           boolean accumulated, BaseType profileType) {
        this.name = name;
        this.num = num;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = units;
        this.accumulated = accumulated;
        this.profileType = profileType;
    }

    /**
     * Copies the profile and the values; sub-field and component lists are shared with the source,
     * as they belong to the profile.
     */
    public FieldDefinition(FieldDefinition field) {
        this(field.name, field.num, field.type, field.scale, field.offset, field.units, field.accumulated,
             field.profileType);
        // The copy gets its own list holding the same value objects, so setting or adding values
        // on it leaves the source's list as it was.
        values.addAll(field.values);
        subFields = field.subFields;
        components = field.components;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getType() {
        return type;
    }

    public String getUnits() {
        return units;
    }

    public BaseType getProfileType() {
        return profileType;
    }

    public int getNumValues() {
        return values.size();
    }

    /**
     * Size in bytes of the field's values as written in a data record; strings count their
     * terminating zero.
     */
    public int getSize() {
        // Strings are counted by their UTF-8 bytes plus one terminator each: values "ab" and "é"
        // give 3 + 3 = 6 bytes, the count write emits.
        if ((type & 0x1F) == 0x07) {
            int size = 0;
            for (Object value : values) {
                size += value.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length + 1;
            }
            return size;
        }
        // Every value, null ones included, takes the base-type width: three values of a two-byte
        // type give 6.
        return values.size() * getBaseTypeSize(type);
    }

    /**
     * Size in bytes of one value of the given base type.
     */
    public static int getBaseTypeSize(int type) {
        // Example: type 0x84 gives index 4; an index past the table's 17 entries falls back to one
        // byte.
        int index = type & 0x1F;
        return index < SIZES.length ? SIZES[index] : 1;
    }

    /**
     * The value at index, scaled for the main field or the given sub-field; null when there is none.
     */
    public Object getValue(int index, int subFieldIndex) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        Object raw = values.get(index);
        double s = scale;
        double o = offset;
        // Any sub-field index outside the list falls back to the main field's scale and offset,
        // and so does ACTIVE_SUB_FIELD unless the list has that many entries.
        if (subFieldIndex != MAIN_FIELD && subFieldIndex >= 0 && subFieldIndex < subFields.size()) {
            s = subFields.get(subFieldIndex).scale;
            o = subFields.get(subFieldIndex).offset;
        }
        // Only numbers are converted, and then always to a Double: raw 2550 with scale 100 and
        // offset 0.5 gives 2550 / 100 - 0.5 = 25.0. Strings come back as stored, and so do numbers
        // under scale 1 and offset 0.
        if (raw instanceof Number && (s != 1.0 || o != 0.0)) {
            return ((Number) raw).doubleValue() / s - o;
        }
        return raw;
    }

    public Object getValue(int index) {
        return getValue(index, MAIN_FIELD);
    }

    public Byte getByteValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        // Narrowing follows Number: a scaled 25.7 gives 25 from the integer getters, and a stored
        // short 200 gives -56 from getByteValue; a non-number or missing value gives null.
        return value instanceof Number ? ((Number) value).byteValue() : null;
    }

    public Short getShortValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        return value instanceof Number ? ((Number) value).shortValue() : null;
    }

    public Integer getIntegerValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public Long getLongValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public Float getFloatValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        return value instanceof Number ? ((Number) value).floatValue() : null;
    }

    public Double getDoubleValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }

    public String getStringValue(int index, int subFieldIndex) {
        Object value = getValue(index, subFieldIndex);
        // Any value, number or not, is turned into text; only a missing one gives null.
        return value == null ? null : value.toString();
    }

    /**
     * Stores value at index, unscaling it for the main field or the given sub-field; missing
     * earlier values are filled with null.
     */
    public void setValue(int index, Object value, int subFieldIndex) {
        double s = scale;
        double o = offset;
        if (subFieldIndex != MAIN_FIELD && subFieldIndex >= 0 && subFieldIndex < subFields.size()) {
            s = subFields.get(subFieldIndex).scale;
            o = subFields.get(subFieldIndex).offset;
        }
        Object raw = value;
        if (value instanceof Number && (s != 1.0 || o != 0.0)) {
            // The inverse of getValue, rounded to the nearest whole raw value: 25.0 with offset
            // 0.5 and scale 100 becomes round(25.5 * 100) = 2550.
            raw = Math.round((((Number) value).doubleValue() + o) * s);
        }
        // Setting past the end pads with nulls: setValue(3, x) on an empty field leaves four
        // values, the first three missing, which write emits as invalid values.
        while (values.size() <= index) {
            values.add(null);
        }
        // Stored in the base type's Java type, so values set here compare and write like values
        // read from a record.
        values.set(index, toStorage(raw, type));
    }

    public void setValue(int index, Object value) {
        setValue(index, value, MAIN_FIELD);
    }

    public void addValue(Object value) {
        // Unlike setValue, no scale or offset is applied: the value is taken as raw and only
        // converted to the base type's Java type.
        values.add(toStorage(value, type));
    }

    /**
     * Converts a raw number to the Java type that holds values of the given base type.
     */
    private static Object toStorage(Object raw, int type) {
        // Strings and nulls pass through unchanged.
        if (!(raw instanceof Number)) {
            return raw;
        }
        Number n = (Number) raw;
        // The Java types match what read produces for each base type, so a field holds one Java
        // type whether its values were read or set. Number's narrowing drops high bits, so 300
        // stored as a byte becomes 44.
        switch (type & 0x1F) {
            case 0x00:
            case 0x02:
            case 0x03:
            case 0x0A:
                return n.shortValue();
            case 0x01:
            case 0x0D:
                return n.byteValue();
            case 0x04:
            case 0x05:
            case 0x0B:
                return n.intValue();
            case 0x08:
                return n.floatValue();
            case 0x09:
                return n.doubleValue();
            default:
                return n.longValue();
        }
    }

    /**
     * Reads the values of this field from its bytes in a data record: one value per base-type size,
     * or zero-terminated strings. A value equal to the base type's invalid value keeps its place as
     * null, so the values after it keep their index; a field that holds only invalid values reads
     * as absent.
     */
    public void read(byte[] data, boolean bigEndian) {
        // Earlier values are dropped, so the field then holds only what this record carries.
        values.clear();
        int base = type & 0x1F;
        if (base == 0x07) {
            int start = 0;
            // The loop runs up to and including data.length so that a last string without a
            // terminator is still taken. Empty runs between zeros are skipped, so the bytes a, 0,
            // 0, b give two values, not three.
            for (int i = 0; i <= data.length; i++) {
                if (i == data.length || data[i] == 0) {
                    if (i > start) {
                        values.add(new String(data, start, i - start, StandardCharsets.UTF_8));
                    }
                    start = i + 1;
                }
            }
            return;
        }
        int size = getBaseTypeSize(type);
        ByteBuffer buffer = ByteBuffer.wrap(data).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Trailing bytes too few for a whole value are ignored: five bytes of a two-byte type give
        // two values.
        for (int i = 0; i + size <= data.length; i += size) {
            long bits;
            Object value;
            // Each case keeps two things: the value in its Java type, and its bits widened without
            // sign for comparison with invalidBits, so a 16-bit -1 is compared as 0xFFFF.
            switch (base) {
                case 0x01:
                    value = buffer.get(i);
                    bits = data[i] & 0xFF;
                    break;
                case 0x00:
                case 0x02:
                case 0x0A:
                case 0x0D:
                    bits = data[i] & 0xFF;
                    // Base 0x0D keeps the signed byte; the others hold the unsigned byte in a
                    // short, so 0xC8 reads as 200 rather than -56.
                    value = base == 0x0D ? (Object) data[i] : (Object) (short) bits;
                    break;
                case 0x03:
                    value = buffer.getShort(i);
                    bits = buffer.getShort(i) & 0xFFFF;
                    break;
                case 0x04:
                case 0x0B:
                    bits = buffer.getShort(i) & 0xFFFF;
                    // Unsigned 16-bit values are held in an int so values above 32767 stay
                    // positive.
                    value = (int) bits;
                    break;
                case 0x05:
                    value = buffer.getInt(i);
                    bits = buffer.getInt(i) & 0xFFFFFFFFL;
                    break;
                case 0x06:
                case 0x0C:
                    bits = buffer.getInt(i) & 0xFFFFFFFFL;
                    // Unsigned 32-bit values are held as a long for the same reason.
                    value = bits;
                    break;
                case 0x08:
                    value = buffer.getFloat(i);
                    bits = buffer.getInt(i) & 0xFFFFFFFFL;
                    break;
                case 0x09:
                    value = buffer.getDouble(i);
                    // Floating types are compared with the invalid value by their bit patterns,
                    // not their numeric value.
                    bits = buffer.getLong(i);
                    break;
                default:
                    value = buffer.getLong(i);
                    bits = buffer.getLong(i);
                    break;
            }
            // An invalid value is kept as null in its slot, so index 2 still means the third value
            // in the record.
            values.add(bits != invalidBits(base) ? value : null);
        }
        if (Collections.frequency(values, null) == values.size()) {
            values.clear();
        }
    }

    /**
     * Writes the values of this field as {@link #read} reads them, big-endian: one value per
     * base-type size, a missing value as the base type's invalid value, or zero-terminated strings.
     */
    public void write(OutputStream out) throws IOException {
        int base = type & 0x1F;
        // Each string is written as its UTF-8 bytes and one zero byte, the count getSize gives.
        if (base == 0x07) {
            for (Object value : values) {
                out.write(value.toString().getBytes(StandardCharsets.UTF_8));
                out.write(0);
            }
            return;
        }
        int size = getBaseTypeSize(type);
        for (Object value : values) {
            long bits;
            if (value == null) {
                // A missing value is written as the invalid bits, which read turns back into null.
                bits = invalidBits(base);
            } else if (base == 0x08) {
                // Floats and doubles are written as their IEEE bit patterns and other numbers as
                // their long value; only the low size bytes of either reach the stream.
                bits = Float.floatToIntBits(((Number) value).floatValue());
            } else if (base == 0x09) {
                bits = Double.doubleToLongBits(((Number) value).doubleValue());
            } else {
                bits = ((Number) value).longValue();
            }
            // Most significant byte first; OutputStream.write keeps the low eight bits of each
            // shift, so 0x1234 at size 2 is written 0x12, 0x34.
            for (int i = size - 1; i >= 0; i--) {
                out.write((int) (bits >> (8 * i)));
            }
        }
    }

    /**
     * The raw bits that mark a value of the base type as invalid.
     */
    private static long invalidBits(int base) {
        // read compares against these and write emits them for nulls, so both rely on this one
        // table; changing an entry changes which stored values read back as missing.
        switch (base) {
            case 0x01:
                return 0x7FL;
            case 0x03:
                return 0x7FFFL;
            case 0x04:
                return 0xFFFFL;
            case 0x05:
                return 0x7FFFFFFFL;
            case 0x06:
            case 0x08:
                return 0xFFFFFFFFL;
            case 0x09:
            case 0x0F:
                return -1L;
            case 0x0A:
            case 0x0B:
            case 0x0C:
            case 0x10:
                return 0L;
            case 0x0E:
                return Long.MAX_VALUE;
            default:
                return 0xFFL;
        }
    }
}
