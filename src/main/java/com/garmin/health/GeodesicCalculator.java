package com.garmin.health;

import android.util.Log;

/**
 * A simple utility class to compute position based on a defined trajectory and distance.
 */
public class GeodesicCalculator {

  /**
   * WGS-84 equatorial radius in metres.
   */
  private static double SEMI_MAJOR_AXIS = 6.378137E06;
  /**
   * Flattening f, about 1/298.257.
   */
  private static double FLATTENING = 0.00335281066;
  /**
   * Polar radius in metres; it is the divisor that turns distance into an angle on the auxiliary
   * sphere.
   */
  private static double SEMI_MINOR_AXIS = 6.35675231E06;

  /**
   * Compute destination point based on starting latitude, longitude, azimuth angle and distance
   * with Vincenty formula.
   *
   * <p>Format: result[0] destination latitude, result[1] destination longitude, both in degrees
   *
   * @param startLat starting latitude
   * @param startLon starting longitude
   * @param azimuth trajectory angle
   * @param distance travel distance
   * @return destination latitude and longitude
   */
  public static double[] computeDestination(double startLat, double startLon, double azimuth,
      double distance) {
    // Azimuth is taken in degrees clockwise from north; all trigonometry below uses radians.
    double alphaAzimuth = Math.toRadians(azimuth);
    double phi1 = Math.toRadians(startLat);
    double lambda1 = Math.toRadians(startLon);
    double sinAlphaAzimuth = Math.sin(alphaAzimuth);
    double cosAlphaAzimuth = Math.cos(alphaAzimuth);

    // Reduced latitude: tan U1 = (1 - f) tan phi1.
    double tanU1 = (1.0 - FLATTENING) * Math.tan(phi1);
    double sigma1 = Math.atan2(tanU1, cosAlphaAzimuth);
    double u1 = Math.atan(tanU1);
    double sinU1 = Math.sin(u1);
    double cosU1 = Math.cos(u1);
    double sinAlpha = cosU1 * sinAlphaAzimuth;
    // cos squared alpha written as (1 - sin alpha)(1 + sin alpha).
    double cos2Alpha = (1.0 - sinAlpha) * (sinAlpha + 1.0);
    double u2 =
        (SEMI_MAJOR_AXIS * SEMI_MAJOR_AXIS - SEMI_MINOR_AXIS * SEMI_MINOR_AXIS)
            / (SEMI_MINOR_AXIS * SEMI_MINOR_AXIS) * cos2Alpha;
    double bigA = u2 / 16384.0 * (((320.0 - 175.0 * u2) * u2 + -768.0) * u2 + 4096.0) + 1.0;
    double bigB = u2 / 1024.0 * (u2 * ((74.0 - 47.0 * u2) * u2 + -128.0) + 256.0);

    // First guess for sigma, e.g. 10000 m / (6356752 * A) is about 0.00157 rad when A is near 1.
    double sigma = distance / (SEMI_MINOR_AXIS * bigA);
    int i = 0;
    double cos2SigmaM;
    double cos2Sigma;
    double previousSigma;
    // iterate until sigma converges
    do {
      previousSigma = sigma;
      cos2SigmaM = Math.cos(sigma1 * 2.0 + sigma);
      double sinSigma = Math.sin(sigma);
      double quarterB = 0.25 * bigB * Math.cos(sigma);
      cos2Sigma = cos2SigmaM * 2.0 * cos2SigmaM + -1.0;
      double deltaSigma = sinSigma * bigB * (cos2SigmaM + quarterB * cos2Sigma
          + -0.16666666666666666 * bigB * cos2SigmaM * (sinSigma * 4.0 * sinSigma + -3.0)
          * (cos2SigmaM * 4.0 * cos2SigmaM + -3.0));
      sigma = distance / (SEMI_MINOR_AXIS * bigA) + deltaSigma;
      i++;
    } while (Math.abs(sigma - previousSigma) > 0.001);

    // Logs the iteration count on every call.
    Log.i("Projection formula", "Iterations: " + i);

    // calculate destination
    double cosSigma = Math.cos(sigma);
    double sinSigma = Math.sin(sigma);
    double aux = 1.0 - FLATTENING;
    double sinU1SinSigma = sinU1 * sinSigma;
    double cosU1CosSigma = cosU1 * cosSigma;
    double phi2 = Math.atan2(sinU1 * cosSigma + cosU1 * sinSigma * cosAlphaAzimuth,
        Math.sqrt(sinAlpha * sinAlpha + Math.pow(sinU1SinSigma - cosU1CosSigma * cosAlphaAzimuth, 2.0)) * aux);
    double lambdaAux = Math.atan2(sinSigma * sinAlphaAzimuth, cosU1CosSigma - sinU1SinSigma * cosAlphaAzimuth);
    double bigCa = FLATTENING / 16.0 * cos2Alpha * ((4.0 - cos2Alpha * 3.0) * FLATTENING + 4.0);
    // Longitude correction for the ellipsoid, in radians.
    double bigLambda = lambdaAux - (1.0 - bigCa) * FLATTENING * sinAlpha
        * (sigma + bigCa * sinAlpha * (cos2SigmaM + bigCa * cosSigma * cos2Sigma));
    double lambda2 = lambda1 + bigLambda;

    // Longitude is not wrapped, so results can fall outside -180 to 180 degrees.
    return new double[]{Math.toDegrees(phi2), Math.toDegrees(lambda2)};
  }
}
