/*
 * Adapts a SerializableRecord to the DataPoint interface: each getter forwards to one record
 * method, often under a different name. getUuid reinterprets the record's data bytes as a UUID.
 * Field lookup by name or by id always returns null.
 */
package com.garmin.health;

import java.nio.ByteBuffer;
import java.util.UUID;

public class RawDeveloperField extends DataPoint {

    private SerializableRecord delegate;
    public RawDeveloperField(SerializableRecord delegate) {
        this.delegate = delegate;
    }

    public Byte[] getRawBytes() {
        return delegate.getData();
    }

    /**
     * Copies the boxed bytes into a primitive array, then reads two big-endian longs, the
     * ByteBuffer default. Data shorter than 16 bytes makes getLong throw BufferUnderflowException,
     * and any bytes past the sixteenth are ignored.
     */
    public UUID getUuid() {

        Byte[] bytes = delegate.getData();
        byte[] pBytes =  new byte[bytes.length];
        for(int i = 0; i < bytes.length; i++) {
            pBytes[i] = bytes[i];
        }

        ByteBuffer bb = ByteBuffer.wrap(pBytes);
        long firstLong = bb.getLong();
        long secondLong = bb.getLong();

        return new UUID(firstLong, secondLong);
    }

    public long getLongValue() {
        return delegate.getDuration();
    }

    public short getShortCode() {
        return delegate.getType();
    }

    SerializableRecord getDelegate() {
        return delegate;
    }

    /**
     * A new record with the wrapped record's header, data and sequence.
     */
    public SerializableRecord build() {
        return new SerializableRecord(delegate);
    }

    public int getSequence() {
        return delegate.getValue();
    }

    public short getShortStatus() {
        return delegate.getSubtype();
    }

    public boolean isFlagSet() {
        return delegate.isValid();
    }

    public int getIntValue() {
        return delegate.getTypeCode();
    }

    @Override
    public int getIntField() {
        return delegate.getVersion();
    }

    @Override
    protected String getStringValue() {
        return delegate.getName();
    }

    @Override
    public String getStringField() {
        return delegate.getLabel();
    }

    @Override
    protected double getDoubleValue() {
        return delegate.getFlags();
    }

    @Override
    protected double getDoubleField() {
        return delegate.getPriority();
    }

    /**
     * Builds a new record from the header and message instead of wrapping an existing one.
     */
    public RawDeveloperField(FileHeader header, DeveloperDataMessage message) {
        this.delegate = new SerializableRecord(header, message);
    }

    public RawDeveloperField(RawDeveloperField source) {
        super(source);
        // Assigns the source's delegate reference, so both objects read the same record.
        this.delegate = source.delegate;
    }

    @Override
    protected ItemBase findFieldByName(String name) {
        return null;
    }

    @Override
    protected ItemBase findFieldById(int id) {
        return null;
    }

}
