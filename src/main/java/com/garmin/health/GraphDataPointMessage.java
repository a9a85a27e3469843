/*
 * Typed wrapper over a Message2 for message 100, graph_data_point: a series index and x, x-width
 * and y values, each offered as separate signed 8-, 16- and 32-bit fields. The static block
 * registers the twelve definitions once on a shared template. Every accessor reads or writes one
 * field by number at index 0 of the main field, with Byte, Short or Integer matching the field's
 * width.
 */
package com.garmin.health;

public class GraphDataPointMessage extends Message2{
    
    /**
     * x fields take numbers 1–3, x widths 4–6 and y 7–9, each trio in 8-, 16-, 32-bit order;
     * checksum and pad use 252 and 251, the same numbers as in BikeDataMessage.
     */
    public static final int SERIES_INDEX = 0;
    public static final int X_SINT8 = 1;
    public static final int X_SINT16 = 2;
    public static final int X_SINT32 = 3;
    public static final int X_SINT8_WIDTH = 4;
    public static final int X_SINT16_WIDTH = 5;
    public static final int X_SINT32_WIDTH = 6;
    public static final int Y_SINT8 = 7;
    public static final int Y_SINT16 = 8;
    public static final int Y_SINT32 = 9;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;
    
    /**
     * Template shared by the class and filled by the static block at class load; it carries the
     * name graph_data_point and the number 100.
     */
    protected static final Message2 MESSAGE = new Message2("graph_data_point", 100);
    
    static {
        
        // series_index is UINT8, so its accessors use Short: 200 fits a Short but not a signed
        // Byte.
        MESSAGE.addField(new FieldDefinition("series_index", SERIES_INDEX, 2, 1.0, 0.0, "", false, BaseType.UINT8));
        
        // The three widths of x are separate fields with their own numbers, and each getter reads
        // only its own number, so a value set through one width is not read back through another.
        MESSAGE.addField(new FieldDefinition("x_sint8", X_SINT8, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        
        MESSAGE.addField(new FieldDefinition("x_sint16", X_SINT16, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        
        MESSAGE.addField(new FieldDefinition("x_sint32", X_SINT32, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        
        MESSAGE.addField(new FieldDefinition("x_sint8_width", X_SINT8_WIDTH, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        
        MESSAGE.addField(new FieldDefinition("x_sint16_width", X_SINT16_WIDTH, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        
        MESSAGE.addField(new FieldDefinition("x_sint32_width", X_SINT32_WIDTH, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        
        MESSAGE.addField(new FieldDefinition("y_sint8", Y_SINT8, 1, 1.0, 0.0, "", false, BaseType.SINT8));
        
        MESSAGE.addField(new FieldDefinition("y_sint16", Y_SINT16, 131, 1.0, 0.0, "", false, BaseType.SINT16));
        
        MESSAGE.addField(new FieldDefinition("y_sint32", Y_SINT32, 133, 1.0, 0.0, "", false, BaseType.SINT32));
        
        MESSAGE.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        
        MESSAGE.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
        
    }
    
    /**
     * Asks MessageRegistry for a new message 100, the number given to MESSAGE.
     */
    public GraphDataPointMessage() {
        super(MessageRegistry.createMessage(100));
    }
    
    /**
     * Wraps a message supplied by the caller, passed to the superclass as given.
     */
    public GraphDataPointMessage(Message2 message) {
        super(message);
    }

    
    /**
     * Set series_index field
     *  
     * Units:
     */
    public void setSeriesIndex(Short value) {
        // The Short goes to setFieldValue as given, null included; no range check to 0–255 happens
        // here.
        setFieldValue(SERIES_INDEX, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint8 field
     *  
     * Units:
     */
    public void setXSint8(Byte value) {
        // x setters use Byte, Short and Integer for the 8-, 16- and 32-bit fields, so the Java
        // type already bounds the value, for example Byte to -128..127.
        setFieldValue(X_SINT8, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint16 field
     *  
     * Units:
     */
    public void setXSint16(Short value) {
        setFieldValue(X_SINT16, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint32 field
     *  
     * Units:
     */
    public void setXSint32(Integer value) {
        setFieldValue(X_SINT32, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint16_width field
     *  
     * Units:
     */
    public void setXSint16Width(Short value) {
        // Width setters are declared in 16, 32, 8 order but map to field numbers 5, 6 and 4.
        setFieldValue(X_SINT16_WIDTH, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint32_width field
     *  
     * Units:
     */
    public void setXSint32Width(Integer value) {
        setFieldValue(X_SINT32_WIDTH, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set x_sint8_width field
     *  
     * Units:
     */
    public void setXSint8Width(Byte value) {
        setFieldValue(X_SINT8_WIDTH, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set y_sint16 field
     *  
     * Units:
     */
    public void setYSint16(Short value) {
        // y setters follow the same pattern, so 16, 32 and 8 map to field numbers 8, 9 and 7.
        setFieldValue(Y_SINT16, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set y_sint32 field
     *  
     * Units:
     */
    public void setYSint32(Integer value) {
        setFieldValue(Y_SINT32, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set y_sint8 field
     *  
     * Units:
     */
    public void setYSint8(Byte value) {
        setFieldValue(Y_SINT8, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set checksum field
     *  
     * Units:
     */
    public void setChecksum(Short value) {
        // Checksum is exposed as Short and pad as Byte, the same types BikeDataMessage uses for
        // them.
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Set pad field
     *  
     * Units:
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    }
    
    
    /**
     * Get series_index field
     *  
     * Units:
     */
    public Short getSeriesIndex() {
        // Each getter calls the getField*Value variant that matches the setter's argument type, so
        // values round-trip with the same boxed type.
        return this.getFieldShortValue(SERIES_INDEX, 0, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * Get x_sint16 field
     *  
     * Units:
     */
    public Short getXSint16() {
        return this.getFieldShortValue(X_SINT16, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get x_sint16_width field
     *  
     * Units:
     */
    public Short getXSint16Width() {
        return this.getFieldShortValue(X_SINT16_WIDTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get x_sint32 field
     *  
     * Units:
     */
    public Integer getXSint32() {
        return this.getFieldIntegerValue(X_SINT32, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get x_sint32_width field
     *  
     * Units:
     */
    public Integer getXSint32Width() {
        return this.getFieldIntegerValue(X_SINT32_WIDTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get x_sint8 field
     *  
     * Units:
     */
    public Byte getXSint8() {
        return this.getFieldByteValue(X_SINT8, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get x_sint8_width field
     *  
     * Units:
     */
    public Byte getXSint8Width() {
        return this.getFieldByteValue(X_SINT8_WIDTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get y_sint16 field
     *  
     * Units:
     */
    public Short getYSint16() {
        return this.getFieldShortValue(Y_SINT16, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get y_sint32 field
     *  
     * Units:
     */
    public Integer getYSint32() {
        return this.getFieldIntegerValue(Y_SINT32, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get y_sint8 field
     *  
     * Units:
     */
    public Byte getYSint8() {
        return this.getFieldByteValue(Y_SINT8, 0, FieldDefinition.MAIN_FIELD);
    }
    
    /**
     * Get checksum field
     *  
     * Units:
     */
    public Short getChecksum() {
        return this.getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Get pad field
     *  
     * Units:
     */
    public Byte getPad() {
        return this.getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    

}
