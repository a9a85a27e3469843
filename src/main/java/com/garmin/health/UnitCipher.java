/*
 * Scrambles and unscrambles byte arrays with keys taken from a device serial number. decrypt pads
 * the input to a multiple of 8 bytes ending in a length byte, chains each byte into the next with
 * a one-byte key, then runs XteaCipher.decrypt under a 16-byte key. encrypt runs
 * XteaCipher.encrypt, undoes the chaining and strips the padding, so it reverses decrypt for the
 * same serial. Both keys come only from the serial's low bytes.
 */
package com.garmin.health;

import java.nio.ByteBuffer;

class UnitCipher {
    // The block cipher requires that the input length is a multiple of the cipher block
    // size (8 bytes). To ensure this precondition, we add additional padding to the input data.
    private static final int BLOCK_SIZE = 8;

    // Bytes repeated to fill the padding area.
    private static final byte[] PADDING_PATTERN = {0x07, 0x34, 0x17, 0x22, (byte) 0xEC};

    /**
     * data must be non-null; it is copied first because the cipher call changes the array in
     * place.
     */
    public static byte[] encrypt(long serialNumber, byte[] data) {
        byte[] derivedKey = deriveKey(serialNumber);

        byte[] result = new byte[data.length];
        System.arraycopy(data, 0, result, 0, data.length);

        XteaCipher encrypter = new XteaCipher();
        encrypter.expandKey(derivedKey);
        encrypter.encrypt(result, 0, result.length);

        // These steps undo decrypt's in reverse order; swapping them would leave chained or padded
        // bytes in the result.
        byte keyByte = deriveKeyByte(serialNumber);
        result = unchainBytes(result, keyByte);
        result = removePadding(result);
        return result;
    }

    public static byte[] decrypt(long serialNumber, byte[] data) {

        // A null data array stays null through padding and chaining and becomes an empty array
        // below.
        byte[] output = addPadding(data);
        byte keyByte = deriveKeyByte(serialNumber);
        output = chainBytes(output, keyByte);

        byte[] derivedKey = deriveKey(serialNumber);
        if (output != null) {
            byte[] newValue = new byte[output.length];
            System.arraycopy(output, 0, newValue, 0, output.length);
            output = newValue;
        } else {
            output = new byte[0];
        }

        XteaCipher decrypter = new XteaCipher();
        decrypter.expandKey(derivedKey);
        decrypter.decrypt(output, 0, output.length);

        return output;
    }

    /**
     * Reads the last byte as the padding count, for example 3 on a 5-byte message padded to 8, and
     * keeps the bytes before it; null stays null.
     */
    public static byte[] removePadding(byte[] bytes) {
        byte[] output;

        if (bytes != null) {
            int lengthExcludingPadding =
                    (bytes.length - (int) bytes[bytes.length - 1]);
            output = new byte[lengthExcludingPadding];
            System.arraycopy(bytes, 0, output,
                    0, output.length);
        } else {
            output = null;
        }

        return output;
    }

    public static byte[] addPadding(byte[] bytes) {
        return addBlockPadding(bytes, BLOCK_SIZE);
    }

    /**
     * At least one byte is always added so the last byte can hold the count: padding takes
     * successive PADDING_PATTERN entries, then the last is overwritten. For 5 bytes and block size
     * 8, three bytes are added and the last reads 3.
     */
    public static byte[] addBlockPadding(byte[] bytes, int blockSize) {
        byte paddingByte;
        byte[] output;

        if (bytes != null) {
            int paddingRequired;
            int keyProgress = 0;
            int inputDataLength = bytes.length;
            int lengthIncludingPadding = paddedLength(inputDataLength, blockSize);

            output = new byte[lengthIncludingPadding];
            System.arraycopy(bytes, 0, output, 0, inputDataLength);
            paddingRequired = lengthIncludingPadding - inputDataLength;

            int paddingBytesCompleted = 0;

            while (paddingBytesCompleted < paddingRequired) {

                paddingByte = UnitCipher.PADDING_PATTERN[(keyProgress++ % UnitCipher.PADDING_PATTERN.length)];

                output[lengthIncludingPadding - paddingRequired + paddingBytesCompleted++] =
                        (byte) paddingByte;
            }
            // Pad the final byte with the length required
            output[lengthIncludingPadding - 1] = (byte) paddingRequired;
        } else {
            output = null;
        }

        return output;
    }

