/*
 * Wraps a generic Message2 for vector3_cal records. Getters and setters delegate to the base
 * class's typed field accessors using the ID constants. The static VECTOR3_CAL template lists each
 * field's name, number, a type code, two doubles, an empty units string, a flag and a base type.
 * The no-argument constructor requests a fresh message from MessageRegistry, while the other wraps
 * a given message. Indexed accessors address one element of an array field; the array getters and
 * getNum methods return all elements and their count.
 */
package com.garmin.health;

/**
 * Typed accessors over the generic message with global number 257. Each numeric argument is the
 * field number from the static definitions below. MAIN_FIELD is passed as the sub-field argument on
 * every call.
 */
public class Vector3CalMessage extends Message2 {

    /**
     * Each constant equals the number given to the matching FieldDefinition below; changing one
     * without the other makes the accessors address a different field.
     */
    public static final int FORCE_ID = 0;
    public static final int TEMPERATURE_ID = 1;
    public static final int HANDEDNESS_ID = 2;
    public static final int STRAIN_OFFSET_ID = 3;
    public static final int ALIGN_ID = 4;
    public static final int ADB_MATRIX_ID = 5;
    public static final int DB_SLOPE_ID = 7;
    public static final int DB_OFFSET_ID = 8;
    public static final int VEX_OFFSET_ID = 9;
    public static final int G_RANGE_ID = 10;
    public static final int PEDAL_WEIGHT_ID = 11;
    public static final int PEDAL_PCO_ID = 12;
    public static final int MAG_ID = 13;
    public static final int CHECKSUM_ID = 252;
    public static final int PAD_ID = 251;

