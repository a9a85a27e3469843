/*
 * Contract for objects that expose the FileSource their data comes from.
 */
package com.garmin.health;

public interface DataProvider {
    FileSource getSource();
}
