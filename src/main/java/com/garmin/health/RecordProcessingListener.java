/*
 * Receiver for the stages of processing recorded activity data: start, pause and resume
 * timestamps, progress percentages, laps, segments, summaries, grouped activity points and a
 * finish call.
 */
package com.garmin.health;

import java.util.List;
import java.util.SortedMap;

public interface RecordProcessingListener {
  void onFinish();

  void onProgress(int percent);

  void onTimestamp(long timestampMarker);

  void onSummary(SampleProcessor summary);

  void onLap(Lap lap);

  void onSegment(ResultListener29 segment);

  void onPoints(SortedMap<ActivityType2, List<ActivityRecord>> points);

  boolean onPointsBatch(boolean segment, SortedMap<ActivityType2, List<ActivityRecord>> points);

  void onStart(long timestamp);

  void onPause(long timestamp);

  void onResume(long timestamp);
}