    public static byte[] unchainBytes(byte[] bytes, byte keyByte) {
        byte[] result;

        if (bytes != null) {
            result = new byte[bytes.length];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            // Walks backward so result[i - 1] still holds its chained value when byte i is undone;
            // with key 1, chained [3, 1] becomes [2, 3].
            for (int i = (result.length - 1); i > 0; --i) {
                result[i] = (byte) ((result[i] - keyByte) ^ result[i - 1]);
            }
            result[0] -= keyByte;
        } else {
            result = null;
        }

        return result;
    }

    /**
     * Takes the low 32 bits of the serial and of its complement, each reversed to little-endian,
     * and repeats the pair: serial 0x12345678 gives 78 56 34 12 87 A9 CB ED twice.
     */
    public static byte[] deriveKey(long serialNumber) {
        byte[] keyPart1 = null;
        byte[] keyPart2 = null;
        byte[] keyPart3 = null;
        byte[] keyPart4 = null;

        byte[] finalKey = new byte[16];
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(serialNumber);

        keyPart1 = new byte[4];
        System.arraycopy(buffer.array(), 4, keyPart1, 0, keyPart1.length);

        reverseInPlace(keyPart1);

        buffer = ByteBuffer.allocate(8);
        buffer.putLong(~serialNumber);

        keyPart2 = new byte[4];
        System.arraycopy(buffer.array(), 4, keyPart2, 0, keyPart2.length);

        reverseInPlace(keyPart2);

        keyPart3 = keyPart1;
        keyPart4 = keyPart2;

        System.arraycopy(keyPart1, 0, finalKey, 0, keyPart1.length);
        System.arraycopy(keyPart2, 0, finalKey, keyPart1.length, keyPart2.length);
        System.arraycopy(keyPart3, 0, finalKey, keyPart1.length + keyPart2.length, keyPart3.length);
        System.arraycopy(keyPart4, 0, finalKey,
                keyPart1.length + keyPart2.length + keyPart3.length, keyPart4.length);

        return finalKey;
    }

    /*	Accepts the length of a byte array and the block size that it will be encrypted with, and
        returns the number of bytes it will have after padding has been added. */
    private static int paddedLength(int stringLength, int blockSize) {
        // The +1 reserves room for the count byte before rounding up: 7 becomes 8, 8 becomes 16.
        int adjustedLength = stringLength + 1;
        int modulo = adjustedLength % blockSize;

        return adjustedLength + (modulo > 0 ? blockSize - modulo : 0);
    }

    public static byte deriveKeyByte(long serialNumber) {
        byte keyByte;
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.putLong(serialNumber);

        byte[] interimResult = buffer.array();

        // Index 7 of the big-endian buffer is the serial's lowest byte, so a serial ending in 0x78
        // gives 0x78 ^ 0x0A = 0x72.
        keyByte = interimResult[7];

        keyByte ^= 0x0A;

        return keyByte;
    }

    public static byte[] chainBytes(byte[] bytes, byte keyByte) {
        byte[] result;

        if (bytes != null) {
            result = new byte[bytes.length];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            result[0] += keyByte;

            // Each byte is mixed with its already chained predecessor, so a change in one byte
            // alters every later byte; key 1 turns [2, 3] into [3, 1].
            for (int i = 1; i < result.length; ++i) {
                result[i] = (byte) ((result[i - 1] ^ result[i]) + keyByte);
            }
        } else {
            result = null;
        }

        return result;
    }

    private static void reverseInPlace(byte[] input) {
        byte temp;

        if (null != input) {
            int loopCounter = 0,
                    endPoint = input.length - 1;

            // Empty and one-byte arrays skip the loop because endPoint is not above loopCounter.
            while (loopCounter < endPoint) {
                temp = input[loopCounter];
                input[loopCounter++] = input[endPoint];
                input[endPoint--] = temp;
            }
        }
    }
}
