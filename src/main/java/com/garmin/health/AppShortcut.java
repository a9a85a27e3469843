/*
 * Translates numeric shortcut codes into named constants and back. The codes run without gaps from
 * 0 to 77, and 255 is reserved for INVALID. fromShort also returns INVALID for any code it cannot
 * match, such as 78. getValue gives the code to write, and nameOf gives the constant's declared
 * name.
 */
package com.garmin.health;

@SuppressWarnings("unused")
public enum AppShortcut {
    NONE((short) 0), 
    NEAREST((short) 1), 
    DIRECT_TO((short) 2), 
    NEXRAD((short) 3), 
    ALARM_CLOCK((short) 4), 
    BACKLIGHT_MENU((short) 5), 
    BARO_WATCH_MODE((short) 6), 
    BROADCAST_HR((short) 7), 
    MANUAL_MULTISPORT((short) 8), 
    CLOCKS((short) 9), 
    POWER_CONTROLS((short) 10), 
    DUAL_GRID((short) 11), 
    FLASHLIGHT((short) 12), 
    GOLF_STATS((short) 13), 
    KILL_SWITCH((short) 14), 
    LAP((short) 15), 
    LOCK_UNLOCK_DEVICE((short) 16), 
    METRONOME((short) 17), 
    MOB((short) 18), 
    MUSIC_CONTROLS((short) 19), 
    NAVIGATION_MENU((short) 20), 
    ORIENTEERING((short) 21), 
    PERFORMANCE_METRICS((short) 22), 
    PHONE((short) 23), 
    REGATTA_TIMER((short) 24), 
    SAVE_LOCATION((short) 25), 
    SCREENSHOT((short) 26), 
    SIGHT_AND_GO((short) 27), 
    STOPWATCH((short) 28), 
    SYNC_TIME((short) 29), 
    TIMER((short) 30), 
    WALLET((short) 31), 
    WIFI((short) 32), 
    WATCH_FACE((short) 33), 
    CHRONOGRAPH((short) 34), 
    TOUCH_LOCK((short) 35), 
    ALIPAY((short) 36), 
    WECHATPAY((short) 37), 
    AVIATION_EMERGENCY((short) 38), 
    DISPLAY_ENABLED((short) 39), 
    DO_NOT_DISTURB((short) 40), 
    SLEEP_MODE((short) 41), 
    ABC((short) 42), 
    SET((short) 43), 
    BREAK_PLANNING((short) 44), 
    AVIATION_FLIGHT_PLANNING((short) 45), 
    GEARBOX_AUTO_CAL((short) 46), 
    ONBOARD_FLASHLIGHT_TOGGLE((short) 47), 
    ONBOARD_FLASHLIGHT_CONTROL((short) 48), 
    ONBOARD_FLASHLIGHT_STROBE_TOGGLE((short) 49), 
    ONBOARD_FLASHLIGHT_STROBE_CONTROL((short) 50), 
    REFERENCE_POINT((short) 51), 
    SETTINGS((short) 52), 
    TROLLING_MOTOR_APP((short) 53), 
    TROLLING_MOTOR_ANCHOR_LOCK((short) 54), 
    RECENT_APPS((short) 55), 
    SUNRISE_SUNSET((short) 56), 
    WEATHER((short) 57), 
    CALENDAR((short) 58), 
    HISTORY((short) 59), 
    PULSE_OX((short) 60), 
    NOTIFICATIONS((short) 61), 
    RED_SHIFT((short) 62), 
    MOON_PHASE((short) 63), 
    DIVE_DIVER_NETWORK((short) 64), 
    DIVE_MAIN_SCREEN((short) 65), 
    DIVE_SUBWAVE_MESSAGE_LIST((short) 66), 
    DIVE_SUBWAVE_MESSAGE_COMPOSE((short) 67), 
    DIVE_GAS_CHANGE((short) 68), 
    DIVE_CCR_BAILOUT((short) 69), 
    DIVE_STOPWATCH((short) 70), 
    DIVE_SET_COMPASS_HEADING((short) 71), 
    DIVE_SET_COMPASS_HEADING_90R((short) 72), 
    DIVE_SET_COMPASS_HEADING_90L((short) 73), 
    DIVE_SET_COMPASS_HEADING_RECIP((short) 74), 
    DIVE_DIVER_DASHBOARD((short) 75), 
    DIVE_FLASHLIGHT_SETTINGS((short) 76), 
    MESSENGER((short) 77), 
    /**
     * Codes must stay unique, because fromShort returns the first constant in declaration order
     * whose code matches. A constant that duplicated an earlier code would never be returned.
     */
    INVALID((short) 255);

    protected short value;

    AppShortcut(short value) {
        this.value = value;
    }

    public static AppShortcut fromShort(Short aShort) {
        // values() builds a fresh array on each call and the scan is linear, so one lookup walks
        // up to 79 constants. For example, 77 stops at MESSENGER, while 100 checks all 79 and
        // falls through to INVALID.
        for (AppShortcut value : AppShortcut.values()) {
            // Comparing a Short with a short unboxes aShort, so null throws NullPointerException
            // rather than yielding INVALID.
            if (aShort == value.value) {
                return value;
            }
        }

        return INVALID;
    }

    @SuppressWarnings("unused")
    public short getValue() {
        return value;
    }
    
    @SuppressWarnings("unused")
    public static String nameOf(AppShortcut x) {
        // Gives the declared constant name, such as DIRECT_TO for code 2. A null x throws
        // NullPointerException.
        return x.name();
    }
}
