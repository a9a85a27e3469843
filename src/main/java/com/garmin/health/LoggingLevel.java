package com.garmin.health;

/**
 * Health SDK log verbosity levels
 */
public enum LoggingLevel {
    /**
     * QUIET uses Integer.MAX_VALUE and VERBOSE Integer.MIN_VALUE as the glogger value, sitting at
     * the far ends of the range.
     */
    QUIET(Integer.MAX_VALUE, 5),

    /* Default level */
    NORMAL(30000, 3),

    /* Adds debug logs */
    DEBUG(10000, 1),

    /* Enable verbose logging */
    VERBOSE(Integer.MIN_VALUE, 0);

    private final int gloggerLevelInt;
    private final int healthSdkLevelInt;

    LoggingLevel(int gloggerLevelInt, int healthSdkLevelInt) {
        this.gloggerLevelInt = gloggerLevelInt;
        this.healthSdkLevelInt = healthSdkLevelInt;
    }

    public int getGloggerLevelInt() {
        return this.gloggerLevelInt;
    }

    public int getHealthSdkLevelInt() {
        return this.healthSdkLevelInt;
    }
}
