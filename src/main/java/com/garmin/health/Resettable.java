package com.garmin.health;

/**
 * This interface defines methods for resetting the entity's internal
 * state.
 */
public interface Resettable extends FieldDefinitionListener {

    /**
     * Resets internal state.
     */
    public void reset();

}
