/*
 * Reads the whole stream into memory, checks the header and size, decodes records up to the data
 * size and checks the CRC that follows. Definitions, accumulators and the last timestamp belong to
 * the decoder. A normal read clears them, while after start() they carry from one read to the
 * next, so a record stream can arrive in parts. Developer fields are skipped by their declared
 * sizes and never decoded.
 */
package com.garmin.health;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a FIT file: the 12 or 14 byte header (".FIT", data size), definition and data records
 * (normal and compressed-timestamp headers, developer fields skipped), component expansion, and
 * the CRC-16 that ends the file. Each data record is handed to the listener as a Message2 built
 * from the profile of its message number.
 */
public class Decoder {
    /**
     * One entry per 4-bit value; crc() feeds each byte through the table as two nibbles, the low
     * nibble first.
     */
    private static final int[] CRC_TABLE = {
        0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
        0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
    };
    /**
     * The field number that compressed headers fill in and that moves lastTimestamp.
     */
    private static final int TIMESTAMP_FIELD = 253;

    /**
     * Set just before read throws for a bad header size, so a caller can switch to ignoreFileSize
     * and retry.
     */
    private boolean fileSizeInvalid = false;
    /**
     * Nothing here clears these three mode flags, so once set they govern every later read of this
     * decoder.
     */
    private boolean ignoreFileSize = false;
    private boolean skipHeader = false;
    private boolean incompleteStream = false;

    /**
     * Keyed by local message number, 0 to 15; a new definition for a number replaces the old one.
     */
    private final Map<Integer, Definition> definitions = new HashMap<Integer, Definition>();
    /**
     * Keyed by the message number shifted left 8 plus the field number; each array holds the last
     * raw value and the running total.
     */
    private final Map<Integer, long[]> accumulators = new HashMap<Integer, long[]>();
    private long lastTimestamp = 0;

    private static class Definition {
        int globalNum;
        boolean bigEndian;
        int[] fieldNums;
        int[] fieldSizes;
        int[] fieldTypes;
        int devDataSize;
    }

    /**
     * Adds one byte to a FIT CRC-16.
     */
    public static int crc(int crc, byte b) {
        // Running a correct file, its trailing little-endian CRC included, through this from 0
        // ends at 0, which is why every check compares with 0.
        int tmp = CRC_TABLE[crc & 0xF];
        crc = (crc >> 4) & 0x0FFF;
        crc = crc ^ tmp ^ CRC_TABLE[b & 0xF];
        tmp = CRC_TABLE[crc & 0xF];
        crc = (crc >> 4) & 0x0FFF;
        return crc ^ tmp ^ CRC_TABLE[(b >> 4) & 0xF];
    }

