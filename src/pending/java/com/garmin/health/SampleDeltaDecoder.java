/*
 * Rebuilds full activity records from compact ones whose timestamp, active time, distance and
 * speed come either as full values or as low 8 or 16 bits relative to an earlier value. The
 * timestamp chains through currentTime from call to call. The other delta fields start from the
 * record for the same activity type in lastRecordMap, which is only read here. A ViewTransform per
 * activity type in stateMap keeps a reference speed and heart rate, so a missing one can be
 * derived from distance with the layout's factors. Because of this carried state, records must be
 * decoded in order, and setLayout must be called before applyDeltas reads the layout.
 */
package com.garmin.health;

import java.util.SortedMap;
import java.util.TreeMap;

public class SampleDeltaDecoder implements RecordProcessor {
    private static final int MASK_16BIT = 0xFFFF;
    private static final int MASK_8BIT = 0xFF;
    private static final char SENTINEL_CHAR = 60;
    private static final char MARKER_CHAR = 100;
    private Lap layout;
    /**
     * Holds one ViewTransform per activity type; records without a type get a fresh one per call
     * that is never stored.
     */
    private SortedMap<ActivityType2, ViewTransform> stateMap = new TreeMap<>();
    /**
     * Seconds of the previous decoded time, read by the active-flag branch to add the time elapsed
     * since then.
     */
    private long lastTimestamp = 0;
    private long timeOffset;
    /**
     * Running time in seconds before the epoch is added, used as the base for the 16-bit and
     * minute timestamp deltas.
     */
    private long currentTime;
    private long epoch;

    @Override
    public void setLayout(Lap layout) {
        this.layout = layout;
    }

    /**
     * Restore a sample record from the deltas of a previous record.
     *
     * @param sdr           The sample record which should be restored.
     * @param lastRecordMap A map of 'previous' records, indexed by the activity type of the deltas.
     * @return A new sample record with all the fields copied from the deltas merged into it.
     */
    @Override
    public ActivityRecord decode(ActivityRecord sdr,
                                 SortedMap<ActivityType2, ActivityRecord> lastRecordMap) {

        // The output is a new record, so the compact input is only read.
        ActivityRecord out = new ActivityRecord();
        applyDeltas(out, sdr, lastRecordMap);
        copyTextFields(out, sdr);
        copyFlags(out, sdr);
        copyNumericFields(out, sdr);

        return out;
    }

