/*
 * Decodes COBS frames, in which a code byte n is followed by n-1 data bytes and stands for a zero
 * between blocks unless n is 0xFF. decode checks its arguments and grows the instance buffer to
 * the encoded length when needed. decodeInto then runs a two-state machine over the range into
 * that buffer, and decode copies the decoded prefix into a new array. The buffer stays on the
 * instance between calls.
 */
package com.garmin.health;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CobsDecoder {

    private final Logger log = LoggerFactory.getLogger(CobsDecoder.class);

    // Internal raw buffer for decoding data.
    private byte[] buffer = new byte[1024];

    /**
     * EXPECTING_CODE reads one code byte; EXPECTING_DATA copies the rest of that block and then
     * returns to EXPECTING_CODE.
     */
    private enum DecoderState {
        EXPECTING_CODE,
        EXPECTING_DATA,
    }

    public byte[] decode(byte[] buffer) throws DecodeException {
        return decode(buffer, 0, buffer.length);
    }

    /**
     * Decode a COBS encoded frame.
     */
    public byte[] decode(byte[] encodedData, int offset, int length) throws DecodeException {
        if (encodedData == null) {
            throw new IllegalArgumentException("buffer is null");
        }
        if (offset < 0 || length < 0) {
            throw new IndexOutOfBoundsException("offset and length must be positive");
        }
        if (offset + length > encodedData.length) {
            throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
        }
        // Only an empty array returns here; a zero length on a non-empty array reaches decodeInto,
        // whose loop does not run, and also yields an empty result.
        if (encodedData.length == 0) {
            return new byte[0];
        }

        // Each block of code n consumes n input bytes and produces at most n output bytes, so a
        // buffer of length bytes holds any result; the buffer only grows and never shrinks.
        if (buffer.length < length) {
            buffer = new byte[length];
        }

        byte[] decodeBuffer = buffer;

        int decodeLength = decodeInto(encodedData, offset, length, decodeBuffer);
        byte[] decodedData = new byte[decodeLength];
        // Copying out keeps the returned array separate from the internal buffer, which the next
        // call overwrites.
        System.arraycopy(decodeBuffer, 0, decodedData, 0, decodeLength);

        return decodedData;
    }

    /**
     * Decodes the provided content buffer and writes the decoded output to the given buffer.
     *
     * @param encodedBuffer     the buffer to decode
     * @param offset            the offset in the buffer to start decoding
     * @param length            the length of the buffer to decode
     * @param targetBuffer      the buffer to write decoded content to. Should be at least as large
     *                          as the maximum expected decoded payload.
     * @return                  the length of the decoded buffer
     */
    private int decodeInto(
            byte[] encodedBuffer,
            int offset,
            int length,
            byte[] targetBuffer
    ) throws DecodeException {
        int decodedIndex = 0;
        int code = 0;
        int copied = 0;
        // Position just past the last byte of the encoded range.
        final int end = offset + length;

        DecoderState state = DecoderState.EXPECTING_CODE;

        // Example: 03 11 22 02 33 decodes as block 03 giving 11 22, then an implied zero because
        // input remains, then block 02 giving 33 with no trailing zero, so the result is the four
        // bytes 11 22 00 33.
        while (offset < end) {
            switch (state) {
                case EXPECTING_CODE:
                    // Masking turns the signed byte into 0..255; a code of 0 moves to
                    // EXPECTING_DATA but copies nothing, because copied starts at 1.
                    code = encodedBuffer[offset++] & 0xFF;

                    // Code 1 is a block with no data, so it yields only the implied zero, and only
                    // when more input follows.
                    if (code == 0x1) {
                        if (offset < end) {
                            if (decodedIndex >= targetBuffer.length) {
                                throw new DecodeException(CodecError.DECODE_BUFFER_OVERRUN);
                            }
                            targetBuffer[decodedIndex] = 0;
                            decodedIndex++;
                        }
                        state = DecoderState.EXPECTING_CODE;
                    } else {
                        state = DecoderState.EXPECTING_DATA;
                    }
                    copied = 1;
                    break;
                case EXPECTING_DATA:
                    while (copied < code) {
                        // Input that ends inside a block means the code byte promised more bytes
                        // than the frame holds.
                        if (offset >= end) {
                            log.error("Encode overrun; buffer length: {}", length);
                            throw new DecodeException(CodecError.ENCODE_BUFFER_OVERRUN);
                        }
                        byte tmp = encodedBuffer[offset++];

                        if (decodedIndex >= targetBuffer.length) {
                            log.error("Decode overrun; buffer length: {}", targetBuffer.length);
                            throw new DecodeException(CodecError.DECODE_BUFFER_OVERRUN);
                        }
                        targetBuffer[decodedIndex] = tmp;

                        copied++;
                        decodedIndex++;
                    }

                    // The implied zero is written only between blocks and never after a 0xFF
                    // block, which carries 254 data bytes and no zero.
                    if (offset < end) {
                        if (code < 0xFF) {
                            if (decodedIndex > targetBuffer.length) {
                                log.error("Decode overrun; buffer length: {}", targetBuffer.length);
                                throw new DecodeException(CodecError.DECODE_BUFFER_OVERRUN);
                            } else if (decodedIndex != targetBuffer.length) {
                                targetBuffer[decodedIndex] = 0;
                                decodedIndex++;
                            }
                        }
                    }
                    state = DecoderState.EXPECTING_CODE;
                    break;
                default:
                    log.error("Decoder in unknown state: {}", state);
                    throw new DecodeException(CodecError.UNKNOWN_STATE);
            }
        }

        // A frame whose last byte is a code other than 1, for example 02 alone, ends in this state
        // and is rejected.
        if (state == DecoderState.EXPECTING_DATA) {
            log.error("Decoder unexpectedly in state 'expecting data' at end of read frame.");
            throw new DecodeException(CodecError.UNEXPECTED_END_OF_FRAME);
        }

        return decodedIndex;
    }
}
