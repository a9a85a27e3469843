/*
 * A typed wrapper for message number 159, which holds watch face settings. A static block builds a
 * template of twenty-two fields. It attaches selectable subfields to layout, tick_style, data and
 * background, and ten components to config_data. The accessors then read or write these fields by
 * field number through Message2. Several byte fields offer two views: a raw Byte accessor that
 * passes FieldDefinition.MAIN_FIELD, and enum accessors that pass subfield index 0 or 1 instead.
 * Enum getters return null when the stored short is null, and enum setters write the constant's
 * value or code.
 */
package com.garmin.health;

import com.garmin.health.BaseType;

public class WatchfaceSettingsMessage extends Message2
{
    /**
     * These constants are field numbers passed to the Message2 accessors, not template positions.
     * For example, CONFIG_DATA_FIELD is 9, while config_data sits at position 10.
     */
    public static final int MESSAGE_INDEX_FIELD = 254;
    public static final int MODE_FIELD = 0;
    public static final int LAYOUT_FIELD = 1;
    public static final int TICK_STYLE_FIELD = 2;
    public static final int DATA_FIELD = 3;
    public static final int SHOW_ICONS_FIELD = 4;
    public static final int ACCENT_COLOR_FIELD = 5;
    public static final int BLACK_BACKGROUND_FIELD = 6;
    public static final int BACKGROUND_FIELD = 7;
    public static final int DISPLAY_OPTIONS_FIELD = 8;
    public static final int CONFIG_DATA_FIELD = 9;
    public static final int DATA_TYPE_FIELD = 10;
    public static final int DATA_LAYOUT_FIELD = 11;
    public static final int ID_FIELD = 12;
    public static final int ACCENT_COLOR16_FIELD = 13;
    public static final int DATA_COLOR16_FIELD = 14;
    public static final int CUSTOM_DATA_COLOR_FIELD = 15;
    /**
     * This is field 16, data_field_data, which is separate from DATA_FIELD, field 3.
     */
    public static final int DATA_FIELD_DATA_FIELD = 16;
    public static final int NESTED_DATA_TYPE_FIELD = 17;
    public static final int LUME_MODE_COLOR16_FIELD = 18;
    
