/*
 * Declares one operation that maps a byte array to a byte array.
 */
package com.garmin.health;

public interface BytesTransformer {
    byte[] transform(byte[] bytes);
}
