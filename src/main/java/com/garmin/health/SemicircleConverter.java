package com.garmin.health;

/**
 * Lat/long values are in "semicircles". This class handles the conversion between semicircles and
 * latitude and longitude values in degrees.
 */
public final class SemicircleConverter {
  // The number of semicircles in 180 degrees
  final static double SEMICIRCLE_RANGE = Math.pow(2, 31);
  /**
   * 2^31 semicircles span 180 degrees, so 90 degrees is 2^30, or 1073741824 semicircles.
   */
  final static double DEGREES_PER_SEMICIRCLE = 180 / SEMICIRCLE_RANGE;

  public static double toDegrees(int semicirc) {
    return semicirc * DEGREES_PER_SEMICIRCLE;
  }

  public static int toSemicircles(double degrees) {
    // The cast truncates toward zero, so fractions of a semicircle are dropped.
    return (int)(degrees / DEGREES_PER_SEMICIRCLE);
  }

}
