/*
 * Groups shared constants: the value one as long, int and double, -1 as a float, a fixed string,
 * and flagByte, a static byte starting at 0 that any code may change.
 */
package com.garmin.health;

public class GlobalConstants {

    final public static long UNIT_LONG = 1;
    final public static int UNIT_INT = 1;
    final public static float NEGATIVE_ONE_FLOAT = -1f;
    public static byte flagByte = 0;
    public static final String SHORT_STRING_VALUE = "SHORT_STRING_FOR_SIZE";
    public final static double UNIT_DOUBLE = 1;

}
