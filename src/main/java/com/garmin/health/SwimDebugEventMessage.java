/*
 * Describes the swim_debug_event message, number 89, as a field table built once in a static
 * block, and exposes typed getters and setters over it through the Message2 field accessors. Each
 * accessor passes a field number, index 0, and either FieldDefinition.MAIN_FIELD or a subfield
 * position. The data field carries ten alternative subfields, each tied to a value of the type
 * field, so one stored UINT32 can be read under different names. The subfield numbers the
 * accessors pass are positions in the data field's subFields list, so that list's order and the
 * accessors must stay in step.
 */
package com.garmin.health;

public class SwimDebugEventMessage extends Message2 {
    /**
     * Fields
     */

    public static final int TIMESTAMP = 253;

    /**
     * These field numbers are used both in the definitions below and by every accessor, so each
     * must equal the number given to the FieldDefinition of the same name.
     */
    public static final int TYPE = 0;

    public static final int FRACTIONAL_TIMESTAMP = 1;

    public static final int ACTUAL_EVENT_TIMESTAMP = 2;

    public static final int ACTUAL_EVENT_FRACTIONAL_TIMESTAMP = 3;

    public static final int DATA8 = 4;

    public static final int DATA = 5;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;


    
    /**
     * Message Definition 
     */
    protected static final Message2 MESSAGE_DEFINITION;
    static {
        // The number 89 here must match the one the no-argument constructor passes to
        // MessageRegistry.createMessage.
        MESSAGE_DEFINITION = new Message2("swim_debug_event", 89);

        // Fields are added in this order and fields.get() below addresses them by list position,
        // not by field number: timestamp is position 0 and data8 position 5.
        MESSAGE_DEFINITION.addField(new FieldDefinition("timestamp", 253, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        MESSAGE_DEFINITION.addField(new FieldDefinition("type", 0, 0, 1.0, 0.0, "", false, BaseType.SWIM_DEBUG_EVENT_TYPE));
        // Both fractional timestamps are declared with unit s and 32768.0 after the type code, and
        // their accessors work with Float values.
        MESSAGE_DEFINITION.addField(new FieldDefinition("fractional_timestamp", 1, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("actual_event_timestamp", 2, 134, 1.0, 0.0, "", false, BaseType.DATE_TIME));
        MESSAGE_DEFINITION.addField(new FieldDefinition("actual_event_fractional_timestamp", 3, 132, 32768.0, 0.0, "s", false, BaseType.UINT16));
        MESSAGE_DEFINITION.addField(new FieldDefinition("data8", 4, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        
        // data8 was the sixth field added, so fields.get(5) reaches it; a new field inserted above
        // data8 would shift this position and attach the component to the wrong field.
        MESSAGE_DEFINITION.fields.get(5).components.add(new ComponentDefinition(5, false, 8, 1.0, 0.0));

        // data lands at list position 6, the position every subfield line below addresses.
        MESSAGE_DEFINITION.addField(new FieldDefinition("data", 5, 134, 1.0, 0.0, "", false, BaseType.UINT32));
        
        // Each subfield is paired with a condition naming field 0, the type field, via get(k) for
        // the position just added: pool_length 0 with 17, turn_score 1 with 20, core_index 2 with
        // 19, up to last_cross_ratio 9 with 27. pool_length alone is declared with 2 and unit m.
        // These positions are the numbers the subfield accessors pass, so adding or reordering
        // entries here must be mirrored there.
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("pool_length", 2, 1.0, 0.0, "m"));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(0).addCondition(0, 17L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("turn_score", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(1).addCondition(0, 20L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("core_index", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(2).addCondition(0, 19L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("stroke_count_x", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(3).addCondition(0, 21L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("stroke_count_y", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(4).addCondition(0, 22L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("pushoff_index", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(5).addCondition(0, 23L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("xz_y_power_ratio", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(6).addCondition(0, 24L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("power_3d", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(7).addCondition(0, 25L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("power_1d_ratios", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(8).addCondition(0, 26L);
        MESSAGE_DEFINITION.fields.get(6).subFields.add(new ItemBase("last_cross_ratio", 134, 1.0, 0.0, ""));
        MESSAGE_DEFINITION.fields.get(6).subFields.get(9).addCondition(0, 27L);

        // checksum and pad follow data, at list positions 7 and 8.
        MESSAGE_DEFINITION.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        MESSAGE_DEFINITION.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        

    }

    /**
     * Builds a new message from the registry entry for number 89, the same number
     * MESSAGE_DEFINITION uses.
     */
    public SwimDebugEventMessage() {
        super(MessageRegistry.createMessage(89));
    }

    /**
     * Wraps an existing Message2 through the superclass constructor, so every accessor reads and
     * writes that message's fields.
     */
    public SwimDebugEventMessage(Message2 message) { super(message); }

    
    /**
     * Get timestamp
     * @return timestamp
     */
    public GarminTime2 getTimestamp() {
        // MAIN_FIELD as the last argument reads the main field and no subfield.
        return timestampToDateTime(getFieldLongValue(TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    
    /**
     * Set timestamp
     * @param value timestamp
     */
    public void setTimestamp(GarminTime2 value) {
        // Only the value from getSeconds() is stored; a null value throws NullPointerException.
        setFieldValue(TIMESTAMP, 0, value.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get type
     * @return type 
     */
    public SwimField getType() {
        // A missing type value gives null rather than INVALID; a stored code is mapped through
        // SwimField.fromCode.
        Short val = getFieldShortValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
        if (val == null)
            return null;
        return SwimField.fromCode(val);
    }

    
    /**
     * Set type
     * @param fieldVal type
     */
    public void setType(SwimField fieldVal) {
        // Writes the enum's code field directly; a null fieldVal throws NullPointerException.
        setFieldValue(TYPE, 0, fieldVal.code, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get fractional_timestamp
     * @return fractional_timestamp
     */
    public Float getFractionalTimestamp() {
        return getFieldFloatValue(FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set fractional_timestamp
     * @param fieldVal fractional_timestamp
     */
    public void setFractionalTimestamp(Float fieldVal) {
        setFieldValue(FRACTIONAL_TIMESTAMP, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get actual_event_timestamp
     * @return actual_event_timestamp
     */
    public GarminTime2 getActualEventTimestamp() {
        // Converted through timestampToDateTime in the same way as getTimestamp.
        return timestampToDateTime(getFieldLongValue(ACTUAL_EVENT_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD));
    }

    
    /**
     * Set actual_event_timestamp
     * @param fieldVal actual_event_timestamp
     */
    public void setActualEventTimestamp(GarminTime2 fieldVal) {
        // As with setTimestamp, only the seconds are stored and a null fieldVal throws
        // NullPointerException.
        setFieldValue(ACTUAL_EVENT_TIMESTAMP, 0, fieldVal.getSeconds(), FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get actual_event_fractional_timestamp
     * @return actual_event_fractional_timestamp
     */
    public Float getActualEventFractionalTimestamp() {
        return getFieldFloatValue(ACTUAL_EVENT_FRACTIONAL_TIMESTAMP, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set actual_event_fractional_timestamp
     * @param fieldVal actual_event_fractional_timestamp
     */
    public void setActualEventFractionalTimestamp(Float fieldVal) {
        setFieldValue(ACTUAL_EVENT_FRACTIONAL_TIMESTAMP, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get data8
     * @return data8
     */
    public Byte getData8() {
        return getFieldByteValue(DATA8, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set data8
     * @param fieldVal data8
     */
    public void setData8(Byte fieldVal) {
        setFieldValue(DATA8, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get data
     * @return data
     */
    public Long getData() {
        // Reads data as its main field, whatever subfield the type value would select.
        return getFieldLongValue(DATA, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set data
     * @param fieldVal data
     */
    public void setData(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * Get xz_y_power_ratio
     * @return xz_y_power_ratio
     */
    public Long getXzYPowerRatio() {
        // Subfield position 6 is xz_y_power_ratio, conditioned on type 24; the accessors below are
        // not in list order, so check each number against the subFields list.
        return getFieldLongValue(DATA, 0, 6);
    }
 
   /**
     * Set xz_y_power_ratio
     * @param fieldVal xz_y_power_ratio
     */
   public void setXzYPowerRatio(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 6);
   }
   
    /**
     * Get core_index
     * @return core_index
     */
    public Long getCoreIndex() {
        // Position 2 is core_index, conditioned on type 19.
        return getFieldLongValue(DATA, 0, 2);
    }
 
   /**
     * Set core_index
     * @param fieldVal core_index
     */
   public void setCoreIndex(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 2);
   }
   
    /**
     * Get last_cross_ratio
     * @return last_cross_ratio
     */
    public Long getLastCrossRatio() {
        // Position 9 is last_cross_ratio, conditioned on type 27.
        return getFieldLongValue(DATA, 0, 9);
    }
 
   /**
     * Set last_cross_ratio
     * @param fieldVal last_cross_ratio
     */
   public void setLastCrossRatio(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 9);
   }
   
    /**
     * Get power_1d_ratios
     * @return power_1d_ratios
     */
    public Long getPowerOneDRatios() {
        // Position 8 is power_1d_ratios, conditioned on type 26.
        return getFieldLongValue(DATA, 0, 8);
    }
 
   /**
     * Set power_1d_ratios
     * @param fieldVal power_1d_ratios
     */
   public void setPowerOneDRatios(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 8);
   }
   
    /**
     * Get power_3d
     * @return power_3d
     */
    public Long getPower3d() {
        // Position 7 is power_3d, conditioned on type 25.
        return getFieldLongValue(DATA, 0, 7);
    }
 
   /**
     * Set power_3d
     * @param fieldVal power_3d
     */
   public void setPower3d(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 7);
   }
   
    /**
     * Get pushoff_index
     * @return pushoff_index
     */
    public Long getPushoffIndex() {
        // Position 5 is pushoff_index, conditioned on type 23.
        return getFieldLongValue(DATA, 0, 5);
    }
 
   /**
     * Set pushoff_index
     * @param fieldVal pushoff_index
     */
   public void setPushoffIndex(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 5);
   }
   
    /**
     * Get stroke_count_x
     * @return stroke_count_x
     */
    public Long getStrokeCountX() {
        // Position 3 is stroke_count_x, conditioned on type 21.
        return getFieldLongValue(DATA, 0, 3);
    }
 
   /**
     * Set stroke_count_x
     * @param fieldVal stroke_count_x
     */
   public void setStrokeCountX(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 3);
   }
   
    /**
     * Get stroke_count_y
     * @return stroke_count_y
     */
    public Long getStrokeCountY() {
        // Position 4 is stroke_count_y, conditioned on type 22.
        return getFieldLongValue(DATA, 0, 4);
    }
 
   /**
     * Set stroke_count_y
     * @param fieldVal stroke_count_y
     */
   public void setStrokeCountY(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 4);
   }
   
    /**
     * Get turn_score
     * @return turn_score
     */
    public Long getTurnScore() {
        // Position 1 is turn_score, conditioned on type 20.
        return getFieldLongValue(DATA, 0, 1);
    }
 
   /**
     * Set turn_score
     * @param fieldVal turn_score
     */
   public void setTurnScore(Long fieldVal) {
        setFieldValue(DATA, 0, fieldVal, 1);
   }
   
    /**
     * Get pool_length
     * @return pool_length
     */
    public Short getDataRaw() {
        // Reads subfield position 0, pool_length conditioned on type 17, as a Short, the only
        // subfield accessor that does not use Long.
        return getFieldShortValue(DATA, 0, 0);
    }
 
   /**
     * Set pool_length
     * @param fieldVal pool_length
     */
   public void setDataRaw(Short fieldVal) {
        // Writes through the same position 0 as getDataRaw, so both stay on the pool_length
        // subfield.
        setFieldValue(DATA, 0, fieldVal, 0);
   }
   
    /**
     * Get checksum
     * @return checksum
     */
    public Short getChecksum() {
        // checksum is read as a Short through the main field.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set checksum
     * @param fieldVal checksum
     */
    public void setChecksum(Short fieldVal) {
        setFieldValue(CHECKSUM, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Get pad
     * @return pad
     */
    public Byte getPad() {
        // pad is read as a Byte, like data8.
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    
    /**
     * Set pad
     * @param fieldVal pad
     */
    public void setPad(Byte fieldVal) {
        setFieldValue(PAD, 0, fieldVal, FieldDefinition.MAIN_FIELD);
    }

    
}
