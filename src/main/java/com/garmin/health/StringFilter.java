package com.garmin.health;

/**
 * Interface for filtering strings.
 */
public interface StringFilter {
    /**
     * Checks the specified string against the filter.
     *
     * @param id is the string to be screened.
     *
     * @return true if the string passes filter criteria.
     */
    public boolean accepts(String id);
}
