package com.garmin.health;

/**
 * Resolves String-identified resources.
 */
public interface ResourceResolver {
  /**
   * Try to fetch a resource
   *
   * @param resourceId A string-based identifier for a resource.
   * @return status describing the result
   */
  PairingStatus resolve(String resourceId);
}
