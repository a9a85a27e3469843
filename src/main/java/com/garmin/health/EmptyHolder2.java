/*
 * Declares a final public class that has no fields or methods.
 */
package com.garmin.health;

public final class EmptyHolder2 {
}
