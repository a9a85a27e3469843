package com.garmin.health;

/**
 * What {@link MesgListener} receives. No file gives its members.
 */
public class SleepMesg {
}
