/*
 * Final class with no members; it can be referenced as a type but holds no state or behavior.
 */
package com.garmin.health;

public final class Placeholder {}
