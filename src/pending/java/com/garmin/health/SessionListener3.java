package com.garmin.health;

/**
 * Receives each SessionMessage as it is delivered.
 */
public interface SessionListener3
{
    void onMessage(SessionMessage message);
}
