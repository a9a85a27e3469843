package com.garmin.health;

/**
 * Receives each session message (MessageEvent2) as it is delivered.
 */
public interface SessionListener3
{
    void onMessage(MessageEvent2 message);
}
