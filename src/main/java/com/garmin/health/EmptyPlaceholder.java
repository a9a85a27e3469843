/*
 * Declares a class with no fields, methods or explicit constructors.
 */
package com.garmin.health;

public class EmptyPlaceholder {
}
