package com.garmin.health;

/**
 * Typed view over message number 415. Each getter returns null when its field is absent, so
 * callers must treat null as unset rather than as a default value.
 */
public class DeviceSettings extends Message2 {

    public static final int RED_SHIFT_DISPLAY = 0;
    public static final int RED_SHIFT_DISPLAY_CURRENT_ACTIVITY = 1;
    public static final int RED_SHIFT_DISPLAY_DURING_SLEEP = 2;
    public static final int SCREEN_BRIGHTNESS_NIGHT_VISION = 3;
    public static final int BACKLIGHT_TIMEOUT_NIGHT_VISION = 4;
    public static final int TOUCH_ENABLED_NIGHT_VISION = 5;
    public static final int NIGHT_VISION_DO_NOT_DISTURB = 6;
    public static final int BACKLIGHT_MODE_DURING_SLEEP = 7;
    public static final int LUME_MODE_LUX_CUTOFF = 8;
    public static final int RED_SHIFT_COLOR = 9;
    public static final int RED_SHIFT_COLOR_CURRENT_ACTIVITY = 10;
    public static final int RED_SHIFT_COLOR_DURING_SLEEP = 11;
    public static final int NAP_TIMER_TONE = 12;
    public static final int FIND_MY_PHONE_ALERTS_ENABLED = 13;
    public static final int CHECKSUM = 252;
    public static final int PAD = 251;

    /**
     * Field layout for message 415. The numbers passed to getFieldShortValue and setFieldValue in
     * the accessors below must match the field constants registered here.
     */
    protected static final Message2 DEVICE_SETTINGS;