    @Override
    public void applyDeltas(ActivityRecord out, ActivityRecord sdr,
                            SortedMap<ActivityType2, ActivityRecord> lastRecordMap) {
        // First, deal with the timestamps
        if (sdr.getTimestamp() != null) {
            currentTime = sdr.getTimestamp().getSeconds();
        } else if (sdr.getTimestamp16() != null) {
            long timestampDelta = deltaMod16(currentTime, sdr.getTimestamp16());
            currentTime += timestampDelta;
        } else if (sdr.getTimestampMin8() != null) {
            // Minute deltas work on whole minutes, so any leftover seconds are dropped: 3700 s is
            // minute 61, a value of 63 adds 2 minutes, giving 3780 s.
            currentTime /= 60L;
            long timestampDelta = deltaMod8(currentTime, sdr.getTimestampMin8());
            currentTime += timestampDelta;
            currentTime *= 60L;
        }

        GarminTime2 time = new GarminTime2(currentTime);
        // Only the output time gets the epoch added; currentTime keeps the raw base for the next
        // delta.
        time.addSecondsCapped(epoch);
        out.setTimestamp(time);

        if (sdr.getLocalTimestamp() != null) {
            out.setLocalTimestamp(sdr.getLocalTimestamp());
        } else {
            // Without a local timestamp, it is the decoded time shifted by timeOffset.
            out.setLocalTimestamp(time.getSeconds() + timeOffset);
        }

        ViewTransform state = null;
        ActivityType2 view = sdr.getActivityType();
        if (view != null) {
            out.setActivityType(view);
            state = stateMap.get(view);
        }
        if (state == null) {
            state = new ViewTransform();
            if (view != null) {
                stateMap.put(view, state);
            }
        }
        // Index of the last layout entry matching the activity type; MAX_VALUE when none matches,
        // so every factor check below fails and no speed or heart rate is derived.
        int x = Integer.MAX_VALUE;
        if (layout.getNumActivityType() > 0) {
            for (int i = 0; i < layout.getNumActivityType(); i++) {
                if (layout.getActivityType(i) == out.getActivityType()) {
                    x = i;
                }
            }
        }

        ActivityRecord last = new ActivityRecord();
        if (view != null) {
            // The previous record map is indexed by activity type. Without a type, last stays
            // an empty record, so the delta branches below start from zero.
            last = lastRecordMap.get(view);
            if (last == null) // if we do not have any previous record, then make an empty one
            {
                last = new ActivityRecord();
            }
        }

        if (sdr.getDuration() != null) {
            out.setDuration(sdr.getDuration());
        } else if (sdr.getDurationMin() != null) {
            out.setDuration(sdr.getDurationMin().intValue() * 60L);
        }

        // full value present
        if (sdr.getActiveTime() != null) {
            out.setActiveTime(sdr.getActiveTime());
        }
        // 16-bit rolling value relative to the previous record
        else if (sdr.getActiveTime16() != null) {
            long timestamp = 0L;
            if (last.getActiveTime() != null) {
                // The previous active time is rounded to whole seconds before the delta is added.
                timestamp = (long) (last.getActiveTime() + 0.5);
            }

            // With a previous 65530.4 and a value of 5, the delta is (5 - 65530) & 0xFFFF = 11, so
            // the result is 65541 and the wrap past 16 bits is kept.
            long timestampDelta = deltaMod16(timestamp, sdr.getActiveTime16());
            timestamp += timestampDelta;

            out.setActiveTime((float) timestamp);
        } else if (sdr.getActiveTime8() != null) {
            long timestamp = 0L;
            if (last.getActiveTime() != null) {
                timestamp = (long) (last.getActiveTime() + 0.5);
            }

            long timestampDelta = deltaMod8(timestamp, sdr.getActiveTime8());
            timestamp += timestampDelta;

            out.setActiveTime((float) timestamp);
        } else if (sdr.getActiveFlag() != null) {
            long timestamp = 0L;
            if (last.getActiveTime() != null) {
                timestamp = (long) (last.getActiveTime() + 0.5);
            }

            // With only a flag, active time grows by the seconds elapsed since the last decoded
            // record.
            timestamp += time.getSeconds() - lastTimestamp;

            out.setActiveTime((float) timestamp);
        }

        if (sdr.getDistance() != null) {
            out.setDistance(sdr.getDistance());
        } else if (sdr.getDistance16() != null) {
            long distance = 0L;
            if (last.getDistance() != null) {
                // 16-bit distance counts half units: a previous 100.25 becomes 200, a value of 210
                // adds 10, and the result is 105.0.
                distance = (long) (last.getDistance() * 2);
            }

            long distanceDelta = deltaMod16(distance, sdr.getDistance16());
            distance += distanceDelta;

            out.setDistance(distance / 2.0F);
        }

        if (sdr.getSpeed() != null) {
            out.setSpeed(sdr.getSpeed());
        } else if (sdr.getSpeed16() != null) {
            long speed = 0L;
            if (last.getSpeed() != null) {
                // 16-bit speed counts hundredths: a previous 3.5 becomes 350, a value of 360 gives
                // 3.6.
                speed = (long) (last.getSpeed() * 100);
            }

            long speedDelta = deltaMod16(speed, sdr.getSpeed16());
            speed += speedDelta;

            out.setSpeed(speed / 100.0F);
        }

        // A present speed becomes the reference point for this activity type; otherwise the speed
        // is derived from the distance covered since that reference point
        if (out.getSpeed() != null) {
            state.setSpeedBase(out.getSpeed());
            if (out.getDistance() != null) {
                state.setSpeedDistance(out.getDistance());
            }
            if (view != null) {
                stateMap.put(view, state);
            }
        } else if (x < layout.getNumSpeedFactor() && out.getDistance() != null) {
            // The variable holds a speed: the base speed plus the distance covered since the
            // reference point times the layout's speed factor.
            float distance = state.getSpeedBase() + (out.getDistance() - state.getSpeedDistance()) * layout.getSpeedFactor(x);
            out.setSpeed(distance);
        }

        Integer hr = sdr.getHeartRate();
        if (hr != null) {
            out.setHeartRate(hr);
            if (out.getDistance() != null && x < layout.getNumHeartRateFactor()) {
                float deltaIn = out.getDistance() * layout.getHeartRateFactor(x);

                // The reference is distance times factor only when that truncates to the given
                // rate: with distance 10 and factor 14.5, 145.0 is kept for a rate of 145, while a
                // rate of 150 is used as is.
                deltaIn = (int) deltaIn != hr ? hr : deltaIn;

                state.setHeartRateBase(deltaIn);
                state.setHeartRateDistance(out.getDistance());

            } else {
                // Without a usable distance only the base rate changes; the stored reference
                // distance stays as it was.
                state.setHeartRateBase(hr);
            }
            if (view != null) {
                stateMap.put(view, state);
            }
        } else if (x < layout.getNumHeartRateFactor() && out.getDistance() != null) {

            // The missing rate is extrapolated from the reference point and then truncated to an
            // int.
            float hrIndeltaV = state.getHeartRateBase() + (out.getDistance() - state.getHeartRateDistance()) * layout.getHeartRateFactor(x);

            out.setHeartRate((int) hrIndeltaV);

        }

        if (sdr.getIntensity() != null) {
            out.setIntensity(sdr.getIntensity());
        }

        // Stored after all uses so the next record's active-flag branch measures from this one.
        lastTimestamp = time.getSeconds();
    }

