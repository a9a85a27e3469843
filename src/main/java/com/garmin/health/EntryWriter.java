/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package com.garmin.health;

/**
 * Takes the message definitions a FIT writer puts before the data records that use them
 * ({@link ProtocolWriter}).
 */
public interface EntryWriter {
    void addMessage(MessageDefinition definition);
}