    static {
        // The number given here must stay equal to the one passed to MessageRegistry.createMessage
        // in the no-argument constructor.
        DEVICE_SETTINGS = new Message2("device_settings2", 415);
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_display", RED_SHIFT_DISPLAY, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_DISPLAY));
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_display_current_activity", RED_SHIFT_DISPLAY_CURRENT_ACTIVITY, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_DISPLAY));
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_display_during_sleep", RED_SHIFT_DISPLAY_DURING_SLEEP, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_DISPLAY));
        DEVICE_SETTINGS.addField(new FieldDefinition("screen_brightness_night_vision", SCREEN_BRIGHTNESS_NIGHT_VISION, 0, 1.0, 0.0, "", false, BaseType.SCREEN_BRIGHTNESS));
        DEVICE_SETTINGS.addField(new FieldDefinition("backlight_timeout_night_vision", BACKLIGHT_TIMEOUT_NIGHT_VISION, 2, 1.0, 0.0, "", false, BaseType.BACKLIGHT_TIMEOUT));
        DEVICE_SETTINGS.addField(new FieldDefinition("touch_enabled_night_vision", TOUCH_ENABLED_NIGHT_VISION, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS.addField(new FieldDefinition("night_vision_do_not_disturb_enabled", NIGHT_VISION_DO_NOT_DISTURB, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS.addField(new FieldDefinition("backlight_mode_during_sleep", BACKLIGHT_MODE_DURING_SLEEP, 0, 1.0, 0.0, "", false, BaseType.BACKLIGHT_MODE));
        DEVICE_SETTINGS.addField(new FieldDefinition("lume_mode_lux_cutoff", LUME_MODE_LUX_CUTOFF, 132, 1.0, 0.0, "", false, BaseType.UINT16));
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_color", RED_SHIFT_COLOR, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_COLOR));
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_color_current_activity", RED_SHIFT_COLOR_CURRENT_ACTIVITY, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_COLOR));
        DEVICE_SETTINGS.addField(new FieldDefinition("red_shift_color_during_sleep", RED_SHIFT_COLOR_DURING_SLEEP, 0, 1.0, 0.0, "", false, BaseType.RED_SHIFT_COLOR));
        DEVICE_SETTINGS.addField(new FieldDefinition("nap_timer_tone", NAP_TIMER_TONE, 0, 1.0, 0.0, "", false, BaseType.TONE));
        DEVICE_SETTINGS.addField(new FieldDefinition("find_my_phone_alerts_enabled", FIND_MY_PHONE_ALERTS_ENABLED, 0, 1.0, 0.0, "", false, BaseType.BOOL));
        DEVICE_SETTINGS.addField(new FieldDefinition("checksum", CHECKSUM, 2, 1.0, 0.0, "", false, BaseType.CHECKSUM));
        DEVICE_SETTINGS.addField(new FieldDefinition("pad", PAD, 13, 1.0, 0.0, "", false, BaseType.BYTE));
    }

    /**
     * Construct a new DeviceSettings without any fields populated
     */
    public DeviceSettings() {
        super(MessageRegistry.createMessage(415));
    }

    /**
     * Construct a new DeviceSettings from an existing message
     *
     * @param message the message to clone
     */
    public DeviceSettings(Message2 message) {
        // Wraps an existing message. The message number is not checked against 415.
        super(message);
    }

    /**
     * Get red_shift_display
     *
     * @return red_shift_display
     */
    public BacklightMode3 getRedShiftDisplay() {
        // A null return means the field is not set. Only present values are converted to an enum.
        Short value = getFieldShortValue(RED_SHIFT_DISPLAY, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return BacklightMode3.fromValue(value);
    } // end getRedShiftDisplay()

    /**
     * Set red_shift_display
     *
     * @param value new red_shift_display value
     */
    public void setRedShiftDisplay(BacklightMode3 value) {
        // Unboxes the enum's code, so passing null throws NullPointerException. These setters
        // therefore cannot be used to clear a field.
        setFieldValue(RED_SHIFT_DISPLAY, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftDisplay(BacklightMode3 value)

    /**
     * Get red_shift_display_current_activity
     *
     * @return red_shift_display_current_activity
     */
    public BacklightMode3 getRedShiftDisplayCurrentActivity() {
        Short value = getFieldShortValue(RED_SHIFT_DISPLAY_CURRENT_ACTIVITY, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return BacklightMode3.fromValue(value);
    } // end getRedShiftDisplayCurrentActivity()

    /**
     * Set red_shift_display_current_activity
     *
     * @param value new red_shift_display_current_activity value
     */
    public void setRedShiftDisplayCurrentActivity(BacklightMode3 value) {
        setFieldValue(RED_SHIFT_DISPLAY_CURRENT_ACTIVITY, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftDisplayCurrentActivity(BacklightMode3 value)

    /**
     * Get red_shift_display_during_sleep
     *
     * @return red_shift_display_during_sleep
     */
    public BacklightMode3 getRedShiftDisplayDuringSleep() {
        Short value = getFieldShortValue(RED_SHIFT_DISPLAY_DURING_SLEEP, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return BacklightMode3.fromValue(value);
    } // end getRedShiftDisplayDuringSleep()

    /**
     * Set red_shift_display_during_sleep
     *
     * @param value new red_shift_display_during_sleep value
     */
    public void setRedShiftDisplayDuringSleep(BacklightMode3 value) {
        setFieldValue(RED_SHIFT_DISPLAY_DURING_SLEEP, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftDisplayDuringSleep(BacklightMode3 value)

    /**
     * Get screen_brightness_night_vision
     *
     * @return screen_brightness_night_vision
     */
    public BacklightLevel getScreenBrightnessNightVision() {
        Short value = getFieldShortValue(SCREEN_BRIGHTNESS_NIGHT_VISION, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return BacklightLevel.fromValue(value);
    } // end getScreenBrightnessNightVision()

    /**
     * Set screen_brightness_night_vision
     *
     * @param value new screen_brightness_night_vision value
     */
    public void setScreenBrightnessNightVision(BacklightLevel value) {
        setFieldValue(SCREEN_BRIGHTNESS_NIGHT_VISION, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setScreenBrightnessNightVision(BacklightLevel value)

    /**
     * Get backlight_timeout_night_vision
     *
     * @return backlight_timeout_night_vision
     */
    public Short getBacklightTimeoutNightVision() {
        // Returned as the raw number, with no conversion to an enum.
        return getFieldShortValue(BACKLIGHT_TIMEOUT_NIGHT_VISION, 0, FieldDefinition.MAIN_FIELD);
    } // end getBacklightTimeoutNightVision()

    /**
     * Set backlight_timeout_night_vision
     *
     * @param value new backlight_timeout_night_vision value
     */
    public void setBacklightTimeoutNightVision(Short value) {
        // Unlike the enum setters, this one accepts null and hands it straight to setFieldValue.
        setFieldValue(BACKLIGHT_TIMEOUT_NIGHT_VISION, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setBacklightTimeoutNightVision(Short value)

    /**
     * Get touch_enabled_night_vision
     *
     * @return touch_enabled_night_vision
     */
    public ToggleState getTouchEnabledNightVision() {
        Short value = getFieldShortValue(TOUCH_ENABLED_NIGHT_VISION, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return ToggleState.fromValue(value);
    } // end getTouchEnabledNightVision()

    /**
     * Set touch_enabled_night_vision
     *
     * @param value new touch_enabled_night_vision value
     */
    public void setTouchEnabledNightVision(ToggleState value) {
        setFieldValue(TOUCH_ENABLED_NIGHT_VISION, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setTouchEnabledNightVision(ToggleState value)

    /**
     * Get night_vision_do_not_disturb_enabled
     *
     * @return night_vision_do_not_disturb_enabled
     */
    public ToggleState getNightVisionDoNotDisturb() {
        Short value = getFieldShortValue(NIGHT_VISION_DO_NOT_DISTURB, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return ToggleState.fromValue(value);
    } // end getNightVisionDoNotDisturb()

    /**
     * Set night_vision_do_not_disturb_enabled
     *
     * @param value new night_vision_do_not_disturb_enabled value
     */
    public void setNightVisionDoNotDisturb(ToggleState value) {
        setFieldValue(NIGHT_VISION_DO_NOT_DISTURB, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setNightVisionDoNotDisturb(ToggleState value)

    /**
     * Get backlight_mode_during_sleep
     *
     * @return backlight_mode_during_sleep
     */
    public BacklightMode getBacklightModeDuringSleep() {
        Short value = getFieldShortValue(BACKLIGHT_MODE_DURING_SLEEP, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return BacklightMode.fromValue(value);
    } // end getBacklightModeDuringSleep()

    /**
     * Set backlight_mode_during_sleep
     *
     * @param value new backlight_mode_during_sleep value
     */
    public void setBacklightModeDuringSleep(BacklightMode value) {
        setFieldValue(BACKLIGHT_MODE_DURING_SLEEP, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setBacklightModeDuringSleep(BacklightMode value)

    /**
     * Get lume_mode_lux_cutoff
     *
     * @return lume_mode_lux_cutoff
     */
    public Integer getLumeModeLuxCutoff() {
        // Registered as UINT16, so it is read as an Integer to hold the full 0..65535 range
        // without sign loss.
        return getFieldIntegerValue(LUME_MODE_LUX_CUTOFF, 0, FieldDefinition.MAIN_FIELD);
    } // end getLumeModeLuxCutoff()

    /**
     * Set lume_mode_lux_cutoff
     *
     * @param value new lume_mode_lux_cutoff value
     */
    public void setLumeModeLuxCutoff(Integer value) {
        setFieldValue(LUME_MODE_LUX_CUTOFF, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setLumeModeLuxCutoff(Integer value)

    /**
     * Get red_shift_color
     *
     * @return red_shift_color
     */
    public IndicatorColor getRedShiftColor() {
        // Converted with fromCode rather than fromValue, unlike the other enum fields.
        Short code = getFieldShortValue(RED_SHIFT_COLOR, 0, FieldDefinition.MAIN_FIELD);
        if (code == null) {
            return null;
        }

        return IndicatorColor.fromCode(code);
    } // end getRedShiftColor()

    /**
     * Set red_shift_color
     *
     * @param value new red_shift_color value
     */
    public void setRedShiftColor(IndicatorColor value) {
        setFieldValue(RED_SHIFT_COLOR, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftColor(IndicatorColor value)

    /**
     * Get red_shift_color_current_activity
     *
     * @return red_shift_color_current_activity
     */
    public IndicatorColor getRedShiftColorCurrentActivity() {
        Short code = getFieldShortValue(RED_SHIFT_COLOR_CURRENT_ACTIVITY, 0, FieldDefinition.MAIN_FIELD);
        if (code == null) {
            return null;
        }

        return IndicatorColor.fromCode(code);
    } // end getRedShiftColorCurrentActivity()

    /**
     * Set red_shift_color_current_activity
     *
     * @param value new red_shift_color_current_activity value
     */
    public void setRedShiftColorCurrentActivity(IndicatorColor value) {
        setFieldValue(RED_SHIFT_COLOR_CURRENT_ACTIVITY, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftColorCurrentActivity(IndicatorColor value)

    /**
     * Get red_shift_color_during_sleep
     *
     * @return red_shift_color_during_sleep
     */
    public IndicatorColor getRedShiftColorDuringSleep() {
        Short code = getFieldShortValue(RED_SHIFT_COLOR_DURING_SLEEP, 0, FieldDefinition.MAIN_FIELD);
        if (code == null) {
            return null;
        }

        return IndicatorColor.fromCode(code);
    } // end getRedShiftColorDuringSleep()

    /**
     * Set red_shift_color_during_sleep
     *
     * @param value new red_shift_color_during_sleep value
     */
    public void setRedShiftColorDuringSleep(IndicatorColor value) {
        setFieldValue(RED_SHIFT_COLOR_DURING_SLEEP, 0, Short.valueOf(value.code), FieldDefinition.MAIN_FIELD);
    } // end setRedShiftColorDuringSleep(IndicatorColor value)

    /**
     * Get nap_timer_tone
     *
     * @return nap_timer_tone
     */
    public AlertSignal getNapTimerTone() {
        Short value = getFieldShortValue(NAP_TIMER_TONE, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return AlertSignal.fromValue(value);
    } // end getNapTimerTone()

    /**
     * Set nap_timer_tone
     *
     * @param value new nap_timer_tone value
     */
    public void setNapTimerTone(AlertSignal value) {
        setFieldValue(NAP_TIMER_TONE, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setNapTimerTone(AlertSignal value)

    /**
     * Get find_my_phone_alerts_enabled
     *
     * @return find_my_phone_alerts_enabled
     */
    public ToggleState getFindMyPhoneAlertsEnabled() {
        Short value = getFieldShortValue(FIND_MY_PHONE_ALERTS_ENABLED, 0, FieldDefinition.MAIN_FIELD);
        if (value == null) {
            return null;
        }

        return ToggleState.fromValue(value);
    } // end getFindMyPhoneAlertsEnabled()

    /**
     * Set find_my_phone_alerts_enabled
     *
     * @param value new find_my_phone_alerts_enabled value
     */
    public void setFindMyPhoneAlertsEnabled(ToggleState value) {
        setFieldValue(FIND_MY_PHONE_ALERTS_ENABLED, 0, Short.valueOf(value.value), FieldDefinition.MAIN_FIELD);
    } // end setFindMyPhoneAlertsEnabled(ToggleState value)

    /**
     * Get checksum
     *
     * @return checksum
     */
    public Short getChecksum() {
        // Field 252, registered with the CHECKSUM base type. It is exposed raw, and this class
        // neither computes nor verifies it.
        return getFieldShortValue(CHECKSUM, 0, FieldDefinition.MAIN_FIELD);
    } // end getChecksum()

    /**
     * Set checksum
     *
     * @param value new checksum value
     */
    public void setChecksum(Short value) {
        setFieldValue(CHECKSUM, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setChecksum(Short value)

    /**
     * Get pad
     *
     * @return pad
     */
    public Byte getPad() {
        // Field 251, registered with the BYTE base type and exposed raw.
        return getFieldByteValue(PAD, 0, FieldDefinition.MAIN_FIELD);
    } // end getPad()

    /**
     * Set pad
     *
     * @param value new pad value
     */
    public void setPad(Byte value) {
        setFieldValue(PAD, 0, value, FieldDefinition.MAIN_FIELD);
    } // end setPad(Byte value)
}
