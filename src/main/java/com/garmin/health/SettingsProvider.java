package com.garmin.health;

/**
 * Provides device settings; isEnabled reports whether this provider is on.
 */
public interface SettingsProvider {
  /**
   * Whether this provider is enabled.
   */
  public boolean isEnabled();
  public FileKey getSettings();
}
