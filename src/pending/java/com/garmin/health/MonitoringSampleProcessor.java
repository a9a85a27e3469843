/*
 * Turns each time block's raw activity samples, grouped by activity type, into at most one summary
 * ActivityRecord per type. Callers set the block bounds, window size and time offset first;
 * process then merges and sorts all samples by time, feeds each to that type's TransferHandler
 * components, and asks the components to fill one result record per type. Component lists are
 * created per type on first use and kept across calls, and enabledFlags, keyed by field number,
 * decides which components receive samples. A type with no sample inside the window, or whose
 * record no component fills, is dropped.
 */
package com.garmin.health;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class MonitoringSampleProcessor implements SampleProcessor {
   /**
    * Orders by whole seconds only; Collections.sort is stable, so samples in the same second keep
    * the order in which the per-type lists were appended.
    */
   private static Comparator<ActivityRecord> TIMESTAMP_COMPARATOR = new Comparator<ActivityRecord>() {
      public int compare(ActivityRecord arg0, ActivityRecord arg1) {
         return arg0.getTimestamp().getSeconds().compareTo(arg1.getTimestamp().getSeconds());
      }
   };
   /**
    * One interpolator is shared by every CumulativeDeltaField and WindowedDeltaAccumulator this
    * processor creates.
    */
   private Calculator converter = new LinearInterpolator();
   /**
    * Filled lazily in process; each type keeps its own component list, and so its accumulated
    * state, across calls.
    */
   private TreeMap<ActivityType2, List<TransferHandler>> componentsByType = new TreeMap<>();
   private HashMap<Integer, Boolean> enabledFlags = new HashMap<>();
   /**
    * Built once in the constructor and appended to every type's list, so these same objects
    * receive samples of all types.
    */
   private LinkedList<TransferHandler> fixedComponents = new LinkedList<>();
   private long currentTimestamp = 0L;
   private long lastTimestamp = 0L;
   /**
    * Second of the last sample group given to the cumulative components; it becomes their window
    * start for the next group. Starts at 0.
    */
   private long lastIndexedTimestamp = 0L;
   private long timeOffset = 0L;
   /**
    * Defaults to 0, which makes the inclusion window end at currentTimestamp, exclusive.
    */
   private int windowSize;
   private boolean filtering = false;

   /**
    * Every supported field starts enabled; only the windowed accumulators are built here, the
    * other components per type in createComponents.
    */
   public MonitoringSampleProcessor() {
      for (Integer fieldNumber : CumulativeDeltaField.getSupportedFieldIds()) {
         this.enabledFlags.put(fieldNumber, Boolean.TRUE);
      }

      for (Integer fieldNumber : AverageAccumulatorField.copySportIds()) {
         this.enabledFlags.put(fieldNumber, Boolean.TRUE);
      }

      for (Integer fieldNumber : WindowedDeltaAccumulator.getTrackedFieldIds()) {
         this.enabledFlags.put(fieldNumber, Boolean.TRUE);
         this.fixedComponents.add(new WindowedDeltaAccumulator(ActivityRecord.MESSAGE.getField(fieldNumber), this.converter));
      }

      for (Integer fieldNumber : AccumulatedSumField.getSupportedIds()) {
         this.enabledFlags.put(fieldNumber, Boolean.TRUE);
      }
   }

   private List<TransferHandler> createComponents() {
      List<TransferHandler> result = new LinkedList<>();

      for (Integer fieldNumber : CumulativeDeltaField.getSupportedFieldIds()) {
         CumulativeDeltaField component = new CumulativeDeltaField(ActivityRecord.MESSAGE.getField(fieldNumber), this.converter);
         // Fields 2 and 3 keep fractional values; every other cumulative field is rounded to an
         // integer.
         if (3 == fieldNumber || 2 == fieldNumber) {
            component.setRoundToInt(false);
         } else {
            component.setRoundToInt(true);
         }

         result.add(component);
      }

      for (Integer fieldNumber : AverageAccumulatorField.copySportIds()) {
         result.add(new AverageAccumulatorField(ActivityRecord.MESSAGE.getField(fieldNumber)));
      }

      // Adds the shared instances themselves, not copies.
      result.addAll(this.fixedComponents);

      for (Integer fieldNumber : AccumulatedSumField.getSupportedIds()) {
         result.add(new AccumulatedSumField(ActivityRecord.MESSAGE.getField(fieldNumber)));
      }

      return result;
   }

   @Override
   public SortedMap<ActivityType2, ActivityRecord> process(SortedMap<ActivityType2, List<ActivityRecord>> sampleSizesByActivityType) {
      // An empty input gives null rather than an empty map, so callers must check for null.
      if (sampleSizesByActivityType.size() == 0) {
         return null;
      } else {
         List<ActivityRecord> samples = new LinkedList<>();
         TreeMap<ActivityType2, ActivityRecord> result = new TreeMap<>();

         for (ActivityType2 t : sampleSizesByActivityType.keySet()) {
            ActivityRecord processedSample = new ActivityRecord();
            processedSample.setTimestamp(new GarminTime2(this.currentTimestamp));
            processedSample.setLocalTimestamp(this.currentTimestamp + this.timeOffset);
            processedSample.setActivityType(t);
            // Duration is the block length: lastTimestamp 1000 and currentTimestamp 1060 give 60.
            processedSample.setDuration(this.currentTimestamp - this.lastTimestamp);
            result.put(t, processedSample);
            samples.addAll(sampleSizesByActivityType.get(t));
         }

         Collections.sort(samples, TIMESTAMP_COMPARATOR);
         HashSet<ActivityType2> includedThisTimeBlock = new HashSet<>();
         int sampleCount = samples.size();

         for (int index = 0; index < sampleCount; ++index) {
            ActivityRecord sample = samples.get(index);
            ActivityType2 activityType = sample.getActivityType();
            long sampleTime = sample.getTimestamp().getSeconds();
            // Both bounds are exclusive: with lastTimestamp 1000, currentTimestamp 1060 and
            // windowSize 0, samples at 1001 to 1059 mark their type, while 1000 and 1060 do not,
            // though those still reach the components below.
            if (sampleTime > this.lastTimestamp && sampleTime < this.currentTimestamp + this.windowSize) {
               includedThisTimeBlock.add(activityType);
            }

            List<TransferHandler> components = this.componentsByType.get(activityType);
            if (components == null) {
               components = this.createComponents();
               this.componentsByType.put(activityType, components);
            }

            boolean indexChanged = false;

            for (TransferHandler component : components) {
               component.setInterval(this.lastTimestamp, this.currentTimestamp);
               // The flag is looked up by the component's getCount key; a disabled component still
               // gets its interval set but receives no sample.
               if (this.enabledFlags.get(component.getCount())) {
                  if (CumulativeDeltaField.getSupportedFieldIds().contains(component.getCount())) {
                     ((CumulativeDeltaField) component).setWindowStart(this.lastIndexedTimestamp);
                     // lastIndexedTimestamp advances only after the last sample of a second, so
                     // samples sharing a second see the same window start. With an enabled
                     // cumulative component, samples at 100, 100 and 160 give both 100s the
                     // previous start and the 160 a start of 100, leaving 160 afterwards.
                     if (index + 1 >= samples.size() || samples.get(index + 1).getTimestamp().getSeconds() != sampleTime) {
                        indexChanged = true;
                     }
                  }

                  // With filtering on, average components receive no samples at all.
                  if (!this.filtering || !AverageAccumulatorField.copySportIds().contains(component.getCount())) {
                     component.release(sample);
                  }
               }
            }

            if (indexChanged) {
               this.lastIndexedTimestamp = sampleTime;
            }
         }

         // Drops types with no sample inside the window, even if they had samples outside it.
         for (ActivityType2 t : sampleSizesByActivityType.keySet()) {
            if (!includedThisTimeBlock.contains(t)) {
               result.remove(t);
            }
         }

         HashSet<ActivityType2> resultIncluded = new HashSet<>();
         List<TransferHandler> components = null;

         for (ActivityType2 t : sampleSizesByActivityType.keySet()) {
            components = this.componentsByType.get(t);
            if (components != null) {
               for (TransferHandler component : components) {
                  ActivityRecord resultSample = result.get(t);
                  // tryAcquire runs on every component, enabled or not; any component returning
                  // true keeps the type.
                  if (resultSample != null && component.tryAcquire(resultSample)) {
                     // A success from the component keyed 28 keeps the type only when it is
                     // neither walking nor running; for those two types another component must
                     // succeed.
                     if (28 != component.getCount()) {
                        resultIncluded.add(t);
                     } else if (this.isNotWalkingOrRunning(t)) {
                        resultIncluded.add(t);
                     }
                  }
               }
            }
         }

         for (ActivityType2 t : sampleSizesByActivityType.keySet()) {
            if (!resultIncluded.contains(t)) {
               result.remove(t);
            }
         }

         return result;
      }
   }

   @Override
   public Map<String, Boolean> getEnabledByName() {
      Map<String, Boolean> fieldStateMap = new HashMap<>();

      for (Map.Entry<Integer, Boolean> entry : this.enabledFlags.entrySet()) {
         // Converts each field number back to its name through ActivityRecord's message
         // definition.
         fieldStateMap.put(ActivityRecord.MESSAGE.getField(entry.getKey()).getName(), entry.getValue());
      }

      return fieldStateMap;
   }

   @Override
   public void enableAll() {
      // Replacing values of existing keys is not a structural change, so putting while iterating
      // keySet does not throw; fields absent from the map stay absent.
      for (Integer i : this.enabledFlags.keySet()) {
         this.enabledFlags.put(i, Boolean.TRUE);
      }
   }

   @Override
   public void disableAll() {
      for (Integer i : this.enabledFlags.keySet()) {
         this.enabledFlags.put(i, Boolean.FALSE);
      }
   }

   @Override
   public void enableFiltering() {
      this.filtering = true;
   }

   @Override
   public void setEnabled(String field, boolean enable) {
      // Flags are stored by field number, so the name must resolve through ActivityRecord's
      // message definition.
      Integer fieldNumber = ActivityRecord.MESSAGE.getFieldByName(field).getNumber();
      this.enabledFlags.put(fieldNumber, enable);
   }

   @Override
   public void setEnabledFromMap(Map<String, Boolean> fieldStateMap) {
      for (Map.Entry<String, Boolean> entry : fieldStateMap.entrySet()) {
         Integer fieldNumber = ActivityRecord.MESSAGE.getFieldByName(entry.getKey()).getNumber();
         this.enabledFlags.put(fieldNumber, entry.getValue());
      }
   }

   @Override
   public void setWindowSize(int windowSize) {
      this.windowSize = windowSize;
   }

   @Override
   public void setTimestamps(long lastTimestamp, long currentTimestamp) {
      // Must be called before each process call; the values become the block bounds and every
      // result's timestamp.
      this.lastTimestamp = lastTimestamp;
      this.currentTimestamp = currentTimestamp;
   }

   @Override
   public void setTimeOffset(long offset) {
      this.timeOffset = offset;
   }

   private boolean isNotWalkingOrRunning(ActivityType2 t) {
      return ActivityType2.WALKING != t && ActivityType2.RUNNING != t;
   }
}
