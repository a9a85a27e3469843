/*
 * Builds small FIT files byte by byte, with their own header and CRCs, and decodes them with
 * Decoder and FitDispatcher to check typed messages, field values and timestamps. fitFile lays out
 * the header, records and CRCs. compressed turns such a file into the stored compressed form that
 * FitFileHelper reads. RECORDS is one shared body used by several tests. A FitDispatcher hands
 * messages to its listeners during read, so each test collects them in a list and asserts
 * afterwards. File integrity is tested both through checkIntegrity and through read throwing
 * DataIoException.
 */
package com.garmin.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FitDecodeTest {

    /** CRC-16 of the FIT format (polynomial 0xA001, reflected, start 0). */
    private static int crc(byte[] data, int from, int to) {
        // Each byte is XORed into the low end. For each of its 8 bits the register then shifts
        // right, and XORs 0xA001 when the bit shifted out was 1. The end index to is exclusive.
        // Example: the single byte 0x01 from 0 gives 0xC0C1.
        int crc = 0;
        for (int i = from; i < to; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }

    /** A 14-byte header (".FIT", data size, header CRC), the records and the file CRC. */
    static byte[] fitFile(int... records) {
        // The declared data size equals the record count, so the header agrees with the body.
        return fitFile(records.length, records);
    }

    static byte[] fitFile(int declaredSize, int[] records) {
        // 14 header bytes, one byte per record and 2 CRC bytes; the length never depends on
        // declaredSize.
        byte[] file = new byte[14 + records.length + 2];
        file[0] = 14;
        file[1] = 0x20;
        file[2] = (byte) 0x56;
        file[3] = 0x08;
        // The data size is stored little endian in bytes 4 and 5, so 300 gives 0x2C, 0x01. Bytes 6
        // and 7 stay 0, which means only the low 16 bits of declaredSize are written.
        file[4] = (byte) declaredSize;
        file[5] = (byte) (declaredSize >> 8);
        file[8] = '.';
        file[9] = 'F';
        file[10] = 'I';
        file[11] = 'T';
        // The header CRC covers bytes 0 to 11, so it is computed after the size and signature are
        // in place. It is stored little endian in bytes 12 and 13.
        int headerCrc = crc(file, 0, 12);
        file[12] = (byte) headerCrc;
        file[13] = (byte) (headerCrc >> 8);
        for (int i = 0; i < records.length; i++) {
            // The cast keeps the low 8 bits, which lets the tables list bytes above 127, such as
            // 0xCA, as plain ints.
            file[14 + i] = (byte) records[i];
        }
        // The file CRC covers the whole header, including its CRC, plus all records, and goes
        // little endian into the last two bytes.
        int fileCrc = crc(file, 0, 14 + records.length);
        file[file.length - 2] = (byte) fileCrc;
        file[file.length - 1] = (byte) (fileCrc >> 8);
        return file;
    }

    /** The file as the sync stores a compressed one: its FIT header, the marker, then the rest deflated. */
    static byte[] compressed(byte[] plain) {
        Deflater deflater = new Deflater();
        // Only the bytes after the 14-byte header are deflated, and that includes the trailing
        // file CRC.
        deflater.setInput(plain, 14, plain.length - 14);
        deflater.finish();
        byte[] body = new byte[plain.length + 64];
        // deflate returns the number of bytes it actually wrote, which sets the size of the output
        // file.
        int size = deflater.deflate(body);
        // The layout is the plain header at offset 0, HEADER_MAGIC at 14, and the deflated body
        // after the magic.
        byte[] file = new byte[14 + PayloadHeaderCodecKt.getHEADER_MAGIC().length + size];
        System.arraycopy(plain, 0, file, 0, 14);
        System.arraycopy(PayloadHeaderCodecKt.getHEADER_MAGIC(), 0, file, 14, PayloadHeaderCodecKt.getHEADER_MAGIC().length);
        System.arraycopy(body, 0, file, 14 + PayloadHeaderCodecKt.getHEADER_MAGIC().length, size);
        return file;
    }

    /** activity_data (57), little endian; device event data (102) big endian, then with a compressed timestamp. */
    static byte[] activityAndDeviceData() {
        return fitFile(RECORDS);
    }

    /**
     * 60 bytes, so in a file built from them they fill indexes 14 to 73.
     */
    private static final int[] RECORDS = {
            0x40, 0, 0, 57, 0, 4, 4, 1, 0x02, 3, 2, 0x84, 9, 2, 0x84, 15, 1, 0x00,
            0x00, 72, 0x28, 0x0A, 0xC4, 0x09, 1,
            0x41, 0, 1, 0, 102, 2, 253, 4, 0x86, 12, 4, 0x8C,
            0x01, 0x3B, 0x9A, 0xCA, 0x00, 0x00, 0x00, 0x0E, 0x10,
            0x42, 0, 0, 102, 0, 1, 12, 4, 0x8C,
            0xC5, 0x20, 0x1C, 0x00, 0x00};

    @Test
    public void decodesFitFileIntoMessagesAndFields() {
        List<Message2> messages = new ArrayList<>();
        FitDispatcher dispatcher = new FitDispatcher(new Decoder());
        dispatcher.addListener((FieldDefinitionListener) messages::add);

        // read passes each data message to the listener as it is decoded, so the list is complete
        // when read returns.
        dispatcher.read(new ByteArrayInputStream(activityAndDeviceData()));

        // Only data messages reach the listener; the definitions in RECORDS add none.
        assertEquals(3, messages.size());
        // The wrapper gives typed accessors over the generic message, with altitude and speed
        // returned as Float.
        ActivityDataMessage activity = new ActivityDataMessage(messages.get(0));
        assertEquals("activity_data", activity.getName());
        assertEquals(Short.valueOf((short) 72), activity.getHeartRate());
        assertEquals(20.0f, activity.getAltitude(), 0.001f);
        assertEquals(2.5f, activity.getSpeed(), 0.001f);
        assertEquals(SwimStroke.PULL, activity.getSwimStroke());
        // The second message has no typed wrapper here, so its field 12 is read by number.
        assertEquals(Long.valueOf(3600), messages.get(1).getFieldLongValue(12, 0, FieldDefinition.MAIN_FIELD));
    }

    @Test
    public void typedListenersGetTheirMessagesWithCompressedTimestamps() {
        List<DeviceEvent> events = new ArrayList<>();
        FitDispatcher dispatcher = new FitDispatcher(new Decoder());
        // Registered as a StateListener2, the listener gets only the messages turned into
        // DeviceEvent, so the activity message is skipped and two events arrive.
        dispatcher.addListener((StateListener2) events::add);

        dispatcher.read(new ByteArrayInputStream(activityAndDeviceData()));

        assertEquals(2, events.size());
        assertEquals(Long.valueOf(1000000000L), events.get(0).getTimestamp().getSeconds());
        assertEquals(Long.valueOf(3600), events.get(0).getOperatingTime());
        // The second event's time, 5 seconds after the first, comes from its compressed timestamp.
        assertEquals(Long.valueOf(1000000005L), events.get(1).getTimestamp().getSeconds());
        assertEquals(Long.valueOf(7200), events.get(1).getOperatingTime());
    }

    @Test
    public void rejectsBadCrcAndRetriesPastBadFileSize() {
        byte[] corrupt = activityAndDeviceData();
        // Index 33 lies inside the records, so flipping one of its bits makes the stored file CRC
        // disagree with the content.
        corrupt[33] ^= 0x01;
        assertFalse(new Decoder().checkIntegrity(new ByteArrayInputStream(corrupt)));
        try {
            new FitDispatcher(new Decoder()).read(new ByteArrayInputStream(corrupt));
            fail("CRC error not detected");
        } catch (DataIoException expected) {
        }

        assertTrue(new Decoder().checkIntegrity(new ByteArrayInputStream(activityAndDeviceData())));
        // The header declares a data size of 0 while 60 record bytes follow.
        byte[] file = fitFile(0, RECORDS);
        Decoder decoder = new Decoder();
        List<Message2> messages = new ArrayList<>();
        FitDispatcher dispatcher = new FitDispatcher(decoder);
        dispatcher.addListener((FieldDefinitionListener) messages::add);
        try {
            dispatcher.read(new ByteArrayInputStream(file));
            fail("bad size not detected");
        } catch (DataIoException expected) {
        }
        // After the failed read the decoder keeps the size error, and ignoreFileSize lets the same
        // decoder read the file again.
        assertTrue(decoder.isFileSizeInvalid());
        decoder.ignoreFileSize();
        dispatcher.read(new ByteArrayInputStream(file));
        // A count of exactly 3 also shows that the failed read delivered no messages.
        assertEquals(3, messages.size());
    }

    @Test
    public void componentsExpandAndSubFieldsFollowTheirReferenceField() {
        List<Message2> messages = new ArrayList<>();
        FitDispatcher dispatcher = new FitDispatcher(new Decoder());
        dispatcher.addListener((FieldDefinitionListener) messages::add);

        dispatcher.read(new ByteArrayInputStream(fitFile(0x40, 0, 0, 89, 0, 2, 0, 1, 0x00, 4, 1, 0x0D, 0x00, 17, 0x2A)));

        SwimDebugEventMessage event = new SwimDebugEventMessage(messages.get(0));
        // getData gives 42 as a Long through the active sub-field, while getDataRaw gives the same
        // 42 as a Short from the raw field.
        assertEquals(Long.valueOf(42), event.getData());
        // Sub-field 0 of field 5 is the active one, chosen by the value of its reference field in
        // the record.
        assertEquals(0, event.getActiveSubFieldIndex(5));
        assertEquals(Short.valueOf((short) 42), event.getDataRaw());
    }

    @Test
    public void profileTypesMapCodesToNamesAndBack() throws Exception {
        // The message's accessors turn a profile type into its code for the file and back.
        ActivityDataMessage drill = new ActivityDataMessage();
        drill.setSwimStroke(SwimStroke.DRILL);
        ActivityDataMessage unknown = new ActivityDataMessage();
        // Code 9 is written raw, bypassing the typed setter.
        unknown.setFieldValue(ActivityDataMessage.FIELD_SWIM_STROKE, 0, (short) 9, FieldDefinition.MAIN_FIELD);
        // A real temp file is used because FitEncoder writes to a File; it is closed before being
        // read back.
        File file = File.createTempFile("activity", ".fit");
        FitEncoder encoder = new FitEncoder(file, InvalidValues.ProtocolVersion.V1_0);
        encoder.write(drill);
        encoder.write(unknown);
        encoder.close();
        List<ActivityDataMessage> messages = new ArrayList<>();
        FitDispatcher dispatcher = new FitDispatcher(new Decoder());
        dispatcher.addListener((FieldDefinitionListener) message -> messages.add(new ActivityDataMessage(message)));

        // The stream is closed by try-with-resources before the file is deleted.
        try (FileInputStream in = new FileInputStream(file)) {
            dispatcher.read(in);
        }
        file.delete();

        // DRILL is stored in the file as code 2.
        assertEquals(Short.valueOf((short) 2), messages.get(0).getFieldShortValue(ActivityDataMessage.FIELD_SWIM_STROKE, 0, FieldDefinition.MAIN_FIELD));
        assertEquals(SwimStroke.DRILL, messages.get(0).getSwimStroke());
        // A code with no SwimStroke entry comes back as INVALID.
        assertEquals(SwimStroke.INVALID, messages.get(1).getSwimStroke());
    }

    @Test
    public void syncListenersReadTheFileTimesFromItsMessages() {
        byte[] file = fitFile(
                0x40, 0, 0, 0, 0, 1, 4, 4, 0x86,
                0x00, 0x00, 0xCA, 0x9A, 0x3B,
                0x41, 0, 0, 20, 0, 1, 253, 4, 0x86,
                0x01, 0x10, 0xD8, 0x9A, 0x3B);

        // The plain and compressed forms of the same file must give identical times. The third
        // argument, 7L, is the same in every call.
        long[] times = FitFileHelper.parseTimestamps(file, false, 7L);
        long[] fromCompressed = FitFileHelper.parseTimestamps(compressed(file), true, 7L);

        // Each expected time is a message's seconds plus 631065600, so parseTimestamps returns
        // values offset by that amount from the file's times. The two times here are 3600 seconds
        // apart.
        assertEquals(1000000000L + 631065600L, times[0]);
        assertEquals(1000003600L + 631065600L, times[1]);
        assertArrayEquals(times, fromCompressed);
        // Built from only the first definition and record of the file above, this file gives null
        // from createFitFileRaw.
        assertTrue(FitFileHelper.createFitFileRaw(7L, fitFile(0x40, 0, 0, 0, 0, 1, 4, 4, 0x86, 0x00, 0x00, 0xCA, 0x9A, 0x3B)) == null);

        // A monitoring file (file_id of type monitoring_b, then monitoring messages) ends at its last monitoring message.
        long[] monitoring = FitFileHelper.parseTimestamps(fitFile(
                0x40, 0, 0, 0, 0, 2, 0, 1, 0x00, 4, 4, 0x86,
                0x00, 32, 0x00, 0xCA, 0x9A, 0x3B,
                0x41, 0, 0, 55, 0, 1, 253, 4, 0x86,
                0x01, 0x3C, 0xCA, 0x9A, 0x3B,
                0x01, 0x78, 0xCA, 0x9A, 0x3B), false, 7L);
        // The monitoring file's start comes from its first monitoring message.
        assertEquals(1000000000L + 631065600L, monitoring[0]);
        // The end comes from the last monitoring message, 120 seconds after the start.
        assertEquals(1000000120L + 631065600L, monitoring[1]);
    }
}
