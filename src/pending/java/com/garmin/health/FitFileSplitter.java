/*
 * Splits a buffer of concatenated FIT files into one array per file and regroups files by device
 * type. splitChunks walks headers, cutting each file at header size plus data size plus two bytes,
 * and returns any unparsable tail as a final element. mergeByFileId decodes each chunk up to its
 * file_id message, then prepends all primary-type chunks to every fallback-type chunk.
 */
package com.garmin.health;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class FitFileSplitter {
    public static Collection<byte[]> splitChunks(final InputStream input) {
        Collection<byte[]> result = new ArrayList<>();
        try {
            // Sized from available() and filled by one read, so the stream must expose all its
            // bytes at once, as ByteArrayInputStream does.
            final int dataLen = input.available();
            byte[] data = new byte[dataLen];

            input.read(data);

            int idx = 0;
            while (idx < dataLen) {
                // too short for a FIT header; kept as trailing data below
                if (idx + 12 > dataLen) {
                    break;
                }
                // Header layout used: byte 0 header size, bytes 4-7 little-endian data size, bytes
                // 8-11 ".FIT".
                int headerSize = data[idx + 0] & 0xFF;
                long fileSize = ((data[idx + 4] & 0xFFL)) |
                        ((data[idx + 5] & 0xFFL) << 8) |
                        ((data[idx + 6] & 0xFFL) << 16) |
                        ((data[idx + 7] & 0xFFL) << 24);
                boolean validFit = data[idx + 8] == '.' && data[idx + 9] == 'F' && data[idx + 10] == 'I' && data[idx + 11] == 'T';
                if (!validFit) {
                    break;
                }

                // Header, data and a 2-byte CRC, summed in long: header 14 and data 100 at idx 0
                // give 116, the next start.
                long chunkEnd = (long) idx + headerSize + fileSize + 2;
                if (chunkEnd > dataLen) {
                    break;
                }
                int nextChunk = (int) chunkEnd;
                byte[] chunk = Arrays.copyOfRange(data, idx, nextChunk);
                result.add(chunk);
                idx = nextChunk;
            }

            // Bytes after the last whole file, including a truncated one, form one extra chunk, so
            // nothing is dropped.
            if (idx < dataLen) {
                byte[] extra = Arrays.copyOfRange(data, idx, dataLen);
                result.add(extra);
            }
        } catch (IOException e) {
        }
        // An IOException leaves the result empty, since it can only come before any chunk is
        // added.
        return result;
    }

    public static Collection<byte[]> mergeByFileId(final Collection<byte[]> data, final DeviceTypeCode typePrimary, final DeviceTypeCode typeFallback) {
        Collection<byte[]> primary = new ArrayList<>();
        Collection<byte[]> fallback = new ArrayList<>();
        Collection<byte[]> output = new ArrayList<>();

        for (byte[] item : data) {
            Decoder decoder = new Decoder();
            Decoder.DecodeStatus decode = Decoder.DecodeStatus.CONTINUE;

            ByteArrayInputStream input = new ByteArrayInputStream(item);
            boolean isEof = false;
            // Bytes are fed one at a time until a file_id message or the end of the file.
            while (!isEof) {
                int readValue = input.read();
                if (readValue < 0) {
                    System.out.println("end of stream");
                    break;
                }
                byte value = (byte) readValue;
                decode = decoder.feed(value);

                switch (decode) {
                    case MESG:
                        Message2 message = decoder.nextMessage();
                        if (message.name.equals("file_id")) {
                            ErrorEvent fileId = new ErrorEvent(message);
                            // A chunk whose type equals both codes lands in both lists.
                            if (fileId.getDeviceType().equals(typePrimary)) {
                                primary.add(item);
                            }
                            if (fileId.getDeviceType().equals(typeFallback)) {
                                fallback.add(item);
                            }
                            // decoding stops after the file_id message
                            isEof = true;
                        }
                        break;
                    case END_OF_FILE:
                        isEof = true;
                        break;
                    default:
                        break;
                }
            }
        }

        for (byte[] item : data) {
            // contains compares arrays by identity, matching the same array objects gathered
            // above.
            if (fallback.contains(item)) {
                // Primary chunks of 100 and 50 bytes with a fallback of 200 give 350: primaries at
                // 0 and 100, fallback at 150.
                int mergedLength = item.length;
                for (byte[] aPrimary : primary) {
                    mergedLength += aPrimary.length;
                }
                byte[] mergedArray = new byte[mergedLength];

                int cursor = 0;
                for (byte[] header : primary) {
                    System.arraycopy(header, 0, mergedArray, cursor, header.length);
                    cursor += header.length;
                }
                System.arraycopy(item, 0, mergedArray, cursor, item.length);
                output.add(mergedArray);
            } else {
                // Other chunks, primary ones included, pass through unchanged in input order.
                output.add(item);
            }
        }
        return output;
    }
}
