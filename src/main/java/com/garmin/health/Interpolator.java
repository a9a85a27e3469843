package com.garmin.health;

import java.util.List;

/**
 * An interpolation method that can be used to fill in gaps in a list of samples.
 *
 * @param <T> the sample type to interpolate
 */
public interface Interpolator<T> {
    /**
     * Returns a list of interpolated samples based on the given samples.
     *
     * @param samples     the samples around the gap
     * @param targetIndex the index within {@code samples}
     * @param weight      the weight applied to the samples
     * @return the new interpolated samples
     */
    List<T> interpolateList(List<? extends T> samples, int targetIndex, double weight);
}
