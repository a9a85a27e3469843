/*
 * Sorts places in ascending order of a float distance read from each place's extras under
 * DISTANCE_KEY.
 */
package com.garmin.health;

import com.garmin.android.framework.util.location.Place;

import java.util.Comparator;

/**
 * Compares two places based on distance.
 *
 */
public class DistanceComparator implements Comparator<Place> {
    public static final String DISTANCE_KEY = "com.com.garmin.android.location.DistanceComparator.distance";

    @Override
    public int compare(Place o1, Place o2) {
        float d1 = o1.getExtras().getFloat(DISTANCE_KEY);
        float d2 = o2.getExtras().getFloat(DISTANCE_KEY);

        // Direct comparisons are used rather than subtraction. A NaN distance is neither less nor
        // greater than another value, so it ties with everything and returns 0.
        if (d1 < d2) {
            return -1;
        } else if (d1 > d2) {
            return 1;
        }

        return 0;
    }
}
