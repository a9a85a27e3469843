package com.garmin.health;

import java.util.Locale;

public final class ConfigParsers {

    private ConfigParsers() {
    }
    /**
     * @param dateFormat date format in string format
     * @return DateFormat2 Format enum
     */
    public static DateFormat2 parseDateFormat(String dateFormat) {
        switch(dateFormat) {
            case "MONTH_DAY":
                return DateFormat2.MONTH_DAY;
            case "DAY_MONTH":
                return DateFormat2.DAY_MONTH;
            default:
                return DateFormat2.INVALID;
        }
    }

    /**
     * @param gender gender in string format
     * @return Gender2 gender enum
     */
    public static Gender2 parseGender(String gender) {
        switch(gender) {
            case "MALE":
                return Gender2.MALE;
            case "FEMALE":
                return Gender2.FEMALE;
            default:
                return Gender2.INVALID;
        }
    }

    /**
     * @param userOption user option in string format
     * @return ProfileType2 type of profiles
     */
    public static ProfileType2 parseUserOption(String userOption) {
        switch(userOption) {
            case "AUTO":
                return ProfileType2.AUTO;
            case "USER_DEFINED":
                return ProfileType2.USER;
            default:
                return ProfileType2.INVALID;
        }
    }

    /**
     * @param activityType activity type in string format
     * @return GoalType4 goaltype data
     */
    public static GoalType4 parseGoalType(String activityType) {
        switch(activityType) {
            case "STEPS_GOAL":
                return GoalType4.STEPS;
            case "INTENSITY_MINUTES":
                return GoalType4.ACTIVE_MINUTES;
            case "FLOORS_CLIMBED":
                return GoalType4.ASCENT;
            default:
                return GoalType4.INVALID;
        }
    }

    /**
     * @param handedness handedness in string format
     * @return PedalSide handedness
     */
    public static PedalSide parseHandedness(String handedness) {
        if (handedness == null) {
            return PedalSide.RIGHT;
        }

        switch (handedness) {
            case "RIGHT_HANDED":
                return PedalSide.RIGHT;
            case "LEFT_HANDED":
                return PedalSide.LEFT;
            default:
                return PedalSide.RIGHT;
        }
    }

    /**
     * @param displayOrientation display orientation in string format
     * @return DisplayOrientation5 supported orientations
     */
    public static DisplayOrientation5 parseDisplayOrientation(String displayOrientation) {
        switch (displayOrientation) {
            case "PORTRAIT":
                return DisplayOrientation5.PORTRAIT;
            case "LANDSCAPE":
                return DisplayOrientation5.LANDSCAPE;
            case "PORTRAIT_FLIPPED":
                return DisplayOrientation5.PORTRAIT_FLIPPED;
            case "LANDSCAPE_FLIPPED":
                return DisplayOrientation5.LANDSCAPE_FLIPPED;
            default:
                return DisplayOrientation5.INVALID;
        }
    }

    /**
     * @param syncFrequency sync frequency in string format
     * @return SyncFrequency5 frequencies
     */
    public static SyncFrequency5 parseSyncFrequency(String syncFrequency) {
        switch (syncFrequency) {
            case "FREQUENT":
                return SyncFrequency5.FREQUENT;
            case "OCCASIONALLY":
                return SyncFrequency5.OCCASIONALLY;
            case "ONCE_PER_DAY":
                return SyncFrequency5.ONCE_A_DAY;
            case "NEVER":
                return SyncFrequency5.NEVER;
            case "CUSTOM":
                return SyncFrequency5.REMOTE;
            default:
                return SyncFrequency5.INVALID;
        }
    }

    /**
     * @param timeFormat time format data
     * @return the time format
     */
    public static TimeFormat parseTimeFormat(String timeFormat) {
        switch (timeFormat) {
            case "TWELVE_HOUR":
                return TimeFormat.HOUR12;
            case "TWENTY_FOUR_HOUR":
                return TimeFormat.HOUR24;
            default:
                return TimeFormat.INVALID;
        }
    }

    /**
     * @param units supported units
     * @return DistanceUnit The distance unit
     */
    public static DistanceUnit parseUnits(String units) {
        switch (units) {
            case "STATUTE":
                return DistanceUnit.STATUTE;
            case "METRIC":
                return DistanceUnit.METRIC;
            default:
                return DistanceUnit.INVALID;
        }
    }

    /** format static variable. Converts underscore into space and each
     * words first character capital and rest of the character into lower letters
     * @param tag static variable
     * @return the formatted string
     */
    public static String formatName(String tag) {
        StringBuilder str = new StringBuilder(tag.replace('_',' '));
        String[] tokens = str.toString().split("\\s+");
        for (int i = 0; i < tokens.length; i++) {
            char[] words = tokens[i].toLowerCase().toCharArray();

            if (words.length > 0 && Character.isAlphabetic(words[0])) {
                words[0] = Character.toUpperCase(words[0]);
            }

            tokens[i] = new String(words);
        }

        StringBuilder res = new StringBuilder();
        for (int j = 0; j < tokens.length; j++) {
            if (j < tokens.length - 1) {
                tokens[j] = tokens[j] + " ";
            }
            res.append(tokens[j]);
        }

        return res.toString();
    }

    /**
     * @param backlightMode Back-light mode from string to enumeration
     * @return BacklightMode
     */
    public static BacklightMode parseSetting(String backlightMode) {
        switch(backlightMode) {
            case "ON":
                return BacklightMode.ON;
            case "OFF":
                return BacklightMode.OFF;
            case "AUTO_INTERACTION_GESTURE":
                return BacklightMode.AUTO_INTERACTION_GESTURE;
            case "AUTO_INTERACTION_ONLY":
                return BacklightMode.AUTO_INTERACTION_ONLY;
            case "DURING_ACTIVITY":
                return BacklightMode.DURING_ACTIVITY;
            default:
                return BacklightMode.INVALID;
        }
    }

    /**
     *
     * @param unitLocale unit system
     * @return the matching DistanceUnit
     */
    public static DistanceUnit getDistanceUnit(UnitSystem unitLocale) {
        switch (unitLocale) {
            case METRIC:
                return DistanceUnit.METRIC;
            case IMPERIAL:
                return DistanceUnit.STATUTE;
            default:
                return DistanceUnit.STATUTE;
        }
    }

    /**
     *
     * @param distanceMeters distance in meters
     * @return scaled value
     */
    public static long metersToScaledFeet(final int distanceMeters) {
        return (long) (distanceMeters * 10 / 0.3048F);
    }

    /**
     * Enum representation of the device's unit system.
     */
    public enum UnitSystem {

        IMPERIAL, METRIC;
    }

    /**
     * Besides the US, Liberia and Myanmar also use imperial units.
     *
     * @return the UnitSystem based on the device's current locale
     */
    public static UnitSystem getDefaultUnitSystem() {
        return getUnitSystem(Locale.getDefault());
    }

    /**
     * @return the UnitSystem for the specified locale
     */
    public static UnitSystem getUnitSystem(Locale locale) {
        switch (locale.getCountry().toUpperCase()) {
            case "US":
            case "LR":
            case "MM":
                return UnitSystem.IMPERIAL;
            default:
                return UnitSystem.METRIC;
        }
    }
}
