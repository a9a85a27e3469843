package com.garmin.health;

/**
 * Listener interface for FIT messages.
 */
public interface FieldDefinitionListener
{
    /**
     * Invoked with a FIT message.
     *
     * @param fitMessage The FIT message.
     */
    public void onDefinition(Message2 fitMessage);
}
