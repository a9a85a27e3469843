package com.garmin.health;

/**
 * Tag for results that hold logged data.
 */
public interface DataHolder {
}
