/*
 * Cuts activity records into fixed-size time windows and turns each window's per-activity results
 * into a summary that includes an ALL record and, when time is left unassigned, a SEDENTARY
 * record. The RecordProcessingListener callbacks supply the segmenter, lap profile, step size,
 * reference time and time bounds, and these must be set before onPoints or onPointsBatch runs.
 * Each batch advances cursor by one step, asks the segmenter for the window from lastEmitted to
 * cursor, trims consumed input points, and hands every resulting record to every registered
 * ResultListener29.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class MonitoringAggregator implements RecordProcessingListener {

    /**
     * Set by onSummary; onPointsBatch calls setWindow on it, so it must be present before any
     * batch runs.
     */
    private SampleProcessor segmenter;
    /**
     * Set by onLap and read only when calories are filled from the daily rate.
     */
    private Lap profile;
    /**
     * Set by onProgress and added to cursor on each batch, so it fixes the width of each window.
     */
    private int stepSize = 0;
    //Aggregation of daily calories produces a fractional (.xx) decimal value that must be floored while tracking carries this value over
    private double fractionalCarry = 0.0;
    //segmentation cursor
    private long cursor = 0l;
    //the starting point for segmentation
    private long lastEmitted = 0l;
    //the end time for segmentation
    private long endTime = 0l;
    /**
     * Every record of every emitted summary goes to each listener here, in the order they were
     * added.
     */
    private Collection<ResultListener29> listeners = new ArrayList<ResultListener29>();
    //used to calculate which values align with the reference timestamp
    private long referenceTime = 0l;

    /**
     * Set by onPause and used only in the one-day check after cursor advances.
     */
    private long startTime;
    /**
     * Set once by onFinish; from then on lastEmitted is aligned before each step and windows more
     * than a day before endTime are skipped without emitting.
     */
    private boolean finished = false;

    @Override
    public void onSegment(ResultListener29 task) {
        listeners.add(task);
    }

    @Override
    public void onStart(long ts) {
        // The timestamp given here becomes endTime, the bound the cursor may not pass.
        endTime = ts;
    }

    @Override
    public void onPause(long ts) {
        startTime = ts;
    }

    @Override
    public void onResume(long ts) {
        // The timestamp given here becomes lastEmitted, the start of the next window.
        lastEmitted = ts;
    }

    /**
     * Runs batches with includeLast true until one returns false, so a trailing step that would
     * pass endTime is not processed by this call.
     */
    @Override
    public void onPoints(SortedMap<ActivityType2, List<ActivityRecord>> output) {
        while ((onPointsBatch(true, output)));
    }

    @Override
    public boolean onPointsBatch(boolean includeLast, SortedMap<ActivityType2, List<ActivityRecord>> output) {
        TreeMap<ActivityType2, ActivityRecord> segOutput = new TreeMap<ActivityType2, ActivityRecord>();
        // Once the cursor has reached endTime there is nothing left to cut.
        if (cursor == endTime) {
            return false;
        }
        //when finished, align the starting point to the reference time and step size
        if (finished) {
            lastEmitted = AlignmentUtil.alignDown(lastEmitted, referenceTime, stepSize);
        }

        //Align to timestamp and step size
        //move the cursor up to the aligned starting point
        if (cursor < lastEmitted) {
            cursor = AlignmentUtil.alignDown(lastEmitted, referenceTime, stepSize);
        }
        //stop before a partial step
        if ((includeLast) && (cursor + stepSize > endTime)) {
            return false;
        }
        cursor += stepSize;

        //stop when more than a day lies both ahead of and behind the cursor
        if ((endTime - cursor > 86400l) && (cursor - startTime > 86400l)) {
            return false;
        }
        //we don't go past endTime
        if (cursor > endTime) {
            cursor = endTime;
        }

        segmenter.setWindow(lastEmitted, cursor);
        SortedMap<ActivityType2, ActivityRecord> segmentation = segmenter.process(output);

        ActivityRecord aggregation = null;

        // Records come back keyed by activity type; the ALL record, if any, is kept aside so
        // emitSummary can fill its gaps instead of adding a second one.
        if (segmentation != null) {
            for (ActivityType2 key : segmentation.keySet()) {
                ActivityRecord dp = segmentation.get(key);
                if (dp != null) {
                    segOutput.put(key, dp);
                    if (ActivityType2.ALL == dp.getActivityType()) {
                        aggregation = dp;
                    }
                }
            }
        }

        //remove entries up to the cursor that landed in the data set
        for (ActivityType2 act : output.keySet()) {
            List<ActivityRecord> dps = output.get(act);
            int b;
            for (b = 0; ((b < dps.size()) && (dps.get(b).getTimestamp().getSeconds() <= cursor)); b++)
                ;
            // After the loop b counts the leading points at or before cursor; the removals delete
            // all but the last of them. Example: timestamps 10, 20, 30, 40 and cursor 30 give b 3,
            // then 2, removing 20 and 10 and leaving 30, 40. With zero or one such point nothing
            // is removed.
            b--;
            while (b > 0) {
                dps.remove(--b);
            }
            output.put(act, dps);
        }

        //If creating aggregates and more than a day remains, skip ahead without emitting
        if ((finished) && (endTime - lastEmitted) > 86400l) {
            lastEmitted = cursor;
        } else {
            // With no segments lastEmitted is not moved, so the next window starts at the same
            // point and covers one more step.
            if (segOutput.size() > 0) {
                emitSummary(segOutput, aggregation);
            }
        }
        return true;
    }

    @Override
    public void onFinish() {
        finished = true;
    }


    @Override
    public void onSummary(SampleProcessor segmentation) {
        //save this for later
        segmenter = segmentation;
    }

    @Override
    public void onLap(Lap profile) {
        this.profile = profile;
    }

    @Override
    public void onProgress(int result) {
        stepSize = result;
    }

    @Override
    public void onTimestamp(long timestamp) {
        referenceTime = timestamp;
    }

    /**
     * Adds each listed field of source onto target, starting target at 0 when it lacks the field;
     * fields missing from source are skipped. Example: target 5 and source 3 give 8, target absent
     * and source 3 give 3.
     */
    private void mergeSums(ActivityRecord target, ActivityRecord source, Iterable<Integer> l) {
        for (Integer i : l) {
            if (source.getFieldDoubleValue(i, 0, 65535) != null) {
                if (target.getFieldDoubleValue(i, 0, 65535) == null) {
                    target.setFieldValue(i, Float.valueOf((float) 0));
                }
                target.setFieldValue(i, Double.valueOf(target.getFieldDoubleValue(i, 0, 65535).doubleValue()
                        + source.getFieldDoubleValue(i, 0, 65535).doubleValue()));
            }
        }

    }

    private void emitSummary(SortedMap<ActivityType2, ActivityRecord> segOutput, ActivityRecord all) {
        // The first record in key order supplies the timestamps and duration for the ALL record
        // and any created SEDENTARY record.
        ActivityRecord any = segOutput.values().iterator().next();

        ActivityRecord aggregated = new ActivityRecord();
        aggregated.setTimestamp(any.getTimestamp());
        aggregated.setLocalTimestamp(any.getLocalTimestamp());
        aggregated.setActivityType(ActivityType2.ALL);
        aggregated.setDuration(any.getDuration());

        float nonSedentarySum = 0;
        // Sums active time over every type except ALL and SEDENTARY; records without an active
        // time add nothing.
        for (ActivityType2 type : ActivityType2.values()) {
            if ((ActivityType2.ALL != type) && (ActivityType2.SEDENTARY != type)) {
                ActivityRecord a = segOutput.get(type);
                if (a != null) {
                    Float f = a.getActiveTime();
                    if (f != null) {
                        nonSedentarySum += f;
                    }
                }
            }
        }

        //now see if we need to add a sedentary record to complete the day
        ActivityType2 type = ActivityType2.SEDENTARY;
        ActivityRecord sedentary = segOutput.get(type);
        if (sedentary != null) {
            // Example: duration 900 with walking active 300 and running 200 leaves SEDENTARY
            // active 400; a negative remainder is clamped to 0.
            float d = sedentary.getDuration() - nonSedentarySum;
            sedentary.setActiveTime(((d < 0) ? 0 : d));
        } else {
            //create a sedentary record for the time not covered by other activities
            if ((any.getDuration() - nonSedentarySum) > 0) {
                ActivityRecord s = new ActivityRecord();
                s.setTimestamp(any.getTimestamp());
                s.setLocalTimestamp(any.getLocalTimestamp());
                s.setActivityType(type);
                s.setDuration(any.getDuration());
                s.setActiveTime(Float.valueOf(any.getDuration() - nonSedentarySum));
                s.setDistance(Float.valueOf(0));
                segOutput.put(type, s);
            }
        }

        for (ActivityType2 key : segOutput.keySet()) {
            ActivityRecord a = segOutput.get(key);
            if (a.getActivityType() != ActivityType2.ALL) {
                // Fields from these two lists are summed across activity types, while the tracked
                // windowed fields below take the largest value instead.
                mergeSums(aggregated, a, CumulativeDeltaField.getSupportedFieldIds());
                mergeSums(aggregated, a, AccumulatedSumField.getSupportedIds());
                for (Integer i : WindowedDeltaAccumulator.getTrackedFieldIds()) {
                    if (a.getFieldFloatValue(i) == null) {
                        continue;
                    }
                    if (aggregated.getFieldFloatValue(i) == null) {
                        aggregated.setFieldValue(i, Float.valueOf((float) 0));
                    }
                    if (aggregated.getFieldFloatValue(i) < a.getFieldFloatValue(i)) {
                        aggregated.setFieldValue(i, a.getFieldFloatValue(i));
                    }

                }
            }
        }


        //Fill in calories from the daily rate when none were recorded.
        if ((aggregated.getCalories() == null) && (profile.getDailyCalories() != null)) {
            // Despite the variable name, this is the daily calories scaled to this record's
            // duration. Example: duration 900 and daily 2000 give 20.833, so 20 calories with
            // 0.833 carried; the next such window reaches a carry of 1.667, emits 21 and keeps
            // 0.667.
            double dailyCalPerSecond = (double) (aggregated.getDuration() * profile.getDailyCalories()) / 60 / 60 / 24;
            double dayCalories = (int) dailyCalPerSecond;
            dayCalories += Math.floor(fractionalCarry += (dailyCalPerSecond - (double) (int) dailyCalPerSecond));
            fractionalCarry -= Math.floor(fractionalCarry);
            aggregated.setCalories(Integer.valueOf((int) (dayCalories)));
            // Active calories, when present, are added on top of the whole-number base amount.
            if (aggregated.getActiveCalories() != null) {
                aggregated.setCalories(aggregated.getCalories() + aggregated.getActiveCalories());
            }
        }

        // An ALL record from the segmenter keeps its own values; the computed record only supplies
        // fields it lacks.
        if (all != null) {
            for (FieldDefinition field : aggregated.fields) {
                if (all.getField(field.num) == null) {
                    all.setField(field);
                }
            }
        } else {
            segOutput.put(ActivityType2.ALL, aggregated);
        }

        for (ActivityType2 key : segOutput.keySet()) {
            for (ResultListener29 task : listeners) {

                task.onResult(segOutput.get(key));
            }
        }

        // Marks the end of this window as the start of the next.
        lastEmitted = cursor;
    }
}
