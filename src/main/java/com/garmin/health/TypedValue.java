package com.garmin.health;

/**
 * A value of type T, as {@link TypedField} extends it; no file shows its members.
 */
public interface TypedValue<T> {
}
