package com.garmin.health;

/**
 * A field, as {@link TypedField} extends it; no file shows its members.
 */
public interface BaseField {
}
