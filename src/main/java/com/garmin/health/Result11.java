package com.garmin.health;

/**
 * What {@link ResultListener11} receives. No file gives its members.
 */
public class Result11 {
}
