package com.garmin.health;

/**
 * This interface provides a facility for transforming a byte payload using an arbitrary
 * transformation.
 */
public interface ByteTransformer {
    /**
     * This method transforms the given data in an arbitrary way.
     *
     * @param data the source data byte array
     * @return the transformed data byte array.
     */
    public byte[] transform(byte[] data);
}
