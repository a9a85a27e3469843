/*
 * Describes the layout of one message record: an architecture value, a local message number,
 * ordered field definitions and optional developer field definitions. The Message2 constructor
 * copies the message's number and local number and wraps each of its fields and developer fields.
 * write serializes the layout as a definition record. isCompatible checks one layout against
 * another field by field, while equals and hashCode compare exact layouts.
 */
package com.garmin.health;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Container class for Message Definition and (optionally) Developer Field Definitions
 */

public class MessageDefinition {
    protected int                   architecture      = InvalidValues.DEFAULT_ARCHITECTURE;
    /**
     * Must stay below 16 because write keeps only its low four bits in the record header.
     */
    protected int                   localMessageNumber = 0;
    protected int                   version            = 1;
    protected ArrayList<LevelRange>            fields             = new ArrayList<>();
    protected ArrayList<SerializableRecord>    developerFields    = new ArrayList<>();

    protected MessageDefinition() {
        super();
    }

    public int getVersion() {
        return version;
    }

    /**
     * Sums getValue over the developer records; an empty list gives 0.
     */
    public int getDeveloperSize() {
        int size = 0;
        for (SerializableRecord devField : developerFields) {
            size += devField.getValue();
        }
        return size;
    }

    public Iterable<SerializableRecord> getDeveloperFields() {
        return developerFields;
    }

    public ArrayList<LevelRange> getFields() {
        return fields;
    }

    public int getLocalMessageNumber() {
        return localMessageNumber;
    }

    /**
     * Two definitions are equal when architecture, local message number and the field list,
     * compared in order, all match; version and developer fields take no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if ((obj instanceof MessageDefinition) == false) {
            return false;
        } else {
            MessageDefinition target = (MessageDefinition) obj;
            if (this.architecture != target.architecture) {
                return false;
            }
            if (this.localMessageNumber != target.localMessageNumber) {
                return false;
            }
            if (this.fields.size() != target.fields.size()) {
                return false;
            }
            for (int i = 0; i < this.fields.size(); ++i) {
                LevelRange field = this.fields.get(i);
                LevelRange otherField = target.fields.get(i);
                if (field.equals(otherField) == false) {
                    return false;
                }
            }
            return true;
        }
    }

    public int getArchitecture() {
        return architecture;
    }

    /**
     * Mixes the same three values that equals compares, so equal definitions hash alike. With
     * architecture 0 and local number 0 the result is ((0 + 31) * 47 + 0) * 19 = 27683, plus the
     * list's hash.
     */
    @Override
    public int hashCode() {
        return ((new Integer(architecture).hashCode() + 31) * 47 +
                new Integer(localMessageNumber).hashCode()) * 19 +
                fields.hashCode();
    }

    /**
     * Matches on maxLevel and returns the first hit, or null.
     */
    public LevelRange findField(int fieldNumber) {
        for (LevelRange field : fields) {
            if (field.maxLevel == fieldNumber) {
                return field;
            }
        }
        return null;
    }

    public void addField(LevelRange field) {
        fields.add(field);
    }

    public void addDeveloperField(SerializableRecord devField) {
        developerFields.add(devField);
    }

    public void write(OutputStream out) {
        try {
            // Local number 3 gives header 0x43 without developer fields and 0x63 with them; the
            // 0x20 bit is set exactly when developer entries are written below.
            int recordHeader = localMessageNumber & 0x0F;
            if (developerFields.isEmpty()) {
                recordHeader |= 0x40;
            } else {
                recordHeader |= 0x60;
            }
            out.write(recordHeader);
            out.write(0); // reserved
            out.write(1);
            // OutputStream.write keeps the low eight bits of each int, so architecture 309 goes
            // out as 0x01 then 0x35, and a field count above 255 wraps.
            out.write(architecture >> 8);
            out.write(architecture);
            out.write(fields.size());

            for (LevelRange field : fields) {
                field.writeBytes(out);
            }

            if (!developerFields.isEmpty()) {
                out.write(developerFields.size());
                for (SerializableRecord devField : developerFields) {
                    devField.writeTo(out);
                }
            }
        } catch (IOException e) {
            // write declares no exception, so the IOException reaches callers wrapped in
            // DataIoException.
            throw new DataIoException(e);
        }
    }

    /**
     * Rejects a local number of 16 or more with DataIoException before any field is wrapped.
     * Fields and developer fields are then wrapped one by one, in the message's order.
     */
    public MessageDefinition(Message2 message) {
        architecture       = message.num;
        localMessageNumber = message.localNum;
        version            = 1;
        if (localMessageNumber >= 16) {
            throw new DataIoException("Invalid local message number " + localMessageNumber + ".  Local message number must be < 16.");
        }
        fields          = new ArrayList<>();
        developerFields = new ArrayList<>();
        for (FieldDefinition field : message.fields) {
            fields.add(new LevelRange(field));
        }
        for (RawDeveloperField devField : message.developerFields) {
            developerFields.add(new SerializableRecord(devField));
        }
    }

    /**
     * Builds a temporary definition from message, so a local number of 16 or more throws here
     * instead of returning false.
     */
    public boolean isCompatibleWith(Message2 message) {
        return isCompatible((new MessageDefinition(message)));
    }

    /**
     * Returns true only when architecture and local number match, every target field has a field
     * here with the same maxLevel and at least its level, and every target developer field has a
     * match by type and type code with at least its getValue. Extra fields here are allowed, so
     * A.isCompatible(B) can hold while B.isCompatible(A) does not. A null target returns false.
     */
    public boolean isCompatible(MessageDefinition target) {
        if (target == null) {
            return false;
        }
        if (this.architecture != target.architecture) {
            return false;
        }
        if (this.localMessageNumber != target.localMessageNumber) {
            return false;
        }
        for (LevelRange targetField : target.fields) {
            LevelRange thisField = findField(targetField.maxLevel);
            if (thisField == null) {
                return false;
            }
            if (targetField.level > thisField.level) {
                return false;
            }
        }
        for (SerializableRecord targetField : target.developerFields) {
            SerializableRecord thisField = findDeveloperField(targetField.getType(), targetField.getTypeCode());
            if (thisField == null) {
                return false;
            }
            if (targetField.getValue() > thisField.getValue()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the first record whose type code and type both equal the arguments, or null.
     */
    private SerializableRecord findDeveloperField(short fieldSize, int devFieldNumber) {
        for (SerializableRecord devField : developerFields) {
            if (devField.getTypeCode() == devFieldNumber && devField.getType() == fieldSize) {
                return devField;
            }
        }
        return null;
    }
}
