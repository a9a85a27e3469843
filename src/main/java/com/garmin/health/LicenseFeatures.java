package com.garmin.health;

import com.garmin.health.licensing.LicenseProto;

import java.util.Set;

/**
 * Holds the features enabled for a license: standard features,
 * real-time features and logging features.
 */
public class LicenseFeatures {

  /**
   * The sets are stored as given, so callers share them, and a null set makes the has* methods
   * throw NullPointerException.
   */
  private final Set<LicenseProto.RealTimeFeature> realTimeFeatures;
  private final Set<LicenseProto.LoggingFeature> loggingFeatures;
  private final Set<LicenseProto.EnabledFeature> standardFeatures;

  public LicenseFeatures(Set<LicenseProto.EnabledFeature> standardFeatures,
                         Set<LicenseProto.RealTimeFeature> realTimeFeatures,
                         Set<LicenseProto.LoggingFeature> loggingFeatures) {
    this.realTimeFeatures = realTimeFeatures;
    this.loggingFeatures = loggingFeatures;
    this.standardFeatures = standardFeatures;
  }

  /**
   * Returns a set of Logging features enabled for the license.
   */
  public Set<LicenseProto.LoggingFeature> getLoggingFeatures() {
    return loggingFeatures;
  }

  /**
   * Returns a set of Real-Time features enabled for the license.
   */
  public Set<LicenseProto.RealTimeFeature> getRealTimeFeatures() {
    return realTimeFeatures;
  }

  /**
   * Returns a set of Standard features enabled for the license.
   */
  public Set<LicenseProto.EnabledFeature> getStandardFeatures() {
    return standardFeatures;
  }

  /**
   * Returns if any Logging features are enabled.
   */
  public boolean hasLoggingFeatures() {
    // Empty sets mean no features of that kind.
    return !loggingFeatures.isEmpty();
  }

  /**
   * Returns if any Standard features are enabled.
   */
  public boolean hasStandardFeatures() {
    return !standardFeatures.isEmpty();
  }

  /**
   * Returns if a specific standard feature is enabled.
   */
  public boolean hasStandardFeature(LicenseProto.EnabledFeature feature) {
    return this.standardFeatures.contains(feature);
  }

  /**
   * Returns if a specific real-time feature is enabled.
   */
  public boolean hasRealTimeFeature(LicenseProto.RealTimeFeature feature) {
    return this.realTimeFeatures.contains(feature);
  }

  /**
   * Returns if a specific logging feature is enabled.
   */
  public boolean hasLoggingFeature(LicenseProto.LoggingFeature feature) {
    return this.loggingFeatures.contains(feature);
  }

}