    /**
     * The whole stream is consumed and left open; an IOException comes back wrapped in
     * DataIoException, which needs no throws clause.
     */
    private static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new DataIoException(e);
        }
    }

    private static boolean hasFitHeader(byte[] data) {
        return data.length >= 12 && (data[0] == 12 || data[0] == 14)
            && data[8] == '.' && data[9] == 'F' && data[10] == 'I' && data[11] == 'T';
    }

    /**
     * True when the stream starts with a FIT file header.
     */
    public boolean isFitFile(InputStream in) {
        // Consumes the stream, so the stream cannot be read again after this check.
        return hasFitHeader(readAll(in));
    }

    /**
     * True when the stream holds a whole FIT file whose CRC checks out.
     */
    public boolean checkIntegrity(InputStream in) {
        byte[] data = readAll(in);
        if (!hasFitHeader(data)) {
            return false;
        }
        // Covers the header, the records and the two CRC bytes: a 14-byte header with data size
        // 100 gives end 116.
        int end = (data[0] & 0xFF) + (int) dataSize(data) + 2;
        if (end > data.length) {
            return false;
        }
        int crc = 0;
        for (int i = 0; i < end; i++) {
            crc = crc(crc, data[i]);
        }
        return crc == 0;
    }

    /**
     * True after a read failed because the header's data size did not match the file.
     */
    public boolean isFileSizeInvalid() {
        return fileSizeInvalid;
    }

    /**
     * Makes the next read take the records up to the last two bytes of the file, whatever the
     * header says.
     */
    public void ignoreFileSize() {
        ignoreFileSize = true;
        fileSizeInvalid = false;
    }

    /**
     * Makes the following reads take streams that hold records only, without the FIT file header.
     */
    public void initialize() {
        skipHeader = true;
    }

    /**
     * Makes the following reads take parts of one stream of records: no CRC ends a part, and the
     * definitions of one part hold for the records of the next.
     */
    public void start() {
        incompleteStream = true;
    }

    private static long dataSize(byte[] data) {
        // The data size is an unsigned little-endian 32-bit value from bytes 4 to 7, kept in a
        // long so it cannot go negative: bytes 10 27 00 00 give 10000.
        return (data[4] & 0xFFL) | (data[5] & 0xFFL) << 8 | (data[6] & 0xFFL) << 16 | (data[7] & 0xFFL) << 24;
    }

    /**
     * Decodes the FIT file in the stream, handing each message to the listener. The definition
     * listener, when given, gets each definition as a message with its fields and no values.
     */
    public void read(InputStream in, FieldDefinitionListener listener, FieldDefinitionListener definitionListener) {
        byte[] data = readAll(in);
        // A complete file starts fresh, while in parts mode the definitions and timestamps from
        // earlier parts still apply.
        if (!incompleteStream) {
            definitions.clear();
            accumulators.clear();
            lastTimestamp = 0;
        }
        if (skipHeader) {
            // The records fill the data, less the two CRC bytes when the stream is whole; with
            // fewer than two bytes, end falls below 0 and checkCrc reports no CRC.
            int end = incompleteStream ? data.length : data.length - 2;
            readRecords(data, 0, end, listener, definitionListener);
            if (!incompleteStream) {
                checkCrc(data, 0, end);
            }
            return;
        }
        if (!hasFitHeader(data)) {
            throw new DataIoException("Not a FIT file");
        }
        int headerSize = data[0] & 0xFF;
        long size = dataSize(data);
        long end = headerSize + size;
        // The invalid-size mark is set only when the header's own size is used and is zero or too
        // large for the header, data and CRC.
        if (ignoreFileSize) {
            end = data.length - 2;
        } else if (size == 0 || end + 2 > data.length) {
            fileSizeInvalid = true;
            throw new DataIoException("FIT file size in header is invalid: " + size);
        }
        int crc = 0;
        for (int i = 0; i < headerSize; i++) {
            crc = crc(crc, data[i]);
        }
        // Bytes 12 and 13 of a 14-byte header hold its CRC, and zero there means none was given,
        // so only a nonzero one is checked.
        if (headerSize == 14 && (data[12] != 0 || data[13] != 0) && crc != 0) {
            throw new DataIoException("FIT header CRC failed");
        }

        // crc still holds the header's state, so the file check below covers everything from byte
        // 0; after a correct header CRC that state is already 0.
        int pos = readRecords(data, headerSize, end, listener, definitionListener);
        if (incompleteStream) {
            return;
        }
        // The last record may run past end into the CRC bytes, leaving none.
        if (pos + 2 > data.length) {
            throw new DataIoException("FIT file has no CRC");
        }
        for (int i = headerSize; i < pos + 2; i++) {
            crc = crc(crc, data[i]);
        }
        if (crc != 0) {
            throw new DataIoException("FIT file CRC failed");
        }
    }

    /**
     * Checks the CRC that follows the records from start to end.
     */
    private static void checkCrc(byte[] data, int start, int end) {
        if (end < start) {
            throw new DataIoException("FIT file has no CRC");
        }
        int crc = 0;
        for (int i = start; i < end + 2; i++) {
            crc = crc(crc, data[i]);
        }
        if (crc != 0) {
            throw new DataIoException("FIT file CRC failed");
        }
    }

    /**
     * Reads the definition and data records from start up to end, handing each message to the
     * listener; returns the position after the last record.
     */
    private int readRecords(byte[] data, int start, long end, FieldDefinitionListener listener,
                            FieldDefinitionListener definitionListener) {
        int pos = start;
        // Indexing past the array marks a record that was cut short; the loop checks only end, not
        // the array size.
        try {
            while (pos < end) {
                int header = data[pos++] & 0xFF;
                // Bit 7 clear with bit 6 set marks a definition, bit 7 set marks a compressed
                // timestamp header, and the remaining headers carry data.
                if ((header & 0x80) == 0 && (header & 0x40) != 0) {
                    Definition def = new Definition();
                    // Skips the reserved byte; the next byte is 1 for big-endian fields, and
                    // anything else means little-endian.
                    pos++;
                    def.bigEndian = data[pos++] == 1;
                    def.globalNum = def.bigEndian
                        ? (data[pos] & 0xFF) << 8 | (data[pos + 1] & 0xFF)
                        : (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
                    pos += 2;
                    int numFields = data[pos++] & 0xFF;
                    def.fieldNums = new int[numFields];
                    def.fieldSizes = new int[numFields];
                    def.fieldTypes = new int[numFields];
                    for (int i = 0; i < numFields; i++) {
                        def.fieldNums[i] = data[pos++] & 0xFF;
                        def.fieldSizes[i] = data[pos++] & 0xFF;
                        def.fieldTypes[i] = data[pos++] & 0xFF;
                    }
                    // Bit 5 flags developer fields: a count, then three bytes for each field with
                    // its size in the middle. Only their total size is kept.
                    if ((header & 0x20) != 0) {
                        int numDevFields = data[pos++] & 0xFF;
                        for (int i = 0; i < numDevFields; i++) {
                            def.devDataSize += data[pos + 1] & 0xFF;
                            pos += 3;
                        }
                    }
                    definitions.put(header & 0x0F, def);
                    if (definitionListener != null) {
                        Message2 definition = MessageRegistry.createMessage(def.globalNum);
                        definition.setLocalNum(header & 0x0F);
                        for (int i = 0; i < numFields; i++) {
                            FieldDefinition field = MessageRegistry.createField(def.globalNum, def.fieldNums[i]);
                            field.type = def.fieldTypes[i];
                            definition.fields.add(field);
                        }
                        definitionListener.onDefinition(definition);
                    }
                    continue;
                }

                int localNum;
                Long timestamp = null;
                if ((header & 0x80) != 0) {
                    // The local number comes from bits 5 and 6 and the time offset from the low
                    // five bits. With lastTimestamp 1000 (low bits 8), offset 20 gives 1012, while
                    // offset 3 has rolled over and gives 995 plus 32, which is 1027.
                    localNum = (header >> 5) & 0x03;
                    int offset = header & 0x1F;
                    timestamp = (lastTimestamp & ~0x1FL) + offset;
                    if (offset < (lastTimestamp & 0x1F)) {
                        timestamp += 0x20;
                    }
                } else {
                    localNum = header & 0x0F;
                }
                Definition def = definitions.get(localNum);
                // Decoding stops at a data record whose local number was never defined, either in
                // this read or in an earlier part.
                if (def == null) {
                    throw new DataIoException("Missing definition for local message " + localNum);
                }
                Message2 message = MessageRegistry.createMessage(def.globalNum);
                message.setLocalNum(localNum);
                for (int i = 0; i < def.fieldNums.length; i++) {
                    byte[] raw = new byte[def.fieldSizes[i]];
                    System.arraycopy(data, pos, raw, 0, raw.length);
                    pos += raw.length;
                    FieldDefinition field = MessageRegistry.createField(def.globalNum, def.fieldNums[i]);
                    // The definition's base type overrides the profile's, so the bytes are read as
                    // the file declares them.
                    field.type = def.fieldTypes[i];
                    field.read(raw, def.bigEndian);
                    if (field.getNumValues() > 0) {
                        message.fields.add(field);
                    }
                }
                pos += def.devDataSize;
                // Set before expansion, so components and lastTimestamp see the time that a
                // compressed header implied.
                if (timestamp != null) {
                    message.setFieldValue(TIMESTAMP_FIELD, 0, timestamp, FieldDefinition.MAIN_FIELD);
                }
                expandComponents(message, accumulators);
                Long messageTimestamp = message.getFieldLongValue(TIMESTAMP_FIELD, 0, FieldDefinition.MAIN_FIELD);
                if (messageTimestamp != null) {
                    lastTimestamp = messageTimestamp;
                }
                // With no listener the record is still decoded, so definitions, accumulators and
                // timestamps keep advancing.
                if (listener != null) {
                    listener.onDefinition(message);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new DataIoException("FIT file ends inside a record");
        }
        return pos;
    }

    /**
     * Splits the raw value of each field that has components (those of its active sub-field first)
     * into the fields they name, accumulating where the component says so.
     */
    private static void expandComponents(Message2 message, Map<Integer, long[]> accumulators) {
        // The index loop re-reads size, so target fields appended below are visited in this same
        // pass and can expand in turn.
        for (int f = 0; f < message.fields.size(); f++) {
            FieldDefinition field = message.fields.get(f);
            java.util.List<ComponentDefinition> components = field.components;
            int active = message.getActiveSubFieldIndex(field.num);
            // An active sub-field's components replace the main field's only when the sub-field
            // has some.
            if (active != FieldDefinition.MAIN_FIELD && !field.subFields.get(active).actions.isEmpty()) {
                components = field.subFields.get(active).actions;
            }
            if (components.isEmpty() || !(field.values.get(0) instanceof Number)) {
                continue;
            }
            long raw = 0;
            int width = FieldDefinition.getBaseTypeSize(field.type) * 8;
            // Values pack lowest first, each as wide as its base type, up to 64 bits: UINT8 values
            // 0x12 and 0x34 give 0x3412.
            for (int v = 0; v < field.values.size() && v * width < 64; v++) {
                Object value = field.values.get(v);
                // an invalid value packs as all ones, the invalid value of the byte and unsigned types
                raw |= ((value == null ? -1L : ((Number) value).longValue()) & ((1L << width) - 1)) << (v * width);
            }
            int bitOffset = 0;
            for (ComponentDefinition component : components) {
                if (bitOffset >= 64) {
                    break;
                }
                // Java shifts a long by its count mod 64, so 1L << 64 would be 1; a width of 64
                // bits or more takes the whole value instead.
                long mask = component.bits >= 64 ? -1L : (1L << component.bits) - 1;
                // The unsigned shift keeps the high bit from spreading into the component: from
                // 0x3412, a 4-bit component gets 0x2 and a following 12-bit one gets 0x341.
                long value = (raw >>> bitOffset) & mask;
                bitOffset += component.bits;
                if (component.accumulate) {
                    int key = message.num << 8 | component.fieldNum;
                    long[] acc = accumulators.get(key);
                    if (acc == null) {
                        acc = new long[] {0, 0};
                        accumulators.put(key, acc);
                    }
                    // The difference is taken modulo the component's width, so a counter that
                    // wraps keeps counting forward: with 8 bits, a last value of 250 and a new
                    // value of 4, the total grows by 10. The first value for a key counts from 0.
                    acc[1] += (value - acc[0]) & mask;
                    acc[0] = value;
                    value = acc[1];
                }
                // A component that names its own field leaves that field as read, though its
                // accumulator still advances.
                if (component.fieldNum == field.num) {
                    continue;
                }
                FieldDefinition target = message.getField(component.fieldNum);
                if (target == null) {
                    target = MessageRegistry.createField(message.num, component.fieldNum);
                    message.fields.add(target);
                }
                // Appended after the target's existing values and scaled into units: scale 5 and
                // offset 500 turn 2600 into 20.
                target.setValue(target.getNumValues(), value / component.scale - component.offset,
                                FieldDefinition.MAIN_FIELD);
            }
        }
    }
}