    public static final int CHECKSUM_FIELD = 252;
    public static final int PAD_FIELD = 251;
    
    
    /**
     * The message number 159 here is the same value the default constructor passes to
     * MessageRegistry.createMessage.
     */
    protected static final Message2 MESSAGE_TEMPLATE = new Message2("watchface_settings", 159);
    static
    {
        BaseType baseType;

        // The indices passed to fields.get() are positions in the template's field list,
        // not field numbers.

        baseType = BaseType.MESSAGE_INDEX;
        // message_index is added first, so each field numbered 0 to 18 sits at its number plus
        // one. For example, layout (number 1) is at position 2, and checksum and pad end up at
        // positions 20 and 21.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("message_index", 254, 132, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.WATCHFACE_MODE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("mode", 0, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("layout", 1, 13, 1.0, 0, "", false, baseType));
        // Position 2 is layout. It gets digital_layout as subfield index 0 and analog_layout as
        // index 1, which getFontStyle and getLayoutStyle select.
        MESSAGE_TEMPLATE.fields.get(2).subFields.add(new ItemBase("digital_layout", 0, 1.0, 0, ""));
        // Both conditions use 0 as the first argument, which is mode's field number. They differ
        // only in the value: 0L for digital_layout and 1L for analog_layout.
        MESSAGE_TEMPLATE.fields.get(2).subFields.get(0).addCondition(0, 0L);
        MESSAGE_TEMPLATE.fields.get(2).subFields.add(new ItemBase("analog_layout", 0, 1.0, 0, ""));
        MESSAGE_TEMPLATE.fields.get(2).subFields.get(1).addCondition(0, 1L);
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("tick_style", 2, 13, 1.0, 0, "", false, baseType));
        // Position 3 is tick_style. It gets only digital_tick_style, so subfield 0 is the only
        // index getTickStyle can use.
        MESSAGE_TEMPLATE.fields.get(3).subFields.add(new ItemBase("digital_tick_style", 0, 1.0, 0, ""));
        MESSAGE_TEMPLATE.fields.get(3).subFields.get(0).addCondition(0, 0L);
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("data", 3, 13, 1.0, 0, "", false, baseType));
        // Position 4 is data. Subfield 0 is digital_data, read by getWatchFaceLayout, and subfield
        // 1 is analog_data, read by getDataStyle, with condition values 0L and 1L.
        MESSAGE_TEMPLATE.fields.get(4).subFields.add(new ItemBase("digital_data", 0, 1.0, 0, ""));
        MESSAGE_TEMPLATE.fields.get(4).subFields.get(0).addCondition(0, 0L);
        MESSAGE_TEMPLATE.fields.get(4).subFields.add(new ItemBase("analog_data", 0, 1.0, 0, ""));
        MESSAGE_TEMPLATE.fields.get(4).subFields.get(1).addCondition(0, 1L);
        
        baseType = BaseType.BOOL;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("show_icons", 4, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT8;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("accent_color", 5, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BOOL;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("black_background", 6, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("background", 7, 13, 1.0, 0, "", false, baseType));
        // Position 8 is background. Its only subfield, analog_background, has condition value 1L
        // even though it is subfield index 0, and getBackground selects it with index 0.
        MESSAGE_TEMPLATE.fields.get(8).subFields.add(new ItemBase("analog_background", 0, 1.0, 0, ""));
        MESSAGE_TEMPLATE.fields.get(8).subFields.get(0).addCondition(0, 1L);
        
        baseType = BaseType.DISPLAY_OPTIONS;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("display_options", 8, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT16;
        // config_data is field number 9 but sits at position 10, which is why the components below
        // go into fields.get(10).
        MESSAGE_TEMPLATE.addField(new FieldDefinition("config_data", 9, 132, 1.0, 0, "", false, baseType));
        {
            ComponentDefinition component;

            // Ten components are added with first arguments alternating 10 and 11, the field
            // numbers of data_type and data_layout, giving five pairs. The remaining arguments are
            // identical for all of them, so only their order in the list tells them apart.
            component = new ComponentDefinition(10, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(11, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(10, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(11, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(10, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(11, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(10, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(11, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(10, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);

            component = new ComponentDefinition(11, false, 8, 1.0, 0);
            MESSAGE_TEMPLATE.fields.get(10).components.add(component);
        }
        
        baseType = BaseType.WATCHFACE_DATA_TYPE;
        // data_type and data_layout are the targets named by config_data's components, and each
        // also has its own indexed accessors.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("data_type", 10, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.WATCHFACE_DATA_LAYOUT;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("data_layout", 11, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT32;
        // id is declared UINT32 and is returned as a Long by getId.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("id", 12, 134, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("accent_color16", 13, 132, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("data_color16", 14, 132, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BOOL;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("custom_data_color_configured", 15, 0, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT32;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("data_field_data", 16, 134, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.WATCHFACE_DATA_TYPE;
        // nested_data_type shares the WATCHFACE_DATA_TYPE base type with data_type but has its own
        // field number, 17.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("nested_data_type", 17, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.UINT16;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("lume_mode_color16", 18, 132, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.CHECKSUM;
        MESSAGE_TEMPLATE.addField(new FieldDefinition("checksum", 252, 2, 1.0, 0, "", false, baseType));
        
        baseType = BaseType.BYTE;
        // pad is added last, after checksum, so the list order does not follow the field numbers
        // 252 and 251.
        MESSAGE_TEMPLATE.addField(new FieldDefinition("pad", 251, 13, 1.0, 0, "", false, baseType));
    }

    public WatchfaceSettingsMessage()
    {
        super(MessageRegistry.createMessage(159));
    }

    public  WatchfaceSettingsMessage(Message2 baseMessage)
    {
        super(baseMessage);
    }

    public  Integer getMessageIndex()
    {
        return super.getFieldIntegerValue(MESSAGE_INDEX_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setMessageIndex(Integer value)
    {
        super.setFieldValue(MESSAGE_INDEX_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public WatchFaceType getWatchFaceType()
    {

        // Reads the mode field, number 0, and converts it to WatchFaceType. A null short returns
        // null before the conversion.
        Short result = super.getFieldShortValue(MODE_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return WatchFaceType.fromValue(result);
    }

    public  void setWatchFaceType(WatchFaceType value)
    {
        // This dereferences value.value, so a null argument throws NullPointerException. Every
        // enum setter in this class does the same.
        super.setFieldValue(MODE_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public  Byte getLayout()
    {
        // A raw view of the layout byte through MAIN_FIELD. getFontStyle and getLayoutStyle read
        // the same field through its subfields.
        return super.getFieldByteValue(LAYOUT_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setLayoutByte(Byte value)
    {
        super.setFieldValue(LAYOUT_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public FontStyle getFontStyle()
    {

        // Subfield index 0 selects digital_layout on the layout field, and FontStyle.fromCode
        // converts the short.
        Short result = super.getFieldShortValue(LAYOUT_FIELD, 0, 0);
        if (result == null)
            return null;

        return FontStyle.fromCode(result);
    }

    public  void setFontStyle(FontStyle value)
    {
        // Writes value.code through subfield 0 of the layout field.
        super.setFieldValue(LAYOUT_FIELD, 0, value.code, 0);
    }

    public LayoutStyle getLayoutStyle()
    {

        // Subfield index 1 selects analog_layout, which LayoutStyle.fromCode decodes.
        Short result = super.getFieldShortValue(LAYOUT_FIELD, 0, 1);
        if (result == null)
            return null;

        return LayoutStyle.fromCode(result);
    }

    public  void setLayoutStyle(LayoutStyle value)
    {
        super.setFieldValue(LAYOUT_FIELD, 0, value.code, 1);
    }

    public  Byte getTickStyleRaw()
    {
        return super.getFieldByteValue(TICK_STYLE_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setTickStyleByte(Byte value)
    {
        super.setFieldValue(TICK_STYLE_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public TickStyle getTickStyle()
    {

        // Subfield 0, digital_tick_style, is the only subfield defined for tick_style.
        Short result = super.getFieldShortValue(TICK_STYLE_FIELD, 0, 0);
        if (result == null)
            return null;

        return TickStyle.fromValue(result);
    }

    public  void setTickStyle(TickStyle value)
    {
        super.setFieldValue(TICK_STYLE_FIELD, 0, value.value, 0);
    }

    public Byte getData()
    {
        // A raw view of field 3. getWatchFaceLayout and getDataStyle read the same field through
        // subfields 0 and 1.
        return super.getFieldByteValue(DATA_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setDataByte(Byte value)
    {
        super.setFieldValue(DATA_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public WatchFaceLayout getDataStyle()
    {

        // Subfield 1 of the data field is analog_data, which WatchFaceLayout.fromCode converts.
        Short result = super.getFieldShortValue(DATA_FIELD, 0, 1);
        if (result == null)
            return null;

        return WatchFaceLayout.fromCode(result);
    }

    public  void setDataStyle(WatchFaceLayout value)
    {
        super.setFieldValue(DATA_FIELD, 0, value.code, 1);
    }

    public  ToggleState getShowIcons()
    {

        // show_icons is declared BOOL and converted to ToggleState. black_background and
        // custom_data_color_configured follow the same pattern.
        Short result = super.getFieldShortValue(SHOW_ICONS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return ToggleState.fromValue(result);
    }

    public  void setShowIcons(ToggleState value)
    {
        super.setFieldValue(SHOW_ICONS_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public Short getAccentColor()
    {
        // accent_color is the UINT8 field read as a Short. It is separate from the UINT16
        // accent_color16.
        return super.getFieldShortValue(ACCENT_COLOR_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setAccentColor(Short value)
    {
        super.setFieldValue(ACCENT_COLOR_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public ToggleState getBlackBackground()
    {

        Short result = super.getFieldShortValue(BLACK_BACKGROUND_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return ToggleState.fromValue(result);
    }

    public  void setBlackBackground(ToggleState value)
    {
        super.setFieldValue(BLACK_BACKGROUND_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public  Byte getBackgroundByte()
    {
        return super.getFieldByteValue(BACKGROUND_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setBackgroundByte(Byte value)
    {
        super.setFieldValue(BACKGROUND_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public DisplayStyle getBackground()
    {

        // Index 0 here is analog_background, the only subfield of background, and its condition
        // value is 1L.
        Short result = super.getFieldShortValue(BACKGROUND_FIELD, 0, 0);
        if (result == null)
            return null;

        return DisplayStyle.fromCode(result);
    }

    public  void setBackground(DisplayStyle value)
    {
        super.setFieldValue(BACKGROUND_FIELD, 0, value.code, 0);
    }

    public  ScreenLayout2 getScreenLayout()
    {

        // Reads field 8, declared with base type DISPLAY_OPTIONS, and converts it with
        // ScreenLayout2.fromValue.
        Short result = super.getFieldShortValue(DISPLAY_OPTIONS_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return ScreenLayout2.fromValue(result);
    }

    public  void setScreenLayout(ScreenLayout2 value)
    {
        super.setFieldValue(DISPLAY_OPTIONS_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public  Integer[] getConfigData()
    {
        // config_data is repeated. This returns every Integer value, getConfigData(int) returns
        // one element, and getConfigDataCount returns the element count.
        return super.getFieldIntegerValues(CONFIG_DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getConfigData(int index)
    {
        return super.getFieldIntegerValue(CONFIG_DATA_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  void setConfigData(int index, Integer value)
    {
        super.setFieldValue(CONFIG_DATA_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  int getConfigDataCount()
    {
        return super.getNumFieldValues(CONFIG_DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public WatchFaceLayout2 getWatchFaceLayout()
    {

        // Reads DATA_FIELD subfield 0, digital_data. getDataStyle reads subfield 1 of the same
        // field number 3.
        Short result = super.getFieldShortValue(DATA_FIELD, 0, 0);
        if (result == null)
            return null;

        return WatchFaceLayout2.fromValue(result);
    }

    public  void setWatchFaceLayout(WatchFaceLayout2 value)
    {
        super.setFieldValue(DATA_FIELD, 0, value.value, 0);
    }

    public  Short[] getDataType()
    {
        // data_type is read as a Short array here, or one Short by index in the overload below.
        return super.getFieldShortValues(DATA_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Short getDataType(int index)
    {
        return super.getFieldShortValue(DATA_TYPE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  void setDataType(int index, Short value)
    {
        super.setFieldValue(DATA_TYPE_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  int getDataTypeCount()
    {
        return super.getNumFieldValues(DATA_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Short[] getDataLayout()
    {
        // data_layout has the same array, indexed and count accessors as data_type.
        return super.getFieldShortValues(DATA_LAYOUT_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Short getDataLayout(int index)
    {
        return super.getFieldShortValue(DATA_LAYOUT_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  void setDataLayout(int index, Short value)
    {
        super.setFieldValue(DATA_LAYOUT_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  int getDataLayoutCount()
    {
        return super.getNumFieldValues(DATA_LAYOUT_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Long getId()
    {
        return super.getFieldLongValue(ID_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setId(Long value)
    {
        super.setFieldValue(ID_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getAccentColor16()
    {
        // The color fields with the 16 suffix are declared UINT16 and read as Integer.
        return super.getFieldIntegerValue(ACCENT_COLOR16_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setAccentColor16(Integer value)
    {
        super.setFieldValue(ACCENT_COLOR16_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getDataColor16()
    {
        return super.getFieldIntegerValue(DATA_COLOR16_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setDataColor16(Integer value)
    {
        super.setFieldValue(DATA_COLOR16_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  ToggleState getCustomDataColorConfigured()
    {

        Short result = super.getFieldShortValue(CUSTOM_DATA_COLOR_FIELD, 0, FieldDefinition.MAIN_FIELD);
        if (result == null)
            return null;

        return ToggleState.fromValue(result);
    }

    public  void setCustomDataColorConfigured(ToggleState value)
    {
        super.setFieldValue(CUSTOM_DATA_COLOR_FIELD, 0, value.value, FieldDefinition.MAIN_FIELD);
    }

    public  Long[] getDataFieldData()
    {
        // data_field_data is repeated and declared UINT32, so its elements come back as Long
        // values.
        return super.getFieldLongValues(DATA_FIELD_DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Long getDataFieldData(int index)
    {
        return super.getFieldLongValue(DATA_FIELD_DATA_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  void setDataFieldData(int index, Long value)
    {
        super.setFieldValue(DATA_FIELD_DATA_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  int getDataFieldDataCount()
    {
        return super.getNumFieldValues(DATA_FIELD_DATA_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Short[] getNestedDataTypes()
    {
        // nested_data_type follows the same repeated Short pattern as data_type, using field
        // number 17.
        return super.getFieldShortValues(NESTED_DATA_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Short getNestedDataType(int index)
    {
        return super.getFieldShortValue(NESTED_DATA_TYPE_FIELD, index, FieldDefinition.MAIN_FIELD);
    }

    public  void setNestedDataType(int index, Short value)
    {
        super.setFieldValue(NESTED_DATA_TYPE_FIELD, index, value, FieldDefinition.MAIN_FIELD);
    }

    public  int getNestedDataTypeCount()
    {
        return super.getNumFieldValues(NESTED_DATA_TYPE_FIELD, FieldDefinition.MAIN_FIELD);
    }

    public  Integer getLumeModeColor16()
    {
        // lume_mode_color16 is field number 18, the highest ordinary field before checksum and
        // pad.
        return super.getFieldIntegerValue(LUME_MODE_COLOR16_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setLumeModeColor16(Integer value)
    {
        super.setFieldValue(LUME_MODE_COLOR16_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Byte getPad()
    {
        return super.getFieldByteValue(PAD_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setPad(Byte value)
    {
        super.setFieldValue(PAD_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }

    public  Short getChecksum()
    {
        // checksum uses field number 252 and sits at position 20 in the template list.
        return super.getFieldShortValue(CHECKSUM_FIELD, 0, FieldDefinition.MAIN_FIELD);
    }

    public  void setChecksum(Short value)
    {
        super.setFieldValue(CHECKSUM_FIELD, 0, value, FieldDefinition.MAIN_FIELD);
    }
};
