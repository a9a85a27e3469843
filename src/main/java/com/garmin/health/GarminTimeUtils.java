package com.garmin.health;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

/**
 * Class with helper methods for converting to and from Garmin time, using different
 * time units.
 *
 */
public final class GarminTimeUtils
{
    /** The number of seconds that Garmin time is offset from Unix time. */
    private static final long GARMIN_EPOCH_OFFSET = 631065600;

    /**
     * Garmin epoch (clock start)
     */
    private static final OffsetDateTime GARMIN_EPOCH =
            OffsetDateTime.of(1989, 12, 31, 0, 0, 0, 0, ZoneOffset.UTC);

    /**
     * Converts a timestamp from Garmin time to Unix time.
     *
     * @param garminTime the Garmin timestamp
     * @param inputUnit the time unit that the Garmin timestamp is in
     * @param outputUnit the desired time unit for the Unix time
     * @return the value of the Unix time stamp in the desired unit of measure
     */
    public static long toUnixTime(long garminTime, TimeUnit inputUnit, TimeUnit
            outputUnit)
    {
        // Converting to seconds first drops any sub-second part, so 1500 ms becomes 1 s before the
        // shift.
        long garminTimeSeconds = inputUnit.toSeconds(garminTime);
        // Adds 631065600 s; Garmin time 0 gives Unix 631065600.
        return outputUnit.convert(garminTimeSeconds + GARMIN_EPOCH_OFFSET, TimeUnit.SECONDS);
    }

    /**
     * Converts a timestamp to UTC relative to the Garmin epoch.
     *
     * @param unixTime the Unix timestamp
     * @param inputUnit the time unit that the Unix timestamp is in
     * @param outputUnit the desired time unit for the Garmin time
     * @return the value of the Garmin time stamp in the desired unit of measure
     */
    public static long toGarminTime(
            long unixTime,
            TimeUnit inputUnit,
            TimeUnit outputUnit
    )
    {
        long unixTimeSeconds = inputUnit.toSeconds(unixTime);
        // Unix times before the Garmin epoch give negative results.
        return outputUnit.convert(unixTimeSeconds - GARMIN_EPOCH_OFFSET, TimeUnit.SECONDS);
    }

    /**
     * Converts the Garmin timestamp to an instance of {@link OffsetDateTime}.
     *
     * @param stepTimestamp Garmin timestamp in seconds.
     * @return {@link OffsetDateTime} parsed from Garmin timestamp.
     */
    public static OffsetDateTime toDateTime(long stepTimestamp)
    {
        // Input must be in whole seconds; for example, 86400 gives the day after the epoch.
        return GARMIN_EPOCH.plusSeconds(stepTimestamp);
    }
}
