package com.garmin.health;

/**
 * The SDK's build constants, read by name through InitArgs.getBuildConfigProperty. The SDK's
 * sources are built with the app here, so they share its build type and version.
 */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR_partner = "PARTNER";
  public static final String SDK_VERSION = "1.0.15";
}
