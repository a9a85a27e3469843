package com.garmin.health;

import java.util.Locale;

/**
 * GNCS data source message.
 */
public class GncsDataSource {
    /**
     * GNCS data source message ID.
     */
    public static final int GNCS_MESSAGE_ID = 5035;

    private static final int CRC_FIELD_OFFSET = 2;
    /**
     * Each header field is two bytes, so HEADER_SIZE is 6, OFFSET_FIELD_INDEX is 4 and the payload
     * starts at byte 6.
     */
    private static final int LENGTH_FIELD_SIZE = Short.SIZE / Byte.SIZE;
    private static final int OFFSET_FIELD_SIZE = Short.SIZE / Byte.SIZE;

    /**
     * Index of the field holding the total ANCS payload size.
     */
    public static final int PAYLOAD_START = 0;

    private static final int HEADER_FIELD_SIZE = Short.SIZE / Byte.SIZE;

    /**
     * Index of the field holding the data offset.
     */
    public static final int OFFSET_FIELD_INDEX = LENGTH_FIELD_SIZE + OFFSET_FIELD_SIZE;

    /**
     * The size of the header to start the payload byte array.
     */
    public static final int HEADER_SIZE = LENGTH_FIELD_SIZE + HEADER_FIELD_SIZE + OFFSET_FIELD_SIZE;

    private static final int HEADER_SIZE_ALT = LENGTH_FIELD_SIZE + HEADER_FIELD_SIZE + OFFSET_FIELD_SIZE;

    /**
     * Size of the header in front of the ANCS data.
     */
    public static final int PAYLOAD_HEADER_SIZE = PAYLOAD_START + HEADER_SIZE_ALT;

    /**
     * Equals 4, the same as OFFSET_FIELD_INDEX; the CRC itself is written at CRC_FIELD_OFFSET,
     * byte 2.
     */
    private static final int CRC_FIELD_INDEX = LENGTH_FIELD_SIZE + CRC_FIELD_OFFSET;

    public static final int MAX_ANCS_PAYLOAD = 1024 * 8; // 8k

    private final byte[] buffer;
    private int messageLength;

    /**
     * The buffer size fixes the largest message; a payload longer than this minus 6 bytes
     * overflows in setPayload.
     */
    public GncsDataSource(int maxGfdiMessageLength) {
        buffer = new byte[maxGfdiMessageLength];
        messageLength = maxGfdiMessageLength;
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH,
                "[gncs data source] msg id: %1$d, length: %2$d, ancs payload size: %3$d, transferred data crc: 0x%4$04x," +
                        " data offset: %5$d, ancs payload: %6$s",
                GNCS_MESSAGE_ID, messageLength, getPayloadSize(), getCrc(), getOffset(),
                HexUtils.formatBytes(getPayload()));

    }

    private void writeLength(int length) {
        writeShort(0, length);
    }

    private int maxPayloadLength(int maxGfdiMessageLength) {
        // Reserves 10 bytes per message; for example, a 100-byte limit carries at most 90 payload
        // bytes per chunk.
        return maxGfdiMessageLength - 10;
    }

    private void writeCrc(int crc) {
        writeShort(CRC_FIELD_OFFSET, crc);
    }

    /**
     * @return CRC of the transferred data
     */
    public int getCrc() {
        return readShortAt(CRC_FIELD_OFFSET);
    }

    /**
     * Fills the message with the chunk of {@code entireAncsPayload} starting at {@code offset},
     * encrypting it with {@code sessionKey} if one is given, and stores the CRC of the stored data.
     *
     * @param entireAncsPayload
     * @param offset
     * @param crcSeed
     * @param sessionKey
     * @param maxGfdiMessageLength
     * @return number of bytes taken from {@code entireAncsPayload}, or -1 if the input is invalid
     *
     */
    public int loadPayload(final byte[] entireAncsPayload, int offset, int crcSeed, byte[] sessionKey, int maxGfdiMessageLength) {
        if (entireAncsPayload == null || entireAncsPayload.length <= 0 ||
                entireAncsPayload.length > MAX_ANCS_PAYLOAD ||
                offset < 0 ||
                offset >= entireAncsPayload.length) {
            return -1;
        }

        int maxPayloadLength = maxPayloadLength(maxGfdiMessageLength);
        // The last chunk takes only what remains: with 200 bytes, offset 180 and a limit of 90, 20
        // bytes are copied.
        int payloadLength = offset + maxPayloadLength >= entireAncsPayload.length ?
                entireAncsPayload.length-offset : maxPayloadLength;
        // data length
        writeLength(entireAncsPayload.length);
        // data offset
        writeOffset(offset);

        byte[] thisPayload = new byte[payloadLength];
        System.arraycopy(entireAncsPayload, offset, thisPayload, 0, payloadLength);

        int messageSize;
        if (sessionKey != null) {
            byte[] encryptedData = CipherUtils.encrypt(thisPayload, sessionKey, true);
            // Encryption can change the size, so the message length and CRC follow the encrypted
            // length, while the return value is still the plaintext count used to advance the
            // offset.
            messageSize = encryptedData.length;
            setPayload(encryptedData);
        } else {
            setPayload(thisPayload);
            messageSize = payloadLength;
        }

        messageLength = HEADER_SIZE + messageSize;
        // The checksum covers only the stored payload bytes, not the header, and is seeded from
        // the caller's running value.
        int crc = ChecksumCalculator.computeChecksum(buffer, PAYLOAD_HEADER_SIZE, messageSize, (short) crcSeed);
        writeCrc(crc);
        return payloadLength;
    }

    public int getPayloadSize() {
        return readShortAt(PAYLOAD_START);
    }

    /**
     * Copies the payload behind the header.
     */
    private void setPayload(byte[] thisPayload) {
        if (thisPayload != null) {
            System.arraycopy(thisPayload, 0, buffer, PAYLOAD_HEADER_SIZE, thisPayload.length);
            messageLength = PAYLOAD_HEADER_SIZE + thisPayload.length;
        } else {
            messageLength = PAYLOAD_HEADER_SIZE;
        }
    }

    public byte[] getPayload() {
        byte[] payload = new byte[messageLength - PAYLOAD_HEADER_SIZE];
        System.arraycopy(buffer, PAYLOAD_HEADER_SIZE, payload, 0, payload.length);
        return payload;
    }

    protected int readShortAt(int i) {
        return readShort(buffer, i);
    }

    protected void writeShort(int offset, int value) {
        buffer[offset] = (byte) (value);
        buffer[offset + 1] = (byte) (value >> 8);
    }

    /**
     * @return the data offset
     */
    public int getOffset() {
        return readShortAt(OFFSET_FIELD_INDEX);
    }

    private void writeOffset(int offset) {
        writeShort(OFFSET_FIELD_INDEX, offset);
    }

    /**
     * @return entire message as byte array.
     */
    public byte[] toByteArray() {
        byte[] msgBuffer = new byte[messageLength];
        System.arraycopy(buffer, 0, msgBuffer, 0, messageLength);
        return msgBuffer;
    }

    protected static int readShort(byte[] buf, int i) {
        // Reads two bytes little-endian as an unsigned value from 0 to 65535.
        return (buf[i] & 0xFF) | ((buf[i + 1] << 8) & 0xFF00);
    }
}
