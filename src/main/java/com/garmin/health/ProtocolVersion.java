package com.garmin.health;

/** Enumeration of protocol versions. */
public enum ProtocolVersion {
    /**
     * VB sits below V0, so each constant's id is its version number plus one; V0 has id 1 and V17
     * has id 18.
     */
    VB((short) 0),
    V0((short) 1), // Version 0
    V1((short) 2), // Version 1
    V2((short) 3), // Version 2
    V3((short) 4), // Version 3
    V4((short) 5), // Version 4
    V5((short) 6), // Version 5
    V6((short) 7), // Version 6
    V7((short) 8), // Version 7
    V8((short) 9), // Version 8
    V9((short) 10), // Version 9
    V10((short) 11), // Version 10
    V11((short) 12), // Version 11
    V12((short) 13), // Version 12
    V13((short) 14), // Version 13
    V14((short) 15), // Version 14
    V15((short) 16), // Version 15
    V16((short) 17), // Version 16
    V17((short) 18), // Version 17
    INVALID((short) 0xff); // Invalid

    protected short id;

    private ProtocolVersion(short id) {
        this.id = id;
    }

    /**
    * Accessor for getting Enum from an id
    * @param id
    * @return the ProtocolVersion
    */
    public static ProtocolVersion fromId(Short id) {
        for (ProtocolVersion field : values()) {
            // The Short argument is unboxed for this comparison, so a null id throws
            // NullPointerException instead of falling through to INVALID.
            if (id == field.getId()) {
                return field;
            }
        }
        // Ids with no matching constant, such as 19, map to INVALID instead of raising an error.
        return INVALID;
    }

    /**
    * Accessor for id field
    * @return the id
    */
    public short getId() {
        return id;
    }

    /**
    * Accessor for name field
    * @param field
    * @return the name
    */
    public static String toName(ProtocolVersion field) {
        return field.name();
    }
}
