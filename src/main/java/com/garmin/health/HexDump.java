/*
 * Formats byte arrays as text for logging. hexDump writes rows of sixteen bytes, each row led by a
 * four-digit hex offset, with bytes in groups of four and their printable characters after five
 * spaces. formatBytes writes a one-line bracketed list of hex pairs.
 */
package com.garmin.health;

import android.text.TextUtils;

public class HexDump {
    /**
     * For example, bytes 0x41 0x00 with offset 0 and length 2 give "0000  4100     A.".
     */
    public static String hexDump(byte[] buffer, int bytes_displayed_in, int length_param) {
        StringBuilder ascii = new StringBuilder();
        StringBuilder hexdump = new StringBuilder();
        byte[] bufar = buffer;
        if(bufar == null) {
            bufar = new byte[0];
        }

        // Negative offset and length are clamped to 0. An offset past the end moves to the last
        // byte, and the length is cut so the range ends at the buffer's end.
        int length = length_param >= 0 ? length_param : 0;

        int bytes_displayed = bytes_displayed_in >= 0 ? bytes_displayed_in : 0;
        if(bytes_displayed >= bufar.length) {
            if(bufar.length > 0) {
                bytes_displayed = bufar.length - 1;
            }
        }
        if(bytes_displayed + length >  bufar.length) {
            length = bufar.length - bytes_displayed >= 0 ? bufar.length - bytes_displayed : 0;
        }

        // Row offsets count from the caller's offset as given, not from the clamped one.
        int bytesDisplayed = bytes_displayed_in;
        int end = bytes_displayed + length;
        for(int pointer = bytes_displayed; pointer < end; ++pointer) {
            // 16 bytes per line, grouped by 4, followed by their printable characters
            if(bytesDisplayed % 16 == 0) {
                if(bytesDisplayed > 0) {
                    hexdump.append("     " + ascii.toString());
                    hexdump.append(String.format("\n%1$04x ", new Object[]{Integer.valueOf(bytesDisplayed)}));
                    ascii.setLength(0);
                }
                else {
                    hexdump.append(String.format("%1$04x ", new Object[]{Integer.valueOf(bytesDisplayed)}));
                }
            }

            if(bytesDisplayed % 4 == 0) {
                hexdump.append(String.format("%1$s", new Object[]{" "}));
            }

            // Masking before the shift avoids sign extension. For example, 0xAB becomes "a" then
            // "b".
            hexdump.append(String.format("%1$x", new Object[]{Integer.valueOf((bufar[pointer] & 240) >> 4)}));
            hexdump.append(String.format("%1$x", new Object[]{Integer.valueOf(bufar[pointer] & 15)}));
            // Bytes that are not graphic characters print as '.'. Space is allowed explicitly
            // because isGraphic does not count it.
            if(TextUtils.isGraphic(((char)bufar[pointer])) || bufar[pointer] == 0x20) {
                ascii.append(((char)bufar[pointer]));
            }
            else {
                ascii.append('.');
            }

            ++bytesDisplayed;
        }

        // Adds the character column for the last row after the loop.
        if((bytesDisplayed - 1) % 16 != 0) {
            hexdump.append("     " + ascii.toString());
        }

        return hexdump.toString();
    }

    /**
     * buffer must be non-null here, because its length is read before hexDump's null handling.
     */
    public static String hexDumpWhole(byte[] buffer) {
        return HexDump.hexDump(buffer, 0, buffer.length);
    }

    /**
     * For example, {0x0A, -1} gives "[ 0A FF ]". Null and empty arrays both give "[None]".
     */
    public static String formatBytes(byte[] buffer) {
        if(buffer != null) {
            if(buffer.length > 0) {
                int i = 0;
                StringBuffer buf = new StringBuffer("[ ");
                for(; i < buffer.length; ++i) {
                    buf.append(String.format("%02X", Byte.valueOf(buffer[i]))).append(" ");
                }

                return buf.append("]").toString();
            }
        }

        return "[None]";
    }
}
