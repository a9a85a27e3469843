/*
 * Enumerates device controls, each bound to a short id from 0 to 71, plus INVALID at 0xff. fromId
 * maps an id back to its constant by scanning all values and falls back to INVALID, and toName
 * returns the constant's own name.
 */
package com.garmin.health;

/** Enumeration of device controls. */
public enum DeviceControl {
    POWER_OFF((short) 0),
    LOCK_DEVICE((short) 1),
    DO_NOT_DISTURB((short) 2),
    FIND_MY_PHONE((short) 3),
    MUSIC_CONTROLS((short) 4),
    VIRB((short) 5),
    SAVE_LOCATION((short) 6),
    SYNC((short) 7),
    BLUETOOTH((short) 8),
    WIFI((short) 9),
    SET_TIME((short) 10),
    FLASHLIGHT((short) 11),
    ALARMS((short) 12),
    STOPWATCH((short) 13),
    TIMER((short) 14),
    BRIGHTNESS((short) 15),
    PAYMENTS((short) 16),
    ALTIMETER((short) 17),
    BAROMETER((short) 18),
    COMPASS((short) 19),
    THEATER_MODE((short) 20),
    IPASS((short) 21),
    TIPS((short) 22),
    AIRPLANE_MODE((short) 23),
    SOS((short) 24),
    BROADCAST_HR((short) 25),
    TIME_ZONES((short) 26),
    SUNRISE_SUNSET((short) 27),
    NIGHT_VISION((short) 28),
    INREACH((short) 29),
    POOL_MODE((short) 30),
    MOON_PHASE((short) 31),
    EASYCARD((short) 32),
    BATTERY_SAVER((short) 33),
    ALIPAY((short) 34),
    STEALTH_MODE((short) 35),
    DOGTRACK((short) 36),
    LTE((short) 37),
    NOTIFICATION((short) 38),
    APPLIED_BALLISTICS((short) 39),
    METAR((short) 40),
    WAYPOINT((short) 41),
    VOICE_ASSISTANT((short) 42),
    HANDS_FREE_CALL((short) 43),
    DIRECT_TO((short) 44),
    GEOS_SOS((short) 45),
    CONNECT_TO_COMPUTER_VIA_USB((short) 46),
    CONTACTS((short) 47),
    WECHAT_PAY((short) 48),
    VOLUME((short) 49),
    TOUCH((short) 50),
    DIAL_PAD((short) 51),
    SLEEP_MODE((short) 52),
    PULSE_OX((short) 53),
    CLOCKS_APP((short) 54),
    DISPLAY_ENABLED((short) 55),
    KILL_SWITCH((short) 56),
    REFERENCE_POINT((short) 57),
    RCT_CONTROLS((short) 58),
    WATCHFACE((short) 59),
    HANDS_ALIGNMENT((short) 60),
    SETTINGS((short) 61),
    FLASHLIGHT_STROBE((short) 62),
    WEATHER((short) 63),
    TSOD((short) 64),
    CIQ_APP((short) 65),
    GARMIN_SHARE((short) 66),
    ABC((short) 67),
    CALENDAR((short) 68),
    HISTORY((short) 69),
    RED_SHIFT((short) 70),
    MESSENGER((short) 71),

    /**
     * (short) 0xff is 255, outside the 0 to 71 range of the real controls, so it never collides
     * with one.
     */
    INVALID((short) 0xff);

    protected short id;

    private DeviceControl(short id) {
        this.id = id;
    }

    /**
     * Accessor for getting Enum from an id
     * @param id
     * @return the DeviceControl
     */
    public static DeviceControl fromId(Short id) {
        // Scans in declaration order; ids are distinct, so the first match is the only one.
        for (DeviceControl field : values()) {
            // The Short argument is unboxed for the comparison, so a null id throws
            // NullPointerException. Example: 7 returns SYNC, 72 matches nothing and returns
            // INVALID.
            if (id == field.getId()) {
                return field;
            }
        }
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
     * @param deviceControl
     * @return the name
     */
    public static String toName(DeviceControl deviceControl) {
        // Returns the declared constant name, e.g. SYNC gives "SYNC"; a null argument throws
        // NullPointerException.
        return deviceControl.name();
    }
}
