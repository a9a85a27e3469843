/*
 * Holds one process-wide override time and running flag in public static fields, so every caller
 * shares them and can change them directly or through the static getters and setters.
 */
package com.garmin.health;

/**
 * Holds an overridden time and a running flag.
 */
public class TimeOverride {
    /**
     * Stays -1 until setOverrideTime is called.
     */
    public static long overrideTime = -1;
    public static boolean running = true;

    /**
     * @return Flag for denoting override is currently running.
     */
    public static boolean isRunning() {
        return running;
    }

    /** Set the overridden time.*/
    public static void setOverrideTime(long timestamp) {
        overrideTime = timestamp;
    }

    /** Get the overridden time.*/
    public static long getOverrideTime() {
        return overrideTime;
    }

    /** Set whether override is running or not.*/
    public static void setRunning(boolean run) {
        running = run;
    }
}
