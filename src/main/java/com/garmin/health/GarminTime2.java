package com.garmin.health;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Facilitates conversion between Fit 'seconds' timestamp format to Java Date.  Fit seconds unit represents the number
 * of seconds elapsed since Garmin epoch (UTC 00:00 31 Dec, 1989)
 */
public class GarminTime2 implements Comparable<GarminTime2> {

    /**
     * A special value to represent unset time
     */
    public static final long UNSET_TIME = InvalidValues.INVALID_LONG;

    /**
     * Seconds value labelled "MIN"; addSecondsCapped only adds while below it
     */
    public static final long MAX_SECONDS = 0x10000000;

    /**
     * Garmin epoch as Java time in millis
     */
    public static final long GARMIN_EPOCH_MILLIS = 631065600000L;

    /**
     * Maps special seconds values to their labels; only MAX_SECONDS is registered.
     */
    private static final Map<Long, String> LABELS = new HashMap<>();

    static {
        LABELS.put(MAX_SECONDS, "MIN");
    }

    private long seconds;
    private double fraction;

    /**
     * Builds a Fit Seconds time instance representing given seconds
     */
    public GarminTime2(long seconds) {
        this.seconds = seconds;
        this.fraction = 0;
    }

    /**
     * Returns a string representation of value
     */
    public static String labelFor(Long value) {
        // Unknown values give an empty string rather than null.
        return LABELS.containsKey(value) ? LABELS.get(value) : "";
    }

    /**
     * Adds only while below MAX_SECONDS, so once reached the value stops growing; a single add may
     * still overshoot it.
     */
    public void addSecondsCapped(long seconds) {
        if (this.seconds < MAX_SECONDS) {
            this.seconds += seconds;
        }
    }

    public Double getFractionalPart() {
        return new Double(fraction);
    }

    /**
     * Returns the whole seconds of this time instance.
     */
    public Long getSeconds() {
        return new Long(seconds);
    }

    public boolean equalsTime(GarminTime2 instance) {
        return getSeconds().equals(instance.getSeconds()) && getFractionalPart().equals(instance.getFractionalPart());
    }

    /**
     * Returns a string representation of this time instance
     */
    @Override
    public String toString() {
        return toDate().toString();
    }

    public boolean isBefore(GarminTime2 instance) {
        return compareTo(instance) < 0;
    }

    /**
     * Compares this instance with given instance
     */
    @Override
    public int compareTo(GarminTime2 instance) {
        // Equal whole seconds fall back to comparing the fractional part.
        if (seconds == instance.getSeconds()) {
            return Double.compare(fraction, instance.getFractionalPart());
        }
        return seconds > instance.getSeconds() ? 1 : -1;
    }

    /**
     * Returns equivalent Java Date instance
     */
    public Date toDate() {
        // Fraction is rounded to milliseconds, e.g. 0.2506 becomes 251 ms.
        long millis = Math.round(fraction * 1_000);
        return new Date(seconds * 1_000 + millis + GARMIN_EPOCH_MILLIS);
    }

    /**
     * Builds a Fit Seconds time instance representing the given Java date (millisecond based)
     */
    public GarminTime2(Date instance) {
        // Integer division truncates toward zero, so dates before the epoch give a fraction that
        // is negative, not normalised into [0, 1).
        seconds = (instance.getTime() - GARMIN_EPOCH_MILLIS) / 1_000;
        fraction = ((instance.getTime() - GARMIN_EPOCH_MILLIS) % 1_000) / 1000.0;
    }

    /**
     * Returns the constant value representing this string
     */
    public static Long valueFor(String name) {
        // Reverse lookup by label; names with no entry return UNSET_TIME.
        for (Map.Entry<Long, String> entry : LABELS.entrySet()) {
            if (entry.getValue().equals(name)) {
                return entry.getKey();
            }
        }
        return UNSET_TIME;
    }

    public boolean isAfter(GarminTime2 instance) {
        return compareTo(instance) > 0;
    }

    /**
     * Copy constructor
     */
    public GarminTime2(GarminTime2 source) {
        this(source.getSeconds(), source.getFractionalPart());
    }

    /**
     * Builds a Fit Seconds time instance representing given seconds & fractional part
     */
    public GarminTime2(long seconds, double fraction) {
        // Normalises fraction into [0, 1): seconds 10 with fraction 2.5 becomes 12 and 0.5; with
        // -0.25 it becomes 9 and 0.75.
        this.seconds = seconds + (long) Math.floor(fraction);
        this.fraction = fraction - Math.floor(fraction);
    }

    /**
     * Adds given GarminTime instance to this time instance
     */
    public void add(GarminTime2 increment) {
        seconds += increment.getSeconds();
        // After summing, a carry of whole seconds moves from fraction into seconds, e.g. 0.7 + 0.6
        // = 1.3 gives one more second and 0.3.
        fraction += increment.getFractionalPart();
        seconds += (long) Math.floor(fraction);
        // The floor is cast to float before subtraction; the carried amount is a whole number, so
        // the fraction stays in [0, 1).
        fraction = fraction - (float) Math.floor(fraction);
    }

    public void addSeconds(long seconds) {
        this.add(new GarminTime2(seconds));
    }

    public void addFraction(double fractionSeconds) {
        this.add(new GarminTime2(0, fractionSeconds));
    }
}