    @Override
    public void copyFlags(ActivityRecord dest, ActivityRecord src) {
        if (src.getStatusFlags() != null) {
            dest.setStatusFlags(src.getStatusFlags());
        }
        if (src.getEventFlags() != null) {
            dest.setEventFlags(src.getEventFlags());
        }
        if (src.getQualityFlags() != null) {
            dest.setQualityFlags(src.getQualityFlags());
        }
        if (src.getExtraFlags() != null) {
            dest.setExtraFlags(src.getExtraFlags());
        }
    }

    @Override
    public void copyNumericFields(ActivityRecord dest, ActivityRecord src) {
        if (src.getCount() != null) {
            dest.setCount(src.getCount());
        }
        if (src.getLevel() != null) {
            dest.setLevel(src.getLevel());
        }
        if (src.getTotal() != null) {
            dest.setTotal(src.getTotal());
        }
        if (src.getScore() != null) {
            dest.setScore(src.getScore());
        }
    }

    @Override
    public void copyTextFields(ActivityRecord dest, ActivityRecord src) {
        if (src.getLabel() != null) {
            dest.setLabel(src.getLabel());
        }
        if (src.getTitle() != null) {
            dest.setTitle(src.getTitle());
        }
        if (src.getComment() != null) {
            dest.setComment(src.getComment());
        }
    }

    @Override
    public void setCurrentTime(long currentTime) {
        // Seeds the base for the first 16-bit or minute timestamp delta.
        this.currentTime = currentTime;
    }

    @Override
    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;

    }

    @Override
    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    @Override
    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    /*
     * Calculate the delta between two numbers, allowing for unsigned 16-bit number over flow
     *
     * @return long - unsigned representation of difference between two numbers truncated to 16 bits
     */
    private long deltaMod16(long a, int b) {
        // Forward distance from the low 16 bits of a to b, always in 0..65535, so a value below
        // a's low bits counts as one wrap forward, never as a step back.
        return (b - (a & MASK_16BIT)) & MASK_16BIT;
    }

    private long deltaMod8(long a, short b) {
        return (b - (a & MASK_8BIT)) & MASK_8BIT;
    }
}