    /**
     * Template named vector3_cal; the static block adds exactly one FieldDefinition for each ID
     * constant above.
     */
    protected static final Message2 VECTOR3_CAL = new Message2("vector3_cal", 257);
    static {
        // In this class, fields whose first double is 1.0 have Integer, Short, Byte or Side
        // accessors, and every other field has Float accessors; force, with 16.0, is read as
        // Float.
        VECTOR3_CAL.addField(new FieldDefinition("force", 0, 134, 16.0, 0.0, "", false, BaseType.UINT32));
        VECTOR3_CAL.addField(new FieldDefinition("temperature", 1, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("handedness", 2, 0, 1.0, 0.0, "", false, BaseType.SIDE));
        VECTOR3_CAL.addField(new FieldDefinition("strain_offset", 3, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        VECTOR3_CAL.addField(new FieldDefinition("align", 4, 131, 16384.0, 0.0, "", false, BaseType.SINT16));
        VECTOR3_CAL.addField(new FieldDefinition("adb_matrix", 5, 131, 32768.0, 0.0, "", false, BaseType.SINT16));
        VECTOR3_CAL.addField(new FieldDefinition("db_slope", 7, 132, 4096.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("db_offset", 8, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("vex_offset", 9, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("g_range", 10, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        VECTOR3_CAL.addField(new FieldDefinition("pedal_weight", 11, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("pedal_pco", 12, 131, 16.0, 0.0, "", false, BaseType.SINT16));
        VECTOR3_CAL.addField(new FieldDefinition("mag", 13, 132, 16.0, 0.0, "", false, BaseType.UINT16));
        VECTOR3_CAL.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        VECTOR3_CAL.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Builds from MessageRegistry.createMessage(257), not from the VECTOR3_CAL template here.
     */
    public Vector3CalMessage() {
        super(MessageRegistry.createMessage(257));
    }

    /**
     * Wraps the given message as is; its global number is not checked here.
     */
    public Vector3CalMessage(Message2 message) {
        super(message);
    }

    
    /**
     * Returns element i of align; getNumAlign gives how many elements exist.
     */
    public Float getAlign(int i)
    {
        
        return getFieldFloatValue(ALIGN_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Integer getDbOffset(int i)
    {
        
        return getFieldIntegerValue(DB_OFFSET_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getDbSlope(int i)
    {
        
        return getFieldFloatValue(DB_SLOPE_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Returns every strain_offset element at once; getStrainOffset(int) reads one.
     */
    public Short[] getStrainOffset()
    {
        
        return getFieldShortValues(STRAIN_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Reads only element 0, since temperature is used as a single value.
     */
    public Integer getTemperature()
    {
        
        return getFieldIntegerValue(TEMPERATURE_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Integer[] getVexOffset()
    {
        
        return getFieldIntegerValues(VEX_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Writes element 0 of force.
     */
    public void setForce(Float value)
    {
        
        setFieldValue(FORCE_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Writes element i of align; getAlign(int) reads it back.
     */
    public void setAlign(int i, Float value)
    {
        
        setFieldValue(ALIGN_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setDbSlope(int i, Float value)
    {
        
        setFieldValue(DB_SLOPE_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setMag(int i, Float value)
    {
        
        setFieldValue(MAG_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Returns all adb_matrix elements; getNumAdbMatrix gives the count.
     */
    public Float[] getAdbMatrix()
    {
        
        return getFieldFloatValues(ADB_MATRIX_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float[] getAlign()
    {
        
        return getFieldFloatValues(ALIGN_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Reads element 0 of checksum; nothing in this class computes it.
     */
    public Short getChecksum()
    {
        
        return getFieldShortValue(CHECKSUM_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Integer[] getDbOffset()
    {
        
        return getFieldIntegerValues(DB_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float[] getDbSlope()
    {
        
        return getFieldFloatValues(DB_SLOPE_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getForce()
    {
        
        return getFieldFloatValue(FORCE_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Short getGRange()
    {
        
        return getFieldShortValue(G_RANGE_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * An absent value returns null instead of being passed to Side.fromCode.
     */
    public Side getHandedness()
    {
        
        Short temp = getFieldShortValue(HANDEDNESS_ID, 0, FieldDefinition.MAIN_FIELD);
        if(temp == null){return null;}
        return Side.fromCode(temp);
        
    }
    
    
    public Float[] getMag()
    {
        
        return getFieldFloatValues(MAG_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Element count of adb_matrix; together with the other getNum methods it bounds the index for
     * the indexed accessors.
     */
    public int getNumAdbMatrix()
    {
        
        return getNumFieldValues(ADB_MATRIX_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public int getNumAlign()
    {
        
        return getNumFieldValues(ALIGN_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public int getNumDbOffset()
    {
        
        return getNumFieldValues(DB_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public int getNumDbSlope()
    {
        
        return getNumFieldValues(DB_SLOPE_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public int getNumMag()
    {
        
        return getNumFieldValues(MAG_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public int getNumStrainOffset()
    {
        
        return getNumFieldValues(STRAIN_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getAdbMatrix(int i)
    {
        
        return getFieldFloatValue(ADB_MATRIX_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Reads element 0 of pad as a Byte.
     */
    public Byte getPad()
    {
        
        return getFieldByteValue(PAD_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getPedalPco()
    {
        
        return getFieldFloatValue(PEDAL_PCO_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getPedalWeight()
    {
        
        return getFieldFloatValue(PEDAL_WEIGHT_ID, 0, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Float getMag(int i)
    {
        
        return getFieldFloatValue(MAG_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Short getStrainOffset(int i)
    {
        
        return getFieldShortValue(STRAIN_OFFSET_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public Integer getVexOffset(int i)
    {
        
        return getFieldIntegerValue(VEX_OFFSET_ID, i, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Writes element 0; same single-value use as getTemperature.
     */
    public void setTemperature(Integer value)
    {
        
        setFieldValue(TEMPERATURE_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setVexOffset(int i, Integer value)
    {
        
        setFieldValue(VEX_OFFSET_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setGRange(Short value)
    {
        
        setFieldValue(G_RANGE_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Element count of vex_offset, the bound for getVexOffset(int) and setVexOffset.
     */
    public int getNumVexOffset()
    {
        
        return getNumFieldValues(VEX_OFFSET_ID, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Stores the enum's code rather than the enum; a null value throws NullPointerException when
     * code is read.
     */
    public void setHandedness(Side value)
    {
        
        setFieldValue(HANDEDNESS_ID, 0, value.code, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setPedalPco(Float value)
    {
        
        setFieldValue(PEDAL_PCO_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setPedalWeight(Float value)
    {
        
        setFieldValue(PEDAL_WEIGHT_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setStrainOffset(int i, Short value)
    {
        
        setFieldValue(STRAIN_OFFSET_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Stores the given value directly, without computing or checking it.
     */
    public void setChecksum(Short value)
    {
        
        setFieldValue(CHECKSUM_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Writes element i of adb_matrix; getAdbMatrix(int) reads it back.
     */
    public void setAdbMatrix(int i, Float value)
    {
        
        setFieldValue(ADB_MATRIX_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    public void setDbOffset(int i, Integer value)
    {
        
        setFieldValue(DB_OFFSET_ID, i, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
    /**
     * Writes element 0 of pad.
     */
    public void setPad(Byte value)
    {
        
        setFieldValue(PAD_ID, 0, value, FieldDefinition.MAIN_FIELD);
        
    }
    
    
}
