package com.garmin.health;

import android.text.TextUtils;
import android.util.SparseArray;

import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility wrapper for the GFDI authentication methods.
 */
class GfdiAuthCrypto
{
    /**
     * Logger tag under which the handshake traces, including the client random at trace level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("GFDI#Auth");

    private static final int PROTOCOL_VERSION = 2;
    /**
     * Only XXTEA is advertised, so the mask built from this list never includes AES_128.
     */
    private static final Algorithm[] ALGORITHMS = new Algorithm[] { Algorithm.XXTEA };

    public static enum Algorithm
    {
        XXTEA(0),
        AES_128(1);

        private final int value;

        /**
         * Maps wire values back to constants; fromValue returns null for any value not listed
         * here.
         */
        private static final SparseArray<Algorithm> algorithmDictionary = new SparseArray<Algorithm>(Algorithm.values().length);
        static
        {
            for (Algorithm algorithm : Algorithm.values())
            {
                algorithmDictionary.put(algorithm.value, algorithm);
            }
        }

        private Algorithm(int valueIn)
        {
            this.value = valueIn;
        }

        public static Algorithm fromValue(int val)
        {
            return algorithmDictionary.get(val);
        }

        public byte getValue()
        {
            return (byte) value;
        }
    }

    /**
     * Returns a bitmask of support encryption algorithms supported by this {@link GfdiAuthCrypto}
     * implementation.
     *
     * @return bitmask of support encryption algorithms supported by this {@link GfdiAuthCrypto}
     * implementation.
     */
    public static int supportedAlgorithmsMask()
    {
        // Starts at bit 0 and ORs in the running mask shifted by each algorithm value. With only
        // XXTEA (value 0) the result is 1 | (1 << 0) = 1.
        int supportedAlgorithmsMask = 1;
        for (int algorithmIndex = 0; algorithmIndex < ALGORITHMS.length; algorithmIndex++)
        {
            supportedAlgorithmsMask |= supportedAlgorithmsMask << ALGORITHMS[algorithmIndex].getValue();
        }

        return supportedAlgorithmsMask;
    }

    /**
     * Generate the client random byte array.
     *
     * @return client random value
     */
    public static byte[] generateRandom()
    {
        // Create a new secure random object
        SecureRandom random = new SecureRandom();

        // The random is 16 bytes, but computeRandomKey reads only the first 8 of each side's
        // random.
        byte[] clientRandom = new byte[16];
        random.nextBytes(clientRandom);

        LOGGER.trace("r=" + toHexString(clientRandom));

        return clientRandom;
    }

    /**
     * Generate a shared random secret.
     *
     * @param ltk key
     * @param clientRandom master random
     * @param deviceRandom slave random
     * @return shared random secret k
     */
    public static byte[] computeRandomKey(byte[] ltk, byte[] clientRandom, byte[] deviceRandom)
    {
        // Builds one 16-byte block: bytes 0 to 7 come from the client random and bytes 8 to 15
        // from the device random. Either array shorter than 8 bytes throws.
        byte[] buffer = new byte[16];
        System.arraycopy(clientRandom, 0, buffer, 0, 8);
        System.arraycopy(deviceRandom, 0, buffer, 8, 8);
        return CipherUtils.encrypt(buffer, ltk, false);
    }

    public static byte[] passkeyToBytes(String passkey)
    {
        // Returns null for an empty, null or non-numeric passkey, so callers must check for null.
        byte[] passkeyBytes = null;

        if (!TextUtils.isEmpty(passkey))
        {
            try
            {
                passkeyBytes = CipherUtils.intToBytes(Integer.parseInt(passkey));
            }
            catch (NumberFormatException e)
            {
                // Passkeys that are not numbers yield null.
            }
        }

        return passkeyBytes;
    }

    /**
     * Perform XOR operation on two byte arrays.
     *
     * @param a first array to XOR
     * @param b second array to XOR
     * @return bitwise XOR of a ^ b
     */
    private static byte[] xor(byte[] a, byte[] b)
    {
        byte[] result = null;

        // Returns null when either side is null or the lengths differ, and that null passes into
        // the outer xor and encrypt calls.
        if ((a != null) && (b != null) && (a.length == b.length))
        {
            result = new byte[a.length];
            for (int index = 0; index < a.length; index++)
            {
                result[index] = (byte) (a[index] ^ b[index]);
            }
        }

        return result;
    }

