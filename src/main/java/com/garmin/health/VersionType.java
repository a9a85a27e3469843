package com.garmin.health;

/**
 * Represents what kind of version this is
 */
public enum VersionType {
    /**
     * The version of the device modem software.
     */
    MODEM_VERSION((short)0),
    /**
     * The version of the protocol.
     */
    PROTOCOL_VERSION((short)1),
    /**
     * The version of the messaging definitions.
     */
    MESSAGING_VERSION((short)2),
    /**
     * The version of the ANT profiles.
     */
    ANT_PROFILE_VERSION((short)3),
    /**
     * The version of the "owner" modem software.
     */
    OWNER_MODEM_VERSION((short)4),
    /**
     * The version of the "owner" protocol.
     */
    OWNER_PROTOCOL_VERSION((short)5),
    /**
     * The version of the "owner" messaging definitions.
     */
    OWNER_MESSAGING_VERSION((short)6),
    /**
     * Returned for unrecognized codes.
     */
    INVALID((short)255);

    protected short code;

    private VersionType(short val){
        this.code = val;
    }

    /**
     * Converts a short code to an object
     * @param code Short code
     * @return Object
     */
    public static VersionType fromCode(Short code){
        // The Short argument is unboxed for the == comparison, so a null code throws
        // NullPointerException instead of returning INVALID.
        for(VersionType val : VersionType.values()) {
            if(code == val.getCode()){
                return val;
            }
        }
        // Any code with no matching constant, including codes 7 to 254, maps to INVALID rather
        // than throwing.
        return VersionType.INVALID;
    }

    /**
     * Gets the code that identifies this object
     */
    public short getCode(){
        return this.code;
    }

    /**
     * Converts an object to the name
     * @param versiontype VersionType object
     * @return Name
     */
    public static String nameOf(VersionType versiontype){
        // A null argument throws NullPointerException.
        return versiontype.name();
    }

}
