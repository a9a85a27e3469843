/*
 * Pairs a FileHeader with a DeveloperDataMessage and a sequence number. The record counts as valid
 * only when both are set, and most getters fall back to defaults such as INVALID_SHORT,
 * INVALID_LONG, null, 0 or 1 when it is not. The type code and version are copied from the header
 * by setMessage, so they stay readable without a header.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A record that is able to be serialized.
 */
public class SerializableRecord extends ValueHolder {

    private short type;
    private int version;
    private int sequence;

    private DeveloperDataMessage dataHolder;
    private FileHeader message = null;

    public SerializableRecord() {
        // Header and data stay null, so isValid is false until both are set.
        this.version = 2;
    }

    public SerializableRecord(FileHeader message, DeveloperDataMessage dataHolder) {
        this.setMessage(message);
        this.dataHolder = dataHolder;
    }

    public SerializableRecord(RawDeveloperField raw) {
        // The raw field's sequence replaces whatever the delegated constructor stored.
        this(raw.build());
        this.sequence = raw.getSequence();
    }

    public SerializableRecord(SerializableRecord old) {
        // With a header, type and version are derived again from it; the data holder is the same
        // shared reference.
        if (old.message != null) {
            this.setMessage(old.message);
        } else {
            this.type = old.type;
            this.version = old.version;
        }
        this.dataHolder = old.dataHolder;
        this.sequence = old.getValue();
    }

    /**
     * The message must be non-null, since its type code and version are read at once.
     */
    void setMessage(FileHeader message) {
        this.message = message;
        this.type = this.message.getTypeCode();
        this.version = this.message.getVersion().shortValue();
    }

    void setDataHolder(DeveloperDataMessage dataHolder) {
        this.dataHolder = dataHolder;
    }

    public void setType(short type) {
        this.type = type;
    }

    @Override
    public void setValue(int sequence) {
        this.sequence = sequence;
    }

    /**
     * OutputStream.write keeps only the low 8 bits of each int, so a sequence of 300 is written as
     * 44; the header must be set.
     */
    protected void writeTo(OutputStream out) {
        try {
            out.write(message.getTypeCode());
            out.write(sequence);
            out.write(message.getType().shortValue());
        } catch (IOException e) {
            throw new DataIoException(e);
        }
    }

    public Byte[] getData() {
        if (this.isValid()) {
            return this.dataHolder.getData();
        } else {
            return null;
        }
    }

    public long getDuration() {
        Long ret = this.isValid() ? this.dataHolder.getDuration() : null;
        if (ret == null) {
            ret = InvalidValues.INVALID_LONG;
        }

        return ret;
    }

    public RawDeveloperField toBuilder() {
        return new RawDeveloperField(this);
    }

    public short getType() {
        Short ret = this.isValid() ? this.message.getType() : null;
        if (ret == null) {
            ret = InvalidValues.INVALID_SHORT;
        }

        return ret;
    }

    public String getName() {
        String ret = null;
        if (this.isValid()) {
            ret = this.message.getName(0);
        }
        return ret;
    }

    public short getSubtype() {
        Short ret = null;
        if (this.isValid()) {
            ret = this.message.getSubtype();
        }
        if (ret == null) {
            ret = InvalidValues.INVALID_SHORT;
        }

        return ret;
    }

    /**
     * Returns the stored code even when invalid, unlike getType, which reads the header.
     */
    public short getTypeCode() {
        return this.type;
    }

    public short getFlags() {
        // A null or INVALID_BYTE flag value is treated as no flags, giving 0.
        short ret = 0;
        if (this.isValid() && this.message.getFlags() != null &&
                !this.message.getFlags().equals(InvalidValues.INVALID_BYTE)) {
            ret = this.message.getFlags().shortValue();
        }

        return ret;
    }

    public short getPriority() {
        // Priority defaults to 1 when absent or INVALID_SHORT.
        short ret = 1;
        if (this.isValid() && this.message.getPriority() != null &&
                !this.message.getPriority().equals(InvalidValues.INVALID_SHORT)) {
            ret = (short) this.message.getPriority();
        }

        return ret;
    }

    public int getVersion() {
        return this.version;
    }

    public String getLabel() {
        String ret = null;
        if (this.isValid()) {
            ret = this.message.getLabel(0);
        }

        return ret;
    }

    @Override
    public int getValue() {
        return this.sequence;
    }

    public boolean isValid() {
        return this.message != null && this.dataHolder != null;
    }
}
