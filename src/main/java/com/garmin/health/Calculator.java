package com.garmin.health;

/**
 * Public interface exposing a method which computes Y value based on X value.
 */
public interface Calculator {

  /**
   * Takes a raw value x together with the scale and offset terms and their multipliers.
   */
  double calculate(long x, long eScale, long eOffset, double eScaleMultiplier, double eOffsetMultiplier);
}
