/*
 * A single callback, so a Java or Kotlin lambda can implement it.
 */
package com.garmin.health;

/**
 * Device capability that hears the milestones of a sync.
 */
public interface SegmentRecorder {
  void notifyMilestone(Milestone milestone);
}
