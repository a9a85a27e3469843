package com.garmin.health;

/**
 * Graph series message (message type 99).
 */
@SuppressWarnings("ALL")
public class GraphSeries extends Message2
{
    // Field numbers of this message.
    public static final int INDEX = 0;

    public static final int TYPE = 1;

    public static final int X_MAX = 2;

    public static final int Y_MAX = 3;

    public static final int X_WIDTH = 4;

    public static final int X_START = 5;

    public static final int X_TYPE = 6;

    public static final int Y_TYPE = 7;

    public static final int CHECKSUM = 252;

    public static final int PAD = 251;

    /**
     * Definition of the graph_series message, type 99.
     */
    protected static final Message2 GRAPH_SERIES = new Message2("graph_series", 99);
    /**
     * Field numbers here must match those used by the getters and setters and the constants above.
     */
    static
    {
        GRAPH_SERIES.addField(new FieldDefinition("index", 0, 2, 1.0, 0.000000, "",
                false, BaseType.UINT8));
        // Type uses the graph_series_type formatter but is exposed as a plain Integer.
        GRAPH_SERIES.addField(new FieldDefinition("type", 1, 132, 1.0, 0.000000, "",
                false, BaseType.GRAPH_SERIES_TYPE));
        GRAPH_SERIES.addField(new FieldDefinition("x_max", 2, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        GRAPH_SERIES.addField(new FieldDefinition("y_max", 3, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        GRAPH_SERIES.addField(new FieldDefinition("x_width", 4, 134, 1.0, 0.000000, "",
                false, BaseType.UINT32));
        // x_start is the only signed field in this message, so it may hold negative values.
        GRAPH_SERIES.addField(new FieldDefinition("x_start", 5, 133, 1.0, 0.000000, "",
                false, BaseType.SINT32));
        GRAPH_SERIES.addField(new FieldDefinition("x_type", 6, 2, 1.0, 0.000000, "",
                false, BaseType.UINT8));
        GRAPH_SERIES.addField(new FieldDefinition("y_type", 7, 2, 1.0, 0.000000, "",
                false, BaseType.UINT8));
        GRAPH_SERIES.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0.000000, "",
                false, BaseType.CHECKSUM));
        GRAPH_SERIES.addField(new FieldDefinition("pad", 251, 13, 1.0, 0.000000, "",
                false, BaseType.BYTE));
    }

    /**<pre>
     *          Field:   index
     * Field Definition: index
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setIndex(Short)
     **/
    public Short getIndex()
    {
        return getFieldShortValue(INDEX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   type
     * Field Definition: type
     *         FIT Type: graph_series_type
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setType(Integer)
     **/
    public Integer getType()
    {
        // Returns null when the field is absent; no enum conversion is done.
        return getFieldIntegerValue(TYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   x_max
     * Field Definition: field #2
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setXMax(Long)
     **/
    public Long getXMax()
    {
        return getFieldLongValue(X_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   y_max
     * Field Definition: field #3
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setYMax(Long)
     **/
    public Long getYMax()
    {
        return getFieldLongValue(Y_MAX, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   x_width
     * Field Definition: field #4
     *         FIT Type: uint32
     * </pre>
     *
     * @return The value of the field as a Long.
     * @see #setXWidth(Long)
     **/
    public Long getXWidth()
    {
        return getFieldLongValue(X_WIDTH, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   x_start
     * Field Definition: field #5
     *         FIT Type: sint32
     * </pre>
     *
     * @return The value of the field as an Integer.
     * @see #setXStart(Integer)
     **/
    public Integer getXStart()
    {
        // Read as an Integer to keep the sign of the sint32 value.
        return getFieldIntegerValue(X_START, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   x_type
     * Field Definition: field #6
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setXType(Short)
     **/
    public Short getXType()
    {
        return getFieldShortValue(X_TYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   y_type
     * Field Definition: field #7
     *         FIT Type: uint8
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setYType(Short)
     **/
    public Short getYType()
    {
        return getFieldShortValue(Y_TYPE, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   checksum
     * Field Definition: Checksum for this message's field
     *         FIT Type: checksum
     * </pre>
     *
     * @return The value of the field as a Short.
     * @see #setChecksum(Short)
     **/
    public Short getChecksum()
    {
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    }

    /**<pre>
     *          Field:   pad
     * Field Definition: Alignment for unused bytes
     *         FIT Type: byte
     * </pre>
     *
     * @return The value of the field as a Byte.
     * @see #setPad(Byte)
     **/
    public Byte getPad()
    {
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Creates a graph series message from the given message definition.
     *
     * @param definition	the message definition to use.
     */
    public GraphSeries( Message2 definition )
    {
        // Lets callers supply another definition, for example one built while decoding, instead of
        // the registered one.
        super(definition);
    }

    /**
     * Creates a graph series message from the registered definition of message type 99.
     */
    public GraphSeries(  )
    {
        // Builds on the definition registered for type 99.
        super(MessageRegistry.createMessage(99));
    }

    /**
     * Sets the FIT field number 0 Field Definition: index.
     * <p>
     * FIT Type: uint8
     *
     * @see #getIndex()
     **/
    public void setIndex(final Short index)
    {
        setFieldValue(INDEX, 0, index, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 1 Field Definition: type.
     * <p>
     * FIT Type: graph_series_type
     *
     * @see #getType()
     **/
    public void setType(final Integer type)
    {
        // The raw graph_series_type value is stored unchecked.
        setFieldValue(TYPE, 0, type, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 2 Field Definition: field #2.
     * <p>
     * FIT Type: uint32
     *
     * @see #getXMax()
     **/
    public void setXMax(final Long xMax)
    {
        setFieldValue(X_MAX, 0, xMax, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 3 Field Definition: field #3.
     * <p>
     * FIT Type: uint32
     *
     * @see #getYMax()
     **/
    public void setYMax(final Long yMax)
    {
        setFieldValue(Y_MAX, 0, yMax, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 4 Field Definition: field #4.
     * <p>
     * FIT Type: uint32
     *
     * @see #getXWidth()
     **/
    public void setXWidth(final Long xWidth)
    {
        setFieldValue(X_WIDTH, 0, xWidth, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 5 Field Definition: field #5.
     * <p>
     * FIT Type: sint32
     *
     * @see #getXStart()
     **/
    public void setXStart(final Integer xStart)
    {
        // Negative values are valid because the field is sint32.
        setFieldValue(X_START, 0, xStart, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 6 Field Definition: field #6.
     * <p>
     * FIT Type: uint8
     *
     * @see #getXType()
     **/
    public void setXType(final Short xType)
    {
        setFieldValue(X_TYPE, 0, xType, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 7 Field Definition: field #7.
     * <p>
     * FIT Type: uint8
     *
     * @see #getYType()
     **/
    public void setYType(final Short yType)
    {
        setFieldValue(Y_TYPE, 0, yType, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 252 Field Definition: Checksum for this message's field.
     * <p>
     * FIT Type: checksum
     *
     * @see #getChecksum()
     **/
    public void setChecksum(final Short checksum)
    {
        setFieldValue(CHECKSUM, 0, checksum, FieldDefinition.MAIN_FIELD);
    }

    /**
     * Sets the FIT field number 251 Field Definition: Alignment for unused bytes.
     * <p>
     * FIT Type: byte
     *
     * @see #getPad()
     **/
    public void setPad(final Byte pad)
    {
        setFieldValue(PAD, 0, pad, FieldDefinition.MAIN_FIELD);
    }
}
