package com.garmin.health;

/**
 * A filter for a collection to limit the elements it contains.
 *
 */
public interface Filter {
    /**
     * A filter for elements based on keys.
     * @param key The key for a collection element
     * @return true if the element matches this filter.
     */
    boolean accepts(String key);
}
