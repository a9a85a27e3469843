/*
 * Fixed-point geometry on semicircle coordinates: distance uses a flat-earth approximation,
 * bearing an integer atan2, and the remaining methods convert between semicircles, degrees and
 * decimicro or micro degrees.
 */
package com.garmin.health;

public class GeoMath {

    private static long SCALE_BASE = FitMath.toFixed(25L);
    private static long EARTH_RADIUS_M = FitMath.toFixed(6378137L);
    private static long SCALE_RATIO = FitMath.fixedDivide(SCALE_BASE, EARTH_RADIUS_M);
    private static long SCALE_FULL = SCALE_RATIO << 31;

    public static long distance(int lat1, int lon1, int lat2, int lon2) {
        int avgLat = (lat1 + lat2) >> 1;
        int cosLat = FitMath.cos(avgLat);
        // Clamps cosLat up to the SCALE_FULL floor, so the longitude delta keeps a minimum weight
        // at high latitude.
        if (cosLat < (int) SCALE_FULL) {
            cosLat = (int) SCALE_FULL;
        }
        // Flat approximation: the longitude delta is scaled by the cosine of the mean latitude.
        long xDelta = ((int) ((((long) (lon2 - lon1)) * ((long) cosLat)) >> 31));
        long yDelta = lat2 - lat1;
        return FitMath.integerSqrt(xDelta * xDelta + yDelta * yDelta) * 2002735018L / 214748364800L;
    }

    public static int bearing(int lat1, int lon1, int lat2, int lon2) {
        int yDelta = lat2 - lat1;
        int xDelta = lon2 - lon1;
        return (FitMath.atan2(xDelta, yDelta) >> 16);
    }

    public static int toSemicircles(int decimicroDegrees) {
        // Multiplies in long before dividing, since the product exceeds int range; e.g. 900000000
        // (90 degrees) gives 1073741824, which is 2^30.
        return (int) ((((long) decimicroDegrees * 0x80000000L) / 180) / 1E07);
    }

    public static int toSemicircles(double degrees) {
        return (int) (degrees * (double) 0x80000000L / 180);
    }

    public static int toMicroDegrees(long semicircles) {
        return ((int) (((double) semicircles * 180 / (double) 0x80000000L) * 1_000_000));
    }

    public static double toDegrees(int semicircles) {
        return ((double) semicircles * 180 / (double) 0x80000000L);
    }
}
