/*
 * Holds two long keys for segment kinds and translates between each key and its name, in both
 * directions, through one static map.
 */
package com.garmin.health;

import java.util.HashMap;
import java.util.Map;

public class SegmentType {
    public static final long DEFAULT_KEY = InvalidValues.INVALID_LONG;
    public static final long SEGMENTS_KEY = 1;
    public static final long SEGMENT_FILES_KEY = 2;

    private static final Map<Long, String> NAMES_BY_KEY;
    static {
        Map<Long, String> map = new HashMap<>();
        map.put( SEGMENTS_KEY, "SEGMENTS" );
        map.put( SEGMENT_FILES_KEY, "SEGMENT_FILES" );
        NAMES_BY_KEY = map;
    }

    /**
     * Returns an empty string instead of null for unknown keys, including DEFAULT_KEY and null.
     */
    public static String nameOf( Long key ) {
        if ( NAMES_BY_KEY.containsKey( key ) ) {
            return NAMES_BY_KEY.get( key );
        } else {
            return "";
        }
    }

    /**
     * Scans the map entries in turn; keyOf("SEGMENTS") gives 1, while a null or unmatched name
     * returns DEFAULT_KEY.
     */
    public static Long keyOf( String name ) {
        for ( Map.Entry<Long, String> entry : NAMES_BY_KEY.entrySet() ) {
            if ( entry.getValue().equals( name ) ) {
                return entry.getKey();
            }
        }
        return DEFAULT_KEY;
    }
}
