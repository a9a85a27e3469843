/*
 * Combines BaseField and TypedValue into one generic interface that adds no members of its own.
 */
package com.garmin.health;

public interface TypedField<T> extends BaseField, TypedValue<T> {
}
