package com.garmin.health;

/**
 * Provider that supplies no source.
 */
public class NullProvider implements DataProvider {
    @Override
    public FileSource getSource() {
        // Always returns null, so callers must handle a missing source.
        return null;
    }
}
