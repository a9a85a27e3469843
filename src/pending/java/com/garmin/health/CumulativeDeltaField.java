/*
 * Turns a running total in one field of activity records into per-record increments within a time
 * window. release stores each valid reading in latestValue, passing the first point inside or past
 * the window through the Calculator. tryAcquire writes latestValue minus previousValue into a
 * record, then moves the baseline up to latestValue.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CumulativeDeltaField extends FieldDefinition implements TransferHandler {

  private final Calculator integrator;
  private static final List<Integer> SUPPORTED_FIELD_IDS = Arrays.asList(3, 2, 19, 1, 4);

  private long startTimestamp;
  private long windowStart;
  private long windowEnd;
  private Double previousValue;
  private Double latestValue;
  private boolean active;
  private boolean roundToInt;

  public CumulativeDeltaField(FieldDefinition fieldType, Calculator integrator) {
    super(fieldType);
    this.integrator = integrator;
    this.latestValue = null;
    this.windowStart = 0;
    this.previousValue = null;
    this.windowEnd = 0;
    this.active = false;
    this.startTimestamp = 0;
    this.roundToInt = true;
  }

  public static List<Integer> getSupportedFieldIds() {
    // Returns a mutable copy, so callers cannot change the shared list.
    return new ArrayList<>(SUPPORTED_FIELD_IDS);
  }

  private boolean isInWindow() {
    return windowStart > startTimestamp && windowStart < windowEnd;
  }

  @Override
  public boolean tryAcquire(ActivityRecord activityRecord) {
    if (latestValue == null || previousValue == null) {
      return false;
    }
    // Negative differences become 0: previous 120 and latest 150 writes 30 and returns true, while
    // latest 100 writes 0 and returns false.
    double value = latestValue - previousValue;
    if (value < 0) {
      value = 0.0;
    }
    activityRecord.setFieldValue(fieldNum, 0, value);
    previousValue = latestValue;
    active = false;
    return value != 0;

  }

  @SuppressWarnings("NullAway")
  @Override
  public void release(ActivityRecord activityRecord) {
    DataPoint dataPoint = activityRecord.getField(fieldNum);
    long timeStamp = activityRecord.getTimestamp().getSeconds();
    if (dataPoint == null || !dataPoint.isValid()) {
      return;
    }
    Double currentValue = dataPoint.getValue();
    if (currentValue == null) {
      return;
    }
    // A first reading exactly at the interval start becomes the baseline, so it is never counted;
    // any other first reading sets both values to zero, so later readings count from zero.
    if (previousValue == null && startTimestamp == timeStamp) {
      previousValue = currentValue;
      latestValue = currentValue;
    } else if (previousValue == null) {
      // No baseline yet: start counting from zero.
      previousValue = 0.0;
      latestValue = 0.0;
    }
    boolean useOldValue = false;
    if (!active && (isInWindow() || isPastWindowEnd(timeStamp))) {
      // First point seen inside or past the window: interpolate from the last value.
      useOldValue = true;
      active = true;
    }
    if (useOldValue && timeStamp > windowStart) {
      currentValue = integrator.calculate(windowStart,
          timeStamp,
          windowEnd,
          latestValue,
          currentValue);
    }
    if (useOldValue || (timeStamp > startTimestamp && timeStamp <= windowEnd)) {
      if (roundToInt) {
        // intValue truncates toward zero, so 12.7 is stored as 12.0.
        latestValue = (double) currentValue.intValue();
      } else {
        latestValue = currentValue;
      }
    }
  }

  @Override
  public int getCount() {
    return fieldNum;
  }

  @Override
  public void setInterval(long start, long end) {
    this.startTimestamp = start;
    this.windowEnd = end;
  }

  public void setWindowStart(long windowStart) {
    this.windowStart = windowStart;
  }

  public void setRoundToInt(boolean roundToInt) {
    this.roundToInt = roundToInt;
  }

  private boolean isPastWindowEnd(long timeStamp) {
    // With start, window start and end all left at 0, this is true for any positive timestamp, so
    // the first valid point goes through the Calculator.
    return windowStart == startTimestamp && timeStamp > windowEnd;
  }
}
