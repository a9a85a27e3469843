/*
 * Abstract base that holds a byte array payload; getPayload returns the stored array reference
 * itself.
 */
package com.garmin.health;

public abstract class BinaryPayload {
    private byte[] payload;

    public byte[] getPayload() {
        return this.payload;
    }
}
