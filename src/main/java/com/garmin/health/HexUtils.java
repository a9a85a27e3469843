/*
 * Formats byte arrays as text for logging. hexDump builds rows of 16 bytes, each with a hex
 * address, hex digits grouped by four bytes and a column of printable characters, and formatBytes
 * gives a one-line bracketed list of uppercase hex pairs.
 */
package com.garmin.health;

import android.text.TextUtils;

@Deprecated
public class HexUtils {

    public static String hexDump(byte[] data, int offset, int length) {
        StringBuilder hex = new StringBuilder();
        StringBuilder ascii = new StringBuilder();
        if (data == null) {
            data = new byte[0];
        }
        if (length < 0) {
            length = 0;
        }
        // index walks the data, offset keeps counting the printed address
        int index = offset < 0 ? 0 : offset;
        // A start past the end is pulled back to the last byte, so at most one byte prints; with
        // empty data index stays 0 and length becomes 0.
        if (index >= data.length && data.length > 0) {
            index = data.length - 1;
        }
        if (index + length > data.length) {
            length = (data.length - index) >= 0 ? (data.length - index) : 0;
        }
        int end = index + length;
        // Example: bytes 'A' to 'E' from offset 0 give "0000  41424344 45     ABCDE", with an
        // address at each 16-aligned offset and an extra space before every fourth byte.
        for (; index < end; index++, offset++) {
            if (offset % 16 == 0) {
                if (offset > 0) {
                    hex.append("     " + ascii.toString());
                    hex.append(String.format("\n%1$04x ", offset));
                    ascii.setLength(0);
                } else {
                    hex.append(String.format("%1$04x ", offset));
                }
            }

            if (offset % 4 == 0)
                hex.append(String.format("%1$s", " "));

            hex.append(String.format("%1$x", (data[index] & 0xf0) >> 4));
            hex.append(String.format("%1$x", data[index] & 0x0f));
            if (TextUtils.isGraphic((char) data[index]) || data[index] == ' ') {
                ascii.append((char) data[index]);
            } else {
                ascii.append('.');
            }
        }
        // offset now sits one past the last printed byte; stepping back decides whether the last
        // row's character column still gets appended.
        offset--;
        if (offset % 16 != 0) {
            hex.append("     " + ascii.toString());
        }
        return hex.toString();
    }

    /**
     * data must not be null here, because its length is read before delegating.
     */
    public static String hexDump(byte[] data) {
        return hexDump(data, 0, data.length);
    }

    /**
     * Null or empty gives "[None]"; otherwise {0x0A, (byte) 0xFF} gives "[ 0A FF ]", since %X
     * prints a negative Byte as its unsigned value.
     */
    public static String formatBytes(byte[] bytes) {
        if (bytes == null || bytes.length <= 0) {
            return "[None]";
        }
        StringBuffer results = new StringBuffer("[ ");
        for (int i = 0; i < bytes.length; i++) {
            String val = String.format("%02X", bytes[i]);
            results.append(val).append(" ");
        }
        return results.append("]").toString();
    }
}
