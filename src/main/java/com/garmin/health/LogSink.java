package com.garmin.health;

/**
 * Receives log text line by line; implementations decide where it goes.
 */
public interface LogSink
{
    void write(String message);
}
