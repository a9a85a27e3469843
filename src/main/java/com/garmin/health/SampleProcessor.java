/*
 * Contract for reducing lists of ActivityRecord keyed by ActivityType2 to one record per type,
 * configured by a sample limit, a timestamp, a time range and named boolean flags, with clear,
 * reset and close.
 */
package com.garmin.health;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public interface SampleProcessor {
    SortedMap<ActivityType2, ActivityRecord> processSamples(SortedMap<ActivityType2, List<ActivityRecord>> input);

    void clear();

    void setLimit(int maxSamples);

    void setTimestamp(long now);

    void setRange(long start, long end);

    void setFlag(String key, boolean value);

    void setFlags(Map<String, Boolean> flags);

    Map<String, Boolean> getFlags();

    void reset();

    void close();
}
