package com.garmin.health;

/**
 * Decides which records and messages are accepted.
 */
interface EntryFilter {

  /**
   * @param recordDefinition The definition of the record.
   * @return whether the record is accepted.
   */
  boolean acceptsRecord(MessageDefinition recordDefinition);

  /**
   * @param message The message.
   * @return whether the message is accepted.
   */
  boolean acceptsMessage(Message2 message);
}
