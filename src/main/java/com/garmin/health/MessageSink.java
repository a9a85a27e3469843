package com.garmin.health;

/**
 * A message sink is a simple raw listener that gets invoked to process a message
 */
public interface MessageSink {

  /**
   * Called once for each message handed to the sink.
   */
  void accept(MetricsInfoMessage message2);

}
