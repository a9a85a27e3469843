/*
 * Buffers FIT records in memory and puts nothing on disk until close(). write() appends each
 * message's data record to the records buffer. It first appends a definition record when the
 * layout differs from the one last written for that local number, which the definitions array
 * remembers per slot. close() then takes the buffer's final length for the header and writes
 * header, records and the closing CRC in one pass. Every write() must come before close(), because
 * the header size is fixed from what the buffer holds at that moment.
 */
package com.garmin.health;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes FIT messages to a file: the 14 byte file header, a definition before each message whose
 * local message number last stood for another layout, the data records, and the CRC-16 that ends
 * the file. The file is written when the encoder is closed.
 */
public class FitEncoder {
    private static final int HEADER_SIZE = 14;

    private final File file;
    private final InvalidValues.ProtocolVersion protocolVersion;
    private final ByteArrayOutputStream records = new ByteArrayOutputStream();
    /**
     * Indexed by local message number, so only numbers 0 to 15 fit. Each slot holds the definition
     * last written for that number and is null until the first one.
     */
    private final MessageDefinition[] definitions = new MessageDefinition[16];

    public FitEncoder(File file, InvalidValues.ProtocolVersion protocolVersion) {
        this.file = file;
        this.protocolVersion = protocolVersion;
    }

    /**
     * Adds the message's data record, after its definition when its local message number has no
     * definition of the same layout yet.
     */
    public void write(Message2 message) {
        MessageDefinition definition = new MessageDefinition(message);
        // A null slot never equals the new definition, so the first message on each local number
        // always gets a definition record.
        if (!definition.equals(definitions[message.localNum])) {
            definition.write(records);
            definitions[message.localNum] = definition;
        }
        message.write(records);
    }

    /**
     * Writes the file: its header with the size of the records, the records and the file's CRC.
     */
    public void close() {
        byte[] data = records.toByteArray();
        byte[] header = new byte[HEADER_SIZE];
        header[0] = HEADER_SIZE;
        header[1] = (byte) protocolVersion.getVersion();
        for (int i = 0; i < 4; i++) {
            // Writes the records' length alone, low byte first: 300 bytes (0x12C) gives 0x2C,
            // 0x01, 0, 0.
            header[4 + i] = (byte) (data.length >> (8 * i));
        }
        header[8] = '.';
        header[9] = 'F';
        header[10] = 'I';
        header[11] = 'T';
        // The header CRC covers only the first 12 bytes, because it is stored in the last two, low
        // byte first.
        int headerCrc = crc(0, header, HEADER_SIZE - 2);
        header[12] = (byte) headerCrc;
        header[13] = (byte) (headerCrc >> 8);

        // The file CRC starts from zero, runs over all 14 header bytes including the header CRC,
        // and then continues over every record byte.
        int fileCrc = crc(crc(0, header, HEADER_SIZE), data, data.length);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(header);
            out.write(data);
            // OutputStream.write(int) keeps only the low 8 bits, so these two calls write the CRC
            // low byte first.
            out.write(fileCrc);
            out.write(fileCrc >> 8);
        } catch (IOException e) {
            throw new DataIoException(e);
        }
    }

    /**
     * Folds the first length bytes, in order, into the running value through Decoder.crc and
     * returns the new value. close() feeds one result into the next call to chain the header and
     * the records.
     */
    private static int crc(int crc, byte[] bytes, int length) {
        for (int i = 0; i < length; i++) {
            crc = Decoder.crc(crc, bytes[i]);
        }
        return crc;
    }
}
