package com.garmin.health;

import org.bouncycastle.crypto.engines.XTEAEngine;
import org.bouncycastle.crypto.params.KeyParameter;

/**
 * The 64-bit block cipher with a 128-bit key that {@link UnitCipher} runs in place over whole
 * 8-byte blocks (XTEA, from the TEA family the GFDI ciphers belong to).
 */
class UnitBlockCipher {
    private static final int BLOCK_SIZE = 8;

    private final XTEAEngine engine = new XTEAEngine();

    private byte[] key;

    void setKey(byte[] key) {
        this.key = key;
    }

    void encryptBlocks(byte[] data, int offset, int length) {
        process(true, data, offset, length);
    }

    void decryptBlocks(byte[] data, int offset, int length) {
        process(false, data, offset, length);
    }

    /**
     * Bytes after the last whole block are left as they are.
     */
    private void process(boolean encrypt, byte[] data, int offset, int length) {
        engine.init(encrypt, new KeyParameter(key));
        for (int i = offset; i + BLOCK_SIZE <= offset + length; i += BLOCK_SIZE) {
            engine.processBlock(data, i, data, i);
        }
    }
}
