package com.garmin.health;

/**
 * What {@link ResultListener31} receives. No file gives its members.
 */
public class ResultMesg {
}
