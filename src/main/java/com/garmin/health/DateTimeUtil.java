/*
 * Converts Java time zones into ZoneId values and translates between Unix time and Garmin epoch
 * seconds, which differ by the fixed GARMIN_EPOCH_OFFSET. When the zone rules do not know a zone
 * ID, toZoneId falls back to a matching named zone or to a fixed-offset zone. The epoch helpers
 * are independent static conversions that share no state.
 */
package com.garmin.health;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.zone.ZoneRulesException;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateTimeUtil {
    private static final Logger LOG = LoggerFactory.getLogger("GFDI#DateTimeUtil");
    private static final int GARMIN_EPOCH_OFFSET = 631065600;
    private static final int GARMIN_EPOCH_OFFSET_DAYS = 7304;
    private static final int MILLIS_PER_HOUR = 3600000;
    private static final int MILLIS_PER_MINUTE = 60000;

    /**
     * Uses only the raw offset, so daylight saving is ignored; for a raw offset of -19800000 ms,
     * hours is abs(-5)=5 and minutes is abs(-330 % 60)=30, giving "GMT-05:30".
     */
    private static String formatGmtOffset(TimeZone tz) {
        int hours = Math.abs(tz.getRawOffset() / MILLIS_PER_HOUR);
        int minutes = Math.abs((tz.getRawOffset() / MILLIS_PER_MINUTE) % 60);
        return String.format(Locale.ROOT, "GMT%c%02d:%02d", (tz.getRawOffset() >= 0 ? '+' : '-'), hours, minutes);
    }

    public static ZoneId toZoneId(final TimeZone tz) {
        String zoneId = tz.getID();
        try {
            return ZoneId.of(zoneId);
        } catch (ZoneRulesException ex) {
            LOG.debug(ex.getMessage());
            // Look for a known zone with the same current offset and daylight state
            ZoneId fallbackTimeZone = ZoneId.ofOffset("UTC", ZoneOffset.ofTotalSeconds(tz.getRawOffset()/1000));
            ZonedDateTime nowAtNewTimeZone = ZonedDateTime.now(fallbackTimeZone);
            // The available IDs are iterated in the order of the returned set, so this code does
            // not fix which of several equally matching zones is returned.
            for (String id : ZoneId.getAvailableZoneIds()) {
                ZoneId testTimeZone = ZoneId.of(id);
                try {
                    ZoneOffset offset = nowAtNewTimeZone.withZoneSameInstant(testTimeZone).getOffset();
                    if (offset.equals(nowAtNewTimeZone.getOffset())) {
                        if (tz.inDaylightTime(Date.from(nowAtNewTimeZone.toInstant())) == tz.inDaylightTime(Date.from(nowAtNewTimeZone.withZoneSameInstant(testTimeZone).toInstant()))) {
                            LOG.debug("Use alternate time zone: " + testTimeZone);
                            return testTimeZone;
                        }
                    }
                } catch (ZoneRulesException e) {
                }
            }
            LOG.warn("No alternate time zone found. Use fallback time zone instead: " + fallbackTimeZone);
            return fallbackTimeZone;
        }
    }

    public static int currentGarminSeconds() {
        // Truncates the current Unix millis to seconds, narrows the result to int, then subtracts
        // the offset to get seconds since the Garmin epoch.
        return (int)(System.currentTimeMillis() / 1000) - GARMIN_EPOCH_OFFSET;
    }

    public static long garminSecondsToMillis(long secondsSinceEpoch) {
        // Reverses currentGarminSeconds at second resolution, with the arithmetic done in long;
        // for example, 0 becomes 631065600000 ms.
        return (secondsSinceEpoch + GARMIN_EPOCH_OFFSET) * 1000L;
    }
}