    /**
     * Compute the response to the server's challenge.
     *
     * @param ltk derived lts
     * @param r derived r
     * @param mac mac address
     * @return response to the server's challenge
     */
    public static byte[] computeAuthResponse(byte[] ltk, byte[] r, String mac)
    {
        // Computes E(ltk, E(ltk, r) ^ mac ^ r). XOR with a zero block leaves r as it is, and r
        // must be 16 bytes or the chain yields null.
        return CipherUtils.encrypt(
                xor(
                        xor(
                                CipherUtils.encrypt(xor(r, new byte[16]), ltk, false), macToBytes(mac)
                        ),
                        r
                ),
                ltk,
                false
        );
    }

    private static byte[] macToBytes(String mac)
    {
        // Expects six colon-separated hex octets. Fewer octets throw
        // ArrayIndexOutOfBoundsException, and a bad octet throws NumberFormatException.
        String[] macAddress = mac.split("[:]");
        byte[] macArray = new byte[16];
        int macIndex = 0;
        // Writes the octets in reverse order into a 16-byte zero-padded block, so
        // "AA:BB:CC:DD:EE:FF" becomes FF EE DD CC BB AA followed by ten zero bytes.
        for (int index = 5; index >= 0; index--)
        {
            macArray[macIndex] = (byte) (Integer.parseInt(macAddress[index], 16) & 0xFF);
            macIndex++;
        }
        return macArray;
    }

    /**
     * Computes the session key.
     *
     * @param ltk derived lts
     * @param skdX0 master's skd
     * @param skdX1 slave's skd
     * @return session key
     */
    public static byte[] computeSessionKey(byte[] ltk, byte[] skdX0, byte[] skdX1)
    {
        if (ltk == null)
        {
            LOGGER.error(".computeSessionKey(): ltk is null");
            return null;
        }

        if (skdX0 == null)
        {
            LOGGER.error(".computeSessionKey(): masterSkd is null");
            return null;
        }

        if (skdX1 == null)
        {
            LOGGER.error(".computeSessionKey(): slaveSkd is null");
            return null;
        }

        // The order is the reverse of computeRandomKey: the device (X1) half goes first and the
        // client (X0) half second.
        byte[] buffer = new byte[16];
        System.arraycopy(skdX1, 0, buffer, 0, 8);
        System.arraycopy(skdX0, 0, buffer, 8, 8);
        return CipherUtils.encrypt(buffer, ltk, false);
    }

    /**
     * Decrypts encrypted data.
     *
     * @param encryptedData data to decrypt
     * @param sessionKey sessionKey sessionKey
     * @return decrypted data
     */
    public static byte[] decrypt(byte[] encryptedData, byte[] sessionKey)
    {
        byte[] decryptedData = CipherUtils.decrypt(encryptedData, sessionKey, false);
        // Keeps only the first 16 bytes of the plaintext. Decrypted data shorter than 16 bytes
        // throws.
        byte[] trimmedData = new byte[16];
        System.arraycopy(decryptedData, 0, trimmedData, 0, 16);
        return trimmedData;
    }

    private static String toHexString(byte[] bytes)
    {
        if ((bytes != null) && (bytes.length > 0))
        {
            StringBuffer hexString = new StringBuffer("[ ");
            for (int index = 0; index < bytes.length; index++)
            {
                hexString.append(String.format("%02X", bytes[index])).append(" ");
            }
            hexString.append("]");

            return hexString.toString();
        }

        return "[None]";
    }

    public static boolean isAlgorithmSupported(int supportedAlgorithms, int algorithmToCheck)
    {
        // Bit n of the mask stands for algorithm value n, the same layout that
        // supportedAlgorithmsMask produces.
        int currentAlgorithmEncoded = 1 << algorithmToCheck;
        return (supportedAlgorithms & currentAlgorithmEncoded) == currentAlgorithmEncoded;
    }
}
