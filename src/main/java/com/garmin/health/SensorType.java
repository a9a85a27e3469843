package com.garmin.health;

public enum SensorType {
    /**
     * Stored as FIT value 0.
     */
    SPEED((short) 0)
    ,
    /**
     * Stored as FIT value 1.
     */
    CADENCE((short) 1)
    ,
    /**
     * Stored as FIT value 255; also returned for unknown codes.
     */
    INVALID((short) 0xFF);

    protected short code;

    SensorType(short code)
    {
        this.code = code;
    }

    /**
     * Get the value of an Sensor Type.
     *
     * @param value The raw value of the  Sensor Type.
     * @return The Sensor Type matching that value.
     */
    public static SensorType fromCode(Short value)
    {
        for (SensorType field : values())
        {
            // Unboxing the Short throws NullPointerException for a null value.
            if (value == field.code)
            {
                return field;
            }
        }
        // Codes other than 0, 1 and 255 all map to INVALID.
        return SensorType.INVALID;
    }

    /**
     * Get the code that identifies the Sensor Type.
     *
     * @return The code.
     */
    public short getCode()
    {
        return code;
    }

    public static String toName(SensorType value) {
        return value.name();
    }
}
