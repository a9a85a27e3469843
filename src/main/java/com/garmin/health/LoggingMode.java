package com.garmin.health;

/**
 * Mode for producing sensor metrics logging files.
 */
public enum LoggingMode {
      /**
       * Codes that no constant matches map to INVALID through fromCode.
       */
      NORMAL((short) 0) /**< Normal operation */
    , RAW_DATA_LOGGING((short) 1) /**< Operation in raw data logging mode */
    , INVALID((short) 0xFF) /**< Unrecognized command */
    ;

    protected short code;

    /**
     * Constructs a LoggingMode with the specified code.
     *
     * @param code Target code for the LoggingMode.
     */
    LoggingMode(short code) {
        this.code = code;
    }

    /**
     * Obtain the LoggingMode with the given code.
     *
     * @param code Code of the desired LoggingMode.
     * @return The LoggingMode for the specified code.
     */
    public static LoggingMode fromCode(final Short code) {
        for (LoggingMode enumVal : LoggingMode.values()) {
            // The Short is unboxed here, so values are compared rather than references.
            if (code == enumVal.code) {
                return enumVal;
            }
        }

        return INVALID;
    }

    /**
     * Returns the integer code for a LoggingMode.
     *
     * @return The code for the specified LoggingMode
     */
    public short getCode() {
        return this.code;
    }

    /**
     * Obtain the String name of the given LoggingMode.
     *
     * @param value A LoggingMode.
     * @return The string name for the provided LoggingMode argument.
     */
    public static String nameOf(LoggingMode value) {
        return value.name();
    }

}
